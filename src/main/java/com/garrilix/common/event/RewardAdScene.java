package com.garrilix.common.event;

/** The reward videos the mine tab shows before a withdraw, by the positions (EventType) they report. */
public class RewardAdScene {
    /** A task (level) withdraw that asks for a video first. */
    public static final int TASK_WITHDRAW = EventType.MY_FAST_WITHDRAW;
    /** A normal withdraw that asks for a video first. */
    public static final int NORMAL_WITHDRAW = EventType.MY_NORMAL_WITHDRAW;
}
