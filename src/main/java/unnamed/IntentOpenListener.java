/*
 * Reports the result of opening an intent, once. The first q0 call stores opened under the
 * event_id from params and sends the results map as an openIntentAsync event through the click
 * listener. If notifyOnOpen is set and the intent opened, it calls D1 first. Later calls are
 * ignored.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.overlay.zzaa;
import com.google.android.gms.internal.ads.zzbrd;
import com.google.android.gms.internal.ads.zzdjm;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class IntentOpenListener implements zzaa {
    public final zza clickListener;
    public final Map params;
    public final HashMap eventResults;
    public final boolean notifyOnOpen;
    public boolean handled;

    public IntentOpenListener(IntentOpenHandler handler, boolean notifyOnOpen, zza clickListener, HashMap eventResults, Map params) {
        this.notifyOnOpen = notifyOnOpen;
        this.clickListener = clickListener;
        this.eventResults = eventResults;
        this.params = params;
        Objects.requireNonNull(handler);
        this.handled = false;
    }

    @Override
    public final void i(int i) {
    }

    @Override
    public final void q0(boolean opened) {
        if (!this.handled) {
            zza listener = this.clickListener;
            if (opened && this.notifyOnOpen) {
                ((zzdjm) listener).D1();
            }
            // handled is set before publishing, so a re-entrant q0 call cannot report twice.
            this.handled = true;
            // A missing event_id gives a null key, which HashMap accepts.
            String eventId = (String) this.params.get("event_id");
            HashMap results = this.eventResults;
            results.put(eventId, Boolean.valueOf(opened));
            ((zzbrd) listener).a("openIntentAsync", results);
        }
    }
}
