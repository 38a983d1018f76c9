/*
 * Position, status and msg are final and set in one constructor call; unlike the task events, it
 * carries a status and a message instead of a task id.
 */
package com.garrilix.common.event;

/** The video-watching doubling reward video was watched. */
public class RefreshVideoEvent {

    private final int position;
    private final int status;
    private final String msg;

    public RefreshVideoEvent(int position, int status, String msg) {
        this.position = position;
        this.status = status;
        this.msg = msg;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
