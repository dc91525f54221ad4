/*
 * Builds a two-way mapping once, at class load, between the DigestType values SHA256, SHA384 and
 * SHA512 and the DigestVariant of the same name, kept in a BidiEnumMap. It also holds two shared
 * constants: an empty byte array and a one-byte array holding zero.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbs;

import java.util.Collections;
import java.util.HashMap;

public abstract class DigestAlgorithmMapping implements zzhbs {
    public static final BidiEnumMap algorithmMap;
    public static final byte[] emptyBytes;
    public static final byte[] zeroByte;

    static {
        // Maps each digest type to its variant and back
        HashMap hashMap = new HashMap();
        HashMap reverseMap = new HashMap();
        DigestType sha256 = DigestType.SHA256;
        DigestVariant variant256 = DigestVariant.SHA256;
        hashMap.put(sha256, variant256);
        reverseMap.put(variant256, sha256);
        DigestType sha384 = DigestType.SHA384;
        DigestVariant variant384 = DigestVariant.SHA384;
        hashMap.put(sha384, variant384);
        reverseMap.put(variant384, sha384);
        DigestType sha512 = DigestType.SHA512;
        DigestVariant variant512 = DigestVariant.SHA512;
        hashMap.put(sha512, variant512);
        reverseMap.put(variant512, sha512);
        // Both directions are wrapped as unmodifiable views, so the mapping cannot be changed
        // through algorithmMap after loading.
        algorithmMap = new BidiEnumMap(Collections.unmodifiableMap(hashMap), Collections.unmodifiableMap(reverseMap));
        emptyBytes = new byte[0];
        zeroByte = new byte[]{0};
    }
}
