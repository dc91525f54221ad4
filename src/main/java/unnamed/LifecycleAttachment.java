/*
 * Ties a keyed saved-state record to a lifecycle: attachTo registers the record once and
 * subscribes to lifecycle events, and ON_DESTROY unsubscribes and clears the flag so it can be
 * attached again.
 */
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleAttachment implements LifecycleEventObserver, AutoCloseable {
   public boolean attached;
   public final String key;
   public final AttachSource owner;

   public LifecycleAttachment(final String key, final AttachSource source) {
      this.key = key;
      this.owner = source;
   }

   public final void attachTo(SavedStateHolder registry, LifecycleHandle lifecycleHandle) {
      // The flag is set before anything is registered, so a second call only logs an error instead
      // of adding a duplicate observer or registry entry.
      if (!this.attached) {
         this.attached = true;
         lifecycleHandle.addObserver(this);
         SavedEntry record = this.owner.source.createRecord();
         registry.register(this.key, record);
      } else {
         AppLog.error("Already attached to lifecycleOwner");
      }
   }

   @Override
   public final void close() {
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, LifecycleEventType event) {
      // Only destruction matters; every other event leaves the attachment in place.
      if (event == LifecycleEventType.ON_DESTROY) {
         this.attached = false;
         source.getLifecycle().removeObserver(this);
      }

   }
}
