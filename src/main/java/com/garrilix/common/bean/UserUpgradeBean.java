/*
 * Holds one upgrade reply as plain fields, each with a getter and setter: the kind up_type, the
 * new level, the money and the bind_zfb flag. Unset numbers read 0 and the flag reads false.
 */
package com.garrilix.common.bean;

/**
 * A level upgrade. up_type is the kind of upgrade asked for. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class UserUpgradeBean {
    /**
     * A String, so compare kinds with equals, not ==.
     */
    private String up_type;
    private int level;
    private double money;
    private boolean bind_zfb;

    public String getUp_type() {
        return up_type;
    }

    public void setUp_type(String up_type) {
        this.up_type = up_type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean getBind_zfb() {
        return bind_zfb;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }
}
