package unnamed;

import kotlinx.coroutines.sync.Semaphore;

/**
 * Adds no behaviour; exposes SemaphoreCore through the kotlinx Semaphore interface.
 */
public final class PermitSemaphore extends SemaphoreCore implements Semaphore {

    public PermitSemaphore(int permits, int acquiredPermits) {
        super(permits, acquiredPermits);
    }
}
