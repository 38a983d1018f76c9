/*
 * Holds one final flag set at construction: true when the watched video was the doubling one.
 */
package com.garrilix.common.event;

/** The new user's red packet reward video was watched; doubled when the doubling video it was. */
public class NewUserRedPacketEvent {

    private final boolean doubled;

    public NewUserRedPacketEvent(boolean doubled) {
        this.doubled = doubled;
    }

    public boolean isDoubled() {
        return doubled;
    }
}
