/*
 * Robolectric test of foreground time with two overlapping activities: time counts while at least
 * one is started, on a clock the test moves by hand.
 */
package guru.core.analytics

import android.app.Activity
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.handler.AnalyticsCode
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class ForegroundTimeTest {
    @Test
    fun foregroundTimeRunsFromFirstStartToLastStop() {
        val app = RuntimeEnvironment.getApplication()
        val collector = Collector()
        val codes = CopyOnWriteArrayList<Int?>()
        // A one-second upload period lets the lone fg event upload soon after it is logged.
        GuruAnalytics.Builder(app).setUploadEventBaseUrl(collector.url()).setUploadPeriodInSeconds(1)
            .setEventHandlerCallback { code, _ -> codes.add(code) }.build()
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        // EVENT_FG reports that the event was logged.
        waitUntil { AnalyticsCode.EVENT_FG in codes }
        // Uploaded when the period passes: one event never fills a batch of 25.
        assertEquals(1, collector.await("fg").getAsJsonObject("event").getAsJsonObject("params").get("duration").asInt)
        // advanceBy moves Robolectric's system clock at once, so the elapsed times are set rather
        // than waited for.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // Stopping the first activity while the second is still started does not end foreground
        // time.
        first.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        second.pause().stop()
        // Counted from the first start to the last stop: 7 s, and the few ms the activities took.
        assertTrue(PreferencesManager.getInstance(app).totalDurationFgEvent in 7000L..7999L)
    }
}
