/*
 * Carries the lives state as seven plain ints with no logic. It has the same field names and types
 * as TakeEnergyBean, so one reply shape can fill either class. The two share no type, however, so
 * a field added to one does not appear in the other. Every value defaults to 0 until set.
 */
package com.garrilix.common.bean;

/** The lives state once they have run out: status, the free takes left and the lottery draws. */
public class LiveInfoBean {
    /**
     * Holds the code the server sends; this class defines no values for it. An unset status reads
     * as 0.
     */
    private int status;
    private int ksp_lq_num;
    private int sheng_ming_start;
    private int sheng_ming_and;
    private int next_live_time;
    private int draws_num;
    private int increas_nums;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getKsp_lq_num() {
        return ksp_lq_num;
    }

    public void setKsp_lq_num(int ksp_lq_num) {
        this.ksp_lq_num = ksp_lq_num;
    }

    public int getSheng_ming_start() {
        return sheng_ming_start;
    }

    public void setSheng_ming_start(int sheng_ming_start) {
        this.sheng_ming_start = sheng_ming_start;
    }

    public int getSheng_ming_and() {
        return sheng_ming_and;
    }

    public void setSheng_ming_and(int sheng_ming_and) {
        this.sheng_ming_and = sheng_ming_and;
    }

    public int getNext_live_time() {
        return next_live_time;
    }

    public void setNext_live_time(int next_live_time) {
        this.next_live_time = next_live_time;
    }

    public int getDraws_num() {
        return draws_num;
    }

    public void setDraws_num(int draws_num) {
        this.draws_num = draws_num;
    }

    public int getIncreas_nums() {
        return increas_nums;
    }

    public void setIncreas_nums(int increas_nums) {
        this.increas_nums = increas_nums;
    }
}
