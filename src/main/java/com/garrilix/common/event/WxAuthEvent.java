/*
 * Code and position are final and set once; position is text here, unlike the int positions of the
 * video events.
 */
package com.garrilix.common.event;

/**
 * The code WeChat's sign-in hands back, and the position (who asked for it, as text) it goes to.
 */
public class WxAuthEvent {
    private final String code;
    private final String position;

    public WxAuthEvent(String code, String position) {
        this.code = code;
        this.position = position;
    }

    public String getCode() {
        return code;
    }

    public String getPosition() {
        return position;
    }
}
