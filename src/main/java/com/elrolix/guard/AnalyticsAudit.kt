package com.elrolix.guard

import guru.core.analytics.data.model.GuruAnalyticsAuditSnapshot

/**
 * Keeps the init and Cronet flags and takes a snapshot of them with the counters.
 */
object AnalyticsAudit {
    @Volatile private var initialized = false
    @Volatile private var cronetEnabled = false

    fun setInitialized(value: Boolean) {
        initialized = value
    }

    fun setCronetEnabled(value: Boolean) {
        cronetEnabled = value
    }

    fun snapshot(): GuruAnalyticsAuditSnapshot = with(AnalyticsStats) {
        GuruAnalyticsAuditSnapshot(
            initialized, cronetEnabled, engineStarted, fgHelperStarted, networkAvailable, uploading,
            eventCountAll, eventCountSession, deletedCountAll, deletedCountSession,
            uploadedCountAll, uploadedCountSession,
        )
    }
}
