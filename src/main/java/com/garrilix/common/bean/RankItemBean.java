/*
 * Has getters only, so code cannot fill one by hand. gold is a float, so -1 stands apart from any
 * real amount and must be tested before the value is shown as money.
 */
package com.garrilix.common.bean;

/** One row of the older rank dialog: the user's name and avatar, the level reached (guan) and the money won (gold, -1 for none). */
public class RankItemBean {
    private String uname;
    private float gold;
    private String guan;
    private String pic;

    public String getUname() {
        return uname;
    }

    public float getGold() {
        return gold;
    }

    public String getGuan() {
        return guan;
    }

    public String getPic() {
        return pic;
    }
}
