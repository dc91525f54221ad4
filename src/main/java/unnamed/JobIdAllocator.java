/*
 * Hands out job scheduler ids from a counter kept in WorkDatabase under next_job_scheduler_id. It
 * reads the counter through s().a and writes the next value as a StoredPreference through s().b.
 * It returns the value it read when that value lies within 0 to maxJobSchedulerId.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class JobIdAllocator implements Callable {
    public final TaggedHolder workDatabaseHolder;
    public final int maxJobSchedulerId;

    public JobIdAllocator(TaggedHolder workDatabaseHolder, int maxJobSchedulerId) {
        this.workDatabaseHolder = workDatabaseHolder;
        this.maxJobSchedulerId = maxJobSchedulerId;
    }

    @Override
    public final Object call() {
        WorkDatabase database = (WorkDatabase) workDatabaseHolder.value;
        Long storedId = database.s().a("next_job_scheduler_id");
        int result = 0;
        int currentId;
        // A missing counter counts as 0.
        if (storedId != null) {
            currentId = (int) storedId.longValue();
        } else {
            currentId = 0;
        }
        // The stored counter wraps to 0 after Integer.MAX_VALUE
        int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
        database.s().b(new StoredPreference("next_job_scheduler_id", Long.valueOf(nextId)));
        // Example with a maximum of 1000: a stored 5 returns 5 and leaves 6. A stored 1001 returns
        // 0, and the 1002 just written is then overwritten with 1, so the next call returns 1.
        if (currentId >= 0 && currentId <= maxJobSchedulerId) {
            result = currentId;
        } else {
            // Out of range: hand out 0 and continue from 1
            database.s().b(new StoredPreference("next_job_scheduler_id", Long.valueOf(1L)));
        }
        return result;
    }
}
