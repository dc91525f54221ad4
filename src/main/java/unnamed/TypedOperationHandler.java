/*
 * Gathers many unrelated single-method operations into one class, and the int kind chosen at
 * construction selects the branch for each call. It supplies three clocks, a Handler on a new
 * background thread or on a given Looper, fixed log lines for a cache-hit notification's success
 * or failure, and a conversion from a finished task to a Boolean. Most of the code turns keys into
 * serialized records tagged with a type URL (e), turns key parameters into key templates (f), and
 * builds AEAD primitives from keys (e_3). Each of these switches on kind. Since kind never
 * changes, one instance always takes the same branch, and any kind a switch does not list goes to
 * that switch's default branch.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.internal.client.zzbk;
import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.ads.rewarded.OnAdMetadataChangedListener;
import com.google.android.gms.internal.ads.zzcwd;
import com.google.android.gms.internal.ads.zzdn;
import com.google.android.gms.internal.ads.zzffx;
import com.google.android.gms.internal.ads.zzgru;
import com.google.android.gms.internal.ads.zzgzl;
import com.google.android.gms.internal.ads.zzhas;
import com.google.android.gms.internal.ads.zzhjh;
import com.google.android.gms.internal.ads.zzhkm;
import com.google.android.gms.internal.ads.zzhkt;
import com.google.android.gms.internal.measurement.zzhb;
import com.google.android.gms.tasks.Continuation;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Shared implementation of several callback, clock and key serialization interfaces;
 * the behavior of each method is selected by {@link #kind}.
 */
public final class TypedOperationHandler implements zzcwd, zzffx, InitializationStatus, zzdn, zzgzl, Continuation, zzgru, zzhb, zzhkt, zzhjh, zzhkm {
   /**
    * Shared instances, one for each kind value listed. Kind is the only instance state and is
    * final, so any number of callers can reuse these instances without affecting each other.
    */
   public static final TypedOperationHandler KIND_0 = new TypedOperationHandler(0);
   public static final TypedOperationHandler KIND_1 = new TypedOperationHandler(1);
   public static final TypedOperationHandler KIND_4 = new TypedOperationHandler(4);
   public static final TypedOperationHandler KIND_6 = new TypedOperationHandler(6);
   public static final TypedOperationHandler KIND_7 = new TypedOperationHandler(7);
   public static final TypedOperationHandler KIND_11 = new TypedOperationHandler(11);
   public static final TypedOperationHandler KIND_12 = new TypedOperationHandler(12);
   public static final TypedOperationHandler KIND_13 = new TypedOperationHandler(13);
   public static final TypedOperationHandler KIND_14 = new TypedOperationHandler(14);
   public static final TypedOperationHandler KIND_15 = new TypedOperationHandler(15);
   public static final TypedOperationHandler KIND_16 = new TypedOperationHandler(16);
   public static final TypedOperationHandler KIND_17 = new TypedOperationHandler(17);
   public static final TypedOperationHandler KIND_18 = new TypedOperationHandler(18);
   public static final TypedOperationHandler KIND_19 = new TypedOperationHandler(19);
   public static final TypedOperationHandler KIND_20 = new TypedOperationHandler(20);
   public static final TypedOperationHandler KIND_21 = new TypedOperationHandler(21);
   public static final TypedOperationHandler KIND_22 = new TypedOperationHandler(22);
   public static final TypedOperationHandler KIND_23 = new TypedOperationHandler(23);
   public static final TypedOperationHandler KIND_24 = new TypedOperationHandler(24);
   public static final TypedOperationHandler KIND_25 = new TypedOperationHandler(25);
   public static final TypedOperationHandler KIND_26 = new TypedOperationHandler(26);
   public static final TypedOperationHandler KIND_27 = new TypedOperationHandler(27);
   public static final TypedOperationHandler KIND_28 = new TypedOperationHandler(28);
   public static final TypedOperationHandler KIND_29 = new TypedOperationHandler(29);

   /**
    * Set once in the constructor. Only c, e, f and e_3 read it to pick a branch; the other methods
    * ignore it.
    */
   public final int kind;

   /**
    * Accepts any int without checking. A value a method does not list sends that method to its
    * default branch; for example, kind 0 passed to e treats the key as an AesGcmKey.
    */
   public TypedOperationHandler(int i) {
      this.kind = i;
   }

   @Override
   public Object a_4() {
      // Each call starts a new HandlerThread with 10 passed as its priority, so repeated calls
      // create repeated threads. start() must come before getLooper(), because getLooper() returns
      // null for a thread that has not been started.
      HandlerThread thread = new HandlerThread("OverlayDisplayService", 10);
      thread.start();
      return new Handler(thread.getLooper());
   }

   @Override
   public long b() {
      // Milliseconds since boot, counting deep sleep, so the value keeps increasing even when the
      // wall clock is changed.
      return SystemClock.elapsedRealtime();
   }

   @Override
   public void c(Object object) {
      // Kind 1 and kind 4 cast the argument to their own types. Every other kind, including 0,
      // treats it as an OnAdMetadataChangedListener, so an argument of the wrong type fails with
      // ClassCastException.
      switch (kind) {
         case 1:
            ((zzbk) object).b();
            return;
         case 4:
            ((zzr) object).U2();
            return;
         default:
            ((OnAdMetadataChangedListener) object).d();
            return;
      }
   }

   @Override
   public long d() {
      // Nanosecond timer with an arbitrary origin; only the difference between two readings has
      // meaning.
      return System.nanoTime();
   }

   @Override
   public SerializedKey e(CryptoKey key) throws GeneralSecurityException {
      // prefixType starts as TINK and becomes RAW only for the no-prefix variant in the two KMS
      // branches. The AES branches get their prefix type from their serialization helpers instead.
      int kindValue = kind;
      PrefixType prefixType = PrefixType.TINK;
      PrefixType rawPrefixType = PrefixType.RAW;
      switch (kindValue) {
         case 19: {
            KmsKey kmsKey = (KmsKey) key;
            KeySerializerEntry serializer = KmsAeadSerialization.SERIALIZER;
            com.google.android.gms.internal.ads.s7 keyBuilder = com.google.android.gms.internal.ads.k6.E();
            com.google.android.gms.internal.ads.s7 paramsBuilder = com.google.android.gms.internal.ads.l6.D();
            String keyUri = kmsKey.parameters.keyUri;
            // The key URI is the only parameter stored. In every builder in this class, c() is
            // called on the builder before each setter on its Y message, and the result of d() is
            // cast to the message type.
            paramsBuilder.c();
            ((com.google.android.gms.internal.ads.l6) paramsBuilder.Y).F(keyUri);
            com.google.android.gms.internal.ads.l6 params = (com.google.android.gms.internal.ads.l6) paramsBuilder.d();
            keyBuilder.c();
            ((com.google.android.gms.internal.ads.k6) keyBuilder.Y).G(params);
            ByteSequence value = ((com.google.android.gms.internal.ads.k6) keyBuilder.d()).b();
            Sentinel variant = kmsKey.parameters.variant;
            // Worked mapping: variant TINK keeps PrefixType.TINK, NO_PREFIX becomes RAW, and any
            // other variant throws with the variant's name in the message.
            if (Sentinel.TINK != variant) {
               if (Sentinel.NO_PREFIX != variant) {
                  throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
               }

               prefixType = rawPrefixType;
            }

            // The serialized key holds the type URL, the key message bytes, the constant 5, the
            // prefix type and the key's idRequirement.
            return SerializedKey.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", value, 5, prefixType, kmsKey.idRequirement);
         }
         case 21: {
            KmsEnvelopeKey envelopeKey = (KmsEnvelopeKey) key;
            KeySerializerEntry serializer = KmsEnvelopeSerialization.SERIALIZER;
            com.google.android.gms.internal.ads.s7 keyBuilder = com.google.android.gms.internal.ads.m6.E();
            // toProtoParameters is also used by f's case 22, so a key and its bare parameters
            // carry the same parameters message.
            com.google.android.gms.internal.ads.n6 params = KmsEnvelopeSerialization.toProtoParameters(envelopeKey.parameters);
            keyBuilder.c();
            ((com.google.android.gms.internal.ads.m6) keyBuilder.Y).G(params);
            ByteSequence value = ((com.google.android.gms.internal.ads.m6) keyBuilder.d()).b();
            EnvelopeVariant variant = envelopeKey.parameters.variant;
            if (EnvelopeVariant.TINK != variant) {
               if (EnvelopeVariant.NO_PREFIX != variant) {
                  // String.valueOf turns a null variant into the text null instead of failing; a
                  // null variant passes both checks and throws here.
                  throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
               }

               prefixType = rawPrefixType;
            }

            return SerializedKey.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", value, 5, prefixType, envelopeKey.idRequirement);
         }
         case 24: {
            AesCtrHmacKey ctrHmacKey = (AesCtrHmacKey) key;
            KeySerializerEntry serializer = AesCtrHmacSerialization.SERIALIZER;
            // The composite key holds two sub-keys. The AES sub-key nests the IV-size parameters
            // and the raw AES bytes, and the HMAC sub-key gets its parameters from
            // toHmacParameters plus the raw HMAC bytes. Each sub-key is fully built before it is
            // set on the outer builder.
            com.google.android.gms.internal.ads.s7 keyBuilder = com.google.android.gms.internal.ads.f5.F();
            com.google.android.gms.internal.ads.s7 aesKeyBuilder = com.google.android.gms.internal.ads.h5.E();
            com.google.android.gms.internal.ads.s7 aesParamsBuilder = com.google.android.gms.internal.ads.j5.C();
            int ivSize = ctrHmacKey.parameters.ivSize;
            aesParamsBuilder.c();
            ((com.google.android.gms.internal.ads.j5) aesParamsBuilder.Y).E(ivSize);
            com.google.android.gms.internal.ads.j5 aesParams = (com.google.android.gms.internal.ads.j5) aesParamsBuilder.d();
            aesKeyBuilder.c();
            ((com.google.android.gms.internal.ads.h5) aesKeyBuilder.Y).G(aesParams);
            // The key bytes are cast to HexBytes, exported with toBytes(), and copied into a
            // ByteSequence over their whole length, from offset 0 to length.
            byte[] aesKeyBytes = ((HexBytes) ctrHmacKey.aesKey.bytes).toBytes();
            ByteSequence aesKeyValue = ByteSequences.copyFrom(aesKeyBytes, 0, aesKeyBytes.length);
            aesKeyBuilder.c();
            ((com.google.android.gms.internal.ads.h5) aesKeyBuilder.Y).H(aesKeyValue);
            com.google.android.gms.internal.ads.h5 aesKey = (com.google.android.gms.internal.ads.h5) aesKeyBuilder.d();
            keyBuilder.c();
            ((com.google.android.gms.internal.ads.f5) keyBuilder.Y).H(aesKey);
            com.google.android.gms.internal.ads.s7 hmacKeyBuilder = com.google.android.gms.internal.ads.a6.F();
            AesCtrHmacParameters parameters = ctrHmacKey.parameters;
            com.google.android.gms.internal.ads.c6 hmacParams = AesCtrHmacSerialization.toHmacParameters(parameters);
            hmacKeyBuilder.c();
            ((com.google.android.gms.internal.ads.a6) hmacKeyBuilder.Y).I(hmacParams);
            byte[] hmacKeyBytes = ((HexBytes) ctrHmacKey.hmacKey.bytes).toBytes();
            ByteSequence hmacKeyValue = ByteSequences.copyFrom(hmacKeyBytes, 0, hmacKeyBytes.length);
            hmacKeyBuilder.c();
            ((com.google.android.gms.internal.ads.a6) hmacKeyBuilder.Y).J(hmacKeyValue);
            com.google.android.gms.internal.ads.a6 hmacKey = (com.google.android.gms.internal.ads.a6) hmacKeyBuilder.d();
            keyBuilder.c();
            ((com.google.android.gms.internal.ads.f5) keyBuilder.Y).I(hmacKey);
            // Unlike the KMS branches, there is no inline TINK/RAW mapping; the prefix type comes
            // from toPrefixType on the variant. The constant passed is 2 here, while the KMS
            // branches pass 5.
            return SerializedKey.create("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey", ((com.google.android.gms.internal.ads.f5) keyBuilder.d()).b(), 2, AesCtrHmacSerialization.toPrefixType(parameters.variant), ctrHmacKey.idRequirement);
         }
         case 26: {
            AesEaxKey eaxKey = (AesEaxKey) key;
            KeySerializerEntry serializer = AesEaxSerialization.SERIALIZER;
            // The EAX key message receives the IV-size parameters and the raw key bytes. No key
            // size is set here, while f's case 27 does set one.
            com.google.android.gms.internal.ads.s7 keyBuilder = com.google.android.gms.internal.ads.k5.F();
            AesEaxParameters parameters = eaxKey.parameters;
            com.google.android.gms.internal.ads.s7 paramsBuilder = com.google.android.gms.internal.ads.m5.C();
            int ivSize = parameters.ivSize;
            paramsBuilder.c();
            ((com.google.android.gms.internal.ads.m5) paramsBuilder.Y).E(ivSize);
            com.google.android.gms.internal.ads.m5 params = (com.google.android.gms.internal.ads.m5) paramsBuilder.d();
            keyBuilder.c();
            ((com.google.android.gms.internal.ads.k5) keyBuilder.Y).H(params);
            byte[] keyBytes = ((HexBytes) eaxKey.key.bytes).toBytes();
            ByteSequence keyValue = ByteSequences.copyFrom(keyBytes, 0, keyBytes.length);
            keyBuilder.c();
            ((com.google.android.gms.internal.ads.k5) keyBuilder.Y).I(keyValue);
            return SerializedKey.create("type.googleapis.com/google.crypto.tink.AesEaxKey", ((com.google.android.gms.internal.ads.k5) keyBuilder.d()).b(), 2, AesEaxSerialization.toPrefixType(eaxKey.parameters.variant), eaxKey.idRequirement);
         }
         default: {
            // Every kind not matched above reaches this branch, so the key must be an AesGcmKey.
            // Only its raw bytes go into the key message; no parameters message is built.
            AesGcmKey gcmKey = (AesGcmKey) key;
            KeySerializerEntry serializer = AesGcmSerialization.SERIALIZER;
            com.google.android.gms.internal.ads.s7 keyBuilder = com.google.android.gms.internal.ads.n5.E();
            byte[] keyBytes = ((HexBytes) gcmKey.key.bytes).toBytes();
            ByteSequence keyValue = ByteSequences.copyFrom(keyBytes, 0, keyBytes.length);
            keyBuilder.c();
            ((com.google.android.gms.internal.ads.n5) keyBuilder.Y).G(keyValue);
            return SerializedKey.create("type.googleapis.com/google.crypto.tink.AesGcmKey", ((com.google.android.gms.internal.ads.n5) keyBuilder.d()).b(), 2, AesGcmSerialization.toPrefixType(gcmKey.parameters.variant), gcmKey.idRequirement);
         }
      }
   }

   @Override
   public ValueHolder f(KeyParameters keyParameters) throws GeneralSecurityException {
      // Produces a key template from parameters rather than from a key. Each branch sets a type
      // URL, a serialized value and an output prefix type on a KeyDataBuilder, then wraps the
      // built record with ValueHolder.fromEventBus. The type URLs match those of e's branches for
      // the same key family.
      int kindValue = kind;
      PrefixType prefixType = PrefixType.TINK;
      PrefixType rawPrefixType = PrefixType.RAW;
      switch (kindValue) {
         case 20: {
            KmsKeyParameters parameters = (KmsKeyParameters) keyParameters;
            KeySerializerEntry serializer = KmsAeadSerialization.SERIALIZER;
            KeyDataBuilder template = com.google.android.gms.internal.ads.e6.F();
            template.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");
            com.google.android.gms.internal.ads.s7 paramsBuilder = com.google.android.gms.internal.ads.l6.D();
            String keyUri = parameters.keyUri;
            paramsBuilder.c();
            ((com.google.android.gms.internal.ads.l6) paramsBuilder.Y).F(keyUri);
            // The template value is the same parameters message that e builds in case 19, holding
            // only the key URI.
            template.setValue(((com.google.android.gms.internal.ads.l6) paramsBuilder.d()).b());
            Sentinel variant = parameters.variant;
            if (Sentinel.TINK != variant) {
               if (Sentinel.NO_PREFIX != variant) {
                  throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
               }

               prefixType = rawPrefixType;
            }

            template.setOutputPrefixType(prefixType);
            return ValueHolder.fromEventBus((com.google.android.gms.internal.ads.e6) template.d());
         }
         case 22: {
            KmsEnvelopeParameters parameters = (KmsEnvelopeParameters) keyParameters;
            KeySerializerEntry serializer = KmsEnvelopeSerialization.SERIALIZER;
            KeyDataBuilder template = com.google.android.gms.internal.ads.e6.F();
            template.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
            template.setValue(KmsEnvelopeSerialization.toProtoParameters(parameters).b());
            EnvelopeVariant variant = parameters.variant;
            if (EnvelopeVariant.TINK != variant) {
               if (EnvelopeVariant.NO_PREFIX != variant) {
                  throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
               }

               prefixType = rawPrefixType;
            }

            template.setOutputPrefixType(prefixType);
            return ValueHolder.fromEventBus((com.google.android.gms.internal.ads.e6) template.d());
         }
         case 25: {
            AesCtrHmacParameters parameters = (AesCtrHmacParameters) keyParameters;
            KeySerializerEntry serializer = AesCtrHmacSerialization.SERIALIZER;
            KeyDataBuilder template = com.google.android.gms.internal.ads.e6.F();
            template.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
            // The format nests an AES format (IV-size parameters plus aesKeySize) and an HMAC
            // format (toHmacParameters plus hmacKeySize). Key sizes are stored here, whereas e's
            // case 24 stores key bytes instead.
            com.google.android.gms.internal.ads.s7 formatBuilder = com.google.android.gms.internal.ads.g5.E();
            com.google.android.gms.internal.ads.s7 aesFormatBuilder = com.google.android.gms.internal.ads.i5.D();
            com.google.android.gms.internal.ads.s7 aesParamsBuilder = com.google.android.gms.internal.ads.j5.C();
            int ivSize = parameters.ivSize;
            aesParamsBuilder.c();
            ((com.google.android.gms.internal.ads.j5) aesParamsBuilder.Y).E(ivSize);
            com.google.android.gms.internal.ads.j5 aesParams = (com.google.android.gms.internal.ads.j5) aesParamsBuilder.d();
            aesFormatBuilder.c();
            ((com.google.android.gms.internal.ads.i5) aesFormatBuilder.Y).F(aesParams);
            int aesKeySize = parameters.aesKeySize;
            aesFormatBuilder.c();
            ((com.google.android.gms.internal.ads.i5) aesFormatBuilder.Y).G(aesKeySize);
            com.google.android.gms.internal.ads.i5 aesFormat = (com.google.android.gms.internal.ads.i5) aesFormatBuilder.d();
            formatBuilder.c();
            ((com.google.android.gms.internal.ads.g5) formatBuilder.Y).F(aesFormat);
            com.google.android.gms.internal.ads.s7 hmacFormatBuilder = com.google.android.gms.internal.ads.b6.F();
            com.google.android.gms.internal.ads.c6 hmacParams = AesCtrHmacSerialization.toHmacParameters(parameters);
            hmacFormatBuilder.c();
            ((com.google.android.gms.internal.ads.b6) hmacFormatBuilder.Y).H(hmacParams);
            int hmacKeySize = parameters.hmacKeySize;
            hmacFormatBuilder.c();
            ((com.google.android.gms.internal.ads.b6) hmacFormatBuilder.Y).I(hmacKeySize);
            com.google.android.gms.internal.ads.b6 hmacFormat = (com.google.android.gms.internal.ads.b6) hmacFormatBuilder.d();
            formatBuilder.c();
            ((com.google.android.gms.internal.ads.g5) formatBuilder.Y).G(hmacFormat);
            template.setValue(((com.google.android.gms.internal.ads.g5) formatBuilder.d()).b());
            template.setOutputPrefixType(AesCtrHmacSerialization.toPrefixType(parameters.variant));
            return ValueHolder.fromEventBus((com.google.android.gms.internal.ads.e6) template.d());
         }
         case 27: {
            AesEaxParameters parameters = (AesEaxParameters) keyParameters;
            KeySerializerEntry serializer = AesEaxSerialization.SERIALIZER;
            KeyDataBuilder template = com.google.android.gms.internal.ads.e6.F();
            template.setTypeUrl("type.googleapis.com/google.crypto.tink.AesEaxKey");
            // The EAX format holds the IV-size parameters and keySize; the variant only affects
            // the output prefix type.
            com.google.android.gms.internal.ads.s7 formatBuilder = com.google.android.gms.internal.ads.l5.E();
            com.google.android.gms.internal.ads.s7 paramsBuilder = com.google.android.gms.internal.ads.m5.C();
            int ivSize = parameters.ivSize;
            paramsBuilder.c();
            ((com.google.android.gms.internal.ads.m5) paramsBuilder.Y).E(ivSize);
            com.google.android.gms.internal.ads.m5 params = (com.google.android.gms.internal.ads.m5) paramsBuilder.d();
            formatBuilder.c();
            ((com.google.android.gms.internal.ads.l5) formatBuilder.Y).F(params);
            int keySize = parameters.keySize;
            formatBuilder.c();
            ((com.google.android.gms.internal.ads.l5) formatBuilder.Y).G(keySize);
            template.setValue(((com.google.android.gms.internal.ads.l5) formatBuilder.d()).b());
            template.setOutputPrefixType(AesEaxSerialization.toPrefixType(parameters.variant));
            return ValueHolder.fromEventBus((com.google.android.gms.internal.ads.e6) template.d());
         }
         default: {
            AesGcmParameters parameters = (AesGcmParameters) keyParameters;
            KeySerializerEntry serializer = AesGcmSerialization.SERIALIZER;
            KeyDataBuilder template = com.google.android.gms.internal.ads.e6.F();
            template.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey");
            // The GCM format carries only keySize. Every kind not listed above, including 0,
            // reaches this branch, so the parameters must be AesGcmParameters.
            com.google.android.gms.internal.ads.s7 formatBuilder = com.google.android.gms.internal.ads.o5.E();
            int keySize = parameters.keySize;
            formatBuilder.c();
            ((com.google.android.gms.internal.ads.o5) formatBuilder.Y).F(keySize);
            template.setValue(((com.google.android.gms.internal.ads.o5) formatBuilder.d()).b());
            template.setOutputPrefixType(AesGcmSerialization.toPrefixType(parameters.variant));
            return ValueHolder.fromEventBus((com.google.android.gms.internal.ads.e6) template.d());
         }
      }
   }

   @Override
   public void g(Object object) {
      // The argument is only cast. A non-null value of another type fails with ClassCastException;
      // otherwise the success message is logged whatever the value is.
      Void result = (Void) object;
      Logger3.log("Notification of cache hit successful.");
   }

   @Override
   public Object h(ResultTask task) {
      // Details of the task such as its result or exception are dropped; only whether it succeeded
      // is returned, as a Boolean.
      boolean successful = task.isSuccessful();
      return new Boolean(successful);
   }

   @Override
   public HandlerWrapper i(Looper looper, Handler.Callback callback) {
      // A new Handler bound to the given looper, delivering messages to callback, is created and
      // wrapped on every call.
      return new HandlerWrapper(new Handler(looper, callback));
   }

   @Override
   public void l(Throwable e) {
      // The throwable is neither logged nor rethrown; only the fixed failure message is written.
      Logger3.log("Notification of cache hit failed.");
   }

   @Override
   public long a_3() {
      // Wall-clock milliseconds since the epoch; unlike b(), this value can jump when the device
      // clock is set.
      return System.currentTimeMillis();
   }

   @Override
   public zzed a_5() {
      return null;
   }

   @Override
   public Object e_3(CryptoKey key) throws GeneralSecurityException {
      // Builds an AEAD primitive from a key, with one key type for each listed kind; the key must
      // be of the type its branch casts to.
      switch (kind) {
         case 11: {
            CipherKey cipherKey = (CipherKey) key;
            PrimitiveFactoryEntry entry = CipherKeyPrimitiveFactory.ENTRY;

            // Fall back to a prefixed AEAD when the cipher is not available.
            try {
               // The result of this probe call is discarded. Reaching the next statement means it
               // did not throw. The second call, outside the try, supplies the Cipher whose
               // provider is used, and any exception from it propagates to the caller.
               com.google.android.gms.internal.ads.b5.b();
            } catch (GeneralSecurityException e) {
               // The fallback receives the constant 2, the raw key bytes and the output prefix
               // bytes.
               return new PrefixedAead(2, ((HexBytes) cipherKey.key.bytes).toBytes(), cipherKey.outputPrefix.toBytes());
            }

            Cipher cipher = com.google.android.gms.internal.ads.b5.b();
            // b5 is built from the same key and prefix bytes as the fallback, plus the provider of
            // the returned Cipher.
            return new com.google.android.gms.internal.ads.b5(((HexBytes) cipherKey.key.bytes).toBytes(), cipherKey.outputPrefix.toBytes(), cipher.getProvider());
         }
         case 12:
            // Kinds 12, 13 and 15 hand the whole key to a static create method and return its
            // result unchanged.
            return AesEaxAead.create((AesEaxKey) key);
         case 13:
            return AlternateAead.create((AlternateAeadKey) key);
         case 14: {
            TagSizeKey tagSizeKey = (TagSizeKey) key;
            // getClass() throws NullPointerException when the key is null, before any field is
            // read.
            tagSizeKey.getClass();
            // The tag size comes from the key's parameters, and the output prefix is passed as the
            // HexBytes object, without toBytes().
            return new TagSizeAead(((HexBytes) tagSizeKey.key.bytes).toBytes(), tagSizeKey.outputPrefix, tagSizeKey.parameters.tagSize);
         }
         case 15:
            return AesCtrHmacAead.create((AesCtrHmacKey) key);
         case 16: {
            AesGcmKey gcmKey = (AesGcmKey) key;
            gcmKey.getClass();
            // As in case 14, the null check runs first, and the output prefix is passed without
            // conversion.
            return new PrefixedAead(((HexBytes) gcmKey.key.bytes).toBytes(), gcmKey.outputPrefix);
         }
         case 17: {
            CipherKey cipherKey = (CipherKey) key;
            // Follows the same steps as case 11, probe then fallback or b5, for the same CipherKey
            // type.
            PrimitiveConstructorEntry entry = CipherKeyPrimitiveConstructor.ENTRY;

            // Fall back to a prefixed AEAD when the cipher is not available.
            try {
               com.google.android.gms.internal.ads.b5.b();
            } catch (GeneralSecurityException e) {
               return new PrefixedAead(2, ((HexBytes) cipherKey.key.bytes).toBytes(), cipherKey.outputPrefix.toBytes());
            }

            Cipher cipher = com.google.android.gms.internal.ads.b5.b();
            return new com.google.android.gms.internal.ads.b5(((HexBytes) cipherKey.key.bytes).toBytes(), cipherKey.outputPrefix.toBytes(), cipher.getProvider());
         }
         case 18: {
            KmsEnvelopeKey envelopeKey = (KmsEnvelopeKey) key;
            KmsPrimitiveEntry entry = KmsEnvelopePrimitiveConstructor.ENTRY;
            KmsEnvelopeParameters parameters = envelopeKey.parameters;
            String kekUri = parameters.kekUri;
            DekParameters dekParameters = parameters.dekParameters;
            // The key-encryption AEAD is looked up by kekUri through KmsClients. If the lookup
            // throws, none of the DEK steps below run.
            zzhas kekAead = KmsClients.get(kekUri).getAead();
            byte[] constantBytes = KmsEnvelopeAead.CONSTANT_BYTES;

            com.google.android.gms.internal.ads.e6 dekTemplate;
            try {
               // The DEK parameters are serialized through the global registry. The second element
               // of the resulting ValueHolder is converted to bytes with c(), and those bytes are
               // parsed back by e6.E with the empty extension registry. A parse failure is
               // rethrown as GeneralSecurityException, so callers see only that checked type.
               byte[] serialized = ((com.google.android.gms.internal.ads.e6) ((ValueHolder) ParametersSerializationRegistry.GLOBAL.serializeParameters(dekParameters)).second).c();
               ProtoExtensionRegistry registry = ProtoExtensionRegistry.INSTANCE;
               int defaultValue = ProtoDefaults.DEFAULT_VALUE;
               dekTemplate = com.google.android.gms.internal.ads.e6.E(serialized, ProtoExtensionRegistry.EMPTY);
            } catch (InvalidProtoException e) {
               throw new GeneralSecurityException(e);
            }

            // The envelope AEAD pairs the DEK template with the key-encryption AEAD and is then
            // wrapped in PrefixedAead together with the key's output prefix bytes.
            KmsEnvelopeAead envelopeAead = new KmsEnvelopeAead(dekTemplate, kekAead);
            HexBytes outputPrefix = envelopeKey.outputPrefix;
            return new PrefixedAead(envelopeAead, outputPrefix.toBytes());
         }
         default: {
            // Every kind not listed, for example 0 or 19, takes this branch. It follows case 11,
            // but passes 3 to the fallback and builds a ProviderAead with the returned Cipher's
            // provider.
            ExtendedCipherKey cipherKey = (ExtendedCipherKey) key;
            PrimitiveConstructorEntry entry = ExtendedCipherKeyPrimitiveConstructor.ENTRY;

            // Fall back to a prefixed AEAD when the cipher is not available.
            try {
               com.google.android.gms.internal.ads.b5.b();
            } catch (GeneralSecurityException e) {
               return new PrefixedAead(3, ((HexBytes) cipherKey.key.bytes).toBytes(), cipherKey.outputPrefix.toBytes());
            }

            Cipher cipher = com.google.android.gms.internal.ads.b5.b();
            return new ProviderAead(((HexBytes) cipherKey.key.bytes).toBytes(), cipherKey.outputPrefix.toBytes(), cipher.getProvider());
         }
      }
   }
}
