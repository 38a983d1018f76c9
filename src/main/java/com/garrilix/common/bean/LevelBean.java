/*
 * Holds a level reward's level number, two titles and two image addresses. Only level has a
 * setter; the other four fields have getters alone. Code that builds a LevelBean by hand can
 * therefore set nothing but level, and the rest stay null.
 */
package com.garrilix.common.bean;

/** A level that opens a level reward on the result page. */
public class LevelBean {
    private int level;
    private String level_title;
    private String min_img_url;
    private String title;
    private String img_three_url;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel_title() {
        return level_title;
    }

    public String getMin_img_url() {
        return min_img_url;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_three_url() {
        return img_three_url;
    }
}
