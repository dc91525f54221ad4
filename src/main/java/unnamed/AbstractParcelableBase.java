/*
 * Abstract base that extends GmsBinderBase and implements zzad; its constructor always passes 0 to
 * the superclass.
 */
package unnamed;

import com.google.android.gms.common.internal.zzad;

public abstract class AbstractParcelableBase extends GmsBinderBase implements zzad {
   public static final int ZERO_VALUE;

   static {
      ZERO_VALUE = 0;
   }

   protected AbstractParcelableBase() {
      super(0);
   }
}
