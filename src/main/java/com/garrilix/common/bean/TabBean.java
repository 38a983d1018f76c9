/*
 * Holds a tab's HomePage ordinal and label. ReplaceFragmentBean matches tabs by this id alone, so
 * two tabs sharing an id count as one to it.
 */
package com.garrilix.common.bean;

/**
 * One tab of the main screen; id is a HomePage ordinal.
 */
public class TabBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
