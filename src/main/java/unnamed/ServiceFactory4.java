/*
 * Provider that builds a new service on each b() call, choosing by kind and using a supplied
 * context and service options. Kind 0 also passes a list read from the settings preferences. Any
 * kind other than 0 or 1 builds the third service with the default service key.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzipf;

import java.util.ArrayList;

public final class ServiceFactory4 implements zzipf {
    public final int kind;
    public final ContextSupplier contextSupplier;
    public final Config2 dependencySupplier;

    public ServiceFactory4(ContextSupplier contextSupplier, Config2 config2, int i) {
        this.kind = i;
        this.contextSupplier = contextSupplier;
        this.dependencySupplier = config2;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                Context context = this.contextSupplier.get();
                SettingKey key = SettingKeys.BASE_FLAG;
                ArrayList list = SettingsManager.instance.prefs.getList();
                ServiceOptions options = this.dependencySupplier.get();
                return new FirstService(context, list, options);
            case 1:
                Context context2 = this.contextSupplier.get();
                ServiceOptions options2 = this.dependencySupplier.get();
                return new SecondService(context2, options2);
            default:
                Context context3 = this.contextSupplier.get();
                ServiceOptions options3 = this.dependencySupplier.get();
                ServiceKey defaultKey = ServiceKeys.DEFAULT_KEY;
                // The key is registered on every call, before the service is built with that same
                // key.
                ConfigMapBase.register(defaultKey);
                return new ThirdService(context3, options3, defaultKey);
        }
    }
}
