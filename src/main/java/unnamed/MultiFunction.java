/*
 * Each shared static instance below carries a fixed caseIndex, and invoke switches on it, so
 * callers pick the behaviour by choosing an instance. Most bodies cast the argument to the
 * expected reflection or descriptor type and call getClass() on it, so a null argument fails with
 * NullPointerException. They then format it, test it, wrap it or pass it to a helper. Some return
 * a constant, and cases 12 and 18 never dereference the argument at all.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaModifierListOwner;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;

/**
 * Several unrelated single-argument functions sharing one class; caseIndex picks the body.
 */
public final class MultiFunction implements Function1 {
    
    /**
     * Each instance's constructor argument equals its position in this list, from 0 to 29.
     */
    public static final MultiFunction entryToString = new MultiFunction(0);
    public static final MultiFunction memberVisible = new MultiFunction(1);
    public static final MultiFunction functionVisible = new MultiFunction(2);
    public static final MultiFunction javaClassWrapper = new MultiFunction(3);
    public static final MultiFunction javaClassAdapter = new MultiFunction(4);
    public static final MultiFunction capturedTypeCheck = new MultiFunction(5);
    public static final MultiFunction nullFunctionOne = new MultiFunction(6);
    public static final MultiFunction nullFunctionTwo = new MultiFunction(7);
    public static final MultiFunction nullFunctionThree = new MultiFunction(8);
    public static final MultiFunction descriptorMapper = new MultiFunction(9);
    public static final MultiFunction annotationsWrapper = new MultiFunction(10);
    public static final MultiFunction identityCast = new MultiFunction(11);
    public static final MultiFunction emptyStringOf = new MultiFunction(12);
    public static final MultiFunction identityCast2 = new MultiFunction(13);
    public static final MultiFunction varargsMarker = new MultiFunction(14);
    public static final MultiFunction declarationName = new MultiFunction(15);
    public static final MultiFunction parameterType = new MultiFunction(16);
    public static final MultiFunction zeroOf = new MultiFunction(17);
    public static final MultiFunction trueConstant = new MultiFunction(18);
    public static final MultiFunction typeToString = new MultiFunction(19);
    public static final MultiFunction typeToStringAlt = new MultiFunction(20);
    public static final MultiFunction unmappedTarget = new MultiFunction(21);
    public static final MultiFunction builtInsFragment = new MultiFunction(22);
    public static final MultiFunction returnClass = new MultiFunction(23);
    public static final MultiFunction classOfClass = new MultiFunction(24);
    public static final MultiFunction propertyDescription = new MultiFunction(25);
    public static final MultiFunction functionDescription = new MultiFunction(26);
    public static final MultiFunction keyValuePair = new MultiFunction(27);
    public static final MultiFunction notInherited = new MultiFunction(28);
    public static final MultiFunction identityDescriptor = new MultiFunction(29);

    /**
     * Values 0 to 28 select their own case; 29, like any other value, falls to the default branch.
     */
    public final int caseIndex;

    public MultiFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (caseIndex) {
            // Formats a map entry as key=value, using Arrays.toString for primitive and object
            // arrays so their contents print instead of an identity string. For example, key ids
            // with int[]{1, 2} gives ids=[1, 2].
            case 0: {
                Map.Entry entry = (Map.Entry) p0;
                // The getClass() call serves only as a null check on the entry.
                entry.getClass();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                String valueStr;
                if (value instanceof boolean[]) {
                    valueStr = Arrays.toString((boolean[]) value);
                    valueStr.getClass();
                } else if (value instanceof char[]) {
                    valueStr = Arrays.toString((char[]) value);
                    valueStr.getClass();
                } else if (value instanceof byte[]) {
                    valueStr = Arrays.toString((byte[]) value);
                    valueStr.getClass();
                } else if (value instanceof short[]) {
                    valueStr = Arrays.toString((short[]) value);
                    valueStr.getClass();
                } else if (value instanceof int[]) {
                    valueStr = Arrays.toString((int[]) value);
                    valueStr.getClass();
                } else if (value instanceof float[]) {
                    valueStr = Arrays.toString((float[]) value);
                    valueStr.getClass();
                } else if (value instanceof long[]) {
                    valueStr = Arrays.toString((long[]) value);
                    valueStr.getClass();
                } else if (value instanceof double[]) {
                    valueStr = Arrays.toString((double[]) value);
                    valueStr.getClass();
                } else if (value instanceof Object[]) {
                    // Object arrays use the shallow Arrays.toString, so nested arrays inside them
                    // still print as identity strings.
                    valueStr = Arrays.toString((Object[]) value);
                    valueStr.getClass();
                } else {
                    // Non-array values use their own toString, so a null value throws
                    // NullPointerException here.
                    valueStr = value.toString();
                }
                return key + "=" + valueStr;
            }
            // True when the descriptor's fully qualified name from Base.fqName appears in
            // SpecialMemberNames.names.
            case 1: {
                CallableMemberDescriptor descriptor = (CallableMemberDescriptor) p0;
                int i = SpecialMembers.flag;
                descriptor.getClass();
                boolean matches = CollectionUtils.contains(SpecialMemberNames.names, Base.fqName(descriptor));
                return Boolean.valueOf(matches);
            }
            // Works like case 1, but any descriptor that is not a FunctionDescriptor gives false
            // without a name lookup.
            case 2: {
                CallableMemberDescriptor descriptor = (CallableMemberDescriptor) p0;
                int i = SpecialMembers.flag;
                descriptor.getClass();
                boolean isFunction = descriptor instanceof FunctionDescriptor;
                if (isFunction) {
                    boolean matches = CollectionUtils.contains(SpecialMemberNames.names, Base.fqName(descriptor));
                    if (matches) return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
            // Cases 3 and 4 wrap the same Class argument, as a ClassWrapper and as a ClassAdapter
            // respectively.
            case 3: {
                Class clazz = (Class) p0;
                ValueNode node = ClassWrappers.node;
                clazz.getClass();
                return new ClassWrapper(clazz);
            }
            case 4: {
                Class clazz = (Class) p0;
                ValueNode node = ClassWrappers.node;
                clazz.getClass();
                return new ClassAdapter(clazz);
            }
            case 5: {
                // The cast is to RefinedType, so other KotlinType inputs throw ClassCastException.
                // The result is true when the type's constructor is a CapturedTypeConstructor.
                KotlinType type = (RefinedType) p0;
                type.getClass();
                return Boolean.valueOf(type.getConstructor() instanceof CapturedTypeConstructor);
            }
            // Cases 6 to 8 reject a null descriptor and otherwise always return null.
            case 6:
                ((FunctionDescriptor) p0).getClass();
                return null;
            case 7:
                ((FunctionDescriptor) p0).getClass();
                return null;
            case 8:
                ((FunctionDescriptor) p0).getClass();
                return null;
            // Hands the mapping entirely to NotificationPoster.map.
            case 9: {
                CallableMemberDescriptor descriptor = (CallableMemberDescriptor) p0;
                descriptor.getClass();
                return NotificationPoster.map(descriptor);
            }
            // Wraps the annotations in a ReaderSource built with the fixed first argument 1.
            case 10: {
                Annotations annotations = (Annotations) p0;
                annotations.getClass();
                return new ReaderSource(1, annotations);
            }
            // Cases 11 and 13 return the argument unchanged once it is known to be non-null.
            case 11: {
                KotlinType type = (KotlinType) p0;
                DescriptorPrinter marker = DescriptorPrinter.plain;
                type.getClass();
                return type;
            }
            // Returns an empty string for every input, null included, because the argument is
            // never dereferenced.
            case 12: {
                ValueParameterDescriptor descriptor = (ValueParameterDescriptor) p0;
                DescriptorPrinter marker = DescriptorPrinter.plain;
                return "";
            }
            case 13: {
                KotlinType type = (KotlinType) p0;
                KProperty[] properties = TypeRenderOptions.delegatedProperties;
                type.getClass();
                return type;
            }
            // Renders every non-null parameter as the literal ...
            case 14: {
                ValueParameterDescriptor descriptor = (ValueParameterDescriptor) p0;
                KProperty[] properties = TypeRenderOptions.delegatedProperties;
                descriptor.getClass();
                return "...";
            }
            // The result comes straight from z_3 on the descriptor.
            case 15: {
                DeclarationDescriptor descriptor = (DeclarationDescriptor) p0;
                int i = DeclarationNames.flag;
                descriptor.getClass();
                return descriptor.z_3();
            }
            // There is no explicit null check here, but a null argument still throws
            // NullPointerException from the getType call.
            case 16:
                return ((ValueParameterDescriptor) p0).getType();
            // Returns a boxed Integer 0 for any non-null ClassId.
            case 17:
                ((ClassId) p0).getClass();
                return 0;
            // Always returns true, whatever the argument, null included.
            case 18:
                return Boolean.TRUE;
            // Cases 19 and 20 give the same result: the type's toString.
            case 19: {
                KotlinType type = (KotlinType) p0;
                type.getClass();
                return type.toString();
            }
            case 20: {
                KotlinType type = (KotlinType) p0;
                type.getClass();
                return type.toString();
            }
            // Looks up the entries named KnownNames.targetName in descriptor.Y(), keeps the first
            // that passes TargetLookup.filter, and returns its type. With no match, or a null
            // type, it falls back to an error type of kind UNMAPPED_ANNOTATION_TARGET_TYPE.
            case 21: {
                ModuleDescriptor descriptor = (ModuleDescriptor) p0;
                Map map = AnnotationTargets.targets;
                descriptor.getClass();
                ValueDescriptor parameter = FlowUtils.firstMatching(TargetLookup.filter, descriptor.Y().j(KnownNames.targetName));
                KotlinType type;
                if (parameter != null) {
                    type = parameter.getType();
                    if (type != null) {
                        return type;
                    }
                }
                type = PropertyDefaults.createType(ErrorKind.UNMAPPED_ANNOTATION_TARGET_TYPE);
                return type;
            }
            // Keeps only the BuiltInsPackageFragment items among
            // h2(BuiltInsLookup.packageName).T0() and returns the first of them.
            case 22: {
                ModuleDescriptor descriptor = (ModuleDescriptor) p0;
                NullabilityUtils nullability = BuiltInsLookup.instance;
                descriptor.getClass();
                Iterable iterable = (Iterable) descriptor.h2(BuiltInsLookup.packageName).T0();
                ArrayList filtered = new ArrayList();
                for (Object item : iterable) {
                    if (item instanceof BuiltInsPackageFragment) {
                        filtered.add(item);
                    }
                }
                // firstOrNull yields null for an empty list, so in that case the cast passes null
                // through.
                return (BuiltInsPackageFragment) CollectionUtils.firstOrNull(filtered);
            }
            // Cases 23 and 24 both resolve through ClassDescriptors.forClass: case 23 uses a
            // Method's return type, and case 24 uses the Class argument itself.
            case 23: {
                Class returnType = ((Method) p0).getReturnType();
                returnType.getClass();
                return ClassDescriptors.forClass(returnType);
            }
            case 24: {
                Class clazz = (Class) p0;
                clazz.getClass();
                return ClassDescriptors.forClass(clazz);
            }
            // Cases 25 and 26 join the debug rendering and the JVM signature with a pipe, so
            // rendering R and signature S give R | S.
            case 25: {
                PropertyDescriptor descriptor = (PropertyDescriptor) p0;
                kotlin.text.a helper = MemberSignatures.pattern;
                descriptor.getClass();
                String fqName = DescriptorPrinter.debug.render(descriptor);
                return fqName + " | " + JvmSignatures.forProperty(descriptor).signature();
            }
            case 26: {
                FunctionDescriptor descriptor = (FunctionDescriptor) p0;
                kotlin.text.a helper = MemberSignatures.pattern;
                descriptor.getClass();
                String fqName = DescriptorPrinter.debug.render(descriptor);
                return fqName + " | " + JvmSignatures.forFunction(descriptor).signature();
            }
            // Formats a pair as key = value. The first element must be a String and the second an
            // ArgumentValue, or the casts throw ClassCastException.
            case 27: {
                BackupResult result = (BackupResult) p0;
                result.getClass();
                Object key = result.first;
                Object value = (ArgumentValue) result.second;
                return (String) key + " = " + value;
            }
            // Negates G() on the member, returning true when G() is false.
            case 28: {
                JavaModifierListOwner owner = (JavaMember) p0;
                int i = JavaMembers.flag;
                owner.getClass();
                boolean inherited = owner.G();
                return Boolean.valueOf(!inherited);
            }
            // Returns the SimpleFunctionDescriptor argument unchanged; this branch is reached by
            // caseIndex 29 and by any out-of-range index.
            default: {
                SimpleFunctionDescriptor descriptor = (SimpleFunctionDescriptor) p0;
                KProperty[] properties = FunctionScope.delegatedProperties;
                descriptor.getClass();
                return descriptor;
            }
        }
    }
}
