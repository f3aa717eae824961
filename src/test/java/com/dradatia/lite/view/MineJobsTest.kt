package com.dradatia.lite.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradatia.lite.R
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.dao.BoxStoreProvider
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.view.bible.activity.BookReadProgressActivity
import com.dradatia.lite.view.main.MainActivity
import com.dradatia.lite.view.home.adapter.ReadingProgressAdapter
import com.dradatia.lite.view.main.home.VerseViewModel
import com.garmevik.maser.lib.BibleLibraryHolder
import com.dradatia.lite.view.pray.VerseCollectActivity
import com.dradatia.lite.view.pray.VerseDayActivity1
import com.dradatia.lite.widget.progress.ReadingProgressView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older Mine tab (MainActivity's third tab) and the prayer screens it opens. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest : OldScreenHost() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val today get() = DateUtils.formatNow(VerseRepository.DAY_FORMAT)
    private val verses get() = BoxStoreProvider.getBoxStore().boxFor(VerseData::class.java)

    private fun mineTab(): Activity {
        MainActivity.launch(app, tag = MainActivity.Tab.TAB_MINE.tag)
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** Opens the screen the Mine tab's entry [id] starts. */
    private fun <T : Activity> openFromMine(id: Int, type: Class<T>): T {
        val mine = mineTab()
        mine.findViewById<View>(id).performClick()
        val next = shadowOf(mine).nextStartedActivity
        assertEquals(type.name, next.component?.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    @Test
    fun mineTabShowsTheAmensPrayed() {
        val morning = VerseViewModel()
        morning.amen(today, 3)
        until { verses.all.any { it.isAmen } }
        val mine = mineTab()
        val count = mine.findViewById<TextView>(R.id.tvPrayCount)
        until { count.text.toString() == "1" }
        assertEquals("1", count.text.toString())
        assertEquals("1", mine.findViewById<TextView>(R.id.tvPrayDays).text.toString())
    }

    @Test
    fun favouriteVerseIsListedAndUncollectingRemovesIt() {
        val verse = runBlocking { VerseRepository.fetchVerseData(today, 3) }
        VerseViewModel().collect(today, 3, verse.thoughtId, true)
        until { verses.all.any { it.collect } }
        val screen = openFromMine(R.id.layerCollect, VerseCollectActivity::class.java)
        waitFor(screen, verse.from)
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        list.getChildAt(0).findViewById<View>(R.id.ivPrayResult).performClick()
        until { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(verses.all.none { it.collect })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun prayerHistoryShowsTheDaysAmenedVerse() {
        val verse = runBlocking { VerseRepository.fetchVerseData(today, 3) }
        VerseViewModel().amen(today, 3)
        until { verses.all.any { it.isAmen } }
        val screen = openFromMine(R.id.tvCalendarMore, VerseDayActivity1::class.java)
        waitFor(screen, verse.from)
        val from = screen.findViewById<TextView>(R.id.tvPrayFrom)
        assertTrue("the day's page has no room", from.height > 0)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivPrayResult).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ivPrayNightResult).visibility)
    }

    @Test
    fun readingProgressShowsTheChaptersReadOfItsBook() {
        val john = BibleLibraryHolder.getInstance().getBook(43)
        AppPrefs.prefs.setReadingProgress(john.bookName, 1)
        val screen = openFromMine(R.id.layerProgress, BookReadProgressActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        until { list.adapter!!.itemCount > 0 }
        val at = (list.adapter as ReadingProgressAdapter).data.indexOfFirst { it.bookEntity.bookId == 43 }
        list.scrollToPosition(at)
        waitFor(screen, john.bookName)
        val row = list.findViewHolderForAdapterPosition(at)!!.itemView
        val progress = row.findViewById<ReadingProgressView>(R.id.readingProgressView).progress
        assertEquals(1f / BibleLibraryHolder.getInstance().getChapters(43).size, progress, 0.001f)
        val unread = list.findViewHolderForAdapterPosition(at - 1)!!.itemView
        assertEquals(0f, unread.findViewById<ReadingProgressView>(R.id.readingProgressView).progress)
    }
}
