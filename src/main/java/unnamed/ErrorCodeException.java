/*
 * A checked exception that carries an integer code. The message-and-cause constructor always uses
 * code 1, and the code-only form leaves the message unset.
 */
package unnamed;

public class ErrorCodeException extends Exception {
   public final int errorCode;

   public ErrorCodeException(String message, Throwable cause) {
      super(message, cause);
      // Every exception built from a message and cause gets code 1, whatever the cause is.
      this.errorCode = 1;
   }

   public ErrorCodeException(int errorCode, String message) {
      super(message);
      this.errorCode = errorCode;
   }

   public ErrorCodeException(int errorCode) {
      this.errorCode = errorCode;
   }
}
