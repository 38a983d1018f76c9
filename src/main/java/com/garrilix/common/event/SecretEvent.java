package com.garrilix.common.event;

/** The user's privacy choices have changed: the main screen loads the config again. */
public class SecretEvent {
}
