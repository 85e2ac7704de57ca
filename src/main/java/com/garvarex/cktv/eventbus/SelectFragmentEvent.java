/*
 * Holds a string type given to the constructor, for this event's receivers.
 */
package com.garvarex.cktv.eventbus;

public class SelectFragmentEvent {
    public String type;

    public SelectFragmentEvent(String type) {
        this.type = type;
    }

}
