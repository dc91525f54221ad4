/*
 * Provides one value from an AdModule, picked by the index fixed at construction, so a single
 * class can back several zzikg providers. Indexes 0, 3 and 4 build a new info object on every b()
 * call. Indexes 1 and 2 return the module's context and its weak reference, and 5 returns a string
 * resolved from the context. Those three pass through requireProvided first. Any other index,
 * including negatives, returns the module's payload.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzikg;

import java.lang.ref.WeakReference;

public final class ModuleValueFactory implements zzikg {
   public final int index;
   public final AdModule module;

   public ModuleValueFactory(AdModule module, int index) {
      this.index = index;
      this.module = module;
   }

   @Override
   public final Object b() {
      int index = this.index;
      AdModule module = this.module;
      switch (index) {
         case 0:
            return new AdContextInfo(module.context, module.config);
         case 1:
            Context context = module.context;
            ProvisionChecks.requireProvided(context);
            return context;
         case 2:
            WeakReference contextReference = module.contextReference;
            ProvisionChecks.requireProvided(contextReference);
            return contextReference;
         case 3:
            return new ContextInfo(module.context);
         case 4:
            return new ContextVersionInfo(module.context, module.config);
         case 5:
            // The string is resolved by the shared utilities from the module context and
            // config.value.
            AdUtilities utilities = ErrorReporter2.shared.utilities;
            ConfigSnapshot config = module.config;
            String resolved = utilities.resolveForContext(module.context, config.value);
            ProvisionChecks.requireProvided(resolved);
            return resolved;
         default:
            return module.payload;
      }
   }
}
