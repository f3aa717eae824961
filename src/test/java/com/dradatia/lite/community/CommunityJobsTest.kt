package com.dradatia.lite.community

import android.os.Looper
import com.dradatia.lite.utils.ServerOverride
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavel.linearflow.FlowLinear
import network.HttpClient
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

/** Community jobs against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {
    private val http = OkHttpClient()
    private lateinit var server: AppServer
    private lateinit var base: String

    @Before
    fun start() {
        FlowLinear.loginToken = null
        server = AppServer()
        base = server.start(0)
        System.setProperty(ServerOverride.PROPERTY, base)
        HttpClient.getInstance().setOkHttpClient(FlowLinear.client.newBuilder().addInterceptor(ServerOverride()).build())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(ServerOverride.PROPERTY)
    }

    private fun call(token: String?, path: String, form: Map<String, String>? = null): JsonObject {
        val b = Request.Builder().url(base + path)
        if (token != null) b.header("oii-authorization", token)
        if (form != null) b.post(FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build())
        http.newCall(b.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Signs in on the server and hands the session token to the app's requests, as the app's login does. */
    private fun signIn(googleToken: String): String {
        val data = call(null, "/login?plate=google&token=$googleToken").getAsJsonObject("data")
        FlowLinear.loginToken = data.getAsJsonObject("tokens").get("token").asString
        return FlowLinear.loginToken!!
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun askForPrayerPostsWithTagAndAnonymousAndReportsAFailedPost() {
        val viewModel = PrayerRequestViewModel()
        viewModel.submitPrayerRequest("Please pray for my mother's surgery tomorrow", "Health", true)
        waitUntil { viewModel.submitResult.value != null }
        assertEquals(0L, viewModel.submitResult.value)

        val token = signIn("asker")
        viewModel.submitResult.value = null
        viewModel.submitPrayerRequest("Please pray for my mother's surgery tomorrow", "Health", true)
        waitUntil { viewModel.submitResult.value != null }
        val id = viewModel.submitResult.value!!
        assertTrue(id > 0)
        val detail = call(token, "/bp/getPrayRequest?id=$id").getAsJsonObject("data")
        assertEquals("Health", detail.get("tags").asString)
        assertTrue(detail.get("is_anonymous").asBoolean)
    }

    @Test
    fun messagesPageMarkReadAndCountUnread() {
        val asker = signIn("asker")
        val id = call(asker, "/biblepray/createPrayRequest", mapOf("content" to "Pray for my job interview on Monday", "type" to "request"))
            .getAsJsonObject("data").get("id").asLong
        repeat(21) { call(signIn("friend$it"), "/biblepray/amen", mapOf("id" to "$id")) }
        val token = signIn("asker")

        val viewModel = BlessingsReceivedViewModel()
        viewModel.loadMessageList("biblepray_pray")
        waitUntil { viewModel.messageListData.value != null }
        assertEquals(20, viewModel.messageListData.value!!.size)
        assertEquals(21, viewModel.totalCount.value)
        assertEquals("dradatia://prayer?pray_request_id=$id", viewModel.messageListData.value!![0].schema)
        viewModel.loadMoreMessages("biblepray_pray")
        waitUntil { viewModel.loadMoreData.value != null }
        assertEquals(1, viewModel.loadMoreData.value!!.size)
        viewModel.markAsRead("biblepray_pray")
        waitUntil { call(token, "/bp/interactionCounts").getAsJsonObject("data").get("received_amen_unread").asInt == 0 }
    }
}
