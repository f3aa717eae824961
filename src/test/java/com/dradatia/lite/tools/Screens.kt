package com.dradatia.lite.tools

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dradatia.lite.launch.LaunchApp
import com.dradatia.lite.today.TodayTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen as a later launch shows it, with the screens it asked for on the way cleared. */
internal fun mainScreen(): TodayTabActivity {
    LaunchApp.installProviders()
    val main = Robolectric.buildActivity(TodayTabActivity::class.java).setup().get()
    settle()
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    return main
}

/** Opens the screen the app asked for last, as Android would, and lets it settle. */
internal fun <T : Activity> openNext(type: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(type.name, intent?.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
}

/** Runs the main looper, and keeps running it (up to 8 s) while the app's background work has not made [done] true. */
internal fun settle(done: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 8_000
    do {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    } while (!done() && System.currentTimeMillis() < end)
    assertTrue("timed out", done())
}

/** The first fragment of [type] hosted anywhere in [activity]. */
internal fun <T : Fragment> FragmentActivity.fragment(type: Class<T>): T {
    fun walk(list: List<Fragment>): Fragment? =
        list.firstOrNull { type.isInstance(it) } ?: list.firstNotNullOfOrNull { walk(it.childFragmentManager.fragments) }
    return type.cast(walk(supportFragmentManager.fragments))!!
}

internal fun texts(activity: Activity): List<String> = LaunchApp.texts(activity)

/** The root view of [activity]'s layout, for its binding's bind(). */
internal fun content(activity: Activity): android.view.View = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)
