/*
 * Holds an int type given to the constructor, for this event's receivers.
 */
package com.garvarex.cktv.eventbus;

public class DeleteMsgEvent {

    public int type;

    public DeleteMsgEvent(int type) {
        this.type = type;
    }

}
