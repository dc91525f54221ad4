package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

/**
 * getNumber() returns the number given to each constant, not its ordinal, so reordering the constants does
 * not change it.
 */
public enum CallEffectKind implements Internal.EnumLite {

    RETURNS_CONSTANT(0),
    CALLS(1),
    RETURNS_NOT_NULL(2);

    CallEffectKind(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    public final int value;
}
