package dev.pribevia.v2box.plugin

import android.content.pm.ComponentInfo
import android.content.pm.ResolveInfo
import dev.pribevia.v2box.AngApplication

/**
 * A plugin found through the package manager: its id comes from the component's meta-data, its
 * label and version from the package that declares it.
 */
abstract class ResolvedPlugin(val resolveInfo: ResolveInfo) : Plugin() {

    abstract fun getComponentInfo(): ComponentInfo

    override fun getId(): String = getComponentInfo().metaData?.getString(METADATA_KEY_ID) ?: ""

    override fun getLabel(): CharSequence = resolveInfo.loadLabel(AngApplication.application.packageManager)

    override fun getVersion(): Int = packageInfo().versionCode

    override fun getVersionName(): String = packageInfo().versionName ?: ""

    private fun packageInfo() =
        AngApplication.application.packageManager.getPackageInfo(getComponentInfo().packageName, 0)

    companion object {
        const val METADATA_KEY_ID = "io.nekohasekai.sagernet.plugin.id"
    }
}
