package com.elrolix.guard

import io.reactivex.Single
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts upload bodies to the base URL that baseUrl gives at the time of each upload.
 */
class GuruRepository(
    private val client: OkHttpClient,
    private val baseUrl: () -> String?,
) {
    /**
     * Fails with no base URL or a non-2xx answer; succeeds with the answer's body.
     */
    fun uploadEvents(body: String): Single<String> = Single.create { emitter ->
        val url = baseUrl() ?: throw IOException("No upload url")
        val request = Request.Builder().url(url).post(body.toRequestBody(JSON)).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Upload refused: HTTP ${response.code}")
            emitter.onSuccess(response.body?.string().orEmpty())
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
