/*
 * Builds the settings screen. onViewCreated wires each row to SettingsClickListener with its own
 * numeric case and fills the language label and user id from ServerStorage's routing store. It
 * also turns a description into a tappable documentation link. A fragment-scoped SettingsViewModel
 * is registered as a listener on the default shared preferences. getLanguageName maps stored
 * language codes to display names and defaults to "Auto".
 */
package dev.pribevia.v2box.ui.settings

import android.app.Application
import android.preference.PreferenceManager
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import dev.pribevia.v2box.R
import unnamed.BaseFragment
import unnamed.EmptyAnimation
import unnamed.FragmentSettingBinding
import unnamed.ServerStorage
import unnamed.SettingsViewModel
import unnamed.SettingsClickListener

class SettingFragment : BaseFragment() {
    val bindingLazy: Lazy<Any?> = lazy { FragmentSettingBinding.inflate(layoutInflater) }
    /**
     * Scoped to this fragment's own ViewModelStore, not the activity's, so its state is cleared
     * with this fragment rather than shared.
     */
    val viewModelLazy: ViewModelLazy<SettingsViewModel> = ViewModelLazy(
        SettingsViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    val binding: FragmentSettingBinding
        get() = bindingLazy.value as FragmentSettingBinding

    override fun createAnimation(): Animation {
        return EmptyAnimation().apply { duration = 0 }
    }

    override fun createView(inflater: LayoutInflater): View {
        val layout: ConstraintLayout = binding.rootView
        return layout
    }

    override fun onViewCreated(view: View) {
        val viewModel = viewModelLazy.value
        val application: Application = viewModel.getApplication()
        // The view model itself is the preference listener, so it receives default-preference
        // changes while registered.
        PreferenceManager.getDefaultSharedPreferences(application).registerOnSharedPreferenceChangeListener(viewModel)

        binding.channelRow.setOnClickListener(SettingsClickListener(this, 0))
        binding.docsRow.setOnClickListener(SettingsClickListener(this, 3))
        binding.chatRow.setOnClickListener(SettingsClickListener(this, 4))
        binding.groupRow.setOnClickListener(SettingsClickListener(this, 5))
        binding.supportMailRow.setOnClickListener(SettingsClickListener(this, 6))
        binding.developerMailRow.setOnClickListener(SettingsClickListener(this, 7))
        binding.developerChannelRow.setOnClickListener(SettingsClickListener(this, 8))

        // A missing language key reads as "auto", which falls through to "Auto"; e.g. a stored
        // "ru" shows "Russian".
        binding.languageText.text =
            getLanguageName(ServerStorage.getRoutingPrefsKv().decodeString("pref_language", "auto"))
        binding.languageRow.setOnClickListener(SettingsClickListener(this, 9))

        // Shows the id that HomeFragment generates and stores under "user_uuid_string" on its
        // first view creation.
        binding.uuidText.setText(ServerStorage.getRoutingPrefsKv().decodeString("user_uuid_string"))
        binding.copyUuidButton.setOnClickListener(SettingsClickListener(this, 10))

        // The devices-allowed row stays hidden: SuspendTask case 11, which fills it, loads the
        // count through a task (BackgroundTask) that the tree does not hold.

        binding.publicKeyDescText.text = SpannableStringBuilder(getString(R.string.txt_settingsFragment_publicKeyDesc))
            .append(" ")
            .append(getString(R.string.txt_settingsFragment_publicKeyDocs), URLSpan("https://app.example/docs"), 33)

        // The link color comes from colorAccent; LinkMovementMethod is what makes the URLSpan
        // respond to taps, since without it the link is only colored text.
        binding.publicKeyDescText.setLinkTextColor(requireContext().getColor(R.color.colorAccent))
        binding.publicKeyDescText.movementMethod = LinkMovementMethod.getInstance()

        binding.publicKeyButton.setOnClickListener(SettingsClickListener(this, 1))
        binding.backButton.setOnClickListener(SettingsClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun getLanguageName(code: String?): String {
            return when (code) {
                "en" -> "English"
                "vi" -> "Ti\u1ebfng Vi\u1ec7t"
                "fa" -> "\u0641\u0627\u0631\u0633\u06cc"
                "ru" -> "Russian"
                "ar" -> "\u0639\u0631\u0628\u064a"
                "zh-rCN" -> "\u4e2d\u6587\u7b80\u4f53"
                "zh-rTW" -> "\u4e2d\u6587\u7e41\u9ad4"
                else -> "Auto"
            }
        }
    }
}
