/*
 * Fills itself with native plugins from exported providers matching a fixed intent. It then builds
 * a map keyed by id, where a later plugin replaces an earlier one.
 */
package dev.pribevia.v2box.plugin

import android.content.Intent
import dev.pribevia.v2box.AngApplication

class PluginList : ArrayList<Plugin>() {

    companion object {
        private fun lookupCheck(plugin: Plugin, k: PluginList, old: Plugin?) {
            // Because equals compares class and id, a same-class duplicate is not removed from the
            // list.
            if (old != null && old != plugin) k.remove(old)
        }
    }

    val lookup: Map<String, Plugin> = run {
        val m = java.util.LinkedHashMap<String, Plugin>()
        addAll(AngApplication.application.packageManager.queryIntentContentProviders(
            Intent("io.nekohasekai.sagernet.plugin.ACTION_NATIVE_PLUGIN"),
            128, // PackageManager.GET_META_DATA
        ).filter { it.providerInfo.exported }
            .map { NativePlugin(it) })
        // Iterates over a copy because lookupCheck may remove from this list during the loop.
        for (k in this.toList()) {
            val old = m.put(k.getId(), k)
            lookupCheck(k, this, old)
        }
        m
    }
}
