/*
 * Pairs one IdiomBean, info, with the same mub_start and mub_len counts that ToolHomeBean carries,
 * so the goal's progress comes back together with the idiom. info is null and the counts are 0
 * until set.
 */
package com.garrilix.common.bean.jlccy;

/**
 * One idiom with the daily goal's progress.
 */
public class ToolIdiomDetailBean {
    private IdiomBean info;
    private int mub_start;
    private int mub_len;

    public IdiomBean getInfo() {
        return info;
    }

    public void setInfo(IdiomBean info) {
        this.info = info;
    }

    public int getMub_start() {
        return mub_start;
    }

    public void setMub_start(int mub_start) {
        this.mub_start = mub_start;
    }

    public int getMub_len() {
        return mub_len;
    }

    public void setMub_len(int mub_len) {
        this.mub_len = mub_len;
    }
}
