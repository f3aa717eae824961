/*
 * Measures how long the app stays in the foreground and adds that time to the stored unsynced
 * usage counter. Once registered as an observer, LifecycleChecker turns start events into message
 * 2 and stop or destroy events into message 3 on the handler. Message 1 is a tick that adds the
 * time since the last tick and reschedules itself every 10 seconds. Pausing stops the ticks, adds
 * the last partial interval and starts a count sync.
 */
package com.dradatia.lite.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dradatia.lite.base.AppPrefs
import logging.Logger

class TimeStatistic private constructor() {
    private val intervalMs = 10000L
    private var totalElapsed = 0L
    private var sessionElapsed = 0L
    private var lastTimestamp = 0L
    private var paused = false
    /**
     * The handler is bound to the looper of the thread that first reads instance; if that thread
     * has no looper, the !! throws.
     */
    private var handler: Handler = object :
        Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> synchronized(
                    this@TimeStatistic
                ) {
                    // A tick that arrives after a pause does nothing and is not rescheduled, which
                    // ends the tick chain.
                    if (paused) return
                    val now = SystemClock.elapsedRealtime()
                    // lastTimestamp is set at resume and at each tick. For example, a tick at
                    // 25,000 ms after one at 15,000 ms adds 10,000 ms.
                    val delta = now - lastTimestamp
                    lastTimestamp = now
                    accumulateUsage(delta)
                    sendMessageDelayed(obtainMessage(1), intervalMs)
                }

                2 -> resumeTiming()
                3 -> pauseTiming()
            }
        }
    }

    inner class LifecycleChecker : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            Logger.info("Thread:" + Thread.currentThread() + " onAppBackground")
            //应用进入后台
            handler.sendEmptyMessage(3)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onAppDESTROY() {
            handler.sendEmptyMessage(3)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            Logger.info("Thread:" + Thread.currentThread() + " onAppForeground")
            //应用进入前台
            handler.sendEmptyMessage(2)
        }
    }

    /**
     * This method locks the same instance as the tick block, so a pause and a tick cannot
     * interleave.
     */
    @Synchronized
    private fun pauseTiming() {
        // A stop followed by a destroy returns early here, so the time is not added twice and the
        // sync is not repeated.
        if (paused) return
        paused = true
        handler.removeMessages(1)
        val now = SystemClock.elapsedRealtime()
        val remaining = now - lastTimestamp
        if (remaining > 0) {
            accumulateUsage(remaining)
        }
        lastTimestamp = SystemClock.elapsedRealtime()
        // syncCount returns at once when there is no token.
        SyncRepository.syncCount(false)
    }

    private fun accumulateUsage(delta: Long) { //毫秒
        // sessionElapsed is reset on every resume, while totalElapsed only grows and lives only in
        // memory.
        sessionElapsed += delta
        totalElapsed += delta
        // Only the unsynced counter is stored; a successful count sync takes off the time it sent.
        val unSync = AppPrefs.getLong("app_use_time_unsync")+delta
        val total = AppPrefs.getLong("app_use_time")+delta
        AppPrefs.setLong("app_use_time_unsync",unSync)
    }

    @Synchronized
    private fun resumeTiming() {
        paused = false
        lastTimestamp = SystemClock.elapsedRealtime()
        sessionElapsed = 0
        // Sending message 1 immediately restarts ticking; that first tick adds almost no time.
        handler.sendMessage(handler.obtainMessage(1))
    }

    companion object {
        /**
         * lazy creates the single instance on first access and is synchronized by default.
         */
        val instance: TimeStatistic by lazy {
            createInstance()
        }

        private fun createInstance(): TimeStatistic {
            return TimeStatistic()
        }
    }
}
