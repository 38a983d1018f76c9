/*
 * Immutable event holding one int, eventType, fixed at construction and read through getEventType.
 */
package com.garrilix.common.event;

/** A reward video asked for by the sign-in dialog has paid out; eventType is the position it was asked for. */
public class AnswerHomeSignInEvent {
    private final int eventType;

    public AnswerHomeSignInEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
