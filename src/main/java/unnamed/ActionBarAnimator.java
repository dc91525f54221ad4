/*
 * Runnable that restarts a vertical slide of the layout's u0 view: kind 0 slides it back to
 * translationY 0, and every other kind slides it to minus its own height. Each run first calls the
 * layout's q(), then keeps the new animator in N0 with O0 as its listener.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimator implements Runnable {
    public final ActionBarOverlayLayout layout;
    public final int kind;

    public ActionBarAnimator(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.kind = i;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
        switch (i) {
            case 0:
                actionBarOverlayLayout.q();
                actionBarOverlayLayout.N0 = actionBarOverlayLayout.u0.animate().translationY(0.0f).setListener(actionBarOverlayLayout.O0);
                return;
            default:
                actionBarOverlayLayout.q();
                // A negative height moves the view up by exactly its height, so a 56-pixel view
                // ends at translationY -56.
                actionBarOverlayLayout.N0 = actionBarOverlayLayout.u0.animate().translationY(-actionBarOverlayLayout.u0.getHeight()).setListener(actionBarOverlayLayout.O0);
                return;
        }
    }
}
