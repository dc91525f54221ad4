/*
 * Collects a flow for ConfigsFragment and applies each emission to its views. A mode-0 collector
 * receives ConfigsUiState values, which drive the loading indicator, the action button, the
 * adapter's loading flag and the item list. Any other mode receives ConfigsActions, which open the
 * delete dialog, the sort and group dialog or show toasts.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.configs.ConfigsFragment
import kotlinx.coroutines.flow.FlowCollector

class ConfigsStateCollector(
    private val fragment: ConfigsFragment,
    private val mode: Int,
) : FlowCollector<Any> {

    // Mode 0 renders UI states, any other mode handles actions
    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if this collector receives anything other
                // than a ConfigsUiState.
                val a1 = value as ConfigsUiState
                val c = a1.isLoading
                val r = a1.groups
                // 0 and 8 are Android's VISIBLE and GONE, so the indicator shows only while
                // loading.
                fragment.getBinding().loadingIndicator.setVisibility(if (a1.isLoading) 0 else 8)

                // True when at least one entry has configs; for example, entries with 0 and 2
                // configs give true.
                val isNotEmpty =
                    r.any { configEntry -> configEntry.servers.isNotEmpty() }

                if (isNotEmpty) {
                    if (c) {
                        fragment.getBinding().actionButton.setVisibility(8)
                    } else {
                        fragment.getBinding().actionButton.setVisibility(0)
                        fragment.getBinding().actionButton.setAlpha(1f)
                        fragment.getBinding().actionButton.setOnClickListener(ConfigsClickListener(fragment, 5))
                    }
                } else {
                    if (c) {
                        fragment.getBinding().actionButton.setVisibility(8)
                    } else {
                        fragment.getBinding().actionButton.setVisibility(0)
                    }
                    // With nothing to act on, the button is dimmed to 0.3 alpha and does nothing,
                    // whether or not it is visible.
                    fragment.getBinding().actionButton.setAlpha(0.3f)
                    fragment.getBinding().actionButton.setOnClickListener(null)
                }

                // The whole list is redrawn only when the loading flag flips, not on every
                // emission.
                if (fragment.configAdapter.isUpdating != c) {
                    fragment.configAdapter.isUpdating = c
                    fragment.configAdapter.notifyDataSetChanged()
                }

                // Items are submitted right away. Any pending deferred submission is cancelled and
                // its buffer cleared, so it cannot later overwrite these newer items.
                fragment.sortState?.cancel(null)
                fragment.configItems = null
                fragment.configAdapter.submitItems(r)
                fragment.updateEmptyState(a1)

                // A finished refresh clears the flag once and scrolls the list back to its top.
                if (fragment.isRefreshing) {
                    fragment.isRefreshing = false
                    fragment.getBinding().configList.post { fragment.getBinding().configList.scrollToPosition(0) }
                }
            }

            else -> {
                // The cast throws for values that are not ConfigsActions.
                val q = value as ConfigsActions
                if (q is RefreshConfigsAction) {
                    fragment.configAdapter.notifyDataSetChanged()
                } else if (q is DeleteConfigAction) {
                    val a1 = q.config

                    // Each delete action builds a new dialog and replaces the fragment's
                    // reference. Its views are looked up after setContentView and may be null,
                    // hence the safe calls.
                    fragment.dialog = Dialog(fragment.requireContext()).apply {
                        setContentView(R.layout.dialog_delete_serverconfig)
                    }

                    val header = fragment.dialog?.findViewById<TextView>(R.id.header)
                    val buttonCancel = fragment.dialog?.findViewById<TextView>(R.id.buttonCancel)
                    val buttonConfirm = fragment.dialog?.findViewById<TextView>(R.id.buttonConfirm)
                    val description = fragment.dialog?.findViewById<TextView>(R.id.description)

                    fragment.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    fragment.dialog?.window?.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                    )

                    header?.text = fragment.getString(R.string.menu_item_del_config)
                    description?.text = String.format(
                        fragment.getString(R.string.remove_config_dialog_description),
                        a1.remarks,
                    )
                    // Cancel and confirm use different listener modes, and only the confirm
                    // listener receives the config being deleted.
                    buttonCancel?.setOnClickListener(ConfigsClickListener(fragment, 1))
                    buttonConfirm?.setOnClickListener(ConfirmClickListener(fragment, 1, a1))

                    fragment.dialog?.show()
                } else if (q is ShowGroupsAction) {
                    val groups = q.groups
                    if (fragment.context != null) {
                        // A group named "show all" in any letter case is shown as "All".
                        val aliases = groups.map { group ->
                            GroupItem(
                                group.id,
                                if (group.name.lowercase() == "show all") "All" else group.name,
                            )
                        }

                        // The saved active subscription id, or null if none is stored, is passed
                        // to GroupsAdapter together with the aliases.
                        val preferences = fragment.requireContext()
                            .getSharedPreferences("SUBSCRIPTIONS", Context.MODE_PRIVATE)
                        val serverGroup = preferences.getString("ACTIVE_ID", null)

                        // Each request replaces whatever dialog the fragment held before; the
                        // sheet fills the screen in both dimensions.
                        fragment.dialog = Dialog(fragment.requireContext()).apply {
                            setContentView(R.layout.dialog_sort_and_group)
                        }
                        val dialog = fragment.dialog!!
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.window?.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT,
                        )
                        val groupsList = dialog.findViewById<RecyclerView>(R.id.list_groups)!!
                        // Choosing a group stores it as the active one ("Show All" removes it, so
                        // every group shows) and rebuilds the list.
                        fragment.selectionListener = GroupsAdapter(serverGroup, aliases) { group ->
                            preferences.edit().apply {
                                if (group.id == null) remove("ACTIVE_ID") else putString("ACTIVE_ID", group.id)
                            }.apply()
                            ServerListViewModel.updateList(fragment.getSubscriptionViewModel(), null, false, null, 31)
                            dialog.dismiss()
                        }
                        groupsList.setLayoutManager(LinearLayoutManager(fragment.requireContext()))
                        groupsList.setAdapter(fragment.selectionListener)

                        // Both switches default to on when the preference was never written; each
                        // row toggles its switch, and a change is stored and, for sorting by
                        // ping, applied to the list at once.
                        val settings = fragment.requireContext().getSharedPreferences("CONFIGS_SETTINGS", Context.MODE_PRIVATE)
                        val sortByPingCheck = dialog.findViewById<Switch>(R.id.sort_by_ping_check)!!
                        val autoUpdateCheck = dialog.findViewById<Switch>(R.id.auto_update_check)!!
                        sortByPingCheck.isChecked = settings.getBoolean("SORT_BY_PING", true)
                        autoUpdateCheck.isChecked = settings.getBoolean("AUTO_UPDATE", true)
                        dialog.findViewById<View>(R.id.sort_by_ping_layout)!!.setOnClickListener { sortByPingCheck.toggle() }
                        dialog.findViewById<View>(R.id.auto_update_layout)!!.setOnClickListener { autoUpdateCheck.toggle() }
                        sortByPingCheck.setOnCheckedChangeListener { _, checked ->
                            settings.edit().putBoolean("SORT_BY_PING", checked).apply()
                            ServerListViewModel.updateList(fragment.getSubscriptionViewModel(), null, false, null, 31)
                        }
                        autoUpdateCheck.setOnCheckedChangeListener { _, checked ->
                            settings.edit().putBoolean("AUTO_UPDATE", checked).apply()
                        }
                        dialog.findViewById<View>(R.id.iconClose)!!.setOnClickListener(ConfigsClickListener(fragment, 3))
                        dialog.show()
                    }
                } else if (q is InvalidConfigsRemovedAction) {
                    // A positive count gives a success toast that includes the count, for example
                    // 3. Zero gives the plain no-invalid-configs toast.
                    if (q.removedCount > 0) {
                        val context = fragment.requireContext()
                        val message = fragment.requireContext().resources.getString(
                            R.string.toast_invalid_configs_removed,
                            q.removedCount,
                        )
                        CommonUtils.showSuccessText(context, message)
                    } else {
                        CommonUtils.showInfoToast(fragment.requireContext(), R.string.toast_no_invalid_configs)
                    }
                } else {
                    // PingInProgressAction is the last handled action type, and any other type
                    // throws NoWhenBranchMatchedException.
                    if (q !is PingInProgressAction) {
                        throw NoWhenBranchMatchedException()
                    }
                    CommonUtils.showInfoToast(fragment.requireContext(), R.string.toast_wait_for_current_ping)
                }
            }
        }
    }
}
