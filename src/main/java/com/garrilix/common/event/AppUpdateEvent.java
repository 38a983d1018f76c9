/*
 * Immutable holder of one AppVersionBean set at construction; a null passed in stays null for the
 * receiver.
 */
package com.garrilix.common.event;

import com.garrilix.common.bean.AppVersionBean;

/** A newer version of the app to offer (posted on EventBus). */
public class AppUpdateEvent {
    private final AppVersionBean updateInfo;

    public AppUpdateEvent(AppVersionBean updateInfo) {
        this.updateInfo = updateInfo;
    }

    public AppVersionBean getUpdateInfo() {
        return updateInfo;
    }
}
