/*
 * Holds a context and a kind. a_3() builds a different object for each kind, while get() and l_3()
 * use the context whatever the kind is. The two-argument constructor stores both values, the
 * no-argument one sets kind 3 with no context, and the single-context one sets kind 6 and keeps
 * the application context. get() returns a process-wide value cached in FlagOverridesCache.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.internal.ads.zzdex;
import com.google.android.gms.internal.ads.zzdjz;
import com.google.android.gms.internal.ads.zzgwr;
import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;
import com.google.common.base.Supplier;

import java.util.HashMap;

public final class ContextBoundFactory implements zzg, zzgwr, zzdjz, Supplier {
    public final int kind;
    public Context context;

    public ContextBoundFactory(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    public ContextBoundFactory() {
        this.kind = 3;
    }

    // What is built depends on kind
    @Override // com.google.android.gms.internal.playcore_hsdp.zzg
    public Object a_3() {
        // Kinds other than 0, 1 and 4, including 3 and 6, build a ContextComponent from the stored
        // context; after the no-argument constructor that context is null.
        switch (this.kind) {
            case 0:
                return HsdpDeepLinkServiceFactory._lambda$createInternal$1(this.context);
            case 1:
                return FutureUtils.create(this.context);
            // Kind 4 returns a fresh ComponentRegistry on every call, not a shared one.
            case 4: {
                int versionCode = AdsConstants.VERSION_CODE;
                Object emptyMarker = ComponentRegistry.EMPTY;
                new DefaultConfig();
                Context context = this.context;
                new SizedBuffer(8);
                context.getApplicationContext();
                ComponentRegistry registry = new ComponentRegistry(16);
                HashMap map = new HashMap<>();
                HashMap map1 = new HashMap<>();
                map.clear();
                map1.clear();
                return registry;
            }
            default: {
                int versionCode = AdsConstants.VERSION_CODE;
                Context context = this.context;
                return new ContextComponent(context);
            }
        }
    }

    public ContextBoundFactory(Context context) {
        this.kind = 6;
        // The passed context and its application context are both checked, and only the
        // application context is stored.
        Checks.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.context = applicationContext;
    }

    // Lazily computes the shared value once, under a class lock
    @Override // com.google.common.base.Supplier
    public Object get() {
        Context context = this.context;
        OptionalValue cachedValue = FlagOverridesCache.cached;
        // The unlocked read returns at once when a value already exists; the second read under the
        // lock stops two threads from both loading it.
        if (cachedValue == null) {
            OptionalValue value;
            synchronized (FlagOverridesCache.class) {
                value = FlagOverridesCache.cached;
                if (value == null) {
                    String buildType = Build.TYPE;
                    String buildTags = Build.TAGS;
                    FlagConfig defaultConfig = FlagConfigs.DEFAULT;
                    // Only eng or userdebug builds signed with dev or test keys load a value
                    if (!buildType.equals("eng") && !buildType.equals("userdebug")
                            || !buildTags.contains("dev-keys") && !buildTags.contains("test-keys")) {
                        value = AbsentValue.INSTANCE;
                    } else {
                        // The loader always gets a device-protected storage context, created when
                        // the given one is not already one, so it can read storage before the user
                        // unlocks the device.
                        value = FlagOverridesLoader.load(!context.isDeviceProtectedStorage() ? context.createDeviceProtectedStorageContext()
                                : context);
                    }
                    // An absent result is cached too, so later calls skip the build checks.
                    FlagOverridesCache.cached = value;
                }
            }
            return value;
        }
        return cachedValue;
    }

    /**
     * Passes the stored context to zzdex.d; obj must be a zzdex or the cast throws.
     */
    @Override // com.google.android.gms.internal.ads.zzgwr
    public void l_3(Object obj) {
        ((zzdex) obj).d(this.context);
    }
}
