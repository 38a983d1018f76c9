/*
 * Carries only an int type, fixed at construction and read through getType.
 */
package com.garrilix.common.event;

/** The sign-in reward video was watched. */
public class SignEvent {

    private final int type;

    public SignEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
