package dev.pribevia.v2box.service

import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.ParcelFileDescriptor
import dev.pribevia.v2box.contracts.ServiceControl
import dev.pribevia.v2box.contracts.Tun2SocksControl
import java.lang.ref.SoftReference
import java.net.InetAddress
import unnamed.AppPrefs
import unnamed.AppSettings
import unnamed.CoreServiceManager
import unnamed.NetworkUtils
import unnamed.ServerStorage
import unnamed.V2rayConfigBuilder

/**
 * The tunnel service. It starts the proxy core (CoreServiceManager) for the selected profile and,
 * in VPN mode (pref_mode "VPN" or unset), sets up the VPN interface and hands it to tun2socks
 * (or, with the hev tunnel off, to the core's own tun inbound). In any other mode only the core
 * runs and its local SOCKS/HTTP ports serve as the proxy.
 */
class CoreVpnService : VpnService(), ServiceControl {
    /** The VPN interface while one is set up; null in proxy-only mode. */
    var vpnInterface: ParcelFileDescriptor? = null
        private set

    private var tun2Socks: Tun2SocksControl? = null

    private var stopping = false

    override fun onCreate() {
        super.onCreate()
        CoreServiceManager.serviceControlRef = SoftReference(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopping = false
        if (!CoreServiceManager.startCoreLoop()) {
            stopService()
            return Service.START_NOT_STICKY
        }
        val mode = AppPrefs.mmkv().getString("pref_mode")
        if ((mode == null || mode == "VPN") && vpnInterface == null && !setupVpn()) {
            stopService()
            return Service.START_NOT_STICKY
        }
        return Service.START_STICKY
    }

    /** Sets up the interface (address, routes, DNS, per-app rules) and starts tun2socks on it; false when the system refuses. */
    private fun setupVpn(): Boolean {
        val mtu = AppPrefs.mmkv().getString("pref_vpn_mtu")?.toIntOrNull() ?: 1500
        val builder = Builder()
            .setMtu(mtu)
            .addAddress(InetAddress.getByName("10.10.14.1"), 30)
            .addRoute(InetAddress.getByName("0.0.0.0"), 0)
        if (AppPrefs.mmkv().getBoolean("pref_ipv6_enabled", false)) {
            builder.addAddress(InetAddress.getByName("fdfe:dcba:9876::1"), 126).addRoute(InetAddress.getByName("::"), 0)
        }
        (AppPrefs.mmkv().getString("pref_vpn_dns") ?: "1.1.1.1").split(",").map { it.trim() }.filter { it.isNotEmpty() }
            .filter { NetworkUtils.isIpAddress(it) }.forEach { dns -> builder.addDnsServer(InetAddress.getByName(dns)) }
        if (AppPrefs.mmkv().getBoolean("pref_per_app_proxy", false)) {
            val bypass = AppPrefs.mmkv().getBoolean("pref_bypass_apps", false)
            val apps = ServerStorage.getRoutingPrefsKv().getStringSet("pref_per_app_proxy_set", null).orEmpty()
            for (app in apps + if (bypass) setOf(packageName) else emptySet()) {
                try {
                    if (bypass) builder.addDisallowedApplication(app) else builder.addAllowedApplication(app)
                } catch (e: PackageManager.NameNotFoundException) {
                    // not installed
                }
            }
        }
        builder.setSession(CoreServiceManager.currentConfig?.remarks ?: "")
        val established = try {
            builder.establish()
        } catch (e: Exception) {
            null
        } ?: return false
        vpnInterface = established
        // With the hev tunnel off the core reads the interface itself (its tun inbound)
        if (!V2rayConfigBuilder.isTunMode()) {
            tun2Socks = Tun2SocksService(this, established, mtu, AppSettings.INSTANCE.socksPort).also { it.startTun2Socks() }
        }
        return true
    }

    override fun getService(): Service = this

    /** Stops tun2socks, the core and the interface, then the service; a second call does nothing. */
    override fun stopService() {
        if (stopping) {
            return
        }
        stopping = true
        tun2Socks?.stopTun2Socks()
        tun2Socks = null
        CoreServiceManager.stopCoreLoop()
        try {
            vpnInterface?.close()
        } catch (e: Exception) {
            // already closed
        }
        vpnInterface = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /** Keeps the socket fd outside the VPN (the core's own connections to the server). */
    override fun handleCommand(status: Int): Boolean = protect(status)

    override fun onRevoke() {
        stopService()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopService()
        if (CoreServiceManager.serviceControlRef?.get() === this) {
            CoreServiceManager.serviceControlRef = null
        }
    }
}
