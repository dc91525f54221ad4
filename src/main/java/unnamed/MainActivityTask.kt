/*
 * Runs a delayed action on MainActivity chosen by kind: kind 0 waits 1500 and then starts
 * PurchaseActivity, and any other kind waits 500 and then calls refreshState.
 */
package unnamed

import android.content.Intent
import dev.pribevia.v2box.ui.MainActivity
import dev.pribevia.v2box.ui.purchase.PurchaseActivity

class MainActivityTask(val kind: Int, val activity: MainActivity) {
    suspend fun run() {
        when (kind) {
            0 -> {
                Delay.delay(1500L)
                activity.startActivity(Intent(activity, PurchaseActivity::class.java))
            }
            else -> {
                Delay.delay(500L)
                activity.refreshState()
            }
        }
    }
}
