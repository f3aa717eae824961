/*
 * A parcelable plan whose days are lists of reference strings, taken from the stored list or, for
 * ids 16 and 17, built by splitting VerseRepository's full verse list into days. getList and
 * getTotalSize cache their results in fields excluded from the parcel, so an unparcelled instance
 * or a data-class copy recomputes them on first use. isCompleted compares the mutable
 * completedCount against getTotalSize, and isStart only checks completedDayCount.
 */
package com.dradatia.lite.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.dradatia.lite.repository.VerseRepository
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@SuppressLint("Parcelize")
@Parcelize
data class PlanEntity(
    val id: Int,
    val name: String,
    val category: String,
    val introduction: String,
    val duration: Int,
    val completion: Int,
    private val list: List<List<String>>,
    var completedDayCount: Int,
    var completedCount: Int,
    var completedTime: Long?
) : Parcelable {
    @IgnoredOnParcel
    private var totalSize: Int? = null

    // Plans 16 and 17 are built from the full verse list, so their size is not cached.
    private fun getTotalSize(): Int {
        totalSize?.let { return it }
        if (id != 16 && id != 17) {
            val size = list.sumOf { day -> day.size }
            totalSize = size
            return size
        }
        return VerseRepository.getAllVerses().size
    }

    @IgnoredOnParcel
    private var realList: List<List<String>>? = null

    fun getList(): List<List<String>> {
        realList?.let { return it }

        // Plans 16 and 17 split all verses into 60 and 365 days respectively.
        val realList = when (id) {
            16 -> {
                val list = arrayListOf<List<String>>()
                val verses = VerseRepository.getAllVerses()
                // At least 1, so fewer than 60 verses give one verse a day.
                val interval = maxOf(1, verses.size / 60)
                var day = arrayListOf<String>()
                verses.forEachIndexed { index, verse ->
                    if (index % interval == 0 && list.size < 59) {
                        if (day.isNotEmpty()) {
                            list.add(day)
                        }
                        day = arrayListOf()
                    }
                    day.add(VerseRepository.getReference(verse))
                }
                // Closes the last open day, so an empty verse list still yields one empty day.
                list.add(day)
                list
            }
            17 -> {
                val list = arrayListOf<List<String>>()
                val verses = VerseRepository.getAllVerses()
                val interval = maxOf(1, verses.size / 365)
                var day = arrayListOf<String>()
                verses.forEachIndexed { index, verse ->
                    if (index % interval == 0 && list.size < 364) {
                        if (day.isNotEmpty()) {
                            list.add(day)
                        }
                        day = arrayListOf()
                    }
                    day.add(VerseRepository.getReference(verse))
                }
                list.add(day)
                list
            }
            else -> return list
        }
        this.realList = realList
        return realList
    }

    /**
     * For plans 16 and 17 the target is the full verse count rather than the sum of the day lists.
     */
    val isCompleted get() = completedCount == getTotalSize()

    val isStart get() = completedDayCount > 0
}
