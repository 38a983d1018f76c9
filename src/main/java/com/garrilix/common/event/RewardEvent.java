package com.garrilix.common.event;

/** A reward video has paid out; type is the reward type it was loaded with (EventType.VIDEO_REWARD...). */
public class RewardEvent {
    private final int type;

    public RewardEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
