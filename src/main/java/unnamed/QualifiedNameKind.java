/*
 * Protobuf enum whose CLASS, PACKAGE and LOCAL constants carry fixed numbers 0, 1 and 2, returned
 * by getNumber.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public enum QualifiedNameKind implements Internal.EnumLite {
    CLASS(0),
    PACKAGE(1),
    LOCAL(2);
    public final int protoNumber;

    @Override
    public final int getNumber() {
        return this.protoNumber;
    }

    QualifiedNameKind(int value) {
        this.protoNumber = value;
    }
}
