/*
 * Wraps another period and clamps the positions that the wrapped source reports to an end time; an
 * end of Long.MIN_VALUE means no upper bound. Sample streams handed out are ClippingSampleStream
 * wrappers around the source's own streams: they are unwrapped before each track selection in c
 * and rewrapped after it. In k the period registers itself as the source's callback, so source
 * events are re-reported to the stored callback with this period as their subject. pendingResetUs
 * links c, e and f: c may set a reset position, and f reports it once as a discontinuity.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaac;
import com.google.android.gms.internal.ads.zzwh;
import com.google.android.gms.internal.ads.zzwi;
import com.google.android.gms.internal.ads.zzyc;
import com.google.android.gms.internal.ads.zzye;

public final class ClippingMediaPeriod implements zzwi, zzwh {
    /**
     * -9223372036854775807 means no pending reset (see hasPendingReset). The field starts at 0, so
     * a reset counts as pending until c, e or f overwrites it.
     */
    public long pendingResetUs;
    public final WrappedMediaPeriod source;
    public ClippingSampleStream[] streams;
    public zzwh callback;
    /**
     * Long.MIN_VALUE means the period has no end limit.
     */
    public long endUs;

    public ClippingMediaPeriod(WrappedMediaPeriod source, long endUs) {
        this.source = source;
        this.streams = new ClippingSampleStream[0];
        this.pendingResetUs = 0L;
        this.endUs = endUs;
    }

    @Override
    public final long a(long j, SeekTolerance tolerance) {
        // A request at position 0 skips the source and returns 0.
        if (j == 0) {
            return 0L;
        }
        long j2 = tolerance.beforeUs;
        String deviceInfo = PlatformInfo.DESCRIPTION;
        // Tolerances are clipped so the adjusted position stays within [0, endUs]. For j =
        // 5,000,000, endUs = 6,000,000, before = 10,000,000 and after = 3,000,000, the source
        // receives before 5,000,000 and after 1,000,000.
        long clippedBefore = Math.max(0L, Math.min(j2, j));
        long j3 = tolerance.afterUs;
        long j4 = this.endUs;
        long clippedAfter = Math.max(0L, Math.min(j3, j4 == Long.MIN_VALUE ? Long.MAX_VALUE : j4 - j));
        // A new SeekTolerance is made only when clipping changed a value.
        if (clippedBefore != j2 || clippedAfter != j3) {
            tolerance = new SeekTolerance(clippedBefore, clippedAfter);
        }
        return this.source.a(j, tolerance);
    }

    @Override
    public final void b(long j) {
        this.source.b(j);
    }

    @Override
    public final long c(zzaac[] selections, boolean[] mayRetain, zzyc[] sampleStreams, boolean[] resetFlags, long j) {
        // Each entry of sampleStreams must be null or a ClippingSampleStream, or the cast below
        // throws. The source sees only the unwrapped child streams.
        this.streams = new ClippingSampleStream[sampleStreams.length];
        zzyc[] childStreams = new zzyc[sampleStreams.length];
        for (int i = 0; i < sampleStreams.length; i++) {
            ClippingSampleStream[] current = this.streams;
            ClippingSampleStream stream = (ClippingSampleStream) sampleStreams[i];
            current[i] = stream;
            childStreams[i] = stream != null ? stream.childStream : null;
        }
        long j2 = this.source.c(selections, mayRetain, childStreams, resetFlags, j);
        long j3 = this.endUs;
        // The returned position is at least the requested j, and at most endUs when an end is set.
        long maxUs = Math.max(j2, j);
        if (j3 != Long.MIN_VALUE) {
            maxUs = Math.min(maxUs, j3);
        }
        // a reset is still needed when the position moved back or a selected format has non-sync samples
        long resetUs = -9223372036854775807L;
        // A reset stays pending only if one was already pending before this call; otherwise
        // pendingResetUs is cleared below.
        if (hasPendingReset()) {
            boolean needsReset = j2 < j;
            // When the source returns 0, the format check is skipped, so only a backward move
            // keeps the reset.
            if (!needsReset && j2 != 0) {
                for (zzaac selection : selections) {
                    if (selection != null) {
                        TrackFormat format = selection.d();
                        if (!MimeTypeUtils.allSamplesAreSyncSamples(format.mimeType, format.codecs)) {
                            needsReset = true;
                            break;
                        }
                    }
                }
            }
            if (needsReset) {
                resetUs = maxUs;
            }
        }
        this.pendingResetUs = resetUs;
        for (int i2 = 0; i2 < sampleStreams.length; i2++) {
            if (childStreams[i2] == null) {
                this.streams[i2] = null;
            } else {
                ClippingSampleStream[] current2 = this.streams;
                ClippingSampleStream stream2 = current2[i2];
                // A wrapper is reused while it still wraps the same child, so its state, such as
                // sentEos, survives; otherwise a new wrapper is made.
                if (stream2 == null || stream2.childStream != childStreams[i2]) {
                    current2[i2] = new ClippingSampleStream(this, childStreams[i2]);
                }
            }
            // The caller's array is overwritten with the wrappers, with null wherever the source
            // gave no stream.
            sampleStreams[i2] = this.streams[i2];
        }
        return maxUs;
    }

    @Override
    public final void d() {
        this.source.d();
    }

    @Override
    public final long e(long j) {
        // A seek drops any pending reset and clears the sentEos flag of each stream.
        this.pendingResetUs = -9223372036854775807L;
        for (ClippingSampleStream stream : this.streams) {
            if (stream != null) {
                stream.sentEos = false;
            }
        }
        long seekedUs = this.source.e(j);
        long j2 = this.endUs;
        // The source's result is floored at 0 and capped at endUs when an end is set.
        long maxUs = Math.max(seekedUs, 0L);
        return j2 != Long.MIN_VALUE ? Math.min(maxUs, j2) : maxUs;
    }

    @Override
    public final long f() {
        if (hasPendingReset()) {
            // Example: with pendingResetUs = 2,000,000 and no discontinuity from the source,
            // 2,000,000 is returned once, and the next call goes to the source.
            long j = this.pendingResetUs;
            this.pendingResetUs = -9223372036854775807L;
            // the pending reset is cleared, so this call reads the wrapped period's discontinuity
            long discontinuityUs = f();
            return discontinuityUs != -9223372036854775807L ? discontinuityUs : j;
        }
        long childDiscontinuityUs = this.source.f();
        if (childDiscontinuityUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long j2 = this.endUs;
        long maxUs = Math.max(childDiscontinuityUs, 0L);
        return j2 != Long.MIN_VALUE ? Math.min(maxUs, j2) : maxUs;
    }

    @Override
    public final void g(zzye loader) {
        zzwi period = (zzwi) loader;
        zzwh listener = this.callback;
        // getClass() throws NullPointerException if k has not yet stored a callback.
        listener.getClass();
        listener.g(this);
    }

    @Override
    public final TrackGroupList h() {
        return this.source.h();
    }

    @Override
    public final void i(zzwi period) {
        zzwh listener = this.callback;
        listener.getClass();
        listener.i(this);
    }

    @Override
    public final long j() {
        long bufferedUs = this.source.j();
        // Long.MIN_VALUE is returned both when the source returns it and when the source's
        // position has reached endUs. With endUs = 10,000,000, a source value of 12,000,000
        // becomes Long.MIN_VALUE, while 9,000,000 passes through.
        if (bufferedUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        long j = this.endUs;
        if (j == Long.MIN_VALUE || bufferedUs < j) {
            return bufferedUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void k(zzwh listener, long j) {
        this.callback = listener;
        // Passing this rather than listener routes the source's g and i callbacks through this
        // period.
        this.source.k(this, j);
    }

    @Override
    public final long l() {
        long nextLoadUs = this.source.l();
        if (nextLoadUs == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        long j = this.endUs;
        if (j == Long.MIN_VALUE || nextLoadUs < j) {
            return nextLoadUs;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void m(long j) {
        this.source.m(j);
    }

    @Override
    public final boolean n(LoadingInfo loadingInfo) {
        return this.source.n(loadingInfo);
    }

    public final boolean hasPendingReset() {
        return this.pendingResetUs != -9223372036854775807L;
    }

    @Override
    public final boolean p() {
        return this.source.p();
    }
}
