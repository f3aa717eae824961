/*
 * Hourly periodic worker that refreshes every verse and truth widget from local data. doWork reads
 * the current verse and the pray-day total and pushes them to BibleAppWidget and the medium and
 * small verse widget providers. It then loads a random entry from a bundled JSON list and, when
 * one is found, pushes it to the two truth widget providers. It runs under WidgetUpdateScheduler's
 * unique periodic request, so a retry result re-runs this same work.
 */
package com.dradatia.lite.utils.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import resources.RawIds
import com.dradatia.lite.data.ProfileDisplayData
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.dradatia.lite.model.TruthContent
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.tools.widget.MediumTruthWidgetProvider
import com.dradatia.lite.tools.widget.MediumVerseWidgetProvider
import com.dradatia.lite.tools.widget.SmallTruthWidgetProvider
import com.dradatia.lite.tools.widget.SmallVerseWidgetProvider
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.utils.UserManager
import database.BoxStoreHolder
import json.JsonUtils
import logging.Logger

/**
 * Hourly background worker for updating all widgets
 * Updates verse, truth, and prayer data periodically
 */
class WidgetUpdateWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Same counting as WidgetDataWorker and TodayTabViewModel: stored prayDayCount plus distinct
     * dates of amen'd verses still unsynced (amenState 0; synced rows are in the stored count).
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
        // distinct() makes several amen'd verses on one date count as a single day.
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
        // Any exception from the verse, database or widget calls becomes Result.retry, so
        // WorkManager runs the work again later with backoff instead of marking it failed.
        return try {
            Logger.debug("WidgetUpdateWorker doWork ")

            // Get the day index from input data
            val dayIndex = inputData.getInt("index", -1)

            // Format today's date using device timezone
            val today = DateUtils.formatNow("yyyy-MM-dd")

            // Update verse widget with today's data
            val currentTranslation = VerseRepository.getVerseType()
            // Unlike WidgetDataWorker, the verse comes from getCurrentVerse rather than from a
            // lookup by date.
            val verse = VerseRepository.getCurrentVerse()
            val prayDays = getPrayDays()

            // Update all three widget types
           BibleAppWidget.updateAll(applicationContext, verse, prayDays)
            MediumVerseWidgetProvider.updateWidgets(applicationContext, verse)
            SmallVerseWidgetProvider.updateWidgets(applicationContext, verse)

            // loadRandomTruth catches its own errors and returns null, so a missing or bad truths
            // file skips only the truth widgets and does not trigger a retry.
            val truth = loadRandomTruth()
            if (truth != null) {
                MediumTruthWidgetProvider.updateWidgets(applicationContext, truth)
                SmallTruthWidgetProvider.updateWidgets(applicationContext, truth)
            }

            Logger.debug("WidgetUpdateWorker doWork success")
            Result.success()
        }catch (ex: Exception){
             Result.retry()
        }


    }

    /**
     * Load a random truth from local resources
     */
    private fun loadRandomTruth(): TruthContent? {
        return try {
            // The whole raw resource is read into one string, and the TypeToken keeps the generic
            // list type for Gson despite erasure.
            val jsonString = applicationContext.resources.openRawResource(RawIds.truths)
                .bufferedReader()
                .use { it.readText() }

            val listType = object : com.google.gson.reflect.TypeToken<List<TruthContent>>() {}.type
            val truths = JsonUtils.fromJson<List<TruthContent>>(jsonString, listType)

            // random() throws on an empty list, so the check returns null instead; each run may
            // pick a different entry.
            if (truths.isNotEmpty()) {
                truths.random()
            } else {
                null
            }
        } catch (e: Exception) {
                Logger.error("loadRandomTruth error", e )

            null
        }
    }
}
