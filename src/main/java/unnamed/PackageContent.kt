/*
 * Holds an optional list of ProfileItem configs and an optional map of raw strings under the Gson
 * names "configs" and "raws", compared and hashed by value.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import dev.pribevia.v2box.dto.entities.ProfileItem

class PackageContent(
    raws: Map<String, String>? = null,
    configs: List<ProfileItem>? = null,
) {
    @SerializedName("configs")
    val configs: List<ProfileItem>? = configs

    @SerializedName("raws")
    val raws: Map<String, String>? = raws

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PackageContent) {
            return false
        }
        if (configs != other.configs) {
            return false
        }
        if (raws != other.raws) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so an instance with both fields null hashes to 0*31+0 = 0.
        val result = (configs?.hashCode() ?: 0) * 31
        return result + (raws?.hashCode() ?: 0)
    }

    override fun toString(): String = "PackageContent(configs=$configs, raws=$raws)"
}
