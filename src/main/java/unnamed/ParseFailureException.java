package unnamed;

/**
 * Unchecked, so callers need not declare it. It carries only a message.
 */
public final class ParseFailureException extends RuntimeException {

    /**
     * Creates an instance of the exception with the specified error message.
     *
     * @param message The error message.
     */
    public ParseFailureException(String message) {
        super(message);
    }
}
