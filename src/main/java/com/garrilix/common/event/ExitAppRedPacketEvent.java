package com.garrilix.common.event;

/** The reward video of the exit-app red packet was watched. */
public class ExitAppRedPacketEvent {
}
