/*
 * Base type for plugins: subclasses supply the id, label and version, and the other members have
 * defaults.
 */
package dev.pribevia.v2box.plugin

import android.graphics.drawable.Drawable

abstract class Plugin {

    abstract fun getId(): String
    abstract fun getLabel(): CharSequence
    abstract fun getVersion(): Int
    abstract fun getVersionName(): String
    open fun getPackageName(): String = ""
    open fun getIcon(): Drawable? = null
    open fun getDefaultConfig(): String? = null
    open fun getDirectBootAware(): Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal only when both the runtime class and the id match, which keeps the id-only
        // hashCode consistent.
        return javaClass == other?.javaClass && getId() == (other as Plugin).getId()
    }

    override fun hashCode(): Int {
        return getId().hashCode()
    }
}
