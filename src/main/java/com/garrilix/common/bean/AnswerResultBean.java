/*
 * Holds a flat set of result values: a right flag, counters and flags for ads, rewards and
 * withdrawal, paired start and end rates, level objects and a list of AllusionDetailBean entries.
 * Fields are private and reached through getters and setters that store or return them unchanged,
 * so the class does no computing or checking of its own. Object fields start null, number fields
 * start at 0 and booleans start false, except the two upgrade fields, which start at 1.
 */
package com.garrilix.common.bean;

import com.garrilix.common.bean.cytzj.AllusionDetailBean;

import java.util.List;

public class AnswerResultBean {

    private boolean finishCg;//冲关完成
    private boolean flow_record;
    private boolean question_red_record;
    private boolean is_first_get_question_red;
    /**
     * red is an int here, while RedPackageBean and TaskDoneBean keep their red as a double, so a
     * value moved from either of them into this field loses any fraction.
     */
    private int red;
    private boolean is_hige;
    private boolean right;
    private int user_question_num;
    private int user_flow_Nums;
    /**
     * Kept as an int rather than a boolean; getIs_ke_tixian and isIs_ke_tixian both return this
     * same value.
     */
    private int is_ke_tixian;
    private int close_pass_ad_num;
    /**
     * A String paired with the int is_ke_tixian and the double ke_tixian_gold; nothing here keeps
     * the three consistent with each other.
     */
    private String is_ke_tixian_name;
    private double ke_tixian_gold;
    private int next_ad_num;
    /**
     * Each rate comes as a start and end pair; the setters store values as given, with no check
     * that start is at most end, so code using a pair as a range must handle an inverted one.
     */
    private int level_rate_start;
    private int level_rate_end;
    private int winning_probability_ad;
    private int revive_num;
    private int money_tree_rate_start;
    private int money_tree_rate_end;
    private int withdraw_rate_start;
    private int withdraw_rate_end;
    /**
     * Kept as text, unlike the double withdraw_rule_money, so it can be shown as received but must
     * be parsed before any arithmetic.
     */
    private String show_max_money;
    private double withdraw_rule_money;
    private int withdraw_rule_num;
    /**
     * The nested objects below stay null until their setters are called, and their getters return
     * that null, so callers must check before dereferencing.
     */
    private LiveBean user_live;
    private UserLevelBean current_level;
    private UserLevelBean next_level;
    private LevelBean one;
    private LevelBean two;

    /**
     * The two message strings are separate fields with their own getter and setter; neither falls
     * back to the other when it is null.
     */
    private String withdraw_rule_msg_new;//提现说明
    private String withdraw_rule_msg;//提现说明
    private String levelMsg;
    /**
     * The setter stores the given list itself rather than a copy, so later changes to that list
     * show through getChengyu, and a null passed in stays null.
     */
    private List<AllusionDetailBean> chengyu;

    /**
     * Both upgrade fields default to 1, so a result whose values were never set reads 1 here while
     * the other int fields read 0.
     */
    private int withdrawal_upgrade = 1;//提现升级
    private int normal_upgrade = 1;//普通升级

    public List<AllusionDetailBean> getChengyu() {
        return chengyu;
    }

    public int getClose_pass_ad_num() {
        return close_pass_ad_num;
    }

    public UserLevelBean getCurrent_level() {
        return current_level;
    }

    public int getIs_ke_tixian() {
        return is_ke_tixian;
    }

    public String getIs_ke_tixian_name() {
        return is_ke_tixian_name;
    }

    public double getKe_tixian_gold() {
        return ke_tixian_gold;
    }

    public String getLevelMsg() {
        return levelMsg;
    }

    public int getLevel_rate_end() {
        return level_rate_end;
    }

    public int getLevel_rate_start() {
        return level_rate_start;
    }

    public int getMoney_tree_rate_end() {
        return money_tree_rate_end;
    }

    public int getMoney_tree_rate_start() {
        return money_tree_rate_start;
    }

    public int getNext_ad_num() {
        return next_ad_num;
    }

    public UserLevelBean getNext_level() {
        return next_level;
    }

    public int getNormal_upgrade() {
        return normal_upgrade;
    }

    public LevelBean getOne() {
        return one;
    }

    public int getRed() {
        return red;
    }

    public int getRevive_num() {
        return revive_num;
    }

    public String getShow_max_money() {
        return show_max_money;
    }

    public LevelBean getTwo() {
        return two;
    }

    public int getUser_flow_Nums() {
        return user_flow_Nums;
    }

    public LiveBean getUser_live() {
        return user_live;
    }

    public int getUser_question_num() {
        return user_question_num;
    }

    public int getWinning_probability_ad() {
        return winning_probability_ad;
    }

    public int getWithdraw_rate_end() {
        return withdraw_rate_end;
    }

    public int getWithdraw_rate_start() {
        return withdraw_rate_start;
    }

    public double getWithdraw_rule_money() {
        return withdraw_rule_money;
    }

    public String getWithdraw_rule_msg() {
        return withdraw_rule_msg;
    }

    public String getWithdraw_rule_msg_new() {
        return withdraw_rule_msg_new;
    }

    public int getWithdraw_rule_num() {
        return withdraw_rule_num;
    }

    public int getWithdrawal_upgrade() {
        return withdrawal_upgrade;
    }

    public boolean isFinishCg() {
        return finishCg;
    }

    public boolean isFlow_record() {
        return flow_record;
    }

    public boolean isIs_first_get_question_red() {
        return is_first_get_question_red;
    }

    public boolean isIs_hige() {
        return is_hige;
    }

    /**
     * Returns the int is_ke_tixian, the same value getIs_ke_tixian gives; since the result is an
     * int, it has to be compared with a value before use in a condition.
     */
    public int isIs_ke_tixian() {
        return is_ke_tixian;
    }

    public boolean isQuestion_red_record() {
        return question_red_record;
    }

    public boolean isRight() {
        return right;
    }

    public void setChengyu(List<AllusionDetailBean> chengyu) {
        this.chengyu = chengyu;
    }

    public void setClose_pass_ad_num(int close_pass_ad_num) {
        this.close_pass_ad_num = close_pass_ad_num;
    }

    public void setCurrent_level(UserLevelBean current_level) {
        this.current_level = current_level;
    }

    public void setFinishCg(boolean finishCg) {
        this.finishCg = finishCg;
    }

    public void setFlow_record(boolean flow_record) {
        this.flow_record = flow_record;
    }

    public void setIs_first_get_question_red(boolean is_first_get_question_red) {
        this.is_first_get_question_red = is_first_get_question_red;
    }

    public void setIs_hige(boolean is_hige) {
        this.is_hige = is_hige;
    }

    public void setIs_ke_tixian(int is_ke_tixian) {
        this.is_ke_tixian = is_ke_tixian;
    }

    public void setIs_ke_tixian_name(String is_ke_tixian_name) {
        this.is_ke_tixian_name = is_ke_tixian_name;
    }

    public void setKe_tixian_gold(double ke_tixian_gold) {
        this.ke_tixian_gold = ke_tixian_gold;
    }

    public void setLevelMsg(String levelMsg) {
        this.levelMsg = levelMsg;
    }

    public void setLevel_rate_end(int level_rate_end) {
        this.level_rate_end = level_rate_end;
    }

    public void setLevel_rate_start(int level_rate_start) {
        this.level_rate_start = level_rate_start;
    }

    public void setMoney_tree_rate_end(int money_tree_rate_end) {
        this.money_tree_rate_end = money_tree_rate_end;
    }

    public void setMoney_tree_rate_start(int money_tree_rate_start) {
        this.money_tree_rate_start = money_tree_rate_start;
    }

    public void setNext_ad_num(int next_ad_num) {
        this.next_ad_num = next_ad_num;
    }

    public void setNext_level(UserLevelBean next_level) {
        this.next_level = next_level;
    }

    public void setNormal_upgrade(int normal_upgrade) {
        this.normal_upgrade = normal_upgrade;
    }

    public void setOne(LevelBean one) {
        this.one = one;
    }

    public void setQuestion_red_record(boolean question_red_record) {
        this.question_red_record = question_red_record;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public void setRevive_num(int revive_num) {
        this.revive_num = revive_num;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public void setShow_max_money(String show_max_money) {
        this.show_max_money = show_max_money;
    }

    public void setTwo(LevelBean two) {
        this.two = two;
    }

    public void setUser_flow_Nums(int user_flow_Nums) {
        this.user_flow_Nums = user_flow_Nums;
    }

    public void setUser_live(LiveBean user_live) {
        this.user_live = user_live;
    }

    public void setUser_question_num(int user_question_num) {
        this.user_question_num = user_question_num;
    }

    public void setWinning_probability_ad(int winning_probability_ad) {
        this.winning_probability_ad = winning_probability_ad;
    }

    public void setWithdraw_rate_end(int withdraw_rate_end) {
        this.withdraw_rate_end = withdraw_rate_end;
    }

    public void setWithdraw_rate_start(int withdraw_rate_start) {
        this.withdraw_rate_start = withdraw_rate_start;
    }

    public void setWithdraw_rule_money(double withdraw_rule_money) {
        this.withdraw_rule_money = withdraw_rule_money;
    }

    public void setWithdraw_rule_msg(String withdraw_rule_msg) {
        this.withdraw_rule_msg = withdraw_rule_msg;
    }

    public void setWithdraw_rule_msg_new(String withdraw_rule_msg_new) {
        this.withdraw_rule_msg_new = withdraw_rule_msg_new;
    }

    public void setWithdraw_rule_num(int withdraw_rule_num) {
        this.withdraw_rule_num = withdraw_rule_num;
    }

    public void setWithdrawal_upgrade(int withdrawal_upgrade) {
        this.withdrawal_upgrade = withdrawal_upgrade;
    }

}
