package com.garrilix.common.event;

/** The SMS phone check has ended; position is the screen that asked for it (EventType). */
public class UserVerifyEvent {
    private final boolean success;
    private final int position;

    public UserVerifyEvent(boolean success, int position) {
        this.success = success;
        this.position = position;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getPosition() {
        return position;
    }
}
