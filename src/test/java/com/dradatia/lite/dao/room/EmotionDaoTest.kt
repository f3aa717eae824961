/*
 * Checks that mood entries written through the database's data object come back grouped by
 * calendar day, with their stored fields exposed under the names the read side uses. The test body
 * runs through io, so every database call happens on a worker thread and not on the test's own
 * thread.
 */
package com.dradatia.lite.dao.room

import com.dradatia.lite.data.emotion.EmotionData
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mood diary in the user database, as the mood screen saves and reads it. */
@RunWith(RobolectricTestRunner::class)
class EmotionDaoTest {
    /**
     * Submits the block to a new single-thread executor and blocks on get(). A failed assertion
     * inside is rethrown as an ExecutionException, so it still fails the test.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun moodEntriesComeBackByTheirDayNewestFirst() = io {
        val dao = AppDataBase.getInstance().dataDao()
        // The three rows differ in DbId and CreateTime. Two of them fall on 2026-03-01 and one on
        // 2026-03-02, so a query for the first day must leave the third row out.
        dao.insert(EmotionData(Id = 0, DbId = 3, Emoji = "🙏", Feeling = "Grateful", CreateTime = 1L,
            BibleBooks = arrayListOf(1001001, 19023001), Describe = "", Year = 2026, Month = 3, Day = 1))
        dao.insert(EmotionData(Id = 0, DbId = 5, Emoji = "💓", Feeling = "Loved", CreateTime = 2L,
            BibleBooks = arrayListOf(), Describe = "note", Year = 2026, Month = 3, Day = 1))
        dao.insert(EmotionData(Id = 0, DbId = 7, Emoji = "😌", Feeling = "Calm", CreateTime = 3L,
            BibleBooks = arrayListOf(), Describe = "", Year = 2026, Month = 3, Day = 2))
        // Expected result: DbId 5 (CreateTime 2) comes before DbId 3 (CreateTime 1), so entries
        // are ordered by creation time descending. moodId carries DbId, verseIdList carries
        // BibleBooks and moodDateInMillis carries CreateTime.
        val day = dao.queryByDate(2026, 3, 1)
        assertEquals(listOf(5, 3), day.map { it.moodId })
        assertEquals(listOf(1001001, 19023001), day.last().verseIdList)
        assertEquals(2L, day.first().moodDateInMillis)
        // A day with no entries yields an empty list rather than null.
        assertEquals(0, dao.queryByDate(2026, 4, 1).size)
    }
}
