/*
 * Wraps a timeline and adjusts each period it returns: the inner d fills the period, then inner.b
 * is asked about that period's c using a reused window, and the result decides how the period is
 * marked.
 */
package unnamed;

import java.util.Objects;

public final class WindowPeriodTimeline extends g17 {
    public final y54 window = new y54();

    public WindowPeriodTimeline(com.google.android.gms.internal.ads.ka owner, l64 timeline) {
        super(timeline);
        // A null owner throws NullPointerException here; the owner is not kept.
        Objects.requireNonNull(owner);
    }

    @Override
    public final g54 d(int index, g54 period, boolean setIds) {
        l64 inner = this.b;
        g54 result = inner.d(index, period, setIds);
        // If the check passes, the period's own id, uid, window index and duration go back into a
        // with true as the last argument; otherwise only e is set to true.
        if (inner.b(result.c, this.window, 0L).b()) {
            Object id = period.a;
            Object uid = period.b;
            int windowIndex = period.c;
            long duration = period.d;
            ki4 state = ki4.b;
            result.a(id, uid, windowIndex, duration, true);
            return result;
        }
        result.e = true;
        return result;
    }
}
