package com.elrolix.guard

import guru.core.analytics.data.model.EventItem

/**
 * Hears each logged event and user property, in the order GuruAnalytics delivers them.
 */
interface AnalyticsEventListener {
    fun onEvent(item: EventItem, options: EventOptions)

    fun onUserProperty(key: String, value: String)
}
