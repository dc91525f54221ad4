/*
 * Implements two checks on a function descriptor, chosen by the integer mode. Mode 0 passes when
 * the second value parameter's type matches a KProperty type built from the class found in that
 * parameter's module. Every other mode passes when no value parameter has a default value,
 * declared or inherited, and no value parameter has a non-null O1(). getDescription gives the
 * message for the mode, and b hands its explanation to ClockSource.explain. The two shared
 * instances cover modes 0 and 1.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;
import kotlin.reflect.jvm.internal.impl.util.Check;

public final class CheckRule implements Check {
    public static final CheckRule propertyParamCheck = new CheckRule(0);
    public static final CheckRule noVarargsCheck = new CheckRule(1);

    /**
     * Selects the check: 0 is the property-parameter rule, and any other value falls to the
     * default branch, so values above 1 behave like 1.
     */
    public final int mode;

    public CheckRule(int i) {
        this.mode = i;
    }

    @Override
    public final boolean a(CheckedFunction function) {
        int i = mode;
        boolean z = false;
        switch (i) {
            case 0: {
                // Index 1 needs at least two value parameters; a shorter list makes List.get throw
                // IndexOutOfBoundsException instead of failing the check.
                ValueDescriptor param = (ValueParameterDescriptor) function.getValueParameters().get(1);
                ReflectionTypeProvider reflectionTypes = TypeProviders.reflectionTypes;
                // The getClass() calls here and below throw NullPointerException on a null value,
                // so they act as null guards.
                param.getClass();
                int marker = DescriptorChecks.marker;
                ModuleDescriptor module = DescriptorUtils.getContainingModule(param);
                module.getClass();
                reflectionTypes.getClass();
                // The expected type is KProperty<T> built from the class found in the module.
                ClassDescriptor propertyClass = ModuleLookup.findClass(module, KnownClassIds.KPROPERTY);
                ResolvedType expected;
                // If the class is not found in the module, expected stays null and the check
                // returns false.
                if (propertyClass == null) {
                    expected = null;
                } else {
                    TypeAttributeSet.companion.getClass();
                    TypeAttributeSet attributes = TypeAttributeSet.empty;
                    List parameters = propertyClass.Q().d();
                    parameters.getClass();
                    Object single = ListUtils.single(parameters);
                    single.getClass();
                    TypeParameterDescriptor typeParameter = (TypeParameterDescriptor) single;
                    expected = SharedUtils.simpleType(attributes, propertyClass, ListFactory.listOf(new TypeParameterProjection(typeParameter)));
                }
                if (expected != null) {
                    KotlinType type = param.getType();
                    type.getClass();
                    // The parameter type is passed through withNullability(type, false) before the
                    // checker call, and only a true result passes.
                    if (KotlinTypeChecker.a.d(expected, TypeUtilsHelper.withNullability(type, false))) {
                        z = true;
                    }
                }
                return z;
            }
            default:
                List<ValueParameterDescriptor> params = function.getValueParameters();
                // An empty parameter list skips the loop and passes; the first parameter with a
                // default value or a non-null O1() returns false at once.
                if (!(params instanceof Collection) || !((Collection) params).isEmpty()) {
                    for (ValueParameterDescriptor valueParameterDescriptor : (Iterable<ValueParameterDescriptor>) params) {
                        valueParameterDescriptor.getClass();
                        if (DescriptorChecks.declaresOrInheritsDefaultValue(valueParameterDescriptor) || valueParameterDescriptor.O1() != null) {
                            return z;
                        }
                    }
                }
                return true;
        }
    }

    @Override
    public final String b(CheckedFunction function) {
        switch (mode) {
            case 0:
                return ClockSource.explain(this, function);
            default:
                return ClockSource.explain(this, function);
        }
    }

    @Override
    public final String getDescription() {
        switch (mode) {
            case 0:
                return "second parameter must be of type KProperty<*> or its supertype";
            default:
                return "should not have varargs or parameters with default values";
        }
    }
}
