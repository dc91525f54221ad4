/*
 * Wraps a byte array as a byte string whose size, byte access, hashing, copying, readers and
 * output all work over the one backing array, from index 0 to its length. Equality checks take a
 * fast path chosen by the other string's concrete type. Two ArrayByteStrings compare their arrays
 * directly, a SliceByteString is compared against its own shared array, and any other type is
 * handed the comparison. substring returns slices built over the same backing array.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class ArrayByteString extends AbstractRangeKey {
    public final byte[] bytes;

    public ArrayByteString(byte[] array) {
        // getClass() throws NullPointerException on a null array, so construction fails at once
        // rather than on first use. The array reference itself is stored, so later writes to that
        // array show through this string.
        array.getClass();
        bytes = array;
    }

    /**
     * Two ArrayByteStrings match when their arrays hold the same bytes. A slice is checked over
     * this string's whole length starting at offset 0. Any other type decides for itself, because
     * the call is reversed.
     */
    @Override
    public final boolean contentEquals(BaseByteString other) {
        if (other instanceof ArrayByteString) {
            return Arrays.equals(bytes, ((ArrayByteString) other).bytes);
        }
        if (other instanceof SliceByteString) {
            return rangeEquals(other, 0, bytes.length);
        }
        return other.contentEquals(this);
    }

    @Override
    public final int hashRange(int h, int i, int j) {
        return ByteHasher.hash(h, i, j, bytes);
    }

    @Override
    public final ProtoReader newReader() {
        byte[] arr = bytes;
        return ProtoReader.newInstance(arr, 0, arr.length);
    }

    /**
     * Compares this string's bytes [0, j) with other's bytes [i, i + j), as the fallback call to
     * substring spells out. For a slice, i is shifted by the slice's offset into its own array.
     */
    @Override
    public final boolean rangeEquals(BaseByteString other, int i, int j) {
        int otherSize = other.size();
        byte[] myBytes = bytes;
        if (j <= otherSize) {
            int k = i + j;
            if (k <= other.size()) {
                if (other instanceof ArrayByteString) {
                    return BaseByteString.compareRanges(0, i, j, myBytes, ((ArrayByteString) other).bytes);
                }
                if (other instanceof SliceByteString) {
                    SliceByteString other2 = (SliceByteString) other;
                    byte[] otherBytes = other2.bytes;
                    return BaseByteString.compareRanges(0, other2.offset + i, j, myBytes, otherBytes);
                }
                return other.substring(i, k).equals(substring(0, j));
            }
            // Reached when i + j runs past other's end. The builder capacity is the digit counts
            // of the three numbers plus the fixed text; for example, i=5, j=10, size=12 gives
            // 1+24+2+2+2 = 31.
            int size = other.size();
            int offsetLength = String.valueOf(i).length();
            int lengthLength = String.valueOf(j).length();
            int sizeLength = String.valueOf(size).length();
            StringBuilder builder = new StringBuilder(offsetLength + 24 + lengthLength + 2 + sizeLength);
            StringBuilderUtils.append(builder, "Ran off end of other: ", i, ", ", j);
            Failures.fail(StringConcat.appendAndBuild(size, ", ", builder));
            return false;
        }
        // Reached when j exceeds other's size; the report carries j together with this array's
        // length.
        int lengthLength = String.valueOf(j).length();
        int ownSize = myBytes.length;
        ProtoExceptions.lengthTooLarge(lengthLength + 18 + String.valueOf(ownSize).length(), j, ownSize);
        return false;
    }

    @Override
    public final byte byteAt(int idx) {
        return bytes[idx];
    }

    @Override
    public final byte internalByteAt(int i) {
        return bytes[i];
    }

    @Override
    public final int size() {
        return bytes.length;
    }

    /**
     * The value from checkRange is passed on as the slice length. A zero length returns the shared
     * EMPTY instance instead of a new slice over the same array.
     */
    @Override
    public final BaseByteString substring(int i, int j) {
        byte[] arr = bytes;
        int k = BaseByteString.checkRange(i, j, arr.length);
        return k == 0 ? BaseByteString.EMPTY : new SliceByteString(arr, i, k);
    }

    @Override
    public final void copyTo(int i, int j, int k, byte[] bArr) {
        // i is the offset into this array, j the offset into bArr and k the byte count, following
        // System.arraycopy's argument order.
        System.arraycopy(bytes, i, bArr, j, k);
    }

    @Override
    public final ByteBuffer asReadOnlyByteBuffer() {
        // The buffer wraps the same array; the read-only view only blocks writes made through the
        // buffer.
        return ByteBuffer.wrap(bytes).asReadOnlyBuffer();
    }

    @Override
    public final void writeTo(ByteOutput output) throws IOException {
        byte[] bArr = bytes;
        output.write(bArr, 0, bArr.length);
    }
}
