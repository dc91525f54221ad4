/*
 * Removes an attaching fragment's tag from the registry's tag set and tag map.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

internal class FragmentAttachListener(private val registry: FragmentRegistry) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: FragmentBase) {
        // The lifecycle observer is removed only when the tag was still in the set.
        if (registry.tags.remove(fragment.tag)) {
            fragment.lifecycle.removeObserver(registry.observer)
        }
        registry.fragmentsByTag.remove(fragment.tag)
    }
}
