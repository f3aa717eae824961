/*
 * Synchronises the user's amen counts, usage time and verse highlights with a remote server.
 * startSync fires the count sync first, then runs doStartSync on a background thread. doStartSync
 * uploads highlights and, through syncUpHighLight(true), downloads them page by page; any
 * exception thrown along the way turns the run into a failure. Progress is posted as syncState on
 * the sync_complete bus: 1 while running, 2 after success and 3 after failure. The success and
 * failure handlers run on the UI thread and show a toast only when levelUp is true.
 */
package com.dradatia.lite.utils

import com.torvavel.linearflow.FlowLinear
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.callback.ApiResponse
import com.dradatia.lite.data.AppListData
import com.dradatia.lite.data.HighLightSyncUpData
import com.dradatia.lite.data.SyncDownHighlight
import com.dradatia.lite.data.SyncUpResult
import com.dradatia.lite.data.bible.BibleHighLightData
import com.dradatia.lite.data.bible.BibleHighLightData_
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.jeremyliao.liveeventbus.LiveEventBus
import database.BoxStoreHolder
import json.JsonUtils
import logging.Logger
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import app.resources.ResourceIdBankD

object SyncRepository {
    /**
     * Stays 0 until the first sync starts. It is written from the background sync thread and also
     * from the UI-thread success handler.
     */
    var syncState = 0
        private set

    fun startSync(levelUp: Boolean = true, onDone: (() -> Unit)? = null) {
        // syncCount runs its database queries on the calling thread but only queues its HTTP
        // request, so the highlight work does not wait for the count result.
        syncCount(true)
        //数据库执行
        AppExecutors.getInstance().runInBackground {
            doStartSync(levelUp, onDone)
        }
    }

    //进行同步数据库数据操作
    private fun doStartSync(levelUp: Boolean, onDone: (() -> Unit)?) {
        // Highlight upload and download failures are thrown as exceptions and end here as failure.
        try {
            // State 1 is posted before any network work begins.
            syncState = 1
            LiveEventBus.get<Int>("sync_complete").post(syncState)
            syncUpHighLight(true); //向上同步高亮
            setSyncFlag(true)
            // The sync_complete1 preference becomes true only after both the upload and the
            // download have finished without throwing.
            AppPrefs.setBoolean("sync_complete1",true)
            //回调到主线程
            AppExecutors.getInstance().runOnUiThread { onSyncSuccess(levelUp); onDone?.invoke() }
        } catch (e: Exception) {
            //回调到主线程
            AppExecutors.getInstance().runOnUiThread { onSyncFailure(e, levelUp); onDone?.invoke() }
            // On failure the preference is cleared and state 3 is posted from the background
            // thread. The failure toast and onDone run afterwards on the UI thread.
            AppPrefs.setBoolean("sync_complete1",false)
            syncState = 3
            LiveEventBus.get<Int>("sync_complete").post(syncState)
            e.printStackTrace()
        }
    }

    //成功后回调
    private fun onSyncSuccess(levelUp: Boolean ) {
        syncState = 2
        LiveEventBus.get<Int>("sync_complete").post(syncState)
        if (levelUp) {
            ToastUtils.showToast(BibleApp.getContext().getString(ResourceIdBankD.syncSuccess))
        }
    }

    //失败回调
    private fun onSyncFailure(e: Exception, levelUp: Boolean) {
        Logger.logStackTrace(e.stackTrace)
        if (levelUp) {
            ToastUtils.showToast(BibleApp.getContext().getString(ResourceIdBankD.syncFailed) + e.message)
        }
    }

    /**
     * Returns at once when the user has no token; otherwise the reset runs on a background thread.
     */
    fun scheduleSyncFlagReset() { //同步标记重置
        if (!UserManager.getInstance().hasToken()) {
            return
        }
        AppExecutors.getInstance().runInBackground { resetSyncFlag() }
    }

    //重置同步标记
    private fun resetSyncFlag() {
        try {
            setSyncFlag(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Without a token nothing happens. Otherwise pending highlights are uploaded with pullNext
     * false, so no download follows, and any error is only printed.
     */
    fun scheduleHighlightFlagReset() {
        if (!UserManager.getInstance().hasToken()) {
            return
        }
        AppExecutors.getInstance().runInBackground { resetHighlightFlag() }
    }

    //重置高光标记
    private fun resetHighlightFlag() {
        try {
            syncUpHighLight(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setSyncFlag(flag:Boolean){
    }

    //同步计数
    fun syncCount(levelUp: Boolean) {
        if (!UserManager.getInstance().hasToken()) {
            return
        }
        /*取出数据量*/
        val box = BoxStoreHolder.get()
            .boxFor(VerseData::class.java)
        // Only amen verses not yet synced (amenState 0) are counted. Their ids go to the callback,
        // so only these rows are marked synced afterwards.
        val counted = box.query()
            .equal(VerseData_.isAmen, true)
            .and().equal(VerseData_.amenState, 0L).build()
            .find()
        val totalAmen = counted.size
        // days is the number of distinct verseDate values among those rows. For example, five
        // verses spread over two dates send amen=5 and days=2.
        val totalDays = box.query()
            .equal(VerseData_.isAmen, true)
            .and().equal(VerseData_.amenState, 0L)
            .build().property(VerseData_.verseDate).distinct().count()
        val urlBuilder =
            "https://res.sync.example/bible/SyncProfile".toHttpUrl().newBuilder()
        urlBuilder.addQueryParameter("amen", totalAmen.toString())
        urlBuilder.addQueryParameter("days", totalDays.toString())
        // The unsynced duration is read once and passed as sentTime, so the callback subtracts
        // exactly the amount that was sent.
        val unsyncTime = AppPrefs.getLong("app_use_time_unsync")
        urlBuilder.addQueryParameter("duration", unsyncTime.toString())
        val request: Request = Request.Builder()
            .get()
            .url(urlBuilder.build())
            .build()
        // The call is asynchronous; SyncCountCallback handles the result on the client's callback
        // thread.
        FlowLinear.client()
            .newCall(request)
            .enqueue(SyncCountCallback(box, levelUp, counted.map { it.id }, unsyncTime))
    }

    //同步高光
    fun syncDownHighLight() {
        // Paging starts from the stored page, default 1. The loop runs while a full page of 200
        // came back; a shorter page ends it, a failed request or an unreadable body throws.
        var page = AppPrefs.getInt("highlight_page",1)
        // size starts at 200 so that at least one page is always requested.
        var size = 200
        val box = BoxStoreHolder.get()
            .boxFor(BibleHighLightData::class.java)
        while (size >= 200) {
            val urlBuilder =
                "https://res.sync.example/bible/PullHighlights".toHttpUrl().newBuilder()
            urlBuilder.addQueryParameter("page", page.toString())
            urlBuilder.addQueryParameter("size", "200")
            // A network error becomes null, which ends the loop with an exception.
            val response: Response? = try {
                FirebasePerfOkHttpClient.execute(
                    FlowLinear.client().newCall(
                        Request.Builder().get().url(urlBuilder.build()).build()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val body = response?.body ?: throw IllegalStateException("Highlight download failed")
            var result: ApiResponse<AppListData<SyncDownHighlight>>? = null
            try {
                result = JsonUtils.fromJson<ApiResponse<AppListData<SyncDownHighlight>>>(
                    body.string(),
                    SyncDownHighLightResultType().type
                )
            } catch (e: Exception) {
            }
            if (result == null || !result.isSuccess) {
                throw IllegalStateException("Highlight download failed: " + result?.msg)
            }
            // A successful response with no data ends paging without an error.
            if (result.data == null) {
                break
            }
            result.data!!.data?.forEach {
                // A local row with the same verseId is reused; otherwise a new row is built. In
                // both cases the row takes the server's id, colour and time and gets status 2,
                // which keeps it out of the next upload.
                val verseData = box.query()
                    .equal(BibleHighLightData_.verseId, it.verseId).build().findFirst()
                    ?: BibleHighLightData(it.verseId.toInt(), it.dt, it.colorType, serverId = it.serverId)
                verseData.serverId = it.serverId
                verseData.status = 2
                verseData.colorType = it.colorType
                verseData.timeInMillis = it.dt
                box.put(verseData)
            }
            Logger.log("initSectionData down success:" + box.getAll().size)
            // The page just processed is stored, then the local counter moves on to the next page
            // for this loop.
            AppPrefs.setInt("highlight_page",page++)
            // The page length decides whether to continue: 200 requests another page, 57 ends the
            // loop.
            size = result.data!!.data.size
        }
    }

    //上传高光
    fun syncUpHighLight(pullNext: Boolean) {
        val box = BoxStoreHolder.get()
            .boxFor(BibleHighLightData::class.java)
        // Pending highlights are all rows whose status is anything other than 2.
        val data = box.query()
            .notEqual(BibleHighLightData_.status, 2L)
            .build().find().map {
                HighLightSyncUpData(it.id, it.verseId, it.serverId, it.colorType, it.timeInMillis, it.status)
        }
        // With nothing to upload the request is skipped, but the download still runs when pullNext
        // is true.
        if (data.isEmpty()) {
            if (pullNext) syncDownHighLight()
            return
        }
        val response: Response? = try {
            FirebasePerfOkHttpClient.execute(
                FlowLinear.client().newCall(
                    Request.Builder().url("https://res.sync.example/bible/UPSetHighlights")
                        .post(
                            FormBody.Builder()
                                .add("data", JsonUtils.toJson(data))
                                .build()
                        ).build()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // No response or a failed result throws, so the download is skipped even when
        // pullNext is true.
        val body = response?.body ?: throw IllegalStateException("Highlight upload failed")
        var result: ApiResponse<List<SyncUpResult>>? = null
        try {
            result = JsonUtils.fromJson<ApiResponse<List<SyncUpResult>>>(
                body.string(),
                SyncUpHighLightResultType().type
            )
        } catch (e: Exception) {
        }
        if (result == null || !result.isSuccess) {
            Logger.log("同步高亮失败:" + (result?.msg ?: null))
            throw IllegalStateException("Highlight upload failed: " + result?.msg)
        }
        // Each returned entry with a positive server_id is applied to the local row with the same
        // id. A negative status deletes the row; otherwise the row gets status 2 and the server
        // id. Entries with server_id 0 or less leave the row pending for the next upload.
        result.data?.forEach {
            if (it.server_id > 0) {
                if (it.status < 0) {
                    box.remove(it.id)
                } else {
                    box.get(it.id)?.apply { 
                        this.status = 2
                        this.serverId = it.server_id
                        box.put(this)
                    }
                }
            }
        }
        if (pullNext) syncDownHighLight()
    }
}
