/*
 * Shows connection state from the activity-scoped ServersViewModel. onViewCreated registers
 * LiveData observers that feed HomeUiCallback handlers, and wires the buttons to HomeClickListener
 * cases. onResume starts a one-second Timer that rewrites the elapsed connection time through
 * updateTimerText, and onPause stops it again. Settings, the selected profile and a user id
 * generated on first view creation live in ServerStorage's routing key-value store. Promotional
 * content is hidden up front and only loaded, along with a once-per-process background init, for
 * users isProUser does not rank above type 1.
 */
package dev.pribevia.v2box.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil3.util.CoilUtils
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dev.pribevia.v2box.box.BoxUserModel
import dev.pribevia.v2box.dto.entities.ProfileItem
import java.util.Locale
import java.util.Timer
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.BackgroundInitializer
import unnamed.BaseFragment
import unnamed.ConnectionTimerTask
import unnamed.CoroutineHelpers
import unnamed.EmptyAnimation
import unnamed.FragmentHomeBinding
import unnamed.FragmentListener
import unnamed.HomeBindingFactory
import unnamed.HomeClickListener
import unnamed.HomeUiCallback
import unnamed.InitTask
import unnamed.ObserverAdapter
import unnamed.PromoTask
import unnamed.ServerListViewModel
import unnamed.ServerStorage
import unnamed.ServersViewModel
import unnamed.TaskFailureListener

class HomeFragment : BaseFragment() {
    /**
     * Holds at most one running Timer; startTimer and onPause cancel and null it before anything
     * else, so a new timer never ticks beside an old one.
     */
    var timer: Timer? = null
    val bindingLazy: Lazy<Any?> = lazy(HomeBindingFactory(this, 0))
    // Both view models belong to the activity, so the Home tab shares MainActivity's connection
    // state and server list.
    val viewModelLazy: Lazy<ServersViewModel> = activityViewModels()
    val dataViewModelLazy: Lazy<ServerListViewModel> = activityViewModels()

    val binding: FragmentHomeBinding
        get() = bindingLazy.value as FragmentHomeBinding

    val viewModel: ServersViewModel
        get() = viewModelLazy.value

    companion object {
        @JvmStatic
        fun isProUser(): Boolean {
            val user = BoxUserModel.getUserFromDatabase()
            // A missing user counts as type 1, so only a stored type of 2 or more returns true;
            // e.g. no user or type 1 gives false, type 2 gives true.
            return (user?.type ?: 1) > 1
        }
    }

    override fun createAnimation(): Animation {
        // Zero duration means the fragment switches with no visible transition.
        return EmptyAnimation().apply { duration = 0 }
    }

    override fun createView(inflater: LayoutInflater): View {
        val layout: ConstraintLayout = binding.rootView
        return layout
    }

    override fun onPause() {
        super.onPause()
        // Resets the time text to "-" and stops the timer, so no ticks update the view while the
        // fragment is paused.
        updateTimerText(0)
        timer?.cancel()
        timer = null
    }

    override fun onResume() {
        super.onResume()
        // A null running state counts as not running, so no timer starts and the switch below
        // stays enabled.
        if (viewModel.runningState().value == true) startTimer()

        // Auto-connect can only be toggled while disconnected.
        binding.autoConnectSwitch.isEnabled = !(viewModel.runningState().value ?: false)

        // Stays "-" when there is no selected id, no stored profile, or blank remarks.
        var activeProfile = "-"
        val selectedServerId = ServerStorage.getSelectedServerId()
        if (selectedServerId != null) {
            val profile: ProfileItem? = ServerStorage.getProfile(selectedServerId)
            if (profile != null) {
                val remarks = profile.remarks
                if (remarks != null && !remarks.isBlank()) {
                    activeProfile = remarks
                }
            }
        }
        binding.profileNameText.text = activeProfile

        // Checked on every resume, so after an upgrade the promo card is hidden and its image
        // request disposed.
        if (isProUser()) {
            CoilUtils.dispose(binding.promoImage)
            binding.promoCard.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View) {
        // The speed flag is forced on every time the view is created.
        ServerStorage.getRoutingPrefsKv().putBoolean("pref_speed_enabled", true)
        // The id is generated only when the stored value is missing or empty, so it stays stable
        // across launches.
        if (ServerStorage.getRoutingPrefsKv().decodeString("user_uuid_string", "") == "") {
            var newUuid = UUID.randomUUID().toString()
            val locale = Locale.getDefault()
            // Capitalize the first character of the generated id
            if (newUuid.length > 0) {
                // E.g. a generated "a3f0…" becomes "A3f0…"; an id starting with a digit is left
                // unchanged because isLowerCase is false for it.
                val firstChar = newUuid[0]
                if (Character.isLowerCase(firstChar)) {
                    val builder = StringBuilder()
                    val titleChar = Character.toTitleCase(firstChar)
                    // For the hex letters a–f, title case and upper case match, so the
                    // locale-based uppercase branch is the one taken.
                    if (titleChar != Character.toUpperCase(firstChar)) {
                        builder.append(titleChar)
                    } else {
                        builder.append(newUuid.substring(0, 1).uppercase(locale))
                    }
                    newUuid = builder.append(newUuid.substring(1)).toString()
                }
            }
            ServerStorage.getRoutingPrefsKv().putString("user_uuid_string", newUuid)
        }

        // Each observer is bound to viewOwner(), so it stops receiving values once that owner is
        // destroyed; the callbacks differ only by their numeric argument.
        viewModel.runningState().observe(viewOwner(), ObserverAdapter(HomeUiCallback(this, 1), 0))
        viewModel.proxyTraffic.value.observe(viewOwner(), ObserverAdapter(HomeUiCallback(this, 2), 0))
        viewModel.directTraffic.value.observe(viewOwner(), ObserverAdapter(HomeUiCallback(this, 3), 0))
        viewModel.statusState.observe(viewOwner(), ObserverAdapter(HomeUiCallback(this, 4), 0))

        binding.usageButton.setOnClickListener(HomeClickListener(this, 7))
        binding.connectButton.setOnClickListener(HomeClickListener(this, 2))
        binding.optionsButton.setOnClickListener(HomeClickListener(this, 0))

        // The stored value is applied before the listener is attached, so loading it does not fire
        // FragmentListener.
        binding.autoConnectSwitch.isChecked =
            ServerStorage.getRoutingPrefsKv().getBoolean("auto_connect_fastest_server", false)
        binding.autoConnectSwitch.onCheckedChangeListener = FragmentListener(7, this)

        binding.profilesButton.setOnClickListener(HomeClickListener(this, 6))
        binding.channelButton.setOnClickListener(HomeClickListener(this, 1))

        // Query the in-app update component for updates
        val context: Context = hostContext()
        val appUpdateManager = AppUpdateManagerFactory.create(context)
        val updateInfoTask = appUpdateManager.appUpdateInfo
        val executor = TaskExecutors.MAIN_THREAD
        // The update info is fetched asynchronously; both listeners run on the main-thread
        // executor, so the success handler can touch views.
        updateInfoTask.addOnSuccessListener(executor, FragmentListener(8, HomeUiCallback(this, 0)))
        updateInfoTask.addOnFailureListener(executor, TaskFailureListener(4))

        // Hidden by default with any pending image load disposed; for pro users it stays this way.
        CoilUtils.dispose(binding.promoImage)
        binding.promoCard.visibility = View.GONE

        if (!isProUser()) {
            val appContext = requireContext()
            // Run the one-time background initialization only on the first call
            if (BackgroundInitializer.started.compareAndSet(false, true)) {
                // The application context and a standalone IO scope let the init outlive this
                // fragment without holding its view or activity.
                val applicationContext = appContext.applicationContext
                CoroutineHelpers.launch(
                    CoroutineScope(Dispatchers.IO),
                    null,
                    null, InitTask(applicationContext, null, 1),
                    3
                )
            }

            // Launched in viewOwner()'s lifecycleScope, so the promo job is cancelled when that
            // owner is destroyed.
            CoroutineHelpers.launch(viewOwner().lifecycleScope, null, null, PromoTask(this), 3)
        }

        // The premium button and the promo card share click case 5.
        binding.premiumButton.setOnClickListener(HomeClickListener(this, 5))
        binding.promoCard.setOnClickListener(HomeClickListener(this, 5))
    }

    fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // For the store's web domain, launching with the store app's package is tried first; if
        // that throws, the plain ACTION_VIEW intent is tried, and a failure there is caught and
        // dropped.
        if (uri.host == "play.google.com") {
            try {
                launchActivity(Intent(intent).setPackage("com.android.vending"))
                return
            } catch (e: Exception) {
                e.message
            }
        }
        try {
            launchActivity(intent)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Below an hour the format is mm:ss, e.g. 125 gives "02:05"; from 3600 it is hh:mm:ss, e.g.
     * 3725 gives "01:02:05".
     */
    fun updateTimerText(timeInSecond: Long) {
        val txt = when {
            // Zero shows "-", the same placeholder that onPause and startTimer write when they
            // reset.
            timeInSecond == 0L -> "-"
            timeInSecond < 3600 -> {
                "%02d:%02d".format(timeInSecond / 60, timeInSecond % 60)
            }
            else -> {
                val hours = timeInSecond / 3600
                val remainingSeconds = timeInSecond % 3600
                val minutes = remainingSeconds / 60
                val seconds = remainingSeconds % 60
                "%02d:%02d:%02d".format(hours, minutes, seconds)
            }
        }
        binding.connectionTimeText.text = txt
    }

    fun startTimer() {
        updateTimerText(0)
        timer?.cancel()
        timer = null
        // A non-positive stored start time leaves the text at "-" and no timer running.
        val startTime = ServerStorage.getRoutingPrefsKv().decodeLong("connection_start_time")
        if (startTime > 0) {
            val newTimer = Timer()
            timer = newTimer
            // The first tick runs at once, then one every 1000 ms on the Timer's own thread; the
            // task receives the start time and this fragment.
            newTimer.scheduleAtFixedRate(ConnectionTimerTask(startTime, this), 0L, 1000L)
        }
    }
}
