package guru.core.analytics.handler

import guru.core.analytics.utils.GsonUtil

/**
 * Hands event codes (with their data as JSON) and error codes (with a message) to the callback
 * that the app set.
 */
class EventHandler private constructor() {
    @Volatile
    private var callback: ((Int?, String?) -> Unit)? = null

    fun setCallback(callback: (Int?, String?) -> Unit) {
        this.callback = callback
    }

    fun notifyEvent(code: Int, data: Map<String, Any?>? = null) {
        callback?.invoke(code, data?.let { GsonUtil.gson.toJson(it) })
    }

    fun onError(code: Int, message: String?) {
        callback?.invoke(code, message)
    }

    companion object {
        val instance = EventHandler()
    }
}
