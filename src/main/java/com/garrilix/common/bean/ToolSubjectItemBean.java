/*
 * Holds a single image address in url, read and written through its getter and setter, and null
 * until set.
 */
package com.garrilix.common.bean;

/**
 * One banner item of the tool subjects: the address of its image.
 */
public class ToolSubjectItemBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
