package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem

/** Wraps one exported value in the list an export file holds. */
object JsonConverter {
    @JvmStatic
    fun toConfigs(profile: ProfileItem): List<ProfileItem> = listOf(profile)

    @JvmStatic
    fun toJson(item: ExportItem): MutableList<ExportItem> = mutableListOf(item)
}
