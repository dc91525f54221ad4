/*
 * Builds an already completed future from its source object for one fixed kind, and b() returns a
 * fixed int for that same kind. Each kind expects its own source type: a Context, a Set of
 * strings, a SettingsSource, a ConfigInfo, a ValueHolder, a Bundle, or for any other kind a
 * ScheduledExecutorService. The cast in a() fails when the source does not match its kind.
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

public final class DeferredResultFactory implements zzfax {

    /**
     * Chooses both the future built in a() and the number returned by b().
     */
    public final int kind;
    public final Object source;

    public DeferredResultFactory(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final ListenableFuture a() {
        int kind = this.kind;
        boolean granted = true;
        Object obj = this.source;
        switch (kind) {
            case 1:
                Set set = (Set) obj;
                // The set is copied into a new list, so the future holds the strings present at
                // this call.
                ArrayList arrayList = new ArrayList();
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    arrayList.add((String) it.next());
                }
                return FutureHelper.immediate(new ValueCallable(arrayList, 2));
            case 2:
                return FutureHelper.immediate(new BooleanCallable(((SettingsSource) obj).enabled, 1));
            case 3:
                ConfigInfo configInfo = (ConfigInfo) obj;
                if (configInfo == null) {
                    return FutureHelper.immediate(new NullableCallable(null, 2));
                }
                String singleString = configInfo.value;

                // A missing config, a null value or a value that is blank after trimming, such as
                // "  ", all give a null result; any other value is passed on untrimmed.
                return !(singleString == null || singleString.trim().isEmpty())
                    ? FutureHelper.immediate(new NullableCallable(singleString, 2))
                    : FutureHelper.immediate(new NullableCallable(null, 2));
            case 4:
                return FutureHelper.immediate(new MappingCallable(2, (ValueHolder) obj));
            case 5:
                return FutureHelper.immediate(new ValueCallable((Bundle) obj, 0));
            case 0:
                // checkSelfPermission returns 0 when the permission is granted, so any other value
                // reports false.
                if (ReceiverFlagsHelper.checkSelfPermission((Context) obj, "com.google.android.gms.permission.AD_ID") != 0) {
                    granted = false;
                }
                return FutureHelper.immediate(new BooleanCallable(granted, 0));
            default:
                // Other kinds start from an empty Bundle, bound it by a timeout in milliseconds
                // read from the config registry and run on the given executor, then transform the
                // result.
                return FutureHelper.transform(FutureHelper.withTimeout(FutureHelper.immediate(new Bundle()), (Long) ConfigRegistry.registry.store.get(ConfigKeys.BUNDLE_TIMEOUT_MS), TimeUnit.MILLISECONDS, (ScheduledExecutorService) obj), rj3.q, ta4.a);
        }
    }

    @Override
    public final int b() {

        switch (this.kind) {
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
