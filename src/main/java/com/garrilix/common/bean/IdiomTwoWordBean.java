/*
 * Pairs one offered word with an int state. Both are given to the only constructor, and both can
 * be changed later through the setters, so a screen can re-mark a word without building a new
 * object.
 */
package com.garrilix.common.bean;

/** One word of a word-choice question and its state (0 unmarked, 1 the right word). */
public class IdiomTwoWordBean {
    private String answerWord;
    private int state;

    public IdiomTwoWordBean(String answerWord, int state) {
        this.answerWord = answerWord;
        this.state = state;
    }

    public String getAnswerWord() {
        return answerWord;
    }

    public void setAnswerWord(String answerWord) {
        this.answerWord = answerWord;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
