/*
 * Holds the settings rows in one list. Each SetupItem pairs an int id and a label with an address
 * and a boolean hasUpdate, all plain fields with no logic. Unset values stay null, 0 or false, so
 * a row built in code with nothing set has no label, no address and no update flag.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * The settings list. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class SetupBean {
    /**
     * Null, not empty, until set, so callers check it before iterating.
     */
    private List<SetupItem> lists;

    public List<SetupItem> getLists() {
        return lists;
    }

    public void setLists(List<SetupItem> lists) {
        this.lists = lists;
    }

    public static class SetupItem {
        private int id;
        private String text;
        private String url;
        private boolean hasUpdate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean getHasUpdate() {
            return hasUpdate;
        }

        public void setHasUpdate(boolean hasUpdate) {
            this.hasUpdate = hasUpdate;
        }
    }
}
