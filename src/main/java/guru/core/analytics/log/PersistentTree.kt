/*
 * A Timber tree: each call becomes one line of time, numeric priority, tag and message in the file
 * named by that day's date.
 */
package guru.core.analytics.log

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * Appends each log line to a file a day under getLogDir(); with debug, it also goes to Logcat.
 */
class PersistentTree(
    private val context: Context,
    private val debug: Boolean = false,
) : Timber.Tree() {

    fun getLogDir(): File = File(context.filesDir, "guru_analytics_log").apply { mkdirs() }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Log.println needs a valid priority, so out-of-range values are clamped; for example 9
        // becomes ASSERT.
        if (debug) Log.println(priority.coerceIn(Log.VERBOSE, Log.ASSERT), tag ?: "GuruAnalytics", message)
        // The lock is on the class, so writes from every instance are serialized; it also guards
        // the shared SimpleDateFormats, which are not thread-safe.
        synchronized(PersistentTree::class.java) {
            val now = Date()
            File(getLogDir(), "${dayFormat.format(now)}.log")
                .appendText("${timeFormat.format(now)} $priority ${tag.orEmpty()} $message\n")
        }
    }

    private companion object {
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)
    }
}
