/*
 * Receives callbacks from an nv-websocket-client connection and forwards them to the app through
 * EventBus. A text message is split into a key and a content part; the content is saved to
 * preferences under the key and posted as a WebSocketEvent. A successful connect posts a
 * WebSocketEvent whose key and content are both "true". Connect errors and disconnects are only
 * logged and post nothing, so subscribers learn of them only by the missing traffic.
 */
package com.garvarex.cktv.websocket;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.WebSocketEvent;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.PrefUtils;

import java.util.List;
import java.util.Map;

public class WsListener extends WebSocketAdapter {
    @Override
    public void onTextMessage(WebSocket websocket, String message) throws Exception {
        super.onTextMessage(websocket, message);
        if (message != null) {
            MyApp.LogE("ws===收到的内容=" + message);
        }
        if (!DataUtil.isNullorEmpty(message)) {
            // String.split drops trailing empty pieces. So "Msg#" yields just ["Msg"] and is
            // ignored, a message with no "#" is ignored too, and "Msg#a#" loses its last "#".
            String[] mResults = message.split(WebSocketKey.SEPARATOR);
            if (mResults.length >= 2) {

                // 内容中的其余部分拼接回第二段
                if (mResults.length > 2) {
                    // The separators go back between the pieces, so "Msg#a#b" gives the content
                    // "a#b".
                    for (int i = 2; i < mResults.length; i++) {
                        mResults[1] = mResults[1] + WebSocketKey.SEPARATOR + mResults[i];
                    }
                }
                // "#abc" splits into ["", "abc"]; an empty key is not stored but is still posted
                // below.
                if (!DataUtil.isNullorEmpty(mResults[0])) {
                    // Each message overwrites the last saved content for its key, so preferences
                    // hold only the latest value per key.
                    PrefUtils.putString(MyApp.app, mResults[0], mResults[1]);
                }

                EventBusHelper.post(new WebSocketEvent(mResults[0], mResults[1]));
            }
        }
    }

    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
        super.onConnected(websocket, headers);
        MyApp.LogE("ws===连接成功====" + websocket.isOpen());
        // Both fields carry "true" so subscribers can match it like any other key.
        EventBusHelper.post(new WebSocketEvent(WebSocketKey.Lianjietrue, WebSocketKey.Lianjietrue));

    }

    @Override
    public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
        super.onConnectError(websocket, exception);
        MyApp.LogE("ws===连接错误=" + exception.getMessage() + "===" + websocket.isOpen());
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
        MyApp.LogE("ws===断开连接=" + websocket.isOpen());
    }
}
