/*
 * Static helpers that each end by throwing and never return normally. Some build the message with
 * String.format or a StringBuilder, some throw a fixed exception type, and several pass the
 * exception through throwRemaining, so checked types escape without a throws clause.
 */
package unnamed;

import android.os.RemoteException;

import java.security.GeneralSecurityException;

public final class ProtoExceptions {
    public static void throwCheckedException() throws CheckedFailureException {
        throw new CheckedFailureException();
    }

    public static void throwFormattedArrayIndex(String str, Object[] args) {
        throw new ArrayIndexOutOfBoundsException(String.format(str, args));
    }

    public static void throwFormattedIllegalArgument(String str, Object[] args) {
        throw new IllegalArgumentException(String.format(str, args));
    }

    public static void throwGeneralSecurity(String str) {
        try {
            // GeneralSecurityException is checked. Catching it here and handing it to
            // throwRemaining rethrows the same object undeclared.
            throw new GeneralSecurityException(str);
        } catch (Throwable th) {
            // throwRemaining throws before it can return, so this outer throw is never reached at
            // run time.
            throw throwRemaining(th);
        }
    }

    public static void throwIndexOutOfBounds(int capacity, int index, Object prefix) {
        // capacity only presizes the builder. The message is prefix followed by index, so prefix
        // "Index: " and index 5 give "Index: 5".
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(prefix);
        builder.append(index);
        throw new IndexOutOfBoundsException(builder.toString());
    }

    public static void throwLengthTooLarge(int capacity, int length, int limit) {
        // For example, length 300 and limit 256 give the message "Length too large: 300 > 256".
        StringBuilder builder = new StringBuilder(capacity);
        builder.append((Object) "Length too large: ");
        builder.append(length);
        builder.append((Object) " > ");
        builder.append(limit);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwParseException(String str) throws ParseFailureException {
        throw new ParseFailureException(str);
    }

    public static void throwRemoteException() {
        try {
            throw new RemoteException();
        } catch (Throwable th) {
            throw throwRemaining(th);
        }
    }

    public static void throwStateException(String str) {
        try {
            // Routed through throwRemaining like the other cases, so the exception propagates
            // whether or not its type is checked.
            throw new StateFailureException(str);
        } catch (Throwable th) {
            throw throwRemaining(th);
        }
    }

    public static void throwWrapped(Throwable th) {
        throw new WrappedFailureException(th);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwRemaining(Throwable th) throws T {
        // T is erased, so the cast checks nothing at run time and th is thrown exactly as given.
        throw (T) th;
    }
}
