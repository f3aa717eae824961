package com.dradatia.lite.view.pray

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.dradatia.lite.repository.DevotionRepository
import com.dradatia.lite.repository.VerseRepository
import com.haibin.calendarview.Calendar
import database.BoxStoreHolder
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Amen calendar data: the dates that hold an amen (calendar marks) and, for one day, the morning
 * verse (type 3), the night verse (type 4) and the devotion (type 8).
 */
class PrayViewModel : BaseViewModel() {

    /** Marked dates, keyed by Calendar.toString() as CalendarView.setSchemeDate expects. */
    val mMonthVerseLiveData = MutableLiveData<Map<String, Calendar>>()
    val mPrayMorningLiveData = MutableLiveData<VerseData>()
    val mPrayNightLiveData = MutableLiveData<VerseData>()
    val mPrayDevotionLiveData = MutableLiveData<VerseData>()

    fun loadAllAmenVerse() {
        viewModelScope.launch(Dispatchers.IO) {
            val amenList = BoxStoreHolder.getStore().boxFor(VerseData::class.java)
                .query().equal(VerseData_.isAmen, true).build().find()
            val map = HashMap<String, Calendar>()
            for (verseData in amenList) {
                val parts = verseData.verseDate.split("-")
                if (parts.size < 3) continue
                val calendar = Calendar()
                calendar.year = parts[0].toIntOrNull() ?: continue
                calendar.month = parts[1].toIntOrNull() ?: continue
                calendar.day = parts[2].toIntOrNull() ?: continue
                map[calendar.toString()] = calendar
            }
            mMonthVerseLiveData.postValue(map)
        }
    }

    fun loadDayMorningPray(year: Int, month: Int, day: Int) {
        loadDayVerse(dateStr(year, month, day), 3, mPrayMorningLiveData)
    }

    fun loadDayNightPray(year: Int, month: Int, day: Int) {
        loadDayVerse(dateStr(year, month, day), 4, mPrayNightLiveData)
    }

    fun loadDayDevotionPray(year: Int, month: Int, day: Int) {
        val date = dateStr(year, month, day)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val box = BoxStoreHolder.getStore().boxFor(VerseData::class.java)
                // Same row as TodayTabViewModel.devotionAmen: the date with amenType 8.
                val verseData = box.query()
                    .equal(VerseData_.verseDate, date, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    .and().equal(VerseData_.amenType, 8L).build().findFirst()
                    ?: VerseData(-1, date, 8)
                verseData.devotion = DevotionRepository.getDevotion(date)
                mPrayDevotionLiveData.postValue(verseData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun loadDayVerse(date: String, verseType: Int, liveData: MutableLiveData<VerseData>) {
        viewModelScope.launch {
            try {
                val verseData = VerseRepository.fetchVerseData(date, verseType)
                withContext(Dispatchers.Main) {
                    liveData.value = verseData
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Dates are stored as yyyy-MM-dd, e.g. 2024-03-07. */
    private fun dateStr(year: Int, month: Int, day: Int): String {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day)
    }
}
