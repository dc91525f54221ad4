/*
 * Supplies one ad signal per instance, chosen by kind: a() returns a future for the signal, and
 * b() returns a fixed number for each kind. Kinds 0 to 5 return futures that are already complete,
 * built from the payload. Any other kind treats the payload as a ScheduledExecutorService, limits
 * an empty-Bundle future by a timeout read from the flags, and then transforms it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzfax;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskSupplier implements zzfax {
    public final int kind;
    public final Object payload;

    public TaskSupplier(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final ListenableFuture a() {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                int result = ContextHelper.checkSelfPermission((Context) payload, "com.google.android.gms.permission.AD_ID");
                boolean z = true;
                // The signal is true only for a result of 0, the value Android uses for a granted
                // permission.
                if (result != 0) {
                    z = false;
                }
                return AsyncUtils.immediateFuture(new BooleanSignal(z, 0));
            case 1:
                // The set's strings are copied into a new list in iteration order, so the signal
                // holds the list and not the set.
                ArrayList arrayList = new ArrayList();
                Iterator<String> it = ((Set<String>) payload).iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                return AsyncUtils.immediateFuture(new ValueSignal(arrayList, 2));
            case 2:
                return AsyncUtils.immediateFuture(new BooleanSignal(((SignalSettings) payload).enabled, 1));
            case 3:
                StringHolder holder = (StringHolder) payload;
                // A null holder, a null value and a blank value all give null; "  " becomes null,
                // while " ab " is kept unchanged.
                String str = null;
                if (holder != null) {
                    String str2 = holder.value;
                    if (str2 != null && !str2.trim().isEmpty()) {
                        str = str2;
                    }
                    return AsyncUtils.immediateFuture(new StringSignal(str, 2));
                }
                return AsyncUtils.immediateFuture(new StringSignal(str, 2));
            case 4:
                SignalData signalData = (SignalData) payload;
                return AsyncUtils.immediateFuture(new TypedSignal(2, signalData));
            case 5:
                Bundle bundle = (Bundle) payload;
                return AsyncUtils.immediateFuture(new ValueSignal(bundle, 0));
            default:
                ResultFuture future = AsyncUtils.immediateFuture(new Bundle());
                BooleanFlag booleanFlag = ConfigFlags.TIMEOUT_MS;
                // The timeout flag is read as a Long of milliseconds on every call, so a changed
                // flag value takes effect on the next call.
                return AsyncUtils.transform(AsyncUtils.withTimeout(future, ((Long) AdsModule.instance.flags.get(booleanFlag)).longValue(), TimeUnit.MILLISECONDS, (ScheduledExecutorService) payload), SignalTransforms.BUNDLE, AdExecutors.DEFAULT);
        }
    }

    @Override
    public final int b() {
        // Each kind maps to a fixed number; for example, kind 3 gives 15, and every kind above 5
        // shares 49.
        switch (kind) {
            case 0:
                return 2;
            case 1:
                return 8;
            case 2:
                return 58;
            case 3:
                return 15;
            case 4:
                return 25;
            case 5:
                return 30;
            default:
                return 49;
        }
    }
}
