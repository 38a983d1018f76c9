/*
 * Holds one red packet's position on the answer page and its status, both plain integers read and
 * written through the accessors.
 */
package com.garrilix.common.bean;

/** One red packet on the answer page: its index and status (1 ready, 0 hidden, other values taken). */
public class AnswerRedBean {
    private int index;
    private int status;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
