/*
 * Maps three delivery levels to the numbers 0, 1 and 2, which getNumber reports for protobuf enum
 * encoding.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

public enum QualityOfService implements Internal.EnumLite {
    AT_MOST_ONCE(0),
    EXACTLY_ONCE(1),
    AT_LEAST_ONCE(2),
    ;
    
    public final int level;

    QualityOfService(int i) {
        this.level = i;
    }

    @Override
    public final int getNumber() {
        return this.level;
    }
}
