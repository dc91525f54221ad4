/*
 * Checked exception that only carries another exception as its cause.
 */
package unnamed;

public final class WrappedException extends Exception {
   public WrappedException(Exception cause) {
      super(cause);
   }
}
