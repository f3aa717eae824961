/*
 * Worker whose run only asks NetworkWorkScheduler to schedule network work again, then reports
 * success to WorkManager.
 */
package com.dradatia.lite.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dradatia.lite.repository.NetworkWorkScheduler

class NoNetWorkWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        NetworkWorkScheduler.scheduleNetworkWork()
        return Result.success()
    }
}
