/*
 * Packs many unrelated one-argument functions into one Function1 type: each shared constant fixes
 * a kind, and invoke switches on it to run one body against its argument. Kinds 2, 3 and 4 check a
 * function declaration and return null when it passes or an error message when it fails. The other
 * kinds map or test Kotlin descriptors, Java reflection types, builtin types and strings. Nothing
 * changes after construction, so one instance per kind can serve any number of callers.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.RawType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;

public final class DescriptorChecks implements Function1 {
    /**
     * One shared instance per kind from 0 to 29; kind 29 reaches the default branch of invoke.
     */
    public static final DescriptorChecks INSTANCE_0 = new DescriptorChecks(0);
    public static final DescriptorChecks INSTANCE_1 = new DescriptorChecks(1);
    public static final DescriptorChecks INSTANCE_2 = new DescriptorChecks(2);
    public static final DescriptorChecks INSTANCE_3 = new DescriptorChecks(3);
    public static final DescriptorChecks INSTANCE_4 = new DescriptorChecks(4);
    public static final DescriptorChecks INSTANCE_5 = new DescriptorChecks(5);
    public static final DescriptorChecks INSTANCE_6 = new DescriptorChecks(6);
    public static final DescriptorChecks INSTANCE_7 = new DescriptorChecks(7);
    public static final DescriptorChecks INSTANCE_8 = new DescriptorChecks(8);
    public static final DescriptorChecks INSTANCE_9 = new DescriptorChecks(9);
    public static final DescriptorChecks INSTANCE_10 = new DescriptorChecks(10);
    public static final DescriptorChecks INSTANCE_11 = new DescriptorChecks(11);
    public static final DescriptorChecks INSTANCE_12 = new DescriptorChecks(12);
    public static final DescriptorChecks INSTANCE_13 = new DescriptorChecks(13);
    public static final DescriptorChecks INSTANCE_14 = new DescriptorChecks(14);
    public static final DescriptorChecks INSTANCE_15 = new DescriptorChecks(15);
    public static final DescriptorChecks INSTANCE_16 = new DescriptorChecks(16);
    public static final DescriptorChecks INSTANCE_17 = new DescriptorChecks(17);
    public static final DescriptorChecks INSTANCE_18 = new DescriptorChecks(18);
    public static final DescriptorChecks INSTANCE_19 = new DescriptorChecks(19);
    public static final DescriptorChecks INSTANCE_20 = new DescriptorChecks(20);
    public static final DescriptorChecks INSTANCE_21 = new DescriptorChecks(21);
    public static final DescriptorChecks INSTANCE_22 = new DescriptorChecks(22);
    public static final DescriptorChecks INSTANCE_23 = new DescriptorChecks(23);
    public static final DescriptorChecks INSTANCE_24 = new DescriptorChecks(24);
    public static final DescriptorChecks INSTANCE_25 = new DescriptorChecks(25);
    public static final DescriptorChecks INSTANCE_26 = new DescriptorChecks(26);
    public static final DescriptorChecks INSTANCE_27 = new DescriptorChecks(27);
    public static final DescriptorChecks INSTANCE_28 = new DescriptorChecks(28);
    public static final DescriptorChecks INSTANCE_29 = new DescriptorChecks(29);
    /**
     * Fixed in the constructor and read on every call; any value outside 0 to 28 runs the default
     * branch, so kinds above 29 made through the public constructor act like kind 29.
     */
    public final int kind;

    public DescriptorChecks(int index) {
        kind = index;
    }

    @Override
    public final Object invoke(Object o) {
        int index = kind;
        // matched starts false and result starts null; several branches return these untouched to
        // mean no match or a passed check.
        boolean matched = false;
        Object result = null;
        // Each kind selects one of the merged function bodies.
        switch (index) {
            case 0: {
                SupertypeEntry supertype = (SupertypeEntry) o;
                int state = TypeLambdas.version;
                // Returns the classifier only when it is a ClassDescriptor; any other classifier,
                // including null, yields null.
                ClassifierDescriptor descriptor = supertype.typeConstructor().b();
                return descriptor instanceof ClassDescriptor ? (ClassDescriptor) descriptor : result;
            }
            case 1: {
                IdentifierName name = (IdentifierName) o;
                TypeSystemBridge bridge = TypeSystemBridge.INSTANCE_2;
                // getClass() throws NullPointerException for a null name, so only non-null names
                // get TRUE.
                name.getClass();
                return Boolean.TRUE;
            }
            case 2: {
                CallableDescriptor descriptor = (FunctionDescriptor) o;
                List emptyList = OperatorRules.entries;
                descriptor.getClass();
                List list = descriptor.o();
                list.getClass();
                // lastOrNull gives null when o() is empty, which is reported the same way as a
                // default value or a non-null s0() on the last entry; a function with no
                // parameters gets the message, while one whose last parameter has neither gets
                // null.
                ValueParameterDescriptor descriptor1 = (ValueParameterDescriptor) IterableUtils.lastOrNull(list);
                return descriptor1 == null || DescriptorQueries.hasDefaultValue(descriptor1) || descriptor1.s0() != null
                        ? "last parameter should not have a default value or be a vararg" : result;
            }
            case 3: {
                FunctionDescriptor descriptor = (FunctionDescriptor) o;
                List emptyList = OperatorRules.entries;
                descriptor.getClass();
                DeclarationDescriptor descriptor1 = descriptor.i_2();
                descriptor1.getClass();
                // Passes at once, with a null result, when i_2() is the ClassDescriptor of Any.
                if (descriptor1 instanceof ClassDescriptor) {
                    ClassDescriptor descriptor2 = (ClassDescriptor) descriptor1;
                    IdentifierName builtInName = BuiltInsRegistry.moduleName;
                    if (BuiltInsRegistry.isClass(descriptor2, FqNameConstants.ANY)) {
                        return result;
                    }
                }
                Collection collection = descriptor.x();
                collection.getClass();
                Iterable iterable;
                Iterable iterable1 = iterable = (Iterable) collection;
                if (!((Collection) iterable).isEmpty()) {
                    // Otherwise it passes if i_2() of any descriptor in x() is Any; the first such
                    // one ends the search.
                    for (FunctionDescriptor descriptor2 : (Iterable<FunctionDescriptor>) iterable1) {
                        DeclarationDescriptor descriptor3 = descriptor2.i_2();
                        descriptor3.getClass();
                        if (descriptor3 instanceof ClassDescriptor) {
                            ClassDescriptor descriptor4 = (ClassDescriptor) descriptor3;
                            IdentifierName builtInName = BuiltInsRegistry.moduleName;
                            if (BuiltInsRegistry.isClass(descriptor4, FqNameConstants.ANY)) {
                                return result;
                            }
                        }
                    }
                }
                DeclarationDescriptor descriptor2 = descriptor.i_2();
                ClassDescriptor descriptor3;
                if (descriptor2 instanceof ClassDescriptor) {
                    descriptor3 = (ClassDescriptor) descriptor2;
                } else {
                    descriptor3 = null;
                }
                // The last way to pass needs i_2() to be a value class: the function must be named
                // equals, return Boolean or a type accepted by isSpecialType, take exactly one
                // parameter whose resolved type equals the class's resolved A() type, have an
                // empty z0() and a null t0().
                if (descriptor3 != null) {
                    if (!InlineClassUtils.isValueClass(descriptor3)) {
                        descriptor3 = null;
                    }
                    if (descriptor3 != null) {
                        // Each lookup here can come back null, and any null drops through to the
                        // failure message instead of throwing.
                        ConcreteType defaultType = descriptor3.A();
                        if (defaultType != null) {
                            ResolvedType resolved = TypeHelpers.toResolved(defaultType);
                            if (resolved != null) {
                                SupertypeEntry kotlinType = descriptor.D();
                                if (kotlinType != null && Checks.areEqual(descriptor.getName(), OperatorNames.EQUALS)) {
                                    IdentifierName builtInName = BuiltInsRegistry.moduleName;
                                    if ((BuiltInsRegistry.isType(kotlinType, FqNameConstants.BOOLEAN) || BuiltInsRegistry.isSpecialType(kotlinType)) && descriptor.o().size() == 1) {
                                        SupertypeEntry type = ((ValueParameterDescriptor) descriptor.o().get(0)).getType();
                                        type.getClass();
                                        if (Checks.areEqual(TypeHelpers.toResolved(type), resolved) && descriptor.z0().isEmpty()
                                                && descriptor.t0() == null) {
                                            return result;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failure path builds this message; for a value class it appends the
                // alternative equals signature with the class type rendered by
                // TypeRenderer.standard, ending for example in equals(other: Foo): Boolean when
                // that type renders as Foo.
                StringBuilder builder = new StringBuilder("must override ''equals()'' in Any");
                DeclarationDescriptor descriptor4 = descriptor.i_2();
                descriptor4.getClass();
                if (InlineClassUtils.isValueClass(descriptor4)) {
                    TypeRenderer renderer = TypeRenderer.standard;
                    DeclarationDescriptor descriptor5 = descriptor.i_2();
                    descriptor5.getClass();
                    ConcreteType defaultType = ((ClassDescriptor) descriptor5).A();
                    defaultType.getClass();
                    builder.append(" or define ''equals(other: " + renderer.renderType(TypeHelpers.toResolved(defaultType)) + "): Boolean''");
                }
                result = builder.toString();
                return result;
            }
            case 4: {
                CallableDescriptor descriptor = (FunctionDescriptor) o;
                List emptyList = OperatorRules.entries;
                descriptor.getClass();
                // The receiver parameter comes from m0(), falling back to t0(); when both are null
                // the check fails straight away with the message at the end.
                ReceiverParameterDescriptor descriptor1 = descriptor.m0();
                if (descriptor1 == null) {
                    descriptor1 = descriptor.t0();
                }
                if (descriptor1 != null) {
                    SupertypeEntry kotlinType = descriptor.D();
                    boolean isSubtype;
                    if (kotlinType != null) {
                        SupertypeEntry type = descriptor1.getType();
                        type.getClass();
                        // A null D() counts as no match, so the result then rests on the
                        // type-alias path below.
                        isSubtype = KotlinTypeChecker.a.d(kotlinType, type);
                    } else {
                        isSubtype = false;
                    }
                    if (isSubtype) {
                        return result;
                    }
                    ReceiverValue value = descriptor1.getValue();
                    value.getClass();
                    // Second chance: if the receiver's class passes R(), has a class id, and that
                    // id resolves in its module to a type alias, D() is tested against the alias's
                    // c0() type with the same checker call.
                    if (value instanceof ClassReceiverValue) {
                        ClassDescriptor descriptor2 = ((ClassReceiverValue) value).classDescriptor;
                        if (descriptor2.R()) {
                            ClassIdentifier classId = DescriptorQueries.classIdOf(descriptor2);
                            if (classId != null) {
                                ModuleDescriptor descriptor3 = ModuleLookup.moduleOf(descriptor2);
                                descriptor3.getClass();
                                ClassifierDescriptor descriptor4 = ClassifierLookup.findClassifier(descriptor3, classId);
                                TypeAliasDescriptor descriptor5;
                                if (descriptor4 instanceof TypeAliasDescriptor) {
                                    descriptor5 = (TypeAliasDescriptor) descriptor4;
                                } else {
                                    descriptor5 = null;
                                }
                                if (descriptor5 != null) {
                                    SupertypeEntry kotlinType2 = descriptor.D();
                                    if (kotlinType2 != null) {
                                        ConcreteType expandedType = descriptor5.c0();
                                        matched = KotlinTypeChecker.a.d(kotlinType2, expandedType);
                                    }
                                }
                            }
                        }
                    }
                    // matched stays false unless the alias test above succeeds, so any missed step
                    // leads to the failure message.
                    if (matched) {
                        return result;
                    }
                }
                return "receiver must be a supertype of the return type";
            }
            case 5: {
                PackageFragmentDescriptor descriptor = (PackageFragmentDescriptor) o;
                descriptor.getClass();
                return descriptor.e();
            }
            case 6: {
                String s = (String) o;
                s.getClass();
                // For example "List" becomes "(raw) List".
                return "(raw) ".concat(s);
            }
            case 7: {
                ParameterizedType type = (ParameterizedType) o;
                List unusedList = ReflectTypes.knownTypes;
                type.getClass();
                Type ownerType = type.getOwnerType();
                // Top-level classes have a null owner type and a plain Class owner is not a
                // ParameterizedType, so both give null; for Outer<String>.Inner<Integer> the
                // result is Outer<String>.
                return ownerType instanceof ParameterizedType ? (ParameterizedType) ownerType : result;
            }
            case 8: {
                ParameterizedType type = (ParameterizedType) o;
                List unusedList = ReflectTypes.knownTypes;
                type.getClass();
                Type[] actualTypeArguments = type.getActualTypeArguments();
                actualTypeArguments.getClass();
                // For Map<String, Integer> the list holds String and Integer, in declaration
                // order.
                return ArrayHelpers.asList(actualTypeArguments);
            }
            case 9:
                // Anonymous classes have an empty simple name, so they give true; named classes
                // give false.
                return ((Class) o).getSimpleName().length() == 0 ? true : matched;
            case 10: {
                String simpleName = ((Class) o).getSimpleName();
                // A simple name that IdentifierName.isValid rejects is dropped, so the result is
                // null instead of an identifier.
                if (!IdentifierName.isValid(simpleName)) {
                    simpleName = null;
                }
                return simpleName != null ? IdentifierName.fromString(simpleName) : result;
            }
            case 11: {
                ValueDescriptor descriptor = (ValueParameterDescriptor) o;
                TypeRenderer typeMapper = ParameterRendering.renderer;
                SupertypeEntry type = descriptor.getType();
                type.getClass();
                // Kinds 11 and 12 run the same body: the parameter's type rendered as text.
                return ParameterRendering.renderer.renderType(type);
            }
            case 12: {
                ValueDescriptor descriptor = (ValueParameterDescriptor) o;
                TypeRenderer typeMapper = ParameterRendering.renderer;
                SupertypeEntry type = descriptor.getType();
                type.getClass();
                return ParameterRendering.renderer.renderType(type);
            }
            case 13: {
                BuiltInsRegistry builtIns = (BuiltInsRegistry) o;
                BooleanTypeProvider provider = BooleanTypeProvider.instance;
                builtIns.getClass();
                ConcreteType simpleType = builtIns.primitiveType(PrimitiveKind.BOOLEAN);
                if (simpleType == null) {
                    // A missing Boolean primitive type is reported with a code and the branch
                    // always ends in an exception, so callers never receive null.
                    BuiltInsRegistry.reportNull(64);
                    throw null;
                }
                return simpleType;
            }
            case 14: {
                BuiltInsRegistry builtIns = (BuiltInsRegistry) o;
                IntTypeProvider provider = IntTypeProvider.instance;
                builtIns.getClass();
                ConcreteType simpleType = builtIns.primitiveType(PrimitiveKind.INT);
                // Same contract as kind 13, for the Int primitive type with its own report code.
                if (simpleType == null) {
                    BuiltInsRegistry.reportNull(59);
                    throw null;
                }
                return simpleType;
            }
            case 15: {
                BuiltInsRegistry builtIns = (BuiltInsRegistry) o;
                DefaultTypeProvider provider = DefaultTypeProvider.instance;
                builtIns.getClass();
                ConcreteType simpleType = builtIns.baseType();
                // baseType() must not return null; a null value throws NullPointerException here.
                simpleType.getClass();
                return simpleType;
            }
            case 16: {
                Class c = (Class) o;
                c.getClass();
                // Delegates to ReflectTypes.descriptorOf after rejecting a null class.
                return ReflectTypes.descriptorOf(c);
            }
            case 17: {
                String s = (String) o;
                s.getClass();
                // Strings longer than one character become class descriptors, "java/lang/String"
                // turning into "Ljava/lang/String;"; one-character strings such as "I" pass
                // through unchanged.
                return s.length() > 1 ? "L" + s + ";" : s;
            }
            case 18: {
                CallableDescriptor descriptor = (CallableMemberDescriptor) o;
                descriptor.getClass();
                ValueDescriptor descriptor1 = descriptor.t0();
                // Requires t0() to be non-null; otherwise this throws NullPointerException instead
                // of returning null.
                descriptor1.getClass();
                SupertypeEntry type = descriptor1.getType();
                type.getClass();
                return type;
            }
            case 19: {
                CallableDescriptor descriptor = (CallableMemberDescriptor) o;
                descriptor.getClass();
                SupertypeEntry kotlinType = descriptor.D();
                // D() must be non-null, checked the same way.
                kotlinType.getClass();
                return kotlinType;
            }
            case 20: {
                ResolvedType resolved = (ResolvedType) o;
                resolved.getClass();
                // True only for RawType instances; a null argument throws before the test.
                return resolved instanceof RawType;
            }
            case 21: {
                ClassifierDescriptor descriptor = ((ResolvedType) o).typeConstructor().b();
                Boolean b;
                if (descriptor == null) {
                    b = Boolean.FALSE;
                } else {
                    IdentifierName name = descriptor.getName();
                    QualifiedName target = WellKnownTypes.special;
                    // The short-name comparison runs first, so fqNameOf is only computed for
                    // classifiers whose name already matches; a null classifier gives false.
                    b = Checks.areEqual(name, target.parts.shortName()) && Checks.areEqual(DescriptorQueries.fqNameOf(descriptor), target) ? true : matched;
                }
                return b;
            }
            case 22: {
                CallableMemberDescriptor descriptor = (CallableMemberDescriptor) o;
                descriptor.getClass();
                // The descriptor is unwrapped by DescriptorQueries before PropertyChecks.test sees
                // it.
                return PropertyChecks.test(DescriptorQueries.unwrapped(descriptor));
            }
            case 23: {
                CallableMemberDescriptor descriptor = (CallableMemberDescriptor) o;
                descriptor.getClass();
                int state = BuiltinOverrides.state;
                // The cast throws ClassCastException for any member that is not a
                // SimpleFunctionDescriptor.
                SimpleFunctionDescriptor descriptor1 = (SimpleFunctionDescriptor) descriptor;
                // True only for builtin functions for which findOverridden, searching with
                // DescriptorLambda of kind 5, returns a descriptor.
                return BuiltInsRegistry.isBuiltIn(descriptor1) && DescriptorQueries.findOverridden(descriptor1, new DescriptorLambda(5, descriptor1)) != null ? true : matched;
            }
            case 24: {
                CallableMemberDescriptor descriptor = (CallableMemberDescriptor) o;
                descriptor.getClass();
                if (BuiltInsRegistry.isBuiltIn(descriptor)) {
                    int state = SpecialBuiltins.state;
                    if (GenericSignatureTable.names.contains(descriptor.getName())) {
                        CallableMemberDescriptor descriptor1 = DescriptorQueries.findOverridden(descriptor, DescriptorPredicates.filter);
                        if (descriptor1 != null) {
                            String s = JvmSignatures.signatureOf(descriptor1);
                            if (s != null) {
                                // The ParameterKind chosen here is never returned; since every
                                // branch assigns one, the result is true exactly when a builtin
                                // member with a listed name has an overridden descriptor with a
                                // non-null signature.
                                if (GenericSignatureTable.collectionSignatures.contains(s)) {
                                    result = ParameterKind.ONE_COLLECTION_PARAMETER;
                                } else if ((ValueKind) kotlin.collections.a.K(GenericSignatureTable.signatureKinds, s) == ValueKind.NULL) {
                                    result = ParameterKind.OBJECT_PARAMETER_GENERIC;
                                } else {
                                    result = ParameterKind.OBJECT_PARAMETER_NON_GENERIC;
                                }
                            }
                        }
                    }
                    if (result != null) {
                        matched = true;
                    }
                }
                return matched;
            }
            case 25: {
                SimpleFunctionDescriptor descriptor = (SimpleFunctionDescriptor) o;
                descriptor.getClass();
                // Kinds 25 to 27 return their argument unchanged after a null check, each cast to
                // a different descriptor type.
                return descriptor;
            }
            case 26: {
                PropertyDescriptor descriptor = (PropertyDescriptor) o;
                descriptor.getClass();
                return descriptor;
            }
            case 27: {
                CallableDescriptor descriptor = (CallableDescriptor) o;
                descriptor.getClass();
                return descriptor;
            }
            case 28: {
                DeclarationDescriptor descriptor = (DeclarationDescriptor) o;
                descriptor.getClass();
                // True for any CallableDescriptor; any other declaration gives false.
                return descriptor instanceof CallableDescriptor;
            }
            default: {
                DeclarationDescriptor descriptor = (DeclarationDescriptor) o;
                descriptor.getClass();
                // Reached by kind 29 and any kind outside 0 to 28: every declaration except a
                // ConstructorDescriptor gives true.
                return !(descriptor instanceof ConstructorDescriptor);
            }
        }
    }
}
