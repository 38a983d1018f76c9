/*
 * Gson's @SerializedName binds the JSON keys level_list and gold_list to these camelCase fields.
 * The fields may be renamed freely, but the keys may not. An absent key leaves its list null.
 */
package com.garrilix.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The older rank dialog's two lists, by level and by money won, from the server's rank answer. */
public class RankBean {
    @SerializedName("level_list")
    private List<RankItemBean> levelList;
    @SerializedName("gold_list")
    private List<RankItemBean> goldList;

    public List<RankItemBean> getLevelList() {
        return levelList;
    }

    public List<RankItemBean> getGoldList() {
        return goldList;
    }
}
