/*
 * Describes one value parameter of a callable declaration: its position, type, default-value and
 * inlining flags, optional vararg element type, and the descriptor it was derived from.
 * getOriginal walks that chain of originals to the root, and a() returns the same result. Some
 * answers come from the containing callable at call time, so they change with it. These are
 * whether a default is declared and which parameters this one overrides.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorNonRoot;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public class ValueParameterDescriptorImpl extends AbstractParameterDescriptor implements ValueParameterDescriptor
{
    public final boolean crossinline;
    public final boolean declaresDefault;
    /**
     * Position in the parameter list; getOverriddenDescriptors uses it to pick the matching
     * parameter from each overridden callable.
     */
    public final int index;
    public final boolean noinline;
    public final ValueParameterDescriptor original;
    public final KotlinType varargElementType;

    public ValueParameterDescriptorImpl(CallableDescriptor containingDeclaration, ValueParameterDescriptor valueParameterDescriptor, int index, Annotations annotations, Name name, KotlinType outType, boolean declaresDefaultValue, boolean isCrossinline, boolean isNoinline, KotlinType varargElementType, SourceElement sourceElement)
    {
        super(containingDeclaration, annotations, name, outType, sourceElement);
        this.index = index;
        this.declaresDefault = declaresDefaultValue;
        this.crossinline = isCrossinline;
        this.noinline = isNoinline;
        this.varargElementType = varargElementType;
        // Never null: the constructor substitutes this when no original is passed, which is what
        // stops the walk in getOriginal.
        this.original = valueParameterDescriptor == null ? this : valueParameterDescriptor;
    }

    @Override
    public final int getIndex()
    {
        return this.index;
    }

    @Override
    public final KotlinType getVarargElementType()
    {
        return this.varargElementType;
    }

    // Whether the parameter is crossinline
    @Override
    public final boolean z1()
    {
        return this.crossinline;
    }

    // Whether the parameter is noinline
    @Override
    public final boolean t1()
    {
        return this.noinline;
    }

    @Override
    public final boolean M1()
    {
        return false;
    }

    @Override
    public final DeclarationDescriptorNonRoot substitute(TypeSubstitution typeSubstitution)
    {
        // Only an empty substitution is supported, and it returns this unchanged; any non-empty
        // map goes to Assertions.fail, and null is returned if that call returns.
        if (typeSubstitution.map.isEmpty())
        {
            return this;
        }
        Assertions.fail();
        return null;
    }

    @Override
    public ValueParameterDescriptor copy(DeclarationDescriptor2 newOwner, Name newName, int newIndex)
    {
        Annotations annotations = Objects.requireNonNull(getAnnotations());
        // The copy gets no original, so it becomes its own root. It takes the computed
        // declaresDefaultValue() rather than the raw flag. If the current container's J() is 2,
        // the copy records no default even when this descriptor's flag is set.
        ValueParameterDescriptorImpl valueParameterDescriptorImpl = new ValueParameterDescriptorImpl(newOwner, null, newIndex, annotations, newName, Objects.requireNonNull(getType()), declaresDefaultValue(), this.crossinline, this.noinline, this.varargElementType, SourceElement.h0);
        return valueParameterDescriptorImpl;
    }

    @Override
    public final BaseWrapper getCompileTimeInitializer()
    {
        return null;
    }

    @Override
    public final Collection getOverriddenDescriptors()
    {
        Collection overridden = getContainingDeclaration().getOverriddenDescriptors();
        Iterable iterable = (Iterable) overridden;
        // Presizes the list from the collection's size, or to 10 when the iterable is not a
        // Collection.
        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext())
        {
            CallableDescriptor callableDescriptor = (CallableDescriptor) iterator.next();
            List parameters = callableDescriptor.I();
            // Takes the entry at this parameter's index from each overridden callable's I() list.
            // For example, index 1 with two overridden callables yields two descriptors, one per
            // callable. A list shorter than index + 1 makes get throw.
            arrayList.add((ValueParameterDescriptor) parameters.get(this.index));
        }
        return arrayList;
    }

    @Override
    public final ValueParameterDescriptor getOriginal()
    {
        ValueParameterDescriptor valueParameterDescriptor = this.original;
        // Recurses through each original until it reaches a descriptor that is its own original,
        // so nested derivations all resolve to the same root.
        return valueParameterDescriptor == this ? this : valueParameterDescriptor.getOriginal();
    }

    // Original as seen through CallableDescriptor
    @Override
    public final CallableDescriptor a()
    {
        return getOriginal();
    }

    @Override
    public final Visibility getVisibility()
    {
        Visibility visibility = Visibilities.LOCAL;
        return visibility;
    }

    @Override
    public final boolean declaresDefaultValue()
    {
        // True only when the flag is set and the containing callable's J() is not 2; either
        // condition failing alone gives false.
        if (this.declaresDefault)
        {
            CallableDescriptor callableDescriptor = getContainingDeclaration();
            if (((CallableMemberDescriptor) callableDescriptor).J() != 2)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object accept(DeclarationDescriptorVisitor visitor, Object data)
    {
        return visitor.f(this, data);
    }

    @Override
    public final CallableDescriptor getContainingDeclaration()
    {
        DeclarationDescriptor containingDeclaration = super.getContainingDeclaration();
        // Narrows the inherited container by cast, so a container that is not a CallableDescriptor
        // throws ClassCastException.
        return (CallableDescriptor) containingDeclaration;
    }
}
