/*
 * Runnable that hands an action string and a Bundle to owner.listener when run, choosing the
 * callback by kind: 0 calls dispatch and any other value calls dispatchExtra.
 */
package unnamed;

import android.os.Bundle;

public final class BundleRunnable implements Runnable {
    public final CallbackHost owner;
    public final String action;
    public final Bundle extras;
    public final int kind;

    public BundleRunnable(CallbackHost owner, String action, Bundle extras, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
        this.extras = extras;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Bundle bundle = this.extras;
        String action = this.action;
        CallbackHost owner = this.owner;
        // Only kind 0 is special-cased, so kind 1 and kind -1 both reach dispatchExtra.
        switch (kind) {
            case 0: {
                owner.listener.dispatch(action, bundle);
                return;
            }
            default: {
                owner.listener.dispatchExtra(action, bundle);
            }
        }
    }
}
