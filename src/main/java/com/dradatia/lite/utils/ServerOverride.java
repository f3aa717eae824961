package com.dradatia.lite.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's calls to another server when the system property "dradatia.server" holds its
 * address (e.g. http://127.0.0.1:8080, the backend stand-in of stubs/server): scheme, host and port
 * of every request are replaced, path and query stay. Unset, every URL is used as written.
 * Added as an application interceptor it also covers WebSocket handshakes (wss:// URLs reach
 * interceptors as https://).
 */
public class ServerOverride implements Interceptor {

    public static final String PROPERTY = "dradatia.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = rewrite(request.url());
        return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
    }

    public static HttpUrl rewrite(HttpUrl url) {
        String server = System.getProperty(PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) return url;
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
