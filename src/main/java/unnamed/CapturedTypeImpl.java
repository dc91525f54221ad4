/*
 * Represents a captured Kotlin type as an immutable simple type made of a projection, its
 * constructor, a nullability flag and attributes. Every method that changes a field returns a new
 * instance that copies the other fields, or returns this when nothing would change. It reports no
 * type arguments, so its projection is reached only through its own fields. Its member scope is an
 * error scope, so member lookup never finds real members.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;

public final class CapturedTypeImpl
extends SimpleTypeBase
implements CapturedTypeMarker {
    public final TypeAttributeSet annotations;
    public final TypeProjection projection;
    public final boolean nullable;
    public final CapturedConstructor constructorRef;

    public CapturedTypeImpl(TypeProjection typeProjection, CapturedConstructor capturedConstructor, boolean nullable, TypeAttributeSet attributes) {
        super();

        // The getClass() calls throw NullPointerException on a null projection or null attributes.
        // The constructor argument is not checked.
        typeProjection.getClass();
        attributes.getClass();
        this.projection = typeProjection;
        this.constructorRef = capturedConstructor;
        this.nullable = nullable;
        this.annotations = attributes;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final KotlinTypeBase refine(TypeRefiner refiner) {
        refiner.getClass();
        // Only the projection is refined. The constructor, nullability and attributes carry over
        // unchanged.
        return new CapturedTypeImpl(this.projection.refine(refiner), this.constructorRef, this.nullable, this.annotations);
    }

    @Override
    public final UnwrappedTypeBase makeNullableAsSpecified(boolean newNullable) {
        // Returning this when the flag is unchanged avoids an allocation and keeps the object's
        // identity.
        if (newNullable == this.nullable) {
            return this;
        }
        return new CapturedTypeImpl(this.projection, this.constructorRef, newNullable, this.annotations);
    }

    @Override
    public final UnwrappedTypeBase refineUnwrapped(TypeRefiner refiner) {
        // This is the same as refine(), but it is typed for callers that expect an
        // UnwrappedTypeBase.
        refiner.getClass();
        return new CapturedTypeImpl(this.projection.refine(refiner), this.constructorRef, this.nullable, this.annotations);
    }

    @Override
    public final SimpleTypeBase makeSimpleNullableAsSpecified(boolean newNullable) {
        if (newNullable == this.nullable) {
            return this;
        }
        return new CapturedTypeImpl(this.projection, this.constructorRef, newNullable, this.annotations);
    }

    @Override
    public final SimpleTypeBase replaceAttributes(TypeAttributeSet attributes) {
        // Only the attributes are replaced, and they must not be null.
        attributes.getClass();
        return new CapturedTypeImpl(this.projection, this.constructorRef, this.nullable, attributes);
    }

    @Override
    public final List getArguments() {
        // A captured type always reports an empty argument list, whatever its projection holds.
        return EmptyList.INSTANCE;
    }

    @Override
    public final TypeAttributeSet getAttributes() {
        return this.annotations;
    }

    @Override
    public final TypeConstructor getConstructor() {
        return this.constructorRef;
    }

    @Override
    public final String toString() {
        // For example, a nullable capture of a projection printing as "out T" gives "Captured(out
        // T)?".
        StringBuilder stringBuilder = new StringBuilder("Captured(");
        stringBuilder.append(this.projection);
        stringBuilder.append(')');
        String suffix = "";
        if (this.nullable) {
            suffix = "?";
        }
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    @Override
    public final MemberScope getMemberScope() {
        // A new error scope of kind CAPTURED_TYPE_SCOPE is built on every call, with the true flag
        // and an empty string array as given.
        return ErrorScopes.createErrorScope(ScopeKind.CAPTURED_TYPE_SCOPE, true, new String[0]);
    }
}
