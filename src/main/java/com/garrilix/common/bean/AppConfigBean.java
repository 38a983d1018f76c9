/*
 * Maps the server's config onto plain fields read through getters; most keys are switches, counts
 * or times the screens consult. Only is_join_cg on the outer class, and isNew and
 * has_get_nuser_double_gif on UserDataBean, have setters, so they are the values the app changes
 * after loading. Fields with initializers (mode 1, bai_yuan_rule_time 3) keep them when parsing
 * uses the no-argument constructor and the key is absent. Other numbers fall back to 0, booleans
 * to false, and objects and lists to null.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * The app's config as the server sends it (field names are the JSON keys).
 */
public class AppConfigBean {
    /** Which main screen opens: 1 the dictionary tool, 0 the games with rewards. */
    private int mode = 1;
    /** 2 shows the stop-service dialog, 3 opens app_stop_url. */
    private int app_status;
    /**
     * Only meaningful together with app_status 3; null when the server leaves it out.
     */
    private String app_stop_url;
    /**
     * The agreement page's address as the server sends it; null if absent.
     */
    private String user_agreement_url;
    private int quanping_ad_time;
    private int videoTextTipsSwitch;
    private boolean storeKpSwitch;
    private boolean xxlKpSwitch;
    private boolean is_show_zfb_sign_in;
    private boolean is_show_wechat_sign_in;
    /**
     * Null when the server sends no user block, so check it before reading the user's money or
     * uid.
     */
    private UserDataBean userData;
    /** The main screen's tabs (mode 0). */
    private List<TabBean> tab_list;
    private boolean is_oppo;
    private boolean is_join_cg;
    private boolean is_24hour_user;
    private boolean appOpenScreenSwitch;
    private boolean useRewardSdkCache;
    /** 1 shows an interstitial on the task page, 2 the other kind. */
    private int task_interpolation;
    private int xxlWrongClickSwitch;
    private int xxlWrongClickNum;
    private int ttClickSwitch;
    private int adXxlSwitch;
    private int rewardGoldAdSwitch;
    private int home_cq_double_position;
    private int appqd_sycp_pl;
    /** Seconds online before the home page shows an interstitial; 0 never. */
    private int ad_online_time;
    private int bai_yuan_rule_time = 3;
    /** The A/B test group the user is in. */
    private int abTestGroup;

    /**
     * Example: a config without mode returns 1, the tool screen, while an explicit 0 opens the
     * reward games.
     */
    public int getMode() {
        return mode;
    }

    /**
     * Only 2 and 3 carry a named meaning; any other value, 0 included, is neither of them.
     */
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

    /**
     * Null when the server omits the list; the tabs apply only in mode 0.
     */
    public List<TabBean> getTab_list() {
        return tab_list;
    }

    public boolean isIs_oppo() {
        return is_oppo;
    }

    public boolean isIs_join_cg() {
        return is_join_cg;
    }

    public boolean isIs_24hour_user() {
        return is_24hour_user;
    }

    public boolean isAppOpenScreenSwitch() {
        return appOpenScreenSwitch;
    }

    public boolean isUseRewardSdkCache() {
        return useRewardSdkCache;
    }

    /**
     * Values other than 1 and 2, such as 0, name neither kind of interstitial.
     */
    public int getTask_interpolation() {
        return task_interpolation;
    }

    public int getXxlWrongClickSwitch() {
        return xxlWrongClickSwitch;
    }

    public int getXxlWrongClickNum() {
        return xxlWrongClickNum;
    }

    public int getTtClickSwitch() {
        return ttClickSwitch;
    }

    public int getAdXxlSwitch() {
        return adXxlSwitch;
    }

    public int getRewardGoldAdSwitch() {
        return rewardGoldAdSwitch;
    }

    public int getHome_cq_double_position() {
        return home_cq_double_position;
    }

    public int getAppqd_sycp_pl() {
        return appqd_sycp_pl;
    }

    /**
     * Example: 120 means two minutes online before the home page's interstitial, and 0 turns it
     * off.
     */
    public int getAd_online_time() {
        return ad_online_time;
    }

    public int getBai_yuan_rule_time() {
        return bai_yuan_rule_time;
    }

    public int getAbTestGroup() {
        return abTestGroup;
    }

    /**
     * The user's part of the config; money and uid arrive as strings.
     */
    public static class UserDataBean {
        /** 1 for a user the server has just created. */
        private int isNew;
        private String money;
        private String uid;
        private boolean has_get_nuser_double_gif;
        private boolean nuser_red_fanbei_switch;
        /** 1: the double red pocket counts down and then plays its video by itself. */
        private int nuser_red_double_switch;
        /** The double red pocket's count-down, in seconds. */
        private int nuser_red_double_time;
        /** The name the user signed in under (empty for a guest). */
        private String nickname;
        /** 1: the new-user red pocket counts down and then opens by itself. */
        private int nuserRedSwitch;
        /** The new-user red pocket's count-down, in seconds. */
        private int nuser_red_time;

        /**
         * A missing key leaves null, so check for null as well as for the empty guest name.
         */
        public String getNickname() {
            return nickname;
        }

        /**
         * Compare it with 1; every other value, 0 included, means the user is not new.
         */
        public int getIsNew() {
            return isNew;
        }

        public String getMoney() {
            return money;
        }

        public String getUid() {
            return uid;
        }

        /**
         * One of the two setters here, letting the app rewrite the new-user mark after loading.
         */
        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public boolean isHas_get_nuser_double_gif() {
            return has_get_nuser_double_gif;
        }

        /**
         * The other setter, letting the app flip this flag without reloading the config.
         */
        public void setHas_get_nuser_double_gif(boolean has_get_nuser_double_gif) {
            this.has_get_nuser_double_gif = has_get_nuser_double_gif;
        }

        public boolean isNuser_red_fanbei_switch() {
            return nuser_red_fanbei_switch;
        }

        public int getNuser_red_double_switch() {
            return nuser_red_double_switch;
        }

        /**
         * Example: 5 means a five-second count-down before the video plays, when
         * nuser_red_double_switch is 1.
         */
        public int getNuser_red_double_time() {
            return nuser_red_double_time;
        }

        public int getNuserRedSwitch() {
            return nuserRedSwitch;
        }

        public int getNuser_red_time() {
            return nuser_red_time;
        }
    }

    /**
     * The only setter on the outer class, so is_join_cg is the one top-level value the app can
     * change after loading.
     */
    public void setIs_join_cg(boolean is_join_cg) {
        this.is_join_cg = is_join_cg;
    }

    /** The numbered features the server turns on (11: the older main screen's back asks twice instead of showing the exit tips). */
    private List<Integer> features;

    /**
     * Null when the server omits the list. Example: a list of 3 and 11 turns feature 11 on.
     */
    public List<Integer> getFeatures() {
        return features;
    }
}
