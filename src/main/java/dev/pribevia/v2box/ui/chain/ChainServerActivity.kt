/*
 * Builds a proxy chain (a CHAIN profile) from stored servers: three slots, each filled from a list
 * of the stored vless, vmess, trojan, socks and shadowsocks servers with a valid host and port.
 * Save stores the chain as the Configs tab's add popup asked ("createConfigType" 12, in the
 * "subscriptionId" list); a "guid" extra edits a stored chain. The delay test runs
 * ChainDelayTestJob, which measures through the chained config.
 */
package dev.pribevia.v2box.ui.chain

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.dto.entities.ServersCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppPrefs
import unnamed.BaseActivity
import unnamed.ChainDelayTestJob
import unnamed.ConfigType
import unnamed.NetworkUtils
import unnamed.ProfileImporter
import unnamed.ServerConfigAdapter
import unnamed.ServerEditCallback
import unnamed.UriUtils

class ChainServerActivity : BaseActivity() {
    /** The type asked for by "createConfigType"; CHAIN when it names none. */
    val configType: Lazy<ConfigType> = lazy {
        val value = intent.getIntExtra("createConfigType", ConfigType.CHAIN.value)
        ConfigType.entries.firstOrNull { it.value == value } ?: ConfigType.CHAIN
    }

    var chainAdapter: ServerConfigAdapter? = null

    private val profileGuid: String
        get() = intent.getStringExtra("guid").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithInsets(layoutInflater.inflate(R.layout.activity_server_chain, null))
        val adapter = ServerConfigAdapter(
            { slot, _ -> setSlot(slot as Int, null) },
            { slot -> pickServer(slot as Int) },
            0,
        )
        chainAdapter = adapter
        findViewById<RecyclerView>(R.id.recycler_chain)!!.apply {
            layoutManager = LinearLayoutManager(this@ChainServerActivity)
            this.adapter = adapter
        }
        val stored = if (profileGuid.isEmpty()) null else AppPrefs.getProfile(profileGuid)
        if (stored != null) {
            findViewById<EditText>(R.id.et_remarks)!!.setText(stored.remarks)
            stored.chains.orEmpty().forEachIndexed { slot, server ->
                if (slot < adapter.servers.size) adapter.servers[slot] = server else adapter.servers.add(server)
            }
        }
        findViewById<View>(R.id.back)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.buttonSave)!!.setOnClickListener { saveChain() }
        findViewById<View>(R.id.tv_test_chain)!!.setOnClickListener {
            findViewById<TextView>(R.id.tv_chain_delay)!!.text = getString(R.string.connection_test_testing)
            lifecycleScope.launch(Dispatchers.IO) { ChainDelayTestJob(stored, this@ChainServerActivity).run() }
        }
    }

    private fun setSlot(slot: Int, server: ServersCache?) {
        val adapter = chainAdapter ?: return
        adapter.servers[slot] = server
        adapter.notifyDataSetChanged()
        onServersChanged()
    }

    /** Stored servers that can stand in a chain: those protocols, a host name or IP, a port in range. */
    fun chainableServers(): List<ServersCache> = AppPrefs.getProfileIds().mapNotNull { guid ->
        AppPrefs.getProfile(guid)?.let { ServersCache(guid, it) }
    }.filter {
        val profile = it.profile
        profile.configType in CHAINABLE &&
            (NetworkUtils.isIpAddress(profile.server) || NetworkUtils.isDomainName(profile.server)) &&
            (profile.serverPort?.toIntOrNull() ?: 0) in 1..65535
    }

    /** A list of the chainable servers; the one tapped fills the slot (ServerEditCallback). */
    fun pickServer(slot: Int) {
        val servers = chainableServers()
        var dialog: Dialog? = null
        dialog = AlertDialog.Builder(this)
            .setTitle(R.string.title_server_chain)
            .setItems(servers.map { it.profile.remarks }.toTypedArray()) { _, which ->
                ServerEditCallback(this, slot, dialog!!).invoke(which, servers[which])
            }
            .show()
    }

    /** The slots changed: an earlier delay no longer holds. */
    fun onServersChanged() {
        findViewById<TextView>(R.id.tv_chain_delay)!!.text = ""
    }

    fun showNoChainServers() {
        Toast.makeText(this, R.string.chain_no_servers, Toast.LENGTH_SHORT).show()
    }

    fun showChainDelay(latency: Long) {
        findViewById<TextView>(R.id.tv_chain_delay)!!.text =
            if (latency < 0) getString(R.string.chain_delay_failed) else getString(R.string.chain_delay_ms, latency)
    }

    /**
     * Needs remarks and at least one server; the chain's address is its first server's, its port
     * 443 as the delay test builds it. Marks the saved guid in last_mutated_guid.
     */
    fun saveChain() {
        val remarks = findViewById<EditText>(R.id.et_remarks)!!.text.toString().trim()
        if (remarks.isEmpty()) {
            UriUtils.toastError(this, R.string.server_lab_remarks)
            return
        }
        val servers = chainAdapter?.getServers().orEmpty()
        if (servers.isEmpty()) {
            showNoChainServers()
            return
        }
        val item = (if (profileGuid.isEmpty()) null else AppPrefs.getProfile(profileGuid))
            ?: ProfileItem.create(configType.value).apply { subscriptionId = intent.getStringExtra("subscriptionId").orEmpty() }
        item.remarks = remarks
        item.chains = servers
        item.server = servers.first().profile.server
        item.serverPort = "443"
        item.description = ProfileImporter.describeServer(item)
        val guid = AppPrefs.saveProfile(profileGuid, item)
        AppPrefs.mmkv().putString("last_mutated_guid", guid)
        UriUtils.toastSuccess(this, R.string.toast_success)
        finish()
    }

    companion object {
        private val CHAINABLE = setOf(ConfigType.VLESS, ConfigType.VMESS, ConfigType.TROJAN, ConfigType.SOCKS, ConfigType.SHADOWSOCKS)
    }
}
