/*
 * OutputStream that discards every byte written and only adds the number of bytes to count.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
   public long count;

   @Override
   public final void write(int value) {
      ++this.count;
   }

   @Override
   public final void write(byte[] buffer) {
      this.count += (long) buffer.length;
   }

   @Override
   public final void write(byte[] buffer, int offset, int length) {
      // For example, offset 8 with length 3 on a 10-byte buffer gives 11, which exceeds 10, so the
      // call throws. If offset + length overflows int, the sum turns negative and also throws.
      if (offset >= 0 && offset <= buffer.length && length >= 0) {
         offset += length;
         if (offset <= buffer.length && offset >= 0) {
            this.count += (long) length;
            return;
         }
      }

      throw new IndexOutOfBoundsException();
   }
}
