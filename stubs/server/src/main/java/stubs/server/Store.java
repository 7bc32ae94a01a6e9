// Stand-in for the app's own server (RollerApiService), which cannot be had: its in-memory state
// (accounts, sessions, organizations, events, chats, memos, location tracks, location texts) and
// the work behind every endpoint the app calls. Requests and answers are Gson JSON trees whose keys
// are the field names of the app's message classes.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * All state of the server stand-in and the work of its endpoints. Every public method is
 * synchronized on this object.
 */
final class Store {

    /** Constants.Azimuth names, clockwise from north in steps of 22.5 degrees (the misspelt one too). */
    static final String[] AZIMUTHS = {
            "NORTH", "N_NORTH_EAST", "NORTH_EAST", "E_NORTH_EAST",
            "EAST", "E_SOUTH_EAST", "SOUTH_EAST", "S_SOUTH_EAST",
            "SOUTH", "S_SOUTH_WEST", "SOUTH_WEST", "W_SOUTH_WEAST",
            "WEST", "W_NORTH_WEST", "NORTH_WEST", "N_NORTH_WEST"};

    static final String APPLYING = "APPLYING";
    static final String APPROVED = "APPROVED";
    static final String DISAPPROVAL = "DISAPPROVAL";

    /** EventState values on the wire. */
    static final int STATE_PAUSE = 1;
    static final int STATE_OPEN = 2;
    static final int STATE_CLOSE = 3;

    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final double EARTH_RADIUS_M = 6371008.8;

    /** An HTTP error answer (status other than 200). */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class User {
        int id;
        String mail;
        String password;
        String name;
        String color;
        String deviceToken;
        final List<Loc> track = new ArrayList<>();
        final List<Memo> memos = new ArrayList<>();
    }

    private static final class Org {
        int id;
        String code;
        String name;
        String detail;
        boolean isPublic;
        byte[] image;
        /** userId -> membership, in joining order. */
        final Map<Integer, Membership> members = new LinkedHashMap<>();
    }

    private static final class Membership {
        String userName;
        String state;
    }

    private static final class Ev {
        int id;
        int orgId;
        String name;
        int distanceFilter;
        int timeFilter;
        int accuracyFilter;
        boolean hideUser;
        int state;
        double initLatitude;
        double initLongitude;
        final List<String[]> texts = new ArrayList<>();
        final List<byte[]> images = new ArrayList<>();
        final List<Chat> chats = new ArrayList<>();
        /** chat seqNo -> updDate of the announcement. */
        final Map<Integer, Long> announces = new TreeMap<>();
        /** userId -> seqNos of that user's track attached to this event. */
        final Map<Integer, List<Integer>> userSeqs = new LinkedHashMap<>();
        final List<LocText> locationTexts = new ArrayList<>();
    }

    /** A record numbered by the server; its seqNo grows with each record, not always by one. */
    private abstract static class Numbered {
        int seqNo;
    }

    private static final class Chat extends Numbered {
        Integer fromUserId;
        Integer toUserId;
        String message;
        long postedDate;
        JsonObject position;
        boolean isImage;
        byte[] image;
    }

    private static final class Memo extends Numbered {
        String message;
        JsonObject position;
        long postedDate;
        boolean isImage;
        byte[] image;
    }

    private static final class Loc extends Numbered {
        double latitude;
        double longitude;
        long recDate;
        int preDiffMin;
        double preDiffMeter;
        String azimuth;
    }

    private static final class LocText {
        int seqNo;
        String text;
        String textDetail;
        double latitude;
        double longitude;
        long date;
        Double radialDistance;
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    /** auth token -> userId (one entry per login session). */
    private final Map<String, Integer> sessions = new HashMap<>();
    /** seqNos the next chat, memo or track point skips. */
    private int skippedSeqNos;
    private final Map<Integer, Org> orgs = new LinkedHashMap<>();
    private final Map<Integer, Ev> events = new LinkedHashMap<>();
    private final Map<Integer, byte[]> circleCache = new HashMap<>();

    private JsonObject defaultConf = new JsonObject();
    private int maxRangeDays = 7;

    /*--------------------------------------------------------------------------------------------
     * seed
     *------------------------------------------------------------------------------------------*/

    synchronized void loadSeed(JsonObject seed) {
        long now = System.currentTimeMillis();
        if (seed.has("userConf")) {
            defaultConf = seed.getAsJsonObject("userConf").deepCopy();
        }
        if (seed.has("maxRangeDays")) {
            maxRangeDays = seed.get("maxRangeDays").getAsInt();
        }
        for (JsonElement e : array(seed, "users")) {
            JsonObject u = e.getAsJsonObject();
            addUser(str(u, "mailAddress"), str(u, "password"), str(u, "name"), str(u, "color"));
        }
        for (JsonElement e : array(seed, "organizations")) {
            JsonObject o = e.getAsJsonObject();
            int orgId = addOrganization(str(o, "code"), str(o, "name"), str(o, "detail"),
                    bool(o, "isPublic", false));
            if (o.has("imageColor")) {
                orgs.get(orgId).image = Png.rectangle(color(str(o, "imageColor")), 96, 64);
            }
            for (JsonElement me : array(o, "members")) {
                JsonObject m = me.getAsJsonObject();
                setMembership(orgId, userByMail(str(m, "mailAddress")).id, str(m, "userName"),
                        str(m, "state"));
            }
            for (JsonElement ee : array(o, "events")) {
                JsonObject j = ee.getAsJsonObject();
                JsonObject init = j.getAsJsonObject("initLocation");
                int eventId = addEvent(orgId, str(j, "name"), num(init, "latitude"), num(init, "longitude"));
                Ev ev = events.get(eventId);
                if (j.has("state")) {
                    ev.state = j.get("state").getAsInt();
                }
                if (j.has("distanceFilter")) {
                    ev.distanceFilter = j.get("distanceFilter").getAsInt();
                }
                if (j.has("timeFilter")) {
                    ev.timeFilter = j.get("timeFilter").getAsInt();
                }
                if (j.has("accuracyFilter")) {
                    ev.accuracyFilter = j.get("accuracyFilter").getAsInt();
                }
                ev.hideUser = bool(j, "isHideUser", false);
                for (JsonElement te : array(j, "texts")) {
                    addEventText(eventId, str(te.getAsJsonObject(), "title"), str(te.getAsJsonObject(), "value"));
                }
                for (JsonElement ie : array(j, "imageColors")) {
                    ev.images.add(Png.rectangle(color(ie.getAsString()), 160, 90));
                }
                for (JsonElement ce : array(j, "chats")) {
                    JsonObject c = ce.getAsJsonObject();
                    Integer from = c.has("fromMailAddress") ? userByMail(str(c, "fromMailAddress")).id : null;
                    int seqNo = addChat(eventId, from, str(c, "message"));
                    if (bool(c, "announce", false)) {
                        addChatAnnounce(eventId, seqNo);
                    }
                }
                for (JsonElement le : array(j, "locationTexts")) {
                    JsonObject t = le.getAsJsonObject();
                    int seqNo = addLocationText(eventId, num(t, "latitude"), num(t, "longitude"),
                            seedTime(t, now), str(t, "text"), str(t, "textDetail"));
                    LocText lt = ev.locationTexts.get(seqNo - 1);
                    if (t.has("radialDistance")) {
                        lt.radialDistance = t.get("radialDistance").getAsDouble();
                    }
                }
                for (JsonElement tr : array(j, "tracks")) {
                    JsonObject t = tr.getAsJsonObject();
                    User u = userByMail(str(t, "mailAddress"));
                    List<JsonObject> positions = new ArrayList<>();
                    for (JsonElement pe : array(t, "positions")) {
                        JsonObject p = pe.getAsJsonObject().deepCopy();
                        p.addProperty("recDate", seedTime(p, now));
                        positions.add(p);
                    }
                    appendLocations(u, positions, java.util.Collections.singletonList(eventId));
                }
            }
        }
    }

    /** "recDate" (epoch ms), or "minutesAgo" / "hoursAgo" / "daysAgo" before now. */
    private static long seedTime(JsonObject o, long now) {
        if (o.has("recDate")) {
            return o.get("recDate").getAsLong();
        }
        if (o.has("minutesAgo")) {
            return now - (long) (o.get("minutesAgo").getAsDouble() * 60_000);
        }
        if (o.has("hoursAgo")) {
            return now - (long) (o.get("hoursAgo").getAsDouble() * 3_600_000);
        }
        if (o.has("daysAgo")) {
            return now - (long) (o.get("daysAgo").getAsDouble() * DAY_MS);
        }
        return now;
    }

    /*--------------------------------------------------------------------------------------------
     * administration (seed and tests)
     *------------------------------------------------------------------------------------------*/

    synchronized int addUser(String mail, String password, String name, String color) {
        if (findMail(mail) != null) {
            throw new IllegalArgumentException("duplicate mail address: " + mail);
        }
        color(color);
        User u = new User();
        u.id = nextId(users);
        u.mail = mail;
        u.password = password;
        u.name = name;
        u.color = color;
        users.put(u.id, u);
        return u.id;
    }

    synchronized int addOrganization(String code, String name, String detail, boolean isPublic) {
        Org o = new Org();
        o.id = nextId(orgs);
        o.code = code;
        o.name = name;
        o.detail = detail;
        o.isPublic = isPublic;
        orgs.put(o.id, o);
        return o.id;
    }

    synchronized void setMembership(int orgId, int userId, String userName, String state) {
        Org o = orgOrThrow(orgId);
        User u = userOrThrow(userId);
        if (!APPLYING.equals(state) && !APPROVED.equals(state) && !DISAPPROVAL.equals(state)) {
            throw new IllegalArgumentException("unknown state: " + state);
        }
        Membership m = o.members.get(u.id);
        if (m == null) {
            m = new Membership();
            m.userName = userName != null ? userName : u.name;
            o.members.put(u.id, m);
        } else if (userName != null) {
            m.userName = userName;
        }
        m.state = state;
    }

    synchronized int addEvent(int orgId, String name, double initLatitude, double initLongitude) {
        orgOrThrow(orgId);
        Ev ev = new Ev();
        ev.id = nextId(events);
        ev.orgId = orgId;
        ev.name = name;
        ev.distanceFilter = confInt("distanceFilter");
        ev.timeFilter = confInt("timeFilter");
        ev.accuracyFilter = confInt("accuracyFilter");
        ev.state = STATE_OPEN;
        ev.initLatitude = initLatitude;
        ev.initLongitude = initLongitude;
        events.put(ev.id, ev);
        return ev.id;
    }

    synchronized void addEventText(int eventId, String title, String value) {
        eventOrThrow(eventId).texts.add(new String[] {title, value});
    }

    synchronized void setEventState(int eventId, int state) {
        if (state < STATE_PAUSE || state > STATE_CLOSE) {
            throw new IllegalArgumentException("unknown event state: " + state);
        }
        eventOrThrow(eventId).state = state;
    }

    synchronized void setEventHideUser(int eventId, boolean hideUser) {
        eventOrThrow(eventId).hideUser = hideUser;
    }

    synchronized int addLocationText(int eventId, double latitude, double longitude, long date,
                                     String text, String textDetail) {
        Ev ev = eventOrThrow(eventId);
        LocText t = new LocText();
        t.seqNo = ev.locationTexts.size() + 1;
        t.latitude = latitude;
        t.longitude = longitude;
        t.date = date;
        t.text = text;
        t.textDetail = textDetail;
        ev.locationTexts.add(t);
        return t.seqNo;
    }

    /** A chat posted by a member (fromUserId) or, when fromUserId is null, by the administrator. */
    synchronized int addChat(int eventId, Integer fromUserId, String message) {
        Ev ev = eventOrThrow(eventId);
        Chat c = new Chat();
        if (fromUserId != null) {
            c.fromUserId = userOrThrow(fromUserId).id;
        }
        c.message = message;
        return appendChat(ev, c);
    }

    synchronized void addChatAnnounce(int eventId, int seqNo) {
        Ev ev = eventOrThrow(eventId);
        if (bySeq(ev.chats, seqNo) == null) {
            throw new IllegalArgumentException("no chat " + seqNo + " in event " + eventId);
        }
        long now = System.currentTimeMillis();
        // a later announcement is always newer than every earlier one
        for (long d : ev.announces.values()) {
            now = Math.max(now, d + 1);
        }
        ev.announces.put(seqNo, now);
    }

    synchronized void skipSeqNos(int count) {
        skippedSeqNos += count;
    }

    /*--------------------------------------------------------------------------------------------
     * reading (tests)
     *------------------------------------------------------------------------------------------*/

    synchronized JsonObject findUserByMail(String mail) {
        User u = findMail(mail);
        if (u == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("password", u.password);
        o.addProperty("name", u.name);
        o.addProperty("color", u.color);
        int count = 0;
        for (Integer id : sessions.values()) {
            if (id == u.id) {
                count++;
            }
        }
        o.addProperty("sessionCount", count);
        return o;
    }

    synchronized String deviceToken(int userId) {
        User u = userOrThrow(userId);
        return u.deviceToken;
    }

    synchronized String membershipState(int orgId, int userId) {
        Membership m = orgOrThrow(orgId).members.get(userId);
        return m == null ? null : m.state;
    }

    synchronized List<JsonObject> chats(int eventId) {
        List<JsonObject> list = new ArrayList<>();
        Ev ev = eventOrThrow(eventId);
        for (Chat c : ev.chats) {
            list.add(chatInfo(c));
        }
        return list;
    }

    synchronized byte[] chatImage(int eventId, int seqNo) {
        Chat c = bySeq(eventOrThrow(eventId).chats, seqNo);
        return c == null ? null : c.image;
    }

    synchronized List<JsonObject> memos(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (Memo m : userOrThrow(userId).memos) {
            list.add(memoInfo(m));
        }
        return list;
    }

    synchronized byte[] memoImage(int userId, int seqNo) {
        Memo m = bySeq(userOrThrow(userId).memos, seqNo);
        return m == null ? null : m.image;
    }

    synchronized List<JsonObject> locations(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (Loc l : userOrThrow(userId).track) {
            list.add(locationInfo(l));
        }
        return list;
    }

    synchronized List<Integer> eventLocationSeqNos(int eventId, int userId) {
        List<Integer> seqs = eventOrThrow(eventId).userSeqs.get(userId);
        return seqs == null ? new ArrayList<>() : new ArrayList<>(seqs);
    }

    /*--------------------------------------------------------------------------------------------
     * authentication
     *------------------------------------------------------------------------------------------*/

    /** The user whose userId and authToken the request carries, or null. */
    synchronized Integer authenticate(JsonObject req) {
        Integer userId = optInt(req, "userId");
        String token = str(req, "authToken");
        if (userId == null || token == null) {
            return null;
        }
        Integer owner = sessions.get(token);
        return owner != null && owner.equals(userId) && users.containsKey(userId) ? userId : null;
    }

    private String newSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.id);
        return token;
    }

    /*--------------------------------------------------------------------------------------------
     * account
     *------------------------------------------------------------------------------------------*/

    synchronized JsonObject register(JsonObject req) {
        JsonObject res = new JsonObject();
        String mail = str(req, "mailAddress");
        String password = str(req, "password");
        String name = str(req, "accountName");
        String color = str(req, "colorCode");
        if (isEmpty(mail) || isEmpty(password) || isEmpty(name) || Png.parseColor(color) == null) {
            res.addProperty("registerResult", "ERROR");
            return res;
        }
        if (findMail(mail) != null) {
            res.addProperty("registerResult", "DUPLICATE_MAIL_ADDRESS");
            return res;
        }
        User u = users.get(addUser(mail, password, name, color));
        res.addProperty("registerResult", "SUCCESS");
        res.addProperty("userId", u.id);
        res.addProperty("authToken", newSession(u));
        res.add("conf", userConf(u));
        return res;
    }

    synchronized JsonObject login(JsonObject req) {
        JsonObject res = new JsonObject();
        User u = findMail(str(req, "mailAddress"));
        String password = str(req, "password");
        if (u == null || password == null || !password.equals(u.password)) {
            res.addProperty("loginResult", "1");
            return res;
        }
        res.addProperty("loginResult", "0");
        res.addProperty("userId", u.id);
        res.addProperty("authToken", newSession(u));
        res.addProperty("userName", u.name);
        res.add("userConf", userConf(u));
        res.add("userOrganizationInfoList", userOrganizations(u));
        return res;
    }

    synchronized JsonObject logout(int userId, JsonObject req) {
        JsonObject res = new JsonObject();
        res.addProperty("deleteRecordCount", sessions.remove(str(req, "authToken")) != null ? 1 : 0);
        return res;
    }

    synchronized JsonObject updatePassword(int userId, JsonObject req) {
        User u = users.get(userId);
        JsonObject res = new JsonObject();
        String current = str(req, "currentPassword");
        String next = str(req, "newPassword");
        if (current == null || !current.equals(u.password)) {
            res.addProperty("updateResult", "NOT_MATCH_CURRENT_PASSWORD");
        } else if (isEmpty(next)) {
            res.addProperty("updateResult", "ERROR");
        } else {
            u.password = next;
            res.addProperty("updateResult", "SUCCESS");
        }
        return res;
    }

    synchronized JsonObject updateAccount(int userId, JsonObject req) {
        User u = users.get(userId);
        JsonObject res = new JsonObject();
        String mail = str(req, "mailAddress");
        String name = str(req, "accountName");
        String color = str(req, "colorCode");
        if ((mail != null && mail.isEmpty()) || (name != null && name.isEmpty())
                || (color != null && Png.parseColor(color) == null)) {
            res.addProperty("updateResult", "ERROR");
            return res;
        }
        User other = findMail(mail);
        if (other != null && other != u) {
            res.addProperty("updateResult", "DUPLICATE_MAIL_ADDRESS");
            return res;
        }
        if (mail != null) {
            u.mail = mail;
        }
        if (name != null) {
            u.name = name;
        }
        if (color != null) {
            u.color = color;
        }
        res.addProperty("updateResult", "SUCCESS");
        return res;
    }

    synchronized JsonObject updateDevice(int userId, JsonObject req) {
        users.get(userId).deviceToken = str(req, "deviceToken");
        return new JsonObject();
    }

    /*--------------------------------------------------------------------------------------------
     * organizations and members
     *------------------------------------------------------------------------------------------*/

    synchronized JsonObject organizationList(int userId) {
        JsonObject res = new JsonObject();
        res.add("organizationInfoList", userOrganizations(users.get(userId)));
        return res;
    }

    synchronized JsonObject publicOrganizations(int userId) {
        JsonArray list = new JsonArray();
        for (Org o : orgs.values()) {
            if (o.isPublic) {
                list.add(organizationInfo(o));
            }
        }
        JsonObject res = new JsonObject();
        res.add("organizations", list);
        return res;
    }

    synchronized JsonObject searchOrganization(int userId, JsonObject req) {
        String code = str(req, "orgCd");
        JsonObject res = new JsonObject();
        for (Org o : orgs.values()) {
            if (code != null && code.equals(o.code)) {
                res.add("organization", organizationInfo(o));
                break;
            }
        }
        return res;
    }

    synchronized JsonObject joinOrganization(int userId, JsonObject req) {
        Org o = requestedOrg(req);
        String userName = str(req, "userName");
        Membership m = o.members.get(userId);
        if (m == null) {
            // public organizations take members at once, the others wait for an administrator
            setMembership(o.id, userId, isEmpty(userName) ? null : userName, o.isPublic ? APPROVED : APPLYING);
            m = o.members.get(userId);
        } else if (!isEmpty(userName)) {
            m.userName = userName;
        }
        JsonObject res = new JsonObject();
        res.addProperty("orgId", o.id);
        putStr(res, "name", o.name);
        putStr(res, "userName", m.userName);
        putBytes(res, "imageData", o.image);
        res.addProperty("isPublic", o.isPublic);
        res.addProperty("state", m.state);
        putStr(res, "detail", o.detail);
        return res;
    }

    synchronized JsonObject leaveOrganization(int userId, JsonObject req) {
        Org o = requestedOrg(req);
        o.members.remove(userId);
        return new JsonObject();
    }

    synchronized JsonObject userDiff(int userId, JsonObject req) {
        Ev ev = visibleEvent(userId, optInt(req, "eventId"));
        Set<Integer> known = new LinkedHashSet<>();
        for (JsonElement e : array(req, "userIds")) {
            known.add(e.getAsInt());
        }
        JsonArray members = new JsonArray();
        for (Map.Entry<Integer, Membership> m : approvedMembers(ev).entrySet()) {
            if (!known.contains(m.getKey())) {
                members.add(memberInfo(m.getKey(), m.getValue()));
            }
        }
        JsonObject res = new JsonObject();
        res.add("members", members);
        return res;
    }

    /*--------------------------------------------------------------------------------------------
     * events
     *------------------------------------------------------------------------------------------*/

    synchronized JsonObject eventList(int userId) {
        JsonArray list = new JsonArray();
        for (Ev ev : events.values()) {
            // closed events leave the list (the app re-fetches it when it sees CLOSE)
            if (ev.state != STATE_CLOSE && isApproved(ev.orgId, userId)) {
                list.add(eventInfo(ev));
            }
        }
        JsonObject res = new JsonObject();
        res.add("events", list);
        return res;
    }

    synchronized JsonObject eventDetail(int userId, JsonObject req) {
        JsonObject res = new JsonObject();
        res.add("event", eventInfo(visibleEvent(userId, optInt(req, "eventId"))));
        return res;
    }

    synchronized JsonObject eventState(int userId, JsonObject req) {
        JsonObject res = new JsonObject();
        res.addProperty("eventState", visibleEvent(userId, optInt(req, "eventId")).state);
        return res;
    }

    /*--------------------------------------------------------------------------------------------
     * chat
     *------------------------------------------------------------------------------------------*/

    synchronized JsonObject chatMaxSeq(int userId, JsonObject req) {
        JsonObject res = new JsonObject();
        res.addProperty("maxSeq", maxSeq(visibleEvent(userId, optInt(req, "eventId")).chats));
        return res;
    }

    synchronized JsonObject chatList(int userId, JsonObject req) {
        JsonArray chats = new JsonArray();
        for (JsonElement e : array(req, "events")) {
            JsonObject r = e.getAsJsonObject();
            Ev ev = visibleEventOrNull(userId, optInt(r, "eventId"));
            if (ev == null) {
                continue;
            }
            for (Chat c : ev.chats) {
                if (inWindow(r, c.seqNo)) {
                    chats.add(chatInfo(c));
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("chats", chats);
        return res;
    }

    synchronized JsonObject sendChat(int userId, JsonObject req, byte[] image) {
        Ev ev = visibleEvent(userId, optInt(req, "eventId"));
        Chat c = new Chat();
        // the sender is the authenticated user
        c.fromUserId = userId;
        c.toUserId = optInt(req, "toUserId");
        c.message = str(req, "message");
        c.position = position(req.get("position"));
        c.isImage = image != null;
        c.image = image;
        int seqNo = appendChat(ev, c);
        JsonObject res = new JsonObject();
        res.addProperty("eventId", ev.id);
        res.addProperty("seqNo", seqNo);
        return res;
    }

    synchronized JsonObject chatAnnounce(int userId, JsonObject req) {
        boolean needUpdate = false;
        JsonArray list = new JsonArray();
        for (JsonElement e : array(req, "events")) {
            JsonObject r = e.getAsJsonObject();
            Ev ev = visibleEventOrNull(userId, optInt(r, "eventId"));
            if (ev == null) {
                continue;
            }
            Long last = optLong(r, "lastUpdDate");
            for (Map.Entry<Integer, Long> a : ev.announces.entrySet()) {
                if (last == null || a.getValue() > last) {
                    needUpdate = true;
                }
                JsonObject item = new JsonObject();
                item.addProperty("seqNo", a.getKey());
                item.addProperty("updDate", a.getValue());
                list.add(item);
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("needUpdate", needUpdate);
        res.add("announceList", list);
        return res;
    }

    synchronized JsonObject chatImage(int userId, JsonObject req) {
        Ev ev = visibleEvent(userId, optInt(req, "eventId"));
        Chat c = bySeq(ev.chats, optInt(req, "seqNo"));
        return imageAnswer(c == null ? null : c.image, "chat " + optInt(req, "seqNo") + " of event " + ev.id);
    }

    /*--------------------------------------------------------------------------------------------
     * memo
     *------------------------------------------------------------------------------------------*/

    synchronized JsonObject memoMaxSeq(int userId) {
        JsonObject res = new JsonObject();
        res.addProperty("maxSeq", maxSeq(users.get(userId).memos));
        return res;
    }

    synchronized JsonObject memoList(int userId, JsonObject req) {
        JsonArray list = new JsonArray();
        for (Memo m : users.get(userId).memos) {
            if (inWindow(req, m.seqNo)) {
                list.add(memoInfo(m));
            }
        }
        JsonObject res = new JsonObject();
        res.add("memos", list);
        return res;
    }

    synchronized JsonObject sendMemo(int userId, JsonObject req, byte[] image) {
        List<Memo> memos = users.get(userId).memos;
        Memo m = new Memo();
        m.seqNo = nextSeqNo(memos);
        m.message = str(req, "message");
        m.position = position(req.get("position"));
        m.postedDate = System.currentTimeMillis();
        m.isImage = image != null;
        m.image = image;
        memos.add(m);
        JsonObject res = new JsonObject();
        res.addProperty("seqNo", m.seqNo);
        return res;
    }

    synchronized JsonObject memoImage(int userId, JsonObject req) {
        Memo m = bySeq(users.get(userId).memos, optInt(req, "seqNo"));
        return imageAnswer(m == null ? null : m.image, "memo " + optInt(req, "seqNo"));
    }

    /*--------------------------------------------------------------------------------------------
     * locations
     *------------------------------------------------------------------------------------------*/

    synchronized JsonObject updateLocations(int userId, JsonObject req) {
        List<JsonObject> positions = new ArrayList<>();
        for (JsonElement e : array(req, "positions")) {
            positions.add(e.getAsJsonObject());
        }
        List<Integer> eventIds = new ArrayList<>();
        for (JsonElement e : array(req, "eventIds")) {
            eventIds.add(e.getAsInt());
        }
        appendLocations(users.get(userId), positions, eventIds);
        return new JsonObject();
    }

    /**
     * Appends the positions (in recording order) to the user's track and attaches the new seqNos to
     * those of the events that are open and in which the user is an approved member.
     */
    private void appendLocations(User u, List<JsonObject> positions, List<Integer> eventIds) {
        long now = System.currentTimeMillis();
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonObject p : positions) {
            if (optDouble(p, "latitude") != null && optDouble(p, "longitude") != null) {
                sorted.add(p);
            }
        }
        sorted.sort((a, b) -> Long.compare(orDefault(optLong(a, "recDate"), now), orDefault(optLong(b, "recDate"), now)));

        List<Ev> targets = new ArrayList<>();
        for (Integer id : new LinkedHashSet<>(eventIds)) {
            Ev ev = events.get(id);
            if (ev != null && ev.state == STATE_OPEN && isApproved(ev.orgId, u.id)) {
                targets.add(ev);
            }
        }

        for (JsonObject p : sorted) {
            Loc l = new Loc();
            l.seqNo = nextSeqNo(u.track);
            l.latitude = optDouble(p, "latitude");
            l.longitude = optDouble(p, "longitude");
            l.recDate = orDefault(optLong(p, "recDate"), now);
            Loc prev = u.track.isEmpty() ? null : u.track.get(u.track.size() - 1);
            if (prev != null) {
                l.preDiffMin = (int) ((l.recDate - prev.recDate) / 60_000L);
                l.preDiffMeter = distance(prev.latitude, prev.longitude, l.latitude, l.longitude);
                // the direction of travel from the previous point; without movement it stays as before
                l.azimuth = l.preDiffMeter > 0
                        ? azimuth(bearing(prev.latitude, prev.longitude, l.latitude, l.longitude))
                        : prev.azimuth;
            }
            u.track.add(l);
            for (Ev ev : targets) {
                ev.userSeqs.computeIfAbsent(u.id, k -> new ArrayList<>()).add(l.seqNo);
            }
        }
    }

    synchronized JsonObject locationList(int userId, JsonObject req) {
        User u = users.get(userId);
        JsonArray locations = new JsonArray();
        for (Loc l : u.track) {
            if (inWindow(req, l.seqNo)) {
                locations.add(locationInfo(l));
            }
        }
        JsonArray eventLocations = new JsonArray();
        for (Ev ev : events.values()) {
            List<Integer> seqs = ev.userSeqs.get(userId);
            if (seqs == null) {
                continue;
            }
            JsonArray inWindow = new JsonArray();
            for (int seq : seqs) {
                if (inWindow(req, seq)) {
                    inWindow.add(seq);
                }
            }
            if (inWindow.size() > 0) {
                JsonObject info = new JsonObject();
                info.addProperty("eventId", ev.id);
                info.add("seqNos", inWindow);
                eventLocations.add(info);
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("userId", userId);
        res.add("userLocations", locations);
        res.add("eventUserLocations", eventLocations);
        res.addProperty("maxSeqNo", maxSeq(u.track));
        return res;
    }

    synchronized JsonObject locationMaxSeq(int userId) {
        JsonObject res = new JsonObject();
        res.addProperty("maxSeq", maxSeq(users.get(userId).track));
        return res;
    }

    synchronized JsonObject latestLocations(int userId, JsonObject req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(req, "events")) {
            Ev ev = visibleEventOrNull(userId, optInt(e.getAsJsonObject(), "eventId"));
            if (ev == null) {
                continue;
            }
            for (Map.Entry<Integer, Membership> m : approvedMembers(ev).entrySet()) {
                List<Integer> seqs = ev.userSeqs.get(m.getKey());
                if (seqs == null || seqs.isEmpty()) {
                    continue;
                }
                JsonObject info = new JsonObject();
                info.addProperty("userId", m.getKey());
                info.addProperty("eventId", ev.id);
                info.add("locationInfo", locationInfo(bySeq(users.get(m.getKey()).track, seqs.get(seqs.size() - 1))));
                list.add(info);
            }
        }
        JsonObject res = new JsonObject();
        res.add("eventUserLocations", list);
        return res;
    }

    synchronized JsonObject locationTexts(int userId, JsonObject req) {
        Integer eventId = optInt(req, "eventId");
        List<Ev> scope = new ArrayList<>();
        if (eventId == null || eventId <= 0) {
            // no event given: the texts of every event the user takes part in
            for (Ev ev : events.values()) {
                if (isApproved(ev.orgId, userId)) {
                    scope.add(ev);
                }
            }
        } else {
            scope.add(visibleEvent(userId, eventId));
        }
        Long from = optLong(req, "dateFrom");
        Long to = optLong(req, "dateTo");
        if (from != null && to != null && to - from > maxRangeDays * DAY_MS) {
            // only the last maxRangeDays days of the range are searched
            from = to - maxRangeDays * DAY_MS;
        }
        JsonArray list = new JsonArray();
        for (Ev ev : scope) {
            for (LocText t : ev.locationTexts) {
                if ((from == null || t.date >= from) && (to == null || t.date <= to)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("seqNo", t.seqNo);
                    JsonObject p = new JsonObject();
                    p.addProperty("latitude", t.latitude);
                    p.addProperty("longitude", t.longitude);
                    p.addProperty("recDate", t.date);
                    o.add("position", p);
                    putStr(o, "text", t.text);
                    putStr(o, "textDetail", t.textDetail);
                    if (t.radialDistance != null) {
                        o.addProperty("radialDistance", t.radialDistance);
                    }
                    list.add(o);
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("locationTextInfoList", list);
        res.addProperty("maxRangeDays", maxRangeDays);
        return res;
    }

    /*--------------------------------------------------------------------------------------------
     * images
     *------------------------------------------------------------------------------------------*/

    synchronized JsonObject chatIcons(int userId, JsonObject req) {
        JsonArray pairs = new JsonArray();
        Set<String> done = new LinkedHashSet<>();
        for (JsonElement e : array(req, "colors")) {
            String color = e.isJsonNull() ? null : e.getAsString();
            Integer argb = Png.parseColor(color);
            if (argb == null || !done.add(color)) {
                continue;
            }
            JsonObject pair = new JsonObject();
            pair.addProperty("color", color);
            putBytes(pair, "img", circle(argb));
            pairs.add(pair);
        }
        JsonObject res = new JsonObject();
        res.add("colorImagePair", pairs);
        return res;
    }

    static JsonObject arrows(String color) {
        Integer argb = Png.parseColor(color);
        if (argb == null) {
            throw new Failure(400, "not a colour: " + color);
        }
        JsonArray images = new JsonArray();
        for (int i = 0; i < AZIMUTHS.length; i++) {
            JsonObject pair = new JsonObject();
            pair.addProperty("azimuth", AZIMUTHS[i]);
            putBytes(pair, "image", Png.arrow(argb, i * 22.5));
            images.add(pair);
        }
        JsonObject res = new JsonObject();
        res.add("images", images);
        return res;
    }

    /*--------------------------------------------------------------------------------------------
     * messages
     *------------------------------------------------------------------------------------------*/

    private JsonObject userConf(User u) {
        JsonObject conf = new JsonObject();
        for (String key : new String[] {"locusUpdateInterval", "chatUpdateInterval", "distanceFilter", "accuracyFilter", "timeFilter"}) {
            conf.addProperty(key, confInt(key));
        }
        conf.addProperty("areaColor", u.color);
        return conf;
    }

    private JsonArray userOrganizations(User u) {
        JsonArray list = new JsonArray();
        for (Org o : orgs.values()) {
            Membership m = o.members.get(u.id);
            if (m != null) {
                JsonObject info = organizationInfo(o);
                putStr(info, "userName", m.userName);
                info.addProperty("state", m.state);
                list.add(info);
            }
        }
        return list;
    }

    private static JsonObject organizationInfo(Org o) {
        JsonObject info = new JsonObject();
        info.addProperty("orgId", o.id);
        putStr(info, "name", o.name);
        putBytes(info, "image", o.image);
        info.addProperty("isPublic", o.isPublic);
        putStr(info, "detail", o.detail);
        return info;
    }

    private JsonObject memberInfo(int userId, Membership m) {
        User u = users.get(userId);
        JsonObject info = new JsonObject();
        info.addProperty("userId", userId);
        putStr(info, "name", m.userName);
        info.addProperty("color", u.color);
        putBytes(info, "circleImg", circle(Png.parseColor(u.color)));
        return info;
    }

    private JsonObject eventInfo(Ev ev) {
        JsonObject info = new JsonObject();
        info.addProperty("id", ev.id);
        putStr(info, "name", ev.name);
        info.addProperty("organizationId", ev.orgId);
        info.addProperty("distanceFilter", ev.distanceFilter);
        info.addProperty("timeFilter", ev.timeFilter);
        info.addProperty("accuracyFilter", ev.accuracyFilter);
        info.addProperty("isHideUser", ev.hideUser);
        JsonArray texts = new JsonArray();
        for (String[] t : ev.texts) {
            JsonObject text = new JsonObject();
            putStr(text, "title", t[0]);
            putStr(text, "value", t[1]);
            texts.add(text);
        }
        info.add("texts", texts);
        JsonArray images = new JsonArray();
        for (byte[] image : ev.images) {
            images.add(Base64.getEncoder().encodeToString(image));
        }
        info.add("images", images);
        JsonArray members = new JsonArray();
        for (Map.Entry<Integer, Membership> m : approvedMembers(ev).entrySet()) {
            members.add(memberInfo(m.getKey(), m.getValue()));
        }
        info.add("members", members);
        JsonObject init = new JsonObject();
        init.addProperty("latitude", ev.initLatitude);
        init.addProperty("longitude", ev.initLongitude);
        info.add("initLocation", init);
        return info;
    }

    private static JsonObject chatInfo(Chat c) {
        JsonObject info = new JsonObject();
        info.addProperty("seqNo", c.seqNo);
        putInt(info, "fromUserId", c.fromUserId);
        putInt(info, "toUserId", c.toUserId);
        putStr(info, "message", c.message);
        info.addProperty("postedDate", c.postedDate);
        if (c.position != null) {
            info.add("position", c.position.deepCopy());
        }
        info.addProperty("isImage", c.isImage);
        return info;
    }

    private static JsonObject memoInfo(Memo m) {
        JsonObject info = new JsonObject();
        info.addProperty("seqNo", m.seqNo);
        putStr(info, "message", m.message);
        // the app reads the position of every memo
        info.add("position", m.position != null ? m.position.deepCopy() : new JsonObject());
        info.addProperty("postedDate", m.postedDate);
        info.addProperty("isImage", m.isImage);
        return info;
    }

    private static JsonObject locationInfo(Loc l) {
        JsonObject info = new JsonObject();
        info.addProperty("seqNo", l.seqNo);
        JsonObject p = new JsonObject();
        p.addProperty("latitude", l.latitude);
        p.addProperty("longitude", l.longitude);
        p.addProperty("recDate", l.recDate);
        info.add("position", p);
        info.addProperty("preDiffMin", l.preDiffMin);
        putStr(info, "azimuth", l.azimuth);
        info.addProperty("preDiffMeter", l.preDiffMeter);
        return info;
    }

    /** The position of a request, kept only when it has both coordinates. */
    private static JsonObject position(JsonElement e) {
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        JsonObject p = e.getAsJsonObject();
        if (optDouble(p, "latitude") == null || optDouble(p, "longitude") == null) {
            return null;
        }
        JsonObject copy = new JsonObject();
        copy.add("latitude", p.get("latitude"));
        copy.add("longitude", p.get("longitude"));
        return copy;
    }

    /*--------------------------------------------------------------------------------------------
     * helpers
     *------------------------------------------------------------------------------------------*/

    private int appendChat(Ev ev, Chat c) {
        c.seqNo = nextSeqNo(ev.chats);
        c.postedDate = System.currentTimeMillis();
        ev.chats.add(c);
        return c.seqNo;
    }

    private byte[] circle(int argb) {
        return circleCache.computeIfAbsent(argb, Png::circle);
    }

    /** The approved memberships of the event's organization, userId -> membership. */
    private Map<Integer, Membership> approvedMembers(Ev ev) {
        Map<Integer, Membership> approved = new LinkedHashMap<>();
        for (Map.Entry<Integer, Membership> m : orgs.get(ev.orgId).members.entrySet()) {
            if (APPROVED.equals(m.getValue().state)) {
                approved.put(m.getKey(), m.getValue());
            }
        }
        return approved;
    }

    /** The organization of the request's orgId; 404 when there is none. */
    private Org requestedOrg(JsonObject req) {
        Integer orgId = optInt(req, "orgId");
        Org o = orgId == null ? null : orgs.get(orgId);
        if (o == null) {
            throw new Failure(404, "no organization " + orgId);
        }
        return o;
    }

    /** Whether seqNo lies in the request's minSeqNo..maxSeqNo (either may be absent). */
    private static boolean inWindow(JsonObject req, int seqNo) {
        return seqNo >= orDefault(optInt(req, "minSeqNo"), 1) && seqNo <= orDefault(optInt(req, "maxSeqNo"), Integer.MAX_VALUE);
    }

    /** The highest seqNo of the records (kept in seqNo order), 0 when there is none. */
    private static int maxSeq(List<? extends Numbered> items) {
        return items.isEmpty() ? 0 : items.get(items.size() - 1).seqNo;
    }

    /** The seqNo of the next record of the list, past the numbers skipped meanwhile. */
    private int nextSeqNo(List<? extends Numbered> items) {
        int next = maxSeq(items) + 1 + skippedSeqNos;
        skippedSeqNos = 0;
        return next;
    }

    /** The record with this seqNo, or null. */
    private static <T extends Numbered> T bySeq(List<T> items, Integer seqNo) {
        for (T item : items) {
            if (seqNo != null && item.seqNo == seqNo) {
                return item;
            }
        }
        return null;
    }

    /** {"image": {"data": image}}, or 404 when there is no image. */
    private static JsonObject imageAnswer(byte[] image, String what) {
        if (image == null) {
            throw new Failure(404, "no image for " + what);
        }
        JsonObject data = new JsonObject();
        putBytes(data, "data", image);
        JsonObject res = new JsonObject();
        res.add("image", data);
        return res;
    }

    private boolean isApproved(int orgId, int userId) {
        Membership m = orgs.get(orgId).members.get(userId);
        return m != null && APPROVED.equals(m.state);
    }

    private Ev visibleEventOrNull(int userId, Integer eventId) {
        Ev ev = eventId == null ? null : events.get(eventId);
        return ev != null && isApproved(ev.orgId, userId) ? ev : null;
    }

    /** The event, when the user is an approved member of its organization; 404 otherwise. */
    private Ev visibleEvent(int userId, Integer eventId) {
        Ev ev = visibleEventOrNull(userId, eventId);
        if (ev == null) {
            throw new Failure(404, "no event " + eventId + " for user " + userId);
        }
        return ev;
    }

    private User findMail(String mail) {
        if (mail == null) {
            return null;
        }
        for (User u : users.values()) {
            if (mail.equalsIgnoreCase(u.mail)) {
                return u;
            }
        }
        return null;
    }

    private User userByMail(String mail) {
        User u = findMail(mail);
        if (u == null) {
            throw new IllegalArgumentException("no user " + mail);
        }
        return u;
    }

    private User userOrThrow(int userId) {
        User u = users.get(userId);
        if (u == null) {
            throw new IllegalArgumentException("no user " + userId);
        }
        return u;
    }

    private Org orgOrThrow(int orgId) {
        Org o = orgs.get(orgId);
        if (o == null) {
            throw new IllegalArgumentException("no organization " + orgId);
        }
        return o;
    }

    private Ev eventOrThrow(int eventId) {
        Ev ev = events.get(eventId);
        if (ev == null) {
            throw new IllegalArgumentException("no event " + eventId);
        }
        return ev;
    }

    private int confInt(String key) {
        if (!defaultConf.has(key)) {
            throw new IllegalStateException("seed has no userConf." + key);
        }
        return defaultConf.get(key).getAsInt();
    }

    private static int nextId(Map<Integer, ?> map) {
        int max = 0;
        for (int id : map.keySet()) {
            max = Math.max(max, id);
        }
        return max + 1;
    }

    private static int color(String color) {
        Integer argb = Png.parseColor(color);
        if (argb == null) {
            throw new IllegalArgumentException("not a colour: " + color);
        }
        return argb;
    }

    /** Initial great-circle bearing in degrees clockwise from north. */
    static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dl = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /** The nearest of the 16 Azimuth names to a bearing. */
    static String azimuth(double bearing) {
        return AZIMUTHS[(int) Math.round(bearing / 22.5) % AZIMUTHS.length];
    }

    /** Haversine distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dp = Math.toRadians(lat2 - lat1);
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Integer optInt(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    private static Long optLong(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    private static Double optDouble(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsDouble();
    }

    private static double num(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    private static boolean bool(JsonObject o, String key, boolean dflt) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? dflt : e.getAsBoolean();
    }

    private static <T> T orDefault(T value, T dflt) {
        return value != null ? value : dflt;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static void putStr(JsonObject o, String key, String value) {
        if (value != null) {
            o.addProperty(key, value);
        }
    }

    private static void putInt(JsonObject o, String key, Integer value) {
        if (value != null) {
            o.addProperty(key, value);
        }
    }

    private static void putBytes(JsonObject o, String key, byte[] value) {
        if (value != null) {
            o.add(key, new JsonPrimitive(Base64.getEncoder().encodeToString(value)));
        }
    }
}
