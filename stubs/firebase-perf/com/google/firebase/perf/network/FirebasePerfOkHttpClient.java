// Stand-in for Firebase Performance's OkHttp wrapper: hands the call straight to OkHttp.
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {}

    public static void enqueue(Call call, Callback callback) { call.enqueue(callback); }

    public static Response execute(Call call) throws IOException { return call.execute(); }
}
