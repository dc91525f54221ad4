/*
 * Encodes a session event for the encoder framework as three fields: a fixed event type, the
 * session data and the application info. INSTANCE and the field keys are built once, when the
 * class loads.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionEventEncoder2 implements ObjectEncoder {
   public static final SessionEventEncoder2 INSTANCE = new SessionEventEncoder2();
   public static final FieldKey EVENT_TYPE_KEY;
   public static final FieldKey SESSION_DATA_KEY;
   public static final FieldKey APPLICATION_INFO_KEY;

   @Override
   public final void encode(Object value, Object target) throws IOException {
      SessionEvent event = (SessionEvent)value;
      ObjectEncoderContext context = (ObjectEncoderContext)target;
      // The event type is always SESSION_START; nothing in the event decides it.
      EventType eventType = EventType.SESSION_START;
      context.a(EVENT_TYPE_KEY, eventType);
      context.a(SESSION_DATA_KEY, event.sessionData);
      context.a(APPLICATION_INFO_KEY, event.applicationInfo);
   }

   static {
      // The keys are created only here, so encode just reuses them.
      FieldKey key = FieldKey.of("eventType");
      EVENT_TYPE_KEY = key;
      key = FieldKey.of("sessionData");
      SESSION_DATA_KEY = key;
      key = FieldKey.of("applicationInfo");
      APPLICATION_INFO_KEY = key;
   }
}
