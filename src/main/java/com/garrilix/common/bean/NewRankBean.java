/*
 * Holds both rankings and the user's own place in each, all as the nested RankItemBean. That
 * nested type is distinct from the top-level RankItemBean used by the older dialog. The two lists
 * and the two self-entries are independent fields. Nothing here checks that the user's entry
 * appears in its list or that the lists are ordered by rank, so callers take the lists in the
 * order given.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * The rankings by level and by money won, with the user's own entry in each.
 */
public class NewRankBean {
    private List<RankItemBean> gold_list;
    private List<RankItemBean> level_list;
    private RankItemBean user_gold_rank;
    private RankItemBean level_user_rank;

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

    public RankItemBean getUser_gold_rank() {
        return user_gold_rank;
    }

    public void setUser_gold_rank(RankItemBean user_gold_rank) {
        this.user_gold_rank = user_gold_rank;
    }

    public RankItemBean getLevel_user_rank() {
        return level_user_rank;
    }

    public void setLevel_user_rank(RankItemBean level_user_rank) {
        this.level_user_rank = level_user_rank;
    }

    /** One place: the place number, the user's name and avatar, the level reached (guan) and the money won (gold, yuan). */
    public static class RankItemBean {
        /**
         * The place number as given. It is 0 when unset.
         */
        private int rank;
        private String uname;
        private String pic;
        /**
         * Both guan and gold are Strings, unlike the float gold of the top-level RankItemBean.
         * They need parsing before any numeric sort, sum or comparison, and a value that does not
         * parse fails there, not here.
         */
        private String guan;
        private String gold;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getGuan() {
            return guan;
        }

        public void setGuan(String guan) {
            this.guan = guan;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }
    }
}
