/*
 * Carries no data; receivers react to the event class alone.
 */
package com.garvarex.cktv.eventbus;

public class UpdateUserEvent {
    public UpdateUserEvent() {
    }
}
