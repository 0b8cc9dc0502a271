/*
 * Gives a Retrofit client for a DNS-over-HTTPS JSON resolver, parsed with the SDK's shared Gson.
 */
package com.elrolix.guard

import android.content.Context
import guru.core.analytics.utils.GsonUtil
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

object ApiProvider {
    /**
     * The DNS-over-HTTPS JSON service; a setting, so that it can point at another server.
     */
    @Volatile
    var dnsBaseUrl: String = "https://dns.google/"

    /**
     * Builds a new Retrofit on each call, so a changed dnsBaseUrl applies to later calls only.
     */
    fun getDnsApi(context: Context): DnsApi = Retrofit.Builder()
        .baseUrl(dnsBaseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonUtil.gson))
        .build()
        .create(DnsApi::class.java)
}

interface DnsApi {
    @GET("resolve")
    suspend fun getIps(@Query("name") name: String): DnsResponse
}

/**
 * Answer keeps the JSON field's capitalised name so Gson can match it; it is null when the reply
 * has no answers.
 */
data class DnsResponse(val Answer: List<DnsAnswer>?)

data class DnsAnswer(val type: Int, val data: String?)
