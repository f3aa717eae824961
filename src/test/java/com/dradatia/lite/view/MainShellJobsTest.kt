package com.dradatia.lite.view

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dradatia.lite.R
import com.dradatia.lite.launch.LaunchApp
import com.dradatia.lite.repository.DevotionRepository
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.view.main.MainActivity
import com.dradatia.lite.view.main.home.MainHomeLiteFragment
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

/** The older app shell (MainActivity) and its Home tab, opened as their callers open them. */
@RunWith(RobolectricTestRunner::class)
class MainShellJobsTest : OldScreenHost() {
    private val app = RuntimeEnvironment.getApplication()
    private val today = DateUtils.formatNow(VerseRepository.DAY_FORMAT)

    private fun openMain(bundle: Bundle? = null): MainActivity {
        MainActivity.launch(app, MainActivity.Tab.TAB_HOME.tag, bundle = bundle)
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun homeTabShowsTheDaysVerseAndTheBibleTabReplacesIt() {
        val activity = openMain()
        val verse = runBlocking { VerseRepository.fetchVerseData(today, VerseRepository.getVerseType()) }
        waitFor(activity, verse.from)
        activity.findViewById<View>(R.id.tab_main_bible).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(MainActivity.Tab.TAB_BIBLE.tag)!!.requireView().isShown)
        assertFalse(LaunchApp.texts(activity).contains(verse.from))
    }

    @Test
    fun devotionSubTabOpensTheHomeTabOnTheDevotion() {
        val activity = openMain(Bundle().apply { putString(MainActivity.ARGUMENT_STRING_SUB_TAG, MainHomeLiteFragment.TAB_DEVOTION) })
        waitFor(activity, DevotionRepository.getDevotion(today).title)
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }
}
