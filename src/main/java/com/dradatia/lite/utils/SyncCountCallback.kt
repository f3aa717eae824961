package com.dradatia.lite.utils

import android.util.Log
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.callback.ApiResponse
import com.dradatia.lite.base.callback.OKCallback
import com.dradatia.lite.data.SyncCountData
import com.dradatia.lite.data.verse.VerseData
import com.jeremyliao.liveeventbus.LiveEventBus
import io.objectbox.Box

/**
 * Applies the server's totals once the counts sent by syncCount were accepted.
 */
internal class SyncCountCallback(
    private val box: Box<VerseData>,
    private val levelUp: Boolean,
    private val countedIds: List<Long>,
    private val sentTime: Long
) : OKCallback<ApiResponse<SyncCountData>>() {
    override fun onError(e: Exception) {
        super.onError(e)
        e.printStackTrace()
    }

    override fun onSuccess(response: ApiResponse<SyncCountData>) {
        if (response.isSuccess && response.data != null) {
            // Database and prefs writes run on a background thread.
            AppExecutors.getInstance().runInBackground {
                // The rows counted in this sync are marked synced; rows added meanwhile count next time.
                val list = countedIds.mapNotNull { box.get(it) }
                list?.forEach {
                    it.amenState = 2
                }
                box.put(list)
                UserManager.getInstance().setPrayCount(response.data!!.totalAmen)
                UserManager.getInstance().setPrayDayCount(response.data!!.totalDays)
                // The time sent in this sync leaves the unsynced count, and the total is replaced by
                // the server figure; time added meanwhile is sent next time.
                AppPrefs.setLong("app_use_time_unsync",AppPrefs.getLong("app_use_time_unsync") - sentTime)
                AppPrefs.setLong("app_use_time",response.data!!.totalDuration.toLong())
                val level = AppPrefs.getInt("quiz_level",0)
                // quiz_level only rises; a lower server value is ignored.
                if (level < response.data!!.quizLevel) AppPrefs.setInt("quiz_level", response.data!!.quizLevel)
                LiveEventBus.get<String>("sync_pray_count").post("")
            }
        } else {
            Log.w("SyncCountCallback", "同步数量失败:" + response.msg)
        }
    }
}
