/*
 * Encodes a SessionEvent for the Firebase encoders framework under three fixed keys: eventType,
 * sessionData and applicationInfo. The event type is always SESSION_START, whatever the event
 * holds. The shared INSTANCE can serve every encode because the encoder keeps no per-call state.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionStartEncoder implements ObjectEncoder {
    public static final SessionStartEncoder INSTANCE = new SessionStartEncoder();
    public static final FieldKey eventTypeKey = FieldKey.of("eventType");
    public static final FieldKey sessionDataKey = FieldKey.of("sessionData");
    public static final FieldKey applicationInfoKey = FieldKey.of("applicationInfo");

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        // A null event fails here with NullPointerException before anything is encoded.
        sessionEvent.getClass();
        EventType eventType = EventType.SESSION_START;
        context.a(eventTypeKey, eventType);
        context.a(sessionDataKey, sessionEvent.sessionData);
        context.a(applicationInfoKey, sessionEvent.applicationInfo);
    }
}
