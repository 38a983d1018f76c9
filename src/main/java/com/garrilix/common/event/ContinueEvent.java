/*
 * Immutable event of two ints fixed at construction. type picks the flow, such as GUESS_IDIOM or
 * EventType's CONTINUE_RESET and CONTINUE_ADVANCE, and position says where it goes on.
 */
package com.garrilix.common.event;

/** A reward video was watched: the flow of the given type goes on at the given position. */
public class ContinueEvent {

    /** The type of the guess-the-idiom flow. */
    public static final int GUESS_IDIOM = 4000;

    private final int type;
    private final int position;

    public ContinueEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
