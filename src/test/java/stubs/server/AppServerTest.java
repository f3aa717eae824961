package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.OffsetDateTime;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AppServerTest {
    private final OkHttpClient http = new OkHttpClient();
    private AppServer server;
    private String base;

    @Before
    public void start() throws Exception {
        server = new AppServer();
        base = server.start(0);
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    private JsonObject call(String token, String pathAndQuery, RequestBody post) throws Exception {
        Request.Builder b = new Request.Builder().url(base + pathAndQuery);
        if (token != null) b.header("oii-authorization", token);
        if (post != null) b.post(post);
        try (Response r = http.newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private JsonObject data(String token, String pathAndQuery, RequestBody post) throws Exception {
        JsonObject env = call(token, pathAndQuery, post);
        assertEquals(env.toString(), 0, env.get("code").getAsInt());
        return env.getAsJsonObject("data");
    }

    private String login(String googleToken) throws Exception {
        return data(null, "/login?plate=google&token=" + googleToken, null).getAsJsonObject("tokens").get("token").getAsString();
    }

    private long ask(String token, String text) throws Exception {
        return data(token, "/biblepray/createPrayRequest", new FormBody.Builder().add("content", text)
                .add("type", "request").add("anonymous", "false").build()).get("id").getAsLong();
    }

    @Test
    public void requestOfOneUserIsPagedOpenedAmenedAndRepliedByAnotherAndReachesTheOwner() throws Exception {
        String a = login("google-id-a");
        String b = login("google-id-b");
        assertEquals(401, call(null, "/biblepray/createPrayRequest", new FormBody.Builder().add("content", "x").build()).get("code").getAsInt());
        long first = ask(a, "Please pray for my mother's surgery tomorrow");
        ask(a, "Pray for peace in our family this week");
        long third = ask(a, "Pray that I find work before the winter");

        JsonObject page1 = data(b, "/bp/listPrayRequests?length=2&type=request", null);
        JsonArray list1 = page1.getAsJsonArray("list");
        assertEquals(third, list1.get(0).getAsJsonObject().get("id").getAsLong());
        assertTrue(page1.getAsJsonObject("pagination").get("has_more").getAsBoolean());
        long next = page1.getAsJsonObject("pagination").get("next_start_id").getAsLong();
        JsonObject page2 = data(b, "/bp/listPrayRequests?length=2&type=request&start_id=" + next, null);
        assertEquals(first, page2.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsLong());
        assertFalse(page2.getAsJsonObject("pagination").get("has_more").getAsBoolean());
        assertEquals(3, data(a, "/biblepray/getMyPrayRequests?length=20&type=request", null).getAsJsonArray("list").size());

        RequestBody amen = new FormBody.Builder().add("id", String.valueOf(first)).build();
        assertEquals(1, data(b, "/biblepray/amen", amen).get("amen_count").getAsInt());
        assertEquals(1, data(b, "/biblepray/amen", amen).get("amen_count").getAsInt());
        data(b, "/biblepray/prayRequests/" + first + "/comments", new FormBody.Builder().add("body", "Praying with you").build());

        JsonObject detail = data(b, "/bp/getPrayRequest?id=" + first, null);
        OffsetDateTime.parse(detail.get("created_at").getAsString());
        assertFalse(detail.get("is_mine").getAsBoolean());
        long bId = detail.getAsJsonArray("recent_amen_user_ids").get(0).getAsLong();
        JsonObject reply = detail.getAsJsonArray("comments").get(0).getAsJsonObject();
        assertEquals("Praying with you", reply.get("body").getAsString());
        assertEquals(bId, reply.getAsJsonObject("author").get("id").getAsLong());

        JsonObject counts = data(a, "/bp/interactionCounts", null);
        assertEquals(1, counts.get("received_amen_unread").getAsInt());
        assertEquals(1, counts.get("received_comment_total").getAsInt());
        assertEquals(2, counts.get("community_engagement_count").getAsInt());
        JsonObject inbox = data(a, "/messages/list?include_unread=true&category=biblepray_pray", null);
        assertEquals(first, inbox.getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonObject("extra_data").get("pray_request_id").getAsLong());
        assertEquals(1, inbox.getAsJsonObject("unread").get("total").getAsInt());
        data(a, "/messages/markAllRead", new FormBody.Builder().add("category", "biblepray_pray").add("source", "all").build());
        assertEquals(0, data(a, "/bp/interactionCounts", null).get("received_amen_unread").getAsInt());
        assertEquals(1, data(a, "/bp/interactionCounts", null).get("received_comment_unread").getAsInt());
        JsonObject profile = call(null, "/bible/BatchGetProfiles", RequestBody.create("{\"user_ids\":[" + bId + "]}",
                MediaType.get("application/json"))).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, profile.getAsJsonObject("extra").get("given_amen_count").getAsInt());

        JsonArray up = call(b, "/bible/UPSetHighlights", new FormBody.Builder().add("data",
                "[{\"ID\":7,\"Verse_id\":1001,\"Server_id\":0,\"Color_Type\":3,\"DT\":1700000000000,\"Status\":1}]").build()).getAsJsonArray("data");
        long serverId = up.get(0).getAsJsonObject().get("server_id").getAsLong();
        assertEquals(7, up.get(0).getAsJsonObject().get("id").getAsLong());
        JsonObject pulled = data(b, "/bible/PullHighlights?page=1&size=200", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(serverId, pulled.get("id").getAsLong());
        assertEquals(1001, pulled.get("verse_id").getAsLong());
        assertEquals(3, pulled.get("color_type").getAsInt());
        assertEquals(0, data(a, "/bible/PullHighlights?page=1&size=200", null).getAsJsonArray("data").size());
    }

    @Test
    public void connectedClientGetsEngagementAndBarrageWhenAnotherUserPrays() throws Exception {
        String a = login("google-id-a");
        String b = login("google-id-b");
        long id = ask(a, "Please pray for my exams next week");
        LinkedBlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
        WebSocket ws = http.newWebSocket(new Request.Builder().url(base.replace("http", "ws") + "/realtime/ws")
                .header("oii-authorization", a).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                frames.add(JsonParser.parseString(text).getAsJsonObject());
            }
        });
        assertEquals(0, frames.poll(5, TimeUnit.SECONDS).getAsJsonObject("payload").get("count").getAsLong());
        data(b, "/biblepray/amen", new FormBody.Builder().add("id", String.valueOf(id)).build());
        JsonObject barrage = frames.poll(5, TimeUnit.SECONDS);
        assertEquals("barrage", barrage.get("type").getAsString());
        assertTrue(barrage.getAsJsonObject("payload").get("jump_route").getAsString().contains("pray_request_id%3D" + id));
        JsonObject update = frames.poll(5, TimeUnit.SECONDS);
        assertEquals("engagement_update", update.get("type").getAsString());
        assertEquals(1, update.getAsJsonObject("payload").get("count").getAsLong());
        ws.close(1000, null);
    }
}
