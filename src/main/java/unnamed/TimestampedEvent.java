/*
 * Pairs event details with the wall-clock time at construction.
 */
package unnamed;

import java.util.Objects;

public final class TimestampedEvent {
    public final EventDetails details;
    public final long timestamp;

    public TimestampedEvent(ClientRequest clientRequest, EventDetails eventDetails) {
        // A null request throws; otherwise the request is not kept.
        Objects.requireNonNull(clientRequest);
        AppServices.instance.clock.getClass();
        this.timestamp = System.currentTimeMillis();
        this.details = eventDetails;
    }
}
