/*
 * Holds one value per fixed key in a concurrent map, so the latest setter call for a key wins.
 * Keys that were never set are absent from the snapshot.
 */
package guru.core.analytics.data.store

import java.util.concurrent.ConcurrentHashMap

/**
 * The ids set through GuruAnalytics; each stored event carries a copy of them.
 */
object EventInfoStore {
    private val ids = ConcurrentHashMap<String, String>()

    fun setUid(uid: String) { ids["uid"] = uid }

    fun setUserId(userId: String) { ids["userId"] = userId }

    fun setDeviceId(deviceId: String) { ids["deviceId"] = deviceId }

    fun setAdId(adId: String) { ids["adId"] = adId }

    fun setAdjustId(adjustId: String) { ids["adjustId"] = adjustId }

    fun setFirebaseId(firebaseId: String) { ids["firebaseId"] = firebaseId }

    fun setScreen(screen: String) { ids["screen"] = screen }

    fun setChannel(channel: String) { ids["channel"] = channel }

    fun setAppKey(appKey: String) { ids["appKey"] = appKey }

    fun setRegion(region: String) { ids["region"] = region }

    fun setLanguage(language: String) { ids["language"] = language }

    /**
     * Copies into a new HashMap, so the returned map does not change when setters are called
     * later.
     */
    fun snapshot(): Map<String, String> = HashMap(ids)
}
