/*
 * Checks the live room's chat tab end to end. The app under test sends a line, and a second
 * WebSocket client, logged in as another account, receives it and then sends a line back. The rows
 * in the chat list are checked for name, badge, text colour, level icon and emoji spans. A guest
 * trying to chat is asked to log in, and a logged-in user with an empty box sends nothing.
 * otherApp opens the second client, and row reads an already-bound row from the list.
 */
package com.garvarex.cktv.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvarex.cktv.R;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.http.ApiManager;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/** J22: the live chat (InteractFragment). */
public class LiveChatTest extends LiveTestBase {

    /** Another app on the live socket, logged in as the given account. */
    static WebSocket otherApp(StubServer.Account who, List<String> received) throws Exception {
        // A plain client with a 5-second connect timeout to the same socket URL the app uses.
        WebSocket ws = new WebSocketFactory().createSocket(ApiManager.URL_WS, 5000);
        ws.addListener(new WebSocketAdapter() {
            @Override
            public void onTextMessage(WebSocket websocket, String text) {
                // Frames arrive on the socket's own thread, so the caller passes a list that is
                // safe to share across threads, such as CopyOnWriteArrayList.
                received.add(text);
            }
        });
        ws.connect();
        // A frame is a command name, a #, then JSON; this client logs in with an empty SessionID
        // and LoginType 3.
        ws.sendText("Login#{\"UserID\":" + who.id + ",\"SessionID\":\"\",\"LoginType\":3}");
        return ws;
    }

    /**
     * Only rows that are already bound have a view holder, so callers wait until
     * findViewHolderForAdapterPosition is non-null before calling this.
     */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chatGoesToEveryAppWithBadgesTeacherStyleAndEmoji() throws Exception {
        // The first account's row is expected to show the VIP badge and, at level 3, the
        // ic_home_liaotian_jinpai level icon; the second account's row is expected with no badge
        // and in the font_color_yellow colour.
        StubServer.Account me = account(100, true, 1);
        me.level = 3;
        StubServer.Account teacher = account(0, false, 2);
        logIn(me.phone);
        openLive();
        View chat = tab(0);
        List<String> received = new CopyOnWriteArrayList<>();
        WebSocket other = otherApp(teacher, received);
        try {
            ((EditText) chat.findViewById(R.id.msg_et)).setText("Hello [smile]");
            chat.findViewById(R.id.send_tv).performClick();
            // The other client must receive a MsgConfirm# frame with this user's id and the raw
            // text, emoji code still in brackets, so the text becomes an image only on screen.
            waitUi("my line at the other app", () -> received.stream().anyMatch(
                    f -> f.startsWith("MsgConfirm#") && f.contains("\"UserID\":" + me.id) && f.contains("Hello [smile]")));
            RecyclerView list = chat.findViewById(R.id.recyclerview);
            View mine = row(list, 0);
            assertEquals(me.nickName, ((TextView) mine.findViewById(R.id.name_tv)).getText().toString());
            assertEquals(View.VISIBLE, mine.findViewById(R.id.vip_iv).getVisibility());
            CharSequence text = ((TextView) mine.findViewById(R.id.content_tv)).getText();
            // On screen, [smile] becomes exactly one ImageSpan.
            assertEquals(1, ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length);
            assertEquals(main.getResources().getColor(R.color.my_white),
                    ((TextView) mine.findViewById(R.id.content_tv)).getCurrentTextColor());
            // Drawables are compared by the resource id Robolectric records when they are created,
            // because two loads of the same resource are different objects.
            assertEquals(shadowOf(main.getResources().getDrawable(R.mipmap.ic_home_liaotian_jinpai)).getCreatedFromResId(),
                    shadowOf(((ImageView) mine.findViewById(R.id.level_iv)).getDrawable()).getCreatedFromResId());
            // Sending clears the input box.
            assertEquals("", ((EditText) chat.findViewById(R.id.msg_et)).getText().toString());

            // Chat lines are sent with ChatType 1; the gift test looks for ChatType 2.
            other.sendText("Msg#{\"ChatType\":1,\"Content\":\"Chào [ok]\"}");
            // (the app may hold two live sockets and then shows the line twice)
            waitUi("teacher's line", () -> list.getAdapter().getItemCount() >= 2);
            // The teacher's line is taken as the last row rather than row 1, because duplicated
            // rows may sit in between.
            int last = list.getAdapter().getItemCount() - 1;
            // Right after the count grows, the new last row may not be bound yet.
            waitUi("teacher's row", () -> list.findViewHolderForAdapterPosition(last) != null);
            View line = row(list, last);
            assertEquals(teacher.nickName, ((TextView) line.findViewById(R.id.name_tv)).getText().toString());
            assertEquals(View.GONE, line.findViewById(R.id.vip_iv).getVisibility());
            TextView content = line.findViewById(R.id.content_tv);
            assertEquals(main.getResources().getColor(R.color.font_color_yellow), content.getCurrentTextColor());
            assertEquals(1, ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class).length);
        } finally {
            // Disconnecting in finally closes the extra client even when an assertion fails.
            other.disconnect();
        }
    }

    @Test
    public void guestIsAskedToLogInAndEmptyTextIsNotSent() throws Exception {
        openLive();
        View chat = tab(0);
        ((EditText) chat.findViewById(R.id.msg_et)).setText("Hi");
        chat.findViewById(R.id.send_tv).performClick();
        // A guest's send stops at the login prompt.
        assertEquals(main.getString(R.string.login_please), lastToast());

        StubServer.Account me = account(0, false, 1);
        logIn(me.phone);
        // The frames received so far are counted, so that only frames arriving after this point
        // are checked.
        int sent = server.framesIn.size();
        ((EditText) chat.findViewById(R.id.msg_et)).setText("");
        // An always-true condition still passes through waitUi, which lets pending main-thread
        // work run before the next click.
        waitUi("click again", () -> true);
        chat.findViewById(R.id.send_tv).performClick();
        assertEquals(main.getString(R.string.please_enter) + main.getString(R.string.send_comm), lastToast());
        settle(300);
        // The frame list is read while holding the server's monitor, as other reads of server
        // state in these tests do.
        synchronized (server) {
            assertTrue(server.framesIn.subList(sent, server.framesIn.size()).stream().noneMatch(f -> f.startsWith("live|Msg#")));
        }
    }
}
