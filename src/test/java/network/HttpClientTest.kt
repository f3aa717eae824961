package network

import android.os.Looper
import com.dradatia.lite.base.callback.ApiResponse
import com.dradatia.lite.base.callback.OkGoJsonCallback
import model.ApiError
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun postSendsTheFormOnTheAppClientAndTheJsonCallbackGetsTheParsedBody() {
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","data":"amen"}"""))
        HttpClient.getInstance().setOkHttpClient(OkHttpClient()).setRetryCount(2)
        var body: ApiResponse<String>? = null
        var error: ApiError? = null

        HttpClient.post(server.url("/biblepray/amen").toString()).paramLong("id", 5L)
            .execute(object : OkGoJsonCallback<ApiResponse<String>>() {
                override fun onSuccess(data: ApiResponse<String>?) {
                    body = data
                }

                override fun onError(e: ApiError) {
                    error = e
                }
            })

        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", sent.method)
        assertEquals("id=5", sent.body.readUtf8())
        val deadline = System.currentTimeMillis() + 5000
        while (body == null && error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(error)
        assertEquals("amen", body!!.data)
    }
}
