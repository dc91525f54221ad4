/*
 * IOException for a write into a fixed-size byte array that overran it, keeping the
 * IndexOutOfBoundsException as cause, with optional detail text after the fixed message.
 */
package unnamed;

import java.io.IOException;

public final class ByteArrayOutOfSpaceException extends IOException {
    public ByteArrayOutOfSpaceException(String str, IndexOutOfBoundsException indexOutOfBoundsException) {
        // A non-empty str is appended after the ": " separator. An empty one leaves the message as
        // the prefix ending in ": " with nothing after it.
        super(str.length() != 0 ? "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(str) : new String("CodedOutputStream was writing to a flat byte array and ran out of space.: "), indexOutOfBoundsException);
    }

    public ByteArrayOutOfSpaceException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }
}
