package com.dradatia.lite.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the app's live activities and whether any of them is started. Listeners hear of the
 * first start of the process (onFirstLaunch), every later return to the foreground (onForeground)
 * and every move to the background (onBackground).
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {

    interface ForegroundListener {
        fun onForeground()

        fun onBackground()

        fun onFirstLaunch()
    }

    /** Live activities in creation order; the last is the newest. */
    val activities: MutableList<Activity> = ArrayList()

    private val listeners = ArrayList<ForegroundListener>()
    private var startedCount = 0
    private var launched = false
    private var topActivity: Activity? = null

    /** Starts tracking for [app], the process's application, from a fresh state. */
    fun register(app: Application) {
        activities.clear()
        listeners.clear()
        startedCount = 0
        launched = false
        topActivity = null
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    fun addListener(listener: ForegroundListener) {
        listeners.add(listener)
    }

    /** The activity resumed last, or null when none is alive. */
    fun getTopActivity(): Activity? = topActivity

    fun isInForeground(): Boolean = startedCount > 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
        topActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) {
            if (!launched) {
                launched = true
                listeners.toList().forEach { it.onFirstLaunch() }
            } else {
                listeners.toList().forEach { it.onForeground() }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        topActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
        if (startedCount == 0) {
            listeners.toList().forEach { it.onBackground() }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        if (topActivity === activity) topActivity = activities.lastOrNull()
    }
}
