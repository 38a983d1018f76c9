package com.garrilix.common.bean;

/** The user's profile as the question page carries it (user_profile); the result page only passes it on. */
public class UserProfileBean {

    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
