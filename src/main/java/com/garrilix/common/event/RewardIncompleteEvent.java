package com.garrilix.common.event;

/** A reward video was closed before it was watched to the end, so no reward is given. */
public class RewardIncompleteEvent {
}
