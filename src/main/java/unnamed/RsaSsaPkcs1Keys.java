/*
 * Static tables and conversions for RSA SSA PKCS1 keys. Class initialization runs in textual
 * order. It first builds manager and parser entries for private, public and signer keys tied to
 * their type URLs, then two two-way enum converters, one for output prefix types and one for hash
 * types. toPositiveBigInteger reads proto bytes as an unsigned magnitude. toProto uses the hash
 * converter and big-endian number encoding to turn a public key into a proto message.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class RsaSsaPkcs1Keys {

    public static final KeyManager PRIVATE_KEY_MANAGER;

    public static final KeyParser PRIVATE_KEY_PARSER;

    public static final KeyManagerEntry PUBLIC_KEY_MANAGER;

    public static final KeyParserEntry PUBLIC_KEY_PARSER;

    public static final KeyManagerEntry SIGNER_KEY_MANAGER;

    public static final KeyParserEntry SIGNER_KEY_PARSER;

    static {
        // The private-key URL is shared by PRIVATE_KEY_PARSER and SIGNER_KEY_PARSER, so both are
        // bound to the same type URL.
        KeyTypeUrl privateTypeUrl =
                KeyTypeRegistry.parseTypeUrl("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey");
        KeyTypeUrl publicTypeUrl =
                KeyTypeRegistry.parseTypeUrl("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey");
        PRIVATE_KEY_MANAGER = new KeyManager(RsaPrivateKey.class, KeyTemplateType.PRIVATE_KEY);
        PRIVATE_KEY_PARSER = new KeyParser(privateTypeUrl, KeyTemplateFormat.PRIVATE_KEY);
        PUBLIC_KEY_MANAGER = new KeyManagerEntry(RsaPublicKey.class, KeyTemplateType.PUBLIC_KEY);
        PUBLIC_KEY_PARSER = new KeyParserEntry(publicTypeUrl, KeyTemplateFormat.PUBLIC_KEY);
        SIGNER_KEY_MANAGER = new KeyManagerEntry(RsaSignKey.class, KeyTemplateType.SIGNER_KEY);
        SIGNER_KEY_PARSER = new KeyParserEntry(privateTypeUrl, KeyTemplateFormat.SIGNER_KEY);
    }

    public static final BidiEnumMap OUTPUT_PREFIX_CONVERTER;

    static {
        // Each put in toTag is paired with its inverse in fromTag, so the two maps stay inverses;
        // a value added to only one of them would convert in one direction only.
        final HashMap<OutputPrefixType, OutputPrefixTag> toTag = new HashMap<>();
        final HashMap<OutputPrefixTag, OutputPrefixType> fromTag = new HashMap<>();
        toTag.put(OutputPrefixType.RAW, OutputPrefixTag.RAW);
        fromTag.put(OutputPrefixTag.RAW, OutputPrefixType.RAW);
        toTag.put(OutputPrefixType.TINK, OutputPrefixTag.TINK);
        fromTag.put(OutputPrefixTag.TINK, OutputPrefixType.TINK);
        toTag.put(OutputPrefixType.CRUNCHY, OutputPrefixTag.CRUNCHY);
        fromTag.put(OutputPrefixTag.CRUNCHY, OutputPrefixType.CRUNCHY);
        toTag.put(OutputPrefixType.LEGACY, OutputPrefixTag.LEGACY);
        fromTag.put(OutputPrefixTag.LEGACY, OutputPrefixType.LEGACY);
        // Only unmodifiable views reach the converter, and the local HashMaps go out of scope, so
        // the mappings are fixed once class initialization ends.
        OUTPUT_PREFIX_CONVERTER =
                new BidiEnumMap(
                        Collections.unmodifiableMap(toTag), Collections.unmodifiableMap(fromTag));
    }

    public static final BidiEnumMap HASH_TYPE_CONVERTER;

    static {
        // Only SHA256, SHA384 and SHA512 are mapped; any other hash type has no entry here.
        final HashMap<HashAlgorithm, HashTypeTag> toTag = new HashMap<>();
        final HashMap<HashTypeTag, HashAlgorithm> fromTag = new HashMap<>();
        toTag.put(HashAlgorithm.SHA256, HashTypeTag.SHA256);
        fromTag.put(HashTypeTag.SHA256, HashAlgorithm.SHA256);
        toTag.put(HashAlgorithm.SHA384, HashTypeTag.SHA384);
        fromTag.put(HashTypeTag.SHA384, HashAlgorithm.SHA384);
        toTag.put(HashAlgorithm.SHA512, HashTypeTag.SHA512);
        fromTag.put(HashTypeTag.SHA512, HashAlgorithm.SHA512);
        HASH_TYPE_CONVERTER =
                new BidiEnumMap(
                        Collections.unmodifiableMap(toTag), Collections.unmodifiableMap(fromTag));
    }

    /**
     * Signum 1 reads the big-endian bytes as a non-negative magnitude, so the single byte 0xFF
     * yields 255 rather than -1; the result is tagged with 14.
     */
    public static TaggedValue toPositiveBigInteger(ProtoBytes bigInteger) {
        byte[] bigEndianBytes = bigInteger.toByteArray();
        return new TaggedValue(14, new BigInteger(1, bigEndianBytes));
    }

    /**
     * Fills two builders in turn: the params builder gets the hash type converted through
     * HASH_TYPE_CONVERTER.reverseLookup, and the key builder then gets the built params, the
     * modulus bytes and the exponent bytes.
     */
    public static com.google.android.gms.internal.ads.s6 toProto(RsaPublicKey publicKey)
            throws GeneralSecurityException {
        com.google.android.gms.internal.ads.s7 publicKeyProtoBuilder = com.google.android.gms.internal.ads.s6.G();
        RsaPrivateKey parameters = publicKey.parameters;
        com.google.android.gms.internal.ads.s7 paramsBuilder = com.google.android.gms.internal.ads.q6.C();
        HashAlgorithm hashType = (HashAlgorithm) HASH_TYPE_CONVERTER.reverseLookup(parameters.hashType);
        paramsBuilder.c();
        ((com.google.android.gms.internal.ads.q6) paramsBuilder.Y).E(hashType);
        com.google.android.gms.internal.ads.q6 params =
                (com.google.android.gms.internal.ads.q6) paramsBuilder.d();
        publicKeyProtoBuilder.c();
        ((com.google.android.gms.internal.ads.s6) publicKeyProtoBuilder.Y).J(params);
        // The modulus comes from the key itself while the public exponent comes from its
        // parameters; each is encoded big-endian by NumberBytes and copied in full, from offset 0
        // to its length.
        byte[] serializedModulus = NumberBytes.toBigEndianBytes(publicKey.modulus);
        LiteralProtoBytes modulus = ProtoBytes.copyFrom(serializedModulus, 0, serializedModulus.length);
        publicKeyProtoBuilder.c();
        ((com.google.android.gms.internal.ads.s6) publicKeyProtoBuilder.Y).K(modulus);
        byte[] exponent = NumberBytes.toBigEndianBytes(publicKey.parameters.publicExponent);
        LiteralProtoBytes exponentProto = ProtoBytes.copyFrom(exponent, 0, exponent.length);
        publicKeyProtoBuilder.c();
        ((com.google.android.gms.internal.ads.s6) publicKeyProtoBuilder.Y).L(exponentProto);
        return (com.google.android.gms.internal.ads.s6) publicKeyProtoBuilder.d();
    }
}
