package com.garrilix.common.event;

/** The home page's guide is over. */
public class GuideFinishEvent {
}
