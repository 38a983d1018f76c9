/*
 * Carries the first-visit red envelope's amount; being Serializable, it can go into an Intent or
 * Bundle as it is.
 */
package com.garrilix.common.bean;

import java.io.Serializable;

/**
 * The cash red page's first-visit red envelope: its amount.
 */
public class CashRedFirstBean implements Serializable {

    private double money;

    public double getMoney() {
        return money;
    }
}
