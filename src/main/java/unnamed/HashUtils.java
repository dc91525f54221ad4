package unnamed;

import java.nio.ByteBuffer;

public abstract class HashUtils {
    public static final byte[] EMPTY_BYTES;

    static {
        byte[] empty = new byte[0];
        EMPTY_BYTES = empty;
        ByteBuffer.wrap(empty);
    }

    // Continues a 31-based polynomial hash from seed over bytes[offset, offset + length).
    public static int hash(int seed, int offset, int length, byte[] bytes) {
        int result = seed;
        for (int index = offset; index < offset + length; index++) {
            result = (result * 31) + bytes[index];
        }
        return result;
    }
}
