/*
 * Each b() call fetches a fresh ResultSource from the stored provider and pairs it with the shared
 * SharedDependencies instance, which is first checked to be non-null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzipf;
import com.google.android.gms.internal.ads.zzipo;

public final class ResultSupplier implements zzipf {
   public final zzipo source;

   public ResultSupplier(SourceProvider source) {
      this.source = source;
   }

   @Override
   public final SuppliedResult b() {
      ResultSource resultSource = ((SourceProvider)this.source).get();
      SharedDependency dependency = SharedDependencies.INSTANCE;
      Nulls.requireNonNull(dependency);
      return new SuppliedResult(resultSource, dependency);
   }
}
