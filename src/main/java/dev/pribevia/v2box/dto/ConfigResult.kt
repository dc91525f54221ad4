package dev.pribevia.v2box.dto

/**
 * Only status is required; guid and socksPort stay null, strings empty, unless set.
 */
data class ConfigResult(
    var status: Boolean,
    var guid: String? = null,
    var content: String = "",
    var socksPort: Int? = null,
    var errorMessage: String = ""
)
