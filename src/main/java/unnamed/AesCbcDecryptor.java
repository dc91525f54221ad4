/*
 * Decrypts a text-encoded payload with AES in CBC mode using PKCS5 padding. decrypt turns the
 * string into bytes through ViewFinder.decode, takes the first 16 bytes as the IV and the rest as
 * ciphertext, then runs one shared Cipher that getCipher creates on first use. Setup and JCA
 * failures come out as DecryptionException.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts AES/CBC payloads whose first 16 bytes are the IV.
 */
public final class AesCbcDecryptor {

    /**
     * Created lazily by getCipher and reused by every call. A Cipher is stateful, so one thread's
     * init and doFinal must not interleave with another's.
     */
    public static Cipher cipher;

    public static final Object instanceLock = new Object();
    public static final Object cipherLock = new Object();

    public static byte[] decrypt(String src, byte[] key) throws DecryptionException {
        int expectedKeySize = key.length;

        try {
            byte[] encryptedBytes = ViewFinder.decode(src, false);
            byte[] ivData = new byte[16];

            int ivSize = ivData.length;
            // At least one byte must follow the IV, so a 16-byte input leaves no ciphertext and is
            // rejected.
            if (encryptedBytes.length <= ivSize) throw new DecryptionException(0);

            ByteBuffer buffer = ByteBuffer.allocate(encryptedBytes.length);
            buffer.put(encryptedBytes);
            ((Buffer) buffer).flip();

            byte[] contentBytes = new byte[encryptedBytes.length - ivSize];

            buffer.get(ivData);
            buffer.get(contentBytes);

            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

            synchronized (cipherLock) {
                // init and doFinal run under the same lock, so no other thread can re-init the
                // shared cipher with its own key and IV between them.
                getCipher().init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivData));
                return getCipher().doFinal(contentBytes);
            }

        } catch (NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | NoSuchPaddingException |
                 BadPaddingException | InvalidAlgorithmParameterException | IllegalArgumentException e) {
            throw new DecryptionException(e);
        }
    }

    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher localCipher;
        synchronized (instanceLock) {
            if (AesCbcDecryptor.cipher == null) {
                // Guarded by instanceLock, so concurrent first calls create only one instance.
                AesCbcDecryptor.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            }
            localCipher = AesCbcDecryptor.cipher;
        }
        return localCipher;
    }


}
