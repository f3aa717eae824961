/*
 * Runs as a WorkManager job and acts only while ActivityTracker reports the app in the foreground:
 * it makes sure the reminder service is running and re-arms the exact reminder alarm. In the
 * background it does nothing and still succeeds, and any throwable is turned into a failed result.
 */
package com.dradatia.lite.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dradatia.lite.utils.ActivityTracker

class AlarmWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {
    companion object{
        // 唯一标识
        const val TAG = "alarm_worker"
    }

    override fun doWork(): Result {
        try {
            if (ActivityTracker.isInForeground()) {
                ReminderScheduler.instance.ensureReminderServiceRunning(context)
                ReminderScheduler.instance.scheduleExactAlarm(context, "AlarmWorker(定时1小时更新)")
            }
            return Result.success()

        }catch (e: Throwable){
            e.printStackTrace()
        }

        // Reached only when one of the scheduling calls threw.
        return Result.failure()
    }


}
