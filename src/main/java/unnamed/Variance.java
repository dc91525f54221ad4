package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

/**
 * getNumber() returns the number given to each constant, not its ordinal, so reordering the constants does
 * not change it.
 */
public enum Variance implements Internal.EnumLite {

    IN(0),
    OUT(1),
    INV(2),
    STAR(3);

    Variance(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    public final int value;
}
