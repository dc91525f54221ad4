/*
 * An AnnotationDescriptor whose name and value arguments are fixed at construction. Its KotlinType
 * is computed on the first getType call through a LazyTypeSupplier (mode 4) wrapped in a
 * PUBLICATION-mode lazy. The source is always NO_SOURCE.
 */
package unnamed;

import java.util.Map;

import kotlin.Lazy;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;

public final class LazyAnnotationDescriptor implements AnnotationDescriptor {
    public final AnnotationType type;
    public final FqName source;
    public final Map valueArguments;
    public final Lazy typeLazy;


    public LazyAnnotationDescriptor(AnnotationType type, FqName fqName, Map valueArguments) {
        // type and fqName are checked for null; valueArguments is not.
        type.getClass();
        fqName.getClass();

        this.type = type;
        this.source = fqName;
        this.valueArguments = valueArguments;


        // Passing this lets the supplier read the descriptor's fields when the type is first
        // requested.
        LazyTypeSupplier lazyTypeSupplier = new LazyTypeSupplier(4, this);
        typeLazy = Executors2.lazy(LazyMode.PUBLICATION, lazyTypeSupplier);

    }

    @Override
    public final Map getAllValueArguments() {
        return this.valueArguments;
    }

    @Override
    public final KotlinType getType() {
        Object KotlintType = typeLazy.getValue();
        // Throws NullPointerException if the supplier produced null.
        KotlintType.getClass();
        return (KotlinType) KotlintType;
    }

    @Override
    public final FqName getFqName() {
        return source;
    }

    @Override
    public final SourceElement getSource() {
        return SourceElement.NO_SOURCE;
    }
}
