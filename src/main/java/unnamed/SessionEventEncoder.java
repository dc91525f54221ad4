/*
 * Firebase encoder that writes a CollectionStatus as three named fields, performance and
 * crashlytics through the context's a and sessionSamplingRate through f, in that order.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    /**
     * Keys are created once and shared by every encode call; each string is the field name handed
     * to the context.
     */
    public static final FieldKey PERFORMANCE = FieldKey.of("performance");
    public static final FieldKey CRASHLYTICS = FieldKey.of("crashlytics");
    public static final FieldKey SESSION_SAMPLING_RATE = FieldKey.of("sessionSamplingRate");

    @Override // com.google.firebase.encoders.Encoder
    public final void encode(Object obj, Object context) throws IOException {
        // A non-CollectionStatus argument throws ClassCastException before anything is written.
        CollectionStatus status = (CollectionStatus) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.a(PERFORMANCE, status.performance);
        objectEncoderContext.a(CRASHLYTICS, status.crashlytics);
        objectEncoderContext.f(SESSION_SAMPLING_RATE, status.sessionSamplingRate);
    }
}
