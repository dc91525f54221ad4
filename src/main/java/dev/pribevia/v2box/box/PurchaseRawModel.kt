/*
 * Classifies a purchase period from its start and expiry millisecond timestamps as monthly (0) or
 * yearly (1).
 */
package dev.pribevia.v2box.box

data class PurchaseRawModel(
    val expiryTimeMillis: Long,
    val startTimeMillis: Long
) {

    fun getPlanDuration(): Int {
        val duration = (expiryTimeMillis - startTimeMillis)
        val oneMonth = 30L * 24 * 60 * 60L * 1000L
        val oneYear = 365L * 24 * 60 * 60L * 1000L
        val tolerance = 10 * 24 * 60 * 60 * 1000 //10 days

        // A duration of 20 to 40 days, such as 28 days, returns 0, and so does any duration
        // outside both windows.
        if (duration <= (oneMonth + tolerance) && duration >= (oneMonth - tolerance)) {
            return 0
        } else if (duration <= (oneYear + tolerance) && duration >= (oneYear - tolerance)) {
            return 1
        }
        return 0 // Not monthly or yearly
    }

}
