package com.garrilix.common.bean;

/**
 * One tab of the main screen; id is a HomePage ordinal.
 */
public class TabBean {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
