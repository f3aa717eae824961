/*
 * Worker whose run forwards to NetworkWorkScheduler.notifyNetworkChanged and then reports success,
 * so WorkManager requests no retry.
 */
package com.dradatia.lite.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dradatia.lite.repository.NetworkWorkScheduler

class NetWorkWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        NetworkWorkScheduler.notifyNetworkChanged()
        return Result.success()
    }
}
