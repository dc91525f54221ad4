/*
 * Ends a ScannerActivity with a QR scan's outcome: a success returns its raw text under the
 * SCAN_RESULT extra, and any other result just finishes. Equality and hashing go through a
 * reference to the activity's handleResult, so callbacks built on the same activity compare equal.
 */
package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import dev.pribevia.v2box.ui.ScannerActivity
import io.github.g00fy2.quickie.QRResult
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class ScannerResultCallback(@JvmField val activity: ScannerActivity) :
    ActivityResultCallback<QRResult>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            1, activity, ScannerActivity::class.java, "handleResult",
            "handleResult(Lio/github/g00fy2/quickie/QRResult;)V", 0
        )

    override fun onActivityResult(result: QRResult) {
        if (result is QRResult.QRSuccess) {
            val rawValue = result.content.rawValue
            // A success without a raw value still reports success, with an empty string.
            val scanResult = rawValue ?: ""
            val intent = Intent()
            intent.putExtra("SCAN_RESULT", scanResult)
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1, intent)
            activity.finish()
            return
        }
        activity.finish()
    }

    override fun equals(other: Any?): Boolean {
        if (other is ActivityResultCallback<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
