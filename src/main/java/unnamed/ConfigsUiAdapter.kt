/*
 * Collects flow values and routes them to a screen, with variant choosing the behaviour: 0 applies
 * a configs UI state to the configs fragment, 1 handles one-off actions by opening dialogs or
 * refreshing the list, and any other value rebuilds the chain activity's server list.
 * functionDelegate describes the matching member function as an AdaptedCallableReference, and
 * equals and hashCode go through it. Two collectors for the same target and member therefore
 * compare equal.
 */
package unnamed

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.entities.ServersCache
import dev.pribevia.v2box.ui.chain.ChainServerActivity
import dev.pribevia.v2box.ui.configs.ConfigsFragment
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// variant 0: ConfigsFragment ui state, 1: ConfigsFragment actions, otherwise ChainServerActivity ui state
class ConfigsUiAdapter(
    val variant: Int,
    val target: Any
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * Built anew on each access. For variants 0 and 1 target must be a ConfigsFragment, otherwise
     * a ChainServerActivity, or the cast throws ClassCastException; the flags 4 are stored as 2.
     */
    override val functionDelegate: Function<*>
        get() = when (variant) {
            0 -> AdaptedCallableReference(
                2, target as ConfigsFragment, ConfigsFragment::class.java, "updateUi",
                "updateUi(Ldev/pribevia/v2box/ui/configs/ConfigsViewModel\$ConfigsUiState;)V", 4
            )
            1 -> AdaptedCallableReference(
                2, target as ConfigsFragment, ConfigsFragment::class.java, "handleAction",
                "handleAction(Ldev/pribevia/v2box/ui/configs/ConfigsViewModel\$Actions;)V", 4
            )
            else -> AdaptedCallableReference(
                2, target as ChainServerActivity, ChainServerActivity::class.java, "updateUi",
                "updateUi(Ldev/pribevia/v2box/ui/configs/ConfigsViewModel\$ConfigsUiState;)V", 4
            )
        }

    /**
     * value must fit the variant: ConfigsUiState for 0 and the default branch, ConfigsAction for
     * 1. A mismatch throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val state = value as ConfigsUiState
                val fragment = target as ConfigsFragment
                val adapter = fragment.configsAdapter
                fragment.binding.loadingView.visibility = if (!state.isLoading) View.GONE else View.VISIBLE
                ViewUtils.bindState(fragment.binding.contentView, StateBinder(4, state))
                val isLoading = state.isLoading
                val groups = state.groups
                // The whole list is redrawn only when the loading flag actually flips, not on
                // every state.
                if (adapter.isLoading != isLoading) {
                    adapter.isLoading = isLoading
                    adapter.notifyDataSetChanged()
                }
                // An empty adapter is filled directly. Otherwise the update runs as a coroutine on
                // the main dispatcher, and any earlier update job is cancelled first, so it cannot
                // keep running alongside the new one.
                if (adapter.items.isEmpty()) {
                    adapter.setItems(groups)
                } else {
                    fragment.updateJob?.cancel()
                    @Suppress("UNCHECKED_CAST")
                    fragment.updateJob = fragment.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = ConfigsUpdateTask(fragment, groups, null, 3) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            1 -> {
                val fragment = target as ConfigsFragment
                when (val action = value as ConfigsAction) {
                    is RefreshConfigs -> {
                        fragment.configsAdapter.notifyDataSetChanged()
                    }
                    is DeleteConfig -> {
                        val config = action.config
                        // The new dialog replaces fragment.dialog, and the lookups below read that
                        // field, so they find views in this dialog.
                        fragment.dialog = Dialog(fragment.M()).also {
                            it.setContentView(R.layout.dialog_delete_serverconfig)
                        }
                        val header = fragment.dialog?.findViewById<TextView>(R.id.header)
                        val buttonCancel = fragment.dialog?.findViewById<TextView>(R.id.buttonCancel)
                        val buttonConfirm = fragment.dialog?.findViewById<TextView>(R.id.buttonConfirm)
                        val description = fragment.dialog?.findViewById<TextView>(R.id.description)
                        // Transparent background, full width, height wrapping the content (-1 and
                        // -2).
                        fragment.dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
                        fragment.dialog?.window?.setLayout(-1, -2)
                        header?.text = fragment.getString(R.string.menu_item_del_config)
                        if (description != null) {
                            val format = fragment.getString(R.string.remove_config_dialog_description)
                            // config.name fills the placeholder in the description text.
                            description.text = String.format(format, config.name)
                        }
                        buttonCancel?.setOnClickListener(ConfigsClickListener(fragment, 1))
                        buttonConfirm?.setOnClickListener(ConfigActionClickListener(fragment, 2, config))
                        fragment.dialog?.show()
                    }
                    is ShowSortAndGroup -> {
                        val groups = action.groups
                        // The show listener is attached before the content is set and before show
                        // is called.
                        val sheetDialog = SheetDialog(fragment.M())
                        fragment.dialog = sheetDialog
                        sheetDialog.setOnShowListener(SheetShowListener(sheetDialog))
                        fragment.dialog?.setContentView(R.layout.dialog_sort_and_group)
                        val groupsList = fragment.dialog?.findViewById<RecyclerView>(R.id.list_groups)
                        val iconClose = fragment.dialog?.findViewById<ImageView>(R.id.iconClose)
                        val autoUpdateCheck = fragment.dialog?.findViewById<Switch>(R.id.auto_update_check)
                        val autoUpdateLayout = fragment.dialog?.findViewById<View>(R.id.auto_update_layout)
                        val sortByPingCheck = fragment.dialog?.findViewById<Switch>(R.id.sort_by_ping_check)
                        val sortByPingLayout = fragment.dialog?.findViewById<View>(R.id.sort_by_ping_layout)
                        fragment.dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
                        // -1 for both sizes makes the sheet fill the window.
                        fragment.dialog?.window?.setLayout(-1, -1)
                        // Mode 0 is private mode. The saved active id, or null when none is
                        // stored, goes to the groups adapter.
                        val activeId = fragment.M().getSharedPreferences("SUBSCRIPTIONS", 0)
                            .getString("ACTIVE_ID", null)
                        val groupsAdapter = GroupsAdapter(activeId, GroupSelectCallback(fragment, 1))
                        groupsList?.adapter = groupsAdapter
                        @Suppress("UNCHECKED_CAST")
                        val items = groupsAdapter.items as ArrayList<Any?>
                        items.clear()
                        items.addAll(groups)
                        groupsAdapter.notifyDataSetChanged()
                        // Both switches default to on when the preference has never been written.
                        sortByPingCheck?.isChecked = fragment.M().getSharedPreferences("CONFIGS_SETTINGS", 0)
                            .getBoolean("SORT_BY_PING", true)
                        autoUpdateCheck?.isChecked = fragment.M().getSharedPreferences("CONFIGS_SETTINGS", 0)
                            .getBoolean("AUTO_UPDATE", true)
                        // The row tap and the switch change use separate listeners; 0 is passed
                        // for the sort-by-ping pair and 1 for the auto-update pair.
                        sortByPingLayout?.setOnClickListener(SwitchToggleListener(sortByPingCheck, 0))
                        sortByPingCheck?.setOnCheckedChangeListener(SwitchPreferenceListener(fragment, 0))
                        autoUpdateLayout?.setOnClickListener(SwitchToggleListener(autoUpdateCheck, 1))
                        autoUpdateCheck?.setOnCheckedChangeListener(SwitchPreferenceListener(fragment, 1))
                        iconClose?.setOnClickListener(ConfigsClickListener(fragment, 3))
                        fragment.dialog?.show()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val state = value as ConfigsUiState
                val activity = target as ChainServerActivity
                val adapter = activity.serversAdapter
                // Without an adapter nothing is rebuilt, and the null-safe notify below then does
                // nothing.
                if (adapter != null) {
                    // Flattens every group's configs into one list, sorts it, filters it, and
                    // wraps each remaining config as a ServersCache with its id and profile.
                    adapter.servers = ArrayList(
                        state.groups.map { it.configs }.flatten()
                            .sortedWith(ConfigComparator(1))
                            .filter {
                                // Only these five protocol strings are kept; any other value is
                                // dropped.
                                val protocol = it.protocol
                                protocol == "vless://" || protocol == "vmess://" || protocol == "trojan://" ||
                                    protocol == "socks://" || protocol == "ss://"
                            }
                            .filter {
                                // The port must parse to 1..65535: "443" passes, while "0",
                                // "70000", "abc" or a null port are dropped.
                                AddressUtils.isValidAddress(it.details.profile.server) &&
                                    it.details.profile.serverPort?.toIntOrNull()?.let { port -> port in 1..65535 } == true
                            }
                            .map { ServersCache(it.id, it.details.profile) }
                    )
                }
                activity.serversAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Any FlowCollector that is also a FunctionAdapter matches when its delegate is equal, even if
     * it is of another class.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is FlowCollector<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Consistent with equals, since both use functionDelegate, whose hash is computed from its
     * fields.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
