/*
 * A stream with no data: read() always returns -1, so every read reports end of stream at once.
 */
package unnamed;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {
    @Override // java.io.InputStream
    public final int read() {
        return -1;
    }
}
