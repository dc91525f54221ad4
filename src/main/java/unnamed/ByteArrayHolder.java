/*
 * Wraps a byte array; the constructor stores the given reference without copying it.
 */
package unnamed;

public final class ByteArrayHolder {
   public final byte[] bytes;

   public ByteArrayHolder(byte[] bytes) {
      this.bytes = bytes;
   }
}
