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
) {
    /** The form Java callers use: bit i of mask set means parameter i takes its default. */
    constructor(status: Boolean, guid: String?, content: String?, socksPort: Int?, errorMessage: String?, mask: Int, marker: Any?) : this(
        status,
        if (mask and 2 != 0) null else guid,
        if (mask and 4 != 0) "" else content ?: "",
        if (mask and 8 != 0) null else socksPort,
        if (mask and 16 != 0) "" else errorMessage ?: "",
    )
}
