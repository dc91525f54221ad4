package dev.pribevia.v2box.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** Start command: `mvn -B -q -o test -Dtest=StartApp -Dtest.redirectOutput=false` starts the launcher activity and prints its screen. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        println("== ${activity.javaClass.name}")
        print(activity.window.decorView, 0)
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val pad = "  ".repeat(depth)
        when (view) {
            is BottomNavigationView -> println(pad + "[tabs] " + (0 until view.menu.size()).joinToString(" | ") {
                view.menu.getItem(it).let { item -> if (item.itemId == view.selectedItemId) "*${item.title}*" else "${item.title}" }
            })
            is TextView -> if (view.text.isNotBlank()) println(pad + view.text)
        }
        if (view is ViewGroup && view !is BottomNavigationView) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
        }
    }
}
