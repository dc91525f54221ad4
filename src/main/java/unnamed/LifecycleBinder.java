/*
 * Connects a lifecycle owner to a shared registry. Start and stop events activate and deactivate
 * the owner's entries, and destroy tears down everything registered for it. The destroy work runs
 * under the registry's lock, so the lookup, the removals and the binder's detachment happen as one
 * step.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class LifecycleBinder implements LifecycleObserver {
    public final LifecycleOwner owner;
    public final ResponsePair registry;

    public LifecycleBinder(LifecycleOwner lifecycleOwner, ResponsePair responsePair) {
        this.owner = lifecycleOwner;
        this.registry = responsePair;

    }

    @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        ResponsePair responsePair = this.registry;
        synchronized (responsePair.lock) {
            // The binder is looked up by owner rather than taken from this, and when none is found
            // the method returns with no change.
            LifecycleBinder binder = responsePair.findBinder(lifecycleOwner);
            if (binder == null) {
                return;
            }
            responsePair.deactivate(lifecycleOwner);
            // Each key recorded for the binder removes its entry, and then the binder's own key
            // set is dropped.
            Iterator it = ((Set) ((HashMap) responsePair.keysByBinder).get(binder)).iterator();
            while (it.hasNext()) {
                RegistryKey key = (RegistryKey) it.next();

                ((HashMap) responsePair.entries).remove(key);
            }
            ((HashMap) responsePair.keysByBinder).remove(binder);
            binder.owner.getLifecycle().f(binder);
        }
    }

    @OnLifecycleEvent(LifecycleEvent.ON_START)
    public void onStart(LifecycleOwner lifecycleOwner) {
        this.registry.activate(lifecycleOwner);
    }

    @OnLifecycleEvent(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleOwner lifecycleOwner) {
        this.registry.deactivate(lifecycleOwner);
    }
}
