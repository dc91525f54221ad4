/*
 * Captures the List<ProfileItem> generic type so Gson can deserialize profile lists.
 */
package unnamed

import com.google.gson.reflect.TypeToken

import dev.pribevia.v2box.dto.entities.ProfileItem

class ProfileItemListType : TypeToken<List<@JvmWildcard ProfileItem>>()
