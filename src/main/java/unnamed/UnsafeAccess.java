/*
 * Thin wrapper over sun.misc.Unsafe for raw field access by offset. Offsets come from fieldOffset
 * and are then passed to the get and put methods. Int and long access is implemented here, while
 * boolean, byte, double and float access is left to subclasses.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccess {
    public final Unsafe unsafe;

    /**
     * An offset is only meaningful for objects of the field's declaring class; Unsafe performs no
     * check on it.
     */
    public final long fieldOffset(Field field) {
        return this.unsafe.objectFieldOffset(field);
    }

    public UnsafeAccess(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * Argument order differs between these methods (value first here, object last; offset before
     * object in the getters), so callers must follow each signature exactly.
     */
    public final void putInt(int value, long objectFieldOffset, Object obj) {
        this.unsafe.putInt(obj, objectFieldOffset, value);
    }

    public final void putLong(Object o, long objectFieldOffset, long value) {
        this.unsafe.putLong(o, objectFieldOffset, value);
    }

    public final int getInt(long offset, Object object) {
        return this.unsafe.getInt(object, offset);
    }

    public final long getLong(long offset, Object object) {
        return this.unsafe.getLong(object, offset);
    }

    /**
     * The remaining primitive accessors keep the same offset-then-object or object-then-offset
     * order as their concrete counterparts.
     */
    public abstract boolean getBoolean(long offset, Object object);

    public abstract byte getByte(long offset, Object object);

    public abstract double getDouble(long offset, Object object);

    public abstract float getFloat(long offset, Object object);

    public abstract void putBoolean(Object object, long offset, boolean value);

    public abstract void putDouble(Object object, long offset, double value);

    public abstract void putFloat(Object obj, long offset, float value);
}
