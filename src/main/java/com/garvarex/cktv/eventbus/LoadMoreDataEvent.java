/*
 * Holds a string type given to the constructor, for this event's receivers.
 */
package com.garvarex.cktv.eventbus;

public class LoadMoreDataEvent {
    public String type;

    public LoadMoreDataEvent(String type) {
        this.type=type;
    }

}
