/*
 * Builds the current user from the userType and planSelection values that saveUserToLocal stores,
 * deriving the flags from the type. For example, type 6 sets isRemoveAds and hasPro, type 5 sets
 * only isRemoveAds, and the default type 1 sets neither.
 */
package dev.pribevia.v2box.box

import java.util.UUID
import unnamed.ServerStorage

// Types above 4 remove ads, types above 5 also grant pro
data class BoxUserModel(
    val id: String = UUID.randomUUID().toString(),
    val type: Int = 1,
    val isRemoveAds: Boolean = type > 4,
    val hasPro: Boolean = type > 5,
    val planSelection: Int = 0,
) {

    companion object {
        private var userSingleton: BoxUserModel? = null

        /**
         * Rebuilds from storage on every call, so the result reflects the latest stored values and
         * is never null.
         */
        fun getUserFromDatabase(): BoxUserModel? {
            updateUserSingleton()
            return userSingleton ?: updateUserSingleton()
        }

        /**
         * A missing planSelection reads as -1, not the constructor default of 0, and each rebuild
         * draws a new random id.
         */
        fun updateUserSingleton(): BoxUserModel {
            userSingleton = BoxUserModel(
                type = ServerStorage.getSettingsKv().decodeInt("userType", 1),
                planSelection = ServerStorage.getSettingsKv().decodeInt("planSelection", -1),
            )
            return userSingleton!!
        }
    }
}
