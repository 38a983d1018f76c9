/*
 * Holds the result of an update check; values reach it only by reflection, as there are no
 * setters.
 */
package com.garrilix.common.bean;

/** The server's answer to an update check. */
public class AppVersionBean {
    private boolean has_update;
    private String version;
    private String description;
    private boolean forced;
    private String download_url;

    /**
     * The getter names differ from the snake-case fields, and only the field names bind to the
     * JSON keys.
     */
    public boolean getHasUpdate() {
        return has_update;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public boolean getForced() {
        return forced;
    }

    public String getDownloadUrl() {
        return download_url;
    }
}
