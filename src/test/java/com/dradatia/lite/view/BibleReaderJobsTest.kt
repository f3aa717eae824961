package com.dradatia.lite.view

import android.app.Activity
import android.os.Looper
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.data.BibleParam
import com.dradatia.lite.launch.LaunchApp
import com.dradatia.lite.view.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.AppServer

/** The older Bible reader (MainActivity's Bible tab), opened as its callers open it. */
@RunWith(RobolectricTestRunner::class)
class BibleReaderJobsTest {
    private val server = AppServer()

    @Before
    fun host() {
        System.setProperty("dradatia.server", server.start(0))
        LaunchApp.installProviders()
        // The host's media player plays the app's background music as a one-second track.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @After
    fun stop() = server.stop()

    private fun waitFor(activity: Activity, text: String) {
        val end = System.currentTimeMillis() + 8_000
        while (LaunchApp.texts(activity).none { it.contains(text) } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        assertTrue("no \"$text\" in ${LaunchApp.texts(activity)}", LaunchApp.texts(activity).any { it.contains(text) })
    }

    @Test
    fun readerOpensTheChapterItWasAskedForAndKeepsThePlace() {
        val app = RuntimeEnvironment.getApplication()
        MainActivity.launch(app, param = BibleParam(43, 1, 1))
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor(activity, "In the beginning was the Word")
        waitFor(activity, "John 1")
        assertEquals(43, AppPrefs.getBookHistory()?.id)
    }
}
