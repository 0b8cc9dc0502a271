package com.elrolix.guard

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Adds the headers set at init to every upload request, and logs requests when debug is on. It
 * also keeps the upload addresses that CustomDns falls back on.
 */
object NitroInterceptor : Interceptor {
    private val headers = ConcurrentHashMap<String, String>()

    @Volatile private var debug = false

    @Volatile
    var uploadIpAddresses: List<String>? = null
        private set

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun setHeader(name: String, value: String?) {
        if (value == null) headers.remove(name) else headers[name] = value
    }

    fun setIpAddresses(ipAddresses: List<String>?) {
        uploadIpAddresses = ipAddresses
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            headers.forEach { (name, value) -> header(name, value) }
        }.build()
        if (debug) Timber.tag("Nitro").d("--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        if (debug) Timber.tag("Nitro").d("<-- ${response.code} ${request.url}")
        return response
    }
}
