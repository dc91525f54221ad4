/*
 * Wraps a byte array as an immutable value: bytes are copied in and copied out, equality and hash
 * follow the contents, and toString prints lowercase hex.
 */
package unnamed;

import java.util.Arrays;

public final class HexBytes {
    private final byte[] bytes;

    /**
     * Copies the first length bytes of data, so data must hold at least that many.
     */
    public HexBytes(int length, byte[] data) {
        this.bytes = new byte[length];
        System.arraycopy(data, 0, this.bytes, 0, length);
    }

    public static HexBytes of(byte[] data) {
        if (data != null) {
            HexBytes hexBytes = new HexBytes(Math.min(data.length, data.length), data);
            return hexBytes;
        }
        // A null array is logged and yields null instead of an instance.
        Logger2.error("data must be non-null");
        return null;
    }

    public final byte[] toBytes() {
        byte[] copy = new byte[this.bytes.length];
        System.arraycopy(this.bytes, 0, copy, 0, this.bytes.length);
        return copy;
    }

    @Override
    public final boolean equals(Object other) {
        return !(other instanceof HexBytes) ? false : Arrays.equals(((HexBytes) other).bytes, this.bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(2 * this.bytes.length);
        byte[] data = this.bytes;
        for (int index = 0; index < data.length; index++) {
            byte value = data[index];
            // Each byte gives two digits, high nibble first; masking with 0xFF keeps negative
            // bytes positive, so -1 prints "ff" and 10 prints "0a", giving Bytes(ff0a).
            stringBuilder.append("0123456789abcdef".charAt((value & 0xFF) >> 4));
            stringBuilder.append("0123456789abcdef".charAt(value & 0xF));
        }
        String str = stringBuilder.toString();
        StringBuilder result = new StringBuilder(str.length() + 7);
        result.append("Bytes(");
        result.append(str);
        result.append(")");
        return result.toString();
    }
}
