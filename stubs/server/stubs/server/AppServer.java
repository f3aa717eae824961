// Stand-in for the app's own backend, which is not rebuilt here: sign-in, profiles, the prayer
// community (requests, amens, replies, reply likes), the inbox and its counts, highlight and
// profile sync, account deletion, the realtime WebSocket (barrage and engagement_update frames),
// ad config, banners, the app list and the CDN's files. One server on OkHttp's MockWebServer
// answers every path the app calls at its several https hosts (the hosts differ, the paths don't
// clash); com.dradatia.lite.utils.ServerOverride (system property dradatia.server) sends the
// app's calls here. State lives in memory (Backend); ad config, banners, the app list, pastors and
// the CDN folders come from server-data.json beside this file; files are served from
// src/main/assets. Run on its own: AppServer.main [port].
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class AppServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern COMMENTS = Pattern.compile("/biblepray/prayRequests/(\\d+)/comments");

    private final JsonObject data;
    private final Path assets;
    private final Backend backend;
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private MockWebServer server;

    private static final class Socket {
        final WebSocket ws;
        final Long userId;

        Socket(WebSocket ws, Long userId) {
            this.ws = ws;
            this.userId = userId;
        }
    }

    /** With server-data.json and the assets of this checkout (paths from the project folder). */
    public AppServer() throws IOException {
        this(Paths.get("stubs/server/server-data.json"), Paths.get("src/main/assets"));
    }

    public AppServer(Path dataFile, Path assetsDir) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        assets = assetsDir;
        Set<String> pastors = new HashSet<>();
        data.getAsJsonArray("pastors").forEach(e -> pastors.add(e.getAsString().toLowerCase()));
        List<String> avatarsList = new ArrayList<>();
        data.getAsJsonArray("default_avatars").forEach(e -> avatarsList.add(e.getAsString()));
        backend = new Backend(pastors, avatarsList, data.get("request_route").getAsString(), new Backend.Events() {
            @Override
            public void engagement(long count) {
                String f = frame("engagement_update", Backend.map("count", count));
                for (Socket s : sockets) s.ws.send(f);
            }

            /** To everyone connected but the one who acted; jump_route goes percent-encoded. */
            @Override
            public void barrage(String content, String route, long exceptUserId) {
                String f = frame("barrage", Backend.map("content", content,
                        "jump_route", URLEncoder.encode(route, StandardCharsets.UTF_8).replace("+", "%20")));
                for (Socket s : sockets) if (s.userId == null || s.userId != exceptUserId) s.ws.send(f);
            }
        });
    }

    /** Starts on 127.0.0.1 (port 0 = any free one) and returns the base URL, e.g. http://127.0.0.1:8080 */
    public synchronized String start(int port) throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        backend.base = "http://127.0.0.1:" + server.getPort();
        return backend.base;
    }

    public String url() {
        return backend.base;
    }

    public synchronized void stop() throws IOException {
        for (Socket s : sockets) s.ws.close(1001, "server stopped");
        sockets.clear();
        if (server != null) server.shutdown();
        server = null;
    }

    public static void main(String[] args) throws Exception {
        AppServer s = new AppServer();
        String url = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("App server at " + url + "; start the app with -Ddradatia.server=" + url);
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private MockResponse handle(RecordedRequest r) {
        HttpUrl url = r.getRequestUrl();
        String path = url.encodedPath();
        String token = r.getHeader("oii-authorization") != null ? r.getHeader("oii-authorization") : r.getHeader("AccessToken");
        Long user = backend.userOf(token);
        try {
            if (path.equals("/realtime/ws") && "websocket".equalsIgnoreCase(r.getHeader("Upgrade"))) return socket(user);
            if (r.getMethod().equals("GET")) {
                MockResponse file = file(url);
                if (file != null) return file;
            }
            Map<String, String> p = new HashMap<>();
            for (String name : url.queryParameterNames()) p.put(name, url.queryParameter(name));
            JsonElement json = body(r, p);
            Matcher comments = COMMENTS.matcher(path);
            Object out;
            if (comments.matches()) {
                out = backend.comment(user, Long.parseLong(comments.group(1)), p.get("body"));
            } else switch (path) {
                case "/login": out = backend.login(p.get("plate"), p.get("token"), r.getHeader("oii-code")); break;
                case "/u/UpProfile": out = backend.updateProfile(user, p.get("name"), p.get("avatar")); break;
                case "/u/UploadAvatar": out = upload(user, p.get("file")); break;
                case "/bible/SyncProfile": out = backend.syncProfile(user, num(p, "amen", 0), num(p, "days", 0), num(p, "duration", 0)); break;
                case "/bible/PullHighlights": out = backend.pullHighlights(user, num(p, "page", 1), num(p, "size", 200)); break;
                case "/bible/UPSetHighlights": out = backend.upHighlights(user, p.get("data")); break;
                case "/bible/getMyInfo": out = backend.myInfo(user); break;
                case "/bible/BatchGetProfiles": out = backend.profiles(json); break;
                case "/bible/DelAccount": backend.deleteAccount(user); out = null; break;
                case "/bp/leaderboard": out = backend.leader(); break;
                case "/bp/interactionCounts": out = backend.interactionCounts(user); break;
                case "/bp/listPrayRequests":
                case "/biblepray/getMyPrayRequests":
                    out = backend.listPrayers(user, path.endsWith("getMyPrayRequests"), p.get("type"),
                            p.containsKey("start_id") ? Long.valueOf(p.get("start_id")) : null, num(p, "length", 20));
                    break;
                case "/biblepray/createPrayRequest":
                    out = backend.createPrayer(user, p.get("content"), p.get("type"), p.get("tags"), yes(p.get("anonymous")));
                    break;
                case "/bp/getPrayRequest": out = backend.prayerDetail(user, Long.parseLong(p.get("id"))); break;
                case "/biblepray/amen": out = backend.amen(user, Long.parseLong(p.get("id"))); break;
                case "/commentLike": out = backend.likeComment(user, Long.parseLong(p.get("comment_id")), !"0".equals(p.get("is_like"))); break;
                case "/messages/list": out = backend.inbox(user, p.get("category"), p.get("inbox_start_id")); break;
                case "/messages/markAllRead": backend.markAllRead(user, p.get("category")); out = null; break;
                case "/adSplit": out = adConfig(p.get("ids")); break;
                case "/banner": out = withUrls("banners", "pic"); break;
                case "/list": out = withUrls("apps", "banner", "logo"); break;
                default: return json(404, envelope(404, "No such path: " + path, null));
            }
            return json(200, envelope(0, "ok", out));
        } catch (Backend.Failure f) {
            return json(200, envelope(f.code, f.getMessage(), null));
        } catch (IOException e) {
            return json(500, envelope(500, e.toString(), null));
        } catch (RuntimeException e) {
            return json(200, envelope(400, "Missing or bad parameter: " + e, null));
        }
    }

    /** {"code","msg","message","data"}: ApiResponse reads msg (or message), AppApiResponse message, FlowResponse msg. */
    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = Backend.map("code", code, "msg", message, "message", message);
        m.put("data", data);
        return m;
    }

    private static MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    /** Form, multipart (text fields into p, a file part as "file" = its avatar key) or JSON bodies. */
    private JsonElement body(RecordedRequest r, Map<String, String> p) {
        Buffer body = r.getBody();
        MediaType type = r.getHeader("Content-Type") == null ? null : MediaType.parse(r.getHeader("Content-Type"));
        if (type == null || body.size() == 0) return null;
        if (type.subtype().equals("json")) return JsonParser.parseString(body.readUtf8());
        if (type.subtype().equals("x-www-form-urlencoded")) {
            for (String pair : body.readUtf8().split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        } else if (type.type().equals("multipart")) {
            try (MultipartReader reader = new MultipartReader(body, type.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    Headers h = part.headers();
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(String.valueOf(h.get("Content-Disposition")));
                    if (!name.find()) continue;
                    byte[] bytes = part.body().readByteArray();
                    if (String.valueOf(h.get("Content-Disposition")).contains("filename=")) {
                        synchronized (avatars) {
                            String key = String.valueOf(avatars.size() + 1);
                            avatars.put(key, bytes);
                            p.put(name.group(1), key);
                        }
                    } else {
                        p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                    }
                }
            } catch (IOException e) {
                throw new Backend.Failure(400, "Bad multipart body");
            }
        }
        return null;
    }

    /** POST /u/UploadAvatar: the stored picture's address here, which UpProfile then sets. */
    private List<Object> upload(Long user, String key) {
        if (user == null) throw new Backend.Failure(401, "Please sign in");
        if (key == null) throw new Backend.Failure(400, "file is required");
        return List.of(Backend.map("id_index", 0, "upload_Url", backend.base + "/u/avatars/" + key));
    }

    private static int num(Map<String, String> p, String key, int fallback) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    private static boolean yes(String v) {
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    // ---- data-file answers ----

    private List<Object> adConfig(String ids) {
        Set<String> wanted = new HashSet<>();
        if (ids != null) for (String id : ids.split(",")) wanted.add(id.trim());
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("ad_config")) {
            if (ids == null || wanted.contains(e.getAsJsonObject().get("id").getAsString())) out.add(e);
        }
        return out;
    }

    /** A list from the data file, its picture paths made absolute against this server. */
    private List<Object> withUrls(String key, String... urlFields) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String f : urlFields) if (o.has(f)) o.addProperty(f, backend.absolute(o.get(f).getAsString()));
            out.add(o);
        }
        return out;
    }

    /**
     * The CDN: a path under one of the data file's "cdn" prefixes is the file below that asset
     * folder; a missing one is the folder's "fallback" file when it names one (the sample recording
     * for the verse, devotion and chapter audio that is not bundled). Uploaded avatars too.
     */
    private MockResponse file(HttpUrl url) throws IOException {
        String path = URLDecoder.decode(url.encodedPath(), StandardCharsets.UTF_8);
        if (path.startsWith("/u/avatars/")) {
            byte[] bytes;
            synchronized (avatars) {
                bytes = avatars.get(path.substring("/u/avatars/".length()));
            }
            return bytes == null ? null : new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(bytes));
        }
        for (JsonElement e : data.getAsJsonArray("cdn")) {
            JsonObject c = e.getAsJsonObject();
            String prefix = c.get("prefix").getAsString();
            if (!path.startsWith(prefix)) continue;
            Path dir = assets.resolve(c.get("dir").getAsString()).normalize();
            Path f = dir.resolve(path.substring(prefix.length())).normalize();
            if ((!f.startsWith(dir) || !Files.isRegularFile(f)) && c.has("fallback")) f = dir.resolve(c.get("fallback").getAsString());
            if (!f.startsWith(dir) || !Files.isRegularFile(f)) return new MockResponse().setResponseCode(404);
            String name = f.getFileName().toString();
            String type = name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".png") ? "image/png"
                    : name.endsWith(".json") ? "application/json" : "application/octet-stream";
            return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(Files.readAllBytes(f)));
        }
        return null;
    }

    // ---- WebSocket ----

    /** /realtime/ws: the oii-authorization token names the user; the current count comes first. */
    private MockResponse socket(Long user) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, okhttp3.Response response) {
                sockets.add(new Socket(ws, user));
                ws.send(frame("engagement_update", Backend.map("count", backend.engagement())));
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                sockets.removeIf(s -> s.ws == ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, okhttp3.Response response) {
                sockets.removeIf(s -> s.ws == ws);
            }
        });
    }

    private static String frame(String type, Object payload) {
        return GSON.toJson(Backend.map("type", type, "payload", payload));
    }
}
