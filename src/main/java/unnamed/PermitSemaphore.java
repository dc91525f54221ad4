package unnamed;

import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;
import kotlinx.coroutines.sync.Semaphore;

/**
 * Adds no behaviour; exposes SemaphoreAndMutexImpl through the kotlinx Semaphore interface.
 */
public final class PermitSemaphore extends SemaphoreAndMutexImpl implements Semaphore {

    public PermitSemaphore(int permits, int acquiredPermits) {
        super(permits, acquiredPermits);
    }
}
