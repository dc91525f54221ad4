/*
 * Holds a view together with a map of values recorded for it and a list of transitions. Equality
 * and hashing use the view's identity and the map's contents; the transitions list is left out.
 * toString prints the view and each entry of the map.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final ArrayList transitions;
    public final HashMap values;
    public final View view;

    public TransitionValues(View view) {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        this.transitions = new ArrayList();
        this.view = view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) obj;
        // Views are compared by reference, so two records for equal but distinct views are not
        // equal.
        return this.view == transitionValues.view && this.values.equals(transitionValues.values);
    }

    @Override
    public final int hashCode() {
        // The hash uses the same two parts as equals, which keeps equal objects' hashes equal even
        // when their transition lists differ.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String str = ("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n") + "    view = " + this.view + "\n";
        String concat = str.concat("    values:");
        HashMap hashMap = this.values;
        // Each key goes on its own indented line; entries appear in HashMap iteration order, which
        // is not fixed.
        for (String key : (Set<String>) hashMap.keySet()) {
            concat = concat + "    " + key + ": " + hashMap.get(key) + "\n";
        }
        return concat;
    }
}
