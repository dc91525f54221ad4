/*
 * Second name the settings screens use for the view-binding lookup; see ViewFinder.
 */
package unnamed;

import android.view.View;

public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
