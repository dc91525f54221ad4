/*
 * Holds the constant NONE, which is 0; loading the class runs a static block that touches
 * libcore.io.Memory.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryUtil {
    public static final int NONE;

    static {
        NONE = 0;
        // References libcore.io.Memory so that this class only loads where it exists.
        Class<Memory> clazz = Memory.class;
    }
}
