/*
 * Updates a SubscriptionHolder when run: kind 0 copies pending into current, and any other kind
 * clears pending to null.
 */
package unnamed;

public final class ResetTask implements Runnable {
   public final int kind;
   public final SubscriptionHolder target;

   public ResetTask(SubscriptionHolder target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.target.current = this.target.pending;
            break;
         default:
            this.target.pending = null;
      }

   }
}
