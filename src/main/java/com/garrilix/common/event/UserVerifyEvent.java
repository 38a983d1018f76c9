/*
 * Both fields are final and set in the constructor; position lets a receiver tell whether the
 * check result answers its own request.
 */
package com.garrilix.common.event;

/**
 * The result of the phone and SMS-code check (MessageAuthFragment): whether it passed, and the
 * position (an EventType) of the screen that asked for it.
 */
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
