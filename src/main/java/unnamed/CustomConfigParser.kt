package unnamed

import com.google.gson.JsonParser
import dev.pribevia.v2box.dto.entities.ProfileItem

/** A full core JSON config as a CUSTOM profile: its remarks and the first outbound's address. */
object CustomConfigParser {
    fun parse(json: String): ProfileItem {
        val root = JsonParser.parseString(json).asJsonObject
        val item = ProfileItem.create(ConfigType.CUSTOM)
        item.remarks = root.get("remarks")?.takeIf { it.isJsonPrimitive }?.asString ?: "none"
        val outbound = root.getAsJsonArray("outbounds")?.firstOrNull()?.toString()
        outbound?.let { V2RayJsonParser.INSTANCE.parseProfile(it) }?.let {
            item.server = it.server
            item.serverPort = it.serverPort
        }
        return item
    }
}
