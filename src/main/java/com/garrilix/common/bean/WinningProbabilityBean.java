/*
 * Holds one withdrawal-chance reply as three plain fields, each with a getter and setter.
 */
package com.garrilix.common.bean;

/** The chance of a withdrawal: flag "1" when it succeeds, the money and the seconds to wait (x_time). */
public class WinningProbabilityBean {
    private String flag;
    private String money;
    private int x_time;

    /**
     * A String, not a boolean: test it with "1".equals(flag), which is false both for null and for
     * any other value.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getX_time() {
        return x_time;
    }

    public void setX_time(int x_time) {
        this.x_time = x_time;
    }
}
