package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Log
import android.util.Range
import android.view.Surface
import android.view.View

import androidx.sqlite.SQLiteStatement

import com.google.android.gms.internal.ads.zzdlt
import com.google.common.util.concurrent.ListenableFuture

import dev.pribevia.v2box.R
import dev.pribevia.v2box.dto.TestServiceMessage
import dev.pribevia.v2box.dto.entities.ProfileItem
import dev.pribevia.v2box.service.CoreTestService

import java.math.RoundingMode
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker

abstract class AppUtils protected constructor() : zzdlt {
    companion object {
        val TRUE_FLAG: jn0 = jn0(true)
        val ONE_COUNTER: lo4 = lo4(1)

        var sharedToastMaker: j63? = null

        /**
         * A zero-length array has no elements to change, so this one instance can be shared by
         * every caller.
         */
        val EMPTY_BYTES = ByteArray(0)
        val TEN_COUNTER: p45 = p45(10)
        /**
         * Returns null for null, empty and whitespace-only input, and the original string
         * otherwise.
         */
        fun nullIfBlank(txt: String?): String? {
            return if (txt != null && !txt.isBlank()) txt else null
        }

        fun unwrapValue(value: Any?): Any? {
            return if (value is rz) {
                val result = value.a
                zc4.h(result)
            } else {
                value
            }
        }

        /**
         * Every exception, including one thrown by startService or stopService, is swallowed, so
         * callers get no signal that the service was not reached.
         */
        fun startCoreService(context: Context, coreTestService: TestServiceMessage) {
            try {
                val intent = Intent()
                intent.setComponent(ComponentName(context, CoreTestService::class.java))

                val baseContentKey = "content"
                // The parcelable extra carries an empty guid list. The guids travel only in
                // "guids_csv", so the receiver must rebuild the list from that extra and treat its
                // absence as no guids.
                val noServerGuidsCoreTestService =
                    coreTestService.copy(serverGuids = emptyList<String?>())
                // Guids are joined with commas, e.g. ["a", "b"] becomes "a,b". A guid that itself
                // contains a comma cannot be split back into the same list.
                val serverGuidsCsv = coreTestService.serverGuids.joinToString(",")

                intent.putExtra(baseContentKey, noServerGuidsCoreTestService)
                if (!serverGuidsCsv.isEmpty()) {
                    intent.putExtra("guids_csv", serverGuidsCsv)
                }

                // Key 7 goes through f21.C on API 26 and later, key 71 stops the service, and any
                // other key starts it with startService.
                when (coreTestService.key) {
                    7 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            f21.C(context, intent)
                        } else {
                            context.startService(intent)
                        }
                    }

                    71 -> {
                        context.stopService(intent)
                    }

                    else -> {
                        context.startService(intent)
                    }
                }
            } catch (_: Exception) {
            }
        }

        inline fun View.setVisibleIf(crossinline condition: () -> Boolean) {
            // GONE takes the view out of layout, so a hidden view uses no space. The condition is
            // evaluated once per call.
            visibility = if (condition()) View.VISIBLE else View.GONE
        }

        fun formatByteSize(bytes: Long): String {
            var size = bytes.toDouble()
            val units = arrayOf("B", "KB", "MB", "GB", "TB", "PB")
            var unitIndex = 0

            // Units step by 1024 but the switch happens at 1000, so the shown number stays below
            // 1000 until PB. For example, 999 gives "999.0 B", 1000 gives "1.0 KB" (0.98 rounded),
            // and 1048576 gives "1.0 MB". Negative input never enters the loop and is shown in B.
            while (size >= 1000 && unitIndex < units.size - 1) {
                size /= 1024.0
                unitIndex++
            }

            // Locale.UK fixes the decimal separator as '.' whatever the device locale.
            return String.format(Locale.UK, "%.1f %s", size, units[unitIndex])
        }

        fun showToast(context: Context, resId: Int) {
            hu2.b(context, context.getString(resId)).show()
        }

        fun showToastText(context: Context, text: String) {
            hu2.b(context, text).show()
        }

        /**
         * Shows an error toast with the given resource ID.
         */
        fun showErrorToast(context: Context, resId: Int) {
            val errorIcon = context.getDrawable(R.drawable.ic_close_grey_800_24dp)
            hu2.a(
                context,
                context.getString(resId),
                errorIcon,
                context.getColor(R.color.colorRed),
                context.getColor(R.color.colorText),
                0,
                true,
            ).show()
        }

        /**
         * Shows an error toast with a custom message.
         */
        fun showErrorMessage(context: Context, message: CharSequence) {
            val errorIcon = a90.j(context, R.drawable.ic_clear_white_24dp)
            hu2.a(
                context,
                message,
                errorIcon,
                context.getColor(R.color.errorColor),
                context.getColor(R.color.defaultTextColor),
                0,
                true,
            ).show()
        }

        /**
         * Shows an information toast with the given resource ID.
         */
        fun showInfoToast(context: Context, resId: Int) {
            val infoIcon = a90.j(context, R.drawable.ic_info_outline_white_24dp)
            hu2.a(
                context,
                context.getString(resId),
                infoIcon,
                context.getColor(R.color.infoColor),
                context.getColor(R.color.defaultTextColor),
                0,
                true,
            ).show()
        }

        /**
         * Shows an information toast with a custom message.
         */
        fun showInfoMessage(context: Context, message: String) {
            val infoIcon = a90.j(context, R.drawable.ic_info_outline_white_24dp)
            hu2.a(
                context,
                message,
                infoIcon,
                context.getColor(R.color.infoColor),
                context.getColor(R.color.defaultTextColor),
                0,
                true,
            ).show()
        }

        /**
         * Shows a success toast with the given resource ID.
         */
        fun showSuccessToast(context: Context, resId: Int) {
            val successIcon = context.getDrawable(R.drawable.ic_fab_check)
            hu2.a(
                context,
                context.getString(resId),
                successIcon,
                context.getColor(R.color.colorGoodPing),
                context.getColor(R.color.colorText),
                0,
                true,
            ).show()
        }

        /**
         * Returns a new string representation for the specified `long` value
         * treated as unsigned in the radix specified by the second argument.
         *
         *
         * Note that since the first argument is treated as an unsigned value,
         * no leading sign character is printed.
         *
         *
         * @param i            an integer to be converted to a string.
         * @param radix        the radix to use in the string representation.
         * @return             an unsigned string representation of the argument in the specified radix.
         */
        fun toUnsignedString(i: Long, radix: Int): String {
            // Non-negative values convert directly. Only negative values, whose unsigned magnitude
            // exceeds Long.MAX_VALUE, need the split below.
            if (i >= 0) return i.toString(radix)
            else {
                // Khắc phục overflow trong phép chia số 64 bits dương -> âm
                var quot = (i.ushr(1)) / radix * 2
                // The unsigned shift halves the value without its sign, so the quotient estimate
                // fits in a Long. It can be one too low, which the check below corrects. For
                // example, with i = -1 (2^64 - 1) and radix 10, quot = 1844674407370955160 and rem
                // = 15. That is corrected to quot 1844674407370955161 and rem 5, giving
                // "18446744073709551615".
                var rem = i - quot * radix
                if (rem >= radix) {
                    rem -= radix.toLong()
                    quot++
                }
                // After correction rem is below radix, so it always adds exactly one digit.
                return quot.toString(radix) + rem.toString(radix)
            }
        }

        /**
         * Substitutes each `%s` in `template` with an argument. These are matched by
         * position - the first `%s` gets `args[0]`, etc. If there are more arguments
         * than placeholders, the unmatched arguments will be appended to the end of
         * the formatted message in square braces.
         *
         * @param template a non-null string containing 0 or more `%s`
         * placeholders.
         * @param args the arguments to be substituted into the message
         * template. Arguments are converted to strings using [lenientToString]. Arguments can be null.
         */
        fun formatTemplate(template: String, vararg args: Any?): String {
            // The capacity is only a sizing hint: 16 extra chars per argument.
            val builder = StringBuilder(template.length + (16 * args.size))
            var templateStart = 0
            var i = 0
            while (i < args.size) {
                // The search resumes in the template after the last placeholder, so a "%s" inside
                // an inserted argument is never replaced.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(lenientToString(args[i]))
                templateStart = placeholderStart + 2
                i++
            }
            // Unused placeholders stay as literal "%s": ("%s and %s", "a") gives "a and %s". Extra
            // arguments are appended: ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(lenientToString(args[i++]))
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(lenientToString(args[i++]))
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Returns the string representation of `x`. Note that this differs from
         * `String.valueOf(Object)` in its treatment of an object whose `toString()` throws.
         *
         * @param x the object to convert into a string.
         */
        fun lenientToString(x: Any?): String {
            if (x == null) {
                return "null"
            }

            // Only Exception is caught, so an Error thrown from toString still propagates.
            try {
                return x.toString()
            } catch (t: Exception) {
                // Default toString() behavior - see Object.toString()
                val objectToString = (x.javaClass.name + '@'
                        + Integer.toHexString(System.identityHashCode(x)))

                // The warning goes to the com.google.common.base.Strings logger name, not one for
                // this class.
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    t
                )
                // The result looks like "<pkg.Foo@1b6d3586 threw
                // java.lang.IllegalStateException>".
                return "<$objectToString threw ${t.javaClass.name}>"
            }
        }

        fun logDebug(log: String) {
            // Android's default level for a tag is INFO, so these verbose messages are dropped
            // unless that tag's level is lowered through a system property.
            if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
                Log.v("InstallReferrerClient", log)
            }
        }

        /**
         * Returns the result of dividing `p` by `q`, rounding towards positive infinity.
         *
         * @param p the dividend
         * @param q the divisor
         * @throws ArithmeticException if `q == 0`
         */
        fun divide(p: Int, q: Int): Int {
            // The mode is fixed to CEILING, so only the CEILING branch below decides the result.
            val mode = RoundingMode.CEILING
            if (q == 0) {
                throw ArithmeticException("/ by zero")
            }
            // Int.MIN_VALUE / -1 overflows back to Int.MIN_VALUE with zero remainder, and that
            // value is returned as is.
            val div = p / q
            val rem = p - q * div // equal to p % q

            if (rem == 0) {
                return div
            }

            /*
     * Normal Java division rounds towards 0, consistent with RoundingMode.DOWN. We just have to
     * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign
     * of p / q.
     *
     * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
     */
            val signum = 1 or ((p xor q) shr (Int.SIZE_BITS - 1))
            // Shifting the sign bit of p xor q gives 0 or -1, so signum is 1 or -1. Under CEILING
            // the truncated quotient is raised only when the exact result is positive. For
            // example, 7/2 gives 3 + 1 = 4, while -7/2 and 7/-2 give -3, which is already the
            // ceiling.
            val increment: Boolean = when (mode) {
                RoundingMode.UNNECESSARY -> {
                    ni5.S(false)
                    false
                }

                RoundingMode.DOWN -> false
                RoundingMode.UP -> true
                RoundingMode.CEILING -> signum > 0
                RoundingMode.FLOOR -> signum < 0
                RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                    val absRem = abs(rem)
                    val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
                    // subtracting two nonnegative ints can't overflow
                    // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                    if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                        false
                    } else {
                        cmpRemToHalfDivisor > 0 // closer to the higher value
                    }
                }

                else -> throw AssertionError()
            }
            return if (increment) div + signum else div
        }

        fun logWarning(log: String) {
            // WARN is above the default INFO level, so these messages are logged unless the tag's
            // level was raised.
            if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
                Log.w("InstallReferrerClient", log)
            }
        }

        /**
         * Copies every option of the given config onto the request builder, skipping keys
         * the builder does not support.
         */
        fun applyCameraConfig(
            requestBuilder: CaptureRequest.Builder,
            config: androidx.camera.core.impl.c?
        ) {
            val mutableConfig = fu.d(config)
            val cameraConfig = mutableConfig.c()
            for (option in cameraConfig.e()) {
                @Suppress("UNCHECKED_CAST")
                val key = option.c as CaptureRequest.Key<Any>
                // Options are set one at a time, so a key the builder rejects is logged and
                // skipped without stopping the rest.
                try {
                    requestBuilder.set(key, cameraConfig.f(option))
                } catch (_: IllegalArgumentException) {
                    le1.k("Camera2CaptureRequestBuilder", "CaptureRequest.Key is not supported: $key")
                }
            }
        }

        /**
         * Applies capture intent settings based on the template type and capture intent config.
         *
         * @param requestBuilder The capture request builder to apply the intent to
         * @param templateType The camera template type
         * @param captureIntentConfig The capture intent configuration
         */
        fun applyCaptureIntent(
            requestBuilder: CaptureRequest.Builder,
            templateType: Int,
            captureIntentConfig: ae
        ) {
            // Only two template and flag combinations set an intent. RECORD with
            // captureIntentConfig.a gives PREVIEW, and VIDEO_SNAPSHOT with captureIntentConfig.b
            // gives STILL_CAPTURE. Otherwise the builder keeps its template's intent.
            val optionsMap: Map<CaptureRequest.Key<*>, Any> = when {
                templateType == CameraDevice.TEMPLATE_RECORD && captureIntentConfig.a -> {
                    HashMap<CaptureRequest.Key<*>, Any>().apply {
                        put(
                            CaptureRequest.CONTROL_CAPTURE_INTENT,
                            CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW,
                        )
                    }.let { Collections.unmodifiableMap(it) }
                }

                templateType == CameraDevice.TEMPLATE_VIDEO_SNAPSHOT -> {
                    if (captureIntentConfig.b) {
                        HashMap<CaptureRequest.Key<*>, Any>().apply {
                            put(
                                CaptureRequest.CONTROL_CAPTURE_INTENT,
                                CaptureRequest.CONTROL_CAPTURE_INTENT_STILL_CAPTURE,
                            )
                        }.let { Collections.unmodifiableMap(it) }
                    } else {
                        emptyMap()
                    }
                }

                else -> {
                    // Empty map for other conditions - no capture intent needed
                    emptyMap()
                }
            }

            for ((key, value) in optionsMap) {
                @Suppress("UNCHECKED_CAST")
                val typedKey = key as CaptureRequest.Key<Any>
                requestBuilder.set(typedKey, value)
            }
        }

        fun checkIndexMessage(desc: String, index: Int, size: Int): String {
            // Callers pass only an index outside 0..size. A negative index is reported first, then
            // a negative size throws, and the last branch assumes index > size.
            return if (index < 0) {
                us3.k(
                    "%s (%s) must not be negative",
                    desc,
                    index
                )
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else {
                us3.k(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index,
                    size
                )
            }
        }

        /**
         * Creates a capture request for a list of surfaces using the provided configuration.
         *
         * @param sessionConfig the session configuration containing surfaces and options
         * @param device the camera device to create the request for
         * @param configuredSurfaceMap mapping of deferrable surfaces to actual surfaces
         * @param isPreviewTarget whether a zero-shutter-lag request without a reprocessable
         * result falls back to the preview template instead of the still capture template
         * @param captureIntentConfig the capture intent configuration to apply
         * @return the created CaptureRequest
         */
        @Throws(CameraAccessException::class)
        fun createCaptureRequestForSurfaces(
            sessionConfig: wt,
            device: CameraDevice?,
            configuredSurfaceMap: HashMap<hb0, Surface>,
            isPreviewTarget: Boolean,
            captureIntentConfig: ae
        ): CaptureRequest? {
            // A missing device, an unresolved surface or an empty surface list all give null, so
            // callers must handle null.
            if (device == null) return null
            val surfaces = sessionConfig.a
            val config = sessionConfig.b
            val templateType = sessionConfig.c
            val mtc = config.X

            val surfaceList = ArrayList<Surface>()
            // Every deferrable surface must already be in the map. One missing entry aborts the
            // whole request rather than dropping that target.
            for (tag in Collections.unmodifiableList(surfaces)) {
                val surface = configuredSurfaceMap[tag]
                if (surface != null) {
                    surfaceList.add(surface)
                } else {
                    qm.h("DeferrableSurface not in configuredSurfaceMap")
                    return null
                }
            }
            if (surfaceList.isEmpty()) return null

            val result = sessionConfig.g
            // Reprocessing needs both the ZSL template and a stored TotalCaptureResult. A ZSL
            // session without one falls back to PREVIEW or STILL_CAPTURE, chosen by
            // isPreviewTarget.
            val requestBuilder: CaptureRequest.Builder = if (
                templateType == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG &&
                result != null &&
                result.f() is TotalCaptureResult
            ) {
                le1.j("Camera2CaptureRequestBuilder", "createReprocessCaptureRequest")
                device.createReprocessCaptureRequest(result.f() as TotalCaptureResult)
            } else {
                le1.j("Camera2CaptureRequestBuilder", "createCaptureRequest")
                if (templateType == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG) {
                    device.createCaptureRequest(
                        if (isPreviewTarget) CameraDevice.TEMPLATE_PREVIEW else CameraDevice.TEMPLATE_STILL_CAPTURE,
                    )
                } else {
                    device.createCaptureRequest(templateType)
                }
            }

            // The intent is set first, so applyCameraConfig, run later, overwrites it if the
            // config holds CONTROL_CAPTURE_INTENT. The builder keeps the last value set for a key.
            applyCaptureIntent(requestBuilder, templateType, captureIntentConfig)

            // If config.f throws IllegalArgumentException, wg.f stays. Only a range different from
            // wg.f is written to the request.
            var target: Any? = wg.f
            try {
                target = config.f(wt.j)
            } catch (_: IllegalArgumentException) {
            }

            // A null stored under wt.j becomes a NullPointerException here rather than a null
            // range.
            target = Objects.requireNonNull(target as Range<*>?)
            if (target != wg.f) {
                var fpsRange: Any? = wg.f
                try {
                    fpsRange = config.f(wt.j)
                } catch (_: IllegalArgumentException) {
                }
                @Suppress("UNCHECKED_CAST")
                requestBuilder.set(
                    CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                    Objects.requireNonNull(fpsRange as Range<Int>?),
                )
            }

            // Mode 1 turns stabilization off, mode 2 turns it on
            if (sessionConfig.b() == 1 || sessionConfig.c() == 1) {
                // A value of 1 from either b() or c() wins over 2. If both are 2, b() wins and
                // preview stabilization is chosen. Any other values leave the template's mode.
                requestBuilder.set(
                    CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                    CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_OFF,
                )
            } else if (sessionConfig.b() == 2) {
                requestBuilder.set(
                    CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                    CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_PREVIEW_STABILIZATION,
                )
            } else if (sessionConfig.c() == 2) {
                requestBuilder.set(
                    CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                    CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON,
                )
            }

            // JPEG keys are set only when present, so the template defaults stay otherwise.
            if (mtc.containsKey(wt.h)) {
                requestBuilder.set(
                    CaptureRequest.JPEG_ORIENTATION,
                    config.f(wt.h) as Int?,
                )
            }
            // Quality is narrowed to a byte. Values 0..127 pass unchanged, while larger ones wrap,
            // e.g. 128 becomes -128.
            if (mtc.containsKey(wt.i)) {
                requestBuilder.set(
                    CaptureRequest.JPEG_QUALITY,
                    (config.f(wt.i) as Int).toByte(),
                )
            }

            // This runs after the explicit keys above, so any of those keys also present in config
            // is overwritten with the config's value.
            applyCameraConfig(requestBuilder, config)

            for (surface in surfaceList) {
                requestBuilder.addTarget(surface)
            }

            // CaptureRequest.getTag returns sessionConfig.f for this request.
            requestBuilder.setTag(sessionConfig.f)

            return requestBuilder.build()
        }

        /**
         * Creates a capture request for a template using the provided configuration.
         *
         * @param sessionConfig the session configuration containing template type and options
         * @param device the camera device to create the request for
         * @param captureIntentConfig the capture intent configuration to apply
         * @return the created CaptureRequest
         */
        @Throws(CameraAccessException::class)
        fun createTemplateRequest(
            sessionConfig: wt,
            device: CameraDevice?,
            captureIntentConfig: ae
        ): CaptureRequest? {
            if (device == null) {
                return null
            }

            val templateType: Int = sessionConfig.c
            le1.j("Camera2CaptureRequestBuilder", "template type = $templateType")
            // This request gets no surface targets. Only the template, the intent and the config
            // options are applied, with the config applied last so it overrides the intent.
            val builder: CaptureRequest.Builder = device.createCaptureRequest(templateType)

            applyCaptureIntent(builder, templateType, captureIntentConfig)
            applyCameraConfig(builder, sessionConfig.b)

            return builder.build()
        }

        fun checkElementIndex(index: Int, size: Int) {
            // The valid range is 0 until size, so index == size is rejected here, unlike in
            // checkIndex.
            if (index >= 0 && index < size) {
                return
            }
            val message = if (index >= 0) {
                // A negative size is reported only for a non-negative index. A negative index is
                // reported instead.
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                us3.k("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                us3.k("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        fun checkIndex(index: Int, size: Int) {
            // index == size is accepted, as a position between elements.
            if (index < 0 || index > size) {
                bh0.f(checkIndexMessage("index", index, size))
            }
        }

        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Valid means 0 <= start <= end <= size. The message names a bad start first, then a
            // bad end, then the order; e.g. (2, 1, 5) reports end below start.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start < 0 || start > size) checkIndexMessage(
                        "start index", start, size
                    ) else if (end < 0 || end > size) checkIndexMessage(
                        "end index",
                        end,
                        size
                    ) else us3.k(
                        "end index (%s) must not be less than start index (%s)", end, start
                    ),
                )
            }
        }

        /**
         * Returns the index of a column. The [name] is first searched as is, then enclosed
         * in backticks. If none matches, `-1` is returned.
         */
        fun findColumnIndex(statement: SQLiteStatement, name: String): Int {
            // Search for an exact match and return it
            for (index in 0 until statement.getColumnCount()) {
                // Exact names are checked across all columns before any escaped form, so an exact
                // match wins even if a backticked one comes earlier.
                if (name == statement.getColumnName(index)) {
                    return index
                }
            }
            // Search for an escaped column name in quotes and return it
            val escapedColumnName = "`$name`"
            for (index in 0 until statement.getColumnCount()) {
                if (escapedColumnName == statement.getColumnName(index)) {
                    return index
                }
            }
            // Some aliased columns can have a dot '.' character. Match the part after the dot.
            if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
                // This pass runs only on API 25 and below, never for an empty name, and the first
                // matching column wins. For example, "id" matches "user.id" or "`user.id`". The
                // length check requires at least one character before the dot, so ".id" alone does
                // not match.
                val expectedSuffix = ".$name"
                val expectedEscapedSuffix = ".$name`"
                for (index in 0 until statement.getColumnCount()) {
                    val columnName = statement.getColumnName(index)
                    // Return if it's longer than the expectedSuffix
                    if (columnName.length >= expectedSuffix.length + 1 &&
                        (columnName.endsWith(expectedSuffix) ||
                            (
                                columnName.startsWith("`") &&
                                    columnName.endsWith(expectedEscapedSuffix)
                                ))
                    ) {
                        return index
                    }
                }
            }
            // No match found, return -1
            return -1
        }

        fun findKotlinClass(
            finder: KotlinClassFinder,
            classId: tx,
            version: sm1
        ): KotlinJvmBinaryClass? {
            val result = finder.c(classId, version)
            return if (result != null) result.Y as s92 else null
        }

        /**
         * Similar to [findColumnIndex] but throws if there is no match.
         *
         * @param name The column name to look for.
         * @return The column index if there is a match
         * @throws IllegalArgumentException if the column does not exist.
         */
        fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int {
            val index = findColumnIndex(statement, name)
            if (index >= 0) {
                return index
            }
            // Column names are gathered only on failure, e.g. "Column 'age' does not exist.
            // Available columns: [id, name]".
            val availableColumns = mutableListOf<String>()
            for (i in 0 until statement.getColumnCount()) {
                availableColumns.add(statement.getColumnName(i))
            }
            val message = "Column '$name' does not exist. Available columns: [${
                availableColumns.joinToString()
            }]"
            throw IllegalArgumentException(message)
        }

        /**
         * Returns the result value from a completed future. This method blocks uninterruptibly until
         * the future is done, then returns the result. If the specified future is not
         * complete, an error is reported and `null` is returned.
         *
         * @param future A completed future whose value to return
         * @return The value of the future
         * @throws ExecutionException If the future completed with an exception, wrapping the exception
         */
        @Throws(ExecutionException::class)
        fun <R> getDoneValue(future: ListenableFuture<R>): R? {
            // get() is retried after InterruptedException until it returns or throws something
            // else. A cancelled future throws CancellationException, which is not caught here.
            if (future.isDone) {
                var interrupted = false
                try {
                    while (true) {
                        return try {
                            future.get()
                        } catch (_: InterruptedException) {
                            interrupted = true
                            continue
                        }
                    }
                } finally {
                    // The interrupt is restored after the value is obtained, so callers still see
                    // it.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            } else {
                // A future that is not done returns null after qm.n, the same as a done future
                // whose value is null.
                qm.n(
                    us3.k(
                        "Future was expected to be done: %s",
                        future,
                    ),
                )
                return null
            }
        }

        /**
         * Returns a human-readable string representation of the use case combination.
         *
         * @param implementationBitMask the bitmask representing active use cases
         * @return a string representation of the use cases, e.g., "PREVIEW|VIDEO_CAPTURE"
         */
        fun describeUseCases(implementationBitMask: Int): String {
            // Output order is fixed by these checks, not by bit value. Mask 7 gives
            // "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE", and 0 or only other bits give "".
            val useCaseNames = mutableListOf<String>().apply {
                if ((implementationBitMask and 4) != 0) add("IMAGE_CAPTURE")
                if ((implementationBitMask and 1) != 0) add("PREVIEW")
                if ((implementationBitMask and 2) != 0) add("VIDEO_CAPTURE")
            }

            return buildString {
                if (useCaseNames.isNotEmpty()) {
                    append(useCaseNames.joinToString("|"))
                }
            }
        }

        fun getHostName(uri: URI): String {
            return uri.host?.replace("[", "")?.replace("]", "") ?: ""
        }

        fun uw2.hasUnsafeSupertype(
            type: RigidTypeMarker,
            treatAsDeclaredTypes: ly2
        ): Boolean {
            val semiDangerousMode = tw2.u

            with(c) {
                // This check runs before c(), so this return needs no matching a(). Every later
                // exit calls a() first.
                if (type.v0() && !type.p0() || type.h()) return true
                this@hasUnsafeSupertype.c()
                val supertypesDeque = this@hasUnsafeSupertype.g
                val visitedSupertypes = this@hasUnsafeSupertype.h
                supertypesDeque.push(type)

                while (supertypesDeque.isNotEmpty()) {
                    val currentType = supertypesDeque.pop() as RigidTypeMarker
                    // The visited set stops cycles and repeated supertypes from being expanded
                    // twice.
                    if (!visitedSupertypes.add(currentType)) continue

                    val mode = if (currentType.p0()) semiDangerousMode else treatAsDeclaredTypes

                    // This mode means the supertypes are not inspected
                    if (mode == semiDangerousMode) continue

                    for (supertype in currentType.M().s()) {
                        // Each supertype is checked as soon as it is mapped, so the walk stops at
                        // the first match without draining the deque.
                        val baseType = mode.O(this@hasUnsafeSupertype, supertype)

                        if (baseType.v0() && !baseType.p0() || baseType.h()) {
                            this@hasUnsafeSupertype.a()
                            return true
                        }
                        supertypesDeque.add(baseType)
                    }
                }

                this@hasUnsafeSupertype.a()
            }

            return false
        }

        fun isSubtypeOfConstructor(
            context: uw2,
            subType: RigidTypeMarker,
            superConstructor: TypeConstructorMarker
        ): Boolean {
            with(context.c) {
                // A0 is checked before p0, so a type meeting both returns true.
                if (subType.A0()) return true

                if (subType.p0()) return false

                if (context.b && subType.g0()) {
                    return true
                }

                return subType.M().x0(superConstructor)
            }
        }

        fun isProxyType(type: ConfigType): Boolean {
            // CUSTOM counts as a proxy type here but is rejected by isSupportedConfig.
            return type == ConfigType.CUSTOM ||
                type == ConfigType.POLICYGROUP ||
                type == ConfigType.PROXYCHAIN ||
                type == ConfigType.CHAIN
        }

        fun isNotBlank(sequence: CharSequence?): Boolean {
            return sequence != null && !sequence.isBlank()
        }

        fun isSupportedConfig(profile: ProfileItem): Boolean {
            // Only the listed types are rejected; any type not listed counts as supported.
            return profile.configType != ConfigType.HYSTERIA2 &&
                profile.configType != ConfigType.SSH &&
                profile.configType != ConfigType.PING &&
                profile.configType != ConfigType.CUSTOM
        }

        fun matchesFilter(
            searchString: String,
            pattern: Regex?,
            keyword: String?
        ): Boolean {
            return when {
                // An empty or null keyword matches everything, even when a pattern is given. A
                // pattern uses find, so it may match any part of searchString. Without a pattern,
                // the keyword is matched as a case-insensitive substring.
                keyword.isNullOrEmpty() -> true
                pattern != null -> pattern.toPattern().matcher(searchString).find()
                else -> searchString.contains(keyword, true)
            }
        }
    }

    abstract fun onError(e: Throwable?)
    abstract fun onResult(snapshot: u94)
}
