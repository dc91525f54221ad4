/*
 * Records the outcome of a purchase flow as a suspend block. With no purchase it stores a
 * not-purchased record. Otherwise it stores a purchased record with the order id, asks the server
 * to verify the purchase token and shows a toast. In both cases the activity's action button is
 * refreshed last, after the record has been handed off for saving.
 */
package unnamed

import android.text.TextUtils
import android.widget.Toast
import com.android.billingclient.api.Purchase
import dev.pribevia.v2box.box.BoxPurchaseResponseModel
import dev.pribevia.v2box.ui.purchase.PurchaseActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class PurchaseVerifier(
    private val purchase: Purchase?,
    private val activity: PurchaseActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (purchase == null) {
            BoxPurchaseResponseModel.saveUserToLocal(
                BoxPurchaseResponseModel(false, null, "", "v2_remove_ads"),
                PurchaseCallback(activity, 1)
            )
        } else {
            val plansJson = JSONObject(purchase.originalJson)
            val orderId = plansJson.optString("orderId")
            BoxPurchaseResponseModel.saveUserToLocal(
                BoxPurchaseResponseModel(true, null, if (TextUtils.isEmpty(orderId)) null else orderId, "v2_remove_ads"),
                PurchaseCallback(activity, 2)
            )
            BoxPurchaseResponseModel.verifyPurchaseFromServer(
                purchase.purchaseToken,
                "v2_remove_ads",
                plansJson.optString("packageName")
            )
            Toast.makeText(activity, "Product Successfully purchased. Enjoy!", Toast.LENGTH_SHORT).show()
        }

        activity.updateActionButton()
    }
}
