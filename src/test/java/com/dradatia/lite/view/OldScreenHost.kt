package com.dradatia.lite.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradatia.lite.launch.LaunchApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.AppServer
import java.time.Duration

/** The host's part for the older screens' job tests: server stand-in, providers, media player. */
abstract class OldScreenHost {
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

    /** Runs the main looper (time moving on) until [done] holds, at most eight seconds. */
    protected fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    protected fun waitFor(activity: Activity, text: String) {
        until { LaunchApp.texts(activity).any { it.contains(text) } }
        assertTrue("no \"$text\" in ${LaunchApp.texts(activity)}", LaunchApp.texts(activity).any { it.contains(text) })
    }

    /** The list row under [view] that shows a text that [matches]. */
    protected fun rowWith(view: View, matches: (String) -> Boolean): View? {
        var v: View = find(view, matches) ?: return null
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    protected fun find(view: View, matches: (String) -> Boolean): View? = when {
        view is TextView && matches(view.text.toString()) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), matches) }
        else -> null
    }
}
