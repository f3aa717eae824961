/*
 * Walks the app from a fresh install, with a local AppServer behind it, through each tab and the
 * screens they open, using real touch events. Before each test the server is started and its
 * address put in the dradatia.server property, the providers are installed, any user is logged
 * out, and every media source is given a length. shown waits for a view, tap checks and touches
 * it, and next opens the activity the app asked for. The record of started activities is cleared
 * after each branch, so the following next sees only newer starts.
 */
package com.dradatia.lite.launch

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradatia.lite.R
import com.dradatia.lite.today.TodayHost
import com.dradatia.lite.utils.UserManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.AppServer
import java.time.Duration

/**
 * A phone of 360 by 740 dp, drawn with native graphics: from the first start, every control the
 * walk uses must measure, lie on its screen and take a real touch at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalkFromStartTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in start
     * and stopped in stop.
     */
    private val server = AppServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() {
        // start(0) returns the address the app is pointed at through this system property.
        System.setProperty("dradatia.server", server.start(0))
        LaunchApp.installProviders()
        // A fresh install: no user (this JVM may hold an earlier test's).
        UserManager.getInstance().logout()
        // Every media source reports 60 000 ms of duration and no preparation delay, so a tapped
        // track can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }
    @After fun stop() = server.stop()

    /**
     * Advances the main looper's clock by ms and runs every task that falls due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Views without an id have a negative id, and looking up their entry name would throw, so the
     * class name is used instead.
     */
    private fun name(v: View) = if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName

    /** Waits (at most 8 s) for [find] to give a view that is shown. */
    private fun <T : View> shown(what: String, find: () -> T?): T {
        // 160 tries of idle(50) give 8 s of app time. The real 20 ms sleep also lets background
        // threads make progress. isShown requires the view and all its parents to be visible.
        repeat(160) {
            find()?.takeIf { it.isShown }?.let { return it }
            idle(50); Thread.sleep(20)
        }
        throw AssertionError("$what is not shown")
    }

    /** Taps [v] as a finger would: it must have a size, lie on the screen and be the view the touch reaches. */
    private fun tap(v: View) {
        val root = v.rootView
        assertTrue("${name(v)} is 0 px", v.width > 0 && v.height > 0)
        // Asks any scrolling parents to bring the whole view into sight before its position is
        // read.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true); idle(300)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        // The view must fit wholly inside the root. For example, a view at x 300 with width 100
        // fails in a root 360 px wide, because 400 > 360.
        assertTrue("${name(v)} lies off the screen at ${at.toList()} (${v.width}x${v.height})",
            at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= root.width && at[1] + v.height <= root.height)
        // The touch lands at the view's centre. Down and up share the down time t, with the up
        // coming 250 ms later.
        val x = at[0] + v.width / 2f; val y = at[1] + v.height / 2f; val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0)); idle(200)
        // Being pressed after the down event proves the touch reached this view and was not taken
        // by an overlapping or intercepting view. idle(200) outlasts the tap delay that holds back
        // the pressed state inside scrolling containers.
        assertTrue("a touch on ${name(v)} does not reach it", v.isPressed)
        // The second of idle lets click handlers run and any new screen open.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y, 0)); idle(1000)
    }

    /** The view that takes a tap on [v]: [v] or the nearest parent with a click listener. */
    private fun clickable(v: View): View = generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }

    /**
     * Depth-first search for a shown TextView whose trimmed text equals text exactly. It returns
     * the first match in child order, or null.
     */
    private fun text(root: View, text: String): TextView? = when {
        root is TextView && root.isShown && root.text.toString().trim() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { text(root.getChildAt(it), text) }
        else -> null
    }

    /** Opens the screen of type [T] that the app started, as Android would. */
    private inline fun <reified T : Activity> next(): T = TodayHost.open(TodayHost.nextOf<T>())

    /**
     * The decor view of the most recent dialog still showing, waited for for up to 8 s.
     */
    private fun dialog(): View = shown("a dialog") { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView }

    /**
     * Dismisses every dialog shown so far, including ones already closed, then lets the screen
     * settle.
     */
    private fun closeDialogs() { ShadowDialog.getShownDialogs().forEach { it.dismiss() }; idle(300) }

    @Test
    fun eachWayInFromTheStartIsTappable() {
        // The launcher intent comes from the manifest, as on a device. The launcher screen itself
        // is not kept; the walk continues from the guide screen it starts.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup()
        val guide = next<com.dradatia.lite.view.welcome.GuideActivity>()
        // Clearing here makes the next call to next see only activities started after this point.
        shadowOf(app).clearNextStartedActivities()
        tap(shown("Skip") { guide.findViewById(R.id.tvSkip) })
        val main = next<com.dradatia.lite.today.TodayTabActivity>()
        shadowOf(app).clearNextStartedActivities()

        tap(main.findViewById(R.id.btnMusic))
        val music = dialog()
        val grid = shown("the music grid") { music.findViewById<RecyclerView>(R.id.rv_music_grid)?.takeIf { it.childCount > 0 } }
        // Taps the last cell the grid has laid out.
        tap(grid.getChildAt(grid.childCount - 1))
        closeDialogs(); shadowOf(app).clearNextStartedActivities()

        tap(main.findViewById(R.id.nav_community))
        tap(shown("the prayer box") { main.findViewById(R.id.prayer_input_container_top) })
        // With no user logged in, tapping the prayer box brings up a dialog, which is closed
        // through its cancel button.
        tap(shown("sign-in") { dialog().findViewById(R.id.btn_cancel) })

        tap(main.findViewById(R.id.nav_bible))
        tap(shown("the chapter picker") { main.findViewById(R.id.cl_chapter_indicator) })
        val books = next<com.dradatia.lite.today.bible.BibleBookSelectActivity>()
        tap(shown("a book") { books.findViewById<RecyclerView>(R.id.rvOldTestament).getChildAt(0) })
        tap(shown("a chapter") { books.findViewById<RecyclerView>(R.id.rvChapterGrid).getChildAt(0) })
        // Finishing the book screen and clearing its record returns the walk to the main screen
        // for the next tab.
        books.finish(); shadowOf(app).clearNextStartedActivities()

        tap(main.findViewById(R.id.nav_quiz))
        tap(shown("Start") { main.findViewById(R.id.btn_start) })
        val quiz = next<com.dradatia.lite.view.quiz.QuizAnswerDailyActivity>()
        tap(shown("an answer") { quiz.findViewById(R.id.round_view) })
        quiz.finish(); shadowOf(app).clearNextStartedActivities()

        tap(main.findViewById(R.id.nav_today))
        // The Mood tab view may carry no click listener itself, so the tap goes to the nearest
        // parent that has one.
        tap(clickable(shown("Mood") { main.findViewById(R.id.tab_mood) }))
        tap(shown("a mood") { main.findViewById<RecyclerView>(R.id.rvBodyMind).getChildAt(0) })
        // The test only checks that the mood screen opens, then closes it.
        next<com.dradatia.lite.today.TodayMoodActivity>().finish()

        tap(shown("Tools") { main.findViewById(R.id.btn_profile) })
        val tools = next<com.dradatia.lite.tools.ToolsActivity>()
        // The entry is found by its visible text, then tapped through its clickable parent.
        tap(clickable(shown("Prayer Calendar") { text(tools.window.decorView, "Prayer Calendar") }))
        next<com.dradatia.lite.today.TodayCalendarActivity>()
    }
}
