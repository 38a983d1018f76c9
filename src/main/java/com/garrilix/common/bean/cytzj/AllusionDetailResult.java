/*
 * Pairs one AllusionDetailBean, held in chengyu, with the two int values mub_len and mub_start; it
 * only stores and returns them.
 */
package com.garrilix.common.bean.cytzj;

public class AllusionDetailResult {
    private AllusionDetailBean chengyu;
    /**
     * Both int fields read 0 until set, and chengyu reads null.
     */
    private int mub_len;
    private int mub_start;

    public AllusionDetailBean getChengyu() {
        return chengyu;
    }

    public int getMub_len() {
        return mub_len;
    }

    public int getMub_start() {
        return mub_start;
    }

    public void setChengyu(AllusionDetailBean chengyu) {
        this.chengyu = chengyu;
    }

    public void setMub_len(int mub_len) {
        this.mub_len = mub_len;
    }

    public void setMub_start(int mub_start) {
        this.mub_start = mub_start;
    }
}
