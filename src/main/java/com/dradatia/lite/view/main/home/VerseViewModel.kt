/*
 * A view model for the home screen: it reads and writes verse records in the ObjectBox store,
 * loads verse lists and devotions through the repositories, and publishes results through LiveData
 * fields. Banner data takes two steps: initBibleBanner fetches it over HTTP and stores JSON in
 * AppPrefs under "bible_banner", and getBibleBanner later reads that cache back into
 * bannerLiveData. The home feed is built by refreshHomeData, which compares each new result with
 * the last published homeData to set the update flags in HomeData. initHomeData and
 * refreshVerseData can skip loading by using the companion's preloaded entries.
 */
package com.dradatia.lite.view.main.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvavel.linearflow.FlowLinear
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.callback.ApiCallback
import com.dradatia.lite.base.callback.ApiResult
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.dao.DaoHolder
import com.dradatia.lite.data.BibleBanner
import com.dradatia.lite.data.bible.BibleNoteVerseData
import com.dradatia.lite.data.home.HomeData
import com.dradatia.lite.data.task.BibleTaskHome
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.dradatia.lite.repository.BibleNoteRepository
import com.dradatia.lite.repository.DevotionRepository
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.AppExecutors
import com.dradatia.lite.utils.ErrorReporting
import com.dradatia.lite.utils.gson.GsonUtils
import com.elvishew.xlog.XLog
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.reflect.TypeToken
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

class VerseViewModel : BaseViewModel() {
    /**
     * Companion fields are shared by every instance; initHomeData needs both to be non-null, and
     * refreshVerseData uses preVerseData only when its date and type match.
     */
    companion object {
        //预缓存的数据
        var preVerseData: VerseData? = null
        var preDevotionData: VerseData? = null
    }

    /**
     * Finds the record for this date and amenType, matching the date case-insensitively, or
     * creates one with thoughtId (default -1). It then marks it amened with the current time and
     * saves it, so a second call updates the same record rather than adding another.
     */
    fun amen(dateStr: String, amenType: Int, thoughtId: Int = -1) {
        viewModelScope.launch(Dispatchers.IO) {
            val box =
                DaoHolder.store().boxFor(VerseData::class.java)
            val verseData = box.query().equal(VerseData_.verseDate, dateStr, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .and().equal(VerseData_.amenType, amenType.toLong())
                .build().findFirst() ?: VerseData(thoughtId, dateStr, amenType)
            verseData.isAmen = true
            verseData.amenDateInMills = System.currentTimeMillis()
            box.put(verseData)
            // postValue is used because this runs on the IO dispatcher.
            amenLiveData.postValue(true)
        }
    }

    /**
     * Uses the same lookup-or-create as amen, but stores the collect flag and sets collectState to
     * 1. It then switches to Main so collectLiveData is set directly rather than posted.
     */
    fun collect(dateStr: String, amenType: Int, thoughtId: Int, toCollect: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val box =
                DaoHolder.store().boxFor(VerseData::class.java)
            val verseData = box.query().equal(VerseData_.verseDate, dateStr, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .and().equal(VerseData_.amenType, amenType.toLong())
                .build().findFirst() ?: VerseData(thoughtId, dateStr, amenType)
            verseData.collectState = 1
            verseData.verseDate = dateStr
            verseData.collect = toCollect
            box.put(verseData)
            withContext(Dispatchers.Main) {
                collectLiveData.value = toCollect
            }
        }
    }

    /**
     * Posts nothing if the banner cache key has never been written. If the cached JSON fails to
     * parse, it posts an empty list instead.
     */
    fun getBibleBanner() {
        viewModelScope.launch(Dispatchers.IO) {
            val cacheResult = AppPrefs.getString("bible_banner", null)
            if (cacheResult != null) {
                val data: List<BibleBanner> = try {
                    val type = object : TypeToken<List<BibleBanner>>() {}.type
                    GsonUtils.fromJson<List<BibleBanner>>(cacheResult, type)
                } catch (e: Exception) {
                    arrayListOf()
                }
                _bannerLiveData.postValue(data)
            }
        }
    }

    val _bannerLiveData = MutableLiveData<List<BibleBanner>>()
    val bannerLiveData: MutableLiveData<List<BibleBanner>>
        get() = _bannerLiveData

    /**
     * Always returns five entries. The first entry is for dateStr, and earlier days alternate type
     * 4 and type 3. Example for verseType 4: today gives 4 and 3 (2 entries), day-1 gives 4 and 3
     * (4), and day-2 gives 4 (5). For type 3: today gives 1, day-1 brings it to 3, and day-2 to 5.
     * The earlier dates count back from the current clock, not from dateStr.
     */
    suspend fun getVerseList(dateStr: String, verseType: Int): List<VerseData> = withContext(Dispatchers.IO) {
        val verseData = mutableListOf<VerseData>()

        //从当前日期开始
        var d = System.currentTimeMillis()
        verseData.add(VerseRepository.fetchVerseData(dateStr, verseType))
        if (verseType == 4) {
            verseData.add(VerseRepository.fetchVerseData(dateStr, 3))
        }

        // step back one day at a time until five entries are collected
        while (verseData.size < 5) {
            // 86400000 ms is one day.
            d -= 86400000
            val preDateStr = VerseRepository.getDateFormat().format(d)
            verseData.add(VerseRepository.fetchVerseData(preDateStr, 4))
            if (verseData.size < 5) {
                verseData.add(VerseRepository.fetchVerseData(preDateStr, 3))
            }
        }
        verseData.toList()
    }

    val homeDataLiveData = MutableLiveData<HomeData>()

    //更新了数据
    val verseDataLiveData = MutableLiveData<VerseData>()

    //更新了数据
    val devotionDataLiveData = MutableLiveData<VerseData>()

    //是否已经阿门
    val amenLiveData = MutableLiveData<Boolean>()

    //是否更新了收藏
    val collectLiveData = MutableLiveData<Boolean>()

    //set book as read
    val readBookLiveData = MutableLiveData<BibleNoteVerseData>()

    //finish task home data
    val todayFinishTaskCountLiveData = MutableLiveData<BibleTaskHome>()

    /**
     * The response is handled asynchronously and only written to the preferences cache. Nothing is
     * posted here, so getBibleBanner must run afterwards to show it.
     */
    fun initBibleBanner() {
        val httpUrl = "https://res.bannerfeed.example/banner".toHttpUrl()
        val urlBuilder = httpUrl.newBuilder()
        val url = urlBuilder.build()
        val request = Request.Builder()
            .get()
            .url(url)
            .build()
        FirebasePerfOkHttpClient.enqueue(FlowLinear.httpClient().newCall(request), object : ApiCallback<List<BibleBanner>>() {
            override fun onResult(result: ApiResult<List<BibleBanner>>) {
                if (result.isSuccess) {
                    // The cache write runs on the app executor rather than on the callback thread.
                    AppExecutors.getExecutor().execute {
                        saveBannerToCache(result)
                    }
                }
            }

            private fun saveBannerToCache(result: ApiResult<List<BibleBanner>>) {
                if (result.data != null) {
                    AppPrefs.putString("bible_banner", GsonUtils.toJson(result.data))
                } else {
                    AppPrefs.putString("bible_banner", "")
                }
            }
        })
    }

    /**
     * The last HomeData published, which refreshHomeData compares against to decide what to
     * reload.
     */
    var homeData: HomeData? = null

    fun initHomeData() {
        val verseData = preVerseData
        val devotion = preDevotionData
        if (verseData != null && devotion != null) {
            // Seeds the feed from the preloaded verse alone, with both update flags set to true.
            homeData = HomeData(listOf(verseData), devotion, verseData.verseDate, verseData.amenType, true, true)
            homeDataLiveData.value = homeData
        }
    }

    fun readFullBook(from: String) {
        viewModelScope.launch(Dispatchers.Main) {
            val note = BibleNoteRepository.getBibleNoteVerse(from)
            readBookLiveData.value = note
        }
    }

    /**
     * The verse list is reused only when the previous data has the same date and type and exactly
     * five entries; otherwise getVerseList reloads it. The devotion is always re-read, either as
     * the amenType 8 record for the date or as a new one, with DevotionRepository content
     * attached. devotionDataUpdate is false only when the list was reused and isAmen is unchanged.
     * Example: same date and type, five entries, and the devotion amen went from false to true
     * gives verse false and devotion true. Any exception is reported and nothing is published.
     */
    fun refreshHomeData(dateStr: String, verseType: Int) {
        viewModelScope.launch {
            try {
                val preHomeData = homeData
                var verseDataUpdate =
                    !(preHomeData != null && preHomeData.verseDate == dateStr && preHomeData.verseType == verseType && preHomeData.verseData?.size == 5)
                val verseData = if (verseDataUpdate) {
                    getVerseList(dateStr, verseType)
                } else {
                    homeData?.verseData ?: arrayListOf()
                }
                val devotionData = withContext(Dispatchers.IO) {
                    (DaoHolder.store().boxFor(VerseData::class.java).query()
                        .equal(VerseData_.verseDate, dateStr, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        .and().equal(VerseData_.amenType, 8L).build().findFirst() ?: VerseData(-1, dateStr, 8))
                        .apply { devotion = DevotionRepository.getDevotion(dateStr) }
                }
                var devotionDataUpdate = true
                if (!verseDataUpdate) {
                    val devotion = homeData?.devotion
                    if (devotion != null && devotion.isAmen == devotionData.isAmen) {
                        devotionDataUpdate = false
                    }
                }
                XLog.d("verseUpdate:${verseDataUpdate} devotionUpdate:${devotionDataUpdate}")
                val newHomeData =
                    HomeData(verseData, devotionData, dateStr, verseType, verseDataUpdate, devotionDataUpdate)
                // LiveData and homeData are set together on Main, so the next comparison sees
                // exactly what observers received.
                withContext(Dispatchers.Main) {
                    homeDataLiveData.value = newHomeData
                    homeData = newHomeData
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorReporting.report(e)
            }
        }
    }

    /**
     * Serves the preloaded verse when its date and amenType match; otherwise it fetches from
     * VerseRepository.
     */
    fun refreshVerseData(dateStr: String, verseType: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            val preData = preVerseData
            if (preData != null && preData.verseDate == dateStr && preData.amenType == verseType) {
                verseDataLiveData.value = preData
                return@launch
            }
            val data = VerseRepository.fetchVerseData(dateStr, verseType)
            verseDataLiveData.value = data
        }
    }
}
