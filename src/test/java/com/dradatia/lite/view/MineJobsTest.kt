/*
 * Checks the Mine tab of MainActivity and the prayer, favourite, progress and avatar screens it
 * leads to, with data seeded through VerseViewModel, AppPrefs or the host's HTTP server. Every
 * screen goes through open, which records its controller so @After can close them newest first,
 * and @Before resets the signed-in user and the login helper's leftover part. Screens reached from
 * the tab are built from the intent the tab's click records, after a check that this intent
 * targets the expected class. Asynchronous writes and loads are awaited with until and waitFor
 * before any assertion.
 */
package com.dradatia.lite.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradatia.lite.R
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.dao.BoxStoreProvider
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.AppLoginHelper
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.utils.UserManager
import com.dradatia.lite.view.bible.activity.BookReadProgressActivity
import com.dradatia.lite.view.home.adapter.ReadingProgressAdapter
import com.dradatia.lite.view.main.MainActivity
import com.dradatia.lite.view.main.home.VerseViewModel
import com.dradatia.lite.view.main.profile.ImagePreviewActivity
import com.dradatia.lite.view.main.profile.MainProfileFragment
import com.dradatia.lite.view.pray.VerseCollectActivity
import com.dradatia.lite.view.pray.VerseDayActivity1
import com.dradatia.lite.widget.progress.ReadingProgressView
import com.garmevik.maser.lib.BibleLibraryHolder
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The older Mine tab (MainActivity's third tab) and the prayer screens it opens. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest : OldScreenHost() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val today get() = DateUtils.formatNow(VerseRepository.DAY_FORMAT)
    private val verses get() = BoxStoreProvider.getBoxStore().boxFor(VerseData::class.java)

    /**
     * Controllers of every screen this test built, kept in opening order.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * No one is signed in, whatever an earlier test in this process left in memory; the Mine tab's
     * login part left by a screen an earlier test never closed is let go, as that screen's end would.
     */
    @Before
    fun signedOut() {
        UserManager.getInstance().logout()
        AppLoginHelper.instance.findInner(MainProfileFragment())?.onDestroy()
    }

    /** Screens are closed after each test, as the app's login helper keeps one login part per live screen. */
    @After
    fun close() = opened.reversed().forEach { it.close() }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    private fun mineTab(): Activity {
        // tag is passed by name so the shell opens straight on the Mine tab.
        MainActivity.launch(app, tag = MainActivity.Tab.TAB_MINE.tag)
        return open(MainActivity::class.java, shadowOf(app).nextStartedActivity)
    }

    /** Opens the screen the Mine tab's entry [id] starts. */
    private fun <T : Activity> openFromMine(id: Int, type: Class<T>): T {
        val mine = mineTab()
        mine.findViewById<View>(id).performClick()
        val next = shadowOf(mine).nextStartedActivity
        // The click must start exactly the expected screen; an intent with no component gives null
        // and fails here too, instead of building an activity from an unrelated intent.
        assertEquals(type.name, next.component?.className)
        return open(type, next)
    }

    @Test
    fun mineTabShowsTheAmensPrayed() {
        // One type-3 amen today gives one amen and one prayed day, the two numbers the tab shows.
        VerseViewModel().amen(today, 3)
        until { verses.all.any { it.isAmen } }
        val mine = mineTab()
        val count = mine.findViewById<TextView>(R.id.tvPrayCount)
        // The tab fills its counts after loading; polling keeps the assertions below from reading
        // the layout's initial text.
        until { count.text.toString() == "1" }
        assertEquals("1", count.text.toString())
        assertEquals("1", mine.findViewById<TextView>(R.id.tvPrayDays).text.toString())
    }

    @Test
    fun signingInFromTheTabSyncsTheAmensPrayedElsewhere() {
        // Ruth's other device has sent three amens
        val claims = JsonObject().apply { addProperty("sub", "ruth-1"); addProperty("name", "Ruth") }
        // Encodes one JWT-style segment: URL-safe Base64 with no line wraps and no padding.
        val enc = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
        // Header, claims and a fixed third segment joined by dots; the claims carry sub and name
        // for the test user.
        val idToken = enc("{}") + "." + enc(claims.toString()) + ".c2ln"
        // The address the host's @Before stored after it started the server.
        val server = System.getProperty("dradatia.server")
        val http = OkHttpClient()
        // Logs the same ID token in directly, so the server returns a session token for this
        // account.
        val login = http.newCall(Request.Builder().url("$server/login?plate=google&token=$idToken").build()).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject
        }
        // Reads data.tokens.token from the login reply; a missing level throws and fails the test
        // before any UI work.
        val token = login.getAsJsonObject("data").getAsJsonObject("tokens").get("token").asString
        // Stores three amens over two days for the account on the server; the response is only
        // closed and its body is not used.
        http.newCall(Request.Builder().url("$server/bible/SyncProfile?amen=3&days=2").header("oii-authorization", token).build()).execute().close()

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as having internet, so the tab's sign-in goes ahead instead of
        // showing the network toast that the next test expects.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // One local amen before sign-in, so that after the sync the merged count can be told apart
        // from the server's three.
        VerseViewModel().amen(today, 3)
        until { verses.all.any { it.isAmen } }
        val mine = mineTab()
        val name = mine.findViewById<TextView>(R.id.tvName)
        val count = mine.findViewById<TextView>(R.id.tvPrayCount)
        until { count.text.toString() == "1" }
        // While signed out, the name field shows the sign-in prompt.
        assertEquals(app.getString(R.string.please_sign_in), name.text.toString())

        // Google's sign-in screen answers with Ruth's account; the app's own login and sync follow
        mine.findViewById<View>(R.id.layerLogin).performClick()
        // The login click starts a for-result activity; the reply below is addressed to this
        // recorded request.
        val google = shadowOf(mine).nextStartedActivityForResult
        // Account with the test user's id, the ID token built above, a display name and an expiry
        // one hour ahead: seconds now plus 3600.
        val account = GoogleSignInAccount.zaa("ruth-1", idToken, null, "Ruth", null, null, null,
            System.currentTimeMillis() / 1000 + 3600, "ruth-1", HashSet<Scope>())
        // Answers that request with RESULT_OK and the account in the googleSignInAccount extra, as
        // if the sign-in screen had returned.
        shadowOf(mine).receiveResult(google.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // 4 is the one local amen plus the three stored on the server, so the count shows that the
        // sync merged both.
        until { name.text.toString() == "Ruth" && count.text.toString() == "4" }
        assertEquals("Ruth", name.text.toString())
        assertEquals("4", count.text.toString())
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.tvLogout).visibility)
    }

    @Test
    fun signingInWithoutANetworkSaysSoAndOpensNothing() {
        val mine = mineTab()
        // Drains any for-result start left from setup, so the null check below sees only what the
        // login click started.
        shadowOf(mine).nextStartedActivityForResult
        mine.findViewById<View>(R.id.layerLogin).performClick()
        // No internet capability is set in this test, so the click only shows the network toast.
        assertEquals(app.getString(R.string.networkUnavailable), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(mine).nextStartedActivityForResult)
    }

    @Test
    fun favouriteVerseIsListedAndUncollectingRemovesIt() {
        val verse = runBlocking { VerseRepository.fetchVerseData(today, 3) }
        // Marks today's type-3 verse as a favourite, using the fetched verse's thoughtId.
        VerseViewModel().collect(today, 3, verse.thoughtId, true)
        until { verses.all.any { it.collect } }
        val screen = openFromMine(R.id.layerCollect, VerseCollectActivity::class.java)
        waitFor(screen, verse.from)
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        // ivPrayResult on the first row uncollects it; the list must then empty and no record may
        // keep collect set.
        list.getChildAt(0).findViewById<View>(R.id.ivPrayResult).performClick()
        until { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(verses.all.none { it.collect })
    }

    @Test
    fun prayerHistoryShowsTheDaysAmenedVerse() {
        val verse = runBlocking { VerseRepository.fetchVerseData(today, 3) }
        VerseViewModel().amen(today, 3)
        until { verses.all.any { it.isAmen } }
        // tvCalendarMore opens the day-by-day history screen.
        val screen = openFromMine(R.id.tvCalendarMore, VerseDayActivity1::class.java)
        waitFor(screen, verse.from)
        val from = screen.findViewById<TextView>(R.id.tvPrayFrom)
        // A zero height would mean the verse text was bound but its page was never given space.
        assertTrue("the day's page has no room", from.height > 0)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivPrayResult).visibility)
        // Only the type-3 amen was made, so ivPrayResult shows and ivPrayNightResult stays gone.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ivPrayNightResult).visibility)
    }

    @Test
    fun readingProgressShowsTheChaptersReadOfItsBook() {
        val john = BibleLibraryHolder.getInstance().getBook(43)
        // Records a progress of 1 for the book, keyed by its name.
        AppPrefs.prefs.setReadingProgress(john.bookName, 1)
        val screen = openFromMine(R.id.layerProgress, BookReadProgressActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_list)
        until { list.adapter!!.itemCount > 0 }
        // Finds the row by bookId in the adapter's data, since its position follows the library's
        // book order.
        val at = (list.adapter as ReadingProgressAdapter).data.indexOfFirst { it.bookEntity.bookId == 43 }
        // The row may be off screen; scrolling lets its view holder be bound before it is read.
        list.scrollToPosition(at)
        waitFor(screen, john.bookName)
        val row = list.findViewHolderForAdapterPosition(at)!!.itemView
        val progress = row.findViewById<ReadingProgressView>(R.id.readingProgressView).progress
        // One read chapter over the length of the book's chapter list: a book of 20 chapters would
        // give 0.05, compared within 0.001.
        assertEquals(1f / BibleLibraryHolder.getInstance().getChapters(43).size, progress, 0.001f)
        // The row just before has no stored progress and must read 0; this needs the book not to
        // be first, as at - 1 would then be -1.
        val unread = list.findViewHolderForAdapterPosition(at - 1)!!.itemView
        assertEquals(0f, unread.findViewById<ReadingProgressView>(R.id.readingProgressView).progress)
    }

    @Test
    fun avatarPreviewShowsTheImageItIsGivenAndBackCloses() {
        val file = java.io.File(app.cacheDir, "avatar.png")
        // Writes a small 8×8 PNG into the cache so the preview has a real local file to load.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, ImagePreviewActivity::class.java).putExtra(ImagePreviewActivity.ARGUMENT_STRING_URL, file.path)
        val screen = open(ImagePreviewActivity::class.java, intent)
        val image = screen.findViewById<ImageView>(R.id.image)
        // The drawable appears only after loading, so the test polls for it.
        until { image.drawable != null }
        assertTrue(image.drawable != null)
        screen.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(screen.isFinishing)
    }
}
