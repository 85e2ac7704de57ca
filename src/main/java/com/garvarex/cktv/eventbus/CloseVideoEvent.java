/*
 * Holds a string type given to the constructor, for this event's receivers.
 */
package com.garvarex.cktv.eventbus;

public class CloseVideoEvent {

    public String type;

    public CloseVideoEvent(String type) {
        this.type = type;
    }

}
