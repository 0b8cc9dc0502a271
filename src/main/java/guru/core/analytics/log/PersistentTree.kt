package guru.core.analytics.log

import android.content.Context
import android.util.Log
import com.elrolix.guard.o47
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends each log line to a file a day under getLogDir(); with debug, it also goes to Logcat.
 */
class PersistentTree(
    private val context: Context,
    private val debug: Boolean = false,
) : o47.Tree() {

    fun getLogDir(): File = File(context.filesDir, "guru_analytics_log").apply { mkdirs() }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val text = if (t == null) message else message + "\n" + Log.getStackTraceString(t)
        if (debug) Log.println(priority.coerceIn(Log.VERBOSE, Log.ASSERT), tag ?: "GuruAnalytics", text)
        synchronized(PersistentTree::class.java) {
            val now = Date()
            File(getLogDir(), "${dayFormat.format(now)}.log")
                .appendText("${timeFormat.format(now)} $priority ${tag.orEmpty()} $text\n")
        }
    }

    private companion object {
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)
    }
}
