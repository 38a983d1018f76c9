/*
 * hasUpdate is a public, non-final field with no getter, so receivers read it directly and could
 * change it.
 */
package com.garrilix.common.event;

/** The result of an update check: whether a newer version is out (posted on EventBus). */
public class VersionEvent {
    public boolean hasUpdate;

    public VersionEvent(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }
}
