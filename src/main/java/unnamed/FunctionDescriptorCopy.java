/*
 * Builds and initializes simple function descriptors for Kotlin reflection, and every entry point
 * rejects null arguments through one reporting helper. create makes a descriptor with empty
 * annotations and no original, while createSubstitutedCopy copies one into a new owner; both pass
 * through the constructor's checks. After construction, initialize goes through initializeWith to
 * initializeWithCopies, which hands the parts to the superclass and may attach a copy of user
 * data. Each rejection passes a fixed index to reportNullArgument, which turns it into the
 * parameter, class and method named in the thrown message.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public class FunctionDescriptorCopy extends FunctionDescriptorBase implements SimpleFunctionDescriptor {
    public FunctionDescriptorCopy(DeclarationDescriptor containingDeclaration, SimpleFunctionDescriptor original, Annotations annotations, DescriptorName name, int kind, SourceElement source) {
        super(kind, name, containingDeclaration, original, source, annotations);
        // These checks run only after super(...) has already received the same arguments; original
        // is never checked, since create passes null for it.
        if (containingDeclaration == null) {
            reportNullArgument(0);
            throw null;
        } else if (annotations == null) {
            reportNullArgument(1);
            throw null;
        } else if (name == null) {
            reportNullArgument(2);
            throw null;
        } else if (kind == 0) {
            reportNullArgument(3);
            throw null;
        } else if (source == null) {
            reportNullArgument(4);
            throw null;
        }
    }

    /**
     * a() and a_3() both return w1_2(), so all three accessors share its null check.
     */
    @Override // kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
    public final CallableMemberDescriptor a() {
        return w1_2();
    }

    @Override
    public final FunctionDescriptor a_3() {
        return w1_2();
    }

    @Override
    public FunctionDescriptorBase createSubstitutedCopy(int kind, DescriptorName newName, DeclarationDescriptor newOwner, FunctionDescriptor original, SourceElement source, Annotations annotations) {
        // source is not checked here; a null source reaches the constructor, which rejects it
        // under index 4 and names '<init>' as the method.
        if (newOwner == null) {
            reportNullArgument(25);
            throw null;
        } else if (kind == 0) {
            reportNullArgument(26);
            throw null;
        } else if (annotations == null) {
            reportNullArgument(27);
            throw null;
        } else {
            // A null newName keeps this descriptor's own name, and original must be a
            // SimpleFunctionDescriptor or the cast throws ClassCastException.
            return new FunctionDescriptorCopy(newOwner, (SimpleFunctionDescriptor) original, annotations, newName == null ? getName() : newName, kind, source);
        }
    }

    @Override
    public final void initialize(ReceiverParameterDescriptor dispatchReceiverParameter, ReceiverParameterDescriptor extensionReceiverParameter, List contextReceiverParameters, List typeParameters, List unsubstitutedValueParameters, KotlinTypeRef unsubstitutedReturnType, ModalityKind modality, VisibilityKind visibility) {
        // The descriptor is initialized in place, so the returned chain value is this same object
        // and can be dropped.
        initializeWith(dispatchReceiverParameter, extensionReceiverParameter, contextReceiverParameters, typeParameters, unsubstitutedValueParameters, unsubstitutedReturnType, modality, visibility);
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
    public FunctionDescriptor.CopyBuilder M0() {
        return newCopyBuilder(Substitutor.EMPTY);
    }

    @Override // kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
    public final SimpleFunctionDescriptor w1_2() {
        // The superclass's a_3() result is cast, so an original of another type throws
        // ClassCastException; a null result is reported under index 24 as an IllegalStateException
        // naming getOriginal.
        SimpleFunctionDescriptor w1_2 = (SimpleFunctionDescriptor) super.a_3();
        if (w1_2 != null) {
            return w1_2;
        }
        reportNullArgument(24);
        throw null;
    }

    public final FunctionDescriptorCopy initializeWith(ReceiverParameterDescriptor dispatchReceiverParameter, ReceiverParameterDescriptor extensionReceiverParameter, List contextReceiverParameters, List typeParameters, List unsubstitutedValueParameters, KotlinTypeRef unsubstitutedReturnType, ModalityKind modality, VisibilityKind visibility) {
        // The receiver parameters, return type and modality may be null; only the three lists and
        // visibility are required, and user data is always null on this path.
        if (contextReceiverParameters == null) {
            reportNullArgument(14);
            throw null;
        } else if (typeParameters == null) {
            reportNullArgument(15);
            throw null;
        } else if (unsubstitutedValueParameters == null) {
            reportNullArgument(16);
            throw null;
        } else if (visibility != null) {
            return initializeWithCopies(dispatchReceiverParameter, extensionReceiverParameter, contextReceiverParameters, typeParameters, unsubstitutedValueParameters, unsubstitutedReturnType, modality, visibility, null);
        } else {
            reportNullArgument(17);
            throw null;
        }
    }

    public FunctionDescriptorCopy initializeWithCopies(ReceiverParameterDescriptor dispatchReceiverParameter, ReceiverParameterDescriptor extensionReceiverParameter, List contextReceiverParameters, List typeParameters, List unsubstitutedValueParameters, KotlinTypeRef unsubstitutedReturnType, ModalityKind modality, VisibilityKind visibility, Map userDataCopy) {
        // These are the same four checks as in initializeWith, under indices 19 to 22; both sets
        // name the method 'initialize' in their messages.
        if (contextReceiverParameters == null) {
            reportNullArgument(19);
            throw null;
        } else if (typeParameters == null) {
            reportNullArgument(20);
            throw null;
        } else if (unsubstitutedValueParameters == null) {
            reportNullArgument(21);
            throw null;
        } else if (visibility != null) {
            // Everything except user data goes to the superclass, and this method returns this so
            // calls can be chained.
            super.initialize(dispatchReceiverParameter, extensionReceiverParameter, contextReceiverParameters, typeParameters, unsubstitutedValueParameters, unsubstitutedReturnType, modality, visibility);
            // A null or empty map leaves userDataMap as it was; otherwise it is replaced by a
            // LinkedHashMap copy, so later changes to userDataCopy are not seen and its iteration
            // order is kept.
            if (userDataCopy != null && !userDataCopy.isEmpty()) {
                this.userDataMap = new LinkedHashMap(userDataCopy);
            }
            return this;
        } else {
            reportNullArgument(22);
            throw null;
        }
    }

    // Throws for a null argument, or for a null return value at indices 13, 18, 23, 24, 29 and 30
    public static void reportNullArgument(int parameterNumber) {
        // Indices 13, 18, 23, 24, 29 and 30 use the return-value message with two format slots;
        // every other index uses the argument message with three.
        String message = (parameterNumber == 13 || parameterNumber == 18 || parameterNumber == 23 || parameterNumber == 24 || parameterNumber == 29 || parameterNumber == 30) ? "@NotNull method %s.%s must not return null" : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        Object[] objArr = new Object[(parameterNumber == 13 || parameterNumber == 18 || parameterNumber == 23 || parameterNumber == 24 || parameterNumber == 29 || parameterNumber == 30) ? 2 : 3];
        // Slot 0 holds the parameter name for argument errors and the class path for return
        // errors; unlisted indices such as 0 and 5 fall to 'containingDeclaration'.
        switch (parameterNumber) {
            case 1:
            case 6:
            case 27:
                objArr[0] = "annotations";
                break;
            case 2:
            case 7:
                objArr[0] = "name";
                break;
            case 3:
            case 8:
            case 26:
                objArr[0] = "kind";
                break;
            case 4:
            case 9:
            case 28:
                objArr[0] = "source";
                break;
            case 10:
            case 15:
            case 20:
                objArr[0] = "typeParameters";
                break;
            case 11:
            case 16:
            case 21:
                objArr[0] = "unsubstitutedValueParameters";
                break;
            case 12:
            case 17:
            case 22:
                objArr[0] = "visibility";
                break;
            case 13:
            case 18:
            case 23:
            case 24:
            case 29:
            case 30:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl";
                break;
            case 14:
            case 19:
                objArr[0] = "contextReceiverParameters";
                break;
            case 25:
                objArr[0] = "newOwner";
                break;
            default:
                objArr[0] = "containingDeclaration";
                break;
        }
        // Slot 1 names the method for return errors and holds the class path for argument errors,
        // where it follows the parameter name.
        if (parameterNumber == 13 || parameterNumber == 18 || parameterNumber == 23) {
            objArr[1] = "initialize";
        } else if (parameterNumber == 24) {
            objArr[1] = "getOriginal";
        } else if (parameterNumber == 29) {
            objArr[1] = "copy";
        } else if (parameterNumber != 30) {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl";
        } else {
            objArr[1] = "newCopyBuilder";
        }
        // Slot 2 names the method for argument errors; return errors have no third slot, so their
        // cases leave it alone.
        switch (parameterNumber) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                objArr[2] = "create";
                break;
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
                objArr[2] = "initialize";
                break;
            case 13:
            case 18:
            case 23:
            case 24:
            case 29:
            case 30:
                break;
            case 25:
            case 26:
            case 27:
            case 28:
                objArr[2] = "createSubstitutedCopy";
                break;
            default:
                objArr[2] = "<init>";
                break;
        }
        // Example: index 25 gives "Argument for @NotNull parameter 'newOwner' of
        // kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl.createSubstitutedCopy
        // must not be null", thrown as IllegalArgumentException.
        String format = String.format(message, objArr);
        if (parameterNumber != 13 && parameterNumber != 18 && parameterNumber != 23 && parameterNumber != 24 && parameterNumber != 29 && parameterNumber != 30) {
            throw new IllegalArgumentException(format);
        }
        // Index 24 gives "@NotNull method .../SimpleFunctionDescriptorImpl.getOriginal must not
        // return null"; since every path throws, the throw null after each call is never reached.
        throw new IllegalStateException(format);
    }

    public static FunctionDescriptorCopy create(OwnerDescriptor containingDeclaration, DescriptorName name, int kind, SourceElement source) {
        // Annotations come from a shared empty constant, so index 6 never arises here, and
        // original is always null for descriptors made this way.
        EmptyAnnotations annotations = RemoteConfig.EMPTY_ANNOTATIONS;
        if (containingDeclaration == null) {
            reportNullArgument(5);
            throw null;
        } else if (name == null) {
            reportNullArgument(7);
            throw null;
        } else if (kind == 0) {
            reportNullArgument(8);
            throw null;
        } else if (source != null) {
            return new FunctionDescriptorCopy(containingDeclaration, null, annotations, name, kind, source);
        } else {
            reportNullArgument(9);
            throw null;
        }
    }
}
