/*
 * Records the outcome of a remove-ads purchase locally, then refreshes the purchase screen's
 * button. A null purchase saves a not-bought record. Otherwise the record is marked bought with
 * its order id, the token and package name are sent for server verification, and a success toast
 * is shown.
 */
package unnamed

import android.text.TextUtils
import dev.pribevia.v2box.R
import dev.pribevia.v2box.box.BoxPurchaseResponseModel
import dev.pribevia.v2box.ui.purchase.PurchaseActivity

internal suspend fun verifyPurchase(r: StorePurchase?, activity: PurchaseActivity) {
    if (r == null) {
        BoxPurchaseResponseModel.saveUserToLocal(
            BoxPurchaseResponseModel(
                isBought = false, purchase = null, itemId = "", sKU = "v2_remove_ads"
            ), SaveUserCallback(activity, 2)
        )
    } else {
        val jsonObject = r.json
        // A missing orderId gives an empty string, which is then stored as a null itemId.
        val orderId = jsonObject.optString("orderId")
        BoxPurchaseResponseModel.saveUserToLocal(
            BoxPurchaseResponseModel(
                isBought = true,
                purchase = null,
                itemId = if (TextUtils.isEmpty(orderId)) null else orderId,
                sKU = "v2_remove_ads"
            ), SaveUserCallback(activity, 3)
        )
        BoxPurchaseResponseModel.verifyPurchaseFromServer(
            r.token(), "v2_remove_ads", jsonObject.optString("packageName")
        )
        ToastMaker.create(
            activity,
            "Product Successfully purchased. Enjoy!",
            activity.getDrawable(R.drawable.ic_fab_check),
            activity.getColor(R.color.colorGoodPing),
            activity.getColor(R.color.colorText),
            0,
            true,
        ).show()
    }
    // Runs on both paths, after the record has been saved.
    activity.updatePurchaseButton()
}
