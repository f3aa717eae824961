/*
 * Adds home-screen widgets from the Tools hub's widget screen after picking a wallpaper. It then
 * places two widgets on the shadow AppWidgetManager, as a launcher would. Each provider's update
 * is expected to fill its views with today's verse or a truth and a reference. The chosen
 * wallpaper must be stored for the new widget's id. WorkManager is set up with a synchronous
 * executor before each test, so background updates run in the test process.
 */
package com.dradatia.lite.tools.widget

import android.appwidget.AppWidgetManager
import android.widget.TextView
import com.dradatia.lite.databinding.ActivityAddWidgetBinding
import com.dradatia.lite.databinding.FragmentToolsBinding
import com.dradatia.lite.tools.ToolsActivity
import com.dradatia.lite.tools.ToolsFragment
import com.dradatia.lite.tools.content
import com.dradatia.lite.tools.fragment
import com.dradatia.lite.tools.mainScreen
import com.dradatia.lite.tools.openNext
import com.dradatia.lite.tools.settle
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.R
import app.resources.ResourceIdBankB
import com.dradatia.lite.repository.VerseRepository
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {
    /**
     * The same application and AppWidgetManager are used by the app and by the shadow calls below.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)

    /** WorkManager as a device runs it: workers run in this process (the host keeps one WorkManager across test apps otherwise). */
    @Before
    fun workManager() = WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())

    /**
     * Reads a text from the view that the shadow built for the widget id from the provider's
     * remote views.
     */
    private fun text(widgetId: Int, id: Int) = shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(id).text.toString()

    @Test
    fun aWidgetAddedWithAChosenWallpaperShowsTodaysVerseAndATruth() {
        val main = mainScreen()
        main.findViewById<android.view.View>(com.dradatia.lite.R.id.btn_profile).performClick()
        val tools = openNext(ToolsActivity::class.java)
        FragmentToolsBinding.bind(tools.fragment(ToolsFragment::class.java).requireView()).layerWidgets.performClick()
        val screen = ActivityAddWidgetBinding.bind(content(openNext(AddWidgetActivity::class.java)))
        // At least two wallpapers must exist so that index 1, a non-first choice, can be picked.
        assertTrue("wallpapers to choose from", screen.wallpaperRow.childCount > 1)
        screen.wallpaperRow.getChildAt(1).performClick()
        // Page index 3 of the widget pager is selected before adding.
        screen.viewPager.currentItem = 3
        settle()
        // The shadow is told that pinning is supported before Add is clicked.
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        screen.btnAddWidget.performClick()

        // The launcher places the pinned widget and the one from the list; each provider's onUpdate runs.
        val truthId = shadowOf(manager).createWidget(MediumTruthWidgetProvider::class.java, R.layout.widget_medium_truth)
        val verseId = shadowOf(manager).createWidget(SmallVerseWidgetProvider::class.java, R.layout.widget_small_verse)
        // Both widgets fill their text after their update work runs, so the test waits for both.
        settle { text(truthId, R.id.dbw_text).isNotEmpty() && text(verseId, R.id.dbw_text).isNotEmpty() }
        assertTrue(text(truthId, R.id.dbw_ref).isNotEmpty())
        val verse = Executors.newSingleThreadExecutor().submit<String> { VerseRepository.stripTags(VerseRepository.getCurrentVerse().content()) }.get()
        // Only the first 20 characters of the widget's text are matched against the start of the
        // tag-stripped verse.
        assertTrue(verse.startsWith(text(verseId, R.id.dbw_text).take(20)))
        // The truth widget's stored wallpaper must differ from the default, so the choice made
        // above was kept for it.
        assertNotEquals("the chosen wallpaper goes to the new widget", ResourceIdBankB.defaultWidgetWallpaper, WallpaperPrefs.getWallpaper(app, truthId))
    }
}
