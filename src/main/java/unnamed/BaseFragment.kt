package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Base of the app's tab fragments: the view comes from [createView], every transition uses
 * [createAnimation], and [onViewCreated] gets the new view.
 */
abstract class BaseFragment : Fragment() {
    /** The animation of every transition of this fragment; null keeps the default. */
    open fun createAnimation(): Animation? = null

    abstract fun createView(inflater: LayoutInflater): View

    open fun onViewCreated(view: View) {}

    final override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? = createAnimation()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    fun viewOwner(): LifecycleOwner = viewLifecycleOwner

    fun hostContext(): Context = requireContext()

    fun launchActivity(intent: Intent) = startActivity(intent)
}
