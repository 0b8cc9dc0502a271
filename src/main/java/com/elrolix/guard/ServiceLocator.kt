/*
 * Each call builds a new OkHttp client and a GuruRepository.
 */
package com.elrolix.guard

import android.content.Context
import android.net.Uri
import guru.core.analytics.data.api.dns.CustomDns
import guru.core.analytics.data.local.PreferencesManager
import okhttp3.OkHttpClient

object ServiceLocator {
    /**
     * A null uri uploads to the URL that init saved in preferences.
     */
    fun provideGuruRepository(context: Context, uri: Uri?): GuruRepository {
        // The client adds NitroInterceptor's headers and resolves through CustomDns with the
        // upload addresses set at the moment of this call.
        val client = OkHttpClient.Builder()
            .addInterceptor(NitroInterceptor)
            .dns(CustomDns(context, NitroInterceptor.uploadIpAddresses))
            .build()
        // The lambda runs at each upload, so with a null uri a URL saved later is still picked up.
        return GuruRepository(client) {
            uri?.toString() ?: PreferencesManager.getInstance(context).getUploadEventBaseUrl()
        }
    }
}
