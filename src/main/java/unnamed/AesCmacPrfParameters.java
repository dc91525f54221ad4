/*
 * Describes a size-only parameter set for an AES-CMAC pseudorandom function: create validates the
 * byte length, and equality, hashing and text output all depend on that one field.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

public final class AesCmacPrfParameters extends ParametersBase {
    /**
     * Key length in bytes, not bits; create accepts only 16 or 32.
     */
    public final int keySize;

    public AesCmacPrfParameters(int keySize) {
        super();
        // Stores the size as given; range checking happens only in create.
        this.keySize = keySize;
    }

    public static AesCmacPrfParameters create(int keySize) {
        try {
            // Sizes are checked in bytes but reported in bits, so a 24-byte request reads as
            // 192-bit in the message.
            if(keySize != 16 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit are supported", keySize * 8));
            }

            return new AesCmacPrfParameters(keySize);
        }
        catch(Throwable thrown) {
            // The checked exception leaves unchanged without a throws clause, through
            // sneakyThrow's generic cast.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean hasIdRequirement() {
        return false;
    }

    @Override
    public boolean equals(Object object) {
        return !(object instanceof AesCmacPrfParameters) ? false : ((AesCmacPrfParameters)object).keySize == this.keySize;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{AesCmacPrfParameters.class, this.keySize});
    }

    @Override
    public String toString() {
        int keySize = this.keySize;
        int length = String.valueOf(keySize).length();
        // The 34 extra characters are the 24-character prefix plus the 10-character suffix; 16
        // yields "AesCmac PRF Parameters (16-byte key)".
        StringBuilder stringBuilder = new StringBuilder(length + 34);
        return StringFormatter.buildString(stringBuilder, "AesCmac PRF Parameters (", keySize, "-byte key)");
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
