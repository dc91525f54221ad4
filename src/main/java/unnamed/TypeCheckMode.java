/*
 * Supplies three shared policies that map a Kotlin type to a rigid bound, chosen by an integer
 * mode: lower bound, an unsupported marker, or upper bound.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;

public final class TypeCheckMode extends SupertypeBoundPolicy {
    public static final TypeCheckMode LOWER_BOUND;
    public static final TypeCheckMode UNSUPPORTED;
    public static final TypeCheckMode UPPER_BOUND;
    public final int mode;

    static {
        LOWER_BOUND = new TypeCheckMode(0);
        UNSUPPORTED = new TypeCheckMode(1);
        UPPER_BOUND = new TypeCheckMode(2);
    }

    public TypeCheckMode(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public RigidTypeMarker resolveRigid(TypeCheckContext context, KotlinTypeMarker type) {
        // Mode 0 asks the context's type system for the lower bound, mode 1 throws, and any other
        // value, including 2, takes the upper bound.
        switch(this.mode) {
            case 0: {
                return context.typeSystem.lowerBound(type);
            }
            case 1: {
                throw new UnsupportedOperationException("Should not be called");
            }
            default: {
                return context.typeSystem.upperBound(type);
            }
        }
    }
}
