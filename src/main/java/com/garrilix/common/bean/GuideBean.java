/*
 * Holds one int flag that stays 0 until set, so an unfilled bean reads as the guide not yet seen.
 */
package com.garrilix.common.bean;

/** Whether the user has been through the answer guide (is_guide 1) or not (0). */
public class GuideBean {
    private int is_guide;

    public int getIs_guide() {
        return is_guide;
    }

    public void setIs_guide(int is_guide) {
        this.is_guide = is_guide;
    }
}
