// Stand-in for the app's own server (RollerApiService), which cannot be had: a small in-memory HTTP
// server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) answering every endpoint the app calls
// under ".../api/api/", from its state and the request. Organizations, events, location texts and
// announcements, which administrators make on the real server, come from the seed file
// stubs/server/seed.json and from the methods below.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * The server stand-in. {@code RollerServer server = RollerServer.start();} then point the app at
 * {@link #baseUrl()}; its threads are daemons and end with the JVM.
 */
public final class RollerServer {

    private static final String ROOT = "/api/api/";
    private static final String SEED = "/stubs/server/seed.json";

    /** An endpoint of an authenticated user; image is the uploaded file of a multipart request. */
    private interface Authed {
        JsonObject handle(int userId, JsonObject req, byte[] image);
    }

    private volatile Store store;

    /** While false, a request gets no answer: its connection is closed, as by a server that is down. */
    private volatile boolean answering = true;
    /** Endpoints that answer with a server error. */
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** The endpoints that need no authentication. */
    private final Map<String, Function<JsonObject, JsonObject>> openPosts = new HashMap<>();
    private final Map<String, Authed> authedPosts = new HashMap<>();
    private final HttpServer http;

    private RollerServer() throws IOException {
        openPosts.put("account/register", req -> store.register(req));
        openPosts.put("account/login", req -> store.login(req));

        authedPosts.put("account/logout", (u, req, img) -> store.logout(u, req));
        authedPosts.put("account/password", (u, req, img) -> store.updatePassword(u, req));
        authedPosts.put("account/update", (u, req, img) -> store.updateAccount(u, req));
        authedPosts.put("device/update", (u, req, img) -> store.updateDevice(u, req));
        authedPosts.put("user/diff", (u, req, img) -> store.userDiff(u, req));
        authedPosts.put("organization/list", (u, req, img) -> store.organizationList(u));
        authedPosts.put("organization/public/list", (u, req, img) -> store.publicOrganizations(u));
        authedPosts.put("organization/search", (u, req, img) -> store.searchOrganization(u, req));
        authedPosts.put("organization/join", (u, req, img) -> store.joinOrganization(u, req));
        authedPosts.put("organization/leave", (u, req, img) -> store.leaveOrganization(u, req));
        authedPosts.put("event/list", (u, req, img) -> store.eventList(u));
        authedPosts.put("event/detail", (u, req, img) -> store.eventDetail(u, req));
        authedPosts.put("event/state", (u, req, img) -> store.eventState(u, req));
        authedPosts.put("chat/sequence/max", (u, req, img) -> store.chatMaxSeq(u, req));
        authedPosts.put("chat/list", (u, req, img) -> store.chatList(u, req));
        authedPosts.put("chat/send", (u, req, img) -> store.sendChat(u, req, null));
        authedPosts.put("chat/send/image", (u, req, img) -> store.sendChat(u, req, required(img)));
        authedPosts.put("chat/announce", (u, req, img) -> store.chatAnnounce(u, req));
        authedPosts.put("chat/image", (u, req, img) -> store.chatImage(u, req));
        authedPosts.put("memo/sequence/max", (u, req, img) -> store.memoMaxSeq(u));
        authedPosts.put("memo/list", (u, req, img) -> store.memoList(u, req));
        authedPosts.put("memo/send", (u, req, img) -> store.sendMemo(u, req, null));
        authedPosts.put("memo/send/image", (u, req, img) -> store.sendMemo(u, req, required(img)));
        authedPosts.put("memo/image", (u, req, img) -> store.memoImage(u, req));
        authedPosts.put("location/update", (u, req, img) -> store.updateLocations(u, req));
        authedPosts.put("location/list", (u, req, img) -> store.locationList(u, req));
        authedPosts.put("location/sequence/max", (u, req, img) -> store.locationMaxSeq(u));
        authedPosts.put("location/latest/list", (u, req, img) -> store.latestLocations(u, req));
        authedPosts.put("location/text/list", (u, req, img) -> store.locationTexts(u, req));
        authedPosts.put("image/chat/list", (u, req, img) -> store.chatIcons(u, req));

        reset();

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext(ROOT, this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "roller-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server with the seed data on a free port of 127.0.0.1. */
    public static RollerServer start() {
        try {
            return new RollerServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Forgets everything and starts again from the seed data. */
    public void reset() throws IOException {
        Store fresh = new Store();
        try (InputStream in = RollerServer.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("seed file not on the classpath: " + SEED);
            }
            fresh.loadSeed(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        store = fresh;
        answering = true;
        failing.clear();
    }

    /** {@code http://127.0.0.1:<port>/api/api/}, the base URL the app's relative paths resolve against. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
    }

    public void setAnswering(boolean answering) {
        this.answering = answering;
    }

    /** While set, requests to the endpoint (e.g. "memo/send/image") get an HTTP 500 answer. */
    public void setFailing(String path, boolean fail) {
        if (fail) {
            failing.add(path);
        } else {
            failing.remove(path);
        }
    }

    /*--------------------------------------------------------------------------------------------
     * administration, as done by administrators on the real server (returns the new ids)
     *------------------------------------------------------------------------------------------*/

    /** A user account as if registered (returns its userId). */
    public int addUser(String mailAddress, String password, String name, String color) {
        return store.addUser(mailAddress, password, name, color);
    }

    /** An organization; code is what organization/search finds it by (returns its orgId). */
    public int addOrganization(String code, String name, String detail, boolean isPublic) {
        return store.addOrganization(code, name, detail, isPublic);
    }

    /**
     * Creates or changes a membership; state is "APPLYING", "APPROVED" or "DISAPPROVAL"; a null
     * userName keeps the present one (or takes the account name).
     */
    public void setMembership(int organizationId, int userId, String userName, String state) {
        store.setMembership(organizationId, userId, userName, state);
    }

    /** Approves a membership (e.g. one left APPLYING by organization/join of a private organization). */
    public void approveMembership(int organizationId, int userId) {
        store.setMembership(organizationId, userId, null, Store.APPROVED);
    }

    /** An OPEN event with the default filters, no texts and no images (returns its eventId). */
    public int addEvent(int organizationId, String name, double initLatitude, double initLongitude) {
        return store.addEvent(organizationId, name, initLatitude, initLongitude);
    }

    /** state as EventState values: 1 PAUSE, 2 OPEN, 3 CLOSE. */
    public void setEventState(int eventId, int state) {
        store.setEventState(eventId, state);
    }

    public void setEventHideUser(int eventId, boolean hideUser) {
        store.setEventHideUser(eventId, hideUser);
    }

    /** A location text of an event at a date (epoch ms); returns its seqNo in the event. */
    public int addLocationText(int eventId, double latitude, double longitude, long date, String text, String textDetail) {
        return store.addLocationText(eventId, latitude, longitude, date, text, textDetail);
    }

    /** A chat of a member, or of the administrator when fromUserId is null; returns its seqNo. */
    public int addChat(int eventId, Integer fromUserId, String message) {
        return store.addChat(eventId, fromUserId, message);
    }

    /**
     * The next chat, memo or track point gets a seqNo count higher than the one after its
     * predecessor, as when the server numbers records of other events or users in between.
     */
    public void skipSeqNos(int count) {
        store.skipSeqNos(count);
    }

    /** Makes the chat seqNo of the event an announcement, updated now. */
    public void addChatAnnounce(int eventId, int seqNo) {
        store.addChatAnnounce(eventId, seqNo);
    }

    /*--------------------------------------------------------------------------------------------
     * state for assertions (copies; JSON keys as on the wire)
     *------------------------------------------------------------------------------------------*/

    /**
     * {userId, password, name, color, sessionCount}, or null.
     */
    public JsonObject findUserByMail(String mailAddress) {
        return store.findUserByMail(mailAddress);
    }

    public String deviceToken(int userId) {
        return store.deviceToken(userId);
    }

    /** "APPLYING", "APPROVED", "DISAPPROVAL", or null when the user is no member. */
    public String membershipState(int organizationId, int userId) {
        return store.membershipState(organizationId, userId);
    }

    /** ChatInfo objects of the event in seqNo order. */
    public List<JsonObject> chats(int eventId) {
        return store.chats(eventId);
    }

    public byte[] chatImage(int eventId, int seqNo) {
        return store.chatImage(eventId, seqNo);
    }

    /** MemoInfo objects of the user in seqNo order. */
    public List<JsonObject> memos(int userId) {
        return store.memos(userId);
    }

    public byte[] memoImage(int userId, int seqNo) {
        return store.memoImage(userId, seqNo);
    }

    /** LocationInfo objects of the user's track in seqNo order. */
    public List<JsonObject> locations(int userId) {
        return store.locations(userId);
    }

    /** The seqNos of the user's track attached to the event. */
    public List<Integer> eventLocationSeqNos(int eventId, int userId) {
        return store.eventLocationSeqNos(eventId, userId);
    }

    /*--------------------------------------------------------------------------------------------
     * HTTP
     *------------------------------------------------------------------------------------------*/

    private static byte[] required(byte[] image) {
        if (image == null) {
            throw new Store.Failure(400, "img_file missing");
        }
        return image;
    }

    private void exchange(HttpExchange ex) throws IOException {
        if (!answering) {
            ex.close();
            return;
        }
        int status = 200;
        JsonElement body;
        try {
            body = route(ex);
        } catch (Store.Failure f) {
            status = f.status;
            body = error(f.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = error(String.valueOf(e));
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(ROOT.length());
        String method = ex.getRequestMethod();
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        if (failing.contains(path)) {
            throw new Store.Failure(500, "failing " + path);
        }

        if ("GET".equals(method) && "image/arrow".equals(path)) {
            return Store.arrows(query(ex.getRequestURI().getRawQuery()).get("color"));
        }
        if (!"POST".equals(method)) {
            throw new Store.Failure(404, method + " " + path);
        }

        JsonObject req;
        byte[] image = null;
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (Multipart.isMultipart(contentType)) {
            Map<String, byte[]> parts = Multipart.parse(contentType, raw);
            byte[] json = parts.containsKey("chat_req") ? parts.get("chat_req") : parts.get("memo_req");
            if (json == null) {
                throw new Store.Failure(400, "chat_req / memo_req part missing");
            }
            req = parse(json);
            image = parts.get("img_file");
        } else {
            req = parse(raw);
        }

        Function<JsonObject, JsonObject> open = openPosts.get(path);
        if (open != null) {
            return open.apply(req);
        }
        Authed authed = authedPosts.get(path);
        if (authed == null) {
            throw new Store.Failure(404, "POST " + path);
        }
        Integer userId = store.authenticate(req);
        if (userId == null) {
            JsonObject res = new JsonObject();
            res.addProperty("isAuthToken", false);
            return res;
        }
        JsonObject res = authed.handle(userId, req, image);
        res.addProperty("isAuthToken", true);
        return res;
    }

    private static JsonObject parse(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }
}
