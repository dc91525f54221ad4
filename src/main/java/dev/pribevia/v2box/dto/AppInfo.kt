/*
 * App details held as values, plus isSelected, the only mutable field, stored as an Int.
 */
package dev.pribevia.v2box.dto

import android.graphics.drawable.Drawable

data class AppInfo(
        val appName: String,
        val packageName: String,
        val appIcon: Drawable,
        val isSystemApp: Boolean,
        var isSelected: Int
)
