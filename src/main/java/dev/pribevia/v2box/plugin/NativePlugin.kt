/*
 * Wraps a resolved content provider as a plugin, rejecting entries without provider info.
 */
package dev.pribevia.v2box.plugin

import android.content.pm.ResolveInfo

class NativePlugin(resolveInfo: ResolveInfo) : ResolvedPlugin(resolveInfo) {

    init {
        check(resolveInfo.providerInfo != null)
    }

    override fun getComponentInfo() = resolveInfo.providerInfo!!
}
