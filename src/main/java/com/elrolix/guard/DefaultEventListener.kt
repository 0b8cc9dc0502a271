package com.elrolix.guard

import guru.core.analytics.data.model.EventItem
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.utils.GsonUtil
import java.util.concurrent.ConcurrentHashMap

/**
 * Stores each event, with the ids and the user properties set before it, as the payload of an
 * EventEntity.
 */
object DefaultEventListener : AnalyticsEventListener {
    private val userProperties = ConcurrentHashMap<String, String>()

    override fun onEvent(item: EventItem, options: EventOptions) {
        val timestamp = TimeProvider.currentTimeMillis()
        val payload = mapOf(
            "event" to item,
            "timestamp" to timestamp,
            "info" to EventInfoStore.snapshot(),
            "properties" to HashMap(userProperties),
        )
        EventDispatcher.dispatch(EventEntity(item.eventName, timestamp, GsonUtil.gson.toJson(payload)))
    }

    override fun onUserProperty(key: String, value: String) {
        userProperties[key] = value
    }
}
