/*
 * Carries one word-choice question as plain fields with no logic. is_tu_pian decides how topic is
 * read, and right names the correct entry among idioms.
 */
package com.garrilix.common.bean;

import java.util.List;

/** A word-choice question: its topic (text, or the picture's address when is_tu_pian), the words offered and the right one. */
public class IdiomTwoBean {
    private String topic;
    private boolean is_tu_pian;
    private List<String> idioms;
    /**
     * Stored as the word itself, not as its index in idioms, so the list can be reordered without
     * changing which word is right.
     */
    private String right;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public boolean isIs_tu_pian() {
        return is_tu_pian;
    }

    public void setIs_tu_pian(boolean is_tu_pian) {
        this.is_tu_pian = is_tu_pian;
    }

    public List<String> getIdioms() {
        return idioms;
    }

    public void setIdioms(List<String> idioms) {
        this.idioms = idioms;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
