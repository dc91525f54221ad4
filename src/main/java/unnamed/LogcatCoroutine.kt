/*
 * Performs log screen actions on the device logcat: reloading GoLog lines into the activity's view
 * model, clearing the buffer, or saving the current items to a cache file shared through a
 * FileProvider. Each branch ends by calling one activity callback on the main dispatcher.
 */
package unnamed

import android.util.Log

import androidx.core.content.FileProvider

import dev.pribevia.v2box.ui.LogcatActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// what: 0 reloads the log, 1 clears it, anything else exports it to a shareable file.
suspend fun runLogcatTask(activity: LogcatActivity, what: Int) {
    // Null when the logcat command could not be read.
    fun readFile(): List<String>? {
        return try {
            // Dumps the buffer once (-d) with timestamps, filtered silently to the GoLog tag; the
            // ordered set keeps argument order.
            val command = linkedSetOf("logcat", "-d", "-v", "time", "-s", "GoLog")
            val inputStream = Runtime.getRuntime().exec(command.toTypedArray()).inputStream
            inputStream.bufferedReader().readLines()
        } catch (e: IOException) {
            Log.e("dev.example.v2box", "Failed to get logcat", e)
            null
        }
    }
    when(what) {
        0 -> {
            activity.getViewModel().apply {
                // If reading failed, the view model keeps its previous lines, but onLogsLoaded
                // still fires.
                readFile()?.let { read ->
                    lines.clear()
                    lines.addAll(read)
                    update()
                }
            }
            withContext(Dispatchers.Main) { activity.onLogsLoaded() }
        }
        1 -> {
            activity.getViewModel().apply {
                try {
                    val command = linkedSetOf("logcat", "-c") // Use -c to clear
                    val process = Runtime.getRuntime().exec(command.toTypedArray())
                    try {
                        // Waits for the clear to finish; the streams are closed even if waiting is
                        // interrupted.
                        process.waitFor()
                    } finally {
                        process.outputStream.close()
                        process.inputStream.close()
                        process.errorStream.close()
                    }
                    lines.clear()
                    // Resets both raw lines and displayed items, so a later export writes an empty
                    // log.
                    items = emptyList()
                } catch (e: IOException) {
                    Log.e("dev.example.v2box", "Failed to clear logcat", e)
                }
            }
            withContext(Dispatchers.Main) { activity.onLogsCleared() }
        }
        else -> {
            val content = activity.getViewModel().items.joinToString("\n")
            val result = try {
                    val cacheDir = File(activity.cacheDir, "shared_logs").apply { mkdirs() }
                    // Removes earlier exports so the shared_logs directory holds only the newest
                    // file.
                    cacheDir.listFiles()?.forEach { it.delete() }
                    val outFile = File(cacheDir, "v2box_logcat_${
                        SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(Date())
                    }.txt")
                    FileOutputStream(outFile).use { it.write(content.toByteArray()) }
                                            // The authority is the package name plus ".cache" and
                                            // must match a provider covering this cache directory.
                                            val uri = FileProvider.getUriForFile(
                                                activity,
                                                "${activity.packageName}.cache",
                                                outFile,
                                            )
                    Pair(first = uri, second = outFile.name)

            } catch (e: Exception) {
                withContext(Dispatchers.Main) { activity.onLogShareFailed(e) }
                return
            }
            withContext(Dispatchers.Main) { activity.onLogFileReady(result) }
            }
    }
}
