package com.elrolix.guard

import android.content.Context
import org.chromium.net.CronetEngine

/**
 * Builds the Cronet engine when enabled; the callback hears whether it was built.
 */
object CronetHelper {
    @Volatile
    var engine: CronetEngine? = null
        private set

    fun initialize(context: Context, enabled: Boolean?, callback: (Boolean) -> Unit) {
        if (enabled == true) {
            engine = runCatching { CronetEngine.Builder(context).build() }.getOrNull()
        }
        callback(enabled == true && engine != null)
    }
}
