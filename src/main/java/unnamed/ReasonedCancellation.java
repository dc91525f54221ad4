/*
 * CancellationException subclass carrying an integer code fixed at construction.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ReasonedCancellation extends CancellationException {
    public final int code;

    public ReasonedCancellation(int code) {
        this.code = code;
    }
}
