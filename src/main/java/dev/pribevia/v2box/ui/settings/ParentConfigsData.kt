/*
 * Groups child configs under one subscription; starts expanded and may hold a ChildConfigsAdapter.
 */
package dev.pribevia.v2box.ui.settings

data class ParentConfigsData(
    val subscriptionId: String,
    val groupName: String,
    val groupDescription: String,
    var childList: MutableList<ChildConfigData>,
    var isExpanded: Boolean = true,
    var adapter: ChildConfigsAdapter? = null
)
