/*
 * Extension helpers that, after a fixed pause, either open the purchase screen after 1.5 s or
 * start the config flow after 0.5 s.
 */
package unnamed

import android.content.Intent
import dev.pribevia.v2box.ui.MainActivity
import dev.pribevia.v2box.ui.purchase.PurchaseActivity
import kotlinx.coroutines.delay

suspend fun MainActivity.openPurchaseAfterDelay() {
    delay(1500L)
    startActivity(Intent(this, PurchaseActivity::class.java))
}

suspend fun MainActivity.startConfigFlowAfterDelay() {
    delay(500L)
    startConfigFlow()
}
