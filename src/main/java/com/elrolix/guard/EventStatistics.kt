package com.elrolix.guard

/**
 * The stored, deleted and uploaded event counts, as GuruAnalytics.config answers them.
 */
data class EventStatistics(
    val all: Int = 0,
    val deleted: Int = 0,
    val uploaded: Int = 0,
)
