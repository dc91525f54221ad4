/*
 * Implements many unrelated callback interfaces in one class, with a kind fixed at construction;
 * kinds 0 to 7 each have a shared constant, and the camera constructor sets kind 15.
 * handleDeleteSurroundingText widens a cursor deletion so that it never splits an emoji span. The
 * Kotlin type helpers wrap a type as not-null and list overridden members, and the class-member
 * provider methods return empty results. The core callback methods reach the running service
 * through a soft reference held in CoreServiceManager.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.text.Editable;
import android.text.Selection;

import androidx.camera.core.processing.Operation;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.internal.consent_sdk.zzqp;

import dev.pribevia.v2box.contracts.ServiceControl;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.JavaModuleAnnotationsProvider;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.SyntheticJavaPartsProvider;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ContractDeserializer;
import kotlin.reflect.jvm.internal.impl.types.checker.NewTypeVariableConstructor;
import kotlin.reflect.jvm.internal.impl.utils.DFS$Neighbors;

import libv2ray.CoreCallbackHandler;

public final class ServiceStateBridge implements zzqp, StatusExceptionMapper, Operation, SyntheticJavaPartsProvider, ContractDeserializer, CoreCallbackHandler, DFS$Neighbors, ReceiverValue, JavaModuleAnnotationsProvider {
    public static final ServiceStateBridge KIND_0 = new ServiceStateBridge(0);
    public static final ServiceStateBridge KIND_1 = new ServiceStateBridge(1);
    public static final ServiceStateBridge KIND_2 = new ServiceStateBridge(2);
    public static final ServiceStateBridge KIND_3 = new ServiceStateBridge(3);
    public static final ServiceStateBridge KIND_4 = new ServiceStateBridge(4);
    public static final ServiceStateBridge KIND_5 = new ServiceStateBridge(5);
    public static final ServiceStateBridge KIND_6 = new ServiceStateBridge(6);
    public static final ServiceStateBridge KIND_7 = new ServiceStateBridge(7);
    public final int kind;

    public ServiceStateBridge(int i) {
        this.kind = i;
    }

    public ServiceStateBridge(androidx.camera.camera2.internal.b cameraInfo, CharacteristicsProvider characteristics, CameraQuirks quirks, ZslSettings zslSettings, SessionExecutor executor) {
        this.kind = 15;
        Integer num = (Integer) characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (num != null) {
            num.intValue();
        }
        new QuirkWorkaround(quirks);
        Lazies.of(new CharacteristicsLookup(characteristics, 1));
    }

    // Deletes text around a collapsed selection, widened so that whole emoji spans are removed
    public static boolean handleDeleteSurroundingText(EmojiInputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        // A null editable or a negative length returns false and deletes nothing.
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Only a collapsed cursor is handled; a range selection or a missing selection returns
            // false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                // In code-point mode both lengths count code points, so a surrogate pair counts as
                // one and both halves are passed together; in char mode they are plain offsets
                // clamped to the text.
                if (inCodePoints) {
                    int remainingBefore = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    // The walk goes left from the cursor. A plain char uses one unit, a low
                    // surrogate sets pendingSurrogate and must be preceded by a high one that then
                    // uses the unit, and a high surrogate met first makes selectionStart -1.
                    startFound: {
                        if (selectionStart >= 0 && textLength >= selectionStart && remainingBefore >= 0) {
                            // Example: for a text of a, one surrogate pair, b (length 4) with the
                            // cursor at 4 and beforeLength 2, b uses one unit, the low surrogate
                            // sets the flag, the high one uses the second unit, and selectionStart
                            // ends at 1.
                            startInvalid: while (true) {
                                int pendingSurrogate = 0;
                                while (true) {
                                    if (remainingBefore == 0) {
                                        break startFound;
                                    }
                                    // Running past the start ends at 0 when no pair is half read,
                                    // so asking for more code points than exist deletes to the
                                    // start; a half-read pair there gives -1.
                                    if (--selectionStart < 0) {
                                        if (pendingSurrogate != 0) {
                                            break startInvalid;
                                        }
                                        selectionStart = 0;
                                        break startFound;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break startInvalid;
                                        }
                                        remainingBefore--;
                                        // This break leaves only the inner loop, and the outer
                                        // loop clears pendingSurrogate before counting on.
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingBefore--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        break startInvalid;
                                    }
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        selectionStart = -1;
                    }
                    // The walk goes right the same way: a high surrogate must be followed by a low
                    // one, a leading low surrogate gives -1, and reaching the text end clamps end
                    // to the length.
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    endFound: {
                        // Example: in the same text with the cursor at 1 and afterLength 1, the
                        // high surrogate moves selectionEnd to 2 and sets the flag, and the low
                        // one uses the unit and moves it to 3, so end is 3.
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            endInvalid: while (true) {
                                int pendingSurrogate = 0;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break endFound;
                                    }
                                    if (selectionEnd >= end) {
                                        if (pendingSurrogate != 0) {
                                            break endInvalid;
                                        }
                                        break endFound;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (pendingSurrogate != 0) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break endInvalid;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        break endInvalid;
                                    }
                                    selectionEnd++;
                                    pendingSurrogate = 1;
                                }
                            }
                        }
                        end = -1;
                    }
                    // A -1 from either walk means a surrogate pair would be split, so nothing is
                    // deleted.
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // Example: cursor 5, beforeLength 10 and afterLength 2 in an 8-char text give
                    // start 0 and end 7.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Text is deleted only when getSpans finds at least one EmojiReplacementSpan for
                // the range, and the range then grows to cover every such span whole; with no span
                // the method returns false and deletes nothing.
                EmojiReplacementSpan[] spans = editable.getSpans(selectionStart, end, EmojiReplacementSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiReplacementSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    // The clamps keep the widened range inside the text.
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    // The delete sits inside a batch edit, so the editor gets one change.
                    inputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public KotlinTypeRef getType() {
        // Every branch throws, so this receiver value never supplies a type.
        switch (this.kind) {
            case 24:
                throw new IllegalStateException("This method should not be called");
            case 25:
                throw new IllegalStateException("This method should not be called");
            default:
                throw new IllegalStateException("This method should not be called");
        }
    }

    public static NotNullTypeWrapper toCaptured(UnwrappedKotlinType type, boolean useCorrectedNullability) {
        // A null type throws NullPointerException here, and a type that is already a
        // NotNullTypeWrapper is returned as it is.
        type.getClass();
        if (type instanceof NotNullTypeWrapper) {
            return (NotNullTypeWrapper) type;
        }
        boolean applicable;
        // Only a type whose constructor is a NewTypeVariableConstructor, whose classifier is a
        // TypeParameterDescriptor, or which is a StubTypeModel can be wrapped; any other type
        // returns null.
        if (!(type.getConstructor() instanceof NewTypeVariableConstructor) && !(type.getConstructor().b() instanceof TypeParameterDescriptor)
                && !(type instanceof StubTypeModel)) {
            applicable = false;
        } else {
            ClassifierDescriptor descriptor = type.getConstructor().b();
            TypeParameterModel typeParameter;
            if (descriptor instanceof TypeParameterModel) {
                typeParameter = (TypeParameterModel) descriptor;
            } else {
                typeParameter = null;
            }
            applicable = true;
            // An uninitialized TypeParameterModel always applies. Otherwise, with corrected
            // nullability and a type-parameter classifier, the result is
            // NullabilityChecks.isNullable; in every other case the type applies when
            // SubtypeChecker.isSubtype returns false for the unwrapped type.
            if (typeParameter == null || typeParameter.initialized) {
                applicable = useCorrectedNullability && type.getConstructor().b() instanceof TypeParameterDescriptor ? NullabilityChecks.isNullable(type)
                        : !SubtypeChecker.isSubtype(TypeCheckerContexts.INSTANCE.createDefaultPolicy(), TypeUnwrapping.unwrap(type), TypePolicies.DEFAULT);
            }
        }
        if (applicable) {
            if (type instanceof FlexibleKotlinType) {
                FlexibleKotlinType flexibleType = (FlexibleKotlinType) type;
                Checks.areEqual(flexibleType.lowerBound.getConstructor(), flexibleType.upperBound.getConstructor());
            }
            // The wrapper holds the unwrapped type made not-nullable, plus the flag it was built
            // with.
            return new NotNullTypeWrapper(TypeUnwrapping.unwrap(type).withNullability(false), useCorrectedNullability);
        }
        return null;
    }

    @Override
    public void d(OperationInput input) {
    }

    @Override
    public StatusApiException f(Status status) {
        return StatusExceptions.fromStatus(status);
    }

    /**
     * The provider methods only null-check their arguments with getClass(): the list getters
     * return a new empty ArrayList on each call, the collectors add nothing, and c returns the
     * candidate unchanged.
     */
    @Override
    public ArrayList e(ClassDescriptor classDescriptor, ResolutionContext context) {
        classDescriptor.getClass();
        context.getClass();
        return new ArrayList();
    }

    @Override
    public ArrayList h(ClassDescriptor classDescriptor, ResolutionContext context) {
        classDescriptor.getClass();
        context.getClass();
        return new ArrayList();
    }

    @Override
    public void i(ClassDescriptor classDescriptor, ArrayList arrayList, ResolutionContext context) {
        classDescriptor.getClass();
        context.getClass();
    }

    @Override
    public void j(ClassDescriptor classDescriptor, DescriptorName name, ArrayList arrayList, ResolutionContext context) {
        classDescriptor.getClass();
        name.getClass();
        context.getClass();
    }

    @Override
    public void k(ClassDescriptor classDescriptor, DescriptorName name, PropertyCollector collector, ResolutionContext context) {
        classDescriptor.getClass();
        name.getClass();
        context.getClass();
    }

    @Override
    public void m(ClassDescriptor classDescriptor, DescriptorName name, ArrayList arrayList, ResolutionContext context) {
        classDescriptor.getClass();
        name.getClass();
        context.getClass();
    }

    @Override
    public ArrayList l(ClassDescriptor classDescriptor, ResolutionContext context) {
        classDescriptor.getClass();
        context.getClass();
        return new ArrayList();
    }

    @Override
    public FunctionCandidate c(ClassDescriptor classDescriptor, FunctionCandidate candidate, ResolutionContext context) {
        candidate.getClass();
        context.getClass();
        return candidate;
    }

    /**
     * Supplies the neighbours for a depth-first walk over overridden members. obj must be a
     * CallableMemberDescriptor or the cast throws, and a null descriptor or a null collection
     * gives the shared EmptyIterable, so the walk stops there.
     */
    @Override
    public Iterable b(Object obj) {
        CallableMemberDescriptor descriptor = (CallableMemberDescriptor) obj;
        if (descriptor != null) {
            Collection overridden = descriptor.x();
            if (overridden != null) {
                return (Iterable) overridden;
            }
        }
        return EmptyIterable.INSTANCE;
    }

    /**
     * onEmitStatus, startup and assignFd ignore their input and return 0.
     */
    @Override
    public long onEmitStatus(long j, String str) {
        return 0L;
    }

    @Override
    public long startup() {
        return 0L;
    }

    // Returns 0 once the service has been stopped, -1 if it is gone or stopping failed
    @Override
    public long shutdown() {
        ServiceControl serviceControl;
        // A null SoftReference and one whose referent has been cleared are handled the same way.
        SoftReference softReference = CoreServiceManager.serviceControl;
        if (softReference == null || (serviceControl = (ServiceControl) softReference.get()) == null) {
            return -1L;
        }
        try {
            serviceControl.stop();
            return 0L;
        } catch (Exception ignored) {
            return -1L;
        }
    }

    @Override
    public boolean protect(long j) {
        ServiceControl serviceControl;
        ServiceSettings settings = CoreServiceManager.settings;
        SoftReference softReference = CoreServiceManager.serviceControl;
        // With no live service this returns true without calling anything; otherwise the long is
        // narrowed to int, so for example 4294967297 reaches protectSocket as 1.
        if (softReference == null || (serviceControl = (ServiceControl) softReference.get()) == null) {
            return true;
        }
        return serviceControl.protectSocket((int) j);
    }

    @Override
    public long assignFd(String str) {
        return 0L;
    }
}
