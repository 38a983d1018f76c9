package com.garrilix.common.event;

/** A popup of the answer home was closed by the user (not by one of its task buttons). */
public class DismissEvent {
}
