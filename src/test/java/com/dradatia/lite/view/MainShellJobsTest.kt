/*
 * Drives the main shell through its public launch helper and checks what each tab and entry path
 * shows. Each test starts MainActivity the way callers do, takes the intent Robolectric recorded
 * on the application and builds the activity from that intent, so the extras pass through the real
 * launch code. Most checks poll with the host's until and waitFor, because verse, devotion and
 * amen data arrive after setup. The amen test seeds the verse box through VerseViewModel before it
 * opens the result screen, and the back-press tests read whichever dialog Robolectric saw shown
 * last.
 */
package com.dradatia.lite.view

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dradatia.lite.R
import com.dradatia.lite.dao.BoxStoreProvider
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.launch.LaunchApp
import com.dradatia.lite.repository.DevotionRepository
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.view.main.MainActivity
import com.dradatia.lite.view.main.QuitDialog
import com.dradatia.lite.view.main.home.AmenInfoWeekAdapter
import com.dradatia.lite.view.main.home.MainHomeLiteFragment
import com.dradatia.lite.view.main.home.VerseViewModel
import com.dradatia.lite.view.pray.PrayResultLiteActivity
import com.dradatia.lite.view.pray.VerseDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older app shell (MainActivity) and its Home tab, opened as their callers open them. */
@RunWith(RobolectricTestRunner::class)
class MainShellJobsTest : OldScreenHost() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Formatted once per test instance with the repository's day format, so every lookup and amen
     * in a test uses the same day key.
     */
    private val today = DateUtils.formatNow(VerseRepository.DAY_FORMAT)

    /**
     * Starts MainActivity on its Home tab through the app's launch helper, so the given bundle
     * reaches the activity exactly as launch packs it.
     */
    private fun openMain(bundle: Bundle? = null): MainActivity {
        MainActivity.launch(app, MainActivity.Tab.TAB_HOME.tag, bundle = bundle)
        // setup() takes the activity through create, start and resume, so the Home tab is laid out
        // before the test reads it.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun homeTabShowsTheDaysVerseAndTheBibleTabReplacesIt() {
        val activity = openMain()
        val verse = runBlocking { VerseRepository.fetchVerseData(today, VerseRepository.getVerseType()) }
        waitFor(activity, verse.from)
        activity.findViewById<View>(R.id.tab_main_bible).performClick()
        // The tab click commits its fragment change on the main looper; without idling, the Bible
        // fragment may not yet be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(MainActivity.Tab.TAB_BIBLE.tag)!!.requireView().isShown)
        assertFalse(LaunchApp.texts(activity).contains(verse.from))
    }

    @Test
    fun devotionSubTabOpensTheHomeTabOnTheDevotion() {
        // The devotion sub-tag rides in the bundle under ARGUMENT_STRING_SUB_TAG, the key the
        // shell reads for Home's inner page.
        val activity = openMain(Bundle().apply { putString(MainActivity.ARGUMENT_STRING_SUB_TAG, MainHomeLiteFragment.TAB_DEVOTION) })
        waitFor(activity, DevotionRepository.getDevotion(today).title)
        // The devotion sub-tag must leave Home's pager on its second page, index 1, not on index
        // 0.
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun amenResultCountsTheDaysPrayedAndMarksTodayInTheWeek() {
        // Morning and night today are one day; yesterday is a second.
        val yesterday = VerseRepository.getDateFormat().format(System.currentTimeMillis() - 86_400_000)
        // Three amens over two dates, so the result screen should count 2 prayed days; yesterday
        // comes from subtracting 86_400_000 ms, one 24-hour day.
        listOf(today to 3, today to 4, yesterday to 3).forEach { (date, type) -> VerseViewModel().amen(date, type) }
        val box = BoxStoreProvider.getBoxStore().boxFor(VerseData::class.java)
        // Amens are saved asynchronously; waiting for three amened records keeps the result screen
        // from opening on partial data.
        until { box.all.count { it.isAmen } == 3 }
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PrayResultLiteActivity.start(caller, true, false)
        val activity = Robolectric.buildActivity(PrayResultLiteActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val week = activity.findViewById<RecyclerView>(R.id.rvListWeek)
        val days = activity.findViewById<TextView>(R.id.tvPrayDay)
        // Waits both for the day count and for the week strip to bind all seven cells, since
        // findViewHolderForAdapterPosition below needs today's cell attached.
        until { days.text == "2" && week.childCount == 7 }
        assertEquals("2", days.text)
        // Today's slot is looked up in the adapter's data rather than fixed, so the check holds
        // whichever position today occupies in the week.
        val todayAt = (week.adapter as AmenInfoWeekAdapter).data.indexOfFirst { it.dateBean.isToday }
        val cell = week.findViewHolderForAdapterPosition(todayAt)!!.itemView
        assertTrue(cell.findViewById<View>(R.id.iv_pray_done).isShown)
    }

    @Test
    fun firstBackPressAsksBeforeQuittingAndItsOkQuits() {
        val activity = openMain()
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The first press must show the quit prompt: its subtitle is the quit string, and tvTurnOn
        // is the button that confirms.
        assertEquals(activity.getString(R.string.quit), dialog.findViewById<TextView>(R.id.tvSubTitle).text.toString())
        dialog.findViewById<View>(R.id.tvTurnOn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterBackPressOpensTheQuitDialogAndASecondPressAtOnceQuits() {
        val activity = openMain()
        activity.onBackPressedDispatcher.onBackPressed()
        // Dismissing the first prompt without confirming leaves the activity open, so the next
        // press is a later one.
        ShadowDialog.getLatestDialog().dismiss()
        activity.onBackPressedDispatcher.onBackPressed()
        val quit = ShadowDialog.getLatestDialog()
        assertTrue(quit is QuitDialog && quit.isShowing)
        assertFalse(activity.isFinishing)
        // Back on the QuitDialog itself is the second press, and it must finish the activity.
        quit.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pushClickOfTheVerseNotificationOpensThatVerse() {
        // The extras NotificationReceiver gives a tap on the verse notification.
        val push = Bundle().apply {
            putString("push_click_action", "daily.bible.lite.pray")
            putString("amen_type", "4")
            putString("date_str", today)
        }
        // No tab is named here; the push extras alone decide where MainActivity goes next.
        MainActivity.launch(app, bundle = push)
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val next = shadowOf(app).nextStartedActivity
        // Resolving through the package manager gives the target class name whether the forwarded
        // intent names its component or not.
        val target = app.packageManager.resolveActivity(next, 0)!!.activityInfo.name
        assertEquals(VerseDetailActivity::class.java.name, target)
        val detail = Robolectric.buildActivity(VerseDetailActivity::class.java, next).setup().get()
        // The detail screen must show the verse for type 4, the amen_type the push carried.
        waitFor(detail, runBlocking { VerseRepository.fetchVerseData(today, 4) }.from)
    }
}
