/*
 * Turns a java.util.zip.Inflater into an Okio Source that decompresses bytes from a buffered
 * upstream. read calls inflateInto repeatedly until output appears, the stream ends or asks for a
 * dictionary, or the upstream runs dry too early. inflateInto feeds the inflater one upstream
 * segment at a time. After inflating it skips from the upstream exactly the bytes the inflater
 * used, tracked between calls in pendingBytes.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import okio.Source;

public final class InflaterSource implements Source {
    public boolean closed;
    public final Inflater inflater;
    // Bytes handed to the inflater that have not yet been skipped in the source.
    public int pendingBytes;
    public final BufferedSourceAdapter source;

    public InflaterSource(BufferedSourceAdapter bufferedSourceAdapter, Inflater inflater) {
        this.source = bufferedSourceAdapter;
        this.inflater = inflater;
    }

    public final long inflateInto(Buffer2 sink, long byteCount) throws IOException {
        if (byteCount >= 0) {
            if (!this.closed) {
                if (byteCount == 0) {
                    return 0;
                }
                try {
                    BufferSegment tail = sink.writableSegment(1);
                    // Output is capped at the free room in the tail segment, 8192 minus its limit.
                    // With 100 bytes already in the tail and byteCount 10000, at most 8092 bytes
                    // are inflated.
                    int toRead = (int) Math.min(byteCount, (long) (8192 - tail.limit));
                    // New input is given only once the inflater has used up its last input, and
                    // only from the head segment. The bytes stay in the source's buffer until they
                    // are skipped below.
                    if (this.inflater.needsInput() && !this.source.exhausted()) {
                        BufferSegment head = this.source.buffer.head;
                        int limit = head.limit;
                        int pos = head.pos;
                        int count = limit - pos;
                        this.pendingBytes = count;
                        this.inflater.setInput(head.data, pos, count);
                    }
                    int inflate = this.inflater.inflate(tail.data, tail.limit, toRead);
                    int pending = this.pendingBytes;
                    if (pending != 0) {
                        // getRemaining counts input not yet used. For example, 500 bytes given
                        // with 120 left means 380 are skipped from the source and pendingBytes
                        // drops to 120.
                        int consumed = pending - this.inflater.getRemaining();
                        this.pendingBytes -= consumed;
                        this.source.skip((long) consumed);
                    }
                    if (inflate > 0) {
                        tail.limit += inflate;
                        sink.size += (long) inflate;
                        return (long) inflate;
                    }
                    // When nothing was inflated and the tail holds no bytes, the tail is unlinked
                    // from the sink and recycled, so the sink keeps no empty segment.
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop();
                        SegmentRecycler.recycle(tail);
                    }
                    return 0;
                } catch (DataFormatException e) {
                    throw new IOException(e);
                }
            }
            Errors.illegalState("closed");
            return 0;
        }
        Errors.illegalArgument(TextUtil.prefixed(byteCount, "byteCount < 0: "));
        return 0;
    }

    @Override
    public void close() {
        // The flag lets close run more than once safely; the inflater is ended before the upstream
        // is closed.
        if (!this.closed) {
            this.inflater.end();
            this.closed = true;
            this.source.close();
        }
    }

    @Override
    public long read(Buffer2 sink, long byteCount) throws IOException {
        do {
            long inflated = inflateInto(sink, byteCount);
            if (inflated > 0) {
                return inflated;
            }
            // A finished stream, or one that needs a preset dictionary, ends with -1, because more
            // input cannot produce output here.
            if (this.inflater.finished() || this.inflater.needsDictionary()) {
                return -1;
            }
        } while (!this.source.exhausted());
        throw new EOFException("source exhausted prematurely");
    }

    @Override
    public IoTimeout timeout() {
        return this.source.upstream.timeout();
    }
}
