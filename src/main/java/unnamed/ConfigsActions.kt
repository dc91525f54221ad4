package unnamed

/** What the server list's view model asks the Configs screen to do once, through its event channel. */
sealed class ConfigsActions

/** Rebind every row (a delay result came in). */
object RefreshConfigsAction : ConfigsActions()

/** Ask before deleting the server. */
class DeleteConfigAction(@JvmField val config: CacheEntry) : ConfigsActions()

/** Show the groups to choose from. */
class ShowGroupsAction(@JvmField val groups: List<GroupItem>) : ConfigsActions()

/** A delay test is still running. */
object PingInProgressAction : ConfigsActions()
