package unnamed;

public final class SynchronizedBoundedQueue extends ObjectPool {
   public final Object lock = new Object();

   public SynchronizedBoundedQueue(int capacity) {
      super(capacity, 5);
   }

   @Override
   public final Object acquire() {
      synchronized(this.lock) {
         return super.acquire();
      }
   }

   @Override
   public final boolean release(Object item) {
      // A null item throws NullPointerException here, before the lock is taken.
      item.getClass();
      synchronized(this.lock) {
         return super.release(item);
      }
   }
}
