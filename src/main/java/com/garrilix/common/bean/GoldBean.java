/*
 * Holds one reply to a gold request in two plain fields. A new instance has gold 0 and msg null
 * until they are set.
 */
package com.garrilix.common.bean;

/** The server's answer to a gold request: the gold given, or the message of a refusal. */
public class GoldBean {

    private int gold;
    private String msg;

    public int getGold() {
        return gold;
    }

    public String getMsg() {
        return msg;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
