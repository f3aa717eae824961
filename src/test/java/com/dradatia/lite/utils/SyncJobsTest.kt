/*
 * Signs a user in through the Tools hub's Google login, answered with a hand-built account, and
 * runs sync against the stub AppServer. It checks the upload of unsent use time, a Bible highlight
 * uploaded on creation, and a pull that restores the highlight and server-side counts. It ends
 * with a sync that fails once the server is stopped. SyncRepository's syncState and the ObjectBox
 * highlight rows are polled to see each step finish.
 */
package com.dradatia.lite.utils

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import android.view.View
import com.dradatia.lite.R
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.data.bible.BibleHighLightData
import com.dradatia.lite.launch.LaunchApp
import com.dradatia.lite.today.TodayHost
import com.dradatia.lite.today.TodayHost.find
import com.dradatia.lite.today.TodayHost.nextOf
import com.dradatia.lite.today.TodayHost.open
import com.dradatia.lite.today.TodayHost.waitFor
import com.dradatia.lite.today.bible.BibleTabVerseFragment
import com.dradatia.lite.tools.AccountActivity
import com.dradatia.lite.tools.ToolsActivity
import com.dradatia.lite.tools.ToolsFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.gson.JsonObject
import database.BoxStoreHolder
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.AppServer

/** A signed-in user's highlight goes up to the server and comes back on the Account screen's sync. */
@RunWith(RobolectricTestRunner::class)
class SyncJobsTest {
    /**
     * Started only inside the test; stop() also clears the server property.
     */
    private val server = AppServer()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerOverride.PROPERTY)
    }

    /** The Tools screen, opened from [main] with the app's own start helper. */
    private fun tools(main: Activity): ToolsFragment {
        ToolsActivity.start(main)
        return find(open<ToolsActivity>(nextOf<ToolsActivity>()))
    }

    @Test
    fun aHighlightSyncsUpAndComesBackOnSync() {
        System.setProperty(ServerOverride.PROPERTY, server.start(0))
        LaunchApp.installProviders()
        // The active network is given the INTERNET capability.
        val connectivity = TodayHost.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // The test starts signed out, so the sign-in below is the first for this user.
        UserManager.getInstance().logout()
        AppPrefs.setLong("app_use_time_unsync", 120000) // two minutes of use not yet sent

        // The main screen opens on John 1 (book 43, chapter 1), the chapter the highlight is made
        // in.
        val main = TodayHost.main { putExtra("extra_go_to_bible", true).putExtra("extra_book_id", 43L).putExtra("extra_chapter_id", 1L) }
        // Sign in from Tools: Google's screen answers with Ruth's account, the app's /login follows
        val signIn = tools(main)
        signIn.binding.layerSignIn.performClick()
        TodayHost.idle()
        // The login fragment is a child of the Tools fragment, found by its "login" tag.
        signIn.childFragmentManager.findFragmentByTag("login")!!.requireView().findViewById<View>(R.id.btn_sign_in_google).performClick()
        // The ID token is three dot-joined parts: URL-safe Base64 without line breaks of an empty
        // header, then of the claims, then a fixed last part.
        val enc = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) }
        val claims = JsonObject().apply { addProperty("sub", "ruth-1"); addProperty("name", "Ruth") }
        // The account carries the id "ruth-1", the name Ruth, that token, an expiry one hour from
        // now in seconds, and no scopes.
        val account = GoogleSignInAccount.zaa("ruth-1", enc("{}") + "." + enc(claims.toString()) + ".c2ln", null, "Ruth",
            null, null, null, System.currentTimeMillis() / 1000 + 3600, "ruth-1", HashSet<Scope>())
        val screen = signIn.requireActivity()
        // The Google result is delivered to the intent the login started for a result, as if the
        // user picked the account.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account))
        waitFor("signed in and synced") { UserManager.getInstance().hasToken() && SyncRepository.syncState == 2 }
        // 120000 ms is two minutes: after the sync the unsent amount is 0 and the kept total reads
        // 2 minutes.
        waitFor("use time sent and kept") { AppPrefs.getLong("app_use_time_unsync") == 0L && AppPrefs.getAppUseMinutes() == 2L }

        // Highlight John 1:1 in the Bible tab; the app uploads it at once
        val page = find<BibleTabVerseFragment>(main)
        // The verse list must show John 1 before its first row, verse 1, is tapped.
        waitFor("verses listed") { page.getChapterInfo() == Pair(43, 1) && page.binding.rvVerseList.childCount > 0 }
        page.binding.rvVerseList.getChildAt(0).performClick()
        val sheet = main.getVerseOperateDialog()!!
        waitFor("colours listed") { sheet.binding.rvHighlightColors.childCount > 0 }
        sheet.binding.rvHighlightColors.getChildAt(0).findViewById<View>(app.resources.ResourceIds.colorItem).performClick()
        val highlights = BoxStoreHolder.getStore().boxFor(BibleHighLightData::class.java)
        // The one highlight row must reach status 2 with a server id above 0.
        waitFor("highlight uploaded") { highlights.all.singleOrNull()?.let { it.status == 2 && it.serverId > 0 } == true }
        val verse = highlights.all.single().verseId

        // The local copy is lost; Account's Sync brings it back, with the counts another device sent
        highlights.removeAll()
        // Sets counts on the server as another device would; after the pull the app's pray count
        // must read 3.
        OkHttpClient().newCall(Request.Builder().url(server.url() + "/bible/SyncProfile?amen=3&days=2")
            .header("oii-authorization", UserManager.getInstance().getUserInfo().tokens!!.token!!).build()).execute().close()
        tools(main).binding.layerSignIn.performClick()
        open<AccountActivity>(nextOf<AccountActivity>()).binding.layerSync.performClick()
        // The pulled row must have the same verse, colorType 1 and status 2.
        waitFor("highlight pulled") { highlights.all.any { it.verseId == verse && it.colorType == 1 && it.status == 2 } }
        waitFor("counts pulled") { UserManager.getInstance().getPrayCount() == 3 }

        // With the server out of reach, the same Sync ends as a failure, not a success
        server.stop()
        tools(main).binding.layerSignIn.performClick()
        open<AccountActivity>(nextOf<AccountActivity>()).binding.layerSync.performClick()
        waitFor("sync failed") { SyncRepository.syncState == 3 }
    }
}
