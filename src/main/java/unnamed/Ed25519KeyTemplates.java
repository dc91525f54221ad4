/*
 * Builds the static serialization table for Ed25519 keys in Tink format: a serializer and a parser
 * entry each for parameters, public keys and private keys, tied to the Ed25519 key classes and two
 * type URLs. The parameters parser and the private key parser share the private key type URL.
 * prefixTypeConverter pairs each of four PrefixType values with its Ed25519Variant in both
 * directions, and toProto turns a public key into its proto message by copying the raw key bytes.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class Ed25519KeyTemplates {
   public static final ParamsSerializerEntry ed25519PrivateKeyManager;
   public static final ParamsParserEntry ed25519PrivateKeyFormat;
   public static final KeySerializerEntry ed25519PublicKeyManager;
   public static final KeyParserEntry ed25519PublicKeyFormat;
   public static final KeySerializerEntry ed25519SignerKeyManager;
   public static final KeyParserEntry ed25519SignerFormat;
   public static final EnumConverter prefixTypeConverter;


   static {
      ByteValue privateKeyTypeUrl = AsciiBytes.fromPrintable("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
      ByteValue publicKeyTypeUrl = AsciiBytes.fromPrintable("type.googleapis.com/google.crypto.tink.Ed25519PublicKey");
      ed25519PrivateKeyManager = new ParamsSerializerEntry(Ed25519Settings.class, SerializerFunctions.ED25519_PARAMETERS);
      ed25519PrivateKeyFormat = new ParamsParserEntry(privateKeyTypeUrl, ParserFunctions.ED25519_PARAMETERS);
      ed25519PublicKeyManager = new KeySerializerEntry(Ed25519VerifyKey.class, SerializerFunctions.ED25519_PUBLIC_KEY);
      ed25519PublicKeyFormat = new KeyParserEntry(publicKeyTypeUrl, ParserFunctions.ED25519_PUBLIC_KEY);
      ed25519SignerKeyManager = new KeySerializerEntry(Ed25519SignKey.class, SerializerFunctions.ED25519_PRIVATE_KEY);
      ed25519SignerFormat = new KeyParserEntry(privateKeyTypeUrl, ParserFunctions.ED25519_PRIVATE_KEY);
      // Both maps are filled in lockstep, giving a one-to-one pairing: RAW with NO_PREFIX, and
      // TINK, CRUNCHY and LEGACY with their same-named variants.
      HashMap toVariant = new HashMap();
      HashMap toPrefixType = new HashMap();
      PrefixType prefixType = PrefixType.RAW;
      Ed25519Variant variant = Ed25519Variant.NO_PREFIX;
      toVariant.put(prefixType, variant);
      toPrefixType.put(variant, prefixType);
      prefixType = PrefixType.TINK;
      variant = Ed25519Variant.TINK;
      toVariant.put(prefixType, variant);
      toPrefixType.put(variant, prefixType);
      prefixType = PrefixType.CRUNCHY;
      variant = Ed25519Variant.CRUNCHY;
      toVariant.put(prefixType, variant);
      toPrefixType.put(variant, prefixType);
      prefixType = PrefixType.LEGACY;
      variant = Ed25519Variant.LEGACY;
      toVariant.put(prefixType, variant);
      toPrefixType.put(variant, prefixType);
      // Both maps are wrapped read-only; a PrefixType outside these four has no entry.
      prefixTypeConverter = new EnumConverter(Collections.unmodifiableMap(toVariant), Collections.unmodifiableMap(toPrefixType));
   }

   public static com.google.android.gms.internal.ads.z5 toProto(Ed25519VerifyKey publicKey) {
      com.google.android.gms.internal.ads.s7 builder = com.google.android.gms.internal.ads.z5.E();
      // The key bytes are taken as an array and wrapped from offset 0 through their full length.
      byte[] keyBytes = publicKey.keyBytes.toByteArray();
      LiteralProtoBytes value = ProtoBytes.copyFrom(keyBytes, 0, keyBytes.length);
      builder.c();
      ((com.google.android.gms.internal.ads.z5)builder.Y).H(value);
      return (com.google.android.gms.internal.ads.z5)builder.d();
   }
}
