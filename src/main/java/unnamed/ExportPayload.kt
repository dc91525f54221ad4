package unnamed

import com.google.gson.annotations.SerializedName
import dev.pribevia.v2box.dto.entities.ProfileItem

/** The encrypted body of a version 2 file: servers, or one subscription. */
class ExportPayload(
    @SerializedName("items") val items: List<ExportItem?>? = null,
    @SerializedName("locked") val locked: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("subscription") val subscription: ExportSubscription? = null,
)

/** One exported server: a stored profile ("profile"), a share link ("link") or a full JSON config ("json"). */
class ExportItem(
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("profile") val profile: ProfileItem? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("remarks") val remarks: String? = null,
)

/** An exported subscription. */
class ExportSubscription(
    @SerializedName("url") val url: String? = null,
    @SerializedName("updateIntervalHours") val updateIntervalHours: Int? = null,
    @SerializedName("lockMessage") val lockMessage: String? = null,
)
