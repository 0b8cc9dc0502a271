package com.elrolix.guard

import android.content.Context

/**
 * Holds the application context that init hands in.
 */
object ContextProvider {
    @Volatile
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
