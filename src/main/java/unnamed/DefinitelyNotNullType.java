/*
 * Wraps a delegate type and reports itself as never nullable, printing as the delegate followed by
 * " & Any". Substitution and delegate replacement each build a new wrapper that keeps the nullable
 * flag. refineType tries up to three ways, in turn, to strip nullability from a type.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.CustomTypeParameter;
import kotlin.reflect.jvm.internal.impl.types.checker.NewTypeVariableConstructor;
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker;

public final class DefinitelyNotNullType extends AbstractSimpleType implements CustomTypeParameter, DefinitelyNotNullTypeMarker {
   public final KotlinTypeDelegate delegate;
   public final boolean nullable;

   public DefinitelyNotNullType(KotlinTypeDelegate delegate, boolean nullable) {
      this.delegate = delegate;
      this.nullable = nullable;
   }

   @Override
   public final RefinedType refineType(BaseKotlinType type) {
      // refineType works only on the type it is given, not on this.delegate. It takes the first
      // that succeeds: a not-null wrapper from NullabilityUtils, then the simple type from
      // FlexibilityUtils, and last the unwrapped type with nullability turned off.
      RefinedType unwrapped = type.unwrap();
      DefinitelyNotNullType notNullType = NullabilityUtils.makeDefinitelyNotNull(unwrapped, this.nullable);
      if (notNullType == null) {
         KotlinTypeDelegate simpleType = FlexibilityUtils.asSimpleType(unwrapped);
         if (simpleType == null) {
            unwrapped = unwrapped.withNullability(false);
         } else {
            unwrapped = (RefinedType)simpleType;
         }
      } else {
         unwrapped = (RefinedType)notNullType;
      }

      return unwrapped;
   }

   @Override
   public final boolean isMarkedNullable() {
      // Always false, whatever the nullable field holds.
      return false;
   }

   @Override
   public final boolean isTypeParameter() {
      BaseKotlinType type = this.delegate;
      boolean result = true;
      // True when the delegate's constructor is a new type variable or declares a type parameter,
      // false otherwise.
      if (type.getConstructor() instanceof NewTypeVariableConstructor) {
         return result;
      } else if (type.getConstructor().getDeclarationDescriptor() instanceof TypeParameterDescriptor) {
         return result;
      } else {
         result = false;
         return result;
      }
   }

   @Override
   public final KotlinTypeDelegate makeNullableAsSpecified(boolean markedNullable) {
      Object result;
      // Asking for nullable drops the wrapper and returns the delegate made nullable. Asking for
      // non-null returns this, which is already non-null.
      if (markedNullable) {
         result = this.delegate.makeNullableAsSpecified(markedNullable);
      } else {
         result = this;
      }

      return (KotlinTypeDelegate)result;
   }

   @Override
   public final KotlinTypeDelegate substitute(TypeReplacement replacement) {
      // The delegate is substituted first, and the result is wrapped again with the same nullable
      // flag.
      return new DefinitelyNotNullType(this.delegate.substitute(replacement), this.nullable);
   }

   @Override
   public final String toString() {
      return this.delegate + " & Any";
   }

   @Override
   public final KotlinTypeDelegate getDelegate() {
      return this.delegate;
   }

   @Override
   public final AbstractSimpleType replaceDelegate(KotlinTypeDelegate delegate) {
      return new DefinitelyNotNullType(delegate, this.nullable);
   }
}
