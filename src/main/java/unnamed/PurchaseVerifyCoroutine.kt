package unnamed

import com.android.billingclient.api.Purchase
import dev.pribevia.v2box.box.BoxPurchaseResponseModel

@Suppress("FunctionName")
suspend fun PurchaseVerifyCoroutine(purchase: Purchase) {
    // When the product list is empty, an empty string is passed as the second argument instead of
    // failing.
    BoxPurchaseResponseModel.verifyPurchaseFromServer(
        purchase.purchaseToken,
        purchase.products.firstOrNull() ?: "",
        purchase.packageName
    )
}
