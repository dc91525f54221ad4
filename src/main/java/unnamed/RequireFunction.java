/*
 * Implements a native "require" function. It evaluates its single argument to a module name and
 * returns that module's implementation. A result comes from a per-instance cache when present.
 * Otherwise the registry's Callable factory for that name is called. Only results that are
 * NativeFunction instances are cached. Unknown names and factories that throw both give zzaq.W.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaq;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends NativeFunction {

    public final ModuleRegistry registry;

    /**
     * Keyed by module name. Since only NativeFunction results are stored, any other result is
     * rebuilt on each require call.
     */
    public final HashMap<String, NativeFunction> cache;

    public RequireFunction(ModuleRegistry moduleRegistry) {
        super("require");
        this.cache = new HashMap<>();
        this.registry = moduleRegistry;
    }

    @Override
    public final zzaq a(EvaluationContext evaluationContext, List list) {
        // The argument list is checked against a count of 1 before its first element is read.
        LifecycleKt.checkArgumentCount("require", 1, list);
        // The argument is evaluated first, and e() of that result is used as the lookup key.
        String moduleName = ((Evaluator) evaluationContext.evaluator).evaluate(evaluationContext, (zzaq) list.get(0)).e();
        // A cache hit skips the factory, so once a factory yields a NativeFunction it is not
        // called again for that name.
        if (this.cache.containsKey(moduleName)) {
            return this.cache.get(moduleName);
        }
        HashMap hashMap = (HashMap) this.registry.modules;
        zzaq implementation;
        if (hashMap.containsKey(moduleName)) {
            Callable callable = (Callable) hashMap.get(moduleName);
            try {
                implementation = (zzaq) callable.call();
            } catch (Exception ex) {
                ErrorLog.log(TextUtil.concat("Failed to create API implementation: ", moduleName));
                // A failing factory gives zzaq.W, and nothing is cached, so the next call tries
                // again.
                return zzaq.W;
            }
        } else {
            // An unknown module name gives zzaq.W without any logging.
            implementation = zzaq.W;
        }
        if (implementation instanceof NativeFunction) {
            this.cache.put(moduleName, (NativeFunction) implementation);
        }
        return implementation;
    }
}
