package com.garrilix.common.bean;

import java.util.List;

/**
 * The rankings by gold and by level, with the user's own places. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class NewRankBean {
    private List<RankItemBean> gold_list;
    private List<RankItemBean> level_list;
    private int user_gold_rank;
    private int level_user_rank;

    public List<RankItemBean> getGold_list() {
        return gold_list;
    }

    public void setGold_list(List<RankItemBean> gold_list) {
        this.gold_list = gold_list;
    }

    public List<RankItemBean> getLevel_list() {
        return level_list;
    }

    public void setLevel_list(List<RankItemBean> level_list) {
        this.level_list = level_list;
    }

    public int getUser_gold_rank() {
        return user_gold_rank;
    }

    public void setUser_gold_rank(int user_gold_rank) {
        this.user_gold_rank = user_gold_rank;
    }

    public int getLevel_user_rank() {
        return level_user_rank;
    }

    public void setLevel_user_rank(int level_user_rank) {
        this.level_user_rank = level_user_rank;
    }

    public static class RankItemBean {
        private String uname;
        private int value;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
