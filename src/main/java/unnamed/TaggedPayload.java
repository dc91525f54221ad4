/*
 * Holds a kind, an offset, a length and a byte array, and compares them by value. equals and
 * hashCode both use the array's contents rather than its identity, so the two stay consistent.
 */
package unnamed;

import java.util.Arrays;

public final class TaggedPayload {
    public final int kind;
    public final byte[] payload;
    public final int offset;
    public final int length;

    /**
     * The array is stored as passed, without copying, so changing it later changes both equality
     * and the hash.
     */
    public TaggedPayload(int kind, int offset, int length, byte[] payload) {
        this.kind = kind;
        this.payload = payload;
        this.offset = offset;
        this.length = length;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && TaggedPayload.class == object.getClass()) {
            TaggedPayload rhs = (TaggedPayload) object;
            return this.kind == rhs.kind && this.offset == rhs.offset && this.length == rhs.length && Arrays.equals(this.payload, rhs.payload);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        int result = this.kind * 31;
        // With kind 1, a null payload (hash 0), offset 0 and length 0, this gives (0 + 31) * 31 *
        // 31 = 29791.
        return ((Arrays.hashCode(this.payload) + result) * 31 + this.offset) * 31 + this.length;
    }
}
