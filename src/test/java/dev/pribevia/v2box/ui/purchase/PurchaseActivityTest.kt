package dev.pribevia.v2box.ui.purchase

import android.content.Intent
import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import dev.pribevia.v2box.R
import dev.pribevia.v2box.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import services.example.payment.RefusingVerificationServer
import unnamed.PurchaseStateHolder
import unnamed.ServerStorage

@RunWith(RobolectricTestRunner::class)
class PurchaseActivityTest {

    private fun open(intent: Intent? = null): PurchaseActivity {
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Opens the purchase screen the way a user does: the premium button on the main screen's Home tab. */
    private fun openFromHome(): PurchaseActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.linPremium)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, intent.component?.className)
        return open(intent)
    }

    @Test
    fun withoutAStoreTheScreenShowsNoPlanAndRestoreFindsNoSubscription() {
        val activity = openFromHome()
        val binding = activity.binding
        assertEquals("Start Plan", binding.btnStartPlan.text.toString())
        assertEquals(View.GONE, binding.relLoading.visibility)
        assertEquals(View.GONE, binding.linActivePlanMonthly.visibility)
        assertEquals(View.GONE, binding.linActivePlanYearly.visibility)
        assertNull(PurchaseStateHolder.activePurchase)

        binding.txtRestore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("You don't have Active Subscription.", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ServerStorage.getSettingsKv().decodeInt("userType", 0))
    }

    @Test
    fun aPaidAnswerIsVerifiedAndTheRefusalLeavesAFreeUser() {
        RefusingVerificationServer().use { server ->
            ServerStorage.getSettingsKv().encode("pref_verify_base_url", server.baseUrl())
            val activity = open()
            // A test-only paid answer from the store, through the purchase listener the billing client calls.
            val paid = Purchase(
                """{"orderId":"GPA.1","packageName":"dev.pribevia.v2box","productId":"v2_remove_ads","purchaseState":0,""" +
                    """"purchaseToken":"token-1","acknowledged":true}""", "signature"
            )
            activity.billingHelper.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(paid))

            val deadline = System.currentTimeMillis() + 10_000
            while (ShadowToast.getTextOfLatestToast() != "Product Successfully purchased. Enjoy!" && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(1, server.requests)
            assertEquals(1, ServerStorage.getSettingsKv().decodeInt("userType", 0))
        }
    }
}
