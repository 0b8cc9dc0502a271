/*
 * Counts started activities and turns foreground time on and off with FgHelper.
 */
package guru.core.analytics.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Resumes FgHelper when the app's first activity starts and pauses it when the last one stops.
 */
class AppLifecycleMonitor(private val context: Context) : Application.ActivityLifecycleCallbacks {
    private val fgHelper = FgHelper(context)

    /**
     * Counts activities that have started but not yet stopped.
     */
    private var startedActivities = 0

    /**
     * Must be called before anything is counted; the cast fails if the application context is not
     * an Application.
     */
    fun start() {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // Resumes only on the change from 0 to 1. Moving from A to B starts B before A stops, so
        // the count goes 1, 2, 1 and nothing pauses.
        if (startedActivities++ == 0) fgHelper.resume()
    }

    override fun onActivityStopped(activity: Activity) {
        // Pauses only when the count drops back to 0, after the last started activity stops.
        if (--startedActivities == 0) fgHelper.pause()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
