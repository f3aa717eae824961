/*
 * An OkHttp interceptor that adds a fixed set of identifying headers to each request plus a "sign"
 * header. The sign is the MD5 hex of the request path followed by sorted key:value pairs taken
 * from the query string, a form-style body and the added oii- headers. intercept calls sign and
 * then proceeds with the rebuilt request. Parameters are collected in the order query, body,
 * headers, so a later source overwrites an earlier one that has the same key.
 */
package app.flow;

import android.os.Build;
import android.text.TextUtils;

import com.torvavel.linearflow.FlowLinear;

import java.io.EOFException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RequestSigner implements Interceptor {
    private static final Charset UTF8 = StandardCharsets.UTF_8;
    /**
     * Builds a new request and leaves the old one unchanged; the new request carries the same body
     * object.
     */
    public static Request sign(Request oldRequest) {
        RequestBody body = oldRequest.body();
        boolean hasBody = (body != null);

        String urlParams = oldRequest.url().query();
        URL fullUrl = oldRequest.url().url();
        String protocol = oldRequest.url().scheme();
        String host = fullUrl.getHost();
        String path = fullUrl.getPath();
        // Only the path is signed, so the scheme, host and port do not affect the digest.
        String noQueryUrl = fullUrl.getPath();

        log("url query params:" + urlParams);
        log("url requestPath:" + noQueryUrl);

        // Keys are sorted case-insensitively and then case-sensitively, so keys that differ only
        // by case stay as separate entries in a fixed order: "A", then "a", then "b".
        TreeMap<String, String> params = new TreeMap<>((o1, o2) -> {
            int result = o1.compareToIgnoreCase(o2);
            if (result != 0) {
                return result;
            }
            return o1.compareTo(o2);
        });
        putQueryParams(urlParams, params);

        if (hasBody) {
            try {
                MediaType type = body.contentType();
                if(type!=null){
                    boolean isJsonPost = "json".equals(type.subtype());
                    boolean isMultipart = "multipart".equals(type.type());
                    log("post contentType:"+type.type()+" isJsonPost:"+isJsonPost);
                    // JSON bodies, multipart bodies and bodies with no content type add nothing to
                    // the signature.
                    if(!isMultipart && !isJsonPost){
                        Buffer buffer = new Buffer();
                        // The body is copied into a separate buffer for reading, so the request
                        // still sends its original body.
                        body.writeTo(buffer);

                        Charset charset = type.charset(UTF8);
                        if (isPrintableBody(buffer)) {
                            String postParams = buffer.readString(charset);
                            putBodyParams(postParams, params);
                            log("post params:"+postParams);
                        }
                    }
                }

            } catch (IOException e){
                // A read failure is only printed, and signing goes on with whatever parameters
                // were collected so far.
                e.printStackTrace();
            }
        }

        // Headers are built before their values are collected, so the signature covers exactly the
        // values sent. Because oii-ts holds the current time, repeated calls give different signs.
        Headers headers = buildHeaders(oldRequest.headers());
        putHeaderParams(headers, params);
        log("headers:"+headers.toString());
        String sortUrl = buildSignString(params, noQueryUrl);
        // The sign header is added after the digest is computed, so it is never part of its own
        // input.
        return oldRequest.newBuilder().headers(headers).addHeader("sign",sortUrl).build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request newRequest = sign(chain.request());
        return chain.proceed(newRequest);
    }

    /**
     * The FlowLinear values are read at call time. Builder.add appends, so a request that already
     * carries one of these names keeps both values.
     */
    public static Headers buildHeaders(Headers oldHeaders) {
        Headers.Builder builder = oldHeaders.newBuilder();
        String date = new Date().toString();
        // The authorization header is sent only when the token is non-empty, and oii-ft only when
        // the FCM token is non-null, sent as its MD5 hex.
        if (!TextUtils.isEmpty(FlowLinear.loginToken)) {
            builder.add("oii-authorization", FlowLinear.loginToken);
        }
        builder.add("oii-appid", FlowLinear.appId);
        builder.add("oii-v", String.valueOf(FlowLinear.versionCode));
        if(FlowLinear.fcmToken!=null){
            builder.add("oii-ft", FlowUtils.md5(FlowLinear.fcmToken));
        }
        builder.add("oii-ts", date);
        builder.add("oii-code", FlowLinear.countryCode);
        builder.add("oii-lang", FlowLinear.getLanguage());
        builder.add("oii-platform","android");
        // Both oii-phone and oii-pm carry the device model string.
        String manufacturer = android.os.Build.MODEL;
        builder.add("oii-phone",manufacturer);
        builder.add("oii-pm",manufacturer);
        builder.add("oii-uuid",FlowLinear.uuid);
        TimeZone tz = TimeZone.getDefault();
        String timeZoneId = tz.getID();
        builder.add("oii-tz",timeZoneId);
        Headers newHeaders = builder.build();
        return newHeaders;
    }

    /**
     * Each entry is appended as "|key:value" in sort order, for example path "/p" with b=2 and A=1
     * gives "/p|A:1|b:2". That string is then hashed, and no params still leaves the path to be
     * hashed.
     */
    private static String buildSignString(TreeMap<String, String> params, String requestPath) {
        StringBuilder sb = new StringBuilder();
        if (!params.isEmpty()) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                log("key:"+entry.getKey()+" value:"+entry.getValue());
                sb.append("|");
                sb.append((String)entry.getKey());
                sb.append(":");
                sb.append((String)entry.getValue());
            }
        }

        requestPath = requestPath + sb.toString();
        log("sortUrl:"+requestPath);

        requestPath = FlowUtils.md5(requestPath);
        log("sortUrl md5:"+requestPath);
        return requestPath;
    }

    private static void putQueryParams(String requestUrl, TreeMap<String, String> params) {
        if (TextUtils.isEmpty(requestUrl)) {
            return;
        }
        log("getParams:"+requestUrl);
        String[] kvs = requestUrl.split("&");
        String[] pairs = kvs;
        int count = kvs.length;

        for(int index = 0; index < count; ++index) {
            String kv = pairs[index];
            // The limit of 2 keeps any further "=" in the value, so "a=b=c" stores key a with
            // value "b=c", which encodes to "b%3Dc".
            String[] parts = kv.split("=", 2);
            if (parts.length >= 2) {
                String value = null;

                try {
                    value = URLEncoder.encode(parts[1], "UTF-8");
                    // URLEncoder writes a space as "+" and leaves "*" alone, so both are
                    // rewritten: "a b*" becomes "a%20b%2A".
                    value = value.replaceAll("\\+", "%20");
                    value = value.replaceAll("\\*", "%2A");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                params.put(parts[0], value);
            } else if (parts.length == 1) {
                // A pair with no "=" is kept with an empty value, and an empty pair from "&&"
                // stores the empty key.
                params.put(parts[0], "");
            }
        }

    }

    /**
     * Body values are used as sent, without re-encoding; only "+" and "*" are swapped for their
     * percent forms.
     */
    private static void putBodyParams(String postBody, TreeMap<String, String> params) {
        if (TextUtils.isEmpty(postBody)) {
            return;
        }
        String[] kvs = postBody.split("&");
        String[] pairs = kvs;
        int count = kvs.length;

        for(int index = 0; index < count; ++index) {
            String kv = pairs[index];
            // There is no split limit, so "a=b=c" gives three parts and is dropped. Because
            // trailing empty parts are removed, "k=" gives one part and stores k with "".
            String[] parts = kv.split("=");
            if (parts.length == 2) {
                String value = parts[1].replaceAll("\\+", "%20").replaceAll("\\*", "%2A");
                params.put(parts[0], value);
            } else if (parts.length == 1) {
                params.put(parts[0], "");
            }
        }

    }

    private static void putHeaderParams(Headers headers, TreeMap<String, String> params) {
        if (headers.size() == 0) {
            return;
        }

        String[] names = headers.names().toArray(new String[0]);
        int count = names.length;

        for(int index = 0; index < count; ++index) {
            String key = names[index];
            // The prefix test is case-sensitive, and get returns the last value for a name that
            // occurs more than once.
            if (key.startsWith("oii-")) {
                String value = headers.get(key);
                // Header values get the same encoding as query values, for example "a b" becomes
                // "a%20b".
                value = URLEncoder.encode(value);
                value = value.replaceAll("\\+", "%20");
                value = value.replaceAll("\\*", "%2A");
                params.put(key, value);
            }
        }

    }

    /**
     * Samples at most the first 64 bytes and checks at most 16 code points, so a body counts as
     * printable unless a non-whitespace control character appears early.
     */
    static boolean isPrintableBody(Buffer buffer) {
        try {
            Buffer code = new Buffer();
            long size = buffer.size() < 64L ? buffer.size() : 64L;
            buffer.copyTo(code, 0L, size);

            for(int i = 0; i < 16; ++i) {
                if (code.exhausted()) {
                    return true;
                }
                int codePoint = code.readUtf8CodePoint();
                // 如果逻辑走到这里，"code"是Buffer对象，对连接到服务器的写入内容的预览
                // "buffer"是对象生成的待写入到服务器的RequestBody。
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }

            return true;
        } catch (EOFException e) {
            // A multi-byte sequence cut off by the 64-byte sample, or any other short read, counts
            // as not printable.
            return false;
        }
    }

    // Logging is switched off: messages are discarded.
    private static void log(String text){
    }
}
