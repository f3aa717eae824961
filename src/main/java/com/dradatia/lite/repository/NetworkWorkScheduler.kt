/*
 * Holds the app's network hooks. One is a listener that, once registered with
 * NetStateChangeReceiver, shows a reminder on every network state change. The other is a scheduler
 * that queues a single NetWorkWork job, which runs only when a network is connected.
 */
package com.dradatia.lite.repository

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.receiver.NetStateChangeReceiver
import com.dradatia.lite.service.NetWorkWork
import com.dradatia.lite.service.ReminderScheduler
import com.dradatia.lite.utils.NetworkUtils

object NetworkWorkScheduler {
  private val netStateListener: NetStateChangeReceiver.NetworkStateListener =
    object : NetStateChangeReceiver.NetworkStateListener {
      // Only state changes trigger a reminder; losing the network does nothing.
      override fun onNetworkStateChanged(networkState: NetworkUtils.NetworkState?) {
        notifyNetworkChanged()
      }

      override fun onNetworkLost() {
      }
    }

  fun notifyNetworkChanged() {
    ReminderScheduler.getInstance()
      .showReminder(BibleApp.instance, "网络变化")
  }

  /**
   * Replaces any pending NetWorkWork with one that runs once a network is connected.
   */
  fun scheduleNetworkWork() {
    val constraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()
    val timeWorkRequest = OneTimeWorkRequest.Builder(NetWorkWork::class.java)
      .setConstraints(constraints)
      .addTag(NetWorkWork::class.java.simpleName)
      .build()
    // Cancelling by the class-name tag before enqueueing keeps repeated calls from piling up jobs
    // under the same tag.
    WorkManager.getInstance(BibleApp.instance)
      .cancelAllWorkByTag(NetWorkWork::class.java.simpleName)
    WorkManager.getInstance(BibleApp.instance)
      .enqueue(timeWorkRequest)
  }

  fun registerNetworkListener() {
    // 监听网络变化
    NetStateChangeReceiver.addListener(netStateListener)
  }
}
