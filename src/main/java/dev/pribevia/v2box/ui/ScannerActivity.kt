package dev.pribevia.v2box.ui

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.ScanCustomCode
import io.github.g00fy2.quickie.config.BarcodeFormat
import io.github.g00fy2.quickie.config.ScannerConfig
import io.github.g00fy2.quickie.content.QRContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BaseActivity
import unnamed.Formats
import unnamed.ScanCoroutine
import unnamed.ScannerResultCallback

/**
 * Reads a QR code and returns its text under "SCAN_RESULT": with the camera scanner, or, when the
 * intent names an image, from that image.
 */
class ScannerActivity : BaseActivity() {
    private val scanQrCode = registerForActivityResult(ScanCustomCode(), ScannerResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = intent.data
        if (image == null) {
            scanQrCode.launch(ScannerConfig.build {
                setBarcodeFormats(listOf(BarcodeFormat.FORMAT_QR_CODE))
                setShowTorchToggle(true)
                setShowCloseButton(true)
            })
            return
        }
        val bitmap = try {
            contentResolver.openInputStream(image)?.use { BitmapFactory.decodeStream(it) }
        } catch (_: Exception) {
            null
        }
        if (bitmap == null) {
            finish()
            return
        }
        val decode = ScanCoroutine(intArrayOf(Formats.QR_CODE.ordinal), bitmap, ::onSuccess, ::onFailure, null)
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.Default, block = decode as suspend CoroutineScope.() -> Unit)
    }

    fun handleResult(result: QRResult) = ScannerResultCallback(this).onActivityResult(result)

    fun onSuccess(text: String) = runOnUiThread { handleResult(QRResult.QRSuccess(QRContent.Plain(text.toByteArray(), text))) }

    fun onFailure(error: Throwable) = runOnUiThread { handleResult(QRResult.QRError(Exception(error))) }
}
