package com.garrilix.common.event;

/** Something changed the user's money or bindings elsewhere: the mine tab reloads the user. */
public class ContinueRefreshEvent {
}
