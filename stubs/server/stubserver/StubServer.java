// Stand-in for the app's backend: its REST API (Rest), its live WebSocket and its statistics
// WebSocket (Sockets), with the SMS gateway and billing as plain stand-ins inside. Written from the
// app's callers (http/ApiManager and the screens that use it). State lives in memory, seeded from
// stubs/server/seed.json; tests in the same JVM read the public fields below directly.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Holds all state in memory, filled by load from the seed JSON, then serves HTTP on the given port
 * through Rest and starts Sockets on the next port, passing each this instance so they share the
 * same lists and maps. startChecked waits up to ten seconds for the socket side to report it
 * started, and stops the HTTP server and throws if it does not or if it recorded a failure. New
 * ids come from a synchronized counter that load raises past the highest seeded account id. The
 * num and str helpers read absent, null or unparsable JSON values as 0 or an empty string.
 * Accounts made by newAccount get newUserPoint energy and a welcome message. The bean methods copy
 * records into maps that are keyed by the field names each client form expects.
 */
public class StubServer {

    /** A member account, as the backend keeps it. */
    public static class Account {
        public int id;
        public String phone = "", password = "", loginName = "", nickName = "", headPic = "";
        public String clientUserId = "", vipPassTime = "";
        public int loginType;            // 0 phone, 3 Google
        public int userType = 1;         // 1 user, 2 teacher (chat lines styled)
        public int point, experience, level = 1;
        public boolean vip;
        public final Set<Integer> goods = new LinkedHashSet<>(), steps = new LinkedHashSet<>(),
                stores = new LinkedHashSet<>(), bought = new LinkedHashSet<>();
        public final LinkedList<Integer> visits = new LinkedList<>();   // newest first
        public final Map<Integer, Integer> stars = new LinkedHashMap<>(); // tranId -> stars
    }

    /** A comment on a video or a strategy; replies hang below it. */
    public static class Comment {
        public int id, targetId, userId;
        public String txt, time;
        public final List<Comment> replies = new ArrayList<>();
    }

    public static class Message { public int id, userId; public String title, txt, createDate; }

    /** Consumption record (energy spent) or invite reward. */
    public static class PointRecord { public int userId, memberId, point; public String description, time; }

    public static class GiftLog { public int userId, giftId, count, point; public long at; }

    public static class Diagnosis {
        public int id, userId, quantity, isVip, handleStatus;
        public String userName, code, price, rank = "", createDate, modifyDate = "";
        public String teacherName = "", teacherImage = "", remark = "";
    }

    public static class Order { public int id, userId, payId, quantity; public String orderType, money; public boolean paid; }

    public static class Watch { public int id, userId, videoId, teacherId; public long start, end; }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random random = new Random();
    int nextId = 1000;

    // ---- state (read it from tests) ----
    public JsonObject seed, texts, version, room, appModel;
    public final List<JsonObject> videos = new ArrayList<>(), teachers = new ArrayList<>(), ads = new ArrayList<>(),
            gifts = new ArrayList<>(), trans = new ArrayList<>(), payList = new ArrayList<>(), levels = new ArrayList<>();
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new LinkedHashMap<>();        // access_token -> account id
    public final Map<String, String> smsCodes = new LinkedHashMap<>();      // phone -> last code issued
    public final Map<String, String> smsTypes = new LinkedHashMap<>();      // phone -> SMSType of its unused code
    public final List<Comment> videoComments = new ArrayList<>(), tranComments = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<PointRecord> records = new ArrayList<>(), invites = new ArrayList<>();
    public final List<GiftLog> giftLogs = new ArrayList<>();
    public final List<Diagnosis> diagnoses = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Watch> watches = new ArrayList<>();
    public final List<JsonObject> chat = new ArrayList<>();                 // every MsgConfirm sent
    public final Map<String, Integer> sessionUsers = new LinkedHashMap<>(); // socket session -> user id
    public final List<String> framesIn = new ArrayList<>(), framesOut = new ArrayList<>(); // "live|Key#content"
    public final Map<String, byte[]> files = new LinkedHashMap<>();         // uploaded pictures by path
    public int newUserPoint;

    public int port;
    HttpServer http;
    Sockets sockets;

    /** Starts REST on port and both WebSockets on port + 1; returns once both listen. Failures are unchecked. */
    public static StubServer start(int port) {
        try {
            return startChecked(port);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start on " + port, e);
        }
    }

    static StubServer startChecked(int port) throws Exception {
        StubServer s = new StubServer();
        s.port = port;
        s.load(new File("stubs/server/seed.json"));
        s.http = HttpServer.create(new InetSocketAddress(port), 0);
        s.http.createContext("/", new Rest(s));
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        s.sockets = new Sockets(s, port + 1);
        s.sockets.start();
        if (!s.sockets.started.await(10, TimeUnit.SECONDS) || s.sockets.failure != null) {
            s.http.stop(0);
            throw new IllegalStateException("WebSocket server did not start on " + (port + 1), s.sockets.failure);
        }
        return s;
    }

    public void stop() {
        try {
            sockets.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("stub server: REST http://127.0.0.1:" + port + "/ ; WebSockets ws://127.0.0.1:"
                + (port + 1) + "/live and /stat ; app property -Dcktv.server=127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    // ---- seed ----
    void load(File f) throws Exception {
        try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(r, JsonObject.class);
        }
        texts = seed.getAsJsonObject("texts");
        version = seed.getAsJsonObject("version");
        room = seed.getAsJsonObject("room");
        appModel = seed.getAsJsonObject("appModel");
        newUserPoint = seed.get("newUserPoint").getAsInt();
        addAll(videos, "videos");
        addAll(teachers, "teachers");
        addAll(ads, "ads");
        addAll(gifts, "gifts");
        addAll(trans, "trans");
        addAll(payList, "payList");
        addAll(levels, "levels");
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = gson.fromJson(o, Account.class);
            accounts.put(a.id, a);
            nextId = Math.max(nextId, a.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("invites")) invites.add(gson.fromJson(e, PointRecord.class));
        for (JsonElement e : seed.getAsJsonArray("messages")) messages.add(gson.fromJson(e, Message.class));
        for (JsonElement e : seed.getAsJsonArray("diagnoses")) diagnoses.add(gson.fromJson(e, Diagnosis.class));
        for (JsonElement e : seed.getAsJsonArray("giftLogs")) {
            GiftLog g = gson.fromJson(e, GiftLog.class);
            g.at = System.currentTimeMillis() - e.getAsJsonObject().get("hoursAgo").getAsLong() * 3600_000L;
            giftLogs.add(g);
        }
        for (Account a : accounts.values()) a.level = levelOf(a.experience);
    }

    void addAll(List<JsonObject> to, String key) {
        for (JsonElement e : seed.getAsJsonArray(key)) to.add(e.getAsJsonObject());
    }

    // ---- helpers shared by Rest and Sockets ----
    synchronized int id() { return nextId++; }

    String t(String key) { return texts.get(key).getAsString(); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static int num(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
        } catch (RuntimeException e) { // "" or not a number
            return 0;
        }
    }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static JsonObject byId(List<JsonObject> list, String key, int id) {
        for (JsonObject o : list) if (num(o, key) == id) return o;
        return null;
    }

    JsonObject video(int id) { return byId(videos, "id", id); }

    JsonObject teacher(int id) { return byId(teachers, "id", id); }

    Account byLogin(String name) {
        for (Account a : accounts.values())
            if (!name.isEmpty() && (name.equals(a.phone) || name.equals(a.loginName))) return a;
        return null;
    }

    int levelOf(int experience) {
        int level = 1;
        for (JsonObject l : levels) if (experience >= num(l, "empiricalMin")) level = Math.max(level, num(l, "level"));
        return level;
    }

    Account newAccount() {
        Account a = new Account();
        a.id = id();
        a.point = newUserPoint;
        a.level = levelOf(0);
        accounts.put(a.id, a);
        Message m = new Message();
        m.id = id();
        m.userId = a.id;
        m.title = t("welcome_title");
        m.txt = t("welcome_txt");
        m.createDate = now();
        messages.add(m);
        return a;
    }

    /** Spends energy; false (and nothing changed) when the account holds too little. */
    boolean spend(Account a, int point, String description) {
        if (point < 0 || a.point < point) return false;
        a.point -= point;
        PointRecord r = new PointRecord();
        r.userId = a.id;
        r.point = point;
        r.description = description;
        r.time = now();
        records.add(r);
        return true;
    }

    /** UserBean form. */
    Map<String, Object> userBean(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("nickName", a.nickName);
        m.put("headPic", a.headPic);
        m.put("phone", a.phone);
        m.put("clientUserId", a.clientUserId);
        m.put("level", a.level);
        m.put("isVip", a.vip);
        m.put("vipPassTime", a.vipPassTime);
        m.put("point", a.point);
        int count = 0;
        for (Diagnosis d : diagnoses) if (d.userId == a.id) count++;
        m.put("diagnosisCount", count);
        m.put("storeCount", a.stores.size());
        m.put("giveCount", a.goods.size());
        m.put("isBind", !a.phone.isEmpty());
        return m;
    }

    /** StoreBeanBig form (all text), for socket search results. */
    Map<String, Object> storeBeanBig(JsonObject v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ID", str(v, "id"));
        m.put("Image", str(v, "icon"));
        m.put("Title", str(v, "name"));
        m.put("Introduce", str(v, "describe"));
        m.put("ClickCount", str(v, "clickCount"));
        m.put("VideoType", str(v, "videoType"));
        m.put("TeacherName", str(v, "teacherName"));
        m.put("VideoSource", str(v, "videoSource"));
        return m;
    }

    /** OnlineBean form (socket diagnosis lists). */
    Map<String, Object> onlineBean(Diagnosis d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("UserID", d.userId);
        m.put("UserName", d.userName);
        m.put("DianosisCode", d.code);
        m.put("Price", d.price);
        m.put("Quantity", d.quantity);
        m.put("Rank", d.rank);
        m.put("HandleStatus", d.handleStatus);
        m.put("IsVIP", d.isVip);
        return m;
    }

    /** OnlineBeanNew form (diagnosis history over REST). */
    Map<String, Object> onlineBeanNew(Diagnosis d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dianosisCode", d.code);
        m.put("createDate", d.createDate);
        m.put("handleStatus", String.valueOf(d.handleStatus));
        m.put("teacherImage", d.teacherImage);
        m.put("teacherName", d.teacherName);
        m.put("modifyDate", d.modifyDate);
        m.put("remark", d.remark);
        return m;
    }

    List<JsonObject> search(String key) {
        List<JsonObject> out = new ArrayList<>();
        String k = key.trim().toLowerCase();
        if (k.isEmpty()) return out;
        for (JsonObject v : videos)
            if ((str(v, "name") + " " + str(v, "describe") + " " + str(v, "teacherName")).toLowerCase().contains(k)) out.add(v);
        return out;
    }
}
