/*
 * Collects a flow for ConfigsFragment and applies each emission to its views. A mode-0 collector
 * receives CacheState values, which drive the loading indicator, the action button, the
 * adapter's loading flag and the item list. Any other mode receives ConfigsActions, which open the
 * delete dialog, rebuild the groups bar or show toasts.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.configs.ConfigsFragment
import kotlinx.coroutines.flow.FlowCollector

class ConfigsStateCollector(
    private val fragment: ConfigsFragment,
    private val mode: Int,
) : FlowCollector<Any?> {

    // Mode 0 renders UI states, any other mode handles actions
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if this collector receives anything other
                // than a CacheState.
                val a1 = value as CacheState
                val c = a1.testAll
                val r = a1.groups
                // 0 and 8 are Android's VISIBLE and GONE, so the indicator shows only while
                // loading.
                fragment.getBinding().loadingIndicator.setVisibility(if (a1.testAll) 0 else 8)

                // True when at least one entry has configs; for example, entries with 0 and 2
                // configs give true.
                val isNotEmpty =
                    r.any { configEntry -> configEntry.items.isNotEmpty() }

                if (isNotEmpty) {
                    if (c) {
                        fragment.getBinding().actionButton.setVisibility(View.GONE)
                    } else {
                        fragment.getBinding().actionButton.setVisibility(View.VISIBLE)
                        fragment.getBinding().actionButton.setAlpha(1f)
                        fragment.getBinding().actionButton.setOnClickListener(ConfigsClickListener(fragment, 5))
                    }
                } else {
                    if (c) {
                        fragment.getBinding().actionButton.setVisibility(View.GONE)
                    } else {
                        fragment.getBinding().actionButton.setVisibility(View.VISIBLE)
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
                // Values that are no action of this screen throw below.
                val q = value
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
                        a1.profile.remarks,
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
                                group.guid,
                                if (group.name.lowercase() == "show all") "All" else group.name,
                            )
                        }

                        // The saved active subscription id, or null if none is stored, is passed
                        // to GroupsAdapter together with the aliases.
                        val serverGroup = fragment.requireContext()
                            .getSharedPreferences("SUBSCRIPTIONS", Context.MODE_PRIVATE)
                            .getString("ACTIVE_ID", null)

                        fragment.selectionListener = GroupsAdapter(
                            serverGroup,
                            aliases,
                            GroupSelectedCallback(fragment, 1),
                        )

                        fragment.getBinding().groupsList.setAdapter(fragment.selectionListener)
                        fragment.getBinding().groupsList.setLayoutManager(
                            LinearLayoutManager(
                                fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false
                            ),
                        )
                    }
                } else if (q is ServersRemovedEvent) {
                    // A positive count gives a success toast that includes the count, for example
                    // 3. Zero gives the plain no-invalid-configs toast.
                    if (q.count > 0) {
                        val context = fragment.requireContext()
                        val message = fragment.requireContext().resources.getString(
                            R.string.toast_invalid_configs_removed,
                            q.count,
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
