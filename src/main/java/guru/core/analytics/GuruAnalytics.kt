/*
 * Declares the public analytics API as an abstract class with one implementation,
 * GuruAnalyticsImpl, created lazily in the companion and shared across the process. Callers fill a
 * Builder, whose setters write into a private InitOptions and return the Builder for chaining.
 * build() passes every option into init() on that shared instance and then returns it. After that,
 * the identity setters (user, device, channel, region and so on) and logEvent are called on the
 * same INSTANCE.
 */
package guru.core.analytics

import android.content.Context
import com.elrolix.guard.EventOptions
import com.elrolix.guard.EventStatistics
import com.elrolix.guard.InitOptions
import guru.core.analytics.impl.GuruAnalyticsImpl
import java.io.File

abstract class GuruAnalytics {
    abstract val isInitialized: Boolean

    abstract val config: EventStatistics

    /**
     * Receives every InitOptions field from Builder.build(); the nullable parameters carry through
     * whatever the builder left unset.
     */
    abstract fun init(
        context: Context,
        batchLimit: Int?,
        uploadPeriodInSeconds: Long?,
        startUploadDelayInSecond: Long?,
        eventExpiredInDays: Int?,
        debug: Boolean,
        persistableLog: Boolean,
        eventHandlerCallback: ((code: Int?, msg: String?) -> Unit)?,
        isInitPeriodicWork: Boolean,
        uploadEventBaseUrl: String?,
        fgEventPeriodInSeconds: Long?,
        xAppId: String?,
        xDeviceInfo: String?,
        mainProcess: String?,
        isEnableCronet: Boolean?,
        uploadIpAddress: List<String>?,
    )

    abstract fun setUserId(
        userId: String,
    )

    abstract fun setDeviceId(
        deviceId: String,
    )

    abstract fun setChannel(
        channel: String,
    )

    abstract fun setAppKey(
        appKey: String,
    )

    abstract fun setRegion(
        region: String,
    )

    abstract fun setLanguage(
        language: String,
    )

    abstract fun setUserProperty(
        key: String,
        value: String,
    )

    /**
     * Only name is required; Kotlin evaluates default arguments on each call, so every call that
     * omits options gets a fresh EventOptions.
     */
    abstract fun logEvent(
        name: String,
        category: String? = null,
        label: String? = null,
        value: Number? = null,
        params: Map<String, Any>? = null,
        options: EventOptions = EventOptions(),
    )

    abstract val sdkVersion: String

    abstract fun getLogDir(context: Context): File?

    abstract fun isDebug(): Boolean

    abstract fun setUid(uid: String)

    abstract fun setAdId(adId: String)

    abstract fun setAdjustId(adjustId: String)

    abstract fun setFirebaseId(firebaseId: String)

    abstract fun setScreen(screenName: String)

    abstract fun getAuditSnapshot(): String

    /**
     * Holds a Context and its own InitOptions; nothing reaches the SDK until build() runs, so
     * setters called after build() have no effect unless build() is called again.
     */
    class Builder(val context: Context) {
        private val config = InitOptions()

        fun setDebug(
            debug: Boolean,
        ) = apply {
            config.debug = debug
        }

        fun setEnableCronet(
            isEnableCronet: Boolean,
        ) = apply {
            config.isEnableCronet = isEnableCronet
        }

        fun setInit(
            isInit: Boolean,
        ) = apply {
            config.isInitPeriodicWork = isInit
        }

        fun setPersistableLog(
            persistableLog: Boolean,
        ) = apply {
            config.persistableLog = persistableLog
        }

        fun setBatchLimit(
            batchLimit: Int?,
        ) = apply {
            config.batchLimit = batchLimit
        }

        fun setEventExpiredInDays(
            eventExpiredInDays: Int?,
        ) = apply {
            config.eventExpiredInDays = eventExpiredInDays
        }

        /**
         * Takes a non-null lambda, so the callback can be replaced through the builder but not
         * cleared.
         */
        fun setEventHandlerCallback(
            eventHandlerCallback: (code: Int?, msg: String?) -> Unit,
        ) = apply {
            config.eventHandlerCallback = eventHandlerCallback
        }

        fun setStartUploadDelayInSeconds(
            startUploadDelayInSecond: Long?,
        ) = apply {
            config.startUploadDelayInSeconds = startUploadDelayInSecond
        }

        fun setUploadEventBaseUrl(
            uploadEventBaseUrl: String?,
        ) = apply {
            config.uploadEventBaseUrl = uploadEventBaseUrl
        }

        fun setUploadIpAddress(
            uploadIpAddress: List<String>,
        ) = apply {
            config.uploadIpAddress = uploadIpAddress
        }

        fun setUploadPeriodInSeconds(
            uploadPeriodInSeconds: Long?,
        ) = apply {
            config.uploadPeriodInSeconds = uploadPeriodInSeconds
        }

        fun setXAppId(
            xAppId: String,
        ) = apply {
            config.xAppId = xAppId
        }

        fun setXDeviceInfo(
            xDeviceInfo: String,
        ) = apply {
            config.xDeviceInfo = xDeviceInfo
        }


        /**
         * Calls init on the shared INSTANCE every time it runs, so two Builders built in turn both
         * initialise the same object, and the returned value is always INSTANCE.
         * fgEventPeriodInSeconds and mainProcess have no setter in this Builder, so they carry
         * whatever a fresh InitOptions() holds.
         */
        fun build(): GuruAnalytics {
            INSTANCE.init(
                context = context,
                batchLimit = config.batchLimit,
                uploadPeriodInSeconds = config.uploadPeriodInSeconds,
                startUploadDelayInSecond = config.startUploadDelayInSeconds,
                eventExpiredInDays = config.eventExpiredInDays,
                debug = config.debug,
                persistableLog = config.persistableLog,
                eventHandlerCallback = config.eventHandlerCallback,
                isInitPeriodicWork = config.isInitPeriodicWork,
                uploadEventBaseUrl = config.uploadEventBaseUrl,
                fgEventPeriodInSeconds = config.fgEventPeriodInSeconds,
                xAppId = config.xAppId,
                xDeviceInfo = config.xDeviceInfo,
                mainProcess = config.mainProcess,
                isEnableCronet = config.isEnableCronet,
                uploadIpAddress = config.uploadIpAddress,
            )
            return INSTANCE
        }
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first accesses still create
         * exactly one GuruAnalyticsImpl.
         */
        val INSTANCE: GuruAnalytics by lazy { GuruAnalyticsImpl() }
    }
}
