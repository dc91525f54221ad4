/*
 * Looks up a view by id among a root view's descendants, as the generated view bindings do; every
 * form returns null when no descendant has the id. The forms are the names the callers use.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static View findRequiredView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
