/*
 * Holds an int type given to the constructor, for this event's receivers.
 */
package com.garvarex.cktv.eventbus;

public class SelectViewPagerEvent {

    public int type;

    public SelectViewPagerEvent(int type) {
        this.type=type;
    }

}
