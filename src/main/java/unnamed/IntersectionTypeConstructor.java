/*
 * Represents the constructor of an intersection of types. It keeps the member types in a
 * LinkedHashSet and answers type-constructor queries with fixed values: no classifier, no
 * parameters and e() false. It builds a type whose member scope covers all members, and it renders
 * as the members sorted and joined with " & " inside braces, such as "{A & B}".
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.model.IntersectionTypeConstructorMarker;

public final class IntersectionTypeConstructor implements TypeConstructor, IntersectionTypeConstructorMarker {
    public final LinkedHashSet intersectedTypes;
    public final int cachedHashCode;
    public ResolvedType supertypeCache;

    public IntersectionTypeConstructor(AbstractCollection types) {
        types.isEmpty();
        // The set keeps first-seen order and drops duplicates. Its hash is taken once here, so the
        // set must not change afterwards, or hashCode would no longer agree with equals.
        intersectedTypes = new LinkedHashSet(types);
        cachedHashCode = intersectedTypes.hashCode();
    }

    @Override
    public final BuiltIns Y() {
        // Built-ins come from the first member's constructor; an empty set makes next() throw
        // NoSuchElementException.
        BuiltIns builtIns = ((ResolvedType) intersectedTypes.iterator().next()).typeConstructor().Y();
        return builtIns;
    }

    @Override
    public final Collection a() {
        return intersectedTypes;
    }

    @Override
    public final ClassifierDescriptor b() {
        return null;
    }

    @Override
    public final List d() {
        return EmptyLists.INSTANCE;
    }

    @Override
    public final boolean e() {
        return false;
    }

    /**
     * Two constructors are equal when their member sets are equal, which fits hashCode being the
     * set's own hash.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IntersectionTypeConstructor)) {
            return false;
        } else {
            LinkedHashSet otherTypes = ((IntersectionTypeConstructor) other).intersectedTypes;
            return Equality.areEqual(intersectedTypes, otherTypes);
        }
    }

    public final KotlinTypeDelegate createIntersectionType() {
        TypeAttributeSet attributes = TypeAttributeSet.EMPTY;
        MemberScope scope = MemberScopes.forTypes("member scope for intersection type", intersectedTypes);
        FunctionWrapper refiner = new FunctionWrapper(11, this);
        // Creates a type with no attributes, no arguments and no nullability, using the member
        // scope formed from all members and a refiner wrapping this constructor.
        return TypeFactories.createType(attributes, this, EmptyLists.INSTANCE, false, scope, refiner);
    }

    public final String render(Function1 function1) {
        WeakCache comparator = new WeakCache(0, function1);
        // Members are sorted by a comparator built from function1 before they are joined.
        Iterable sorted = (Iterable) CollectionUtils.sortedWith(intersectedTypes, comparator);
        return CollectionUtils.joinToString(sorted, " & ", "{", "}", new FunctionWrapper(10, function1), 24);
    }

    @Override
    public final int hashCode() {
        return cachedHashCode;
    }

    @Override
    public final String toString() {
        return render(MultiFunction.typeToStringAlt);
    }
}
