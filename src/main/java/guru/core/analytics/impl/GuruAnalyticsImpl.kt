/*
 * Implements the analytics entry point. init sets up logging, the database, network headers,
 * Cronet, an EventEngine and optional periodic WorkManager uploads, and reports each stage through
 * EventHandler. logEvent and setUserProperty validate names on the caller's thread, then pass the
 * item to a single-thread executor that hands it to every registered listener. After init, those
 * listeners are DefaultEventListener and then the engine. Before init the list is empty, so
 * delivered items reach nobody. The identity setters write straight to EventInfoStore and do not
 * depend on init.
 */
package guru.core.analytics.impl

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.annotation.RequiresPermission
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.elrolix.guard.AnalyticsAudit
import com.elrolix.guard.AnalyticsEventListener
import com.elrolix.guard.ContextProvider
import com.elrolix.guard.CronetHelper
import com.elrolix.guard.DefaultEventListener
import com.elrolix.guard.EventNameValidator
import com.elrolix.guard.EventOptions
import com.elrolix.guard.EventStatistics
import com.elrolix.guard.NitroInterceptor
import com.elrolix.guard.ProcessUtils
import com.elrolix.guard.SystemPropertyReader
import guru.core.analytics.GuruAnalytics
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.data.store.EventInfoStore
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import guru.core.analytics.log.PersistentTree
import guru.core.analytics.utils.GsonUtil
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

internal class GuruAnalyticsImpl : GuruAnalytics() {

    companion object {
        /**
         * logEvent rejects these names by exact, case-sensitive match, so "test" fails but "Test"
         * passes.
         */
        val reservedNames: Set<String> = setOf("test")
        val version: String = "0.2.1.0"
    }

    /**
     * One worker thread runs deliveries in submission order and keeps listener calls off the
     * caller's thread.
     */
    private val deliveryExecutor = Executors.newSingleThreadExecutor()
    /**
     * Becomes true at the start of init, not its end. If init later throws (for example on a bad
     * URL), further init calls still return early and no engine is ever built.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Copy-on-write lets the delivery thread iterate while init adds listeners on another thread.
     */
    private val listeners = CopyOnWriteArrayList<AnalyticsEventListener>()
    /**
     * Stays null until init builds it, so config falls back to an empty EventStatistics.
     */
    private var engine: EventEngine? = null
    private var debugEnabled: Boolean = false

    override val config: EventStatistics
        get() = engine?.getUploadStats() ?: EventStatistics()

    @RequiresPermission(allOf = [Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE])
    override fun init(
        context: Context,
        batchLimit: Int?,
        uploadPeriodInSeconds: Long?,
        startUploadDelayInSecond: Long?,
        eventExpiredInDays: Int?,
        debug: Boolean,
        persistableLog: Boolean,
        eventHandlerCallback: ((Int?, String?) -> Unit)?,
        isInitPeriodicWork: Boolean,
        uploadEventBaseUrl: String?,
        fgEventPeriodInSeconds: Long?,
        xAppId: String?,
        xDeviceInfo: String?,
        mainProcess: String?,
        isEnableCronet: Boolean?,
        uploadIpAddress: List<String>?
    ) {
        // compareAndSet lets only the first caller proceed, even under concurrent calls.
        if (!initialized.compareAndSet(false, true)) return
        listeners.add(DefaultEventListener)
        eventHandlerCallback?.let {
            EventHandler.instance.setCallback(it)
        }
        EventHandler.instance.notifyEvent(AnalyticsCode.INIT_STEP_1)
        // A single device property can target one app, because debug mode applies only when the
        // property equals this package name.
        val isDebug: Boolean =
            SystemPropertyReader.read("debug.guru.analytics.app") == context.packageName
        // Persistent file logging is planted when either the property matches or the caller asks
        // for it.
        if (isDebug || persistableLog) {
            Timber.plant(PersistentTree(context, debug))
        }
        EventHandler.instance.notifyEvent(AnalyticsCode.INIT_STEP_2)
        val debugUrl = SystemPropertyReader.read("debug.guru.analytics.url")
        debugEnabled = isDebug || debug

        Timber.d("[$version]initialize batchLimit:$batchLimit uploadPeriodInSecond:$uploadPeriodInSeconds startUploadDelayInSecond:$startUploadDelayInSecond eventExpiredInDays:$eventExpiredInDays debug:$debugEnabled debugUrl:$debugUrl")

        // The database is initialized with the application context before the engine that uses it
        // is built.
        GuruAnalyticsDatabase.initialize(context.applicationContext)
        EventHandler.instance.notifyEvent(AnalyticsCode.INIT_STEP_3)
        // A debug url set through a system property replaces the configured one when the app is flagged for debugging
        val finalUploadEventBaseUrl = if (isDebug && !debugUrl.isNullOrEmpty()) {
            debugUrl
        } else {
            uploadEventBaseUrl
        }
        // Context, headers and IP addresses are set on the interceptor before the engine is
        // created below.
        ContextProvider.init(context)
        NitroInterceptor.setDebug(debug)
        NitroInterceptor.setHeader("X-APP-ID", xAppId)
        NitroInterceptor.setHeader("X-DEVICE-INFO", xDeviceInfo)
        NitroInterceptor.setIpAddresses(uploadIpAddress)
        EventHandler.instance.notifyEvent(AnalyticsCode.INIT_STEP_4)
        // When Cronet reports it is enabled, the guru_anm property is sent through the same
        // validated setUserProperty path and the audit flag is recorded.
        CronetHelper.initialize(context, isEnableCronet) {
            if (it) {
                setUserProperty("guru_anm", "cronet")
                AnalyticsAudit.setCronetEnabled(true)
            }
        }
        EventHandler.instance.notifyEvent(AnalyticsCode.INIT_STEP_5)
        val uploadUri = if (finalUploadEventBaseUrl.isNullOrBlank()) {
            null
        } else {
            runCatching {
                Uri.parse(finalUploadEventBaseUrl)
            }.getOrNull()?.let { uri ->
                uri.scheme?.takeIf { it.startsWith("http") }?.let {
                    uri
                }
            } ?: throw IllegalArgumentException("initialize updateEventBaseUrl:$finalUploadEventBaseUrl incorrect format")
        }
        EventHandler.instance.notifyEvent(AnalyticsCode.INIT_STEP_6)
        // Defaults are 25 events per batch and 60 seconds between uploads. Expiry is raised to at
        // least 7 days: null or 3 becomes 7, and 10 stays 10.
        engine = EventEngine(
            context,
            batchLimit ?: 25,
            uploadPeriodInSeconds ?: 60L,
            (eventExpiredInDays ?: 7).coerceAtLeast(7),
            uploadUri
        ).apply {
            // Added after DefaultEventListener, so every delivery reaches the default listener
            // first and the engine second.
            listeners.add(this)
            start(startUploadDelayInSecond)
        }
        engine?.let {
            EventHandler.instance.notifyEvent(AnalyticsCode.INIT_STEP_7)
            // Periodic work is enqueued only when no main process is named or this process matches
            // it. Otherwise an error_process event records the foreign process name, unless that
            // name is blank.
            if (isInitPeriodicWork) {
                val currentProcess = ProcessUtils.getProcessName(context)
                val isProcessEquals = mainProcess == currentProcess
                Timber.d("initialize $isProcessEquals currentProcess:$currentProcess mainProcess:$mainProcess")
                if (mainProcess.isNullOrBlank() || mainProcess == currentProcess) {
                    enqueuePeriodicWork(context)
                } else if (!currentProcess.isNullOrBlank()) {
                    // Goes through the public instance, so the event passes the same name checks
                    // and executor as any caller's event.
                    GuruAnalytics.INSTANCE.logEvent(
                        "error_process", params = mapOf(
                            "process" to currentProcess
                        )
                    )
                }
            }
        }
        EventHandler.instance.notifyEvent(AnalyticsCode.INIT_STEP_8)
        // uploadUri.toString() reports the text "null" when no upload URL was given.
        EventHandler.instance.notifyEvent(
            AnalyticsCode.STATE_INITIALIZED,
            mapOf(
                "version_code" to version,
                "batchLimit" to batchLimit,
                "uploadPeriodInSecond" to uploadPeriodInSeconds,
                "startUploadDelayInSecond" to startUploadDelayInSecond,
                "eventExpiredInDays" to eventExpiredInDays,
                "uploadEventBaseUri" to uploadUri.toString(),
                "enabledCronet" to (isEnableCronet ?: false),
                "unloadIpAddress" to uploadIpAddress?.joinToString("|").orEmpty(),
                "debug" to debug,
            ),
        )
        // Storage depends on the configured URL, not the debug one. A debug URL alone is never
        // stored, but when both are set the debug URL is what gets saved.
        if (!uploadEventBaseUrl.isNullOrEmpty()) {
            PreferencesManager.getInstance(context).setUploadEventBaseUrl(finalUploadEventBaseUrl)
        }

        EventHandler.instance.notifyEvent(AnalyticsCode.INIT_STEP_9)
        // The audit flag is set only after every earlier step has finished without throwing.
        AnalyticsAudit.setInitialized(true)
    }

    /**
     * Reflects the debug argument or the matching system property, as combined in init.
     */
    override fun isDebug(): Boolean {
        return debugEnabled
    }

    override fun logEvent(
        name: String,
        category: String?, label: String?, value: Number?,
        params: Map<String, Any>?, options: EventOptions
    ) {
        // Names must be 1 to 128 characters, with the first character and the rest checked by
        // EventNameValidator. A failure throws IllegalArgumentException on the caller's thread
        // before anything is queued.
        require(
            name.isNotBlank() && name.length <= 128 && EventNameValidator.isValidFirstChar(name[0]) && !EventNameValidator.containsInvalidChar(
                name
            )
        ) {
            "name$name must contain 1 to 128 alphanumeric characters."
        }
        require(
            !reservedNames.contains(
                name
            )
        ) { "Event name($name) is reserved and cannot be used" }
        // The item is built synchronously, but delivery happens later on the executor.
        val item = EventItem(name, category, label, value, params)
        deliverEvent(item, options)
    }

    /**
     * The setters store values immediately in EventInfoStore and log them, whether or not init has
     * run.
     */
    override fun setAdId(adId: String) {
        EventInfoStore.setAdId(adId)
        Timber.d("setAdId:$adId")
    }

    override fun setAdjustId(adjustId: String) {
        EventInfoStore.setAdjustId(adjustId)
        Timber.d("setAdjustId:$adjustId")
    }

    override fun setDeviceId(deviceId: String) {
        EventInfoStore.setDeviceId(deviceId)
        Timber.d("setDeviceId:$deviceId")
    }

    override val isInitialized: Boolean
        get() = initialized.get()

    override val sdkVersion: String
        get() = version

    override fun setUserId(userId: String) {
        EventInfoStore.setUserId(userId)
        Timber.d("setUserId:$userId")
    }

    override fun setChannel(channel: String) {
        EventInfoStore.setChannel(channel)
        Timber.d("setChannel:$channel")
    }

    override fun setAppKey(appKey: String) {
        EventInfoStore.setAppKey(appKey)
        Timber.d("setAppKey:$appKey")
    }

    override fun setRegion(region: String) {
        EventInfoStore.setRegion(region)
        Timber.d("setRegion:$region")
    }

    override fun setLanguage(language: String) {
        EventInfoStore.setLanguage(language)
        Timber.d("setLanguage:$language")
    }

    override fun setFirebaseId(firebaseId: String) {
        EventInfoStore.setFirebaseId(firebaseId)
        Timber.d("setFirebaseId:$firebaseId")
    }

    override fun setScreen(screenName: String) {
        EventInfoStore.setScreen(screenName)
        Timber.d("setScreen:$screenName")
    }

    override fun setUid(uid: String) {
        EventInfoStore.setUid(uid)
        Timber.d("setUid:$uid")
    }

    override fun setUserProperty(
        key: String,
        value: String
    ) {
        // Property keys use the same character rules as event names but a 24-character limit.
        require(
            key.isNotBlank() && key.length <= 24 && EventNameValidator.isValidFirstChar(key[0]) && !EventNameValidator.containsInvalidChar(
                key
            )
        ) {
            "name$key must contain 1 to 24 alphanumeric characters."
        }
        deliverProperty(key, value)

    }

    override fun getAuditSnapshot(): String {
        // Serializes the current audit state to JSON with the shared Gson instance.
        return GsonUtil.gson.toJson(AnalyticsAudit.snapshot())
    }

    override fun getLogDir(context: Context): File? {
        // Any exception while creating the tree or reading its directory yields null instead of
        // propagating.
        return runCatching {
            PersistentTree(context).getLogDir()
        }.getOrNull()
    }


    private fun deliverEvent(event: EventItem, options: EventOptions) {
        Timber.tag("GuruAnalytics").d("deliverEvent ${event.eventName}!")
        deliveryExecutor.execute {
            // The listener list is read when the task runs, not when it was queued, so listeners
            // added in between still receive the event.
            listeners.forEach {
                it.onEvent(event, options)
            }
        }
    }

    private fun deliverProperty(key: String, value: String) {
        Timber.tag("GuruAnalytics").d("deliverProperty $key = $value")
        deliveryExecutor.execute {
            listeners.forEach {
                // Runs on the same executor as events, so properties and events reach listeners in
                // the order they were submitted.
                it.onUserProperty(key, value)
            }
        }
    }

    private fun enqueuePeriodicWork(context: Context) {
        // Runs are held until the device has a connected network.
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(
                NetworkType.CONNECTED
            ).build()
        // Runs repeat every 6 hours within a 15-minute flex window. Failed runs retry with linear
        // backoff starting at 15 minutes, giving waits of 15, 30, then 45 minutes.
        val periodicWork = PeriodicWorkRequest.Builder(
            AnalyticsWorker::class.java,
            6, TimeUnit.HOURS, 15, TimeUnit.MINUTES
        )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.MINUTES)
            .addTag(
                "Analytics"
            ).setConstraints(constraints).build()
        Timber.d("initAnalyticsPeriodic")
        // KEEP leaves a schedule already queued under this name as it is, so a new start does not
        // put its next run off again.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "GuruAnalytics",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWork
        )
        // The reported intervals are literal strings that match the builder values above, so
        // changing the schedule means updating both.
        EventHandler.instance.notifyEvent(
            AnalyticsCode.PERIODIC_WORK_ENQUEUE,
            mapOf("repeatInterval" to "6h", "flexTimeInterval" to "15m")
        )
    }

}
