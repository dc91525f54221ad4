/*
 * Combines a synchronized pool of Slot objects, handed out by acquire and returned by release,
 * with the abstract reading interface of a protobuf style decoder whose subclasses supply tag,
 * field and limit handling. The pool keeps a growable slot array, a count of slots in use and a
 * round robin start index. skipMessage also raises and lowers nextIndex as its nesting counter
 * while skipping fields. newInstance builds an ArrayReader bounded to a byte range.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import kotlin.coroutines.Continuation;

public abstract class ProtoReader {
    public int nextIndex;
    public Object slots;
    public int inUse;

    public synchronized Slot acquire() {
        Slot[] slotArr = (Slot[]) this.slots;
        if (slotArr == null) {
            Slot[] newSlotArray = this.newSlotArray();
            slotArr = newSlotArray;
            this.slots = newSlotArray;
        } else {
            int i = this.inUse;
            if (i >= slotArr.length) {
                // When the in-use count has reached the array length, the array doubles, for
                // example from 4 to 8, so the scan below can reach new empty positions.
                slotArr = (Slot[]) Arrays.copyOf(slotArr, slotArr.length * 2);
                this.slots = slotArr;
            }
        }
        // Scan round-robin from nextIndex for a slot that can be taken
        int i2 = this.nextIndex;
        while (true) {
            Slot slot = slotArr[i2];
            if (slot == null) {
                // Slots are created lazily the first time the scan reaches an empty position.
                slot = this.newSlot();
                slotArr[i2] = slot;
            }
            i2++;
            if (i2 >= slotArr.length) {
                i2 = 0;
            }
            // The loop keeps circling until some slot accepts; nextIndex then points just past
            // that slot, so the next call starts there.
            if (slot.tryAcquire(this)) {
                this.nextIndex = i2;
                this.inUse++;
                return slot;
            }
        }
    }

    public void release(Slot slot) {
        int i;
        Continuation[] continuations;
        synchronized (this) {
            int remaining = --this.inUse;
            i = 0;
            if (remaining == 0) {
                // With nothing in use, the next scan restarts at index 0.
                this.nextIndex = 0;
            }
            continuations = slot.free(this);
        }
        // The continuations returned by free are resumed only after leaving the lock, so resumed
        // code runs without holding this monitor.
        int length = continuations.length;
        for (; i < length; i++) {
            Continuation continuation = continuations[i];
            if (continuation != null) {
                continuation.resumeWith(Unit.INSTANCE);
            }
        }
    }

    public abstract void popLimit(int i);

    public abstract Slot newSlot();

    public abstract Slot[] newSlotArray();

    public abstract boolean isAtEnd() throws IOException;

    public static ArrayReader newInstance(byte[] buf, int off, int len) {
        ArrayReader decoder = new ArrayReader(buf, off, len);
        try {
            // Limits reading to len bytes; a ProtoException from this is rethrown unchecked as
            // IllegalArgumentException.
            decoder.pushLimit(len);
            return decoder;
        } catch (ProtoException invalidProtocolBufferException) {
            throw new IllegalArgumentException(invalidProtocolBufferException);
        }
    }

    public abstract int readTag() throws IOException;

    public abstract void setLastTag(int i);

    public abstract boolean skipField(int i) throws IOException;

    public void skipMessage() throws IOException {
        // Reads tags until tag 0, which ends the input, or until skipField returns false. The
        // counter is raised around each skipField call, and the nesting error is thrown once inUse
        // plus nextIndex reaches 100.
        do {
            int readTag = readTag();
            if (readTag != 0) {
                if (this.inUse + this.nextIndex >= 100) {
                    ProtoExceptions.throwStateException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    return;
                }
                this.nextIndex++;
                boolean skipField = skipField(readTag);
                this.nextIndex--;
                if (!skipField) {
                    return;
                }
            } else {
                return;
            }
        } while (true);
    }

    public abstract double readDouble() throws IOException;

    public abstract float readFloat() throws IOException;

    public abstract long readUInt64() throws IOException;

    public abstract long readInt64() throws IOException;

    public abstract int readInt32() throws IOException;

    public abstract long readFixed64() throws IOException;

    public abstract int readFixed32() throws IOException;

    public abstract boolean readBool() throws IOException;

    public abstract String readString() throws IOException;

    public abstract ArrayByteString readBytes() throws IOException;

    public abstract int readUInt32() throws IOException;

    public abstract int readEnum() throws IOException;

    public abstract int readSFixed32() throws IOException;

    public abstract long readSFixed64() throws IOException;

    public abstract int readSInt32() throws IOException;

    public abstract long readSInt64() throws IOException;

    /**
     * Maps zigzag coded values back to signed ones: 4 gives 2, 3 gives -2 and 1 gives -1.
     */
    public static int decodeZigZag32(int n) {
        return n >>> 1 ^ -(n & 0x1);
    }

    /**
     * Same mapping for 64 bit values.
     */
    public static long decodeZigZag64(long n) {
        return n >>> 1 ^ -(n & 1L);
    }

    public abstract String readStringRequireUtf8() throws IOException;

    public abstract int pushLimit(int i) throws IOException;

    public abstract int getBytesUntilLimit();

}
