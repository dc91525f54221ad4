package unnamed

import android.text.TextUtils
import dev.pribevia.v2box.box.BoxPurchaseResponseModel
import dev.pribevia.v2box.ui.purchase.PurchaseActivity
import kotlinx.coroutines.CoroutineScope

class PurchaseVerifier(
    private val purchase: PurchaseResult?,
    private val activity: PurchaseActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (purchase == null) {
            BoxPurchaseResponseModel.saveUserToLocal(
                BoxPurchaseResponseModel(false, null, "", "v2_remove_ads"),
                PurchaseCallback(activity, 1)
            )
        } else {
            val plansJson = purchase.json
            val orderId = plansJson.optString("orderId")
            BoxPurchaseResponseModel.saveUserToLocal(
                BoxPurchaseResponseModel(true, null, if (TextUtils.isEmpty(orderId)) null else orderId, "v2_remove_ads"),
                PurchaseCallback(activity, 2)
            )
            BoxPurchaseResponseModel.verifyPurchaseFromServer(
                purchase.purchaseToken(),
                "v2_remove_ads",
                plansJson.optString("packageName")
            )
            Notifier.show(activity, "Product Successfully purchased. Enjoy!", NoticeType.SUCCESS, false)
        }

        activity.updateActionButton()
    }
}
