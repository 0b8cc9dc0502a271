package guru.core.analytics.data.model

/**
 * The init and Cronet flags with this process's counters, as getAuditSnapshot() reports them.
 */
data class GuruAnalyticsAuditSnapshot(
    val initialized: Boolean,
    val cronetEnabled: Boolean,
    val engineStarted: Boolean,
    val fgHelperStarted: Boolean,
    val networkAvailable: Boolean,
    val uploading: Boolean,
    val eventCountAll: Int,
    val eventCountSession: Int,
    val deletedCountAll: Int,
    val deletedCountSession: Int,
    val uploadedCountAll: Int,
    val uploadedCountSession: Int,
)
