/*
 * Holds the dictionary home reply: the idiom list and the day's goal counts, each with a getter
 * and setter, and null or 0 until set.
 */
package com.garrilix.common.bean.jlccy;

import java.util.List;

/**
 * The dictionary's home: its idioms, and the daily goal (mub_len idioms, mub_start done).
 */
public class ToolHomeBean {
    private List<IdiomBean> list;
    /**
     * Example: mub_len 10 and mub_start 4 mean 4 of 10 idioms done and 6 left; nothing here keeps
     * mub_start within mub_len.
     */
    private int mub_start;
    private int mub_len;
    /** 0 before the day's learning has started (its progress then shows as 0). */
    private int status;

    public List<IdiomBean> getList() {
        return list;
    }

    public void setList(List<IdiomBean> list) {
        this.list = list;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
