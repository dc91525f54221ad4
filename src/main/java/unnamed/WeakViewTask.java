/*
 * Runs a callback on a view held only through a weak reference, with the constructor choosing the
 * mode: 0 for an EditText and 1 for a SwitchCompat. On success, mode 0 passes the EditText to
 * ViewUtil.refresh with 1, and mode 1 calls c() on the switch if it still exists. On failure only
 * mode 1 acts, and in the same way.
 */
package unnamed;

import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class WeakViewTask extends Task {
    public final int mode;
    /**
     * Held weakly so a pending task does not keep its view alive; get() returns null once the view
     * is collected.
     */
    public final WeakReference viewRef;

    public WeakViewTask(SwitchCompat switchCompat) {
        super();
        this.mode=1;
        this.viewRef = new WeakReference<>(switchCompat);
    }

    @Override
    public void onFailure() {
        switch (this.mode) {
            case 1:
                SwitchCompat view = (SwitchCompat) this.viewRef.get();
                // The null check skips the call when the switch has already been collected.
                if (view != null) { view.c();}
                return;
            default:
                return;
        }
    }

    public WeakViewTask(EditText editText) {
        super();
        this.mode=0;
        this.viewRef = new WeakReference<>(editText);
    }

    @Override
    public final void onSuccess() {
        switch (this.mode) {
            case 0:
                    // No null check is made here, so ViewUtil.refresh receives null once the
                    // EditText is gone.
                    ViewUtil.refresh((EditText) this.viewRef.get(), 1);
                    return;
            default:
                SwitchCompat view = (SwitchCompat) this.viewRef.get();
                if (view != null) {
                    view.c();
                    return;
                }
                return;
        }
    }
}
