/*
 * Shared test helpers: a MockWebServer dispatcher that parses each upload body's events array,
 * plus functions that poll, toggle the network and count stored rows. await on the collector polls
 * through waitUntil.
 */
package guru.core.analytics

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A local collector in place of the upload server. It keeps each accepted upload with its events
 * and refuses (500) an upload made only of "refuse_me" events.
 */
class Collector : Dispatcher() {
    /**
     * The server starts on construction, so url() works at once, and each Collector has its own
     * server.
     */
    private val server = MockWebServer().also { it.dispatcher = this; it.start() }
    /**
     * The list is copy-on-write because the server thread appends while test threads read.
     */
    val uploads = CopyOnWriteArrayList<Pair<RecordedRequest, List<JsonObject>>>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val events = JsonParser.parseString(request.body.readUtf8()).asJsonObject
            .getAsJsonArray("events").map { it.asJsonObject }
        // all is true on an empty list, so an upload with no events is refused too.
        if (events.all { nameOf(it) == "refuse_me" }) return MockResponse().setResponseCode(500)
        uploads.add(request to events)
        return MockResponse()
    }

    fun url(path: String = "/events"): String = server.url(path).toString()

    /**
     * Flattens the events of every accepted upload and keeps those with the given name, in upload
     * order.
     */
    fun events(name: String): List<JsonObject> = uploads.flatMap { it.second }.filter { nameOf(it) == name }

    fun await(name: String): JsonObject {
        waitUntil { events(name).isNotEmpty() }
        return events(name).first()
    }
}

fun nameOf(event: JsonObject): String = event.getAsJsonObject("event").get("eventName").asString

fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // Polls every 50 ms until the condition holds or time runs out. The last check asserts, so a
    // timeout fails the test with the message.
    while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
    assertTrue("condition not met in $timeoutMs ms", condition())
}

/**
 * Robolectric keeps network callbacks only within one test: call it from the test that inits.
 */
fun setNetwork(context: Context, up: Boolean) {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // !! throws if no network is active.
    val network = manager.activeNetwork!!
    // Calls each registered callback directly, as if the system had reported the change.
    shadowOf(manager).networkCallbacks.forEach { if (up) it.onAvailable(network) else it.onLost(network) }
}

/**
 * The name is passed as a bound argument, and use closes the cursor after the count is read.
 */
fun storedRows(name: String): Int = GuruAnalyticsDatabase.getInstance().readableDatabase
    .rawQuery("SELECT COUNT(*) FROM events WHERE event_name = ?", arrayOf(name))
    .use { it.moveToFirst(); it.getInt(0) }
