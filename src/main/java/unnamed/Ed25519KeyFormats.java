/*
 * Holds shared, class-load-time serializers and parsers for Ed25519 parameters, public keys and
 * private keys, each bound to a class or type URL plus a function, and a two-way mapping between
 * OutputPrefix and PrefixVariant; toProto copies a public key's bytes into a new message.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class Ed25519KeyFormats {
  public static final ParamsSerializer privateKeyManager;
  public static final SessionKeyPair privateKeyTemplate;
  public static final KeySerializer publicKeyManager;
  public static final KeyParser publicKeyTemplate;
  public static final KeySerializer altKeyManager;
  public static final KeyParser altKeyTemplate;
  public static final EnumMapper prefixVariantMap;

  static {
    // The private type URL is reused by two parsers: the parameters parser and the private key
    // parser.
    TypeUrlBytes privateTypeUrl = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
    TypeUrlBytes publicTypeUrl = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.Ed25519PublicKey");
    privateKeyManager =
        new ParamsSerializer(SigningParams.class, SerializeFunctions.SERIALIZE_PARAMETERS);
    // Despite its name, this parses parameters, and is keyed by the private key type URL.
    privateKeyTemplate =
        new SessionKeyPair(privateTypeUrl, ParseFunctions.PARSE_PARAMETERS);
    publicKeyManager =
        new KeySerializer(PublicSigningKey.class, SerializeFunctions.SERIALIZE_PUBLIC_KEY);
    publicKeyTemplate =
        new KeyParser(publicTypeUrl, ParseFunctions.PARSE_PUBLIC_KEY);
    // Private key serializer, paired with altKeyTemplate, which parses under the same private type
    // URL.
    altKeyManager =
        new KeySerializer(PrivateSigningKey.class, SerializeFunctions.SERIALIZE_PRIVATE_KEY);
    altKeyTemplate =
        new KeyParser(privateTypeUrl, ParseFunctions.PARSE_PRIVATE_KEY);

    // Both maps are filled in lockstep so each of the four prefixes maps to the same-named variant
    // and back; a new prefix needs both puts.
    HashMap<OutputPrefix, PrefixVariant> prefixToVariant = new HashMap<>();
    HashMap<PrefixVariant, OutputPrefix> variantToPrefix = new HashMap<>();
    prefixToVariant.put(OutputPrefix.RAW, PrefixVariant.RAW);
    variantToPrefix.put(PrefixVariant.RAW, OutputPrefix.RAW);
    prefixToVariant.put(OutputPrefix.TINK, PrefixVariant.TINK);
    variantToPrefix.put(PrefixVariant.TINK, OutputPrefix.TINK);
    prefixToVariant.put(OutputPrefix.CRUNCHY, PrefixVariant.CRUNCHY);
    variantToPrefix.put(PrefixVariant.CRUNCHY, OutputPrefix.CRUNCHY);
    prefixToVariant.put(OutputPrefix.LEGACY, PrefixVariant.LEGACY);
    variantToPrefix.put(PrefixVariant.LEGACY, OutputPrefix.LEGACY);
    prefixVariantMap =
        new EnumMapper(
            Collections.unmodifiableMap(prefixToVariant),
            Collections.unmodifiableMap(variantToPrefix));
  }

  public static com.google.android.gms.internal.ads.z5 toProto(PublicSigningKey key) {
    com.google.android.gms.internal.ads.s7 keyProto = com.google.android.gms.internal.ads.z5.E();
    // The key bytes are copied to an array, then into a fresh byte sequence spanning offset 0 to
    // its full length.
    byte[] keyValue = key.keyBytes.toByteArray();
    ByteSequence keyBytes = ArrayByteString.copyOf(keyValue, 0, keyValue.length);
    keyProto.c();
    ((com.google.android.gms.internal.ads.z5) keyProto.Y).H(keyBytes);
    return (com.google.android.gms.internal.ads.z5) keyProto.d();
  }
}
