package com.elrolix.guard

/**
 * Counters and flags of this process, read by the audit snapshot.
 */
object AnalyticsStats {
    @Volatile var eventCountAll = 0
    @Volatile var eventCountSession = 0
    @Volatile var deletedCountAll = 0
    @Volatile var deletedCountSession = 0
    @Volatile var uploadedCountAll = 0
    @Volatile var uploadedCountSession = 0
    @Volatile var networkAvailable = false
    @Volatile var uploading = false
    @Volatile var engineStarted = false
    @Volatile var fgHelperStarted = false
}
