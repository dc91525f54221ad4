/*
 * Encodes a compliance record for the encoder framework as two fields: its privacy context and a
 * fixed product id origin. The shared INSTANCE and both field keys are created once, when the
 * class loads.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class PrivacyContextEncoder implements ObjectEncoder {
   public static final PrivacyContextEncoder INSTANCE = new PrivacyContextEncoder();
   public static final FieldKey PRIVACY_CONTEXT_KEY;
   public static final FieldKey PRODUCT_ID_ORIGIN_KEY;

   @Override
   public final void encode(Object value, Object target) throws IOException {
      // The value must be a ComplianceInfoValue, since privacyContext is read through that cast.
      ComplianceInfo info = (ComplianceInfo)value;
      ObjectEncoderContext context = (ObjectEncoderContext)target;
      PrivacyContextInfo privacyContext = ((ComplianceInfoValue)info).privacyContext;
      context.a(PRIVACY_CONTEXT_KEY, privacyContext);
      // The origin is always EVENT_OVERRIDE, whatever the input holds.
      context.a(PRODUCT_ID_ORIGIN_KEY, ProductIdOriginType.EVENT_OVERRIDE);
   }

   static {
      FieldKey key = FieldKey.of("privacyContext");
      PRIVACY_CONTEXT_KEY = key;
      key = FieldKey.of("productIdOrigin");
      PRODUCT_ID_ORIGIN_KEY = key;
   }
}
