/*
 * Wraps the private guru_analytics SharedPreferences file behind one process-wide instance.
 * Counters and the URL read back as null when their key is absent, and writing null removes the
 * key. All writes use apply, so they return before the values reach disk.
 */
package guru.core.analytics.data.local

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's counters, flags, DNS cache and upload URL in SharedPreferences.
 */
class PreferencesManager private constructor(context: Context) {
    /**
     * Exposed so other classes can read and write keys directly.
     */
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("guru_analytics", Context.MODE_PRIVATE)

    /**
     * Null means the key was never written, which is different from a stored 0.
     */
    var eventCountAll: Int?
        get() = getInt("event_count_all")
        set(value) = putInt("event_count_all", value)

    var eventCountDeleted: Int?
        get() = getInt("event_count_deleted")
        set(value) = putInt("event_count_deleted", value)

    var eventCountUploaded: Int?
        get() = getInt("event_count_uploaded")
        set(value) = putInt("event_count_uploaded", value)

    /**
     * True until first_open has been sent.
     */
    var isFirstOpen: Boolean?
        get() = sharedPreferences.getBoolean("first_open", true)
        set(value) = sharedPreferences.edit().putBoolean("first_open", value ?: true).apply()

    /**
     * FgHelper writes this key itself through sharedPreferences.
     */
    val totalDurationFgEvent: Long
        get() = sharedPreferences.getLong("total_duration_fg_event", 0L)

    /**
     * The DNS cache is kept as one raw JSON string; it is null until setDns runs.
     */
    fun getDns(): String? = sharedPreferences.getString("dns", null)

    fun setDns(json: String) = sharedPreferences.edit().putString("dns", json).apply()

    fun getUploadEventBaseUrl(): String? = sharedPreferences.getString("upload_event_base_url", null)

    /**
     * Passing null removes the stored URL, so later uploads that rely on it find none.
     */
    fun setUploadEventBaseUrl(url: String?) =
        sharedPreferences.edit().putString("upload_event_base_url", url).apply()

    /**
     * The contains check is needed because getInt alone would report a missing key as 0.
     */
    private fun getInt(key: String): Int? =
        if (sharedPreferences.contains(key)) sharedPreferences.getInt(key, 0) else null

    /**
     * Example: putInt("event_count_all", null) removes the key, and eventCountAll then reads null.
     */
    private fun putInt(key: String, value: Int?) =
        sharedPreferences.edit().apply { if (value == null) remove(key) else putInt(key, value) }.apply()

    companion object {
        @Volatile
        private var instance: PreferencesManager? = null

        // Double-checked locking on the volatile field; the first caller's application context is
        // kept and later contexts are ignored.
        fun getInstance(context: Context): PreferencesManager = instance ?: synchronized(this) {
            instance ?: PreferencesManager(context.applicationContext).also { instance = it }
        }
    }
}
