/*
 * Robolectric test that an event logged while the network is reported lost stays unsent until the
 * network is reported back.
 */
package guru.core.analytics

import com.elrolix.guard.EventOptions
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OfflineTest {
    @Test
    fun nothingIsSentWhileTheNetworkIsDown() {
        val app = RuntimeEnvironment.getApplication()
        val collector = Collector()
        val analytics = GuruAnalytics.Builder(app).setUploadEventBaseUrl(collector.url()).build()
        // Waiting for first_open shows the SDK has started before the network is toggled.
        collector.await("first_open")
        setNetwork(app, false)
        analytics.logEvent("offline", options = EventOptions(0))
        // 1.5 s gives an upload time to arrive if nothing held it back.
        Thread.sleep(1500)
        assertTrue(collector.events("offline").isEmpty())
        setNetwork(app, true)
        collector.await("offline")
    }
}
