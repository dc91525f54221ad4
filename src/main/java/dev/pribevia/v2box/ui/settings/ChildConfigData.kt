/*
 * Describes one server row: fixed identity and cached config, plus mutable display state.
 */
package dev.pribevia.v2box.ui.settings

import dev.pribevia.v2box.dto.ServersCache

data class ChildConfigData(
    val guid: String,
    val protocol: String,
    val configDisplayName: String,
    val serverAddress: String,
    var status: ChildConfigStatus = ChildConfigStatus.PING,
    var ping: Long,
    var selected: Boolean = false,
    val config: ServersCache,
    val isLocked: Boolean = false
)
