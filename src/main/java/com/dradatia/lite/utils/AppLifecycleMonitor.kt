package com.dradatia.lite.utils

/**
 * Foreground and background changes of the whole app, as [ActivityTracker] sees them (it must be
 * registered, which the application does at start).
 */
object AppLifecycleMonitor {

    interface LifecycleListener {
        fun onForeground()

        fun onIdle()

        fun onBackground()
    }

    @JvmStatic
    fun addListener(listener: LifecycleListener) {
        ActivityTracker.addListener(object : ActivityTracker.ForegroundListener {
            override fun onForeground() = listener.onForeground()

            override fun onBackground() = listener.onBackground()

            override fun onFirstLaunch() {}
        })
    }
}
