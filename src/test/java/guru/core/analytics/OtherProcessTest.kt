/*
 * Robolectric test of init with a main-process name that differs from the running process. The
 * test expects init to log error_process carrying the actual process name, to enqueue no periodic
 * work, and to ignore debug properties aimed at another app.
 */
package guru.core.analytics

import guru.core.analytics.handler.AnalyticsCode
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class OtherProcessTest {
    @Test
    fun anotherMainProcessLogsErrorProcessAndDebugUrlNeedsThisApp() {
        val app = RuntimeEnvironment.getApplication()
        val collector = Collector()
        val codes = CopyOnWriteArrayList<Int?>()
        ShadowSystemProperties.override("debug.guru.analytics.app", "some.other.app")
        ShadowSystemProperties.override("debug.guru.analytics.url", collector.url("/debug"))
        // This is a positional init call: the main-process argument is main.process, while the
        // test's process is named after the package.
        GuruAnalytics.INSTANCE.init(
            app, 25, 60L, 0L, 7, false, false, { code, _ -> codes.add(code) }, true, collector.url(),
            null, null, null, "main.process", null, null,
        )
        val event = collector.await("error_process")
        assertEquals(app.packageName, event.getAsJsonObject("event").getAsJsonObject("params").get("process").asString)
        // The debug property names another app, so uploads keep the normal /events path.
        assertEquals("/events", collector.uploads.first().first.path)
        assertFalse(AnalyticsCode.PERIODIC_WORK_ENQUEUE in codes)
        assertFalse(GuruAnalytics.INSTANCE.isDebug())
    }
}
