package unnamed

import dev.pribevia.v2box.ui.configs.ConfigsFragment

/**
 * A group was chosen (kind 1 in the groups bar, kind 2 in the sort and group dialog, which then
 * closes): it becomes the active group ("Show All" clears it, so every group shows), and the list
 * and the groups are shown again.
 */
class GroupSelectedCallback(private val fragment: ConfigsFragment, private val kind: Int) : (GroupItem) -> Unit {
    override fun invoke(group: GroupItem) {
        val preferences = fragment.requireContext().getSharedPreferences("SUBSCRIPTIONS", 0)
        preferences.edit().apply {
            if (group.guid == null) remove("ACTIVE_ID") else putString("ACTIVE_ID", group.guid)
        }.apply()
        val viewModel = fragment.getSubscriptionViewModel()
        ServerListViewModel.`reloadConfigs$default`(viewModel, null, false, null, 31)
        viewModel.loadSubscriptionNames()
        if (kind == 2) {
            fragment.dialog?.dismiss()
        }
    }
}
