/*
 * Robolectric test of the periodic upload work. A schedule queued before the SDK starts keeps
 * running after init. AnalyticsWorker, run directly while the network is reported lost, uploads
 * stored events to the URL given to the builder.
 */
package guru.core.analytics

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elrolix.guard.EventOptions
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.impl.AnalyticsWorker
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PeriodicWorkTest {
    @Test
    fun periodicWorkerUploadsWithTheSavedUrl() {
        val app = RuntimeEnvironment.getApplication()
        val collector = Collector()
        val codes = CopyOnWriteArrayList<Int?>()
        // A schedule that an earlier start of the app queued keeps running: a new start does not
        // replace it and so put its first run off again.
        WorkManager.getInstance(app).enqueueUniquePeriodicWork("GuruAnalytics", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(EarlierWorker::class.java, 100, TimeUnit.MILLISECONDS, 100, TimeUnit.MILLISECONDS).build())
        val analytics = GuruAnalytics.Builder(app).setUploadEventBaseUrl(collector.url("/saved")).setInit(true)
            .setEventHandlerCallback { code, _ -> codes.add(code) }.build()
        // Init still reports its enqueue call.
        assertTrue(AnalyticsCode.PERIODIC_WORK_ENQUEUE in codes)
        val runs = EarlierWorker.runs.get()
        // Two more runs of EarlierWorker after init show that its schedule survived.
        waitUntil { EarlierWorker.runs.get() > runs + 1 }
        collector.await("first_open")
        // Offline, the engine holds the event back; the worker is not gated by the network.
        setNetwork(app, false)
        analytics.logEvent("for_worker", options = EventOptions(0))
        // The engine is offline, so the event stays stored.
        waitUntil { storedRows("for_worker") == 1 }
        assertEquals(Worker.Result.success(), AnalyticsWorker(app, WorkerParameters(emptySet())).doWork())
        val upload = collector.uploads.first { (_, events) -> events.any { nameOf(it) == "for_worker" } }
        // /saved came only from the builder, so the worker reads the URL the SDK kept from init.
        assertEquals("/saved", upload.first.path)
    }
}

/**
 * Counts its runs and succeeds, so the test can see the earlier schedule still firing.
 */
class EarlierWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success().also { runs.incrementAndGet() }

    companion object {
        /**
         * The count lives in the companion object so it survives across worker instances, since
         * WorkManager creates one per run.
         */
        val runs = AtomicInteger()
    }
}
