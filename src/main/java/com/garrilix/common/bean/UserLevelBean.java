/*
 * Holds one level record that Gson fills from JSON, with each field bound by @SerializedName to a
 * snake_case key such as img_three_url or u_level. Gson writes the fields directly, so the setters
 * take no part in parsing. A key missing from the JSON leaves its field at 0 or null.
 */
package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;

public class UserLevelBean {

    @SerializedName("app_id")
    private int appId;

    @SerializedName("id")
    private int id;

    @SerializedName("img_three_url")
    private String imgThreeUrl;

    @SerializedName("img_url")
    private String imgUrl;

    @SerializedName("min_img_url")
    private String minImgUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private int type;

    /**
     * user_level and u_level are separate keys feeding separate fields, so a response that sends
     * only one leaves the other at 0.
     */
    @SerializedName("user_level")
    private int userLevel;

    @SerializedName("u_level")
    private int uLevel;

    public int getAppId() {
        return appId;
    }

    public int getId() {
        return id;
    }

    public String getImgThreeUrl() {
        return imgThreeUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMinImgUrl() {
        return minImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getuLevel() {
        return uLevel;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgThreeUrl(String imgThreeUrl) {
        this.imgThreeUrl = imgThreeUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMinImgUrl(String minImgUrl) {
        this.minImgUrl = minImgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public void setuLevel(int uLevel) {
        this.uLevel = uLevel;
    }
}
