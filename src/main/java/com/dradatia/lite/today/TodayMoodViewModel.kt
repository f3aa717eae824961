/*
 * Holds the state for a two-step mood screen. init stores the mood id and optional custom text,
 * then loads a promise on a background executor. The loader prefers a random entry from a raw JSON
 * resource and falls back to MoodPromiseProvider. Results reach observers through LiveData posted
 * from worker threads, and the step methods only switch which step is shown. amen writes or
 * updates one ObjectBox VerseData row per day and mood, then signals amenLiveData.
 */
package com.dradatia.lite.today

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.resources.ResourceIdBankC

import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.model.MoodPromise
import com.dradatia.lite.model.MoodPromiseProvider
import com.dradatia.lite.model.MoodType
import com.dradatia.lite.utils.AppExecutors
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.garmevik.maser.lib.Verse

import storage.BoxStoreHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class TodayMoodViewModel : BaseViewModel() {

    private val _moodPromise = MutableLiveData<MoodPromise>()
    val moodPromise: LiveData<MoodPromise> = _moodPromise

    private val _moodVerse = MutableLiveData<Verse>()
    val moodVerse: LiveData<Verse> = _moodVerse

    private val _currentStep = MutableLiveData(1)
    val currentStep: LiveData<Int> = _currentStep

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Default used until init runs; amen takes its own moodId argument instead of this field.
     */
    private var moodId: String = "anxiety"
    private var customText: String? = null

    val amenLiveData = MutableLiveData<Boolean>()
    /**
     * Must be called on the main thread, because the loader sets isLoading with setValue before
     * going to the background.
     */
    fun init(moodId: String, customText: String?) {
        this.moodId = moodId
        this.customText = customText
        loadMoodPromiseFromDb()
    }

    fun goToStep1() {
        _currentStep.value = 1
        // 不需要再刷新数据，数据已在 init 时加载，这里只切换显示
    }

    fun goToStep2() {
        _currentStep.value = 2
        // 不需要再刷新数据
    }

    /**
     * True only when the step value is exactly 2, so it is false before any value is set or on
     * step 1.
     */
    fun isStep2(): Boolean = _currentStep.value == 2

    /**
     * Loads a random verse/prayer for the current mood in the background.
     * 优先级：
     * 1. 静态数据库 (JSON)
     * 2. 静态默认数据（JSON 中没有或出错时）
     */
    private fun loadMoodPromiseFromDb() {
        _isLoading.value = true
        
        AppExecutors.getInstance().runInBackground {
            try {
                // 1. 从静态 JSON 数据库加载
                val jsonPromise = loadFromContentMoodJson(moodId)
                if (jsonPromise != null) {
                    // Non-blank custom text replaces the default userText; null or blank keeps the
                    // provider's text.
                    val p = if (!customText.isNullOrBlank()) jsonPromise.copy(userText = customText!!) else jsonPromise
                    _moodPromise.postValue(p)
                } else {
                    // 2. 使用静态默认数据
                    loadMoodPromiseStatic()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception on the JSON path also falls back to the static provider, so
                // observers still receive a promise.
                loadMoodPromiseStatic()
            } finally {
                // Runs after either path, so loading is cleared even when the fallback was used.
                _isLoading.postValue(false)
            }
        }
    }

    private fun loadMoodPromiseStatic() {
        val base = MoodPromiseProvider.getPromise(moodId)
        val p = if (!customText.isNullOrBlank()) base.copy(userText = customText!!) else base
        _moodPromise.postValue(p)
    }

    fun amen(moodId:String) {
        val date  = DateUtils.formatNow("yyyy-MM-dd")
        viewModelScope.launch(Dispatchers.IO) {
            val box = BoxStoreHolder.boxStore.boxFor(
                VerseData::class.java)
            val newData: VerseData
            // Matches today's date, this mood id (case-insensitive) and amenType 100. findUnique
            // returns null when nothing matches and throws if several rows match.
            val _data = box.query().equal(VerseData_.verseDate, date, io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE).and().equal(VerseData_.extraId, moodId, io.objectbox.query.QueryBuilder.StringOrder.CASE_INSENSITIVE).and().equal(
                    VerseData_.amenType, 100L).build().findUnique()
            // With no match a new mood record is created; otherwise the existing row is reused, so
            // repeated amens on one day update the same row.
            if (_data == null) {
                // 没有记录时新建一条心情类型的记录
                newData = VerseData(-1, date!!, 100, extraId = moodId)
            }else{
                newData = _data
            }

            newData.isAmen = true

            newData.amenDateInMills = System.currentTimeMillis()
            // put inserts or updates the row; the amen signal is posted only after the write
            // completes.
            box.put(newData)
            amenLiveData.postValue(true)

        }
    }

    /**
     * Loads a random verse and related content (insight/prayer) for the given moodId from the raw mood content JSON.
     * Returns null if no content is found or the content cannot be read.
     */
    fun loadFromContentMoodJson(moodId: String): MoodPromise? {
        var jsonString: String
        try {
            val inputStream = BibleApp.getInstance().getResources().openRawResource(ResourceIdBankC.moodContent)
            inputStream.bufferedReader().use { jsonString = it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        try {
            val json = JSONObject(jsonString)
            // A missing key or an empty array returns null, which makes the caller use the static
            // fallback.
            if (!json.has(moodId)) return null
            
            val moodArray = json.getJSONArray(moodId)
            if (moodArray.length() == 0) return null

            // Picks a random index from 0 to length minus 1; for example, with 3 entries it picks
            // 0, 1 or 2.
            val randomObj = moodArray.getJSONObject((0 until moodArray.length()).random())
            
            // The caller may later replace this default text with custom text.
            val userText = MoodPromiseProvider.getPromise(moodId).userText // 使用默认文案
            // Wraps the verse in literal double quotes. A missing field throws here, and the catch
            // below turns that into null.
            val verse = "\"${randomObj.getString("verse")}\""
            val ref = randomObj.getString("ref")
            val insight = randomObj.getString("insight")
            val prayer = randomObj.getString("prayer")
            
            val moodType = com.dradatia.lite.model.MoodType.fromId(moodId)
            
            return MoodPromise(
                moodId = moodId,
                userText = userText,
                verse = verse,
                verseRef = ref,
                insight = insight,
                prayer = prayer,
                bgColorRes = moodType.bgColorRes
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun setLoading(loading: Boolean) {
        // Uses setValue, so this must be called on the main thread.
        _isLoading.value = loading
    }

}
