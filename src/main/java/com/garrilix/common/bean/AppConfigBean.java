package com.garrilix.common.bean;

/**
 * The app's config as the server sends it (field names are the JSON keys).
 */
public class AppConfigBean {
    /** Which main screen opens: 1 the dictionary tool, 0 the games with rewards. */
    private int mode = 1;
    /** 2 shows the stop-service dialog, 3 opens app_stop_url. */
    private int app_status;
    private String app_stop_url;
    private String user_agreement_url;
    private int quanping_ad_time;
    private int videoTextTipsSwitch;
    private boolean storeKpSwitch;
    private boolean xxlKpSwitch;
    private boolean is_show_zfb_sign_in;
    private boolean is_show_wechat_sign_in;
    private UserDataBean userData;

    public int getMode() {
        return mode;
    }

    public int getApp_status() {
        return app_status;
    }

    public String getApp_stop_url() {
        return app_stop_url;
    }

    public String getUser_agreement_url() {
        return user_agreement_url;
    }

    public int getQuanping_ad_time() {
        return quanping_ad_time;
    }

    public int getVideoTextTipsSwitch() {
        return videoTextTipsSwitch;
    }

    public boolean isStoreKpSwitch() {
        return storeKpSwitch;
    }

    public boolean isXxlKpSwitch() {
        return xxlKpSwitch;
    }

    public boolean isIs_show_zfb_sign_in() {
        return is_show_zfb_sign_in;
    }

    public boolean isIs_show_wechat_sign_in() {
        return is_show_wechat_sign_in;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    /** Whether feed (native) ads are shown: 0 hides them. */
    private int adXxlSwitch = 1;
    /** 1: reward videos are skipped and the reward is given at once. */
    private int rewardGoldAdSwitch;
    /** The ad SDK keeps reward videos cached, so no reload is made after a show. */
    private boolean useRewardSdkCache;
    private int ttClickSwitch;

    public int getAdXxlSwitch() {
        return adXxlSwitch;
    }

    public int getRewardGoldAdSwitch() {
        return rewardGoldAdSwitch;
    }

    public boolean isUseRewardSdkCache() {
        return useRewardSdkCache;
    }

    public int getTtClickSwitch() {
        return ttClickSwitch;
    }

    public static class UserDataBean {
        /** 1 for a user the server has just created. */
        private int isNew;
        private String money;
        private String uid;

        public int getIsNew() {
            return isNew;
        }

        public String getMoney() {
            return money;
        }

        public String getUid() {
            return uid;
        }
    }
}
