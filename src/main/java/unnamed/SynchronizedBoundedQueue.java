/*
 * Wraps Pools.SimplePool so acquire and release run under one private lock.
 */
package unnamed;

import androidx.core.util.Pools;

public final class SynchronizedBoundedQueue extends Pools.SimplePool {
   public final Object lock = new Object();

   public SynchronizedBoundedQueue(int capacity) {
      super(capacity);
   }

   @Override
   public final Object acquire() {
      synchronized(this.lock) {
         return super.acquire();
      }
   }

   @Override
   public final boolean release(Object item) {
      // Rejects a null item before taking the lock.
      item.getClass();
      synchronized(this.lock) {
         return super.release(item);
      }
   }
}
