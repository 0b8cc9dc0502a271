package com.elrolix.guard

import guru.core.analytics.data.db.GuruAnalyticsDatabase

/**
 * Writes stored events to the database. Events heard before the engine's delayed start are held
 * and written when start() runs, before first_open and the upload daemon.
 */
object EventDispatcher {
    private val pending = ArrayList<EventEntity>()
    private var started = false

    @Synchronized
    fun dispatch(entity: EventEntity) {
        if (started) insert(entity) else pending.add(entity)
    }

    @Synchronized
    fun start() {
        started = true
        pending.forEach { insert(it) }
        pending.clear()
    }

    private fun insert(entity: EventEntity) {
        GuruAnalyticsDatabase.getInstance().eventDao().insert(entity)
    }
}
