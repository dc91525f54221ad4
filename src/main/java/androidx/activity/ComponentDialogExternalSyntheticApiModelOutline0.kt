/*
 * Turns single Android framework constructors, setters and getters into plain top-level functions
 * that pass their arguments through unchanged and return the framework result. Nothing is cached
 * or shared between them, so they can be called in any order. Each of the two empty functions only
 * makes the class that holds these functions load.
 */
package androidx.activity

import android.app.NotificationChannel
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.hardware.camera2.params.MultiResolutionStreamInfo
import android.hardware.camera2.params.OutputConfiguration
import android.util.AttributeSet
import android.util.Size
import android.view.WindowManager
import android.view.inspector.InspectionCompanion
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.coordinatorlayout.widget.CoordinatorLayout

fun newNotificationChannel(
    id: String?,
    name: CharSequence?,
    importance: Int,
): NotificationChannel = NotificationChannel(id, name, importance)

fun newJobWorkItem(intent: Intent?): JobWorkItem = JobWorkItem(intent)

fun newShortcutInfoBuilder(
    context: Context?,
    id: String?,
): ShortcutInfo.Builder = ShortcutInfo.Builder(context, id)

fun newMultiResolutionStreamInfo(
    width: Int,
    height: Int,
    stringPhysicalCameraId: String,
): MultiResolutionStreamInfo = MultiResolutionStreamInfo(width, height, stringPhysicalCameraId)

fun <T> newOutputConfiguration(surfaceSize: Size, klass: Class<T>): OutputConfiguration =
  OutputConfiguration(surfaceSize, klass)

fun newUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException =
  InspectionCompanion.UninitializedPropertyMapException()

/**
 * The cast is not checked at compile time. A wrong type throws ClassCastException, and a null obj
 * also fails because the result type is non-null.
 */
fun castOnBackInvokedCallback(obj: Any?): OnBackInvokedCallback {
  return obj as OnBackInvokedCallback
}

fun obtainOnBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher =
  dialog.onBackInvokedDispatcher

fun ensureLoaded() {}

/**
 * The value is stored as given and replaces both the wide-gamut and HDR bit fields that colorMode
 * packs together.
 */
fun setColorMode(configuration: Configuration, colorMode: Int) {
  configuration.colorMode = colorMode
}

fun setLayoutInDisplayCutoutMode(param: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
  param.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
}

/**
 * Parameter i reaches the framework as defStyleRes, which comes after defStyleAttr, so swapping
 * the two records the wrong style source.
 */
fun saveStyleableAttributes(
  view: CoordinatorLayout,
  context: Context,
  ids: IntArray,
  set: AttributeSet?,
  a: TypedArray,
  defStyleAttr: Int,
  i: Int,
) = view.saveAttributeDataForStyleable(context, ids, set, a, defStyleAttr, i)

fun ensureClassLoaded() {}
