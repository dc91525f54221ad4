/*
 * Deferred computation, run on invoke(), that resolves a type for a Java type parameter. It
 * captures a context, the parameter, base attributes, the parameter's erasure constructor and the
 * Java classifier type at construction. When called, it derives adjusted attributes from the
 * erasure and the Java type and passes them with the parameter to a resolver taken from the
 * context. Nothing is computed until invoke() runs, so the captured values are read at that
 * moment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public final class TypeParameterBoundsComputer implements Function0 {

    public final LogItemBinding $c;

    public final TypeParameterDescriptor $typeParameter;

    public final y41 $attr;

    public final TypeConstructor $typeParameterErasure;

    public final JavaClassifierType $javaType;

    public TypeParameterBoundsComputer(LogItemBinding logItemBinding, TypeParameterDescriptor typeParameterDescriptor, y41 attributes, TypeConstructor typeConstructor, JavaClassifierType javaClassifierType) {
        this.$c = logItemBinding;
        this.$typeParameter = typeParameterDescriptor;
        this.$attr = attributes;
        this.$typeParameterErasure = typeConstructor;
        this.$javaType = javaClassifierType;
    }

    @Override
    public final Object invoke() {
        // The resolver is the context's registryController, cast to e86 on every call.
        e86 resolver = (e86) this.$c.registryController;
        ClassifierDescriptor classifierDescriptor = this.$typeParameterErasure.b();
        // The erasure may have no classifier; then null is passed on in place of its i0() result.
        KotlinTypeDelegate kotlinTypeDelegate = classifierDescriptor != null ? classifierDescriptor.i0() : null;
        // Two copy steps with different masks: the first puts the erasure's value into the
        // attributes, and the second adds the Java type's o() result.
        y41 attributes = y41.a(y41.a(this.$attr, null, false, null, kotlinTypeDelegate, 31), null, this.$javaType.o(), null, null, 59);
        // The resolver's result for this parameter under the adjusted attributes is returned as
        // is.
        return resolver.I(this.$typeParameter, attributes);
    }
}
