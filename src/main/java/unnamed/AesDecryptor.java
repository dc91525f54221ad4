/*
 * Decrypts AES/CBC/PKCS5Padding payloads whose first 16 decoded bytes are the IV, using one shared
 * Cipher created lazily. cipherInitLock guards creation of the cipher. cipherLock keeps each init
 * and doFinal pair together, so two threads never interleave on the shared instance.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    public static final Object cipherInitLock = new Object();
    public static final Object cipherLock = new Object();
    public static Cipher cipher = null;
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        Object object = cipherInitLock;
        synchronized (object) {
            // The first caller creates the instance, and every later caller gets the same one.
            if (cipher == null) {
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            }
            return cipher;
        }
    }

    public static byte[] decrypt(String encoded, byte[] key) throws DecryptionException {
        int n2 = key.length;
        try {
            byte[] payload = PayloadDecoder.decode(encoded, false);
            n2 = payload.length;
            // A payload of 16 bytes or fewer holds no ciphertext, so it is rejected at once with
            // DecryptionException(0). The catch below does not handle that exception.
            if (n2 <= 16) throw new DecryptionException(0);
            ByteBuffer byteBuffer = ByteBuffer.allocate(n2);
            ((Buffer)byteBuffer.put(payload)).flip();
            byte[] iv = new byte[16];
            // For example, a 48-byte payload splits into a 16-byte IV and 32 bytes of ciphertext.
            int n3 = n2 - 16;
            byte[] cipherText = new byte[n3];
            byteBuffer.get(iv);
            byteBuffer.get(cipherText);
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Object lock = cipherLock;
            synchronized (lock) {
                // Mode 2 is Cipher.DECRYPT_MODE. init and doFinal share one lock block so that
                // another thread cannot re-initialise the cipher between them. A key with an
                // invalid AES length fails here with InvalidKeyException.
                AesDecryptor.getCipher().init(2, keySpec, new IvParameterSpec(iv));
                return AesDecryptor.getCipher().doFinal(cipherText);
            }
        }
        catch (NoSuchAlgorithmException | InvalidKeyException | IllegalBlockSizeException | NoSuchPaddingException | BadPaddingException | InvalidAlgorithmParameterException | IllegalArgumentException throwable) {
            // Crypto errors and IllegalArgumentException, including any from decoding, are all
            // wrapped in DecryptionException.
            throw new DecryptionException(throwable);
        }
    }
}
