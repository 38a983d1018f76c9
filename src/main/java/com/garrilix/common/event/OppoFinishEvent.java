package com.garrilix.common.event;

/** The red envelope rain page has closed (posted on OPPO builds, whose config sets is_oppo). */
public class OppoFinishEvent {
}
