package com.dradatia.lite.view.welcome

import android.os.Looper
import com.dradatia.lite.launch.LaunchApp
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.today.TodayTabActivity
import com.dradatia.lite.view.main.PreviewActivity
import com.garmevik.maser.lib.BibleLibrary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstLaunchShowsTheGuideAndALaterLaunchTheMainScreenWithTodaysVerse() {
        val first = LaunchApp.start("first launch", System.out)
        assertTrue("first launch ends on " + first, first is GuideActivity)
        first.finish()

        val later = LaunchApp.start("later launch", System.out)
        assertTrue("later launch ends on " + later, later is TodayTabActivity)
        val verses = BibleLibrary.getInstance().getVerses()
            .map { VerseRepository.stripTags(it.content()).trim().take(24) }
        val texts = LaunchApp.texts(later)
        assertTrue("today's verse on " + texts, texts.any { text -> verses.any { text.contains(it) } })
    }

    @Test
    fun returningAfterFiveMinutesInTheBackgroundShowsThePreview() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(TodayTabActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).clearNextStartedActivities()

        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        main.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }
            .none { it.component?.className == PreviewActivity::class.java.name })

        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        main.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PreviewActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
