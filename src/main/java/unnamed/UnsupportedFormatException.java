/*
 * MessageException subclass carrying only the message given to its constructor.
 */
package unnamed;

public final class UnsupportedFormatException extends MessageException {

    /** Creates an instance. */
    public UnsupportedFormatException(String message) {
        super(message);
    }
}
