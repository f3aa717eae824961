/*
 * One-shot worker that reads a day's verse and the pray-day total and pushes them to every
 * BibleAppWidget instance. doWork takes a timestamp from its input data or the clock and formats
 * it as a device-local day string. It fetches that day's verse in the current translation and
 * passes it, with getPrayDays' result, to BibleAppWidget.updateAll.
 */
package com.dradatia.lite.utils.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dradatia.lite.data.ProfileDisplayData
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.UserManager
import database.BoxStoreHolder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Worker that runs once to immediately update widget with today's data
 */
class WidgetDataWorker(
    ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params) {

    /**
     * Returns the stored prayDayCount plus the number of distinct verseDate values among verses
     * marked amen with amenState 0. For example, a stored 10 plus unsynced amen rows on two
     * distinct days gives 12.
     */
    private fun getPrayDays(): Int {
        val verseBox = BoxStoreHolder.store.boxFor(VerseData::class.java)
        val totalPrayCount = UserManager.getInstance().prayCount
        val countPray = verseBox.query()
            .equal(VerseData_.isAmen, true)
            .and().equal(VerseData_.amenState, 0L)
            .build()
            .property(VerseData_.verseDate)
            .count()

        val totalPrayDayCount = UserManager.getInstance().prayDayCount
        val visited = verseBox.query()
            .equal(VerseData_.isAmen, true)
            .and().equal(VerseData_.amenState, 0L)
            .build()
            .property(VerseData_.verseDate)
            .distinct()
            .count()

        val pray = ProfileDisplayData()
        pray.prayCount = (countPray + totalPrayCount).toInt()
        pray.prayDayCount = (visited + totalPrayDayCount).toInt()
        return pray.prayDayCount
    }

    override suspend fun doWork(): Result {
        // Get the day index and timestamp from input data
        val dayIndex = inputData.getInt("index", -1)
        val updateTimeMillis = inputData.getLong("time", System.currentTimeMillis())

        // Use the provided time or current time
        val timestamp = if (updateTimeMillis > 0) {
            updateTimeMillis
        } else {
            System.currentTimeMillis()
        }

        // Format date using device timezone
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timestamp)

        // Get current translation
        val currentTranslation = VerseRepository.getVerseType()

        // Exceptions here are not caught, so they fail the work run.
        val verse =VerseRepository.getVerseForDay(today, currentTranslation)
        val prayDays = getPrayDays()
        BibleAppWidget.updateAll(applicationContext, verse, prayDays)

        return Result.success()
    }
}
