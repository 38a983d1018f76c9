package com.garrilix.common.bean;

/** The withdrawal on the question page: its money and the seconds left before it can be taken (out_time). */
public class AnswerQyTxInfoBean {
    private String money;
    private int out_time;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getOut_time() {
        return out_time;
    }

    public void setOut_time(int out_time) {
        this.out_time = out_time;
    }
}
