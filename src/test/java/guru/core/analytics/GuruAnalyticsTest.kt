/*
 * Robolectric tests of the public SDK against a local collector. The lazy analytics value seeds
 * the database, points debug system properties at the collector and builds the SDK. Each test uses
 * that instance, then waits for uploads or reported codes. codes gathers every callback of that
 * one build for all tests in the class.
 */
package guru.core.analytics

import android.app.Application
import com.elrolix.guard.EventEntity
import com.elrolix.guard.EventOptions
import com.google.gson.JsonParser
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.handler.AnalyticsCode
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemProperties

/**
 * One SDK instance for the whole class, as in an app: init runs once, with the first test's
 * application, which `app` keeps.
 */
@RunWith(RobolectricTestRunner::class)
class GuruAnalyticsTest {
    companion object {
        /**
         * The collector is shared with the lazy setup, so uploads from every test land in one
         * list.
         */
        val collector = Collector()
        val codes = CopyOnWriteArrayList<Pair<Int?, String?>>()
        lateinit var app: Application
        /**
         * lazy runs the setup only on first access, whichever test comes first.
         */
        val analytics: GuruAnalytics by lazy {
            app = RuntimeEnvironment.getApplication()
            GuruAnalyticsDatabase.initialize(app)
            val dao = GuruAnalyticsDatabase.getInstance().eventDao()
            val day = TimeUnit.DAYS.toMillis(1)
            // Seeded before build: the start deletes the 8-day-old row and uploads the 5-day-old
            // one, as the first_open test checks.
            dao.insert(EventEntity("expired", System.currentTimeMillis() - 8 * day, "{}"))
            dao.insert(EventEntity("kept", System.currentTimeMillis() - 5 * day, """{"event":{"eventName":"kept"}}"""))
            // Uploads go to /debug only because the app property matches this package;
            // OtherProcessTest sets another app.
            ShadowSystemProperties.override("debug.guru.analytics.app", app.packageName)
            ShadowSystemProperties.override("debug.guru.analytics.url", collector.url("/debug"))
            GuruAnalytics.Builder(app)
                .setUploadEventBaseUrl(collector.url())
                .setBatchLimit(2)
                .setEventExpiredInDays(3)
                .setXAppId("app-1")
                .setXDeviceInfo("device-1")
                .setInit(true)
                .setEnableCronet(true)
                .setPersistableLog(true)
                .setEventHandlerCallback { code, msg -> codes.add(code to msg) }
                .build()
        }

        /**
         * Counts one code over every test so far, since codes is never cleared.
         */
        fun codeCount(code: Int) = codes.count { it.first == code }


    }

    @Test
    fun initRunsOnceAndReportsItsSteps() {
        val first = analytics
        val laterCodes = mutableListOf<Int?>()
        // A second build with other settings returns the same instance, and its callback never
        // receives a code.
        val second = GuruAnalytics.Builder(app).setBatchLimit(50).setEventHandlerCallback { c, _ -> laterCodes.add(c) }.build()
        assertSame(first, second)
        (1..9).forEach { assertEquals(1, codeCount(it)) }
        assertEquals(1, codeCount(AnalyticsCode.STATE_INITIALIZED))
        assertTrue(first.isInitialized)
        assertEquals("0.2.1.0", first.sdkVersion)
        assertTrue(first.isDebug())
        first.logEvent("after_second_build", options = EventOptions(0))
        // Waiting for this upload gives any late callback time to reach laterCodes before the
        // check.
        collector.await("after_second_build")
        assertTrue(laterCodes.isEmpty())
        assertTrue(first.config.all >= 1)
    }

    @Test
    fun logEventStoresTheEventWithIdsAndUserProperties() {
        analytics.apply {
            setUid("uid-1"); setUserId("user-1"); setDeviceId("device-1"); setAdId("ad-1")
            setAdjustId("adjust-1"); setFirebaseId("firebase-1"); setScreen("home"); setChannel("store")
            setAppKey("key-1"); setRegion("eu"); setLanguage("fr")
            setUserProperty("tier", "gold")
            // The arguments in order are name, category, label, value, params and options.
            logEvent("level_up", "game", "level", 3, mapOf("stage" to "forest"), EventOptions(0))
        }
        val event = collector.await("level_up")
        val item = event.getAsJsonObject("event")
        assertEquals("game", item.get("category").asString)
        assertEquals("level", item.get("label").asString)
        assertEquals(3, item.get("value").asInt)
        assertEquals("forest", item.getAsJsonObject("params").get("stage").asString)
        val info = event.getAsJsonObject("info")
        mapOf(
            "uid" to "uid-1", "userId" to "user-1", "deviceId" to "device-1", "adId" to "ad-1",
            "adjustId" to "adjust-1", "firebaseId" to "firebase-1", "screen" to "home", "channel" to "store",
            "appKey" to "key-1", "region" to "eu", "language" to "fr",
        ).forEach { (key, value) -> assertEquals(key, value, info.get(key).asString) }
        val properties = event.getAsJsonObject("properties")
        assertEquals("gold", properties.get("tier").asString)
        assertEquals("cronet", properties.get("guru_anm").asString)
    }

    @Test
    fun namesAndKeysAreChecked() {
        // Rejected names: empty, blank, 129 characters long, starting with a digit or an
        // underscore, containing a dash or a space, and the name test.
        listOf("", " ", "a".repeat(129), "1st", "_x", "with-dash", "with space", "test").forEach {
            assertThrows(it, IllegalArgumentException::class.java) { analytics.logEvent(it) }
        }
        // User property keys allow at most 24 characters and must not start with a digit.
        assertThrows(IllegalArgumentException::class.java) { analytics.setUserProperty("k".repeat(25), "v") }
        assertThrows(IllegalArgumentException::class.java) { analytics.setUserProperty("9lives", "v") }
        analytics.setUserProperty("k".repeat(24), "v")
        // This is the longest accepted name: a letter, an underscore and 63 pairs of b1, so 2 +
        // 126 = 128 characters.
        analytics.logEvent("A_" + "b1".repeat(63), options = EventOptions(0))
        collector.await("A_" + "b1".repeat(63))
    }

    @Test
    fun uploadsInBatchesWithHeadersAndCountsThem() {
        val uploadedBefore = analytics.config.uploaded
        val names = (1..4).map { "batch_$it" }
        names.forEach { analytics.logEvent(it) }
        names.forEach { collector.await(it) }
        val batches = collector.uploads.filter { (_, events) -> events.any { nameOf(it) in names } }
        // With batch limit 2, no upload holding these events carries more than two events.
        assertTrue(batches.all { it.second.size <= 2 })
        batches.forEach { (request, _) ->
            assertEquals("app-1", request.getHeader("X-APP-ID"))
            assertEquals("device-1", request.getHeader("X-DEVICE-INFO"))
            // The debug properties send every upload to /debug.
            assertEquals("/debug", request.path)
        }
        // The uploaded count rises after the upload, so the test waits for it before checking that
        // the rows are gone.
        waitUntil { analytics.config.uploaded >= uploadedBefore + 4 }
        names.forEach { assertEquals(0, storedRows(it)) }
        assertTrue(codeCount(AnalyticsCode.UPLOAD_SUCCESS) > 0)
    }

    @Test
    fun refusedUploadKeepsTheRowsForRetry() {
        analytics.logEvent("refuse_me", options = EventOptions(0))
        waitUntil { codeCount(AnalyticsCode.UPLOAD_FAIL) > 0 }
        // Exactly one stored row remains: the refused upload neither deleted it nor copied it.
        assertEquals(1, storedRows("refuse_me"))
    }

    @Test
    fun startDeletesExpiredEventsAndSendsFirstOpenOnce() {
        // Touching analytics runs init if this test comes first.
        analytics
        collector.await("first_open")
        collector.await("kept")
        assertEquals(1, codeCount(AnalyticsCode.DELETE_EXPIRED))
        // Only the 8-day-old row counts as deleted.
        assertEquals(1, analytics.config.deleted)
        assertEquals(0, storedRows("expired"))
        assertEquals(1, collector.events("first_open").size)
        assertEquals(1, codeCount(AnalyticsCode.EVENT_FIRST_OPEN))
        assertEquals(false, PreferencesManager.getInstance(app).isFirstOpen)
    }

    @Test
    fun persistableLogWritesFilesAndAuditReportsFlags() {
        analytics.logEvent("audited", options = EventOptions(0))
        collector.await("audited")
        val files = analytics.getLogDir(app)!!.listFiles()!!
        // The persistable log writes lines such as deliverEvent followed by the event name into
        // files in this directory.
        assertTrue(files.any { it.readText().contains("deliverEvent audited") })
        // The audit snapshot is JSON with the init and network flags and running counts.
        val audit = JsonParser.parseString(analytics.getAuditSnapshot()).asJsonObject
        assertTrue(audit.get("initialized").asBoolean)
        assertTrue(audit.get("cronetEnabled").asBoolean)
        assertTrue(audit.get("uploadedCountAll").asInt >= 1)
        assertFalse(audit.get("eventCountAll").asInt == 0)
    }
}
