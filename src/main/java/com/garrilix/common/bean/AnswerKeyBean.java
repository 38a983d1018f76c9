/*
 * Holds one answer key: its answer_str text plus an int id and several boolean flags, each read
 * and written by a plain getter and setter with no checks tying them together. Only the
 * constructor taking a String fills answer_str.
 */
package com.garrilix.common.bean;

public class AnswerKeyBean {
    private String answer_str;
    private boolean keyEnable;
    private boolean autoClick;//是否自动点击道具
    private boolean hide;//按键是否为隐藏状态
    /**
     * Starts at -1 rather than 0, so a key whose setId was never called can be told apart from one
     * given id 0.
     */
    private int id = -1;
    private boolean complete; // 是否已完成
    private boolean showGuide;

    public AnswerKeyBean(String answer_str) {
        this.answer_str = answer_str;
    }

    public String getAnswer_str() {
        return answer_str;
    }

    public int getId() {
        return id;
    }

    public boolean isAutoClick() {
        return autoClick;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isHide() {
        return hide;
    }

    public boolean isKeyEnable() {
        return keyEnable;
    }

    public boolean isShowGuide() {
        return showGuide;
    }

    public void setAnswer_str(String answer_str) {
        this.answer_str = answer_str;
    }

    public void setAutoClick(boolean autoClick) {
        this.autoClick = autoClick;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyEnable(boolean keyEnable) {
        this.keyEnable = keyEnable;
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }


    /**
     * Leaves answer_str null and every flag false, so code reading answer_str after this
     * constructor must handle null.
     */
    public AnswerKeyBean() {
    }
}
