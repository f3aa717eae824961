package network;

import android.app.Application;

import com.lzy.okgo.OkGo;

import app.httpcache.CacheMode;
import okhttp3.OkHttpClient;

/**
 * OkGo-style entry point of the app's API calls: the application sets the OkHttp client, cache
 * mode and retry count once (BibleApp.initDownloader); get/post/request start a call that runs on
 * that client.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    private Application context;
    private OkHttpClient okHttpClient;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1L;
    private int retryCount = 3;

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public HttpClient init(Application app) {
        context = app;
        return this;
    }

    public HttpClient setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public HttpClient setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public HttpClient setCacheTime(long time) {
        cacheTime = time;
        return this;
    }

    public HttpClient setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    /** The client set by the application; before that, OkGo's own. */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient != null ? okHttpClient : OkGo.client();
    }

    public int getRetryCount() {
        return retryCount;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest("GET", url);
    }

    public static HttpRequest post(String url) {
        return new HttpRequest("POST", url);
    }

    /** A call without parameters; it is sent as a POST. */
    public static HttpRequest request(String url) {
        return post(url);
    }
}
