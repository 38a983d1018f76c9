/*
 * Holds four profile values behind getters only, so no code in this class changes them once the
 * object is filled. When the reply lacks a value, the strings stay null and the two counts read 0,
 * which keeps close_red_num below the 2 that starts the video.
 */
package com.garrilix.common.bean;

/** The user's profile as the question page carries it (user_profile); the result page only passes it on. */
public class UserProfileBean {

    private String nickname;
    private String avatar;
    /** How many times the user has closed the result's red packet (from 2 on, leaving the result plays a video). */
    private int close_red_num;
    /** How many questions the user has answered. */
    private int questions_num;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getClose_red_num() {
        return close_red_num;
    }

    public int getQuestions_num() {
        return questions_num;
    }
}
