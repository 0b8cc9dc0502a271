package guru.core.analytics.impl

import android.content.Context
import android.net.Uri
import androidx.work.Worker
import androidx.work.WorkerParameters
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.local.PreferencesManager

/**
 * The periodic upload: sends what is stored to the URL that init saved, through the engine's own
 * upload path. With no saved URL, or when the upload breaks off, it asks for a retry.
 */
class AnalyticsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val url = PreferencesManager.getInstance(applicationContext).getUploadEventBaseUrl()
            ?: return Result.retry()
        GuruAnalyticsDatabase.initialize(applicationContext)
        return runCatching {
            EventEngine(applicationContext, uploadEventBaseUri = Uri.parse(url)).uploadEvents(500).ignoreElements().blockingAwait()
        }.fold({ Result.success() }, { Result.retry() })
    }
}
