package dev.pribevia.v2box.dto.entities

/** One routing rule: traffic matching its domain, ip, port, ... lists goes to outboundTag. */
data class RulesetItem(
    var remarks: String? = null,
    var ip: List<String>? = null,
    var domain: List<String>? = null,
    var outboundTag: String = "proxy",
    var port: String? = null,
    var network: String? = null,
    var protocol: List<String>? = null,
    var process: List<String>? = null,
    var enabled: Boolean = true,
    var locked: Boolean? = false,
)
