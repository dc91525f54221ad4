/*
 * SeekablePositionMap implements zzafy as a seek map, and type selects one of three modes. Type 0
 * computes seek points from a StreamMetadata seek table of sample numbers and byte offsets. Type 1
 * returns one fixed pair and reports that seeking is not supported. Any other type asks several
 * seek sources and keeps the answer whose first point has the smallest position. a() returns the
 * duration, b() reports whether seeking works, and f() maps a time to a pair of positions.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzafy;

public class SeekablePositionMap implements zzafy {
    public final long durationUs;
    public final Object source;
    public final int type;

    /**
     * Builds a type 1 map. A dataEnd of 0 uses SeekPosition.START; any other value gives a point
     * at time 0 with position dataEnd. Both halves of the pair are the same point.
     */
    public SeekablePositionMap(long durationUs, long dataEnd) {
        this.type = 1;
        SeekPosition start;
        if (dataEnd == 0) {
            start = SeekPosition.START;
        }else{
            start = new SeekPosition(0L, dataEnd);
        }
        SeekPositions startPosition = new SeekPositions(start, start);

        this.durationUs = durationUs;
        this.source = startPosition;
    }

    /**
     * For type 0, source must be a StreamMetadata, and durationUs holds a byte offset that f()
     * adds to every table offset. For other types, source must be the merged class, and its i
     * array needs at least one element because f() reads i[0] unconditionally.
     */
    public SeekablePositionMap(Object source, long durationUs, int type) {
        this.type = type;
        this.source = source;
        this.durationUs = durationUs;
    }

    @Override
    public final long a() {
        // Type 0 takes the duration from the metadata and ignores the stored field. That field
        // holds the byte offset in this mode.
        switch (this.type) {
            case 0:
                return ((StreamMetadata) this.source).durationUs();
            case 1:
                return this.durationUs;
            default:
                return this.durationUs;
        }
    }

    @Override
    public final boolean b() {
        // Only type 1 reports false.
        switch (this.type) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final SeekPositions f(long timeUs) {
        switch (this.type) {
            case 0: {
                StreamMetadata metadata = (StreamMetadata) this.source;
                DataHolder seekTable = metadata.seekTable;
                seekTable.getClass();
                String deviceDescription = MediaUtil.DEVICE_DESCRIPTION;
                long sampleRate = metadata.sampleRate;
                // Example: a sample rate of 44100 and a timeUs of 500000 give sample 22050. The
                // result is clamped to the range 0 to totalSamples - 1.
                long targetSample = Math.max(0L, Math.min((sampleRate * timeUs) / 1000000, metadata.totalSamples - 1));
                long[] sampleNumbers = (long[]) seekTable.first;
                // Returns the index of the last table entry that is not greater than the target,
                // or -1 if every entry is greater. The -1 case falls back to sample 0 at offset 0.
                int index = MediaUtil.binarySearchFloor(sampleNumbers, targetSample, false);
                long pointSample = index == -1 ? 0L : sampleNumbers[index];
                long[] offsets = (long[]) seekTable.second;
                long pointOffset = index == -1 ? 0L : offsets[index];
                long baseOffset = this.durationUs;
                // Converts the sample back to microseconds, so sample 22050 at 44100 gives 500000.
                long pointTimeUs = (pointSample * 1000000) / sampleRate;
                SeekPosition point = new SeekPosition(pointTimeUs, pointOffset + baseOffset);
                // An exact hit, or the last table entry, returns a single point. Otherwise the
                // next entry is added so the pair brackets the requested time.
                if (pointTimeUs == timeUs || index == sampleNumbers.length - 1) {
                    return new SeekPositions(point, point);
                }
                int next = index + 1;
                return new SeekPositions(point, new SeekPosition((sampleNumbers[next] * 1000000) / sampleRate, offsets[next] + baseOffset));
            }
            case 1:
                return (SeekPositions) this.source;
            default:
                com.google.android.gms.internal.ads.a merged = (com.google.android.gms.internal.ads.a) this.source;
                SeekPositions best = merged.i[0].seekPositions(timeUs);
                int trackIndex = 1;
                // Pick the seek positions whose first point lies earliest in the stream.
                while (true) {
                    SeekSource[] sources = merged.i;
                    if (trackIndex >= sources.length) {
                        return best;
                    }
                    SeekPositions candidate = sources[trackIndex].seekPositions(timeUs);
                    SeekPosition candidateFirst = candidate.first;
                    long candidatePosition = candidateFirst.position;
                    SeekPosition bestFirst = best.first;
                    // The strict less-than means that on a tie the earlier source is kept.
                    if (candidatePosition < bestFirst.position) {
                        best = candidate;
                    }
                    trackIndex++;
                }
        }
    }
}
