/*
 * Listener adapter that passes each call on to a wrapped zzboh, handing it the stored SharedState
 * in place of the object it received.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzboh;
import com.google.android.gms.internal.ads.zzcjl;

import java.util.Map;

public final class ForwardingListener implements zzboh {
    public final zzboh delegate;
    public final SharedState state;

    public ForwardingListener(SharedState sharedState, zzboh delegate) {
        this.state = sharedState;
        this.delegate = delegate;
    }

    @Override
    public final void b(Map map, Object obj) {
        // The cast throws ClassCastException unless obj is a zzcjl, even though the delegate is
        // given state rather than obj.
        zzcjl target = (zzcjl) obj;
        this.delegate.b(map, this.state);
    }
}
