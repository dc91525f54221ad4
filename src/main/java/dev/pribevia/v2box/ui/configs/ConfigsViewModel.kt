/*
 * Holds the config list screen's state: saved server configs read from MmkvManager, grouped into a
 * local group and subscription groups, each config carrying its last measured delay. reloadConfigs
 * rebuilds the groups through buildGroupConfigsList and sortByPing and publishes them in uiState.
 * The two test functions mark configs as loading, then report -1 for configs whose V2ray config
 * cannot be built, measure a socket connect time directly for configs with an ssh entry, or pass
 * the guid to the test service. Delay results arrive as broadcasts in mMsgReceiver, which stores
 * them, updates the matching children, re-sorts and republishes. The receiver only works after
 * startListenBroadcast, and onCleared unregisters it; one-shot dialog requests go out through
 * actions.
 */
package dev.pribevia.v2box.ui.configs

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dev.pribevia.v2box.AngApplication
import dev.pribevia.v2box.dto.ServersCache
import dev.pribevia.v2box.handler.MmkvManager
import dev.pribevia.v2box.handler.SpeedTestManager
import dev.pribevia.v2box.handler.V2rayConfigManager
import dev.pribevia.v2box.ui.settings.ChildConfigData
import dev.pribevia.v2box.ui.settings.ChildConfigStatus
import dev.pribevia.v2box.ui.settings.ParentConfigsData
import dev.pribevia.v2box.util.LocalStorage
import dev.pribevia.v2box.util.MessageUtil
import dev.pribevia.v2box.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The ChildConfigData objects inside configGroups are changed in place by the receiver, the test
 * functions and sortByPing, so every published ConfigsUiState shares the same child objects.
 */
class ConfigsViewModel(application: Application) : AndroidViewModel(application) {

    private val application: Application

    init {
        this.application = application
    }
    private val _uiState = MutableStateFlow(ConfigsUiState())
    var uiState: StateFlow<ConfigsUiState> = _uiState.asStateFlow()
    /**
     * With UNLIMITED capacity, send never suspends, and receiveAsFlow hands each action to only
     * one collector.
     */
    private val _actions = Channel<Actions>(Channel.UNLIMITED)
    val actions: Flow<Actions> = _actions.receiveAsFlow()

    /**
     * Holds the subscription ids of collapsed groups, as kept by setExpandChangedForSubscription.
     */
    var expandedGroups = mutableSetOf<String>("")

    val adapterContext: Application get() = application

    private var isReceiverRegistered = false

    private val mMsgReceiver = (object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            // 71: a delay measurement result arrived
            if (intent?.getIntExtra("key", 0) == 71) {
                // On API 33 and up the typed getSerializableExtra overload is used; older versions
                // use the untyped one.
                val content =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(
                            "content", Pair::class.java
                        )
                    } else {
                        intent.getSerializableExtra("content")
                    }

                // The sender must put a kotlin Pair of config guid and delay in milliseconds under
                // "content".
                @Suppress("UNCHECKED_CAST") val pair = content as Pair<String, Long>

                // The result is persisted per guid before any UI state is touched.
                MmkvManager.encodeServerTestDelayMillis(pair.first, pair.second)
                val configList = _uiState.value.configGroups
                // Every child in every group with this guid is updated, so a config shown in two
                // groups gets the value in both.
                configList.forEach { parentConfigs ->
                    parentConfigs.childList.forEach {
                        if (it.guid == pair.first) {
                            it.ping = pair.second
                            // sortByPing reloads each ping from LocalStorage.getPing when sorting
                            // is on, so the new value is saved there before sorting below.
                            LocalStorage.savePing(adapterContext, mapOf(pair))
                            it.status = ChildConfigStatus.PING
                        }
                    }
                }

                // Computed after this result is applied. For example, with three children LOADING,
                // the third result leaves none loading and this becomes false.
                val isLoadingForPing =
                    configList.any { it -> it.childList.any { it.status == ChildConfigStatus.LOADING } }

                _uiState.update {
                    // update retries its lambda if the state changed concurrently, so sorting and
                    // map building may run more than once per result.
                    val updateConfigGroups = sortByPing(configList)

                    // Covers every child, including untested ones with ping 0 and failed ones with
                    // -1, keyed by guid.
                    val pingsMap: MutableMap<String, Long> = mutableMapOf()
                    updateConfigGroups.forEach {
                        it.childList.forEach { child ->
                            pingsMap[child.guid] = child.ping
                        }
                    }

                    it.copy(
                        configGroups = updateConfigGroups,
                        pingsMap = pingsMap,
                        isLoadingForPing = isLoadingForPing,
                        newPingItem = pair.first
                    )
                }
            }
        }
    })

    /**
     * The flag stops a second registration of the same receiver when the screen calls this again.
     */
    fun startListenBroadcast() {
        if (isReceiverRegistered) return
        isReceiverRegistered = true
        // On API 33 and up the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
        // from other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= 33) {
            (application as AngApplication).registerReceiver(
                mMsgReceiver,
                IntentFilter("dev.pribevia.v2box.action.activity"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            (application as AngApplication).registerReceiver(
                mMsgReceiver,
                IntentFilter("dev.pribevia.v2box.action.activity"),
            )
        }
    }

    /**
     * The flag check is needed because unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    override fun onCleared() {
        if (isReceiverRegistered) {
            application.unregisterReceiver(mMsgReceiver)
            isReceiverRegistered = false
        }
        super.onCleared()
    }

    /**
     * Tests every config in the current groups. With showLoading false, pings and statuses are
     * left as they are, so old values stay visible until new results replace them.
     */
    fun testAllRealPing(showLoading: Boolean = true) {
        Utils.getCurrentInterfaceIPAddress()

        viewModelScope.launch(Dispatchers.Default) {

            // The reset and publish run on the main thread before any measurement starts.
            withContext(Dispatchers.Main) {
            val configList = _uiState.value.configGroups

            configList.forEach { it.childList.forEach { if (showLoading) {it.ping = 0L;it.status = ChildConfigStatus.LOADING } } }

            // compareAndSet fails if another coroutine changed the state between the read and the
            // write; the loop then rebuilds newState from the fresh value.
            do {
                val state = _uiState.value
                val newState = state.copy(
                    configGroups = sortByPing(configList),
                    isLoadingForPing = showLoading,
                    newPingItem = null
                )
            } while (
                !_uiState.compareAndSet(state, newState)
            )
            }


            // On a StateFlow, firstOrNull returns the current value at once, which is the state
            // just published above.
            val listRemarkCopy = _uiState.firstOrNull()?.configGroups ?: emptyList()

            // Configs are handled one after another; socketConnectTime runs on this
            // Default-dispatcher coroutine, so each direct measurement delays the next config.
            for (item in listRemarkCopy) {
                item.childList.forEach { child ->
                    val v2rayConfig = V2rayConfigManager.getV2rayConfig(
                        getApplication(),
                        child.guid
                    )
                    // A config whose V2ray config cannot be built gets no measurement and is
                    // reported as failed (-1).
                    if (!v2rayConfig.status) {
                        MessageUtil.sendMsg2UI(getApplication(), 71, Pair(child.guid, -1L))
                        return@forEach
                    }
                    // Only the first ssh entry of the config is measured.
                    val streamConfig = MmkvManager.decodeServerConfig(child.guid)?.sshConfig?.firstOrNull()
                    if (streamConfig != null) {
                        MessageUtil.sendMsg2UI(
                            getApplication(),
                            71,
                            Pair(
                                child.guid,
                                SpeedTestManager.socketConnectTime(
                                    streamConfig.address,
                                    streamConfig.port
                                )
                            )
                        )
                    } else {
                        // Configs without an ssh entry are passed by guid to the test service with
                        // code 7 instead of being measured here.
                        MessageUtil.sendMsg2TestService(
                            getApplication(),
                            7,
                            child.guid
                        )
                    }

                }
            }
        }
    }

    /**
     * Same flow as testAllRealPing, limited to one group and always showing loading. isForcedSort
     * sorts by ping even when the sort setting is off.
     */
    fun testGroupRealPing(selectedGroup: ParentConfigsData, isForcedSort:Boolean = false) {
        Utils.getCurrentInterfaceIPAddress()

        viewModelScope.launch(Dispatchers.Default) {

            val configList = _uiState.value.configGroups

            // Only groups whose subscriptionId equals the selected one are reset.
            configList.forEach { if (selectedGroup.subscriptionId == it.subscriptionId) {it.childList.forEach { it.ping = 0L; it.status = ChildConfigStatus.LOADING } } }

            do {
                val state = _uiState.value
                val newState = state.copy(
                    configGroups = sortByPing(configList, isForcedSort),
                    isLoadingForPing = true,
                    newPingItem = null,
                )
            } while (
                !_uiState.compareAndSet(state, newState)
            )


            // The children of the passed selectedGroup object are tested, not those looked up in
            // the current state.
            selectedGroup.childList.forEach { child ->
                val v2rayConfig = V2rayConfigManager.getV2rayConfig(
                    getApplication(),
                    child.guid
                )
                if (!v2rayConfig.status) {
                    MessageUtil.sendMsg2UI(getApplication(), 71, Pair(child.guid, -1L))
                    return@forEach
                }
                val streamConfig = MmkvManager.decodeServerConfig(child.guid)?.sshConfig?.firstOrNull()
                if (streamConfig != null) {
                    MessageUtil.sendMsg2UI(
                        getApplication(),
                        71,
                        Pair(
                            child.guid,
                            SpeedTestManager.socketConnectTime(
                                streamConfig.address,
                                streamConfig.port
                            )
                        )
                    )
                } else {
                    MessageUtil.sendMsg2TestService(
                        getApplication(),
                        7,
                        child.guid
                    )
                }

            }
        }
    }

    /**
     * Re-reads all configs from storage and republishes the groups. With withPing, an empty
     * subscriptionIds tests every config; otherwise only groups whose id is listed are tested, one
     * testGroupRealPing call each.
     */
    fun reloadConfigs(
        subscriptionIds: List<String> = ArrayList(),
        withPing: Boolean = false,
        showPingLoading: Boolean = true
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val serversCacheList = mutableListOf<ServersCache>()
            // Guids whose config cannot be decoded are skipped and do not appear in any group.
            for (guid in MmkvManager.decodeServerList()) {
                val profile = MmkvManager.decodeServerConfig(guid) ?: continue
                serversCacheList.add(ServersCache(guid, profile))
            }

            val groupsDataList = sortByPing(buildGroupConfigsList(serversCacheList))

            // With withPing set, groupsDataList is published first; the test functions then
            // work on the current state's groups.
            if (withPing) {
                _uiState.update { it.copy(configGroups = groupsDataList, newPingItem = null) }

                // For example, subscriptionIds ["a"] with groups "a" and "b" launches one test,
                // for group "a" only.
                if (subscriptionIds.isNotEmpty()) {
                    groupsDataList.filter { subscriptionIds.contains(it.subscriptionId) }.forEach { group ->
                        testGroupRealPing(group, false)
                    }

                } else{
                    testAllRealPing(showPingLoading)
                }

            } else {
                // Without a test, pingsMap and isLoadingForPing keep their previous values; only
                // the groups change.
                do {
                    val state = _uiState.value
                    val newState = state.copy(
                        configGroups = groupsDataList,
                        newPingItem = null
                    )
                } while (
                    !_uiState.compareAndSet(state, newState)
                )
            }
        }
    }

    /**
     * Stores and reloads only when the guid differs from the current selection, so each child's
     * isSelected flag is rebuilt.
     */
    fun setServerConfigAsSelected(guid: String) {
        if (guid != MmkvManager.getSelectServer()) {
            MmkvManager.setSelectServer(guid)
            reloadConfigs()

        }
    }

    /**
     * Which groups are built depends on the active subscription id. With none stored (null), the
     * local group plus every subscription. With "", only the local group, unless a subscription
     * has an empty id. With an id such as "x", only subscription "x".
     */
    private fun buildGroupConfigsList(
        serversCacheList: List<ServersCache>,
    ): List<ParentConfigsData> {

        val subscriptions = MmkvManager.decodeSubscriptions()
        val selectedServerId = MmkvManager.getSelectServer().toString()

        val dataList = mutableListOf<ParentConfigsData>()

        val localServers =
            serversCacheList.filter { it.profile.subscriptionId.isEmpty() }
        // An empty string also counts as no active subscription when deciding whether the local
        // group is built.
        val activSubId = LocalStorage.getActiveSubscriptionId(application)
        if (activSubId == null || activSubId =="") {
            dataList += ParentConfigsData(
                subscriptionId = "",
                subscriptionRemarks = "Local (${localServers.size})",
                subscriptionTag = "Custom configs",
                childList = localServers.map { serversCache ->
                    ChildConfigData(
                        guid = serversCache.guid,
                        protocol = serversCache.profile.configType.protocolScheme,
                        remarks = serversCache.profile.remarks,
                        subID = serversCache.profile.server ?: "",
                        ping = LocalStorage.getPing(application, serversCache.guid),
                        isSelected = selectedServerId == serversCache.guid,
                        serversCache = serversCache,
                        isProtected = serversCache.profile.isLocked
                    )
                },
                isExpanded = MmkvManager.decodeSettingsBool("pref_is_local_group_expanded", true),

                    )
        }

        subscriptions.forEach { sub ->
            val childList =
                serversCacheList.filter { it.profile.subscriptionId == sub.first }

            // Skips subscriptions other than the active one; with a null active id none are
            // skipped.
            if ((activSubId != null && activSubId != sub.first) ) return@forEach

            dataList += ParentConfigsData(
                subscriptionId = sub.first,
                subscriptionRemarks = sub.second.remarks + " (${childList.size})",
                subscriptionTag = "No Information",
                childList = childList.map { serversCache ->
                    val ping =
                        LocalStorage.getPing(
                            application,
                            serversCache.guid
                        )
                    // A stored ping of 0 means untested and gives status LOADING; any other value,
                    // including -1, gives PING.
                    ChildConfigData(
                        guid = serversCache.guid,
                        protocol = serversCache.profile.configType.protocolScheme,
                        remarks = serversCache.profile.remarks,
                        subID = serversCache.profile.server ?: "",
                        status = ChildConfigStatus.LOADING.takeIf {
                            ping == 0L
                        } ?: ChildConfigStatus.PING,
                        ping = ping,
                        isSelected = selectedServerId == serversCache.guid,
                        serversCache = serversCache
                    )
                },
                isExpanded = sub.second.isExpanded
            )

        }

        return dataList
    }

    /**
     * Only asks the UI to confirm; the config is deleted later through removeConfig.
     */
    fun onDeleteClicked(item: ChildConfigData) {
        viewModelScope.launch {
            _actions.send(Actions.ShowDeleteServerConfigDialog(item))
        }
    }

    /**
     * Removes the config from storage, then rebuilds the list from what remains.
     */
    fun removeConfig(guid: String) {
        MmkvManager.removeServer(guid)
        reloadConfigs()
    }

    /**
     * An empty subscriptionId stands for the local group: every config without a subscription is
     * then removed, and each removeConfig call starts its own reload.
     */
    fun removeSubscription(subscriptionId: String) {
        MmkvManager.removeSubscription(subscriptionId)
        if (subscriptionId.isEmpty()) {
            val serversCacheList = mutableListOf<ServersCache>()
            for (guid in MmkvManager.decodeServerList()) {
                val profile = MmkvManager.decodeServerConfig(guid) ?: continue
                serversCacheList.add(ServersCache(guid, profile))
            }

            val localServers =
                serversCacheList.filter { it.profile.subscriptionId.isEmpty() }
            LocalStorage.getActiveSubscriptionId(application)
            localServers.forEach {
                removeConfig(it.guid)
            }
        }

    }

    /**
     * The dialog list starts with "Show All" (null id) and local configs ("" id), then each
     * subscription. A subscription with empty remarks is shown as "Local Configs". The null and ""
     * ids match the cases buildGroupConfigsList tells apart.
     */
    fun onSortClicked(context: Context) {
        val activeList =
            MmkvManager.decodeSubscriptions().map { sub ->
                ConfigGroupSortData(
                    sub.first,
                    sub.second.remarks.ifEmpty {
                        "Local Configs"
                    })
            }

        viewModelScope.launch {
            _actions.send(Actions.ShowSortDialog(listOf(ConfigGroupSortData(null, "Show All"), ConfigGroupSortData("", "Local Configs")) + activeList))
        }

    }

    /**
     * Sorts each group's children in place and returns the same list. It only sorts when the
     * setting is on or isForcedSort is set. Pings 0, 250, -1, 80 give keys 100000, 250, 120000,
     * 80, so the order becomes 80, 250, 0, -1. sortedWith is stable, so equal pings keep their
     * order.
     */
    private fun sortByPing(configGroups: List<ParentConfigsData>, isForcedSort:Boolean = false): List<ParentConfigsData> {
        if (LocalStorage.getSortByPing(application) || isForcedSort) {
            configGroups.forEach { group ->
                group.childList.forEach {
                    it.ping =
                        LocalStorage.getPing(application, it.guid)
                }
                // Untested (0) and failed (-1) configs go after measured ones
                group.childList = group.childList.sortedWith(
                    compareBy { config ->
                        when {
                            config.ping == 0L -> 100000L
                            config.ping == -1L -> 120000L
                            else -> config.ping
                        }
                    }
                )
            }
        }
        return configGroups
    }

    /**
     * A group being collapsed adds its id, and expanding removes it. Adding an id twice or
     * removing an absent one changes nothing.
     */
    fun setExpandChangedForSubscription(
        subscriptionId: String,
        expanded: Boolean
    ) {
        if (!expanded) {
            expandedGroups.add(subscriptionId)
        } else {
            expandedGroups.remove(subscriptionId)
        }
    }

    /**
     * Screen state. pingsMap maps guid to delay as rebuilt by the receiver; newPingItem is the
     * guid of the latest result and is null after a reload or a new test.
     */
    data class ConfigsUiState(
        val configGroups: List<ParentConfigsData> = emptyList(),
        val pingsMap: Map<String, Long> = emptyMap(),
        val isLoadingForPing: Boolean = false,
        val newPingItem: String? = null
    )

    /**
     * One-shot requests to the screen, delivered through the actions channel.
     */
    sealed class Actions {
        object NotifyDataSetChanged: Actions()
        data class ShowDeleteServerConfigDialog(val item: ChildConfigData): Actions()
        data class ShowSortDialog(val list: List<ConfigGroupSortData>): Actions()
    }
}
