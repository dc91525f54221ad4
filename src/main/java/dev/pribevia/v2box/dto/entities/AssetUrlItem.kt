package dev.pribevia.v2box.dto.entities

/** A geo asset file the user added, by URL (or "file" when picked from storage). */
data class AssetUrlItem @JvmOverloads constructor(
    var remarks: String = "",
    var url: String = "",
    val addedTime: Long = System.currentTimeMillis(),
    var lastUpdated: Long = -1L,
    var locked: Boolean? = false,
)
