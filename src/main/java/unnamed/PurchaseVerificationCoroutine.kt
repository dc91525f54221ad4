/*
 * Stores a purchase result locally, checks it with the server for the v2_remove_ads product, and
 * then closes the activity's billing client.
 */
package unnamed

import android.text.TextUtils
import com.android.billingclient.api.Purchase

import dev.pribevia.v2box.box.BoxPurchaseResponseModel
import dev.pribevia.v2box.ui.MainActivity

import kotlinx.coroutines.delay

class PurchaseVerificationCoroutine(private val purchaseData: Purchase?, private val activity: MainActivity) {
    // Saves the purchase state locally, verifies it with the server, then ends the billing
    // connection after a delay
    suspend fun run() {
        if (purchaseData == null) {
            // Without a purchase, a not-purchased state is saved with an empty order id and an
            // empty product.
            BoxPurchaseResponseModel.saveUserToLocal(BoxPurchaseResponseModel(false, null, "", ""))
        } else {
            // An empty order id is stored as null.
            val orderId = purchaseData.orderId.takeIf { !TextUtils.isEmpty(it) }
            BoxPurchaseResponseModel.saveUserToLocal(BoxPurchaseResponseModel(true, null, orderId, "v2_remove_ads"))
            BoxPurchaseResponseModel.verifyPurchaseFromServer(purchaseData.purchaseToken, "v2_remove_ads", purchaseData.packageName)
        }
        delay(5000)
        // Closing is skipped when the holder or its client is null.
        activity.purchaseStateHolder?.getClient()?.endConnection()
    }
}
