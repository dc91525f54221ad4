/*
 * Delivers key events nobody else handled to listeners stored in each view's
 * tag_unhandled_key_listeners tag. preDispatch walks down from a given view, entering only views
 * recorded in viewsWithListeners. It returns the view whose listeners consumed the event, or null.
 * dispatch runs one view's listener list.
 */
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import dev.pribevia.v2box.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyEventManager {
    public static final ArrayList pendingKeyEvents = new ArrayList<>();
    public WeakHashMap viewsWithListeners;
    public SparseArray capturedKeys;
    public WeakReference lastFocusedView;

    public static boolean dispatch(View view, KeyEvent keyEvent) {
        // The tag must hold an ArrayList of OnUnhandledKeyEventListenerCompat. With no tag the
        // view has no listeners and dispatch returns false.
        ArrayList arrayList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
        if (arrayList != null) {
            // Listeners run from the last list entry to the first. The first whose onUnhandledKeyEvent returns
            // true ends dispatch.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                if (((ViewCompat.OnUnhandledKeyEventListenerCompat) arrayList.get(size)).onUnhandledKeyEvent(view, keyEvent)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Searches children first, so the deepest view whose listeners handle the event wins.
    public final View preDispatch(View view, KeyEvent keyEvent) {
        WeakHashMap weakHashMap = this.viewsWithListeners;
        // A view absent from the map is skipped together with its whole subtree, even if a
        // descendant has listeners. A null map means nothing is found.
        if (weakHashMap != null && weakHashMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Children are tried from the highest index down, so a later child gets the event
                // before its earlier siblings.
                for (int index = viewGroup.getChildCount() - 1; index >= 0; index--) {
                    View preDispatch = preDispatch(viewGroup.getChildAt(index), keyEvent);
                    if (preDispatch != null) {
                        return preDispatch;
                    }
                }
            }
            // Returning the view itself, not just true, tells the caller which view consumed the
            // event.
            if (dispatch(view, keyEvent)) {
                return view;
            }
        }
        return null;
    }
}
