/*
 * A MediaDataSource that reads from a SeekableStream and remembers its own position. It seeks only
 * when a request starts somewhere else, and never reads more than the stream reports as available.
 * The size is reported as unknown. Position -1 marks an unknown position after a failure, so the
 * next read seeks again. close() does nothing, and the stream is not closed here.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;
    public final SeekableStream stream;

    public StreamMediaDataSource(SeekableStream seekableStream) {
        super();
        this.stream = seekableStream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 tells MediaDataSource that the size is unknown.
        return -1L;
    }

    @Override
    public final int readAt(long goalPosition, byte[] buffer, int offset, int size) {
        SeekableStream ss = this.stream;
        InputStream input = ss.inputStream;
        // A zero-length request returns 0 without touching the stream.
        if (size == 0) {
            return 0;
        } else {
            try {
                if (goalPosition < 0L) {
                    return -1;
                } else {
                    if (this.position != goalPosition) {
                        // A forward jump past the bytes available is treated as the end: at
                        // position 100 with 50 available, any goal of 150 or more returns -1.
                        // Backward seeks, and any seek after a failure, go through.
                        if (this.position >= 0L && goalPosition >= (long)input.available() + this.position) {
                            return -1;
                        }

                        ss.seek(goalPosition);
                        this.position = goalPosition;
                    }

                    // The read is capped at available(): a request for 4096 bytes with 1000
                    // available asks for 1000.
                    int bytesRead = ss.read(buffer, offset, size > input.available() ? input.available() : size);
                    if (bytesRead >= 0) {
                        this.position += (long)bytesRead;
                        return bytesRead;
                    } else {
                        // At the end of the stream the position becomes unknown, so the next
                        // request seeks.
                        this.position = -1L;
                        return -1;
                    }
                }
            } catch (IOException e) {
                // An I/O error also clears the position and reports -1 rather than throwing.
                this.position = -1L;
                return -1;
            }
        }
    }
}
