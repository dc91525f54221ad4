/*
 * Produces one asynchronous signal per instance; kind selects both the number that b returns and
 * the future that a builds. The types of input and dependency follow from kind: kind 0 takes a
 * ConfigSource and an Executor, kind 3 an Intent and a Context, and kind 6 a String and an
 * Executor. The other kinds hand a task that wraps this object to the zzgzy dependency. All fields
 * are final and set once in a constructor, so repeated calls to a build the same kind of future.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.zzfax;
import com.google.android.gms.internal.ads.zzgzy;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class ProducerTask implements zzfax {
    // Selects which signal this producer builds.
    public final int kind;
    public final Object input;
    public final Object dependency;

    /**
     * Fixes kind to 1, so a later hands a ConfigTask with code 14 to the given dependency.
     */
    public ProducerTask(ConfigSnapshot input, zzgzy dependency) {
        this.kind = 1;
        this.input = input;
        this.dependency = dependency;
    }

    /**
     * The argument order differs from the field order, with dependency first and input last. A
     * wrong pair of types shows up only as a ClassCastException when a runs.
     */
    public ProducerTask(Object dependency, int kind, Object input) {
        this.kind = kind;
        this.input = input;
        this.dependency = dependency;
    }

    @Override
    public final int b() {
        switch (this.kind) {
            case 0: {
                return 10;
            }
            case 1: {
                return 54;
            }
            case 2: {
                return 21;
            }
            case 3: {
                return 60;
            }
            case 4: {
                return 23;
            }
            case 5: {
                return 62;
            }
            case 6: {
                return 41;
            }
            default: {
                return 48;
            }
        }
    }

    @Override
    public final ListenableFuture a() {
        switch (this.kind) {
            case 0: {
                ConfigKey configKey = ConfigKeys.SOURCE_ENABLED;
                // When the SOURCE_ENABLED flag is true, the source is not read and a NullTask
                // future is returned at once. Only when the flag is false does load run, with the
                // HEALTH mapper applied on the executor.
                if ((Boolean) ConfigRegistry.INSTANCE.flags.getBoolean(configKey)) {
                    NullTask nullTask = new NullTask(0, null);
                    return FutureUtils.immediateFuture(nullTask);
                }
                ConfigSource configSource = (ConfigSource) this.input;
                Executor executor = (Executor) this.dependency;
                return FutureUtils.transform(configSource.load(), Mappers.HEALTH, executor);
            }
            case 1: {
                ConfigTask task = new ConfigTask(14, this);
                return ((zzgzy) this.dependency).h1_2(task);
            }
            case 2: {
                ConfigTask task = new ConfigTask(20, this);
                return ((zzgzy) this.dependency).h1_2(task);
            }
            case 3: {
                Logger3.debug("HsdpMigrationSignal.produce");
                ConfigKey configKey = ConfigKeys.HSDP_SUPPORT;
                if ((Boolean) ConfigRegistry.INSTANCE.flags.getBoolean(configKey)) {
                    boolean supported = false;
                    try {
                        PackageManager packageManager = ((Context) this.dependency).getPackageManager();
                        // Supported means that some activity resolves the intent; any exception
                        // thrown during the check is reported and leaves the answer false.
                        if (((Intent) this.input).resolveActivity(packageManager) != null) {
                            Logger3.debug("HSDP intent is supported");
                            supported = true;
                        }
                    } catch (Exception e) {
                        AdsRuntime.INSTANCE.errorReporter.report("HsdpMigrationSignal.isHsdpMigrationSupported", e);
                    }
                    Boolean bl2 = supported;
                    ValueTask valueTask = new ValueTask(bl2, 1);
                    return FutureUtils.immediateFuture(valueTask);
                }
                // With the flag off, the ValueTask wraps null instead of false, which is a
                // different result from an unsupported intent.
                ValueTask valueTask = new ValueTask(null, 1);
                return FutureUtils.immediateFuture(valueTask);
            }
            case 4: {
                ConfigTask task = new ConfigTask(22, this);
                return ((zzgzy) this.dependency).h1_2(task);
            }
            case 5: {
                ConfigTask task = new ConfigTask(24, this);
                return ((zzgzy) this.dependency).h1_2(task);
            }
            case 6: {
                // The string passes through unchanged. The catching step on the same executor
                // hands any Throwable from the chain to an ErrorMapper built with code 11 around
                // this producer.
                ListenableFuture future = FutureUtils.immediateFuture((String) this.input);
                Executor executor = (Executor) this.dependency;
                ListenableFuture transformed = FutureUtils.transform(future, Mappers.PASS_THROUGH, executor);
                ErrorMapper errorMapper = new ErrorMapper(11, this);
                return FutureUtils.catching(transformed, Throwable.class, errorMapper, executor);
            }
            default: {
                // Kind 7 and any other unlisted kind pass a FallbackTask to the dependency instead
                // of a ConfigTask.
                FallbackTask fallbackTask = new FallbackTask(3, this);
                return ((zzgzy) this.dependency).h1_2(fallbackTask);
            }
        }
    }
}
