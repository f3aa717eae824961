package com.dradatia.lite.view

import android.os.Looper
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.data.BibleParam
import com.dradatia.lite.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradatia.lite.R
import com.dradatia.lite.dao.BoxStoreProvider
import com.dradatia.lite.data.bible.BibleHighLightData
import com.dradatia.lite.repository.ReaderSettings
import com.dradatia.lite.view.bible.adapter.BibleSectionAdapter

/** The older Bible reader (MainActivity's Bible tab), opened as its callers open it. */
@RunWith(RobolectricTestRunner::class)
class BibleReaderJobsTest : OldScreenHost() {
    @Test
    fun readerOpensTheChapterItWasAskedForAndKeepsThePlace() {
        val app = RuntimeEnvironment.getApplication()
        MainActivity.launch(app, param = BibleParam(43, 1, 1))
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor(activity, "In the beginning was the Word")
        waitFor(activity, "John 1")
        assertEquals(43, AppPrefs.getBookHistory()?.id)
    }

    @Test
    fun tappingAVerseAndAColourStoresTheHighlight() {
        val app = RuntimeEnvironment.getApplication()
        MainActivity.launch(app, param = BibleParam(43, 1, 1))
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor(activity, "In the beginning was the Word")
        val row = rowWith(activity.window.decorView) { it.contains("In the beginning was the Word") }!!
        val list = row.parent as RecyclerView
        val verseId = (list.adapter as BibleSectionAdapter).data[list.getChildAdapterPosition(row)].section.verseId
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val colour = ReaderSettings.getLatestColor()
        shadowOf(Looper.getMainLooper()).idle()
        val colours = activity.findViewById<RecyclerView>(R.id.rvListColor)
        colours.getChildAt(0).findViewById<View>(R.id.ivContent).performClick()
        val box = BoxStoreProvider.getBoxStore().boxFor(BibleHighLightData::class.java)
        until { box.all.any { it.verseId == verseId } }
        assertEquals(colour.highLight, box.all.single { it.verseId == verseId }.colorType)
    }
}
