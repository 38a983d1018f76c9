/*
 * Holds an immutable tag and position; it names the asking screen by a text tag, where the wallet
 * event uses a task id.
 */
package com.garrilix.common.event;

/** The reward video before a withdrawal was watched; tag names the screen that asked for it. */
public class WithdrawEvent {

    private final String tag;
    private final int position;

    public WithdrawEvent(String tag, int position) {
        this.tag = tag;
        this.position = position;
    }

    public String getTag() {
        return tag;
    }

    public int getPosition() {
        return position;
    }
}
