/*
 * Turns a space-separated list of values into a short byte key, hashes it with a digest from the
 * base class, and returns at most four digest bytes. Packing depends on the token count: one value
 * gives four bytes, two to four give two bytes each, five or more give one byte each.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class FingerprintHasher extends AbstractDigestBase {
    public MessageDigest digest;

    public final byte[] computeHash(String input) {
        byte[] data;
        String[] vecStr = input.split(" ");
        int vecStr_length = vecStr.length;
        // A single token is written as a little-endian int, so 0x12345678 becomes 78 56 34 12.
        if(vecStr_length == 1) {
            int value = HashUtils.parseValue(vecStr[0]);
            ByteBuffer byteBuffer = ByteBuffer.allocate(4);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putInt(value);
            data = byteBuffer.array();
        }
        else if(vecStr_length < 5) {
            // Fold each value into two bytes
            byte[] tempArrByte = new byte[vecStr_length + vecStr_length];
            int index;
            for(index = 0; index < vecStr.length; ++index) {
                int value = HashUtils.parseValue(vecStr[index]);
                // Folds the upper 16 bits into the lower: for 0x12345678, 0x1234 ^ 0x5678 =
                // 0x444C, stored as 0x4C then 0x44.
                byte high = (byte)((value >> 16 ^ (char)value) >> 8);
                tempArrByte[2 * index] = new byte[]{((byte)(value >> 16 ^ ((char)value))), high}[0];
                tempArrByte[2 * index + 1] = high;
            }

            data = tempArrByte;
        }
        else {
            // Fold each value into a single byte
            data = new byte[vecStr_length];
            for(int index = 0; index < vecStr.length; ++index) {
                int value = HashUtils.parseValue(vecStr[index]);
                // XORs all four bytes of the value; 0x12345678 gives 0x12 ^ 0x34 ^ 0x56 ^ 0x78 =
                // 0x08.
                data[index] = (byte)(value >> 24 ^ value & 0xFF ^ value >> 8 & 0xFF ^ value >> 16 & 0xFF);
            }
        }

        // A fresh digest is fetched on every call; when none is available the method returns an
        // empty array.
        this.digest = this.createDigest();
        Object lock = this.digestLock;
        synchronized(lock) {
            if(this.digest == null) {
                return new byte[0];
            }

            this.digest.reset();
            this.digest.update(data);
            byte[] digestBuffer = this.digest.digest();
            // Keep at most the first four bytes of the digest
            int n = digestBuffer.length <= 4 ? digestBuffer.length : 4;
            byte[] result = new byte[n];
            System.arraycopy(digestBuffer, 0, result, 0, n);
            return result;
        }
    }

    public FingerprintHasher(int height) {
        super(height);
    }
}
