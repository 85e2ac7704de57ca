// Stand-in for the app's backend REST API (paths as in http/ApiManager), plus the SMS gateway
// (codes logged, nothing sent), billing (pay options, orders, a pay page that stays unpaid), the
// avatar upload (http/OkHttpData, multipart "files") and the file download (http/DownLoadFiles).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static stubserver.StubServer.*;

/**
 * Serves every HTTP request against the shared StubServer state. handle normalises the path, then
 * merges the query, a JSON body or a form body into one case-insensitive parameter map; multipart
 * parts go into a separate map by field name. The caller's account comes from the Bearer token in
 * Authorization. route runs while holding the StubServer's monitor, so concurrent requests reach
 * the shared accounts, lists and maps one at a time. It first tries the sign-in and SMS paths,
 * then the paths for the caller's account and public content, then the version file, uploaded
 * files and finally a 404. A result that is not a Raw is sent as JSON with status 200, and any
 * exception becomes a plain-text 500.
 */
class Rest implements HttpHandler {

    /** A non-JSON or non-200 answer. */
    static class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    final StubServer s;
    Rest(StubServer s) { this.s = s; }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            // "//api/x" parses as authority "api" and path "/x": put the authority back first.
            java.net.URI uri = ex.getRequestURI();
            String path = ((uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "")
                    + uri.getRawPath()).replaceAll("/{2,}", "/");
            Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, byte[]> parts = new LinkedHashMap<>();
            if (type.startsWith("multipart/")) parseMultipart(body, type, parts);
            else if (type.contains("json") && body.length > 0) {
                JsonObject o = s.gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                for (Map.Entry<String, JsonElement> e : o.entrySet())
                    if (!e.getValue().isJsonNull()) p.put(e.getKey(), e.getValue().getAsString());
            } else parseForm(new String(body, StandardCharsets.UTF_8), p);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + s.port) + "/";
            synchronized (s) {
                out = route(path, p, user(ex.getRequestHeaders().get("Authorization")), parts, base);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Raw r = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json; charset=utf-8", s.gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(r.body);
        }
    }

    Account user(List<String> auth) {
        if (auth == null) return null;
        for (String h : auth) {
            Integer id = s.tokens.get(h.replaceFirst("(?i)^Bearer\\s+", "").trim());
            if (id != null) return s.accounts.get(id);
        }
        return null;
    }

    // ---- answers in BaseBean form ----
    Map<String, Object> ok(Object data, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("isSuccess", true);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    Map<String, Object> ok(Object data) { return ok(data, s.t("ok")); }

    Map<String, Object> fail(String textKey) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("isSuccess", false);
        m.put("message", s.t(textKey));
        return m;
    }

    /** BaseModel form: one page of the list and the total count. */
    static Map<String, Object> page(List<?> all, Map<String, String> p) {
        int n = Math.max(1, intOf(p.get("pageNum"), 1)), size = Math.max(1, intOf(p.get("PageSize"), 10));
        Map<String, Object> m = new LinkedHashMap<>();
        int from = Math.min(all.size(), (n - 1) * size);
        m.put("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        m.put("count", all.size());
        return m;
    }

    static int intOf(String v, int dflt) {
        try { return Integer.parseInt(v.trim()); } catch (Exception e) { return dflt; }
    }

    Object route(String path, Map<String, String> p, Account u, Map<String, byte[]> parts, String base) throws Exception {
        String route = path.toLowerCase();
        switch (route) {
            // ---------- SMS gateway stand-in ----------
            case "/sms/sendsms": return sendSms(p.getOrDefault("Phone", "").trim(), p.getOrDefault("SMSType", ""));
            case "/api/register/validatecode": {
                issueCode(p.getOrDefault("phone", "").trim(), "4");
                return ok(null, s.t("sms_sent"));
            }
            // ---------- accounts ----------
            case "/api/token": return token(p);
            case "/api/register/register": {
                String phone = p.getOrDefault("Phone", "").trim();
                if (s.byLogin(phone) != null) return fail("phone_registered");
                Object bad = checkCode(phone, p.get("Code"), "1", p.get("Password"), p.get("RePassword"));
                if (bad != null) return bad;
                Account a = s.newAccount();
                a.phone = phone;
                a.password = p.get("Password");
                a.nickName = s.t("nick_prefix") + phone.substring(Math.max(0, phone.length() - 4));
                return ok(null, s.t("register_ok"));
            }
            case "/api/register/forgetpass": {
                String phone = p.getOrDefault("Phone", "").trim();
                Account a = s.byLogin(phone);
                if (a == null) return fail("phone_unknown");
                Object bad = checkCode(phone, p.get("Code"), "3", p.get("NewPass"), p.get("AgainPass"));
                if (bad != null) return bad;
                a.password = p.get("NewPass");
                return ok(null, s.t("pass_changed"));
            }
            case "/api/apilogin/synlogin": {
                String client = p.getOrDefault("ClientUserId", "").trim();
                if (client.isEmpty()) return fail("login_failed");
                int type = intOf(p.get("LoginType"), 3);
                Account a = null;
                for (Account x : s.accounts.values()) if (client.equals(x.clientUserId) && x.loginType == type) a = x;
                if (a == null) {
                    a = s.newAccount();
                    a.loginType = type;
                    a.clientUserId = client;
                    a.loginName = "sns" + type + "_" + client;
                    a.password = client;
                    a.nickName = p.getOrDefault("RealName", "").isEmpty() ? a.loginName : p.get("RealName");
                    a.headPic = p.getOrDefault("HeadPic", "");
                }
                Map<String, Object> syn = new LinkedHashMap<>();
                syn.put("userName", a.loginName);
                return ok(syn);
            }
        }
        // Everything below reads or changes the caller's account, or is public content.
        switch (route) {
            case "/api/member/getuserinfo": return u == null ? fail("login_please") : ok(s.userBean(u));
            case "/api/member/updatenickname": {
                if (u == null) return fail("login_please");
                String nick = p.getOrDefault("nickName", "").trim();
                if (nick.isEmpty()) return fail("nick_empty");
                u.nickName = nick;
                return ok(null, s.t("nick_ok"));
            }
            case "/api/member/updatepass": {
                if (u == null) return fail("login_please");
                if (!u.password.equals(p.get("OldPass"))) return fail("old_pass_wrong");
                String np = p.getOrDefault("NewPass", "");
                if (np.isEmpty()) return fail("pass_empty");
                if (!np.equals(p.get("AgainPass"))) return fail("pass_mismatch");
                u.password = np;
                return ok(null, s.t("pass_changed"));
            }
            case "/api/member/bindmobile": {
                Account a = u;
                String client = p.getOrDefault("ClientUserId", "");
                if (a == null && !client.isEmpty())
                    for (Account x : s.accounts.values()) if (client.equals(x.clientUserId)) a = x;
                if (a == null) return fail("login_please");
                if (!a.phone.isEmpty()) return fail("already_bound");
                String phone = p.getOrDefault("Phone", "").trim();
                if (s.byLogin(phone) != null) return fail("phone_used");
                Object bad = checkCode(phone, p.get("Code"), "2", p.get("Password"), p.get("RePassword"));
                if (bad != null) return bad;
                a.phone = phone;
                a.password = p.get("Password");
                return ok(null, s.t("bind_ok"));
            }
            case "/api/member/uploadimage": {
                if (u == null) return fail("login_please");
                byte[] pic = parts.get("files");
                if (pic == null || pic.length == 0) return fail("upload_none");
                String rel = "upload/head/" + u.id + "_" + s.id() + ".jpg";
                s.files.put(rel, pic);
                u.headPic = base + rel;
                return ok(rel, s.t("upload_ok"));
            }
            case "/api/member/getlevelinfo": {
                int exp = u == null ? 0 : u.experience;
                JsonObject next = null, last = null;
                for (JsonObject l : s.levels) {
                    if (last == null || num(l, "level") > num(last, "level")) last = l;
                    if (num(l, "empiricalMin") > exp && (next == null || num(l, "empiricalMin") < num(next, "empiricalMin"))) next = l;
                }
                JsonObject info = (next != null ? next : last).deepCopy();
                info.addProperty("levelScore", next != null ? num(next, "empiricalMin") - exp : 0);
                return ok(info);
            }
            case "/api/member/deletemessage": {
                if (u == null) return fail("login_please");
                int id = intOf(p.get("id"), -1);
                for (Message m : s.messages)
                    if (m.id == id && m.userId == u.id) {
                        s.messages.remove(m);
                        return ok(null, s.t("deleted"));
                    }
                return fail("no_msg");
            }
            case "/api/pointget/messagelist": {
                Account a = u != null ? u : s.accounts.get(intOf(p.get("UserID"), -1));
                if (a == null) return fail("login_please");
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = s.messages.size() - 1; i >= 0; i--) {
                    Message m = s.messages.get(i);
                    if (m.userId != a.id) continue;
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("id", m.id);
                    b.put("title", m.title);
                    b.put("txt", m.txt);
                    b.put("createDate", m.createDate);
                    list.add(b);
                }
                return ok(page(list, p));
            }
            case "/api/pointget/consumptionlist": {
                Account a = u != null ? u : s.accounts.get(intOf(p.get("UserID"), -1));
                if (a == null) return fail("login_please");
                int year = intOf(p.get("Year"), 0), month = intOf(p.get("Month"), 0);
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = s.records.size() - 1; i >= 0; i--) {
                    PointRecord r = s.records.get(i);
                    if (r.userId != a.id) continue;
                    if (year != 0 && !r.time.startsWith(year + "-")) continue;
                    if (month != 0 && intOf(r.time.substring(5, 7), 0) != month) continue;
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("description", r.description);
                    b.put("pointTime", r.time);
                    b.put("point", r.point);
                    list.add(b);
                }
                return ok(page(list, p));
            }
            case "/api/pointget/getpagelist": {
                if (u == null) return fail("login_please");
                List<Map<String, Object>> list = new ArrayList<>();
                for (PointRecord r : s.invites) {
                    if (r.userId != u.id) continue;
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("memberID", r.memberId);
                    b.put("pointTime", r.time);
                    b.put("point", r.point);
                    list.add(b);
                }
                return ok(page(list, p));
            }
            case "/api/pointget/propexchange": return ok(ranking(intOf(p.get("type"), 1)));
            case "/api/gift/propsend": {
                if (u == null) return fail("login_please");
                JsonObject g = byId(s.gifts, "ID", intOf(p.get("PropID"), -1));
                int count = Math.max(1, intOf(p.get("Count"), 1));
                if (g == null) return fail("no_gift");
                if (!s.spend(u, num(g, "Point") * count, String.format(s.t("gift_record"), str(g, "Name"), count)))
                    return fail("energy_low");
                u.experience += num(g, "EmpiricalNum") * count;
                u.level = s.levelOf(u.experience);
                GiftLog log = new GiftLog();
                log.userId = u.id;
                log.giftId = num(g, "ID");
                log.count = count;
                log.point = num(g, "Point") * count;
                log.at = System.currentTimeMillis();
                s.giftLogs.add(log);
                return ok(String.valueOf(u.point), s.t("gift_ok"));
            }
            // ---------- videos ----------
            case "/api/video/getpagelist": {
                int source = intOf(p.get("VideoSource"), 0), tid = intOf(p.get("Tid"), 0), teacher = intOf(p.get("Teacher"), 0);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject v : s.videos)
                    if ((source == 0 || num(v, "videoSource") == source) && (tid == 0 || num(v, "tid") == tid)
                            && (teacher == 0 || num(v, "teacher") == teacher)) list.add(v);
                sort(list, p.get("OrderBy"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("data", page(list, p).get("data"));
                return ok(data);
            }
            case "/api/video/getrandbytype": {
                int source = intOf(p.get("VideoSource"), 0);
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject v : s.videos) if (source == 0 || num(v, "videoSource") == source) list.add(v);
                Collections.shuffle(list, s.random);
                return ok(new ArrayList<>(list.subList(0, Math.min(4, list.size()))));
            }
            case "/api/video/info": {
                JsonObject v = s.video(intOf(p.get("id"), -1));
                if (v == null) return fail("no_video");
                int id = num(v, "id");
                JsonObject t = s.teacher(num(v, "teacher"));
                if (u != null) {
                    u.visits.remove(Integer.valueOf(id));
                    u.visits.addFirst(id);
                }
                List<JsonObject> related = new ArrayList<>(), hot = new ArrayList<>(s.videos);
                for (JsonObject o : s.videos)
                    if (num(o, "id") != id && (num(o, "teacher") == num(v, "teacher") || num(o, "videoSource") == num(v, "videoSource")))
                        related.add(o);
                sort(hot, "1");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("teacherName", t == null ? "" : str(t, "teacherName"));
                d.put("teacherDescription", t == null ? "" : str(t, "description"));
                d.put("headImg", t == null ? "" : str(t, "headImg"));
                int n = 0;
                for (JsonObject o : s.videos) if (num(o, "teacher") == num(v, "teacher")) n++;
                d.put("videoNum", n);
                d.put("id", id);
                d.put("videoModel", v);
                d.put("lstVideo", related.subList(0, Math.min(6, related.size())));
                d.put("listHotVideo", hot.subList(0, Math.min(6, hot.size())));
                d.put("isLive", num(s.room, "ID") == num(v, "teacher"));
                d.put("canNotSee", num(v, "videoType") == 1 && (u == null || !u.vip));
                d.put("isGood", u != null && u.goods.contains(id));
                d.put("isStep", u != null && u.steps.contains(id));
                d.put("isStore", u != null && u.stores.contains(id));
                return ok(d);
            }
            case "/api/video/givegoods": return give(u, p.get("id"), 1);
            case "/api/video/givestep": return give(u, p.get("id"), 2);
            case "/api/video/givestore": return give(u, p.get("id"), 3);
            case "/api/video/cancelgive": return cancel(u, p.get("id"), intOf(p.get("giveType"), 0));
            case "/api/video/deletestore": {
                if (u == null) return fail("login_please");
                int type = intOf(p.get("GiveType"), 0);
                for (String id : p.getOrDefault("VideoIds", "").split(","))
                    if (!id.trim().isEmpty()) {
                        if (type == 4) u.visits.remove(Integer.valueOf(intOf(id, -1)));
                        else cancel(u, id, type);
                    }
                return ok(null, s.t("deleted"));
            }
            case "/api/video/getvideogood": return u == null ? fail("login_please") : ok(page(videoList(u.goods, true), p));
            case "/api/video/getvideostore": return u == null ? fail("login_please") : ok(page(videoList(u.stores, true), p));
            case "/api/video/getvisitlist": return u == null ? fail("login_please") : ok(page(videoList(u.visits, false), p));
            case "/api/video/getadbycode": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject a : s.ads) if (str(a, "type").equals(p.getOrDefault("type", "1"))) list.add(a);
                return ok(list);
            }
            case "/api/live/teacherlist": return ok(s.teachers);
            case "/api/live/liveinfo": {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("appModel", s.appModel);
                d.put("teacherModel", s.teacher(num(s.room, "ID")));
                return ok(d);
            }
            case "/api/teacher/getvideoandteacher": {
                List<Map<String, Object>> list = new ArrayList<>();
                List<JsonObject> hot = new ArrayList<>(s.videos);
                sort(hot, "1");
                for (JsonObject v : hot.subList(0, Math.min(5, hot.size()))) {
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("id", str(v, "id"));
                    b.put("type", 1);
                    b.put("name", str(v, "name"));
                    list.add(b);
                }
                for (JsonObject t : s.teachers) {
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("id", str(t, "id"));
                    b.put("type", 2);
                    b.put("name", str(t, "teacherName"));
                    b.put("headImg", str(t, "headImg"));
                    b.put("description", str(t, "description"));
                    list.add(b);
                }
                return ok(list);
            }
            // ---------- comments ----------
            case "/api/videodiscuss/getpagelist": return ok(page(comments(s.videoComments, intOf(p.get("VideoID"), -1)), p));
            case "/api/videodiscuss/sendvideodiscuss":
                return comment(u, s.videoComments, s.video(intOf(p.get("VideoID"), -1)) == null ? -1 : intOf(p.get("VideoID"), -1), p.get("Message"));
            case "/api/videodiscuss/sendvideodiscusssecond": return reply(u, s.videoComments, p.get("VideoDiscussID"), p.get("Message"));
            // ---------- trading strategies ----------
            case "/api/transaction/gettranlist": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject t : s.trans) list.add(tran(t, u));
                return ok(list);
            }
            case "/api/transaction/getmodel": {
                JsonObject t = byId(s.trans, "id", intOf(p.get("tranId"), -1));
                return t == null ? fail("no_tran") : ok(tran(t, u));
            }
            case "/api/transaction/getteacher": {
                JsonObject t = s.teacher(intOf(p.get("teacherId"), -1));
                return t == null ? fail("no_teacher") : ok(t);
            }
            case "/api/transaction/getbytran": {
                if (u == null) return fail("login_please");
                return u.bought.contains(intOf(p.get("tranId"), -1)) ? ok(null, s.t("bought")) : fail("not_bought");
            }
            case "/api/transaction/confirmbuy": {
                if (u == null) return fail("login_please");
                JsonObject t = byId(s.trans, "id", intOf(p.get("tranId"), -1));
                if (t == null) return fail("no_tran");
                int id = num(t, "id");
                if (u.bought.contains(id)) return fail("bought");
                int price = (int) Math.round(Double.parseDouble(str(t, u.vip ? "vipPrice" : "price")));
                if (!s.spend(u, price, String.format(s.t("buy_record"), str(t, "title")))) return fail("energy_low");
                u.bought.add(id);
                t.addProperty("buyNum", num(t, "buyNum") + 1);
                return ok(null, s.t("buy_ok"));
            }
            case "/api/transaction/submitstar": {
                if (u == null) return fail("login_please");
                JsonObject t = byId(s.trans, "id", intOf(p.get("tranId"), -1));
                if (t == null) return fail("no_tran");
                int id = num(t, "id"), stars = intOf(p.get("snum"), 0);
                if (!u.bought.contains(id)) return fail("not_bought");
                if (u.stars.containsKey(id)) return fail("starred");
                if (stars < 1 || stars > 5) return fail("star_bad");
                u.stars.put(id, stars);
                return ok(null, s.t("star_ok"));
            }
            case "/api/transaction/gettranpagelist": {
                List<Map<String, Object>> list = comments(s.tranComments, intOf(p.get("TranId"), -1));
                return ok(page(list, p));
            }
            case "/api/transaction/sendtrandiscuss":
                return comment(u, s.tranComments, byId(s.trans, "id", intOf(p.get("TranId"), -1)) == null ? -1 : intOf(p.get("TranId"), -1), p.get("Message"));
            case "/api/transaction/sendtrandiscusssecond": return reply(u, s.tranComments, p.get("TranDiscussID"), p.get("Message"));
            // ---------- diagnosis history ----------
            case "/api/diagnosis/getmyhislist": {
                if (u == null) return fail("login_please");
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = s.diagnoses.size() - 1; i >= 0; i--)
                    if (s.diagnoses.get(i).userId == u.id) list.add(s.onlineBeanNew(s.diagnoses.get(i)));
                return ok(page(list, p));
            }
            // ---------- version and download ----------
            case "/api/appversion/getmyversion": {
                if (intOf(p.get("VersionNO"), 0) >= num(s.version, "versionNo")) return ok(null, s.t("latest"));
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("isForce", num(s.version, "isForce"));
                v.put("downloadUrl", base + str(s.version, "file"));
                v.put("describe", str(s.version, "describe"));
                return ok(v);
            }
            // ---------- billing stand-in ----------
            case "/api/payset/getpaylist": return ok(s.payList);
            case "/api/payset/androidrechargepoint": {
                if (u == null) return fail("login_please");
                JsonObject pay = byId(s.payList, "id", intOf(p.get("Id"), -1));
                if (pay == null) return fail("no_pay");
                Order o = new Order();
                o.id = s.id();
                o.userId = u.id;
                o.payId = num(pay, "id");
                o.orderType = p.getOrDefault("OrderType", "");
                o.quantity = Math.max(1, intOf(p.get("Quantity"), 1));
                o.money = str(pay, "disTotalPrice");
                s.orders.add(o);
                return ok(base + "pay/page?orderId=" + o.id, s.t("order_ok"));
            }
            case "/api/payset/payreturn": {
                Order o = order(p.get("orderId"));
                if (o == null) return fail("no_order");
                return o.paid ? ok(null, s.t("ok")) : fail("unpaid");
            }
            case "/pay/page": {
                Order o = order(p.get("orderId"));
                String txt = o == null ? s.t("no_order") : String.format(s.t("pay_page"), o.id, o.money);
                return html(txt);
            }
            case "/login/regagreement": return html(s.t("agreement"));
        }
        if (path.substring(1).equals(str(s.version, "file")))
            return new Raw(200, "application/vnd.android.package-archive", str(s.version, "fileText").getBytes(StandardCharsets.UTF_8));
        byte[] f = s.files.get(path.substring(1));
        if (f != null) return new Raw(200, "image/jpeg", f);
        return new Raw(404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
    }

    Raw html(String txt) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>" + txt + "</p></body></html>";
        return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    Order order(String id) {
        for (Order o : s.orders) if (o.id == intOf(id, -1)) return o;
        return null;
    }

    // ---------- SMS ----------
    Object sendSms(String phone, String type) {
        Map<String, Object> m = new LinkedHashMap<>();
        String refusal = phone.isEmpty() ? "phone_empty"
                : "1".equals(type) && s.byLogin(phone) != null ? "phone_registered"
                : "2".equals(type) && s.byLogin(phone) != null ? "phone_used"
                : "3".equals(type) && s.byLogin(phone) == null ? "phone_unknown" : null;
        if (refusal == null) issueCode(phone, type);
        m.put("IsSuccess", refusal == null);
        m.put("Code", refusal == null ? 1 : 0);
        m.put("Message", s.t(refusal == null ? "sms_sent" : refusal));
        m.put("Data", null);
        return m;
    }

    void issueCode(String phone, String type) {
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.smsCodes.put(phone, code);
        s.smsTypes.put(phone, type);
        System.out.println("[stub SMS] to " + phone + " (type " + type + "): code " + code);
    }

    /** Null when the code and the two passwords are right (the code is then used up), else the refusal. */
    Object checkCode(String phone, String code, String type, String pass, String again) {
        if (code == null || !code.trim().equals(s.smsCodes.get(phone)) || !type.equals(s.smsTypes.get(phone)))
            return fail("code_wrong");
        if (pass == null || pass.isEmpty()) return fail("pass_empty");
        if (!pass.equals(again)) return fail("pass_mismatch");
        s.smsTypes.remove(phone); // used up; smsCodes keeps the last code issued
        return null;
    }

    Object token(Map<String, String> p) {
        Map<String, Object> m = new LinkedHashMap<>();
        String name = p.getOrDefault("Username", "").trim(), pass = p.getOrDefault("Password", "");
        Account a = s.byLogin(name);
        // A sign-in account (SynLogin) logs in by its user name with its ClientUserId, bound to a phone or not.
        boolean good = a != null && (a.password.equals(pass) || name.equals(a.loginName) && a.clientUserId.equals(pass));
        if (!"password".equals(p.get("grant_type")) || !good) {
            m.put("error", "invalid_grant");
            m.put("error_description", s.t("password".equals(p.get("grant_type")) ? "bad_login" : "bad_grant"));
            return new Raw(400, "application/json; charset=utf-8", s.gson.toJson(m).getBytes(StandardCharsets.UTF_8));
        }
        // The token is stored with no time attached, and user() never checks one, so it keeps
        // working until the server stops. The expires_in reported below is never enforced here,
        // unlike the OAuth2 meaning of that field, which gives the token's lifetime in seconds.
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, a.id);
        m.put("access_token", token);
        m.put("token_type", "bearer");
        m.put("expires_in", 1209599);
        m.put("userName", name);
        return m;
    }

    // ---------- video marks: 1 like, 2 dislike, 3 favourite ----------
    Object give(Account u, String idText, int type) {
        if (u == null) return fail("login_please");
        JsonObject v = s.video(intOf(idText, -1));
        if (v == null) return fail("no_video");
        int id = num(v, "id");
        java.util.Set<Integer> set = type == 1 ? u.goods : type == 2 ? u.steps : u.stores;
        if (!set.add(id)) return fail(type == 1 ? "liked" : type == 2 ? "stepped" : "stored");
        if (type == 1) v.addProperty("goodsCount", num(v, "goodsCount") + 1);
        if (type == 2) v.addProperty("stepCount", num(v, "stepCount") + 1);
        return ok(null, s.t(type == 1 ? "like_ok" : type == 2 ? "step_ok" : "store_ok"));
    }

    Object cancel(Account u, String idText, int type) {
        if (u == null) return fail("login_please");
        int id = intOf(idText, -1);
        JsonObject v = s.video(id);
        java.util.Set<Integer> set = type == 1 ? u.goods : type == 2 ? u.steps : type == 3 ? u.stores : null;
        if (v == null || set == null || !set.remove(id)) return fail("not_done");
        if (type == 1) v.addProperty("goodsCount", Math.max(0, num(v, "goodsCount") - 1));
        if (type == 2) v.addProperty("stepCount", Math.max(0, num(v, "stepCount") - 1));
        return ok(null, s.t("cancel_ok"));
    }

    /** Videos by id; newest mark first when asked (sets keep insertion order). */
    List<JsonObject> videoList(java.util.Collection<Integer> ids, boolean newestFirst) {
        List<JsonObject> list = new ArrayList<>();
        for (Integer id : ids) {
            JsonObject v = s.video(id);
            if (v != null) list.add(v);
        }
        if (newestFirst) Collections.reverse(list);
        return list;
    }

    /** OrderBy 0 newest first, 1 most played first. */
    static void sort(List<JsonObject> list, String orderBy) {
        if ("0".equals(orderBy)) list.sort(Comparator.comparing((JsonObject v) -> str(v, "createDate")).reversed());
        else list.sort(Comparator.comparingInt((JsonObject v) -> num(v, "clickCount")).reversed());
    }

    /** BusinessBean form with this user's purchase count, score and stars. */
    JsonObject tran(JsonObject t, Account u) {
        JsonObject o = t.deepCopy();
        int id = num(t, "id"), sum = 0, n = 0;
        for (Account a : s.accounts.values()) {
            Integer st = a.stars.get(id);
            if (st != null) { sum += st; n++; }
        }
        double base = Double.parseDouble(str(t, "score")), baseVotes = num(t, "starVotes");
        o.addProperty("score", String.valueOf(Math.round((base * baseVotes + sum) / Math.max(1, baseVotes + n) * 10) / 10.0));
        o.addProperty("starNum", u == null || !u.stars.containsKey(id) ? 0 : u.stars.get(id));
        o.remove("starVotes");
        return o;
    }

    // ---------- comments (CommBean form) ----------
    List<Map<String, Object>> comments(List<Comment> all, int targetId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).targetId == targetId) list.add(commBean(all.get(i)));
        return list;
    }

    Map<String, Object> commBean(Comment c) {
        Account a = s.accounts.get(c.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("videoDiscussID", String.valueOf(c.id));
        m.put("nickName", a == null ? "" : a.nickName);
        m.put("headImg", a == null ? "" : a.headPic);
        m.put("timeBegin", c.time);
        m.put("txt", c.txt);
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Comment r : c.replies) replies.add(commBean(r));
        m.put("discussSeconds", replies);
        return m;
    }

    Object comment(Account u, List<Comment> all, int targetId, String txt) {
        if (u == null) return fail("login_please");
        if (targetId < 0) return fail("no_target");
        if (txt == null || txt.trim().isEmpty()) return fail("comment_empty");
        Comment c = new Comment();
        c.id = s.id();
        c.targetId = targetId;
        c.userId = u.id;
        c.txt = txt.trim();
        c.time = now();
        all.add(c);
        return ok(null, s.t("comment_ok"));
    }

    Object reply(Account u, List<Comment> all, String parentId, String txt) {
        if (u == null) return fail("login_please");
        if (txt == null || txt.trim().isEmpty()) return fail("comment_empty");
        for (Comment parent : all)
            if (String.valueOf(parent.id).equals(parentId)) {
                Comment c = new Comment();
                c.id = s.id();
                c.targetId = parent.targetId;
                c.userId = u.id;
                c.txt = txt.trim();
                c.time = now();
                parent.replies.add(c);
                return ok(null, s.t("reply_ok"));
            }
        return fail("no_comment");
    }

    /** RankingBean form: energy given in gifts, by sender, over the day (1), week (2) or month (3). */
    List<Map<String, Object>> ranking(int type) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (type == 2) c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        if (type == 3) c.set(Calendar.DAY_OF_MONTH, 1);
        if (type == 2 && c.getTimeInMillis() > System.currentTimeMillis()) c.add(Calendar.DAY_OF_MONTH, -7);
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (GiftLog g : s.giftLogs) if (g.at >= c.getTimeInMillis()) sums.merge(g.userId, g.point, Integer::sum);
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(sums.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : entries) {
            Account a = s.accounts.get(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", a == null ? "" : a.nickName);
            m.put("point", e.getValue());
            list.add(m);
        }
        return list;
    }

    // ---------- request parsing ----------
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Multipart form: each part's bytes by its field name (the first of a name wins). */
    static void parseMultipart(byte[] body, String type, Map<String, byte[]> into) {
        String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = head.replaceFirst("(?s)^.*?[;\\s]name=\"([^\"]*)\".*$", "$1");
            int end = next - 2; // the CRLF before the boundary
            if (!into.containsKey(name)) into.put(name, java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end)));
            pos = next;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
