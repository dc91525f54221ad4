package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.FieldDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

public final class ErrorPropertyDescriptor implements PropertyDescriptor {

    /**
     * Built during field initialisation, so it already exists when the constructor body calls
     * setType on it.
     */
    public final PropertyDescriptorImpl delegate = PropertyDescriptorImpl.create(PropertyDefaults.errorClass, Modality.OPEN, Visibilities.PUBLIC, true, Name.of("<Error property>"), 1, SourceElement.h0);

    public ErrorPropertyDescriptor() {
        // Gives the delegate the shared error type, with empty lists and nulls for the other
        // arguments.
        this.delegate.setType(PropertyDefaults.errorType, EmptyList.INSTANCE, null, null, EmptyList.INSTANCE);
    }

    @Override
    public final Name getName() {
        return this.delegate.getName();
    }

    @Override
    public final Visibility y() {
        return this.delegate.y();
    }

    @Override
    public final Modality R() {
        return this.delegate.R();
    }

    @Override
    public final SourceElement u() {
        return this.delegate.u();
    }

    @Override
    public final List getTypeParameters() {
        return this.delegate.getTypeParameters();
    }

    /**
     * Always false, whatever the delegate holds.
     */
    @Override
    public final boolean F2() {
        return false;
    }

    @Override
    public final boolean N0() {
        return false;
    }

    @Override
    public final Object X0(DeclarationDescriptorVisitor declarationDescriptorVisitor, Object d) {
        // The visitor receives the delegate, not this wrapper, so any identity check in the
        // visitor sees the PropertyDescriptorImpl.
        return declarationDescriptorVisitor.r(this.delegate, d);
    }

    @Override
    public final int J() {
        return this.delegate.J();
    }

    @Override
    public final boolean M1() {
        // Reads the delegate's isVar field directly instead of calling a method on it.
        return this.delegate.isVar;
    }

    @Override
    public final TypeSubstitutor s1() {
        return this.delegate.s1();
    }

    @Override
    public final boolean w0() {
        return this.delegate.w0();
    }

    @Override
    public final boolean d1() {
        return this.delegate.isExternal;
    }

    @Override
    public final CallableMemberDescriptor J1(ClassDescriptor classDescriptor, Modality modality, Visibility visibility) {
        // The cast always succeeds, because every ClassDescriptor is a DeclarationDescriptor. The
        // copy comes back from the delegate unwrapped.
        return this.delegate.J1((DeclarationDescriptor) classDescriptor, modality, visibility);
    }

    @Override
    public final boolean E0() {
        return this.delegate.isConst;
    }

    @Override
    public final PropertyDescriptor p(TypeSubstitution typeSubstitution) {
        // The substituted descriptor comes from the delegate and is not wrapped in this class.
        return this.delegate.p(typeSubstitution);
    }

    @Override
    public final ArrayList t0() {
        return this.delegate.t0();
    }

    @Override
    public final DeclarationDescriptor z_3() {
        return this.delegate.z_3();
    }

    @Override
    public final Collection Z() {
        return this.delegate.Z();
    }

    @Override
    public final List I() {
        // The delegate's I() is still called, but its result is discarded. Callers always get the
        // immutable Collections.EMPTY_LIST, and any attempt to add to it throws
        // UnsupportedOperationException.
        this.delegate.I();
        return Collections.EMPTY_LIST;
    }

    @Override
    public final Object L1(CallableDescriptor.UserDataKey userDataKey) {
        // Returns null for every key, so no user data is ever attached to this descriptor.
        return null;
    }

    @Override
    public final Annotations getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final KotlinType getType() {
        return this.delegate.getType();
    }

    @Override
    public final KotlinType o0() {
        return this.delegate.o0();
    }

    @Override
    public final ReceiverParameterDescriptor Q1() {
        // Returns the delegate's extension receiver field as stored, so the value depends on what
        // the delegate was set up with.
        return this.delegate.extensionReceiverParameter;
    }

    @Override
    public final ReceiverParameterDescriptor F1() {
        return this.delegate.dispatchReceiverParameter;
    }

    @Override
    public final BackingField b() {
        return this.delegate.getter;
    }

    @Override
    public final PropertyDescriptor a() {
        return this.delegate.a();
    }

    @Override
    public final PropertySetterDescriptor h() {
        return this.delegate.setter;
    }

    @Override
    public final List Y1() {
        return this.delegate.Y1();
    }

    @Override
    public final FieldDescriptor R1() {
        return this.delegate.delegateField;
    }

    @Override
    public final boolean Z1() {
        return this.delegate.lateInit;
    }

    @Override
    public final boolean Y0() {
        return this.delegate.isExpect;
    }

    @Override
    public final void p2(Collection collection) {
        // Stores the caller's collection itself on the delegate, without copying it. Later changes
        // to that collection show through the delegate.
        this.delegate.overriddenProperties = collection;
    }

    @Override
    public final FieldDescriptor U1() {
        return this.delegate.backingField;
    }
}
