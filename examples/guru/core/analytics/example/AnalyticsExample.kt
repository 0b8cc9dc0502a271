/*
 * Runs the SDK once against a local MockWebServer. It builds GuruAnalytics with a two-event batch
 * limit and a two-second upload period aimed at the server, sets a user id and a property, logs
 * three events, and moves one activity through start and stop. The server's dispatcher records the
 * event names of each posted batch. The test thread waits for those batches, then prints the
 * callback codes and the batches.
 */
package guru.core.analytics.example

import android.app.Activity
import com.elrolix.guard.EventOptions
import com.google.gson.JsonParser
import guru.core.analytics.GuruAnalytics
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An app's part, under Robolectric (the Android host here), with a local collector in place of
 * the upload server. Run it with: mvn -q -P example test
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsExample {
    @Test
    fun run() {
        // Copy-on-write lists, because MockWebServer calls the dispatcher on its own thread while
        // the test thread reads them.
        val batches = CopyOnWriteArrayList<List<String>>()
        val collector = MockWebServer()
        collector.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Expects a JSON object holding an events array whose items each carry an event
                // object with eventName; any other shape throws inside the dispatcher.
                val events = JsonParser.parseString(request.body.readUtf8()).asJsonObject.getAsJsonArray("events")
                batches.add(events.map { it.asJsonObject.getAsJsonObject("event").get("eventName").asString })
                return MockResponse()
            }
        }
        collector.start()
        val heard = CopyOnWriteArrayList<String>()

        val analytics = GuruAnalytics.Builder(RuntimeEnvironment.getApplication())
            .setUploadEventBaseUrl(collector.url("/events").toString())
            .setBatchLimit(2)
            .setUploadPeriodInSeconds(2)
            .setXAppId("example-app")
            .setEventHandlerCallback { code, msg -> heard.add("$code ${msg.orEmpty()}") }
            .build()
        analytics.setUserId("user-42")
        analytics.setUserProperty("plan", "free")
        analytics.logEvent("level_start", category = "game", params = mapOf("level" to 1))
        analytics.logEvent("level_end", category = "game", value = 120, params = mapOf("level" to 1))
        analytics.logEvent("purchase", label = "coins", value = 0.99, options = EventOptions(0))
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop()

        val end = System.currentTimeMillis() + 10_000
        // Polls every 100 ms until five event names have arrived across all batches or ten seconds
        // pass; neither outcome fails the test.
        while (batches.sumOf { it.size } < 5 && System.currentTimeMillis() < end) Thread.sleep(100)
        println("Callback codes heard:")
        heard.forEach { println("  $it") }
        println("Batches the collector received:")
        batches.forEach { println("  $it") }
        collector.shutdown()
    }
}
