/*
 * Names the int codes that screens attach to reward-video and ad requests, so the events posted
 * afterward can be matched back to the screen or button. It also serves as an immutable event
 * holding one ad result: success, a source string, an int sourceType and a message. The codes sit
 * in bands: the 5000s for screens and buttons, the 6000s for continue types, WeChat states and
 * phone checks, 7000 for the exchange and the 9000s for the classic answer page. Receivers compare
 * these ints by value, and two pairs share a value: MESSAGE_AUTH and WECHAT_LOGIN are both 6001,
 * and HUNDRED_CASH_DAILY and REWARD_CONTINUE are both 5007, so a value check alone cannot tell
 * either pair apart.
 */
package com.garrilix.common.event;

/**
 * The positions (the screen or button that asked for a reward video) the app's events carry, and an
 * event of its own: an ad result with its source.
 */
public class EventType {

    /**
     * 5001 through 5027 run one per constant in declaration order. The 5000s continue further down
     * to NEXT at 5061, with gaps at 5043 to 5047 and 5049 to 5059. Constants are spread through
     * the whole class, so scan all of it before picking a new value.
     */
    public static final int FLIP_CARD = 5001;
    public static final int NEW_USER_RED_PACKET_DOUBLE = 5002;
    public static final int WITHDRAW_PAGE_A = 5003;
    public static final int WITHDRAW_PAGE_B = 5004;
    public static final int CRAZY_QUIZ_KING = 5005;
    public static final int GUESS_IDIOM_EARN = 5006;
    /**
     * REWARD_CONTINUE below is this same 5007, so a check against either name matches both.
     */
    public static final int HUNDRED_CASH_DAILY = 5007;
    public static final int RANDOM_WITHDRAW_POPUP = 5008;
    public static final int WITHDRAW_VIDEO_TASK_POPUP = 5009;
    public static final int WITHDRAW_BANNER_RANDOM = 5010;
    public static final int WITHDRAW_SIGN_RANDOM = 5011;
    public static final int THOUSAND_QUIZ_AD_FREE3 = 5012;
    public static final int ZERO_DOOR_DOUBLE = 5013;
    public static final int LOTTERY_ENERGY_DOUBLE = 5014;
    public static final int LOTTERY_BUTTON = 5015;
    public static final int THOUSAND_SIGN_POPUP = 5016;
    public static final int THOUSAND_PASS_RED_PACKET = 5017;
    public static final int CLASSIC_PASS_RED_PACKET = 5018;
    public static final int FAST_WITHDRAW_POPUP = 5019;
    public static final int HOME_ROLE_UPGRADE = 5020;
    public static final int THOUSAND_WITHDRAW_SPECIAL = 5021;
    public static final int CLASSIC_ROLE_UPGRADE = 5022;
    public static final int CLASSIC_GET_POWER = 5023;
    public static final int CLASSIC_SPLIT_RED = 5024;
    public static final int CLASSIC_WITHDRAW_QUAL = 5025;
    public static final int MY_NORMAL_WITHDRAW = 5026;
    public static final int MY_FAST_WITHDRAW = 5027;

    /** The source type of an ad result. */
    public static final int AD_SOURCE = 9000;
    /** A full-screen ad shown between two questions of the classic answer page. */
    public static final int AD_REWARD = 9001;
    /** Ad and reward positions of the classic answer page and its withdrawals. */
    public static final int POSITION_ANSWER_LIVE = 9101;
    /**
     * 9101 through 9110 run one per constant, from POSITION_ANSWER_LIVE to WITHDRAW_AUTH.
     */
    public static final int POSITION_ANSWER_PASS_RED = 9102;
    public static final int POSITION_ANSWER_PROBABILITY = 9103;
    public static final int POSITION_ANSWER_OPEN_RED = 9104;
    public static final int POSITION_WITHDRAW = 9105;
    public static final int REWARD_VIDEO = 9106;
    public static final int ANSWER_HOME_GET_LIFE = 9107;
    public static final int ENERGY = 9108;
    public static final int WITHDRAW = 9109;
    public static final int WITHDRAW_AUTH = 9110;

    /**
     * The fields are final and set only by the constructor, so an EventType event cannot change
     * after it is posted.
     */
    private final boolean success;
    private final String source;
    private final int sourceType;
    private final String msg;

    /**
     * Stores the four values as given, with no checks; a null source or msg stays null.
     */
    public EventType(boolean success, String source, int sourceType, String msg) {
        this.success = success;
        this.source = source;
        this.sourceType = sourceType;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSource() {
        return source;
    }

    /**
     * AD_SOURCE is the value this class names for an ad result's source type.
     */
    public int getSourceType() {
        return sourceType;
    }

    public String getMsg() {
        return msg;
    }

    /** The position of a phone check that no screen named. */
    public static final int DEFAULT_POSITION = -1;
    /** The phone check the mine tab's withdraw asks for. */
    public static final int MESSAGE_AUTH = 6001;
    /** The sign-in dialog's reward video and the sign-in phone check. */
    public static final int SIGN_IN = 5028;
    /** The task page's double-reward video. */
    public static final int VIDEO_REWARD = 5029;
    /** The mine tab's ContinueEvent types: a reset (no reward video posts it; 5000 is the videos' own type) and 7000, the exchange. */
    public static final int CONTINUE_RESET = 6000;
    /**
     * The only code in the 7000s.
     */
    public static final int CONTINUE_ADVANCE = 7000;
    /** The grid game's reward videos: refresh the grid, fast pass, the draw (cj). */
    public static final int ANSWER_REFRESH = 5030;
    /**
     * FAST_PASS and CJ follow ANSWER_REFRESH at 5031 and 5032.
     */
    public static final int FAST_PASS = 5031;
    public static final int CJ = 5032;
    /** The state a WeChat sign-in from the login page carries (its WxAuthEvent position). */
    public static final int WECHAT_LOGIN = 6001;
    /** The state a WeChat bind from the withdraw-way dialog carries (its WxAuthEvent position). */
    public static final int WITHDRAW_WX_BIND = 6002;
    /** The state a WeChat sign-in from the login dialog (and the older home screen's bind) carries. */
    public static final int WX_AUTH = 6004;
    /** The answer home's task popup: a task whose reward pays after a reward video. */
    public static final int ANSWER_TASK = 6003;
    /** The home red packet's reward video (its HomeRedPacketEvent position). */
    public static final int HOME_RED_PACKET = 5033;
    /** The H5 red envelope rain's reward video (its TaskRewardEvent position). */
    public static final int REWARD_AD = 5034;
    /** The red envelope rain's ad that pays the round's envelopes. */
    public static final int RED_FALL_AD = 5035;
    /** The home page's withdraw task dialog (its WeChat bind state and phone check position). */
    public static final int TX_TASK = 5036;
    /** The cash red page's reward video (its ContinueEvent 5000 position): the hundred cash page. */
    public static final int REWARD_CONTINUE = HUNDRED_CASH_DAILY;
    /** The withdraw confirmation's video, after the new user's double red pocket was declined. */
    public static final int NEWER_WITHDRAW = 5037;
    /** The home tab's task videos (the money tree). */
    public static final int HOME = 5038;
    /**
     * 5039 closes the run that starts at 5028; the task codes resume at 5040.
     */
    public static final int OTHER = 5039;
    /** The classic result dialog's buttons: revive the wrong question, go to the next one (home is HOME). */
    public static final int REVIVE = 5060;
    /**
     * Follows REVIVE at 5060.
     */
    public static final int NEXT = 5061;
    /** The older main screen's task events (TaskRewardEvent positions): a gold task, a sign-in task, a share task done. */
    public static final int TASK_GOLD = 5040;
    /**
     * TASK_SIGN and TASK_SHARE follow TASK_GOLD at 5041 and 5042, the last values before the gap
     * up to GAME_TASK at 5048.
     */
    public static final int TASK_SIGN = 5041;
    public static final int TASK_SHARE = 5042;
    /** The game task popup's reward video: its TaskRewardEvent names the task to claim. */
    public static final int GAME_TASK = 5048;
}
