/*
 * Buffers writes in memory in front of a wrapped Sink and forwards data to it in whole segments.
 * Every writer checks the closed flag, writes into the Buffer2, then calls emitCompleteSegments.
 * That call passes only the completed-segment byte count to the sink and leaves any partial tail
 * buffered. flush and close push the whole buffer, tail included, before flushing or closing the
 * sink. After close sets closed, the writers report an illegal state through Errors.illegalState.
 */
package unnamed;

import java.nio.ByteBuffer;

import okio.BufferedSink;
import okio.Sink;
import okio.Source;

public final class RealBufferedSink implements BufferedSink {
    public final Sink sink;
    public final Buffer2 buffer;
    public boolean closed;

    public RealBufferedSink(Sink sink) {
        // getClass() serves as a null check, so a null sink fails at construction rather than on
        // the first write.
        sink.getClass();
        this.sink = sink;
        this.buffer = new Buffer2();
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        // The null check on the source runs before the closed check, so a null source throws even
        // on a closed sink.
        source.getClass();
        if (!this.closed) {
            this.buffer.write(source, byteCount);
            emitCompleteSegments();
            return;
        }
        Errors.illegalState("closed");
    }

    @Override
    public final BufferedSink C0(ByteBlock byteBlock) {
        byteBlock.getClass();
        if (!this.closed) {
            this.buffer.writeBlock(byteBlock);
            emitCompleteSegments();
            return this;
        }
        Errors.illegalState("closed");
        // The null return is reached only if Errors.illegalState returns instead of throwing.
        return null;
    }

    @Override
    public final long E0(Source source) {
        source.getClass();
        long total = 0;
        while (true) {
            long read = source.read(this.buffer, 8192L);
            if (read != -1) {
                total += read;
                emitCompleteSegments();
            } else {
                return total;
            }
        }
    }

    @Override
    public final BufferedSink F0(long value) {
        if (!this.closed) {
            this.buffer.writeDecimalLong(value);
            emitCompleteSegments();
            return this;
        }
        Errors.illegalState("closed");
        return null;
    }

    /**
     * A zero count writes nothing, so small writes accumulate in the buffer until a segment fills
     * or flush or close runs.
     */
    public final BufferedSink emitCompleteSegments() {
        if (!this.closed) {
            Buffer2 buffer = this.buffer;
            long byteCount = buffer.completeSegmentByteCount();
            if (byteCount > 0) {
                this.sink.write(buffer, byteCount);
            }
            return this;
        }
        Errors.illegalState("closed");
        return null;
    }

    @Override
    public final void close() {
        Sink sink = this.sink;
        if (!this.closed) {
            // Only the first throwable is kept. A failed write still lets the sink be closed, and
            // a close failure is reported only when the write succeeded.
            Throwable th = null;
            try {
                Buffer2 buffer = this.buffer;
                long size = buffer.size;
                if (size > 0) {
                    sink.write(buffer, size);
                }
            } catch (Throwable th2) {
                th = th2;
            }
            try {
                sink.close();
            } catch (Throwable th3) {
                if (th == null) {
                    th = th3;
                }
            }
            // closed is set even after a failure, so a second close call does nothing and does not
            // retry.
            this.closed = true;
            if (th != null) {
                // sneakyThrow lets a checked exception from the sink propagate unchanged through a
                // method that declares none.
                throw sneakyThrow(th);
            }
        }
    }

    @Override
    public final void flush() {
        if (!this.closed) {
            Buffer2 buffer = this.buffer;
            long size = buffer.size;
            if (size > 0) {
                this.sink.write(buffer, size);
            }
            // The sink is flushed even when the buffer was empty.
            this.sink.flush();
            return;
        }
        Errors.illegalState("closed");
    }

    public final boolean isOpen() {
        // XOR with true negates the flag, so the sink is open exactly when it is not closed.
        return this.closed ^ true;
    }

    @Override
    public final Buffer2 j() {
        // Callers get the internal buffer itself. Bytes written to it directly skip the closed
        // check and reach the sink only on the next emit, flush or close.
        return this.buffer;
    }

    @Override
    public final BufferedSink r1(long value) {
        if (!this.closed) {
            this.buffer.writeHexadecimalUnsignedLong(value);
            emitCompleteSegments();
            return this;
        }
        Errors.illegalState("closed");
        return null;
    }

    @Override
    public final TimeoutPolicy timeout() {
        // Timeouts come from the wrapped sink; this class keeps none of its own.
        return this.sink.timeout();
    }

    public final String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public final BufferedSink v0(String string) {
        string.getClass();
        if (!this.closed) {
            this.buffer.writeUtf8(string);
            emitCompleteSegments();
            return this;
        }
        Errors.illegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink write(byte[] bytes) {
        bytes.getClass();
        if (!this.closed) {
            this.buffer.writeArray(bytes, 0, bytes.length);
            emitCompleteSegments();
            return this;
        }
        Errors.illegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeByte(int value) {
        if (!this.closed) {
            this.buffer.putByte(value);
            emitCompleteSegments();
            return this;
        }
        Errors.illegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeInt(int value) {
        if (!this.closed) {
            this.buffer.putInt(value);
            emitCompleteSegments();
            return this;
        }
        Errors.illegalState("closed");
        return null;
    }

    @Override
    public final BufferedSink writeShort(int value) {
        if (!this.closed) {
            this.buffer.putShort(value);
            emitCompleteSegments();
            return this;
        }
        Errors.illegalState("closed");
        return null;
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        if (!this.closed) {
            // Returns the count reported by the buffer, not the number of bytes forwarded to the
            // sink, which may be smaller.
            int written = this.buffer.write(byteBuffer);
            emitCompleteSegments();
            return written;
        }
        Errors.illegalState("closed");
        return 0;
    }

    @Override
    public final BufferedSink write(byte[] bytes, int offset, int byteCount) {
        bytes.getClass();
        if (!this.closed) {
            this.buffer.writeArray(bytes, offset, byteCount);
            emitCompleteSegments();
            return this;
        }
        Errors.illegalState("closed");
        return null;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The declared
        // RuntimeException return lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
