/*
 * Holds a lock object, a volatile long value starting at 0 and a volatile int state starting at 1.
 */
package unnamed;

public final class SyncState {
   public final Object lock = new Object();
   public volatile long value = 0;
   public volatile int state = 1;
}
