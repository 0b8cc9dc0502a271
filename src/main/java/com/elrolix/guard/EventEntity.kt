package com.elrolix.guard

/**
 * A stored event: its name, when it was logged and its JSON payload; id is the database row.
 */
data class EventEntity(
    val eventName: String,
    val timestamp: Long,
    val payload: String,
    val id: Long = 0,
)
