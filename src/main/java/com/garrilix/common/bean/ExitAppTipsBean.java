/*
 * Holds the older exit prompt's title, text and is_hige switch, with a getter and setter for each.
 */
package com.garrilix.common.bean;

/** What the older exit prompt shows: its title, its text, and whether the button offers a withdrawal (is_hige). */
public class ExitAppTipsBean {
    private String title;
    private String content;
    private boolean is_hige;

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

    /**
     * False when the key is missing, so the button then offers no withdrawal.
     */
    public boolean isIs_hige() {
        return is_hige;
    }

    public void setIs_hige(boolean is_hige) {
        this.is_hige = is_hige;
    }
}
