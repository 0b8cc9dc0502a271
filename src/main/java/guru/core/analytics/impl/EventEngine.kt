/*
 * Drives the upload side of the analytics pipeline: each logged event bumps persisted counters and
 * pushes a tick into a poll stream. A combined reactive chain then, periodically or on demand,
 * loads stored events, splits them into batches, posts each batch and deletes only the batches the
 * server accepted. start must run first: it purges expired rows, registers network monitoring and,
 * after an optional delay on the upload thread, begins polling and forces one upload. Database
 * work runs on one single-threaded scheduler and posting on another, both shared through the
 * companion object. Counters go both to preferences as lifetime totals and to AnalyticsStats.
 */
package guru.core.analytics.impl

import android.content.Context
import android.net.Uri

import com.elrolix.guard.AnalyticsEventListener
import com.elrolix.guard.AnalyticsStats
import com.elrolix.guard.EventDispatcher
import com.elrolix.guard.EventEntity
import com.elrolix.guard.EventOptions
import com.elrolix.guard.EventStatistics
import com.elrolix.guard.GuruRepository
import com.elrolix.guard.NetworkStatusMonitor
import com.elrolix.guard.ServiceLocator
import com.elrolix.guard.TimeProvider

import guru.core.analytics.GuruAnalytics
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler
import guru.core.analytics.utils.ApiParamUtils

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

class EventEngine(
    private val context: Context,
    private val batchLimit: Int = 25,
    private val uploadPeriodInSeconds: Long = 60,
    private val eventExpiredInDays: Int = 7,
    private val uploadEventBaseUri: Uri? = null,
) : AnalyticsEventListener {

    private val guruRepository = lazy {
        ServiceLocator.provideGuruRepository(context.applicationContext, uploadEventBaseUri)
    }

    private val preferencesManager = lazy {
        PreferencesManager.getInstance(context)
    }

    private val appLifecycleMonitor = AppLifecycleMonitor(context)

    private val subscriptions = CompositeDisposable()

    /**
     * Each logged event pushes a tick here, and pollEvents buffers these ticks into timed or
     * size-limited groups that trigger an upload.
     */
    private val pollSubject = PublishSubject.create<Int>()

    /**
     * Values sent here force an upload attempt whatever the number of pending events; as a
     * PublishSubject, values sent before pollEvents subscribes reach no one.
     */
    private val networkSubject = PublishSubject.create<Boolean>()

    /**
     * Lets start run its setup once per instance, even when it is called repeatedly or from
     * several threads.
     */
    private val uploading = AtomicBoolean(false)

    /**
     * Read by the poll chain before each upload; while false, every trigger is dropped.
     */
    private var uploadEnabled = true

    fun triggerUpload() {
        networkSubject.onNext(true)
    }

    /**
     * Counters missing from preferences are reported as zero.
     */
    fun getUploadStats(): EventStatistics {
        return EventStatistics(
            preferences.eventCountAll ?: 0,
            preferences.eventCountDeleted ?: 0,
            preferences.eventCountUploaded ?: 0
        )
    }

    fun getGuruRepository(): GuruRepository {
        return guruRepository.value
    }

    /**
     * Priority 0 forces an immediate upload attempt instead of waiting for the next buffer flush.
     */
    override fun onEvent(item: EventItem, options: EventOptions) {
        pollSubject.onNext(1)
        incrementEventCount()
        if (options.priority == 0) {
            triggerUpload()
        }
    }

    override fun onUserProperty(key: String, value: String) {

    }

    fun incrementEventCount() {
        // A null stored count is treated as zero, so the first event stores 1; the session count
        // is kept only in AnalyticsStats.
        val next = preferences.eventCountAll.let { count ->
            count?.plus(1) ?: 1
        }
        preferences.eventCountAll = next
        AnalyticsStats.eventCountAll = next
        AnalyticsStats.eventCountSession = AnalyticsStats.eventCountSession + 1
    }

    val preferences: PreferencesManager
        get() = preferencesManager.value

    fun sendFirstOpenEvent() {
        // Only a stored true counts, and the flag is cleared after logging, so later calls skip
        // the event.
        if (preferences.isFirstOpen == true) {
            GuruAnalytics.INSTANCE.logEvent("first_open", options = EventOptions(0))
            preferences.isFirstOpen = false
            EventHandler.instance.notifyEvent(AnalyticsCode.EVENT_FIRST_OPEN)
        }
    }

    fun pollEvents() {
        // combineLatest emits once both the trigger side and the network side have produced a
        // value, and then on each new value from either, carrying the latest connectivity. A
        // change in network state therefore also triggers an upload. The time-and-count buffer
        // emits every uploadPeriodInSeconds even when empty, or earlier once batchLimit ticks
        // arrive, so a connected device tries to upload at least once per period.
        logger.log("pollEvents()!! $uploadPeriodInSeconds $batchLimit")
        // Upload when a batch of pending events is buffered or an upload is forced, only while connected.
        subscriptions.add(
            Flowable.combineLatest(
                Flowable.merge(
                    pollSubject.buffer(
                        uploadPeriodInSeconds,
                        TimeUnit.SECONDS,
                        batchLimit
                    ).toFlowable(
                        BackpressureStrategy.DROP
                    ).doOnNext {
                        logger.log("pendingEvent ${it.size}")
                    },
                    networkSubject.toFlowable(BackpressureStrategy.DROP)
                ),
                NetworkStatusMonitor.observeNetwork().doOnNext {
                    AnalyticsStats.networkAvailable = it
                    logger.log("network $it")
                }
            ) { _, connected ->
                connected
            }.filter {
                logger.log("pollEvent filter $it")
                it
            }.filter { uploadEnabled }
                .flatMap {
                    // Each trigger asks for 500 stored events, independent of batchLimit, which
                    // only sets the size of each posted batch.
                    uploadEvents(500)
                }.subscribe()
        )
    }

    fun start(startUploadDelay: Long?) {
        if (uploading.compareAndSet(false, true)) {
            validateEvents()
            NetworkStatusMonitor.register(context.applicationContext)
            appLifecycleMonitor.start()
            // The delay (null means 0 seconds) postpones only dispatching, the first-open event
            // and polling; expired-row cleanup and the monitors start at once.
            uploadScheduler.scheduleDirect({
                EventDispatcher.start()
                sendFirstOpenEvent()
                startDaemon()
                EventHandler.instance.notifyEvent(
                    AnalyticsCode.STATE_START_WORK,
                    mapOf("startUploadDelayInSecond" to startUploadDelay)
                )
            }, startUploadDelay ?: 0, TimeUnit.SECONDS)
            // Set right away, before the delayed block has run.
            AnalyticsStats.engineStarted = true
        }
    }

    fun startDaemon() {
        // pollEvents must subscribe before triggerUpload, since a value sent to the PublishSubject
        // earlier would be lost.
        pollEvents()
        triggerUpload()
        Timber.d("UploadEventDaemon started!!")
    }

    fun validateEvents() {
        subscriptions.add(removeExpiredEvents().subscribe({
            Timber.d("validateEvents deleted:${it.first} reset:${it.second}")
        }, {
            Timber.e(it)
        }))
    }

    fun removeExpiredEvents(): Single<Pair<Int, Int>> {
        return Single.create<Pair<Int, Int>> {
            val now = TimeProvider.currentTimeMillis()
            // The cutoff lies eventExpiredInDays before now; for 7 days it is 7*24*3600*1000 =
            // 604,800,000 ms before the current time.
            val expire = now - eventExpiredInDays * 24 * 3600 * 1000L
            Timber.d("validateEvents $now $expire $eventExpiredInDays")
            val pair = GuruAnalyticsDatabase.getInstance().eventDao().deleteExpiredEvents(expire).also { pair ->
                if (pair.first > 0) {
                    // Adds this run's deletions to the stored total, or starts from them when no
                    // total is stored.
                    val next = preferences.eventCountDeleted?.let { deleted -> deleted + pair.first } ?: pair.first
                    preferences.eventCountDeleted = next
                    AnalyticsStats.deletedCountAll = next
                    AnalyticsStats.deletedCountSession = AnalyticsStats.deletedCountSession + pair.first
                    EventHandler.instance.notifyEvent(
                        AnalyticsCode.DELETE_EXPIRED,
                        mapOf(
                            "expiredCount" to pair.first,
                            "allDeleteCount" to preferences.eventCountDeleted
                        )
                    )
                }
            }
            it.onSuccess(pair)
        }.subscribeOn(workScheduler).onErrorReturn {
            EventHandler.instance.onError(AnalyticsCode.ERROR_DELETE_EXPIRED, it.message)
            Pair(-1, -1)
        }
    }

    fun uploadEvents(count: Int): Flowable<List<EventEntity>> {
        return GuruAnalyticsDatabase.getInstance().eventDao().let { eventDao ->
            AnalyticsStats.uploading = true
            logger.log("uploadEvents: $count")
            Flowable.just(count).map { param ->
                eventDao.loadEvents(param)
            }.onErrorReturn {
                EventHandler.instance.onError(AnalyticsCode.ERROR_LOAD_MARK, it.message)
                eventDao.loadEvents(batchLimit)
            }.filter {
                it.isNotEmpty()
            }.subscribeOn(
                workScheduler
            ).observeOn(
                uploadScheduler
            ).concatMap {
                // Rows are read on the work thread and posted on the upload thread; concatMap and
                // concatMapSingle keep the batches sequential and in order.
                splitIntoBatches(it)
            }.concatMapSingle {
                uploadToServer(it)
            }.filter {
                it.isNotEmpty()
            }.doOnNext {
                // Only batches that uploadToServer returns non-empty reach here, so rows are
                // deleted only after the server accepted them; this runs on the work thread
                // because uploadToServer switches to it.
                eventDao.deleteEvents(it)
                if (GuruAnalytics.INSTANCE.isInitialized) {
                    it.forEach { entity ->
                        logger.logEntity(entity)
                    }
                }
            }
        }
    }

    fun uploadToServer(entities: List<EventEntity>, withoutDelay: Boolean = false): Single<List<EventEntity>> {
        // Any server response counts as success, and its content is ignored.
        return getGuruRepository().uploadEvents(ApiParamUtils.generateUploadParam(entities)).map {
            true
        }.observeOn(workScheduler).doOnError {
            // withoutDelay picks between the DAO's immediate and deferred retry marking; the error
            // is then turned into false below.
            if (withoutDelay) {
                GuruAnalyticsDatabase.getInstance().eventDao().retryEventsNow(entities)
            } else {
                GuruAnalyticsDatabase.getInstance().eventDao().retryEventsLater(entities)
            }
            EventHandler.instance.onError(AnalyticsCode.UPLOAD_FAIL, it.message)
        }.doOnSuccess {
            val next = preferences.eventCountUploaded?.let { uploaded ->
                uploaded + entities.size
            } ?: entities.size
            preferences.eventCountUploaded = next
            AnalyticsStats.uploadedCountAll = next
            AnalyticsStats.uploadedCountSession = AnalyticsStats.uploadedCountSession + entities.size
            EventHandler.instance.notifyEvent(
                AnalyticsCode.UPLOAD_SUCCESS,
                mapOf(
                    "count" to entities.size,
                    "eventNames" to entities.joinToString(",") { it.eventName },
                    "allUploadedCount" to preferences.eventCountUploaded
                )
            )
        }.onErrorReturn {
            false
        }.map {
            // Callers get the same list on success and an empty list on failure, which
            // uploadEvents filters out, so failed rows stay stored.
            if (it) entities else emptyList()
        }
    }

    fun splitIntoBatches(entities: List<EventEntity>): Flowable<List<EventEntity>> {
        val size = entities.size
        // Example: 60 entities with batchLimit 25 give ceil(2.4) = 3 batches, covering indices
        // 0–25, 25–50 and 50–60; an empty list gives no batches.
        val numberOfBatches: Int = Math.ceil(size.toDouble() / batchLimit).toInt()

        val result: MutableList<List<EventEntity>> = ArrayList(numberOfBatches)

        for (i in 0 until numberOfBatches) {
            // Each batch is a subList view over the input list.
            result.add(
                entities.subList(
                    i * batchLimit,
                    kotlin.math.min(size, batchLimit * (i + 1))
                )
            )
        }

        return Flowable.fromIterable(result)
    }

    private class EventLogger {

        fun log(message: String, vararg args: Any) {
            if (GuruAnalytics.INSTANCE.isInitialized) Timber.tag("UploadEvents")
                .d(message, *args)
        }

        fun logEntity(entity: EventEntity) {
            Timber.log(
                10000,
                "[${dateFormat.format(entity.timestamp)}] ${entity.eventName} ${entity.payload}"
            )
        }
    }

    companion object {
        /**
         * Each executor is single-threaded, so database work is serialized on one thread and
         * posting on another, across all instances.
         */
        private val uploadScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

        private val workScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        private val logger = EventLogger()
    }

}
