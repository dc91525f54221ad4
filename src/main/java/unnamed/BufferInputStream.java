/*
 * Exposes a Buffer as an InputStream; every read takes bytes out of the buffer itself, so
 * reading drains the shared buffer.
 */
package unnamed;

import okio.Buffer;
import java.io.IOException;
import java.io.InputStream;

public final class BufferInputStream extends InputStream {
    public final Buffer source;

    public BufferInputStream(Buffer source) {
        this.source = source;
    }

    @Override
    public final int available() {
        // size is a long, so it is clamped to Integer.MAX_VALUE to keep a buffer over 2 GiB from
        // wrapping to a negative int.
        return (int) Math.min(this.source.size(), 2147483647L);
    }

    @Override
    public final void close() {
    }

    @Override
    public final int read() throws IOException {
        if(this.source.size() > 0L) {
            // Masking turns a signed byte such as -1 into 255, which keeps -1 free to mean end of
            // stream.
            return this.source.readByte() & 0xFF;
        } else {
            return -1;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.source);
        builder.append(".inputStream()");
        return builder.toString();
    }

    @Override
    public final int read(byte[] bArr, int i2, int i3) {
        bArr.getClass();
        return this.source.read(bArr, i2, i3);
    }
}
