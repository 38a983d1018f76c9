package com.garrilix.common.event;

/** A reward video was not watched to the end, so no reward is given. */
public class RewardFailEvent {
}
