package unnamed

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

class FragmentRegistryCleaner(
    val registry: FragmentTracker
) : FragmentOnAttachListener {
    /**
     * The pending tag is removed before the observer is added, so each pending tag starts
     * observation at most once.
     */
    override fun c(fragmentManager: FragmentManager, fragment: FragmentBase) {
        val tracker = registry

        // Start observing the fragment's lifecycle if its tag was waiting for it to attach
        if (tracker.pendingTags.remove(fragment.tag)) {
            fragment.lifecycleRegistry.addObserver(tracker.lifecycleObserver)
        }
        // Forget the entry kept for this fragment's tag
        tracker.trackedTags.remove(fragment.tag)
    }
}
