package com.dradatia.lite.utils.widget

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Handles scheduling of hourly widget updates
 */
object WidgetUpdateScheduler {

    /**
     * Schedule hourly periodic updates using WorkManager
     */
    fun scheduleUpdates(context: Context) {
        // The unique name must match the one cancelled in cancelUpdates.
        schedulePeriodicUpdate(context)
    }

    /**
     * Cancel scheduled updates
     */
    fun cancelUpdates(context: Context) {
        // Only the periodic work is cancelled; one-time requests tagged "widget_update" still run.
        WorkManager.getInstance(context).cancelUniqueWork("widget_hourly_update")
    }

    /**
     * Schedule hourly periodic work
     */
    private fun schedulePeriodicUpdate(context: Context) {
        // Above WorkManager's 15-minute minimum period.
        val interval = 1L // 1 hour interval
        // With KEEP, a changed interval only applies after the existing work is cancelled.
        val workRequest = PeriodicWorkRequestBuilder<WidgetUpdateWorker>(
            interval, TimeUnit.HOURS
        ).build()

        // Enqueue periodic work with KEEP policy
        // This ensures only one periodic job runs and existing work is not replaced
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "widget_hourly_update",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }
}
