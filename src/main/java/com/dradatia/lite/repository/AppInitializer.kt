/*
 * Runs app start-up work. initAsync sets a flag and returns at once on later calls. It then loads
 * app data on an IO coroutine while AppExecutors runs the refresh-layout defaults and the
 * notification setup in the background. initAppData registers a database error callback, clears
 * the Bible catalog, loads the audio list and restores saved downloads, reporting any exception
 * instead of throwing it. initLogger and trackInstallReferrer are called on their own. The latter
 * stores the install referrer as the channel in AppPrefs, and DbErrorListener reports database
 * errors with a snapshot of the database's state.
 */
package com.dradatia.lite.repository

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import app.resources.DebugFlags
import com.dradatia.lite.R
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.service.NotificationHelper
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.AppExecutors
import com.dradatia.lite.utils.AppLogger
import com.dradatia.lite.utils.PipeJoiner
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.garmevik.maser.lib.AppDataBase
import com.garmevik.maser.lib.DataManager
import com.garmevik.maser.lib.DbErrorCallback
import com.lzy.okgo.db.DownloadManager
import com.lzy.okserver.OkDownload
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppInitializer {
  /**
   * Set before any work starts, so a second initAsync call returns even while the first one is
   * still running.
   */
  private var initialized = false

  fun initAsync() {
    if (initialized) {
      return
    }
    initialized = true
    // Data loading and the other config run concurrently with no order between them, and initAsync
    // returns without waiting for either.
    CoroutineScope(Dispatchers.IO).launch {
      val start = System.currentTimeMillis()
      initAppData()
      StringBuilder().append("initAsync total time:").append(System.currentTimeMillis() - start)
    }
    AppExecutors.getInstance().runInBackground { runOtherConfig() }
  }

  private fun runOtherConfig() {
    initOtherConfig()
  }

  suspend fun initAppData() {
    // If any step throws, the remaining steps are skipped and the exception is reported rather
    // than passed to the coroutine.
    try {
      val start = System.currentTimeMillis()
      val dbListener = DbErrorListener()
      DataManager.getInstance().setDbErrorCallback(dbListener)
      BibleCatalog.INSTANCE.clear()

      AudioListRepository.INSTANCE.loadAudioList()
      // The download pool's core size is set before saved tasks are restored, so the restored
      // tasks run under that setting.
      OkDownload.getInstance().threadPool.setCorePoolSize(3)

      OkDownload.restore(DownloadManager.getInstance().all)
      val costTime = System.currentTimeMillis() - start
      StringBuilder().append("appData costTime:").append(costTime)
    } catch (e: Exception) {
      AppLogger.reportError(e)
    }
  }

  fun initOtherConfig() {
    val start = System.currentTimeMillis()
    configureRefreshLayout()
    initPushService()
    val costTime = System.currentTimeMillis() - start
    StringBuilder().append("other config costTime:").append(costTime)
  }

  fun configureRefreshLayout() {
    // These creators are global defaults, so every SmartRefreshLayout built after this call gets a
    // MaterialHeader and the styled ClassicsFooter. They must be set before such layouts are
    // inflated.
    SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
      createRefreshHeader(context, layout)
    }
    SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
      createRefreshFooter(context, layout)
    }

    // The footer labels are static fields shared by every ClassicsFooter, and are set here to
    // English text.
    ClassicsFooter.REFRESH_FOOTER_PULLING = "Pull to load more"
    ClassicsFooter.REFRESH_FOOTER_RELEASE = "Release to load more"
    ClassicsFooter.REFRESH_FOOTER_REFRESHING = "Refreshing..."
    ClassicsFooter.REFRESH_FOOTER_LOADING = "Loading..."
    ClassicsFooter.REFRESH_FOOTER_FINISH = "Loading Complete"
    ClassicsFooter.REFRESH_FOOTER_FAILED = "Loading Failed"
    ClassicsFooter.REFRESH_FOOTER_NOTHING = "No More Data"
  }

  private fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
    return MaterialHeader(context)
  }

  private fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
    return ClassicsFooter(context).setTextSizeTitle(18f).setDrawableSize(18f).setArrowResource(R.drawable.ic_refresh_arrow).setAccentColorId(R.color.refresh_footer_color)
  }

  /**
   * 初始化推送服务
   */
  fun initPushService() {
    // Uses the app-wide instance rather than an Activity, so this can run from the background
    // thread started by initAsync.
    NotificationHelper.createBuilder(
      BibleApp.instance, NotificationHelper.mainChannelName,
      NotificationHelper.pushChannelName, true
    )
  }

  fun initLogger() {
    // In debug builds the lowest possible level lets every log through. Otherwise the highest
    // level filters all of them out.
    val config = LogConfiguration.Builder().logLevel(if (DebugFlags.DEBUG) Int.MIN_VALUE else Int.MAX_VALUE)
      .enableBorder().enableStackTrace(1).tag("daily bible").borderFormatter(PipeJoiner())
      .build()
    XLog.init(config, AndroidPrinter())
  }

  /**
   * Reads the install referrer and stores it as the channel.
   * - Skipped once a channel has been saved.
   */
  fun trackInstallReferrer(app: Application) {
    // The flag is written only after a non-empty referrer is saved. An empty referrer, a non-OK
    // response or a RemoteException therefore lets the next call try again.
    if (AppPrefs.getBoolean("is_save_channel", false)) {
      return
    }

    val client = InstallReferrerClient.newBuilder(app).build()
    client.startConnection(object : InstallReferrerStateListener {
      override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
          try {
            val response = client.installReferrer
            val installReferrer = response.installReferrer
            StringBuilder().append("install_referrer:").append(installReferrer)
            if (!TextUtils.isEmpty(installReferrer)) {
              AppPrefs.setString("channel", installReferrer)
              AppPrefs.setBoolean("is_save_channel", true)
              val bundle = Bundle()
              // Each &-separated part is split on "=" and kept only if it gives exactly two
              // pieces. So "utm_source=x&flag&a=b=c" yields only utm_source=x; the lone key and
              // the three-piece part are dropped.
              installReferrer.split("&").forEachIndexed { index, param ->
                val split = param.split("=")
                if (split.size == 2) {
                  bundle.putString(split[0], split[1])
                }
              }
              // The event is logged only if at least one key=value pair was parsed.
              if (bundle.size() > 0) {
                // Log custom event with bundle
                AdEventLogger.logInstallReferrer(app, bundle)
              }
              client.endConnection()
            }
          } catch (e: RemoteException) {
            e.printStackTrace()
          }
        }
      }

      override fun onInstallReferrerServiceDisconnected() {
        // no-op
      }
    })
  }

  class DbErrorListener : DbErrorCallback {
    /**
     * The exception is reported first. The state snapshot that follows reads
     * openHelper.readableDatabase for each field and may fail itself, which is caught so that the
     * callback does not throw.
     */
    override fun onDbError(e: Exception) {
      AppLogger.reportError(e)
      try {
        val errorLog = "sql error log\n" +
            "sql state isOpen：" + AppDataBase.getInstance().isOpen + "\n" +
            "sql state readableDatabase.isOpen：" + AppDataBase.getInstance().openHelper.readableDatabase
          .isOpen + "\n" + "sql state isDatabaseIntegrityOk：" + AppDataBase
          .getInstance().openHelper.readableDatabase.isDatabaseIntegrityOk + "\n" +
            "sql state isReadOnly：" + AppDataBase.getInstance().openHelper.readableDatabase
          .isReadOnly + "\n" + "sql state isDbLockedByCurrentThread：" + AppDataBase.getInstance()
          .openHelper.readableDatabase.isDbLockedByCurrentThread + "\n" +
            "sql state isWriteAheadLoggingEnabled：" + AppDataBase.getInstance().openHelper.readableDatabase
          .isWriteAheadLoggingEnabled + "\n" + "sql state isExecPerConnectionSQLSupported：" + AppDataBase
          .getInstance().openHelper.readableDatabase.isExecPerConnectionSQLSupported + "\n" +
            "sql state path：" + AppDataBase.getInstance().openHelper.readableDatabase.path + "\n" +
            "sql state version：" + AppDataBase.getInstance().openHelper.readableDatabase.version + "\n"
        AppLogger.reportError(Throwable(errorLog))
      } catch (ex: Exception) {
        ex.printStackTrace()
      }
    }
  }
}
