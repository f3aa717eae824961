/*
 * Holds the daily devotion entry for a given date in the ObjectBox store and publishes it through
 * two LiveData fields. initDevotionData runs on the disk executor: it finds or builds the entry,
 * attaches the devotion and a random verse, then posts the entry. prayAmen runs on an IO
 * coroutine: it marks the same entry as prayed, saves it and posts true. Both look up the entry by
 * date (case-insensitive) with amenType 8, and both build a new VerseData for that date with type
 * 8 when no entry is found.
 */
package com.dradatia.lite.view.devotion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.dradatia.lite.dao.DaoHolder
import com.dradatia.lite.repository.DevotionRepository
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.AppExecutors
import com.dradatia.lite.utils.UserManager
import io.objectbox.query.QueryBuilder
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DevotionViewModel : BaseViewModel() {

    val devotionLiveData = MutableLiveData<VerseData>()

    val devotionAmenLiveData = MutableLiveData<Boolean>()


    /**
     * Counts stored entries with isAmen true and amenState 0, then adds the count kept by
     * UserManager; the query has no date condition.
     */
    fun getPrayCount(dateStr: String): Int {
        val builder = DaoHolder.store()
            .boxFor(VerseData::class.java).query()
            .equal(VerseData_.isAmen, true)
            .equal(VerseData_.amenState, 0L)
        return builder.build().count().toInt() + UserManager.getInstance().getPrayCount()
    }

    /**
     * Holds the time of the last posted devotion. A call made within 3000 ms of it returns at
     * once: after a post at 8,000 ms, a call at 10,000 ms does nothing and a call at 11,500 ms
     * reloads.
     */
    private var lastAmenGetTime = 0L
    fun initDevotionData(dateStr: String) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastAmenGetTime < 3000) {
            return
        }
        AppExecutors.get().diskIO {
            val box = DaoHolder.store().boxFor(
                VerseData::class.java
            )
            val devotion = DevotionRepository.getDevotion(dateStr)
            var verseData = box.query()
                .equal(
                    VerseData_.verseDate,
                    dateStr,
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                ).and()
                .equal(VerseData_.amenType, 8L).build().findFirst() as? VerseData
            if (verseData == null) {
                verseData =
                    VerseData(-1, dateStr, 8)
            }
            verseData.devotion = devotion
            // Holds the number of available verses. When it is zero, the block returns before
            // posting, so neither the LiveData nor lastAmenGetTime changes.
            val hash = VerseRepository.getAllVerses().size
            if (hash != 0){
                // Random.nextInt(hash) gives 0 to hash-1, so the index is always within the list.
                val verse = VerseRepository.getAllVerses()[Random.nextInt(hash)]
                verse.reference = VerseRepository.formatVerseReference(verse)
                verseData.verse = verse
            } else {
                return@diskIO
            }

            devotionLiveData.postValue(verseData)

            // Set only after a post, so the 3000 ms window is measured from the last delivered
            // value.
            lastAmenGetTime = nowTime
        }
    }


    fun prayAmen(dateStr: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val box = DaoHolder.store().boxFor(
                VerseData::class.java
            )

            var verseData = box.query()
                .equal(
                    VerseData_.verseDate,
                    dateStr,
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                ).and()
                .equal(VerseData_.amenType, 8L).build().findFirst() as? VerseData
            if (verseData == null) {
                verseData =
                    VerseData(-1, dateStr, 8)
            }
            // An entry saved with isAmen true and its amenState still 0 is one of the entries that
            // getPrayCount counts.
            verseData.isAmen = true
            verseData.amenDateInMills = System.currentTimeMillis()
            box.put(verseData)
            devotionAmenLiveData.postValue(true)
        }
    }
}
