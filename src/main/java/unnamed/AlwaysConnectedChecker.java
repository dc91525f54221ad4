/*
 * Reports connectivity as always present: a() returns true unconditionally.
 */
package unnamed;

import coil3.network.ConnectivityChecker;

public final class AlwaysConnectedChecker implements ConnectivityChecker {

    @Override
    public final boolean a() {
        return true;
    }
}
