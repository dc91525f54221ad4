/*
 * Reads and writes primitive values at raw offsets in an object through sun.misc.Unsafe, for the
 * boolean, byte, double and float types. The getters take the offset before the target while
 * Unsafe takes the target first, so each call swaps the order. The setters pass their arguments
 * straight through.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
   public UnsafeMemoryAccessor(Unsafe unsafe) {
      super(unsafe);
   }

   @Override
   public final boolean getBoolean(long offset, Object target) {
      // Unsafe expects the object first, so target and offset are swapped here.
      return this.unsafe.getBoolean(target, offset);
   }

   @Override
   public final byte getByte(long offset, Object target) {
      return this.unsafe.getByte(target, offset);
   }

   @Override
   public final double getDouble(long offset, Object target) {
      return this.unsafe.getDouble(target, offset);
   }

   @Override
   public final float getFloat(long offset, Object target) {
      return this.unsafe.getFloat(target, offset);
   }

   @Override
   public final void putBoolean(Object target, long offset, boolean value) {
      // Setter parameters are already in Unsafe's order and are forwarded as they are.
      this.unsafe.putBoolean(target, offset, value);
   }

   @Override
   public final void putByte(Object target, long offset, byte value) {
      this.unsafe.putByte(target, offset, value);
   }

   @Override
   public final void putDouble(Object target, long offset, double value) {
      this.unsafe.putDouble(target, offset, value);
   }

   @Override
   public final void putFloat(Object target, long offset, float value) {
      this.unsafe.putFloat(target, offset, value);
   }
}
