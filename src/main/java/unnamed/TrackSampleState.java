/*
 * Per-track state for reading samples: the track info, its sample table and output, and flags
 * derived once from the track type and sample MIME type.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaia;

import java.util.Objects;

public final class TrackSampleState {
    public final zzaia context;
    /**
     * currentIndex and lastFormat are the only mutable fields. They start at 0 and null.
     */
    public int currentIndex;
    public SampleFormat lastFormat;
    public final TrueHdRechunker captionReader;
    public final boolean hasCaption;
    public final boolean isAudio;
    public final SampleTable reader;
    public final TrackInfo stream;

    public TrackSampleState(TrackInfo track, SampleTable sampleTable, zzaia output) {
        this.stream = track;
        this.reader = sampleTable;
        this.context = output;
        int trackType = track.type;
        SampleFormat format = track.format;
        boolean flag = trackType == 2;
        this.isAudio = flag;
        flag = Objects.equals(format.sampleMimeType, "application/x-itut-t35");
        this.hasCaption = flag;
        TrueHdRechunker rechunker = null;
        // A rechunker exists only for audio/true-hd samples. For any other MIME type captionReader
        // stays null, so users must check it.
        if ("audio/true-hd".equals(format.sampleMimeType)) {
            rechunker = new TrueHdRechunker();
        }
        this.captionReader = rechunker;
    }
}
