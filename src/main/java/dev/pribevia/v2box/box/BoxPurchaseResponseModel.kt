/*
 * Sends a purchase token to the verification endpoint and writes the server's verdict into the
 * settings store. verifyPurchaseFromServer makes the call on the IO dispatcher and hands any
 * successful response body to saveUserToLocal. saveUserToLocal records the subscription flag, plan
 * selection, user type and item id, which BoxUserModel later reads back as userType and
 * planSelection.
 */
package dev.pribevia.v2box.box

import com.google.gson.annotations.SerializedName
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ServerStorage

data class BoxPurchaseResponseModel(
    val valid: Boolean?,
    val raw: PurchaseRawModel?,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("item_id") val itemId: String?
) {

    companion object {
        fun saveUserToLocal(
            boxPurchaseModel: BoxPurchaseResponseModel?,
            onSuccess: () -> Unit = {}
        ): Boolean {
            if (boxPurchaseModel != null) {
                val kv = ServerStorage.getSettingsKv()
                // A null valid counts as not subscribed, and the same holds for the two checks
                // below.
                kv.putBoolean("isSubscribed", boxPurchaseModel.valid == true)

                // Without raw, planSelection stays as stored. Otherwise an invalid purchase stores
                // -1.
                boxPurchaseModel.raw?.let { raw ->
                    kv.putInt(
                        "planSelection",
                        if (boxPurchaseModel.valid == true) raw.getPlanDuration() else -1
                    )
                }
                // 5 removes ads, 6 also grants pro, 1 is a free user
                kv.putInt(
                    "userType",
                    if (boxPurchaseModel.valid == true) {
                        // Only this item id maps to 5, and any other valid item id maps to 6, so a
                        // valid "v2_remove_ads" purchase gives type 5.
                        if (boxPurchaseModel.itemId == "v2_remove_ads") 5
                        else 6
                    } else 1
                )

                kv.putString("subPlan", boxPurchaseModel.itemId)
                onSuccess()
                return true
            }
            // A null body leaves the store untouched and does not call onSuccess.
            return false
        }

        suspend fun verifyPurchaseFromServer(
            purchaseToken: String?,
            itemId: String?,
            packageName: String?
        ) {

            withContext(Dispatchers.IO) {
                val response =
                    BoxApiServer.instance.verifySubscriptionByToken(itemId, purchaseToken, packageName)
                // A non-2xx response writes nothing, and an exception thrown by the call reaches
                // the caller.
                if (response.isSuccessful) {
                    when (response.code()) {
                        HttpURLConnection.HTTP_OK -> {
                            val resultModel = response.body()
                            // The Boolean result and the default no-op onSuccess are not used
                            // here.
                            saveUserToLocal(resultModel)
                        }

                        else -> {
                            val resultModel = response.body()
                            saveUserToLocal(resultModel)
                        }
                    }
                }
            }
        }
    }
}
