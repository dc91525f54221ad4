package dev.pribevia.v2box.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.QrCodeGenerator
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class ScannerActivityTest {
    @Test
    fun qrImageFileDecodesToItsLink() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val link = "trojan://secret@tr.example.com:443?security=tls&sni=tr.example.com#tr1"
        val image = File(context.cacheDir, "qr.png")
        image.outputStream().use { QrCodeGenerator.generate(link).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val intent = Intent(context, ScannerActivity::class.java).setData(Uri.fromFile(image))
        val activity = Robolectric.buildActivity(ScannerActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(link, shadowOf(activity).resultIntent.getStringExtra("SCAN_RESULT"))
    }
}
