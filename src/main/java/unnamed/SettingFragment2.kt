package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.Fragment

/**
 * Base of the Configs tab: a Fragment whose view, view setup and transition come from the three
 * one-argument members below.
 */
abstract class SettingFragment2 : Fragment() {

    /** The animation of the fragment's transitions; null keeps the default. */
    open fun onCreateAnimation(): Animation? = null

    abstract fun onCreateView(inflater: LayoutInflater): View

    open fun onViewCreated(view: View) {}

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? = onCreateAnimation()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }
}
