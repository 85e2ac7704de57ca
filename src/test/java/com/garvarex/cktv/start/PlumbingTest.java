/*
 * Tests the layers under the screens. WsListener turns socket text frames of the form key#content
 * into stored prefs and WebSocketEvents posted on the EventBus. The shared OkHttp client adds the
 * token only on the API's host. CBImpl's refusal path ends in a toast, while a network failure
 * reaches error() with no toast. One test runs MainActivityNew against the server's sockets; the
 * others call the classes directly or use a small local HttpServer of their own.
 */
package com.garvarex.cktv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garvarex.cktv.activity.LoginActivity;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.WebSocketEvent;
import com.garvarex.cktv.http.ApiManager;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.http.OkHttpUtil;
import com.garvarex.cktv.R;
import com.garvarex.cktv.utils.PrefUtils;
import com.garvarex.cktv.websocket.WsListener;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The plumbing the jobs rest on: socket frames into prefs and events, and CBImpl's error paths. */
public class PlumbingTest extends StartBase {

    /**
     * The Robolectric application, used as the context for PrefUtils.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void socketFramesBecomePrefsAndLogin() throws Exception {
        // A version number of 0 keeps an update dialog from interrupting the start.
        server.version.addProperty("versionNo", 0);
        ActivityController<MainActivityNew> main = Robolectric.buildActivity(MainActivityNew.class).setup();
        // The statistics socket opens on resume; its Register frame is stored, and Main logs in
        // with that session on the live socket, which answers with the gifts.
        waitFor("session", () -> !PrefUtils.getString(app(), "SessionID", "").isEmpty());
        // The gift list the live socket sends back is stored under "Gift".
        waitFor("gifts", () -> !PrefUtils.getString(app(), "Gift", "").isEmpty());
        String session = PrefUtils.getString(app(), "SessionID", "");
        // The stored Register value is the session id itself.
        assertEquals(session, PrefUtils.getString(app(), "Register", ""));
        // The server records every incoming frame; a live Login frame carrying that session proves
        // Main logged in with it.
        waitFor("login frame", () -> {
            synchronized (server) {
                for (String f : server.framesIn) if (f.startsWith("live|Login#") && f.contains(session)) return true;
            }
            return false;
        });
        // Compared as parsed JSON trees, so formatting differences in the stored string do not
        // matter.
        assertEquals(new com.google.gson.Gson().toJsonTree(server.gifts),
                com.google.gson.JsonParser.parseString(PrefUtils.getString(app(), "Gift", "")));
        // Its window goes, so that a late answer can't lay it out while the next test starts.
        main.pause().stop().destroy();
    }

    public static class Events {
        final List<WebSocketEvent> got = new ArrayList<>();

        @Subscribe
        public void on(WebSocketEvent e) {
            got.add(e);
        }
    }

    @Test
    public void frameEdgeCases() throws Exception {
        Events events = new Events();
        // Unregistered in finally, so the collector cannot keep receiving events in later tests if
        // an assertion fails.
        EventBusHelper.register(events);
        try {
            WsListener listener = new WsListener();
            listener.onTextMessage(null, "Index#a#b#c");   // content keeps what followed the first '#'
            listener.onTextMessage(null, "Heart#");        // no content: ignored
            listener.onTextMessage(null, "#x");            // no key: posted, not stored
            listener.onTextMessage(null, "");
            listener.onTextMessage(null, (String) null);
            // Only "Index" is stored; "Heart" had no content, and the empty key stored nothing.
            assertEquals("a#b#c", PrefUtils.getString(app(), "Index", ""));
            assertEquals("", PrefUtils.getString(app(), "Heart", ""));
            assertEquals("", PrefUtils.getString(app(), "", ""));
            // Two events came in: the Index frame and the frame with no key. The empty, null and
            // content-less frames posted nothing.
            assertEquals(2, events.got.size());
            assertEquals("Index", events.got.get(0).key);
            assertEquals("a#b#c", events.got.get(0).msg);
            assertEquals("", events.got.get(1).key);
            assertEquals("x", events.got.get(1).msg);
        } finally {
            EventBusHelper.unregister(events);
        }
    }

    @Test
    public void tokenGoesToTheApiHostOnlyNotWhereARedirectLeads() throws Exception {
        // The token the client is expected to attach as a Bearer header.
        PrefUtils.putString(app(), MyApp.ACCESS_TOKEN, "t1");
        List<String> auth = new ArrayList<>();
        // A second server on a free port, bound to 127.0.0.1. It records each Authorization
        // header, answers /go with a redirect and any other path with 204.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        int port = other.getAddress().getPort();
        other.createContext("/", ex -> {
            auth.add(ex.getRequestHeaders().getFirst("Authorization"));
            ex.getResponseHeaders().set("Location", "http://localhost:" + port + "/landed");
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/go") ? 302 : 204, -1);
            ex.close();
        });
        other.start();
        try {
            // execute follows the redirect synchronously, so both requests have been seen before
            // the server stops.
            OkHttpUtil.getClient().newCall(new Request.Builder().url("http://127.0.0.1:" + port + "/go").build()).execute().close();
        } finally {
            other.stop(0);
        }
        // the first hop is on the API's host (127.0.0.1), the redirect leads to another host
        assertEquals(Arrays.asList(MyApp.Bearer + "t1", null), auth);
    }

    @Test
    public void refusalShowsErrorDescription() throws Exception {
        // A wrong password must produce the server's bad_login text as a toast.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText("0912345678");
        ((EditText) login.findViewById(R.id.password_et)).setText("wrong");
        click(login.findViewById(R.id.login_tv));
        waitFor("refusal", () -> lastToast() != null);
        assertEquals(server.texts.get("bad_login").getAsString(), lastToast());
    }

    @Test
    public void networkFailuresReachErrorWithoutToast() throws Exception {
        // Points Retrofit at port 1 on the local machine, where nothing is expected to listen, so
        // the call fails to connect.
        ApiManager closed = new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.defaultGson())).build().create(ApiManager.class);
        List<String> errors = new ArrayList<>();
        // Records what reaches the callback, and calls super.error so the base handling still
        // runs; the test then checks that this handling showed no toast.
        CBImpl<BaseBean<String>> cb = new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> o) {
                errors.add("success");
            }

            @Override
            protected void error(AppError error) {
                errors.add(error.getMessage());
                super.error(error);
            }
        };
        // Any call serves here; only the failure path matters.
        closed.getByTran("1").enqueue(cb);
        waitFor("connect failure", () -> errors.size() == 1);
        assertEquals(CBImpl.NETWORK_ERROR_MSG, errors.get(0));
        assertNull(ShadowToast.getLatestToast());
    }
}
