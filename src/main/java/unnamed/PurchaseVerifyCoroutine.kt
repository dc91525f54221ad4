package unnamed

import dev.pribevia.v2box.box.BoxPurchaseResponseModel

@Suppress("FunctionName")
suspend fun PurchaseVerifyCoroutine(purchase: r32) {
    // When a() is empty, an empty string is passed as the second argument instead of failing.
    BoxPurchaseResponseModel.verifyPurchaseFromServer(
        purchase.b(),
        purchase.a().firstOrNull() ?: "",
        purchase.c.optString("packageName")
    )
}
