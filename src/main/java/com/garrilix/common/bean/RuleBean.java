/*
 * Carries the dialog's two strings, both null until set. Nothing here checks them, so showing
 * either one needs a fallback for null.
 */
package com.garrilix.common.bean;

/**
 * What a withdraw failure dialog shows: its title and message.
 */
public class RuleBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
