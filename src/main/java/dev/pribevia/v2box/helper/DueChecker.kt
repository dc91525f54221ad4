/*
 * Limits two independent jobs to once per twelve hours. Each job's last-run time in milliseconds
 * is stored under its own key in a private shared-preferences file. Each run method checks the
 * elapsed time, invokes the callback, then records the current time. A missing key reads as 0, so
 * the first call runs.
 */
package dev.pribevia.v2box.helper

import android.content.Context
import android.util.Log

class DueChecker {
    private val PREF_NAME = "MyPrefs"
    private val LAST_CHECK_PURCHASE_KEY = "last_check_purchase_time"
    private val LAST_CHECK_SUBSCRIPTION_GROUP_CONFIG_KEY = "last_check_sub_group_config_time"
    /**
     * 12 * 60 * 60 * 1000 = 43,200,000, computed as Int (no overflow) and widened to Long.
     */
    private val TWELVE_HOURS_MILLIS: Long = 12 * 60 * 60 * 1000 // 12 hours in milliseconds

    fun shouldRunFunction(context: Context): Boolean {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val lastCheckTime = sharedPref.getLong(LAST_CHECK_PURCHASE_KEY, 0)
        val currentTime = System.currentTimeMillis()

        // Example: stored 1,000 and now 43,201,000 gives exactly 43,200,000, which is due. A clock
        // set back below the stored time gives a negative difference, so it is not due.
        return (currentTime - lastCheckTime) >= TWELVE_HOURS_MILLIS
    }

    fun updateLastCheckTime(context: Context) {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        sharedPref.edit().putLong(LAST_CHECK_PURCHASE_KEY, System.currentTimeMillis()).apply()
    }


    fun runFunctionIfDue(context: Context,onCheckFunction: () -> Unit) {
        if (shouldRunFunction(context)) {
            onCheckFunction.invoke()
            // The time is saved only after the callback returns, so a throwing callback runs again
            // on the next call.
            updateLastCheckTime(context)
        } else {
            Log.d("MyApp", "Less than 12 hours since last run. Skipping.")
        }
    }

    fun shouldRunSubscriptionChecker(context: Context): Boolean {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val lastCheckTime = sharedPref.getLong(LAST_CHECK_SUBSCRIPTION_GROUP_CONFIG_KEY, 0)
        val currentTime = System.currentTimeMillis()

        return (currentTime - lastCheckTime) >= TWELVE_HOURS_MILLIS
    }

    fun updateLastCheckSubscriptionCheckerTime(context: Context) {
        val sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        sharedPref.edit().putLong(LAST_CHECK_SUBSCRIPTION_GROUP_CONFIG_KEY, System.currentTimeMillis()).apply()
    }

    fun runSubscriptionGroupConfigChecker(context: Context,onCheckFunction: () -> Unit) {
        if (shouldRunSubscriptionChecker(context)) {
            onCheckFunction.invoke()
            updateLastCheckSubscriptionCheckerTime(context)
        } else {
            Log.d("MyApp", "Less than 12 hours since last run. Skipping.")
        }
    }

}
