/*
 * Links an async timeout to a socket. When the timer fires, timedOut() closes the socket so that
 * blocked reads and writes fail. newTimeoutException() builds the SocketTimeoutException the
 * caller sees.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketCloseTimeout
extends AsyncTimeout {
    public final Socket socket;

    public SocketCloseTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // A cause is attached only when one exists, so a plain timeout has no cause.
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
            return;
        }
        catch (Exception exception) {
            SocketLogging.getLogger().log(Level.WARNING, "Failed to close timed out socket ".concat(String.valueOf(socket)), exception);
            return;
        }
        catch (AssertionError assertionError) {
            // Only the AssertionError that isAndroidGetsocknameError recognises is logged. Any
            // other AssertionError is rethrown to the timeout thread.
            if (SocketLogging.isAndroidGetsocknameError(assertionError)) {
                SocketLogging.getLogger().log(Level.WARNING, "Failed to close timed out socket ".concat(String.valueOf(socket)), assertionError);
                return;
            }
            throw assertionError;
        }
    }
}
