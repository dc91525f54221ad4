/*
 * Builds an HMAC-based primitive from either of two key types, keeping the MAC engine, tag size,
 * the key's tag prefix and an output prefix that depends on the key variant. Both key constructors
 * differ only in how the MAC engine is made. The third constructor takes a ready engine and runs
 * one computation at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhgs;
import com.google.android.gms.internal.ads.zzhsw;

import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

public final class HmacPrimitive implements zzhgs {
    /**
     * Shared template for legacy keys; each instance gets its own copy, so this array is never
     * handed out.
     */
    public static final byte[] LEGACY_PREFIX = {0};

    public final zzhsw mac;
    public final int tagSize;
    /**
     * Holds the key's tagPrefix bytes, not the raw key material.
     */
    public final byte[] keyBytes;
    /**
     * Empty for every variant except legacy, which gets a one-byte array.
     */
    public final byte[] outputPrefix;

    public HmacPrimitive(MacKey key) {
        this.mac = Constants2.createMac(PrfKeys.create(HashTypes.convert(key.parameters.hashType), key.keyMaterial));
        this.tagSize = key.parameters.tagSize;
        this.keyBytes = key.tagPrefix.toByteArray();

        MacParameters params = key.parameters;
        if (params.variant != MacVariant.LEGACY) {
            this.outputPrefix = new byte[0];
        } else {
            // Legacy keys append a single zero byte
            byte[] prefix = LEGACY_PREFIX;
            // Copying keeps instances from sharing, and possibly mutating, the static array.
            this.outputPrefix = Arrays.copyOf(prefix, prefix.length);
        }
    }

    public HmacPrimitive(HmacKey key) {
        String name = String.valueOf(key.parameters.hashType);
        byte[] rawKeyBytes = ((KeyData) key.keyMaterial.bytes).toByteArray();
        SecretKeySpec keySpec = new SecretKeySpec(rawKeyBytes, "HMAC");
        // The name comes from the hash type's string form, so a hashType printing as SHA256 gives
        // "HMACSHA256"; the key spec itself is labelled "HMAC".
        String algorithm = "HMAC" + name;
        HmacPrf hmac = new HmacPrf(algorithm, keySpec);
        this.mac = hmac;
        this.tagSize = key.parameters.tagSize;
        this.keyBytes = key.tagPrefix.toByteArray();

        HmacParameters params = key.parameters;
        if (params.variant != ServiceConfigBuilder.LEGACY) {
            this.outputPrefix = new byte[0];
        } else {
            // Legacy keys append a single zero byte
            byte[] prefix = LEGACY_PREFIX;
            this.outputPrefix = Arrays.copyOf(prefix, prefix.length);
        }
    }

    public static HmacPrimitive create(MacKey key) {
        return new HmacPrimitive(key);
    }

    public static HmacPrimitive create(HmacKey key) {
        return new HmacPrimitive(key);
    }

    public HmacPrimitive(HmacPrf mac, int tagSize) throws InvalidAlgorithmParameterException {
        this.mac = mac;
        this.tagSize = tagSize;
        this.keyBytes = new byte[0];
        this.outputPrefix = new byte[0];
        // Computing once over an empty input makes a tag size the engine rejects fail here, during
        // construction, instead of on first use.
        mac.compute(tagSize, new byte[0]);
    }
}
