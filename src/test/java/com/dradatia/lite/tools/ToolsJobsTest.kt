/*
 * Opens the Tools hub from the main screen's profile button, then walks through each row's screen.
 * It checks account sign out and delete, bookmarks, highlights, favourites, reminder times, the
 * theme picker and the log viewer. Data is seeded through the same view models the Bible and verse
 * pages use, or by signing in directly on the stub server. The tests then read it back from the
 * lists and preferences the screens show. A fresh AppServer starts before each test and stops
 * after it, and its URL goes through a system property.
 */
package com.dradatia.lite.tools

import android.app.Dialog
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.data.bible.BibleSectionData
import com.dradatia.lite.data.profile.BibleUserData
import com.dradatia.lite.databinding.ActivityAccountBinding
import com.dradatia.lite.databinding.ActivityFavoriteBinding
import com.dradatia.lite.databinding.ActivityVerseReminderBinding
import com.dradatia.lite.databinding.BetaLogActivityBinding
import com.dradatia.lite.databinding.DialogAccountConfirmBinding
import com.dradatia.lite.databinding.DialogThemePickerBinding
import com.dradatia.lite.databinding.DialogTimePickerBinding
import com.dradatia.lite.databinding.FragmentToolsBinding
import com.dradatia.lite.today.TodayTabActivity
import com.dradatia.lite.today.TodayTabViewModel
import com.dradatia.lite.today.TodayVerseActivity
import com.dradatia.lite.today.bible.BibleTabViewModel
import com.dradatia.lite.tools.bookmarks.BookmarksActivity
import com.dradatia.lite.tools.favorite.FavoriteActivity
import com.dradatia.lite.tools.highlights.HighlightsActivity
import com.dradatia.lite.tools.reminder.VerseReminderActivity
import com.dradatia.lite.tools.reminder.ReminderTimePickerDialog
import com.dradatia.lite.utils.UserManager
import com.dradatia.lite.view.beta.LogActivity
import com.dradatia.lite.view.setting.PrayReminderActivity
import com.garmevik.maser.lib.BibleLibrary
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavel.linearflow.FlowLinear
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer
import java.util.concurrent.Executors

/** The Tools hub (Today tab's profile button) and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
class ToolsJobsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server.
     */
    private val server = AppServer()
    private lateinit var base: String

    @Before
    fun start() {
        base = server.start(0)
        // Set before any screen opens and cleared in stop(), so no later test keeps using this
        // server's address.
        System.setProperty("dradatia.server", base)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("dradatia.server")
    }

    /**
     * Each call builds a new main screen and Tools activity and returns the binding of the
     * ToolsFragment hosted in it.
     */
    private fun tools(): FragmentToolsBinding {
        val main = mainScreen()
        main.findViewById<android.view.View>(com.dradatia.lite.R.id.btn_profile).performClick()
        val tools = openNext(ToolsActivity::class.java)
        return FragmentToolsBinding.bind(tools.fragment(ToolsFragment::class.java).requireView())
    }

    /** Signs in on the server and keeps the user as the app's Google login does (AppLoginHelper.onBibleLogin). */
    private fun signIn(googleToken: String): BibleUserData {
        // It calls the server's Google login directly instead of through the sign-in screen; the
        // token value names the user.
        val body = OkHttpClient().newCall(Request.Builder().url("$base/login?plate=google&token=$googleToken").build())
            .execute().use { it.body!!.string() }
        val user = Gson().fromJson(JsonParser.parseString(body).asJsonObject.get("data"), BibleUserData::class.java)
        UserManager.getInstance().setUserInfo(user)
        // The user and token are stored before tools() is called, so the hub shows the signed-in
        // name.
        FlowLinear.loginToken = user.tokens?.token
        return user
    }

    /**
     * Precondition: the last dialog shown is the account confirm dialog; its layout's root is
     * bound to reach the confirm button.
     */
    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        DialogAccountConfirmBinding.bind((dialog.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)).btnConfirm.performClick()
    }

    @Test
    fun accountSignsOutAndDeletesTheAccountOnTheServer() {
        val user = signIn("reader")
        var hub = tools()
        assertEquals(user.userName, hub.tvSignInTitle.text.toString())
        hub.layerSignIn.performClick()
        var account = openNext(AccountActivity::class.java)
        assertTrue(texts(account).contains(user.userName))
        ActivityAccountBinding.bind(content(account)).layerSignOut.performClick()
        confirm()
        // The account screen is waited on until it closes itself after signing out; only then is
        // the token gone.
        settle { account.isFinishing }
        assertFalse(UserManager.getInstance().hasToken())

        signIn("reader")
        hub = tools()
        hub.layerSignIn.performClick()
        account = openNext(AccountActivity::class.java)
        ActivityAccountBinding.bind(content(account)).layerDelete.performClick()
        confirm()
        settle { account.isFinishing }
        assertFalse(UserManager.getInstance().hasToken())
        // Signing in again with the same Google token must give a new user id, which proves the
        // delete reached the server.
        assertNotEquals("the server forgot the user", user.id, signIn("reader").id)
    }

    /**
     * Verses are 1-based and the list 0-based, so verse 3 is index 2. The library is read on a
     * worker thread, and the test blocks on the result.
     */
    private fun genesis1(verse: Int) =
        BibleSectionData(Executors.newSingleThreadExecutor().submit<com.garmevik.maser.lib.Section> { BibleLibrary.getInstance().getSections(1, 1)[verse - 1] }.get())

    /**
     * Checks that the tap relaunched the main activity and passed the verse number as
     * extra_verse_id.
     */
    private fun opensBibleAt(verse: Long) {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TodayTabActivity::class.java.name, intent.component?.className)
        assertEquals(verse, intent.getLongExtra("extra_verse_id", 0))
    }

    @Test
    fun bookmarksListWhatTheBibleTabMarkedAndOpenTheVerse() {
        val hub = tools()
        // The bookmark is written through the Bible tab's own view model, so the list reads what
        // the Bible tab would store.
        BibleTabViewModel().applyBookmark(true, listOf(genesis1(3)))
        hub.layerBookmarks.performClick()
        val list = com.dradatia.lite.databinding.ActivityBookmarksAiBinding.bind(content(openNext(BookmarksActivity::class.java))).rvBookmarks
        settle { list.childCount == 1 }
        assertTrue(texts(list.context as BookmarksActivity).any { it.startsWith("And God said, Let there be light") })
        list.getChildAt(0).performClick()
        opensBibleAt(3)
    }

    @Test
    fun highlightsListWhatTheBibleTabColouredAndOpenTheVerse() {
        val hub = tools()
        val bible = BibleTabViewModel()
        // Genesis 1:1 and 1:2 both get colour 2, then 1:2 is set back to 0. Each wait makes the
        // next step start only after the previous write is reported.
        bible.applyHighlight(2, listOf(genesis1(1), genesis1(2)))
        settle { bible.highlightUpdateLiveData.value != null }
        bible.applyHighlight(0, listOf(genesis1(2)))
        settle { bible.highlightUpdateLiveData.value == 0 }
        hub.layerHighlights.performClick()
        val list = com.dradatia.lite.databinding.ActivityHighlightsBinding.bind(content(openNext(HighlightsActivity::class.java))).rvHighlights
        settle { list.childCount > 0 }
        // Only Genesis 1:1 is still coloured, so one row is expected and tapping it opens verse 1.
        assertEquals("the verse set back to no colour is left out", 1, list.childCount)
        list.getChildAt(0).performClick()
        opensBibleAt(1)
    }

    @Test
    fun favouritesListWhatTheVersePageCollectedOpenAndRemoveIt() {
        val hub = tools()
        val verse = TodayTabViewModel()
        // The favourite is stored through the verse page's view model; the list is expected to
        // label it "Morning Verse".
        verse.collect("2026-01-05", 3, 1, true)
        settle { verse.collectLiveData.value == true }
        hub.layerFavorite.performClick()
        val favourites = openNext(FavoriteActivity::class.java)
        val screen = ActivityFavoriteBinding.bind(content(favourites))
        settle { screen.rvFavorites.childCount == 1 }
        assertTrue(texts(favourites).contains("Morning Verse"))
        screen.rvFavorites.getChildAt(0).performClick()
        assertEquals(TodayVerseActivity::class.java.name, shadowOf(favourites).nextStartedActivity.component?.className)
        // The row's favourite button removes it, and the list shows its empty state.
        screen.rvFavorites.getChildAt(0).findViewById<android.view.View>(app.resources.ResourceIds.btnFavorite).performClick()
        settle { screen.emptyState.visibility == android.view.View.VISIBLE }
    }

    @Test
    fun reminderHoursAreSavedForTheReminderChain() {
        tools().layerVerseReminder.performClick()
        val reminder = openNext(VerseReminderActivity::class.java)
        val screen = ActivityVerseReminderBinding.bind(content(reminder))
        screen.layerMorning.performClick()
        settle()
        // The picker is a dialog fragment found by its tag after the morning row was tapped and
        // the looper run.
        val picker = reminder.supportFragmentManager.findFragmentByTag(ReminderTimePickerDialog.TAG) as ReminderTimePickerDialog
        val options = DialogTimePickerBinding.bind(picker.requireView())
        settle { options.rvTimeOptions.childCount > 0 }
        options.rvTimeOptions.getChildAt(0).performClick()
        options.tvDone.performClick()
        settle()
        // The first time option is 6:00; it shows on the screen and is saved as hour 6, minute 0.
        assertEquals("6:00", screen.tvMorningTime.text.toString())
        assertEquals(listOf(6, 0), PrayReminderActivity.loadMorningTime().toList())
        // The main switch turns off both the morning and the night reminder.
        screen.switchEnable.performClick()
        assertFalse(PrayReminderActivity.isMorningTimeOn())
        assertFalse(PrayReminderActivity.isNightTimeOn())
    }

    @Test
    fun themePickerAppliesTheDarkTheme() {
        val hub = tools()
        hub.layerTheme.performClick()
        settle()
        // The picker is searched for among the Tools activity's fragments, nested ones included.
        val picker = (hub.root.context as ToolsActivity).fragment(ThemePickerDialog::class.java)
        val options = DialogThemePickerBinding.bind(picker.requireView())
        options.optionDark.performClick()
        options.btnConfirm.performClick()
        // Android now recreates the open screens in the new theme; Robolectric cannot recreate several at once, so the looper is left alone.
        assertEquals(ThemePickerDialog.THEME_DARK, ThemePickerDialog.getSavedTheme(hub.root.context))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The choice is saved as the dark theme, switches AppCompat to night mode and updates the
        // hub's label.
        assertEquals("Dark", hub.tvThemeValue.text.toString())
    }

    @Test
    fun logViewerListsWhatTheAppLoggedAndClearsIt() {
        // Beta mode is set in preferences before the hub is built, and then the test uses its Log
        // button.
        AppPrefs.setBoolean("app_beta_mode", true)
        tools().btnLog.performClick()
        val log = openNext(LogActivity::class.java)
        val list = BetaLogActivityBinding.bind(content(log))
        // The log list is expected to hold a Banner entry and an entry ending in the given text.
        assertTrue(texts(log).any { it.startsWith("【Banner】") })
        assertTrue(texts(log).any { it.endsWith("未订阅") })
        list.btnClear.performClick()
        // Clear empties the list's adapter at once, with no looper run needed.
        assertEquals(0, list.rvList.adapter!!.itemCount)
    }
}
