/*
 * Robolectric tests of CustomDns. They tell which source answered by counting and reading the
 * requests on a local server set as the DNS-over-HTTPS base URL.
 */
package guru.core.analytics

import com.elrolix.guard.ApiProvider
import guru.core.analytics.data.api.dns.CustomDns
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import java.net.UnknownHostException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The order: system lookup, then the DNS-over-HTTPS service (a local server here), then the
 * configured and cached addresses. ".invalid" names never resolve through the system.
 */
@RunWith(RobolectricTestRunner::class)
class CustomDnsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The base URL is set on ApiProvider as each test instance is built, so each test uses its own
     * server.
     */
    private val dohServer = MockWebServer().also { ApiProvider.dnsBaseUrl = it.url("/").toString() }

    private fun lookup(host: String, configured: List<String>? = null) =
        CustomDns(app, configured).lookup(host).map { it.hostAddress }

    @Test
    fun systemLookupComesFirstAndIsCached() {
        assertTrue(lookup("localhost").isNotEmpty())
        // No request reached the server, so the system answer was used; the name then appears in
        // the cached DNS preferences.
        assertEquals(0, dohServer.requestCount)
        assertTrue(PreferencesManager.getInstance(app).getDns()!!.contains("localhost"))
    }

    @Test
    fun dnsOverHttpsThenConfiguredAndCachedAddresses() {
        // Only the type 1 (IPv4 address) record counts; the type 5 (alias) record is skipped,
        // leaving 127.0.0.2.
        dohServer.enqueue(MockResponse().setBody("""{"Answer":[{"type":5,"data":"alias"},{"type":1,"data":"127.0.0.2"}]}"""))
        assertEquals(listOf("127.0.0.2"), lookup("collector.invalid"))
        assertEquals("/resolve?name=collector.invalid", dohServer.takeRequest().path)
        dohServer.enqueue(MockResponse().setResponseCode(500))
        assertEquals(listOf("127.0.0.3", "127.0.0.2"), lookup("collector.invalid", listOf("127.0.0.3")))
    }

    @Test
    fun whenAllFailTheLookupThrowsAndReportsIt() {
        val codes = mutableListOf<Int?>()
        EventHandler.instance.setCallback { code, _ -> codes.add(code) }
        dohServer.enqueue(MockResponse().setResponseCode(500))
        // Every source fails: the service answers 500 and the configured entry is not an IP. The
        // lookup therefore throws, and ERROR_DNS is reported once.
        assertThrows(UnknownHostException::class.java) { lookup("nowhere.invalid", listOf("not-an-ip")) }
        assertEquals(listOf(AnalyticsCode.ERROR_DNS), codes)
    }
}
