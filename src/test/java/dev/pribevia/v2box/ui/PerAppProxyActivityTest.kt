package dev.pribevia.v2box.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import dev.pribevia.v2box.R
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefs
import unnamed.ServerStorage

@RunWith(RobolectricTestRunner::class)
class PerAppProxyActivityTest {

    private fun install(packageName: String) {
        val app = ApplicationInfo().apply { this.packageName = packageName; name = packageName }
        val info = PackageInfo().apply { this.packageName = packageName; applicationInfo = app }
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager).installPackage(info)
    }

    /** Runs the main looper until the condition holds, while the IO work goes on. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun stored() = ServerStorage.getRoutingPrefsKv().getStringSet("pref_per_app_proxy_set", emptySet())

    @Test
    fun picksAppsAndTheDownloadedListSelectsTheListedOnes() {
        listOf("org.example.alpha", "org.example.beta", "org.example.gamma").forEach(::install)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/proxy.txt") { exchange ->
            val body = "org.example.gamma\norg.example.other\n".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            AppPrefs.prefs.putString("pref_proxy_list_url", "http://127.0.0.1:${server.address.port}/proxy.txt")
            val activity = Robolectric.buildActivity(PerAppProxyActivity::class.java).setup().get()
            waitFor { activity.apps.isNotEmpty() }
            val list = activity.binding.recyclerView
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 5000)
            val names = activity.apps.map { it.packageName }
            assert(names.containsAll(listOf("org.example.alpha", "org.example.beta", "org.example.gamma")))

            list.findViewHolderForAdapterPosition(names.indexOf("org.example.alpha"))!!.itemView.performClick()
            list.findViewHolderForAdapterPosition(names.indexOf("org.example.beta"))!!.itemView.performClick()
            assertEquals(setOf("org.example.alpha", "org.example.beta"), stored())

            activity.binding.toolbar.menu.performIdentifierAction(R.id.select_proxy_app, 0)
            waitFor { stored() == setOf("org.example.gamma") }
            assertEquals(setOf("org.example.gamma"), stored())
        } finally {
            server.stop(0)
        }
    }
}
