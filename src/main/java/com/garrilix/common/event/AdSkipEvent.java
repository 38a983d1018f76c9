/*
 * Immutable event carrying the position of the skipped ad; for a position of 5001, toString prints
 * AdSkipEvent{position=5001}.
 */
package com.garrilix.common.event;

/** An ad was skipped before its reward. */
public class AdSkipEvent {
    private final int position;

    public AdSkipEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "AdSkipEvent{position=" + position + "}";
    }
}
