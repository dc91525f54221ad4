/*
 * Builds one new service object on each b() call, with kind choosing the class and the constructor
 * arguments. The Context always comes from contextProvider, and the dependency in args.value is
 * cast according to kind. executorProvider supplies an Executor for every kind except 2.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzipf;
import com.google.android.gms.internal.ads.zzipo;
import com.google.android.gms.internal.ads.zzipu;

import java.util.concurrent.Executor;

public final class ServiceFactory3 implements zzipf {
    public final int kind;
    public final Optional2 args;
    public final Provider2 contextProvider;
    public final zzipo executorProvider;

    /**
     * Both constructors fill the same fields and differ only in parameter order and in the
     * declared type of the executor source.
     */
    public ServiceFactory3(int i, Provider2 provider2, Provider2 provider22, Optional2 optional2) {
        this.kind = i;
        this.contextProvider = provider2;
        this.executorProvider = provider22;
        this.args = optional2;
    }

    @Override
    public final Object b() {
        int i = this.kind;
        Optional2 optional2 = this.args;
        // The providers are queried on every call, so each new service gets whatever context and
        // executor they supply at that moment.
        zzipu zzipuVar = this.executorProvider;
        Provider2 provider2 = this.contextProvider;
        switch (i) {
            case 0: {
                Context context = (Context) provider2.b();
                SettingsRegistry registry = (SettingsRegistry) optional2.value;
                Executor executor = (Executor) zzipuVar.b();
                return new ScheduledService(context, registry, executor, 0);
            }
            case 1: {
                Context context = (Context) provider2.b();
                AdComponentRegistry registry = (AdComponentRegistry) optional2.value;
                Executor executor = (Executor) zzipuVar.b();
                return new ScheduledService(context, registry, executor, 1);
            }
            case 2: {
                Context context = (Context) provider2.b();
                AdComponentRegistry registry = (AdComponentRegistry) optional2.value;
                // Kind 2 treats executorProvider as a Config2 and reads a ConfigSnapshot from it;
                // a provider of any other type here throws ClassCastException.
                ConfigSnapshot config = ((Config2) zzipuVar).get();
                return new RegistryBoundService(context, registry, config);
            }
            case 3: {
                Context context = (Context) provider2.b();
                Executor executor = (Executor) zzipuVar.b();
                ServiceLocator locator = (ServiceLocator) optional2.value;
                // Kind 3 builds a ComponentService with 0 as its last argument; every kind above 4
                // reaches the default branch and gets 1.
                return new ComponentService(context, executor, locator, 0);
            }
            default: {
                Context context = (Context) provider2.b();
                Executor executor = (Executor) zzipuVar.b();
                ServiceLocator locator = (ServiceLocator) optional2.value;
                return new ComponentService(context, executor, locator, 1);
            }
        }
    }

    public ServiceFactory3(Provider2 provider2, Optional2 optional2, zzipo zzipoVar, int i) {
        this.kind = i;
        this.contextProvider = provider2;
        this.args = optional2;
        this.executorProvider = zzipoVar;
    }
}
