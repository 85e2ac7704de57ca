// Stand-in for the app's live WebSocket (path /live: room, chat, gifts, diagnosis, search) and its
// statistics WebSocket (path /stat: video plays), one server on the REST port + 1. Frames are
// "Key#content" as websocket/WsListener reads them; the content never holds a '#'.
package stubserver;

import com.google.gson.JsonObject;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import static stubserver.StubServer.*;

/**
 * Tracks each connection in a Session attached on open: a random id, and "stat" or "live" from the
 * path prefix; it then sends Register, plus RoomChange on live sockets. onStart, or an onError
 * with no connection, releases the started latch, and the error case also sets failure, so a
 * waiter can tell whether the server came up. Every incoming frame is handled under the StubServer
 * lock and logged to framesIn. The key is cut at the first '#', and the rest is parsed as JSON,
 * which falls back to an empty object. Outgoing content loses every '#', is logged to framesOut,
 * and broadcasts reach only live sessions, optionally only one user's.
 */
class Sockets extends WebSocketServer {

    /** What a connection is: its session id, which socket, who logged in on it. */
    static class Session {
        String id, kind;
        Integer userId;
        long lastHeart;
    }

    final StubServer s;
    final CountDownLatch started = new CountDownLatch(1);
    volatile Exception failure;

    Sockets(StubServer s, int port) {
        super(new InetSocketAddress(port));
        this.s = s;
        setReuseAddr(true);
    }

    @Override
    public void onStart() { started.countDown(); }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        } else System.out.println("[stub ws] " + ex);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake hs) {
        synchronized (s) {
            Session ss = new Session();
            ss.id = UUID.randomUUID().toString().replace("-", "");
            ss.kind = hs.getResourceDescriptor().startsWith("/stat") ? "stat" : "live";
            conn.setAttachment(ss);
            send(conn, "Register", ss.id);
            if (ss.kind.equals("live")) send(conn, "RoomChange", s.gson.toJson(s.room));
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) { }

    @Override
    public void onMessage(WebSocket conn, String text) {
        synchronized (s) {
            Session ss = conn.getAttachment();
            s.framesIn.add(ss.kind + "|" + text);
            int i = text.indexOf('#');
            String key = i < 0 ? text : text.substring(0, i), body = i < 0 ? "" : text.substring(i + 1);
            JsonObject in = parse(body);
            Account a = ss.userId != null ? s.accounts.get(ss.userId) : null;
            switch (key) {
                case "Login": {
                    Account who = s.accounts.get(num(in, "UserID"));
                    ss.userId = who == null ? null : who.id;
                    String sid = str(in, "SessionID");
                    if (who != null) s.sessionUsers.put(sid.isEmpty() ? ss.id : sid, who.id);
                    send(conn, "Gift", s.gson.toJson(s.gifts));
                    if (ss.kind.equals("live")) pushDiagnoses(who);
                    break;
                }
                case "Loginout":
                    s.sessionUsers.remove(str(in, "SessionID"));
                    s.sessionUsers.remove(ss.id);
                    ss.userId = null;
                    break;
                case "Msg": chat(a != null ? a : s.accounts.get(num(in, "UserID")), in); break;
                case "UnDiagnosis": diagnosis(conn, a != null ? a : s.accounts.get(num(in, "UserID")), in); break;
                case "Search": {
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (JsonObject v : s.search(in.has("SearchKey") ? str(in, "SearchKey") : body)) out.add(s.storeBeanBig(v));
                    send(conn, "Search", s.gson.toJson(out));
                    break;
                }
                case "WatchVideo": {
                    JsonObject v = s.video(num(in, "VideoID"));
                    Watch w = new Watch();
                    w.id = s.id();
                    w.userId = num(in, "UserID");
                    w.videoId = num(in, "VideoID");
                    w.teacherId = num(in, "TeacherID");
                    w.start = System.currentTimeMillis();
                    s.watches.add(w);
                    if (v != null) v.addProperty("clickCount", num(v, "clickCount") + 1);
                    Account viewer = s.accounts.get(w.userId);
                    if (viewer != null && v != null) {
                        viewer.visits.remove(Integer.valueOf(w.videoId));
                        viewer.visits.addFirst(w.videoId);
                    }
                    send(conn, "WatchVideo", String.valueOf(w.id));
                    break;
                }
                case "CloseVideo":
                    for (Watch w : s.watches) if (String.valueOf(w.id).equals(body.trim()) && w.end == 0) w.end = System.currentTimeMillis();
                    break;
                case "Heart": ss.lastHeart = System.currentTimeMillis(); break;
                default: break;
            }
        }
    }

    JsonObject parse(String body) {
        try {
            JsonObject o = s.gson.fromJson(body, JsonObject.class);
            return o != null ? o : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /** Msg# from a client goes to every live client as MsgConfirm#, in ChatBean form. */
    void chat(Account a, JsonObject in) {
        if (a == null) return;
        int type = num(in, "ChatType");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("UserID", a.id);
        m.put("UserType", a.userType);
        m.put("FromName", a.nickName);
        m.put("FromLevel", a.level);
        m.put("FromPhone", a.phone);
        m.put("ChatType", type);
        m.put("IsVip", a.vip ? 1 : 0);
        m.put("ID", String.valueOf(s.id()));
        if (type == 2) {
            JsonObject g = byId(s.gifts, "ID", num(in, "ID"));
            if (g == null) return;
            m.put("Content", s.gson.toJson(g));
            m.put("Name", str(g, "Name"));
            m.put("ShowImg", str(g, "ShowImg"));
            m.put("SpecialGif", str(g, "SpecialGif"));
        } else {
            String txt = str(in, "Content").replace("#", "").trim();
            if (txt.isEmpty()) return;
            m.put("Content", txt);
        }
        JsonObject out = s.gson.toJsonTree(m).getAsJsonObject();
        s.chat.add(out);
        broadcast("MsgConfirm", s.gson.toJson(out), null);
    }

    /** UnDiagnosis#: stored, answered in BaseWebSocketBean form, then the lists are pushed. */
    void diagnosis(WebSocket conn, Account a, JsonObject in) {
        Map<String, Object> r = new LinkedHashMap<>();
        String code = str(in, "DianosisCode").replace("#", "").trim(), price = str(in, "Price").replace("#", "").trim();
        int qty = num(in, "Quantity");
        String refusal = a == null ? "login_please" : code.isEmpty() || price.isEmpty() || qty <= 0 ? "diag_bad" : null;
        if (refusal == null) {
            Diagnosis d = new Diagnosis();
            d.id = s.id();
            d.userId = a.id;
            d.userName = a.nickName;
            d.code = code;
            d.price = price;
            d.quantity = qty;
            d.isVip = a.vip ? 1 : 0;
            d.createDate = now();
            s.diagnoses.add(d);
        }
        r.put("IsSuccess", refusal == null);
        r.put("Code", refusal == null ? "1" : "0");
        r.put("Message", s.t(refusal == null ? "diag_ok" : refusal));
        r.put("Data", null);
        send(conn, "UnDiagnosis", s.gson.toJson(r));
        if (refusal == null) pushDiagnoses(a);
    }

    /** Waiting diagnoses, numbered by place in the queue: MyDiagnosisList# to the user's live sockets, DiagnosisList# to all. */
    void pushDiagnoses(Account a) {
        List<Map<String, Object>> all = new ArrayList<>(), mine = new ArrayList<>();
        int rank = 0;
        for (Diagnosis d : s.diagnoses) {
            if (d.handleStatus != 0) continue;
            d.rank = String.valueOf(++rank);
            all.add(s.onlineBean(d));
            if (a != null && d.userId == a.id) mine.add(s.onlineBean(d));
        }
        if (a != null) broadcast("MyDiagnosisList", s.gson.toJson(mine), a.id);
        broadcast("DiagnosisList", s.gson.toJson(all), null);
    }

    /** To every live connection, or only to those of one user. */
    void broadcast(String key, String content, Integer userId) {
        for (WebSocket c : getConnections()) {
            Session ss = c.getAttachment();
            if (ss != null && ss.kind.equals("live") && (userId == null || userId.equals(ss.userId))) send(c, key, content);
        }
    }

    void send(WebSocket conn, String key, String content) {
        String frame = key + "#" + content.replace("#", "");
        Session ss = conn.getAttachment();
        s.framesOut.add((ss == null ? "?" : ss.kind) + "|" + frame);
        try {
            conn.send(frame);
        } catch (RuntimeException e) {
            System.out.println("[stub ws] not sent: " + e);
        }
    }
}
