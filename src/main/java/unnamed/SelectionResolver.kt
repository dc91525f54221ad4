package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem

/** Which server is selected after an import stores new profiles. */
object SelectionResolver {
    /**
     * The new profile that stands for the replaced selected one (same remarks, server and port),
     * else the first new profile when the replaced or missing selection needs one; null keeps the
     * current selection.
     */
    fun resolve(
        preparedServers: Map<String, ProfileItem>,
        preservedSelectedServerId: String?,
        preservedServer: ProfileItem?,
    ): String? {
        if (preservedServer != null) {
            return preparedServers.entries.firstOrNull { (_, item) ->
                item.remarks == preservedServer.remarks && item.server == preservedServer.server &&
                    item.serverPort == preservedServer.serverPort
            }?.key ?: preparedServers.keys.firstOrNull()
        }
        if (preservedSelectedServerId.isNullOrBlank() || AppPrefs.getProfile(preservedSelectedServerId) == null) {
            return preparedServers.keys.firstOrNull()
        }
        return null
    }
}
