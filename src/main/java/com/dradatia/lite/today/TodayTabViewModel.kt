/*
 * Backs the Today tab: it loads the day's verse, devotion and history event, keeps per-tab scroll
 * state for hiding the nav bar, and drives verse and devotion audio. Verse and devotion records
 * are stored in the ObjectBox VerseData box, keyed by verseDate plus amenType. Favorite and amen
 * updates rewrite that same record. Most work runs on a background thread and reaches the UI
 * through postValue, while toggles and page setters write .value directly and so must be called on
 * the main thread. Interaction counts come from the network and are mirrored to AppPrefs as JSON,
 * so they can be shown offline.
 */
package com.dradatia.lite.today

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources.ResourceIdBankC
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.callback.OkGoJsonCallback
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.data.AppApiResponse
import com.dradatia.lite.data.ProfileDisplayData
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.dradatia.lite.model.MessageCountData
import com.dradatia.lite.model.TodayEvent
import com.dradatia.lite.model.UserProfileData
import com.dradatia.lite.music.AudioPlayManager
import com.dradatia.lite.repository.DevotionRepository
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.subscribe.SingleLiveEvent
import com.dradatia.lite.subscribe.SubscriptionManager
import com.dradatia.lite.utils.AppExecutors
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.utils.UserManager
import com.garmevik.maser.lib.VerseDatabase
import database.BoxStoreHolder
import io.objectbox.query.QueryBuilder
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import network.HttpClient

class TodayTabViewModel : BaseViewModel() {

    // 当前 ViewPager 页面
    val currentPage = MutableLiveData(0)
    // 音频播放状态
    val isVersePlaying = MutableLiveData(false)
    val isDevotionPlaying = MutableLiveData(false)
    // 当前所在 Tab 的滚动状态（用于 NavBar 联动隐藏）
    val isNavBarScrolled = MutableLiveData(false)
    // 订阅拦截与跳转事件
    val showSubscribeEvent = MutableLiveData<Boolean>()
    /**
     * Holds book, chapter and verse ids for a jump target; null means there is no pending jump.
     */
    val targetChapterLiveData = MutableLiveData<Triple<Long, Long, Long>?>()
    // 维护各Tab独立滚动状态
    private val tabScrollStates = mutableMapOf<Int, Boolean>(0 to false, 1 to false, 2 to false)
    // 经文数据
    val verseDataLiveData = MutableLiveData<VerseData>()
    // 历史记录事件
    val historyLiveData = MutableLiveData<TodayEvent>()
    // 灵修数据
    val devotionDataLiveData = MutableLiveData<VerseData>()
    // 经文阿门事件
    val amenLiveData = SingleLiveEvent<Boolean>()
    // 经文收藏事件
    val collectLiveData = MutableLiveData<Boolean>()
    // 灵修阿门事件
    val devotionAmenLiveData = SingleLiveEvent<Boolean>()
    // 用户数据
    val profileLiveData = MutableLiveData<ProfileDisplayData>()
    // 当前加载的经文日期
    private var verseDateStr: String = ""
    // 历史事件本地缓存 JSON
    private var cachedJson: org.json.JSONObject? = null
    val messageCountLiveData = MutableLiveData<MessageCountData>()
    val isPastorLiveData = MutableLiveData<Boolean>()
    /**
     * Kept together with verseDateStr so later reads use the date and type of the latest
     * loadVerseData call.
     */
    private var verseType: Int = 0
    // 加载当前日期的经文数据
    fun loadVerseData(verseDateStr: String? = null, integer: Int? = null) {
        // With no argument, today's date in yyyy-MM-dd form is used, and the type falls back to
        // VerseRepository's stored value.
        this.verseDateStr = verseDateStr ?: DateUtils.formatNow("yyyy-MM-dd")
        this.verseType = integer ?: VerseRepository.getVerseType()
        // viewModelScope cancels this load when the ViewModel is cleared; a failed fetch is only
        // logged and leaves the old verse visible.
        viewModelScope.launch {
            try {
                VerseRepository.logVerseListSize()
                val verseData = VerseRepository.fetchVerseData(this@TodayTabViewModel.verseDateStr, verseType)
                withContext(Dispatchers.Main) {
                    verseDataLiveData.value = verseData
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    // 根据经文id查询经文信息
    fun loadVerseByThoughtId(thoughtId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                //根据经文id查找经文信息
                val verse = VerseDatabase.getInstance().getVerseById(thoughtId.toInt())
                verse?.let {
                    // 转换为 VerseData
                    val todayDate = DateUtils.formatNow("yyyy-MM-dd")
                    // 构造临时的 VerseData 对象
                    val verseData = VerseData(thoughtId, todayDate, 100)
                    verseData.verse = verse
                    //显示经文信息
                    verseDataLiveData.postValue(verseData)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun loadHistory(dateStr: String, denomination: String = "common") {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the bundled JSON off the main thread; a null result is posted as well, so
            // observers must handle a date with no event.
            val todayEvent = loadTodayEvent(dateStr, denomination)
            historyLiveData.postValue(todayEvent)
        }
    }

    // 设置当前的 ViewPager 页面
    fun setCurrentPage(page: Int) {
        // Does not republish the scroll state, so callers should follow it with
        // syncCurrentTabScrollState.
        currentPage.value = page
    }

    // 强制更新当前 Tab 的滚动状态到全局 LiveData（用于 Tab 切换时同步）
    fun syncCurrentTabScrollState() {
        // For example, if tab 2 reported scrolled while page 0 was shown, switching to page 2 and
        // calling this publishes true.
        isNavBarScrolled.value = getTabScrolled(currentPage.value ?: 0)
    }
    // 更新导航栏隐藏状态
    // 统一维护
    fun setTabScrolled(tabIndex: Int, isScrolled: Boolean) {
        // The state is stored for any tab, but only the visible tab changes the shared flag, so a
        // background tab cannot hide the bar.
        tabScrollStates[tabIndex] = isScrolled // 存入当前 Tab 的状态
        // 只有当反馈来自当前屏幕正在看的 Tab 时，才联动更新全局显隐状态
        if (tabIndex == currentPage.value) {
            isNavBarScrolled.value = isScrolled // 开启联动
        }
    }
    // 获取指定 Tab 的滚动状态
    fun getTabScrolled(tabIndex: Int): Boolean {
        return tabScrollStates[tabIndex] ?: false
    }
    // 切换经文音频播放状态
    fun toggleVersePlaying() {
        // Non-subscribers only get the subscribe event, and the playback state stays unchanged.
        if (!SubscriptionManager.SubscriptionState.isSubscribed()) { showSubscribeEvent.value = true; return }
        val isPlaying = isVersePlaying.value ?: false
        // Verse and devotion audio share one player, so starting one first clears the other's flag
        // and pauses the player.
        if (!isPlaying) {
            // 1. 停止灵修播放
            if (isDevotionPlaying.value == true) {
                isDevotionPlaying.value = false
                AudioPlayManager.pauseVerseOrDevotion()
            }
            // 2. 开始播放经文
            val audioUrl = getVerseAudioUrl()
            if (audioUrl != null) {
                isVersePlaying.value = true
                AudioPlayManager.playVerseOrDevotion(audioUrl)
            } else {
                isVersePlaying.value = false
            }
        } else {
            isVersePlaying.value = false
            AudioPlayManager.pauseVerseOrDevotion()
        }
    }
    // 切换灵修音频播放状态
    fun toggleDevotionPlaying() {
        // Mirrors toggleVersePlaying with the roles swapped, so at most one of the two playing
        // flags is set by these methods.
        if (!SubscriptionManager.SubscriptionState.isSubscribed()) { showSubscribeEvent.value = true; return }
        val isPlaying = isDevotionPlaying.value ?: false
        if (!isPlaying) {
            // 1. 停止经文播放
            if (isVersePlaying.value == true) {
                isVersePlaying.value = false
                AudioPlayManager.pauseVerseOrDevotion()
            }
            // 2. 开始播放灵修
            val audioUrl = getDevotionAudioUrl()
            if (audioUrl != null) {
                isDevotionPlaying.value = true
                AudioPlayManager.playVerseOrDevotion(audioUrl)
            } else {
                isDevotionPlaying.value = false
            }
        } else {
            isDevotionPlaying.value = false
            AudioPlayManager.pauseVerseOrDevotion()
        }
    }
    // 切换经文收藏状态
    fun toggleFavorite() {
        // The new state is the inverse of the in-memory flag, keyed by the loaded verse's date and
        // amenType.
        val verseData = verseDataLiveData.value ?: return
        val isCollected = !verseData.collect
        collect(verseData.verseDate, verseData.amenType, verseData.thoughtId, isCollected)
    }
    // 收藏/取消收藏
    fun collect(dateStr: String, amenType: Int, thoughtId: Int, isCollect: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val box = BoxStoreHolder.getStore().boxFor(VerseData::class.java)
            // Reuses the stored record for this date (matched without regard to case) and
            // amenType, or creates one, so favorite and amen flags share a single row.
            val verse = box.query().equal(VerseData_.verseDate, dateStr, QueryBuilder.StringOrder.CASE_INSENSITIVE).and().equal(VerseData_.amenType, amenType.toLong()).build().findFirst() ?: VerseData(thoughtId, dateStr, amenType)
            verse.verseDate = dateStr
            verse.collect = isCollect
            verse.collectDateInMillis = System.currentTimeMillis()
            // box.put inserts a new record or updates the existing one, keyed by its id.
            box.put(verse)
            // 切换回主线程更新 UI
            withContext(Dispatchers.Main) {
                // The loaded VerseData is changed in place without a new post, so verse observers
                // are not notified; collectLiveData carries the change.
                verseDataLiveData.value?.let { it.collect = isCollect }
                // 通知观察者数据已更新
                collectLiveData.value = isCollect
            }
        }
    }
    // 处理经文阿门逻辑
    fun verseAmen() {
        val verseData = verseDataLiveData.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val box = BoxStoreHolder.getStore().boxFor(VerseData::class.java)
            val equalDate = VerseData_.verseDate
            val equalType = VerseData_.amenType
            // Uses the same date and amenType key as collect, so the amen mark lands on the same
            // row as any favorite flag.
            val verse = box.query().equal(equalDate, verseData.verseDate, QueryBuilder.StringOrder.CASE_INSENSITIVE).and().equal(equalType, verseData.amenType.toLong()).build().findFirst() ?: VerseData(verseData.thoughtId, verseData.verseDate, verseData.amenType)
            verse.isAmen = true
            verse.amenDateInMills = System.currentTimeMillis()

            box.put(verse)
            amenLiveData.postValue(true)
        }
    }
    // 处理灵修阿门逻辑
    fun devotionAmen() {
        val devotionData = devotionDataLiveData.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val box = BoxStoreHolder.getStore().boxFor(VerseData::class.java)
            // Devotion records are always looked up and created with amenType 8 and thoughtId -1,
            // matching the key used by loadDevotionData.
            val verse = box.query().equal(VerseData_.verseDate, devotionData.verseDate, QueryBuilder.StringOrder.CASE_INSENSITIVE).and().equal(VerseData_.amenType, 8L).build().findFirst() ?: VerseData(-1, devotionData.verseDate, 8)
            verse.isAmen = true
            verse.amenDateInMills = System.currentTimeMillis()

            box.put(verse)
            devotionAmenLiveData.postValue(true)
        }
    }
    // 获取个人资料
    fun getProfileData() {
        AppExecutors.getInstance().runInBackground {
            val boxStore = BoxStoreHolder.getStore()
            val box = boxStore.boxFor(VerseData::class.java)
            val faithScore = UserManager.getInstance().prayCount
            // Counts non-null verseDate values over amen records with amenState 0, so each such
            // record adds one.
            val faithCount = box.query().equal(VerseData_.isAmen, true).and().equal(VerseData_.amenState, 0L).build().property(VerseData_.verseDate).count()
            val serverFaithDays = UserManager.getInstance().prayDayCount
            // Same filter, but with distinct, so several amen records on one date count as one
            // day.
            val dayCount = box.query().equal(VerseData_.isAmen, true).and().equal(VerseData_.amenState, 0L).build().property(VerseData_.verseDate).distinct().count()
            val data = ProfileDisplayData().apply {
                // Local totals are added to the server-side counts held in UserManager; for
                // example, 12 from the server and 3 local records give 15.
                prayCount = (faithScore + faithCount).toInt()
                prayDayCount = (serverFaithDays + dayCount).toInt()
            }
            profileLiveData.postValue(data)
        }
    }
    // 内部的本地查历史逻辑
    private fun loadTodayEvent(date: String, denomination: String): TodayEvent? {
        // Takes the year part of a yyyy-MM-dd string; this runs before the try block, so the date
        // must have at least four characters.
        val year = date.substring(0, 4)
        try {
            val root = getJsonRoot()
            // 根据 Denomination 确定用哪个 patch key
            val patchKey = when (denomination) {
                "catholic"   -> "catholic_patch"
                "protestant" -> "protestant_patch"
                else         -> null
            }
            // 先查对应教派 patch
            if (patchKey != null && root.has(patchKey)) {
                val patchYear = root.getJSONObject(patchKey)
                if (patchYear.has(year)) {
                    // A match in the patch section wins; otherwise the search falls through to
                    // common for the same year.
                    patchYear.getJSONArray(year).findEvent(date)?.let { return it }
                }
            }
            // 再查 common
            val commonYear = root.getJSONObject("common")
            if (commonYear.has(year)) {
                return commonYear.getJSONArray(year).findEvent(date)
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
    private fun getJsonRoot(): org.json.JSONObject {
        // The raw resource is read and parsed at most once per ViewModel while calls run in turn;
        // later calls reuse the parsed object.
        if (cachedJson != null) return cachedJson!!
        val inputStream = BibleApp.getInstance().resources.openRawResource(ResourceIdBankC.historyEvents)
        val jsonString = inputStream.bufferedReader().use { it.readText() }
        cachedJson = org.json.JSONObject(jsonString)
        return cachedJson!!
    }
    private fun org.json.JSONArray.findEvent(date: String): TodayEvent? {
        for (i in 0 until length()) {
            val item = getJSONObject(i)
            // Returns the first entry whose date string matches exactly, with no trimming or case
            // folding.
            if (item.getString("date") == date) {
                return TodayEvent(item.getString("date"), item.getString("type"), item.getString("text"))
            }
        }
        return null
    }

    // 清除跳转定位的章节
    fun clearTargetChapter() {
        // Resetting to null lets observers tell a handled jump from a new one.
        targetChapterLiveData.value = null
    }

    // 设置要跳转定位的章节
    fun setTargetChapter(bookId: Long, chapterId: Long, verseId: Long = 0L) {
        // A verseId of 0 is the default when only a chapter is targeted.
        targetChapterLiveData.value = Triple(bookId, chapterId, verseId)
    }

    // 音频编号不足两位时补零
    private fun formatAudioId(id: Int): String {
        // For example, 7 becomes "07" and 12 stays "12".
        return if (id < 10) "0$id" else "$id"
    }

    // 获取经文音频
    private fun getVerseAudioUrl(): String? {
        val verse = verseDataLiveData.value?.verse ?: return null
        val verseId = verse.id
        // Ids of zero or below yield no URL, so toggleVersePlaying leaves the verse flag false.
        if (verseId <= 0) return null
        val numberStr = formatAudioId(verseId)
        return "https://cdn.example/biblelite/audio/verse/verse%20audio/audio_verse_id_" + numberStr + ".mp3"
    }
    // 获取灵修音频
    private fun getDevotionAudioUrl(): String? {
        val devotion = devotionDataLiveData.value?.devotion ?: return null
        val devotionId = devotion.id
        // There is no id check here, so any devotion id is formatted into the file name.
        val numberStr = formatAudioId(devotionId)
        return "https://cdn.example/biblelite/audio/devotion/audio_devotion_id_" + numberStr + ".mp3"
    }
    // 拉取全平台互动总和
    fun getMessageCount() {
        HttpClient.request("https://api.example/bp/interactionCounts")
            .execute(object : OkGoJsonCallback<AppApiResponse<MessageCountData>>() {
                override fun onSuccess(bean: AppApiResponse<MessageCountData>?) {
                    // A response with null data changes nothing, so the last posted value and the
                    // cache stay as they were.
                    bean?.data?.let {
                        messageCountLiveData.postValue(it)
                        // 作为离线备份悄悄存到持久化仓
                        try {
                            // Cache write failures are ignored, because the counts were already
                            // posted.
                            com.dradatia.lite.base.AppPrefs.setString("message_count_cache", JsonUtils.toJson(it))
                        } catch (e: Exception) {}
                    }
                }
            })
    }
    // 加载本地缓存的互动计数
    fun loadMessageCountCache() {
        try {
            val str = com.dradatia.lite.base.AppPrefs.getString("message_count_cache", "")
            // An empty string means no cache; clearMessageCountCache writes exactly that.
            if (str.isNotEmpty()) {
                val obj = JsonUtils.fromJson(str, MessageCountData::class.java)
                // Cached counts are posted only while no value is set yet, so they do not
                // overwrite counts from a network result that already arrived.
                if (obj != null && messageCountLiveData.value == null) {
                    messageCountLiveData.postValue(obj)
                }
            }
        } catch (e: Exception) {}
    }
    // 清空互动计数及其本地缓存
    fun clearMessageCountCache() {
        // Posts all-zero counts rather than null, so observers still get a value to show.
        messageCountLiveData.postValue(MessageCountData(0, 0, 0, 0, 0, 0))
        com.dradatia.lite.base.AppPrefs.setString("message_count_cache", "")
    }
    // 获取我自己的牧师身份
    fun getMyInfo() {
        HttpClient.request("https://api.example/bible/getMyInfo")
            .execute(object : OkGoJsonCallback<AppApiResponse<UserProfileData>>() {
                override fun onSuccess(bean: AppApiResponse<UserProfileData>?) {
                    bean?.data?.let {
                        // The profile is stored in UserManager before the flag is posted.
                        UserManager.getInstance().setUserProfile(it)
                        // This is true only when extra is present and isPastor is true.
                        isPastorLiveData.postValue(it.extra?.isPastor == true)
                    }
                }
            })
    }
    // 拉取排行榜
    fun getRankList() {
        HttpClient.request("https://api.example/bp/leaderboard")
            .execute(object : OkGoJsonCallback<AppApiResponse<UserProfileData>>() {
                override fun onSuccess(bean: AppApiResponse<UserProfileData>?) {
                    // 返回结果暂不处理
                }
            })
    }
    // 离线加载专供灵修页使用
    fun loadDevotionData(dateStr: String? = null) {
        // Defaults to today's date in the same yyyy-MM-dd format that the amen lookup uses.
        val targetDateStr = dateStr ?: DateUtils.formatNow("yyyy-MM-dd")
        AppExecutors.getInstance().runInBackground {
            try {
                val boxStore = BoxStoreHolder.getStore()
                val box = boxStore.boxFor(VerseData::class.java)
                // 1. 获取当前请求日期的灵修数据
                val devotion = DevotionRepository.getDevotion(targetDateStr)
                // Uses the same (date, 8) key as devotionAmen, so an earlier amen mark for this
                // date comes back with the devotion.
                var verse = box.query().equal(VerseData_.verseDate, targetDateStr, QueryBuilder.StringOrder.CASE_INSENSITIVE).and().equal(VerseData_.amenType, 8L).build().findFirst() ?: VerseData(-1, targetDateStr, 8)
                // The devotion is attached to the returned object before it is posted.
                verse.devotion = devotion
                Logger.d("devotion:" + devotion.toString())
                devotionDataLiveData.postValue(verse)
            } catch (e: Exception) {
                // Any failure in the repository or the store is only logged, so
                // devotionDataLiveData keeps its previous value.
                e.printStackTrace()
            }
        }
    }
}
