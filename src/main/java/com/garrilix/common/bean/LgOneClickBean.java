/*
 * Holds a single int, video_get_num, which starts at 0 and is stored and returned unchanged.
 */
package com.garrilix.common.bean;

public class LgOneClickBean {

    private int video_get_num;

    public int getVideo_get_num() {
        return video_get_num;
    }

    public void setVideo_get_num(int video_get_num) {
        this.video_get_num = video_get_num;
    }
}
