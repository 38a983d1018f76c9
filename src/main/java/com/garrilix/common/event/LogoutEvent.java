package com.garrilix.common.event;

/** The user has logged out (posted on EventBus by the settings screen). */
public class LogoutEvent {
}
