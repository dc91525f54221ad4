/*
 * Adapts ValueParameterDescriptor.declaresDefaultValue() into a Kotlin Function1. The shared
 * INSTANCE records arity 1, the owner class, the name and the JVM signature for the reference
 * base.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

public final class DeclaresDefaultValueFunction extends FunctionReferenceImpl implements Function1 {
   public static final DeclaresDefaultValueFunction INSTANCE = new DeclaresDefaultValueFunction(1, ValueParameterDescriptor.class, "declaresDefaultValue", "declaresDefaultValue()Z", 0);

   public DeclaresDefaultValueFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object parameter) {
      ((ValueParameterDescriptor)parameter).getClass();
      return ((ValueParameterDescriptor)parameter).declaresDefaultValue();
   }
}
