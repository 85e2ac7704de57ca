/*
 * Holds a string type given to the constructor, for this event's receivers.
 */
package com.garvarex.cktv.eventbus;

/**
 * 关闭其它Activity
 */
public class CloseActivityEvent {

    public String type;

    public CloseActivityEvent(String type) {
        this.type = type;
    }

}
