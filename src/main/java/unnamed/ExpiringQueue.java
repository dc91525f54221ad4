/*
 * Holds timed entries in a LinkedList and drops expired ones from the head of the list. Each
 * eviction is counted both in the stats object and in its nested counter.
 */
package unnamed;

import java.util.LinkedList;

public final class ExpiringQueue {
    public final LinkedList queue;
    public final int maxSize;
    public final int maxAgeMillis;
    public final EvictionStats stats;

    public ExpiringQueue(int maxSize, int maxAgeMillis) {
        queue = new LinkedList();
        this.maxSize = maxSize;
        this.maxAgeMillis = maxAgeMillis;
        stats = new EvictionStats();
    }

    /** Removes entries from the head of the queue that are at least maxAgeMillis old. */
    public final void evictExpired() {
        while (true) {
            if (queue.isEmpty()) return;
            TimedEntry first = (TimedEntry) queue.getFirst();
            ErrorReporter2.instance.clock.getClass();
            long now = System.currentTimeMillis();
            long elapsed = now - first.timestamp;
            // The age limit is inclusive: with maxAgeMillis 500, an entry stamped 1000 is evicted
            // when now is 1500. The loop stops at the first younger entry, so entries behind it
            // are not checked.
            if (elapsed >= maxAgeMillis) {
                EvictionStats stats = this.stats;
                stats.evictions++;
                stats.counter.count++;
                queue.remove();
            } else return;
        }
    }
}
