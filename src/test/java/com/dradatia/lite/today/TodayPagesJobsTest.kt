/*
 * Checks the Today tab's verse, devotion and mood pages end to end by clicking their buttons. It
 * then checks the records and launched screens each click leaves behind. Each test builds the main
 * screen and finds the page's fragment in it. It waits for the asynchronously loaded content, then
 * checks the stored VerseData rows, Room emotion rows, MediaStore inserts and started activities.
 * VerseData rows are matched on today's date and an amenType. Because the tests share `today`,
 * they expect to run within one calendar day.
 */
package com.dradatia.lite.today

import android.provider.MediaStore
import app.resources.ResourceIdBankD
import com.dradatia.lite.dao.room.AppDataBase
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.repository.DevotionRepository
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.today.TodayHost.find
import com.dradatia.lite.today.TodayHost.main
import com.dradatia.lite.today.TodayHost.nextOf
import com.dradatia.lite.today.TodayHost.open
import com.dradatia.lite.today.TodayHost.waitFor
import com.dradatia.lite.tools.SubscribePageActivity
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.wallpaper.WallpaperPreviewActivity
import database.BoxStoreHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.concurrent.Executors

/** Jobs 2-4: the verse, devotion and mood pages of the Today tab. */
@RunWith(RobolectricTestRunner::class)
class TodayPagesJobsTest {
    /**
     * Formatted like "2026-01-05", the same form the VerseData rows store in verseDate, so the
     * filters below can compare with ==.
     */
    private val today = DateUtils.formatNow("yyyy-MM-dd")

    /**
     * Reads every VerseData row afresh on each call, so a waitFor condition that calls it sees
     * writes made after the click.
     */
    private fun rows() = BoxStoreHolder.getStore().boxFor(VerseData::class.java).all

    @Test
    fun verseOfTheDayFavouriteAmenReferenceShareWallpaperAndListenNeedsSubscription() {
        val main = main()
        val page = find<TodayVerseFragment>(main)
        val type = VerseRepository.getVerseType()
        val expected = VerseRepository.getReference(VerseRepository.getVerse(today, type))
        // The page's reference is filled in after the verse loads. So the test waits until it
        // equals the reference the repository computes for today and the current verse type.
        waitFor("library verse shown") { page.binding.heroVerseReference.text.toString() == expected }

        page.binding.btnFavorite.performClick()
        // Favouriting is expected to leave a row for today and this type with collect set; any()
        // tolerates other rows for other days or types.
        waitFor("favourite stored") { rows().any { it.verseDate == today && it.amenType == type && it.collect } }

        page.binding.btnListen.performClick()
        // Listen is gated: for the unpaid test user it must open the paywall rather than play
        // anything.
        nextOf<SubscribePageActivity>()

        page.binding.verseReference.performClick()
        // Tapping the reference reopens the main activity with extras asking for the Bible tab at
        // a positive book id.
        val bible = nextOf<TodayTabActivity>()
        assertTrue(bible.getBooleanExtra("extra_go_to_bible", false))
        assertTrue(bible.getLongExtra("extra_book_id", 0) > 0)

        page.binding.btnShare.performClick()
        assertEquals(expected, nextOf<TodayVerseShareActivity>().getStringExtra("verse_reference"))
        page.binding.btnWallpaper.performClick()
        nextOf<WallpaperPreviewActivity>()

        page.binding.btnAmen.performClick()
        nextOf<AmenFinishActivity>()
        // single() also proves that Amen updated the row the favourite created instead of adding a
        // second row for the same date and type.
        assertTrue(rows().single { it.verseDate == today && it.amenType == type }.isAmen)
    }

    @Test
    fun devotionOfTheDayOpensFromExtrasAndAmenIsStored() {
        // The extras ask for the Today tab and its devotion page; the pager index 1 asserted below
        // is where that page is expected.
        val main = main { putExtra("tab", "today").putExtra("home_tab", "tab_devotion") }
        val page = find<TodayDevotionFragment>(main)
        val expected = DevotionRepository.getDevotion(today).title
        waitFor("devotion shown") { page.binding.devotionTitle.text.toString() == expected }
        assertEquals(1, find<TodayFragment>(main).binding.viewPager.currentItem)

        page.binding.btnAmen.performClick()
        nextOf<AmenFinishActivity>()
        // The devotion's Amen is expected under amenType 8 for today, exactly once.
        assertTrue(rows().single { it.verseDate == today && it.amenType == 8 }.isAmen)
    }

    @Test
    fun chosenMoodIsSavedAndItsVerseInsightPrayerShowThenAmen() {
        val main = main()
        find<TodayFragment>(main).binding.tabMood.performClick()
        val page = find<TodayMoodFragment>(main)
        // RecyclerView lays out its children after a looper pass, so the first chip's holder can
        // be null until then.
        waitFor("mood chips laid out") { page.binding.rvBodyMind.findViewHolderForAdapterPosition(0) != null }
        page.binding.rvBodyMind.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping a mood chip starts the reveal activity; its mood_id extra is kept for the record
        // check.
        val reveal = nextOf<TodayMoodActivity>()
        val moodId = reveal.getStringExtra("mood_id")!!
        val c = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so January (0) becomes month 1 in the query; exactly one
        // row for today is expected.
        waitFor("emotion row saved") {
            // The Room query runs on a separate thread and the test blocks on get(), keeping it
            // off the main thread that Room guards by default.
            Executors.newSingleThreadExecutor().submit<Int> {
                AppDataBase.db.dataDao().queryByDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)).size
            }.get() == 1
        }

        val mood = open<TodayMoodActivity>(reveal)
        mood.binding.step1Container.performClick()
        // Tapping the first step reveals the verse, insight and prayer texts.
        waitFor("verse shown") { mood.binding.tvVerse.text.isNotEmpty() }
        assertTrue(mood.binding.tvInsight.text.isNotEmpty() && mood.binding.tvPrayer.text.isNotEmpty())
        mood.binding.btnSave.performClick()
        waitFor("image saved") { ShadowToast.getTextOfLatestToast() == mood.getString(ResourceIdBankD.saveSuccess) }
        // Saving must make exactly one insert through the content resolver, and its display name
        // must end in ".jpg".
        val saved = shadowOf(mood.contentResolver).insertStatements.single().contentValues
        assertTrue(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".jpg"))
        mood.binding.btnAmen.performClick()
        nextOf<AmenFinishActivity>()
        // The mood page's Amen is stored with amenType 100; the date is not filtered here.
        assertTrue(rows().any { it.amenType == 100 && it.isAmen })
        assertTrue(mood.isFinishing)
    }
}
