package dev.pribevia.v2box.plugin

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PluginListTest {

    private fun provider(pkg: String, id: String, exported: Boolean): ResolveInfo {
        val app = ApplicationInfo().apply { packageName = pkg }
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
            .installPackage(PackageInfo().apply { packageName = pkg; versionName = "1.2"; applicationInfo = app })
        return ResolveInfo().apply {
            providerInfo = ProviderInfo().apply {
                packageName = pkg
                name = "$pkg.BinaryProvider"
                applicationInfo = app
                this.exported = exported
                metaData = Bundle().apply { putString(ResolvedPlugin.METADATA_KEY_ID, id) }
            }
        }
    }

    @Test
    fun findsTheExportedNativePluginsById() {
        val pm = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        val intent = Intent("io.nekohasekai.sagernet.plugin.ACTION_NATIVE_PLUGIN")
        pm.addResolveInfoForIntent(intent, provider("org.example.plugin.a", "alpha", true))
        pm.addResolveInfoForIntent(intent, provider("org.example.plugin.b", "beta", false))

        val plugins = PluginList()

        assertEquals(listOf("alpha"), plugins.map { it.getId() })
        assertEquals("1.2", plugins.lookup.getValue("alpha").getVersionName())
    }
}
