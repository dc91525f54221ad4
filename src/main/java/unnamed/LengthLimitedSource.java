/*
 * Response body source that reads at most a known number of bytes, counting them down in
 * bytesRemaining. Reaching zero, even at construction, finishes the exchange with empty headers.
 * An early end of stream cancels the codec, finishes with an error and throws ProtocolException.
 * close tries to drain what is left and cancels the codec if that fails.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;

public final class LengthLimitedSource extends SourceBase {
    public final ConnectionHolder connection;
    /**
     * Drops by each read; zero means the body is complete.
     */
    public long bytesRemaining;

    public LengthLimitedSource(ConnectionHolder connectionHolder, HttpUrl httpUrl, long j) {
        super(connectionHolder, httpUrl);
        httpUrl.getClass();
        this.connection = connectionHolder;
        this.bytesRemaining = j;
        if (j == 0) {
            finish(Headers.EMPTY);
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // Bytes still unread at close: discard is tried with 100, and an IOException counts as a
        // failed discard.
        if (this.bytesRemaining != 0) {
            TimeZone timeZone = Util.zone;
            TimeUnit.MILLISECONDS.getClass();
            boolean discarded = false;
            try {
                discarded = Util.discard(this, 100);
            } catch (IOException e) {
            }
            if (!discarded) {
                this.connection.codec.cancel();
                finish(ConnectionHolder.ERROR);
            }
        }
        this.closed = true;
    }

    @Override
    public final long read(Buffer buffer, long j) {
        buffer.getClass();
        if (j < 0) {
            LogUtil.warn(MaskPatterns.format(j, "byteCount < 0: "));
            return 0L;
        }
        if (this.closed) {
            LogUtil.error("closed");
            throw new IllegalStateException("closed");
        }
        long j2 = this.bytesRemaining;
        if (j2 == 0) {
            return -1L;
        }
        // Never asks for more than remains: with 10 left, a request for 8192 reads at most 10.
        long bytesRead = super.read(buffer, Math.min(j2, j));
        if (bytesRead != -1) {
            long j3 = this.bytesRemaining - bytesRead;
            this.bytesRemaining = j3;
            if (j3 == 0) {
                finish(Headers.EMPTY);
            }
            return bytesRead;
        }
        // -1 while bytes are still expected means the body was cut short.
        this.connection.codec.cancel();
        ProtocolException protocolException = new ProtocolException("unexpected end of stream");
        finish(ConnectionHolder.ERROR);
        // rethrow throws the checked ProtocolException itself and never returns.
        throw rethrow(protocolException);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
