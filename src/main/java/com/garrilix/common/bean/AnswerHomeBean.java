/*
 * Mutable holder for the win-cash home state: level, balance, gold, lives and the link to the
 * activity rules.
 */
package com.garrilix.common.bean;

/**
 * The win-cash game's home. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class AnswerHomeBean {
    private int level;
    /**
     * The balance is kept as the server's string, so callers must parse it before any arithmetic.
     */
    private String money;
    private int gold;
    private int lives;
    /**
     * The field keeps the server's key, ctivity_rules_link. Mapping goes by field name, so
     * renaming it breaks parsing unless an annotation keeps the key.
     */
    private String ctivity_rules_link;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getLives() {
        return lives;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public String getCtivity_rules_link() {
        return ctivity_rules_link;
    }

    public void setCtivity_rules_link(String ctivity_rules_link) {
        this.ctivity_rules_link = ctivity_rules_link;
    }
}
