/*
 * Resolves hostnames for OkHttp through a fallback chain and remembers answers that worked. lookup
 * tries the system resolver first. It then calls a DNS API from ApiProvider synchronously inside
 * runBlocking, then tries the addresses passed in at construction plus those cached for the host,
 * and finally reports an error and throws. Successful system and API answers go into a per-host
 * map, which is loaded lazily from PreferencesManager as JSON and written back in full on each
 * change.
 */
package guru.core.analytics.data.api.dns

import android.content.Context
import com.elrolix.guard.ApiProvider
import com.elrolix.guard.GenericType
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import guru.core.analytics.utils.GsonUtil
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.Dns

internal class CustomDns(
    private val context: Context,
    private val uploadIpAddress: List<String>?,
) : Dns {
    /**
     * A blank or unparseable stored value, or a parsed map that fails the MutableMap cast, ends as
     * an empty LinkedHashMap, so the cache starts empty instead of failing the first lookup.
     */
    private val cachedHostAddress: MutableMap<String, List<String>> by lazy {
        val json = PreferencesManager.getInstance(context).getDns()
        runCatching {
            if (json.isNullOrBlank()) {
                null
            } else {
                GsonUtil.gson.fromJson<Map<String, List<String>>>(
                    json,
                    CachedHostAddressType().type
                ) as? MutableMap<String, List<String>>
            }
        }.getOrNull() ?: LinkedHashMap()
    }

    /**
     * Null entries are dropped and an empty result is ignored; preferences are rewritten only when
     * a host's list changes. Errors are reported, not thrown, so a lookup never fails because of
     * caching. OkHttp threads resolve at once, so the map is used under this object's lock.
     */
    @Synchronized
    private fun cacheHostAddress(hostname: String, ipList: List<String?>) {
        val ips = ipList.filterNotNull()
        if (ips.isEmpty()) return
        try {
            val cachedIps = cachedHostAddress[hostname]
            // List equality is order-sensitive, so the same addresses in a new order still count
            // as a change and rewrite preferences.
            if (ips == cachedIps) return
            cachedHostAddress[hostname] = ips
            PreferencesManager.getInstance(context).setDns(
                GsonUtil.gson.toJson(cachedHostAddress)
            )
        } catch (e: Exception) {
            EventHandler.instance.onError(AnalyticsCode.ERROR_DNS_CACHE, e.message)
        }
    }

    /**
     * Splits on dots and turns each part into one byte. Text whose parts aren't integers, such as
     * IPv6 notation, or a byte count that getByAddress rejects, gives null, and callers drop it
     * with mapNotNull.
     */
    private fun String.toInetAddress(): InetAddress? {
        return runCatching {
            InetAddress.getByAddress(split(".").map { it.toInt().toByte() }.toByteArray())
        }.getOrNull()
    }

    @Synchronized
    @Throws(UnknownHostException::class)
    private fun lookupByCache(hostname: String): List<InetAddress> {
        // Configured addresses come first and cached ones follow, so two configured entries and
        // one cached entry are all returned in that order.
        val allIpAddresses = uploadIpAddress?.toMutableList() ?: mutableListOf()
        val ips = cachedHostAddress[hostname]
        if (!ips.isNullOrEmpty()) {
            allIpAddresses.addAll(ips)
        }
        if (allIpAddresses.isNotEmpty()) {
            val inetAddresses = allIpAddresses.mapNotNull { it.toInetAddress() }
            if (inetAddresses.isNotEmpty()) {
                return inetAddresses
            }
        }
        // Reached when nothing is configured or cached for the host, or when no entry parses.
        throw UnknownHostException("Broken cache dns lookup of $hostname")
    }

    @Throws(UnknownHostException::class)
    private fun lookupByGoogleDns(hostname: String): List<InetAddress> {
        val dnsApi = ApiProvider.getDnsApi(context)
        // Keeps only A records (type 1)
        val ipList = runBlocking {
            runCatching { dnsApi.getIps(hostname) }.getOrNull()?.Answer?.filter { it.type == 1 }?.mapNotNull { it.data }
        }
        if (!ipList.isNullOrEmpty()) {
            // Raw strings are cached before parsing, so an entry that fails to parse is still
            // stored.
            cacheHostAddress(hostname, ipList)
            val inetAddresses = ipList.mapNotNull { it.toInetAddress() }
            if (inetAddresses.isNotEmpty()) {
                return inetAddresses
            }
        }
        throw UnknownHostException("Broken Google dns lookup of $hostname")
    }

    // Always fails; no remote config lookup is done.
    @Throws(UnknownHostException::class)
    private fun lookupByRemoteConfig(hostname: String): List<InetAddress> {
        throw UnknownHostException("Broken remote config lookup of $hostname")
    }

    // System DNS first, then Google DNS, then configured and cached addresses.
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            Dns.SYSTEM.lookup(hostname).also {
                cacheHostAddress(hostname, it.map { ip -> ip.hostAddress })
            }
        } catch (e: UnknownHostException) {
            try {
                lookupByGoogleDns(hostname)
            } catch (e: UnknownHostException) {
                try {
                    lookupByCache(hostname)
                } catch (e: UnknownHostException) {
                    // Reported only after the system, API and cached lookups have all failed; the
                    // caller then receives the UnknownHostException thrown by
                    // lookupByRemoteConfig.
                    EventHandler.instance.onError(AnalyticsCode.ERROR_DNS, e.message)
                    lookupByRemoteConfig(hostname)
                }
            }
        }
    }

    private class CachedHostAddressType : GenericType<Map<String, List<String>>>()
}
