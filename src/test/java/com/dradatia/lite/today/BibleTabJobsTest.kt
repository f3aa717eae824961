/*
 * Walks the Bible tab of the main screen in one Robolectric test. It drives views through their
 * bindings and uses TodayHost helpers to wait for asynchronous loading, find resumed fragments and
 * catch started screens. Opened at John 1 through intent extras, it pages the chapter pager
 * forward and back. It then taps the first verse to toggle the actions sheet, stores a highlight
 * and a bookmark, and checks their rows in the box store. Finally it picks Genesis 2 in the book
 * picker, hands that result to the main screen by hand, and toggles chapter audio against a
 * registered shadow media source.
 */
package com.dradatia.lite.today

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradatia.lite.data.bible.BibleHighLightData
import com.dradatia.lite.data.bible.BibleMarkData
import com.dradatia.lite.model.BookAudioProvider1
import com.dradatia.lite.music.AudioPlayManager
import com.dradatia.lite.today.TodayHost.find
import com.dradatia.lite.today.TodayHost.idle
import com.dradatia.lite.today.TodayHost.main
import com.dradatia.lite.today.TodayHost.nextOf
import com.dradatia.lite.today.TodayHost.open
import com.dradatia.lite.today.TodayHost.waitFor
import com.dradatia.lite.today.bible.BibleBookSelectActivity
import com.dradatia.lite.today.bible.BibleFragment
import com.dradatia.lite.today.bible.BibleTabVerseFragment
import com.dradatia.lite.today.bible.VerseOperateFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import database.BoxStoreHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Job 10: the Bible tab reads, pages, picks a place, highlights, bookmarks and listens. */
@RunWith(RobolectricTestRunner::class)
class BibleTabJobsTest {

    /**
     * Only rows currently laid out in the list count, so verses scrolled out of view are absent.
     */
    private fun visibleTexts(rv: RecyclerView): List<String> =
        (0 until rv.childCount).flatMap { i -> texts(rv.getChildAt(i)) }

    /**
     * Walks depth-first and collects every TextView's text in child order; leaf views that are not
     * text views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun readPagePickHighlightBookmarkAndListen() {
        val main = main {
            // Book 43, chapter 1 is what the title check below reads as "John 1".
            putExtra("extra_go_to_bible", true).putExtra("extra_book_id", 43L).putExtra("extra_chapter_id", 1L)
        }
        val bible = find<BibleFragment>(main)
        waitFor("John 1") { bible.binding.tvChapterText.text.toString() == "John 1" }
        // One page forward is one chapter on: John 1 becomes John 2.
        bible.binding.viewPager.currentItem += 1
        waitFor("next chapter") { bible.binding.tvChapterText.text.toString() == "John 2" }
        bible.binding.viewPager.currentItem -= 1
        waitFor("previous chapter") { bible.binding.tvChapterText.text.toString() == "John 1" }

        val page = find<BibleTabVerseFragment>(main).let { f ->
            waitFor("verses listed") { f.isResumed && f.getChapterInfo() == Pair(43, 1) && f.binding.rvVerseList.childCount > 0 }
            f
        }
        assertTrue(visibleTexts(page.binding.rvVerseList).any { it.startsWith("In the beginning was the Word") })
        val sheet = main.getVerseOperateDialog()!!
        // Tapping the same verse toggles the sheet: the first tap leaves it collapsed (shown), the
        // second hides it.
        fun tapFirstVerse(sheetState: Int) {
            page.binding.rvVerseList.getChildAt(0).performClick()
            waitFor("actions sheet state $sheetState") { sheet.sheetBehavior?.state == sheetState }
        }
        val highlights = BoxStoreHolder.getStore().boxFor(BibleHighLightData::class.java)
        tapFirstVerse(BottomSheetBehavior.STATE_COLLAPSED)
        tapFirstVerse(BottomSheetBehavior.STATE_HIDDEN)
        // Opening and closing the sheet without a choice stores no highlight.
        assertTrue(highlights.all.isEmpty())

        tapFirstVerse(BottomSheetBehavior.STATE_COLLAPSED)
        waitFor("colours listed") { sheet.binding.rvHighlightColors.childCount > 0 }
        // The first colour in the list is expected to store colorType 1 with a status other than
        // -1.
        sheet.binding.rvHighlightColors.getChildAt(0).findViewById<View>(app.resources.ResourceIds.colorItem).performClick()
        waitFor("highlight stored") { highlights.all.any { it.colorType == 1 && it.status != -1 } }
        // Picking a colour also hides the sheet, so the next tap opens it again.
        waitFor("sheet closed") { sheet.sheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN }
        tapFirstVerse(BottomSheetBehavior.STATE_COLLAPSED)
        sheet.binding.clBookmark.performClick()
        val marks = BoxStoreHolder.getStore().boxFor(BibleMarkData::class.java)
        waitFor("bookmark stored") { marks.all.any { it.status == 1 } }

        bible.binding.clChapterIndicator.performClick()
        // nextOf drains started intents until it reaches the picker's intent.
        val picker = open<BibleBookSelectActivity>(nextOf<BibleBookSelectActivity>())
        waitFor("books listed") { picker.binding.rvOldTestament.childCount > 0 }
        // The first Old Testament book is Genesis, as the title check confirms.
        picker.binding.rvOldTestament.getChildAt(0).findViewById<View>(app.resources.ResourceIds.tvBookName).performClick()
        assertEquals("Genesis", picker.binding.tvNavTitle.text.toString())
        idle()
        // Each idle lets the next grid fill. The second chapter cell is chosen, which the later
        // title check reads as Genesis 2, and then the third verse cell.
        picker.binding.rvChapterGrid.getChildAt(1).findViewById<View>(app.resources.ResourceIds.tvNumber).performClick()
        idle()
        picker.binding.rvVerseGrid.getChildAt(2).findViewById<View>(app.resources.ResourceIds.tvNumber).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result is not routed back on its own, so the test hands it to the main
        // screen as the answer to the request it started for a result.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitFor("picked chapter shown") { bible.binding.tvChapterText.text.toString() == "Genesis 2" }

        // The device's media stack knows the chapter's recording (host part of the test).
        val url = BookAudioProvider1.getAudioUrl("Genesis", 2)!!
        // Registers the chapter URL with a 60 000 ms duration and no preparation delay, so the
        // shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // The same button toggles between play and pause.
        bible.binding.clAudioPlayerButton.performClick()
        waitFor("chapter audio playing") { AudioPlayManager.biblePlaying.value == true }
        bible.binding.clAudioPlayerButton.performClick()
        waitFor("chapter audio paused") { AudioPlayManager.biblePlaying.value == false }
    }
}
