/*
 * Wraps a ViewModelProviderHolder built from the lifecycle owner and registers itself on it as a
 * callback that ignores every state change.
 */
package unnamed;

public final class ProcessingHolder extends StateCallback {

    public final ViewModelProviderHolder subscription;

    public ProcessingHolder(ProcessingOwner lifecycleOwner) {
        ViewModelProviderHolder subscription = new ViewModelProviderHolder(new IndexedAction(7, lifecycleOwner));
        subscription.register(this);
        this.subscription = subscription;
    }

    @Override
    public final void onStateChanged(boolean z) {
    }
}
