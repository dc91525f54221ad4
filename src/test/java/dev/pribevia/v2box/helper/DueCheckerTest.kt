package dev.pribevia.v2box.helper

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DueCheckerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun purchaseCheckRunsOnceIn12HoursAndSubscriptionCheckHasItsOwnKey() {
        val checker = DueChecker()
        var purchaseRuns = 0
        checker.runFunctionIfDue(context) { purchaseRuns++ }
        checker.runFunctionIfDue(context) { purchaseRuns++ }
        assertEquals(1, purchaseRuns)

        assertTrue(checker.shouldRunSubscriptionChecker(context))
        var subscriptionRuns = 0
        checker.runSubscriptionGroupConfigChecker(context) { subscriptionRuns++ }
        checker.runSubscriptionGroupConfigChecker(context) { subscriptionRuns++ }
        assertEquals(1, subscriptionRuns)

        // 13 hours ago: due again
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
            .putLong("last_check_purchase_time", System.currentTimeMillis() - 13 * 3600_000L).commit()
        assertTrue(checker.shouldRunFunction(context))
        assertFalse(checker.shouldRunSubscriptionChecker(context))
    }

    @Test
    fun failingCheckIsRetriedOnNextCall() {
        val checker = DueChecker()
        runCatching { checker.runFunctionIfDue(context) { error("network down") } }
        assertTrue(checker.shouldRunFunction(context))
    }
}
