package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A socket the streaming job writes to while it stays active. */
public final class WebSocketClient {
    public final AtomicBoolean active = new AtomicBoolean(true);
}
