/*
 * Lazily builds one shared request client for the process by wrapping an HTTP transport in
 * RequestClientWrapper; both getters return that same instance. Construction prefers the
 * persistent transport and falls back to the non-persistent one when creating it throws.
 */
@file:JvmName("BestAttemptPersistentHttpRequestKt")

package welvavik.sdkdevkit.android.persistenttransport

import android.util.Log
import androidx.annotation.VisibleForTesting
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.NonPersistentHttpRequest
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpRequest
import com.elrolix.guard.RequestClient
import com.elrolix.guard.RequestClientWrapper

/**
 * The default lazy mode is synchronized, so concurrent first calls build only one client. If
 * building throws, the next access tries again.
 */
private val sharedClientLazy = lazy { createRequestClient() }

fun getRequestClient(): RequestClient = getSharedClient()

internal fun getSharedClient(): RequestClientWrapper = sharedClientLazy.value

// Falls back to a non-persistent client when the persistent one can't be created.
@VisibleForTesting
internal fun createRequestClient(): RequestClientWrapper {
    val session: HttpRequestClient = try {
        PersistentHttpRequest()
    } catch (error: Exception) {
        Log.w("BestAttemptHttpRequest", "Failed to create PersistentHttpRequest, invoking NonPersistendHttpRequest", error)
        NonPersistentHttpRequest()
    }
    return RequestClientWrapper(session)
}
