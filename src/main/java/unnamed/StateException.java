/*
 * Wraps an IllegalStateException together with an ExceptionContext by passing both to
 * ContextException.
 */
package unnamed;

public final class StateException extends ContextException {
    public StateException(IllegalStateException cause, ExceptionContext context) {
        super(cause, context);
    }
}
