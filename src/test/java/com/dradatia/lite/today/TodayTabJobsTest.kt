/*
 * Covers the main screen's routing: launch extras that open a Bible chapter, bottom navigation
 * switches, and new intents that name a tab. It also covers the unread badge fed by a stub server.
 * The routing test drives TodayHost's activity controller with new intents and reads the bottom
 * bar's selected item. The badge test builds its data over HTTP against AppServer before the
 * screen exists. It then hands the server's URL and the signed-in user to the app, so the screen's
 * own request sees two Amens.
 */
package com.dradatia.lite.today

import android.content.Intent
import android.view.View
import com.dradatia.lite.R
import com.dradatia.lite.data.profile.BibleUserData
import com.dradatia.lite.quiz.QuizFragment
import com.dradatia.lite.today.TodayHost.find
import com.dradatia.lite.today.TodayHost.idle
import com.dradatia.lite.today.TodayHost.main
import com.dradatia.lite.today.TodayHost.waitFor
import com.dradatia.lite.today.bible.BibleFragment
import com.dradatia.lite.utils.ServerOverride
import com.dradatia.lite.utils.UserManager
import com.google.gson.JsonParser
import com.torvavel.linearflow.FlowLinear
import json.JsonUtils
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer

/** Job 1: the main screen's tabs, the extras that open a tab or a Bible chapter, the unread badge. */
@RunWith(RobolectricTestRunner::class)
class TodayTabJobsTest {
    /**
     * Only the badge test starts a server, so this stays null elsewhere and stop() skips it.
     */
    private var server: AppServer? = null

    @After
    fun stop() {
        server?.stop()
        // Cleared after every test so that a later test never points the app at a stopped server.
        System.clearProperty(ServerOverride.PROPERTY)
    }

    @Test
    fun extrasOpenBibleChapterBottomBarSwitchesAndUnknownTabIsIgnored() {
        // Book 43, chapter 2 is expected to show as "John 2" with the Bible item selected in the
        // bottom bar.
        val main = main {
            putExtra("extra_go_to_bible", true).putExtra("extra_book_id", 43L)
                .putExtra("extra_chapter_id", 2L).putExtra("extra_verse_id", 1L)
        }
        val bible = find<BibleFragment>(main)
        waitFor("chapter shown") { bible.binding.tvChapterText.text.toString() == "John 2" }
        assertEquals(R.id.nav_bible, main.binding.bottomNavigation.selectedItemId)

        main.binding.bottomNavigation.findViewById<View>(R.id.nav_quiz).performClick()
        find<QuizFragment>(main)
        // Switching tabs hides the Bible fragment instead of removing it, so the same instance is
        // still there to check.
        assertTrue(bible.isHidden)

        // A tab value the activity does not know must leave the current selection, nav_quiz,
        // unchanged.
        TodayHost.controller.newIntent(Intent(main, TodayTabActivity::class.java).putExtra("tab", "settings"))
        idle()
        assertEquals(R.id.nav_quiz, main.binding.bottomNavigation.selectedItemId)
        // A known value, "today", reselects the Today tab on the already running activity.
        TodayHost.controller.newIntent(Intent(main, TodayTabActivity::class.java).putExtra("tab", "today"))
        find<TodayFragment>(main)
        assertEquals(R.id.nav_today, main.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun unreadBadgeCountsAmensOnMyRequest() {
        // The server is assigned to the field at once, so @After stops it even if a later step
        // fails.
        val server = AppServer().also { server = it }
        val base = server.start(0)
        // From here on the app's requests go to the stub server's base URL.
        System.setProperty(ServerOverride.PROPERTY, base)
        val http = OkHttpClient()
        // It sends a GET, or a POST when a form is given, with the auth header only when a token
        // is passed. The reply is parsed as a JSON object.
        fun call(token: String?, path: String, form: Map<String, String>? = null) = Request.Builder().url(base + path).apply {
            if (token != null) header("oii-authorization", token)
            if (form != null) post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        }.build().let { http.newCall(it).execute().use { r -> JsonParser.parseString(r.body!!.string()).asJsonObject } }
        // The name is passed as the Google token; the reply's data object holds the user and its
        // tokens.
        fun login(name: String) = call(null, "/login?plate=google&token=$name").getAsJsonObject("data")

        val me = login("asker")
        val token = me.getAsJsonObject("tokens").get("token").asString
        val id = call(token, "/biblepray/createPrayRequest", mapOf("content" to "Pray for my exam this Friday please", "type" to "request"))
            .getAsJsonObject("data").get("id").asLong
        // Two other users, friend0 and friend1, each say Amen to the request, so the badge should
        // read 2.
        repeat(2) { call(login("friend$it").getAsJsonObject("tokens").get("token").asString, "/biblepray/amen", mapOf("id" to "$id")) }
        // The app is given the same user and token the request was created with, so its unread
        // query counts this request's Amens.
        UserManager.getInstance().setUserInfo(JsonUtils.fromJson(me.toString(), BibleUserData::class.java))
        FlowLinear.loginToken = token

        val main = main()
        waitFor("badge shows 2") { main.binding.tvUnread.visibility == View.VISIBLE && main.binding.tvUnread.text == "2" }
    }
}
