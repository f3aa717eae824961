package com.dradatia.lite.today

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dradatia.lite.launch.LaunchApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Reaches the today screens as the app does: host providers, started intents, idling. */
object TodayHost {
    val app get() = RuntimeEnvironment.getApplication()

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper and lets background work run until [done] holds (at most 8 s). */
    fun waitFor(what: String, done: () -> Boolean) {
        var tries = 200
        while (!done()) {
            assertTrue(what, --tries > 0)
            idle(50)
            Thread.sleep(20)
        }
    }

    /** The next screen the app started, or null. */
    fun next(): Intent? = shadowOf(app).nextStartedActivity

    /** The next started screen, which must be of type [T]. */
    inline fun <reified T : Activity> nextOf(): Intent {
        var intent: Intent? = null
        waitFor("${T::class.java.simpleName} started") {
            intent = next()
            while (intent != null && intent!!.component?.className != T::class.java.name) intent = next()
            intent != null
        }
        return intent!!
    }

    inline fun <reified T : Activity> open(intent: Intent): T {
        LaunchApp.installProviders()
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    lateinit var controller: ActivityController<TodayTabActivity>

    /** Opens the main screen through the app's own start helper. */
    fun main(extras: Intent.() -> Unit = {}): TodayTabActivity {
        LaunchApp.installProviders()
        TodayTabActivity.start(app)
        val intent = nextOf<TodayTabActivity>().apply(extras)
        controller = Robolectric.buildActivity(TodayTabActivity::class.java, intent).setup()
        return controller.get()
    }

    inline fun <reified T : Fragment> find(activity: FragmentActivity): T {
        var found: T? = null
        waitFor("${T::class.java.simpleName} shown") {
            found = all(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }
            found != null
        }
        assertNotNull(found)
        return found!!
    }

    fun all(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
