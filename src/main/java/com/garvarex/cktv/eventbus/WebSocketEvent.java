/*
 * Pairs a key naming the message kind with its raw JSON text, which InteractFragment branches on.
 */
package com.garvarex.cktv.eventbus;

public class WebSocketEvent {
    public String key;
    public String msg;

    public WebSocketEvent(String key, String msg) {
        this.key = key;
        this.msg = msg;
    }


}
