/*
 * Gathers in one object a QuestionsBean, a UserProfileBean, a LiveBean, an OnoClickAnswerBean, ad
 * and withdrawal settings, and three bind flags. Most fields are private and reached through
 * getters and setters that store and return values unchanged, so the class computes and checks
 * nothing. Many fields share names and types with fields of AnswerResultBean, including the rate
 * pairs, the withdraw_rule values and the record flags.
 */
package com.garrilix.common.bean;

public class QuestionIdiomBean {
    /**
     * tip_status is an int code; nothing in this class limits which values it may take.
     */
    private int tip_status;
    /**
     * Held as an int rather than a boolean and read through isIs_ke_tixian, which keeps the is
     * prefix but returns this int.
     */
    private int is_ke_tixian;
    /**
     * The nested objects user_profile, tx_info, live, questions, ono_click_answer and cgInfo stay
     * null until set, and their getters return that null, so callers must check before use.
     */
    private UserProfileBean user_profile;
    /**
     * tx_jindu is kept as a String, so it must be parsed before any arithmetic.
     */
    private String tx_jindu;
    private AnswerQyTxInfoBean tx_info;
    private String ctivity_rules_link;
    private LiveBean live;
    private int remove_red_num;
    private String ti_li_url;
    private QuestionsBean questions;
    /**
     * The setter keeps the OnoClickAnswerBean reference it is given, so this object and the caller
     * see the same instance and its counters.
     */
    private OnoClickAnswerBean ono_click_answer;
    private int xxl_time;
    private int user_flow_Nums;
    /**
     * withdrawal_limit is a double while show_max_money below is a String, so only the limit can
     * be compared numerically without parsing.
     */
    private double withdrawal_limit;

    /**
     * close_pass_ad_num also exists in AnswerResultBean, while close_answer_red_ad_num and
     * answer_red_ad_type are not among that class's fields.
     */
    private int close_pass_ad_num;
    private int close_answer_red_ad_num;
    private String show_max_money;
    private double withdraw_rule_money;
    private String withdraw_rule_msg;
    private int withdraw_rule_num;
    /**
     * show_full_screen_num and answer_red_ad_type are plain ints with no range check, so any value
     * passes through unchanged.
     */
    private int show_full_screen_num;
    private int answer_red_ad_type;
    /**
     * Each rate is split into start and end values stored as given; no check keeps start at most
     * end.
     */
    private int level_rate_start;
    private int level_rate_end;
    private int winning_probability_ad;
    private int next_ad_num;
    private int withdraw_rate_start;
    private int withdraw_rate_end;

    /**
     * These three flags have the same names and types as in AnswerResultBean and start false until
     * set.
     */
    private boolean flow_record;
    private boolean question_red_record;
    private boolean is_first_get_question_red;
    /**
     * The setter stores the IdiomCGInfoBean object itself, so later changes to it show through
     * getCgInfo.
     */
    private IdiomCGInfoBean cgInfo;

    private boolean is_hige;
    /**
     * The three bind flags are independent booleans that default to false, so an object whose
     * values were never set reports all three as false.
     */
    private boolean bind_phone;
    private boolean bind_zfb;
    private boolean bind_wx;

    /**
     * An int rather than a boolean, so callers compare it with a value instead of testing it
     * directly.
     */
    private int level_video_switch;

    /**
     * Unlike every other field, bmCgStatus and bm_count are public, so they can be changed
     * directly as well as through setBmCgStatus and setBm_count.
     */
    public int bmCgStatus;
    public int bm_count;

    public int getAnswer_red_ad_type() {
        return answer_red_ad_type;
    }

    public int getBmCgStatus() {
        return bmCgStatus;
    }

    public int getBm_count() {
        return bm_count;
    }

    public IdiomCGInfoBean getCgInfo() {
        return cgInfo;
    }

    public int getClose_answer_red_ad_num() {
        return close_answer_red_ad_num;
    }

    public int getClose_pass_ad_num() {
        return close_pass_ad_num;
    }

    public String getCtivity_rules_link() {
        return ctivity_rules_link;
    }

    public int getLevel_rate_end() {
        return level_rate_end;
    }

    public int getLevel_rate_start() {
        return level_rate_start;
    }

    public int getLevel_video_switch() {
        return level_video_switch;
    }

    public LiveBean getLive() {
        return live;
    }

    public int getNext_ad_num() {
        return next_ad_num;
    }

    public OnoClickAnswerBean getOno_click_answer() {
        return ono_click_answer;
    }

    public QuestionsBean getQuestions() {
        return questions;
    }

    public int getRemove_red_num() {
        return remove_red_num;
    }

    public int getShow_full_screen_num() {
        return show_full_screen_num;
    }

    public String getShow_max_money() {
        return show_max_money;
    }

    public String getTi_li_url() {
        return ti_li_url;
    }

    public int getTip_status() {
        return tip_status;
    }

    public AnswerQyTxInfoBean getTx_info() {
        return tx_info;
    }

    public String getTx_jindu() {
        return tx_jindu;
    }

    public int getUser_flow_Nums() {
        return user_flow_Nums;
    }

    public UserProfileBean getUser_profile() {
        return user_profile;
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

    public int getWithdraw_rule_num() {
        return withdraw_rule_num;
    }

    public double getWithdrawal_limit() {
        return withdrawal_limit;
    }

    public int getXxl_time() {
        return xxl_time;
    }

    public boolean isBind_phone() {
        return bind_phone;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public boolean isBind_zfb() {
        return bind_zfb;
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

    public int isIs_ke_tixian() {
        return is_ke_tixian;
    }

    public boolean isQuestion_red_record() {
        return question_red_record;
    }

    public void setAnswer_red_ad_type(int answer_red_ad_type) {
        this.answer_red_ad_type = answer_red_ad_type;
    }

    public void setBind_phone(boolean bind_phone) {
        this.bind_phone = bind_phone;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public void setBind_zfb(boolean bind_zfb) {
        this.bind_zfb = bind_zfb;
    }

    public void setBmCgStatus(int bmCgStatus) {
        this.bmCgStatus = bmCgStatus;
    }

    public void setBm_count(int bm_count) {
        this.bm_count = bm_count;
    }

    public void setCgInfo(IdiomCGInfoBean cgInfo) {
        this.cgInfo = cgInfo;
    }

    public void setClose_answer_red_ad_num(int close_answer_red_ad_num) {
        this.close_answer_red_ad_num = close_answer_red_ad_num;
    }

    public void setClose_pass_ad_num(int close_pass_ad_num) {
        this.close_pass_ad_num = close_pass_ad_num;
    }

    public void setCtivity_rules_link(String ctivity_rules_link) {
        this.ctivity_rules_link = ctivity_rules_link;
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

    public void setLevel_rate_end(int level_rate_end) {
        this.level_rate_end = level_rate_end;
    }

    public void setLevel_rate_start(int level_rate_start) {
        this.level_rate_start = level_rate_start;
    }

    public void setLevel_video_switch(int level_video_switch) {
        this.level_video_switch = level_video_switch;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public void setNext_ad_num(int next_ad_num) {
        this.next_ad_num = next_ad_num;
    }

    public void setOno_click_answer(OnoClickAnswerBean ono_click_answer) {
        this.ono_click_answer = ono_click_answer;
    }

    public void setQuestion_red_record(boolean question_red_record) {
        this.question_red_record = question_red_record;
    }

    public void setQuestions(QuestionsBean questions) {
        this.questions = questions;
    }

    public void setRemove_red_num(int remove_red_num) {
        this.remove_red_num = remove_red_num;
    }

    public void setShow_full_screen_num(int show_full_screen_num) {
        this.show_full_screen_num = show_full_screen_num;
    }

    public void setShow_max_money(String show_max_money) {
        this.show_max_money = show_max_money;
    }

    public void setTi_li_url(String ti_li_url) {
        this.ti_li_url = ti_li_url;
    }

    public void setTip_status(int tip_status) {
        this.tip_status = tip_status;
    }

    public void setTx_info(AnswerQyTxInfoBean tx_info) {
        this.tx_info = tx_info;
    }

    public void setTx_jindu(String tx_jindu) {
        this.tx_jindu = tx_jindu;
    }

    public void setUser_flow_Nums(int user_flow_Nums) {
        this.user_flow_Nums = user_flow_Nums;
    }

    public void setUser_profile(UserProfileBean user_profile) {
        this.user_profile = user_profile;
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

    public void setWithdraw_rule_num(int withdraw_rule_num) {
        this.withdraw_rule_num = withdraw_rule_num;
    }

    public void setWithdrawal_limit(double withdrawal_limit) {
        this.withdrawal_limit = withdrawal_limit;
    }

    public void setXxl_time(int xxl_time) {
        this.xxl_time = xxl_time;
    }

}
