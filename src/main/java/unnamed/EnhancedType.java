/*
 * Pairs a Kotlin type delegate with an enhancement type so that type operations keep both.
 * Nullability changes apply to each side, substitution applies only to the delegate, and the
 * results are rewrapped through TypeIntersector.wrapEnhancement. The delegate is what the type
 * reports as its origin, and it is what the attribute methods copy.
 */
package unnamed;

import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement;

public final class EnhancedType extends AbstractSimpleType implements TypeWithEnhancement {
   public final KotlinTypeDelegate delegate;
   public final KotlinType enhancement;

   public EnhancedType(KotlinTypeDelegate delegate, KotlinType enhancement) {
      super();
      this.delegate = delegate;
      this.enhancement = enhancement;
   }

   @Override
   public final KotlinTypeDelegate getDelegate() {
      return this.delegate;
   }

   @Override
   public final KotlinType getEnhancement() {
      return this.enhancement;
   }

   @Override
   public final AbstractSimpleType replaceDelegate(KotlinTypeDelegate delegate) {
      return new EnhancedType(delegate, this.enhancement);
   }

   @Override
   public final EnhancedType refine(TypeAttributes newAttributes) {
      // newAttributes is not used, so the copy carries the same delegate and enhancement;
      // requireNonNull throws NullPointerException if either of them is null.
      return new EnhancedType(Objects.requireNonNull(this.delegate), Objects.requireNonNull(this.enhancement));
   }

   @Override
   public final KotlinTypeDelegate withNullability(boolean newNullability) {
      // The enhancement is unwrapped before its nullability is set, so both halves agree: making
      // the type nullable makes both the delegate and the enhancement nullable. The cast assumes
      // the wrapped result is a KotlinTypeDelegate.
      RefinedType wrapped = TypeIntersector.wrapEnhancement(this.delegate.withNullability(newNullability), this.enhancement.unwrap().makeNullableAsSpecified(newNullability));
      return (KotlinTypeDelegate)wrapped;
   }

   @Override
   public final KotlinTypeDelegate withSubstitution(TypeSubstitutor substitutor) {
      // Only the delegate is substituted; the enhancement is kept as it was.
      RefinedType wrapped = TypeIntersector.wrapEnhancement(this.delegate.withSubstitution(substitutor), this.enhancement);
      return (KotlinTypeDelegate)wrapped;
   }

   @Override
   public final String toString() {
      return "[@EnhancedForWarnings(" + this.enhancement + ")] " + this.delegate;
   }

   @Override
   public final RefinedType refineAttributes(TypeAttributes newAttributes) {
      return this.refine(newAttributes);
   }

   @Override
   public final RefinedType getOrigin() {
      return this.delegate;
   }

   @Override
   public final KotlinTypeDelegate refineNullable(TypeAttributes newAttributes) {
      return this.refine(newAttributes);
   }
}
