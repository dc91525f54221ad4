package unnamed

import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.dto.entities.ServersCache
import java.util.Date

/** The names ConfigClickListener's export (kind 1) uses for types and stores the build holds. */

/** The lock-and-share dialog's views. */
typealias ExportConfigDialogBinding = ConfigDialogViews

/** The server row being exported (its guid). */
typealias CacheTimeout = ServersCache

/** The outer JSON of a v1 .v2box file, which ExportFile.importFile reads. */
typealias ConfigPayload = ExportEnvelope

/** A reference the export reads its value from. */
interface MutableRef {
    val value: Any?
}

/** The lock-and-share dialog's expiry: the date chosen in the date picker, or null. */
class ExpiryHolder : MutableRef {
    @JvmField
    var date: Date? = null

    override val value: Any? get() = date
}

/** The server stores: a server's profile, and the raw config text by server guid. */
object Prefs {
    fun decodeServerConfig(guid: String): ProfileItem? = ServerStorage.getProfile(guid)

    val serverRawStorage: Lazy<Any?> get() = ServerStorage.miscKv
}

/** The export file's id normalisation and built-in key material (ExportFile). */
object ConfigKeys {
    fun normalizeId(value: String?): String? = normalizeUuid(value)

    val xorKey: ByteArray get() = unnamed.xorKey
}
