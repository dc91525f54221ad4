/*
 * Answers type-system queries for a Kotlin type checker, mostly by one-line calls to static
 * TypeMarkerOps helpers, with some methods built from others: V and k0 pick a flexible type's
 * upper or lower bound, and u, g, l, d and u0 build on those or on lowerToSimpleType. The only
 * state is an optional substitution map and a constructor-equality checker, both fixed at
 * construction and read only by x0 when deciding whether two type constructors match. b0
 * intersects a list of types, keeping error and flexible members in the result, and
 * createTypeCheckerState wraps this context in a fresh TypeCheckContext.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.NotNullTypeParameter;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariableTypeConstructorMarker;

public final class TypeCheckingContext implements ClassicTypeSystemContext {
    /**
     * Pairs type constructors that x0 may treat as equal in either direction; it may be null, and
     * then x0 matches only constructors passing its first two tests.
     */
    public final Map substitutionMap;
    /**
     * Second test in x0, tried after TypeMarkerOps.sameConstructor and before the map lookup.
     */
    public final KotlinTypeChecker.TypeConstructorEquality equalityChecker;

    public TypeCheckingContext(HashMap hashMap, KotlinTypeChecker.TypeConstructorEquality equalityChecker) {
        // Only the checker is null-checked; a null map is allowed and is handled in x0.
        equalityChecker.getClass();
        this.substitutionMap = hashMap;
        this.equalityChecker = equalityChecker;
    }

    @Override
    public final boolean A0(RigidTypeMarker rigidTypeMarker) {
        rigidTypeMarker.getClass();
        // True only for a non-nullable type whose constructor, found through u, is the Nothing
        // constructor; a nullable Nothing gives false.
        return TypeMarkerOps.isNothingConstructor(u(rigidTypeMarker)) && !TypeMarkerOps.isNullableType(rigidTypeMarker);
    }

    @Override
    public final TypeParameterMarker B(TypeConstructorMarker typeConstructorMarker, int i) {
        return TypeMarkerOps.getParameter(typeConstructorMarker, i);
    }

    @Override
    public final RefinedType C(SimpleTypeMarker simpleTypeMarker, SimpleTypeMarker simpleTypeMarker2) {
        return TypeMarkerOps.createFlexibleType(this, simpleTypeMarker, simpleTypeMarker2);
    }

    @Override
    public final KotlinTypeDelegate D(BasicType type) {
        return TypeMarkerOps.asSimpleType(type);
    }

    @Override
    public final boolean E(KotlinTypeMarker kotlinTypeMarker) {
        kotlinTypeMarker.getClass();
        // Decided by class alone: true only for instances of NotNullTypeParameter.
        return kotlinTypeMarker instanceof NotNullTypeParameter;
    }

    @Override
    public final boolean G(RigidTypeMarker rigidTypeMarker) {
        // Same test as q0, applied to the constructor of the given type.
        return TypeMarkerOps.isClassConstructor(TypeMarkerOps.typeConstructor(rigidTypeMarker));
    }

    @Override
    public final boolean H(TypeArgumentMarker typeArgumentMarker) {
        return TypeMarkerOps.isStarProjection(typeArgumentMarker);
    }

    @Override
    public final FlexibleBounds I(KotlinTypeMarker kotlinTypeMarker) {
        return TypeMarkerOps.asFlexibleType(kotlinTypeMarker);
    }

    @Override
    public final VarianceKind J(TypeParameterMarker typeParameterMarker) {
        return TypeMarkerOps.getParameterVariance(typeParameterMarker);
    }

    @Override
    public final CapturedTypeMarker L(KotlinTypeDelegate ukDelegate) {
        return TypeMarkerOps.asCapturedType(this, ukDelegate);
    }

    @Override
    public final TypeConstructor M(RigidTypeMarker simpleTypeMarker) {
        return TypeMarkerOps.typeConstructor(simpleTypeMarker);
    }

    @Override
    public final CapturedConstructor N(CapturedTypeMarker capturedTypeMarker) {
        return TypeMarkerOps.capturedConstructor(capturedTypeMarker);
    }

    @Override
    public final RefinedType O(KotlinTypeMarker kotlinTypeMarker) {
        return TypeMarkerOps.toRefinedType(kotlinTypeMarker);
    }

    @Override
    public final int P(TypeArgumentListMarker typeArgumentListMarker) {
        typeArgumentListMarker.getClass();
        // A rigid type reports its own argument count, while an ArgumentList reports its size.
        if (typeArgumentListMarker instanceof RigidTypeMarker) {
            return TypeMarkerOps.argumentsCount((KotlinTypeMarker)typeArgumentListMarker);
        }
        if (typeArgumentListMarker instanceof ArgumentList) {
            return ((ArgumentList)typeArgumentListMarker).size();
        }
        // Other list shapes are reported with their text and class description, and if the report
        // returns, the count is 0 so callers see no arguments.
        unnamed.Logger2.report(new StringBuilder("unknown type argument list type: ").append(typeArgumentListMarker), PrimitiveTypes.INSTANCE.describe(typeArgumentListMarker.getClass()));
        return 0;
    }

    @Override
    public final TypeProjection Q(CapturedTypeConstructorMarker capturedTypeConstructorMarker) {
        return TypeMarkerOps.projection(capturedTypeConstructorMarker);
    }

    @Override
    public final void S(RigidTypeMarker simpleTypeMarker, TypeConstructorMarker typeConstructorMarker) {
    }

    @Override
    public final KotlinTypeDelegate V(KotlinTypeMarker kotlinTypeMarker) {
        kotlinTypeMarker.getClass();
        // For a flexible type with bounds L..U this returns U; a null bound or a non-flexible
        // input falls through to the simple form.
        FlexibleBounds flexibleType = TypeMarkerOps.asFlexibleType(kotlinTypeMarker);
        if (flexibleType != null) {
            KotlinTypeDelegate bound = TypeMarkerOps.upperBound(flexibleType);
            if (bound != null) {
                return bound;
            }
        }
        KotlinTypeDelegate simpleType = TypeMarkerOps.asSimpleType(kotlinTypeMarker);
        // A type with neither a usable upper bound nor a simple form throws NullPointerException
        // here.
        simpleType.getClass();
        return simpleType;
    }

    @Override
    public final RefinedType W(CapturedTypeMarker capturedTypeMarker) {
        return TypeMarkerOps.lowerType(capturedTypeMarker);
    }

    @Override
    public final boolean X(TypeConstructorMarker typeConstructorMarker) {
        return TypeMarkerOps.isIntegerLiteralConstructor(typeConstructorMarker);
    }

    @Override
    public final KotlinTypeDelegate Y(RigidTypeMarker rigidTypeMarker) {
        // Returns the nullable form; Z below makes the same call with false for the non-null form.
        return TypeMarkerOps.withNullability(rigidTypeMarker, true);
    }

    @Override
    public final KotlinTypeDelegate Z(RigidTypeMarker rigidTypeMarker) {
        return TypeMarkerOps.withNullability(rigidTypeMarker, false);
    }

    @Override
    public final int a(TypeConstructorMarker typeConstructorMarker) {
        return TypeMarkerOps.parametersCount(typeConstructorMarker);
    }

    @Override
    public final boolean a0(TypeConstructorMarker typeConstructorMarker) {
        return TypeMarkerOps.isDenotable(typeConstructorMarker);
    }

    @Override
    public final int b(KotlinTypeMarker kotlinTypeMarker) {
        return TypeMarkerOps.argumentsCount(kotlinTypeMarker);
    }

    @Override
    public final RefinedType b0(ArrayList arrayList) {
        // The size selects the case: 0 fails, 1 returns the only element, and 2 or more are
        // intersected; hasIt is later reused as a per-element flag.
        int hasIt = arrayList.size();
        if (hasIt != 0) {
            if (hasIt != 1) {
                // The first pass collects every element as a simple type into list and records
                // whether any is an error type and whether any was flexible.
                ArrayList list = new ArrayList(CollectionSizes.sizeOrDefault(arrayList, 10));
                Iterator iterator = arrayList.iterator();
                boolean isThereAny = false;
                boolean hasIt2 = false;
                while (iterator.hasNext()) {
                    boolean hasIt3;
                    RefinedType type = (RefinedType)iterator.next();
                    // Error status accumulates across elements, so one error type anywhere makes
                    // the whole result an error type.
                    hasIt3 = isThereAny || ParcelWriter.isError(type);
                    if (type instanceof KotlinTypeDelegate) {
                        hasIt = 1;
                    } else if (type instanceof FlexibleBounds) {
                        // A flexible element is replaced by its delegate for the first
                        // intersection, and its presence forces the flexible result built below.
                        type = ((FlexibleBounds)type).delegate;
                        hasIt2 = true;
                        hasIt = 1;
                    } else {
                        // An element that is neither simple nor flexible ends the method through
                        // Errors.unreachable with null.
                        hasIt = 0;
                        hasIt3 = isThereAny;
                    }
                    if (hasIt == 0) {
                        Errors.unreachable();
                        return null;
                    }
                    isThereAny = hasIt3;
                    list.add((KotlinTypeDelegate)type);
                }
                // Error types win over everything else: the result is an intersection-of-errors
                // type whose message is the input list's text.
                if (isThereAny) {
                    return PropertyDefaults.errorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, new String[]{arrayList.toString()});
                }
                TypeIntersector intersector = TypeIntersector.INSTANCE;
                // With only simple elements, e.g. [A, B], the result is the plain intersection of
                // A and B.
                if (!hasIt2) {
                    return intersector.intersect(list);
                }
                // When an element was flexible, a second pass takes the upper bound of every
                // original element, simple ones included.
                ArrayList list2 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList, 10));
                Iterator iterator2 = arrayList.iterator();
                while (iterator2.hasNext()) {
                    list2.add(TypeBounds.upperBoundOf((RefinedType)iterator2.next()));
                }
                // E.g. [A, F] with F flexible gives a flexible type whose lower side intersects A
                // and F's delegate, and whose upper side intersects the upper bounds of A and F.
                return FlexibleTypes.create(intersector.intersect(list), intersector.intersect(list2));
            }
            // A single type is returned as is, with no error or flexibility handling.
            return (RefinedType)CollectionUtils.single(arrayList);
        }
        // An empty list is rejected; null is returned only if fail returns.
        Errors.fail("Expected some types");
        return null;
    }

    @Override
    public final boolean c(CapturedTypeMarker capturedTypeMarker) {
        return TypeMarkerOps.isProjectionNotNull(capturedTypeMarker);
    }

    @Override
    public final KotlinTypeDelegate c0(FlexibleTypeMarker flexibleTypeMarker) {
        // Identical to h0: both return the flexible type's upper bound.
        return TypeMarkerOps.upperBound(flexibleTypeMarker);
    }

    @Override
    public final CapturedTypeMarker d(RigidTypeMarker rigidTypeMarker) {
        rigidTypeMarker.getClass();
        // A definitely-not-null wrapper is removed first, so the captured-type check looks at the
        // wrapped simple type.
        return TypeMarkerOps.asCapturedType(this, lowerToSimpleType(rigidTypeMarker));
    }

    @Override
    public final KotlinTypeDelegate d0(RigidTypeMarker rigidTypeMarker) {
        return TypeMarkerOps.originalType(rigidTypeMarker);
    }

    @Override
    public final KotlinTypeMarker e(KotlinTypeMarker kotlinTypeMarker) {
        return TypeMarkerOps.prepareType(this, kotlinTypeMarker);
    }

    @Override
    public final TypeArgumentValue e0(KotlinTypeMarker kotlinTypeMarker) {
        return TypeMarkerOps.asTypeArgument(kotlinTypeMarker);
    }

    /**
     * Each call builds a new state around this context; the two true flags, the shared preparator
     * and the default refiner are the same on every call.
     */
    public final TypeCheckContext createTypeCheckerState() {
        SharedCallbacks preparator = SharedCallbacks.typePreparator;
        return new TypeCheckContext(true, true, this, preparator, DefaultRefiner.INSTANCE);
    }

    @Override
    public final CaptureKind f0(CapturedTypeMarker capturedTypeMarker) {
        return TypeMarkerOps.captureStatus(capturedTypeMarker);
    }

    @Override
    public final boolean g(KotlinTypeMarker typeOrRefinedType3) {
        typeOrRefinedType3.getClass();
        // True when the lower (k0) and upper (V) forms have different constructors; for a
        // non-flexible type both forms are the same simple type, so the result is false.
        return !Equality.areEqual(TypeMarkerOps.typeConstructor(k0(typeOrRefinedType3)), TypeMarkerOps.typeConstructor(V(typeOrRefinedType3)));
    }

    @Override
    public final void g0(RigidTypeMarker rigidTypeMarker) {
        TypeMarkerOps.visitType(rigidTypeMarker);
    }

    @Override
    public final boolean h(RigidTypeMarker rigidTypeMarker) {
        rigidTypeMarker.getClass();
        // Checks for a definitely-not-null wrapper directly on the rigid type; y does the same
        // only after converting to a simple type.
        return TypeMarkerOps.asDefinitelyNotNull(rigidTypeMarker) != null;
    }

    @Override
    public final KotlinTypeDelegate h0(FlexibleTypeMarker flexibleTypeMarker) {
        return TypeMarkerOps.upperBound(flexibleTypeMarker);
    }

    @Override
    public final KotlinTypeDelegate i(KotlinTypeMarker kotlinTypeMarker) {
        return TypeMarkerOps.asSimpleType(kotlinTypeMarker);
    }

    @Override
    public final TypeArgumentMarker i0(KotlinTypeMarker kotlinTypeMarker, int i) {
        return TypeMarkerOps.getArgument(kotlinTypeMarker, i);
    }

    @Override
    public final boolean j(TypeParameterMarker typeParameterMarker, TypeConstructorMarker typeConstructorMarker) {
        return TypeMarkerOps.dependsOnConstructor(typeParameterMarker, typeConstructorMarker);
    }

    @Override
    public final boolean k(TypeConstructorMarker typeConstructorMarker) {
        return TypeMarkerOps.isNothingConstructor(typeConstructorMarker);
    }

    @Override
    public final KotlinTypeDelegate k0(KotlinTypeMarker kotlinTypeMarker) {
        kotlinTypeMarker.getClass();
        // Mirror of V using the lower bound: a flexible type L..U yields L, otherwise the simple
        // form is used.
        FlexibleBounds flexibleType = TypeMarkerOps.asFlexibleType(kotlinTypeMarker);
        if (flexibleType != null) {
            KotlinTypeDelegate bound = TypeMarkerOps.lowerBound(flexibleType);
            if (bound != null) {
                return bound;
            }
        }
        KotlinTypeDelegate simpleType = TypeMarkerOps.asSimpleType(kotlinTypeMarker);
        // As in V, a type with neither a lower bound nor a simple form throws NullPointerException
        // here.
        simpleType.getClass();
        return simpleType;
    }

    @Override
    public final boolean l(RefinedType refinedType3) {
        refinedType3.getClass();
        // True when exactly one side is marked nullable, e.g. a flexible type with a non-null
        // lower and a nullable upper bound; a non-flexible type compares its simple form with
        // itself and gives false.
        return TypeMarkerOps.isMarkedNullable(k0(refinedType3)) != TypeMarkerOps.isMarkedNullable(V(refinedType3));
    }

    @Override
    public final VarianceKind l0(TypeArgumentMarker typeArgumentMarker) {
        return TypeMarkerOps.getArgumentVariance(typeArgumentMarker);
    }

    @Override
    public final Set m(RigidTypeMarker rigidTypeMarker) {
        return TypeMarkerOps.correspondingSupertypes(this, rigidTypeMarker);
    }

    @Override
    public final void m0(RigidTypeMarker simpleTypeMarker) {
        TypeMarkerOps.visitRigidType(simpleTypeMarker);
    }

    @Override
    public final TypeArgumentMarker n(RigidTypeMarker rigidTypeMarker, int i) {
        rigidTypeMarker.getClass();
        // Bounds-checked variant of i0: with 2 arguments, indices 0 and 1 delegate, while -1 or 2
        // return null.
        if (i >= 0 && i < TypeMarkerOps.argumentsCount(rigidTypeMarker)) {
            return TypeMarkerOps.getArgument(rigidTypeMarker, i);
        }
        return null;
    }

    @Override
    public final boolean n0(TypeConstructorMarker typeConstructorMarker) {
        return TypeMarkerOps.isFinalClassConstructor(typeConstructorMarker);
    }

    @Override
    public final boolean o(CapturedTypeMarker capturedTypeMarker) {
        // Decided by class alone: only CapturedTypeImpl instances count.
        return capturedTypeMarker instanceof CapturedTypeImpl;
    }

    @Override
    public final TypeParameterDescriptor o0(TypeVariableTypeConstructorMarker typeVariableTypeConstructorMarker) {
        return TypeMarkerOps.typeParameterOf(typeVariableTypeConstructorMarker);
    }

    @Override
    public final KotlinTypeDelegate p(FlexibleTypeMarker flexibleTypeMarker) {
        // Identical to y0: both return the flexible type's lower bound.
        return TypeMarkerOps.lowerBound(flexibleTypeMarker);
    }

    @Override
    public final boolean p0(KotlinTypeMarker kotlinTypeMarker) {
        return TypeMarkerOps.isMarkedNullable(kotlinTypeMarker);
    }

    @Override
    public final void q(KotlinTypeMarker kotlinTypeMarker) {
        kotlinTypeMarker.getClass();
        TypeMarkerOps.asFlexibleType(kotlinTypeMarker);
    }

    @Override
    public final boolean q0(TypeConstructorMarker typeConstructorMarker) {
        return TypeMarkerOps.isClassConstructor(typeConstructorMarker);
    }

    @Override
    public final TypeArgumentListMarker r(RigidTypeMarker rigidTypeMarker) {
        return TypeMarkerOps.asArgumentList(rigidTypeMarker);
    }

    @Override
    public final boolean r0(TypeConstructorMarker typeConstructorMarker) {
        return TypeMarkerOps.isIntersectionConstructor(typeConstructorMarker);
    }

    @Override
    public final Collection s(TypeConstructorMarker typeConstructorMarker) {
        return TypeMarkerOps.supertypes(typeConstructorMarker);
    }

    @Override
    public final boolean s0(RigidTypeMarker rigidTypeMarker, RigidTypeMarker rigidTypeMarker2) {
        return TypeMarkerOps.identicalArguments(rigidTypeMarker, rigidTypeMarker2);
    }

    @Override
    public final TypeArgumentMarker t(TypeArgumentListMarker typeArgumentListMarker, int i) {
        typeArgumentListMarker.getClass();
        // A simple type delegates to getArgument with the index; an ArgumentList is indexed
        // directly.
        if (typeArgumentListMarker instanceof SimpleTypeMarker) {
            return TypeMarkerOps.getArgument((KotlinTypeMarker)typeArgumentListMarker, i);
        }
        if (typeArgumentListMarker instanceof ArgumentList) {
            Object get = ((ArgumentList)typeArgumentListMarker).get(i);
            // A null entry in the ArgumentList throws NullPointerException here.
            get.getClass();
            return (TypeArgumentMarker)get;
        }
        // Other list shapes are reported as in P; the method returns null if the report returns.
        unnamed.Logger2.report(new StringBuilder("unknown type argument list type: ").append(typeArgumentListMarker), PrimitiveTypes.INSTANCE.describe(typeArgumentListMarker.getClass()));
        return null;
    }

    @Override
    public final RefinedType t0(TypeArgumentMarker typeArgumentMarker) {
        return TypeMarkerOps.getType(this, typeArgumentMarker);
    }

    @Override
    public final TypeConstructor u(KotlinTypeMarker kotlinTypeMarker) {
        kotlinTypeMarker.getClass();
        KotlinTypeDelegate simpleType = TypeMarkerOps.asSimpleType(kotlinTypeMarker);
        // A simple form is preferred; otherwise k0's lower bound supplies the constructor, so a
        // flexible type reports the constructor of its lower bound.
        return TypeMarkerOps.typeConstructor(simpleType == null ? k0(kotlinTypeMarker) : simpleType);
    }

    @Override
    public final boolean u0(RigidTypeMarker rigidTypeMarker) {
        rigidTypeMarker.getClass();
        KotlinTypeDelegate simpleType = TypeMarkerOps.asSimpleType(rigidTypeMarker);
        // Non-simple inputs give false at once; simple ones are unwrapped from any
        // definitely-not-null wrapper before the captured-type check.
        return (simpleType != null ? TypeMarkerOps.asCapturedType(this, lowerToSimpleType(simpleType)) : null) != null;
    }

    public final SimpleTypeMarker lowerToSimpleType(RigidTypeMarker simpleTypeMarker) {
        simpleTypeMarker.getClass();
        // A definitely-not-null wrapper with a non-null delegate yields that delegate, e.g. the
        // inner T of a T & Any type.
        DefinitelyNotNullWrapper nnull = TypeMarkerOps.asDefinitelyNotNull(simpleTypeMarker);
        if (nnull != null) {
            KotlinTypeDelegate simpleType = nnull.delegate;
            if (simpleType != null)
                return simpleType;
        }
        // Anything else is cast as is, so a rigid type that is not a SimpleTypeMarker throws
        // ClassCastException.
        return (SimpleTypeMarker)simpleTypeMarker;
    }

    @Override
    public final boolean v0(RigidTypeMarker rigidTypeMarker) {
        rigidTypeMarker.getClass();
        // Same test as X, applied to the constructor of the given type.
        return TypeMarkerOps.isIntegerLiteralConstructor(TypeMarkerOps.typeConstructor(rigidTypeMarker));
    }

    @Override
    public final boolean w(TypeConstructorMarker typeConstructorMarker) {
        return TypeMarkerOps.isTypeParameterConstructor(typeConstructorMarker);
    }

    @Override
    public final SupertypePolicy x(RigidTypeMarker rigidTypeMarker) {
        return TypeMarkerOps.substitutionPolicy(this, rigidTypeMarker);
    }

    @Override
    public final boolean x0(TypeConstructorMarker typeConstructorMarker, TypeConstructorMarker typeConstructorMarker2) {
        typeConstructorMarker.getClass();
        typeConstructorMarker2.getClass();
        // Both arguments must be TypeConstructor instances; otherwise Errors.require is called and
        // false is returned if it returns.
        if (typeConstructorMarker instanceof TypeConstructor) {
            if (typeConstructorMarker2 instanceof TypeConstructor) {
                // Tests run in order and the first success returns true: same constructor, then
                // the injected checker, then the substitution map.
                if (!TypeMarkerOps.sameConstructor(typeConstructorMarker, typeConstructorMarker2)) {
                    TypeConstructor constructor = (TypeConstructor)typeConstructorMarker;
                    TypeConstructor constructor2 = (TypeConstructor)typeConstructorMarker2;
                    if (!equalityChecker.a(constructor, constructor2)) {
                        Map map = substitutionMap;
                        // Without a map, constructors that failed both earlier tests are unequal.
                        if (map != null) {
                            TypeConstructor value = (TypeConstructor)map.get(constructor);
                            TypeConstructor value1 = (TypeConstructor)map.get(constructor2);
                            // The map is looked up in both directions: with map {A to B}, x0(A, B)
                            // matches because A maps to B, and x0(B, A) matches because the lookup
                            // on A returns B.
                            if (value == null || !value.equals(constructor2)) {
                                if (value1 == null || !value1.equals(constructor)) {
                                    return false;
                                }
                            }
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
                return true;
            } else {
                Errors.require("Failed requirement.");
                return false;
            }
        } else {
            Errors.require("Failed requirement.");
            return false;
        }
    }

    @Override
    public final boolean y(KotlinTypeMarker kotlinTypeMarker) {
        kotlinTypeMarker.getClass();
        KotlinTypeDelegate simpleType = TypeMarkerOps.asSimpleType(kotlinTypeMarker);
        // Only simple types are checked for a definitely-not-null wrapper; any other type gives
        // false.
        if (simpleType != null) {
            return TypeMarkerOps.asDefinitelyNotNull(simpleType) != null;
        }
        return false;
    }

    @Override
    public final KotlinTypeDelegate y0(FlexibleTypeMarker flexibleTypeMarker) {
        return TypeMarkerOps.lowerBound(flexibleTypeMarker);
    }

    @Override
    public final boolean z(RigidTypeMarker rigidTypeMarker) {
        return TypeMarkerOps.isSingleClassifier(rigidTypeMarker);
    }
}
