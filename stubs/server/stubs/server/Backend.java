// Part of the stand-in for the app's backend (see AppServer): the state and the rules, in memory.
// Every answer is built from what earlier calls stored; JSON keys are the ones the app's Gson
// classes read (RequestPrayerData, PrayerUser, RequestPrayerComment, UserProfileData(+Extra),
// MessageFeedItem, MessageCountData, BibleUserData, SyncCountData, SyncDownHighlight, SyncUpResult).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

final class Backend {

    /** A refused call: code goes into the envelope (0 is success). */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Where pushes to the connected WebSocket clients go. */
    interface Events {
        void engagement(long count);

        void barrage(String content, String route, long exceptUserId);
    }

    static final class User {
        long id;
        String key, name, email, avatar, country;
        boolean pastor;
        int totalAmen, totalDays, totalDuration, quizLevel, receivedAmen, givenAmen, receivedComment;
        final Set<LocalDate> prayDays = new TreeSet<>();
        final TreeMap<Long, long[]> highlights = new TreeMap<>(); // server id -> verse_id, color_type, dt
    }

    static final class Prayer {
        long id, ownerId;
        String content, tags, type;
        boolean anonymous;
        String createdAt;
        final LinkedHashSet<Long> amenUsers = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        long id, threadId, authorId;
        String body, createdAt;
        final Set<Long> likes = new HashSet<>();
    }

    static final class Message {
        long id, ownerId, prayerId, senderId;
        String category, title, preview, createdAt;
        boolean read;
    }

    static final String AMENS = "biblepray_pray";
    static final String REPLIES = "biblepray_encourage";

    private final Map<String, User> usersByKey = new HashMap<>();
    private final TreeMap<Long, User> users = new TreeMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final TreeMap<Long, Prayer> prayers = new TreeMap<>();
    private final TreeMap<Long, Message> messages = new TreeMap<>();
    private final Set<String> pastors;
    private final List<String> defaultAvatars;
    private final String requestRoute;
    private final Events events;
    private long nextId = 1;
    private long engagement;
    String base = "";

    Backend(Set<String> pastors, List<String> defaultAvatars, String requestRoute, Events events) {
        this.pastors = pastors;
        this.defaultAvatars = defaultAvatars;
        this.requestRoute = requestRoute;
        this.events = events;
    }

    // ---- users ----

    /** The user a session token stands for, or null. */
    synchronized Long userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    private User require(Long userId) {
        User u = userId == null ? null : users.get(userId);
        if (u == null) throw new Failure(401, "Please sign in");
        return u;
    }

    /**
     * GET /login: the Google ID token names the account (its "sub" claim when it is a JWT, else the
     * token itself); the first sign-in creates the user, each one issues a new session token.
     */
    synchronized Map<String, Object> login(String plate, String idToken, String countryCode) {
        if (idToken == null || idToken.isEmpty()) throw new Failure(400, "token is required");
        JsonObject claims = claims(idToken);
        String subject = claims.has("sub") ? claims.get("sub").getAsString() : idToken;
        String key = (plate == null ? "google" : plate) + ":" + subject;
        User u = usersByKey.get(key);
        if (u == null) {
            u = new User();
            u.id = nextId++;
            u.key = key;
            u.name = claims.has("name") ? claims.get("name").getAsString() : "Friend " + u.id;
            u.email = claims.has("email") ? claims.get("email").getAsString() : null;
            u.avatar = claims.has("picture") ? claims.get("picture").getAsString()
                    : defaultAvatars.isEmpty() ? "" : absolute(defaultAvatars.get((int) (u.id % defaultAvatars.size())));
            usersByKey.put(key, u);
            users.put(u.id, u);
        }
        if (countryCode != null && countryCode.matches("[A-Za-z]{2}")) u.country = countryCode.toUpperCase();
        u.pastor = u.email != null && pastors.contains(u.email.toLowerCase());
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return map("id", u.id, "userName", u.name, "email", u.email, "avatar", u.avatar,
                "tokens", map("token", token, "refreshToken", UUID.randomUUID().toString().replace("-", "")));
    }

    private static JsonObject claims(String idToken) {
        String[] parts = idToken.split("\\.");
        if (parts.length == 3) {
            try {
                JsonElement e = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not a JWT: the token itself is the subject
            }
        }
        return new JsonObject();
    }

    /** GET /u/UpProfile */
    synchronized Map<String, Object> updateProfile(Long userId, String name, String avatar) {
        User u = require(userId);
        if (name != null && !name.isEmpty()) u.name = name;
        if (avatar != null && !avatar.isEmpty()) u.avatar = avatar;
        return map("displayName", u.name, "picture", u.avatar);
    }

    /** GET /bible/SyncProfile: adds the amens, days and use time counted on the device since the last sync. */
    synchronized Map<String, Object> syncProfile(Long userId, int amen, int days, int duration) {
        User u = require(userId);
        u.totalDuration += duration;
        u.totalAmen += amen;
        u.totalDays += days;
        if (amen > 0) u.prayDays.add(today());
        return map("id", u.id, "quiz_level", u.quizLevel, "total_amen", u.totalAmen,
                "total_days", u.totalDays, "total_duration", u.totalDuration);
    }

    synchronized Map<String, Object> myInfo(Long userId) {
        return profile(require(userId));
    }

    /** POST JSON {"user_ids":[..]}: the known ones, in the order asked. */
    synchronized List<Object> profiles(JsonElement body) {
        List<Object> out = new ArrayList<>();
        JsonElement ids = body != null && body.isJsonObject() ? body.getAsJsonObject().get("user_ids") : null;
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                User u = users.get(id.getAsLong());
                if (u != null) out.add(profile(u));
            }
        }
        return out;
    }

    /** The leader: the user who sent the most prayers (null while nobody has). */
    synchronized Map<String, Object> leader() {
        User best = null;
        for (User u : users.values()) if (u.givenAmen > 0 && (best == null || u.givenAmen > best.givenAmen)) best = u;
        return best == null ? null : profile(best);
    }

    private Map<String, Object> profile(User u) {
        return map("id", u.id, "userName", u.name, "avatar", u.avatar == null ? "" : u.avatar,
                "countryFlag", flag(u.country), "extra", map(
                        "total_amen", u.totalAmen, "total_days", u.totalDays,
                        "consecutive_pray_days", streak(u), "received_amen_count", u.receivedAmen,
                        "given_amen_count", u.givenAmen, "received_comment_count", u.receivedComment,
                        "is_pastor", u.pastor));
    }

    /** Days in a row, back from today (or from yesterday while today has none yet). */
    private static int streak(User u) {
        LocalDate day = today();
        if (!u.prayDays.contains(day)) day = day.minusDays(1);
        int n = 0;
        while (u.prayDays.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** POST /bible/DelAccount: the user, their sessions, requests, replies, inbox and highlights. */
    synchronized void deleteAccount(Long userId) {
        User u = require(userId);
        users.remove(u.id);
        usersByKey.remove(u.key);
        tokens.values().removeIf(id -> id == u.id);
        prayers.values().removeIf(p -> p.ownerId == u.id);
        for (Prayer p : prayers.values()) p.comments.removeIf(c -> c.authorId == u.id);
        messages.values().removeIf(m -> m.ownerId == u.id);
    }

    // ---- prayer requests ----

    synchronized Map<String, Object> createPrayer(Long userId, String content, String type, String tags, boolean anonymous) {
        User u = require(userId);
        if (content == null || content.trim().isEmpty()) throw new Failure(400, "content is required");
        Prayer p = new Prayer();
        p.id = nextId++;
        p.ownerId = u.id;
        p.content = content;
        p.type = type == null || type.isEmpty() ? "request" : type;
        p.tags = tags == null || tags.isEmpty() ? null : tags;
        p.anonymous = anonymous;
        p.createdAt = now();
        prayers.put(p.id, p);
        events.barrage((anonymous ? "Someone" : u.name) + " asked for prayer", route(p.id), u.id);
        return prayer(p, u.id, false);
    }

    /**
     * Newest first. start_id is the id to start from (the next_start_id of the page before);
     * has_more tells whether a next page exists. type "all" (or none) lists every type.
     */
    synchronized Map<String, Object> listPrayers(Long viewerId, boolean mine, String type, Long startId, int length) {
        if (mine) require(viewerId);
        int size = Math.max(1, Math.min(length <= 0 ? 20 : length, 100));
        List<Object> list = new ArrayList<>();
        Long next = null;
        Map<Long, Prayer> from = startId == null ? prayers.descendingMap() : prayers.headMap(startId, true).descendingMap();
        for (Prayer p : from.values()) {
            if (mine && p.ownerId != viewerId) continue;
            if (type != null && !type.isEmpty() && !type.equals("all") && !type.equals(p.type)) continue;
            if (list.size() == size) {
                next = p.id;
                break;
            }
            list.add(prayer(p, viewerId, false));
        }
        return map("list", list, "pagination", map("has_more", next != null, "next_start_id", next,
                "start_id", startId, "length", size, "direction", "desc"));
    }

    synchronized Map<String, Object> prayerDetail(Long viewerId, long id) {
        return prayer(find(id), viewerId, true);
    }

    private Prayer find(long id) {
        Prayer p = prayers.get(id);
        if (p == null) throw new Failure(404, "Prayer request not found");
        return p;
    }

    /** One amen per user per request; a repeated one changes nothing. */
    synchronized Map<String, Object> amen(Long userId, long id) {
        User u = require(userId);
        Prayer p = find(id);
        if (p.amenUsers.add(u.id)) {
            u.givenAmen++;
            User owner = users.get(p.ownerId);
            if (owner != null && owner.id != u.id) {
                owner.receivedAmen++;
                notify(owner.id, AMENS, u, p, p.content);
            }
            events.barrage(u.name + " prayed for " + (p.anonymous || owner == null ? "a request" : owner.name), route(p.id), u.id);
            events.engagement(++engagement);
        }
        return prayer(p, u.id, false);
    }

    synchronized Map<String, Object> comment(Long userId, long id, String body) {
        User u = require(userId);
        Prayer p = find(id);
        if (body == null || body.trim().isEmpty()) throw new Failure(400, "body is required");
        Comment c = new Comment();
        c.id = nextId++;
        c.threadId = p.id;
        c.authorId = u.id;
        c.body = body;
        c.createdAt = now();
        p.comments.add(c);
        User owner = users.get(p.ownerId);
        if (owner != null && owner.id != u.id) {
            owner.receivedComment++;
            notify(owner.id, REPLIES, u, p, body);
        }
        events.barrage(u.name + " replied to a prayer request", route(p.id), u.id);
        events.engagement(++engagement);
        return comment(c);
    }

    /** is_like 1 likes (once per user), 0 takes the like back. */
    synchronized Map<String, Object> likeComment(Long userId, long commentId, boolean like) {
        User u = require(userId);
        for (Prayer p : prayers.values()) {
            for (Comment c : p.comments) {
                if (c.id != commentId) continue;
                if (like) c.likes.add(u.id);
                else c.likes.remove(u.id);
                return comment(c);
            }
        }
        throw new Failure(404, "Comment not found");
    }

    private Map<String, Object> prayer(Prayer p, Long viewerId, boolean detail) {
        boolean mine = viewerId != null && viewerId == p.ownerId;
        User owner = users.get(p.ownerId);
        boolean shown = owner != null && (mine || !p.anonymous);
        Map<String, Object> m = map("id", p.id, "user_id", shown ? owner.id : null, "user", shown ? user(owner) : null,
                "content", p.content, "tags", p.tags, "type", p.type, "is_anonymous", p.anonymous, "is_mine", mine,
                "amen_count", p.amenUsers.size(), "comment_count", p.comments.size(), "created_at", p.createdAt);
        if (detail) {
            List<Long> recent = new ArrayList<>(p.amenUsers);
            java.util.Collections.reverse(recent);
            m.put("recent_amen_user_ids", recent.subList(0, Math.min(22, recent.size())));
            List<Object> comments = new ArrayList<>();
            for (Comment c : p.comments) comments.add(comment(c));
            m.put("comments", comments);
        }
        return m;
    }

    private Map<String, Object> comment(Comment c) {
        User a = users.get(c.authorId);
        return map("id", c.id, "thread_id", c.threadId, "author_id", c.authorId, "body", c.body,
                "like_count", c.likes.size(), "created_at", c.createdAt, "author", a == null ? null : user(a));
    }

    private Map<String, Object> user(User u) {
        return map("id", u.id, "user_name", u.name, "picture", u.avatar, "country", u.country, "country_flag", flag(u.country));
    }

    // ---- inbox and counts ----

    private void notify(long ownerId, String category, User sender, Prayer p, String text) {
        Message m = new Message();
        m.id = nextId++;
        m.ownerId = ownerId;
        m.prayerId = p.id;
        m.senderId = sender.id;
        m.category = category;
        m.title = sender.name;
        m.preview = text.length() > 80 ? text.substring(0, 80) : text;
        m.createdAt = now();
        messages.put(m.id, m);
    }

    /** Newest first, 20 a page; next_cursor is the id the next page starts from. */
    synchronized Map<String, Object> inbox(Long userId, String category, String cursor) {
        User u = require(userId);
        Long start = cursor == null || cursor.isEmpty() ? null : Long.valueOf(cursor);
        List<Object> list = new ArrayList<>();
        String next = null;
        for (Message m : (start == null ? messages : messages.headMap(start, true)).descendingMap().values()) {
            if (m.ownerId != u.id || !inCategory(m, category)) continue;
            if (list.size() == 20) {
                next = String.valueOf(m.id);
                break;
            }
            User s = users.get(m.senderId);
            list.add(map("id", m.id, "source", "biblepray", "title", m.title, "content_preview", m.preview,
                    "schema", route(m.prayerId), "category", m.category, "priority", "normal", "merge_count", 1,
                    "is_read", m.read, "created_at", m.createdAt, "extra_data", map("pray_request_id", m.prayerId,
                            "sender_name", m.title, "sender_avatar", s == null ? null : s.avatar)));
        }
        return map("list", list, "pagination", map("has_more", next != null, "next_cursor", next),
                "unread", map("total", unread(u.id, category)));
    }

    synchronized void markAllRead(Long userId, String category) {
        User u = require(userId);
        for (Message m : messages.values()) if (m.ownerId == u.id && inCategory(m, category)) m.read = true;
    }

    private static boolean inCategory(Message m, String category) {
        return category == null || category.isEmpty() || category.equals(m.category);
    }

    private int unread(long userId, String category) {
        int n = 0;
        for (Message m : messages.values()) if (m.ownerId == userId && !m.read && inCategory(m, category)) n++;
        return n;
    }

    /** The community's count for everyone; the user's own counts when signed in. */
    synchronized Map<String, Object> interactionCounts(Long userId) {
        User u = userId == null ? null : users.get(userId);
        if (u == null) return map("community_engagement_count", engagement);
        return map("community_engagement_count", engagement, "received_amen_total", u.receivedAmen,
                "received_amen_unread", unread(u.id, AMENS), "received_comment_total", u.receivedComment,
                "received_comment_unread", unread(u.id, REPLIES), "given_amen_total", u.givenAmen);
    }

    synchronized long engagement() {
        return engagement;
    }

    // ---- highlights ----

    /**
     * POST form data=[{ID, Verse_id, Server_id, Color_Type, DT, Status}]: Status < 0 deletes, any
     * other stores (by Server_id, else by verse). Each row is echoed as {id, server_id, status}; a
     * row deleted before it was ever uploaded gets an id too, so the device drops it.
     */
    synchronized List<Object> upHighlights(Long userId, String data) {
        User u = require(userId);
        JsonArray rows;
        try {
            rows = JsonParser.parseString(data == null ? "" : data).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Failure(400, "data must be a JSON array");
        }
        List<Object> out = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            long serverId = r.get("Server_id").getAsLong();
            long verse = r.get("Verse_id").getAsLong();
            int status = r.get("Status").getAsInt();
            if (!u.highlights.containsKey(serverId)) {
                serverId = 0;
                for (Map.Entry<Long, long[]> h : u.highlights.entrySet()) if (h.getValue()[0] == verse) serverId = h.getKey();
            }
            if (serverId == 0) serverId = nextId++;
            if (status < 0) u.highlights.remove(serverId);
            else u.highlights.put(serverId, new long[]{verse, r.get("Color_Type").getAsLong(), r.get("DT").getAsLong()});
            out.add(map("id", r.get("ID").getAsLong(), "server_id", serverId, "status", status < 0 ? -1 : 2));
        }
        return out;
    }

    /** GET page (from 1) and size: {"data":[{id, verse_id, color_type, dt}]} in upload order. */
    synchronized Map<String, Object> pullHighlights(Long userId, int page, int size) {
        User u = require(userId);
        int per = size <= 0 ? 200 : size;
        List<Object> list = new ArrayList<>();
        int skip = (Math.max(page, 1) - 1) * per;
        for (Map.Entry<Long, long[]> h : u.highlights.entrySet()) {
            if (skip-- > 0) continue;
            if (list.size() == per) break;
            long[] v = h.getValue();
            list.add(map("id", h.getKey(), "verse_id", v[0], "color_type", v[1], "dt", v[2]));
        }
        return map("data", list);
    }

    // ---- helpers ----

    String route(long prayerId) {
        return requestRoute.replace("{id}", String.valueOf(prayerId));
    }

    String absolute(String path) {
        return path.startsWith("/") ? base + path : path;
    }

    private static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    /** ISO-8601 with offset, as PrayerDetailActivity and MessageFeedItem parse it. */
    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static String flag(String country) {
        if (country == null) return null;
        StringBuilder sb = new StringBuilder();
        for (char c : country.toCharArray()) sb.appendCodePoint(0x1F1E6 + (c - 'A'));
        return sb.toString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
