/*
 * Measures foreground time with the monotonic elapsedRealtime clock and reports it as "fg" events.
 * While resumed, a 5-second timer adds the time since the last sample to a running total persisted
 * in shared preferences. When that total passes 40 seconds, or on the first start, it is reported
 * and reset to zero. pause stops the timer and adds the last stretch, and resume restarts it
 * without counting the paused time.
 */
package guru.core.analytics.impl

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock

import com.elrolix.guard.AnalyticsStats

import guru.core.analytics.GuruAnalytics
import guru.core.analytics.data.local.PreferencesManager
import guru.core.analytics.handler.AnalyticsCode
import guru.core.analytics.handler.EventHandler

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

class FgHelper(context: Context) {

    @Volatile
    private var totalDuration = 0L

    private var fgDisposable: Disposable? = null

    @Volatile
    private var lastElapsedTime = SystemClock.elapsedRealtime()

    private val started = AtomicBoolean(false)

    private val preferencesManager = lazy {
        PreferencesManager.getInstance(context)
    }

    private val preferenceEditor = lazy {
        preferences.sharedPreferences.edit()
    }

    val editor: SharedPreferences.Editor
        get() = preferenceEditor.value

    val preferences: PreferencesManager
        get() = preferencesManager.value

    fun start() {
        if (started.compareAndSet(false, true)) {
            // Carries over the unreported total saved by an earlier run and reports it at once,
            // plus the time since this object was created; e.g. 12,000 saved and 300 ms elapsed
            // report 12,300.
            totalDuration = preferences.totalDurationFgEvent
            accumulateDuration(true)
        }
    }

    fun reportDuration(duration: Long) {
        // Non-positive durations are not logged.
        if (duration <= 0) return
        GuruAnalytics.INSTANCE
            .logEvent(
                "fg",
                params = mutableMapOf("duration" to duration)
            )
        EventHandler.instance.notifyEvent(
            AnalyticsCode.EVENT_FG,
            mapOf("duration" to duration)
        )
    }

    // The timer's thread and pause or start on the caller's thread take turns on the total.
    @Synchronized
    fun accumulateDuration(force: Boolean = false): Long {
        val now = SystemClock.elapsedRealtime()
        val delta = now - lastElapsedTime
        var duration = totalDuration + delta
        lastElapsedTime = now
        // Example: a total of 38,000 ms plus a 5,000 ms delta gives 43,000 > 40,000, so 43,000 is
        // reported and the stored total becomes 0.
        if (force || duration > 40_000) {
            // A forced report with nothing accumulated still sends 1 ms.
            duration = duration.coerceAtLeast(1)
            reportDuration(duration)
            duration = 0
        }
        totalDuration = duration
        // commit writes synchronously on the calling thread, so the stored total matches memory
        // after every sample.
        editor.putLong("total_duration_fg_event", totalDuration)
            .commit()
        return totalDuration
    }

    fun resume() {
        start()
        // Resetting the sample point keeps time spent paused out of the total.
        lastElapsedTime = SystemClock.elapsedRealtime()
        fgDisposable?.dispose()
        // An initial delay of 0 takes a sample at once, then every 5 seconds on the shared single
        // thread.
        fgDisposable = Flowable.interval(0, 5, TimeUnit.SECONDS)
            .subscribeOn(scheduler).subscribe({
                accumulateDuration()
            }, {
                Timber.tag("FgHelper").e(it)
            })
        AnalyticsStats.fgHelperStarted = true
    }

    fun pause() {
        // Disposing first stops the timer from sampling again after the final one.
        fgDisposable?.dispose()
        accumulateDuration()
    }

    companion object {
        private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    }

}
