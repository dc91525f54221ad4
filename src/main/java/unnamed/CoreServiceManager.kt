package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import dev.pribevia.v2box.contracts.ServiceControl
import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.service.CoreVpnService
import java.io.Serializable
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import libv2ray.CoreCallbackHandler
import libv2ray.CoreController
import libv2ray.Libv2ray

/**
 * Runs the proxy core for the tunnel service: starts the service for the selected profile, builds
 * and checks the core config, starts and stops the core, and tells the screens the state on
 * "dev.pribevia.v2box.action.activity" (31 started, 32 failed to start, 41 stopped; the service's
 * ServiceControlReceiver answers 11/12 to "is running") and in connection_start_time (Home's timer).
 */
object CoreServiceManager {
    /** The running service (CoreVpnService), held softly so a dead service is not kept. */
    @JvmField
    var serviceControlRef: SoftReference<ServiceControl>? = null

    /** The profile the running core was started with. */
    @JvmField
    var currentConfig: ProfileItem? = null

    /** The config JSON the running core was started with. */
    @JvmField
    var currentConfigJson: String? = null

    /** Proxy bytes sent and received since the core started (SpeedSampler adds to them). */
    @JvmField
    var totalUplink = 0L

    @JvmField
    var totalDownlink = 0L

    /** While true the traffic sampler reads no stats. */
    @JvmField
    var statsPaused = false

    /** Where the service's background work (delay tests, traffic sampling) runs. */
    @JvmField
    val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    @JvmField
    val coreController: CoreController = Libv2ray.newCoreController(CoreCallback())

    private var controlReceiver: ServiceControlReceiver? = null

    @JvmStatic
    fun isRunning(): Boolean = coreController.isRunning

    /** Starts the tunnel service for the selected profile; false (nothing started) without one. */
    @JvmStatic
    fun startService(context: Context): Boolean {
        val guid = AppPrefs.getSelectedServer()
        val profile = if (guid.isNullOrEmpty()) null else AppPrefs.getProfile(guid)
        if (profile == null) {
            return false
        }
        currentConfig = profile
        CompatHelper.startForegroundServiceCompat(context, Intent(context.applicationContext, CoreVpnService::class.java))
        return true
    }

    /** Asks the running service (through its ServiceControlReceiver) to stop. */
    @JvmStatic
    fun stopService(context: Context) {
        val intent = Intent("dev.pribevia.v2box.action.service")
        intent.setPackage("dev.pribevia.v2box")
        intent.putExtra("key", 4)
        intent.putExtra("content", "" as Serializable)
        context.sendBroadcast(intent)
    }

    /**
     * Builds the config of the selected profile, has the core check it and starts the core; then
     * shows the notification and listens for commands. False (32 sent) when any step fails.
     */
    @JvmStatic
    fun startCoreLoop(): Boolean {
        val service = serviceControlRef?.get()?.getService() ?: return false
        if (coreController.isRunning) {
            return true
        }
        val guid = AppPrefs.getSelectedServer().orEmpty()
        val result = V2rayConfigBuilder.getConfig(service, guid)
        if (!result.status) {
            Log.e("dev.pribevia.v2box", result.errorMessage)
            broadcast(service, 32, result.errorMessage)
            return false
        }
        try {
            Libv2ray.testConfig(result.content)
            coreController.startLoop(result.content)
        } catch (e: Exception) {
            Log.e("dev.pribevia.v2box", "Core failed to start: " + e.message)
        }
        if (!coreController.isRunning) {
            broadcast(service, 32, "")
            return false
        }
        currentConfig = AppPrefs.getProfile(guid)
        currentConfigJson = result.content
        totalUplink = 0L
        totalDownlink = 0L
        // the Home tab's connection timer counts from here
        AppPrefs.mmkv().putLong("connection_start_time", System.currentTimeMillis())
        broadcast(service, 31, "")
        CompatHelper.startForegroundNotification()
        val receiver = ServiceControlReceiver()
        val filter = IntentFilter("dev.pribevia.v2box.action.service")
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        ContextCompat.registerReceiver(service, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        controlReceiver = receiver
        if (AppPrefs.mmkv().getBoolean("pref_speed_enabled", false)) {
            CompatHelper.speedTimerHolder = scope.value.launch(block = SpeedSampler())
        }
        return true
    }

    /** Stops the sampler, the command receiver and the core; 41 tells the screens. */
    @JvmStatic
    fun stopCoreLoop() {
        val service = serviceControlRef?.get()?.getService()
        CompatHelper.speedTimerHolder?.cancel(null)
        CompatHelper.speedTimerHolder = null
        controlReceiver?.let { receiver ->
            try {
                service?.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // already gone
            }
        }
        controlReceiver = null
        if (coreController.isRunning) {
            coreController.stopLoop()
        }
        currentConfigJson = null
        AppPrefs.mmkv().putLong("connection_start_time", 0L)
        if (service != null) {
            broadcast(service, 41, "")
        }
    }

    @JvmStatic
    fun broadcast(context: Context, key: Int, content: Serializable) {
        try {
            val intent = Intent("dev.pribevia.v2box.action.activity")
            intent.setPackage("dev.pribevia.v2box")
            intent.putExtra("key", key)
            intent.putExtra("content", content)
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            // the screens are gone
        }
    }

    /** The core's calls back into the service: a core that shuts down stops the service; sockets are kept out of the VPN. */
    private class CoreCallback : CoreCallbackHandler {
        override fun startup(): Long = 0L

        override fun shutdown(): Long {
            val control = serviceControlRef?.get() ?: return -1L
            return try {
                control.stopService()
                0L
            } catch (e: Exception) {
                -1L
            }
        }

        override fun protect(fd: Long): Boolean = serviceControlRef?.get()?.handleCommand(fd.toInt()) ?: true

        override fun onEmitStatus(code: Long, message: String?): Long = 0L

        override fun assignFd(name: String?): Long = 0L
    }
}
