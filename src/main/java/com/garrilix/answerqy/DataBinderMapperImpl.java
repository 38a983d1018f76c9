/*
 * Turns layout resource IDs and view tags into binding objects for the Android Data Binding
 * library, and maps numeric binding-variable IDs back to their names. getDataBinder first maps a
 * resource ID through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 47. It then checks that
 * the root view's tag equals the one string expected for that layout before building the matching
 * binding class. getLayoutId goes the other way, from a tag string to a resource ID, through
 * InnerLayoutIdLookup, while convertBrIdToString reads names from InnerBrLookup. The three layout
 * tables cover the same 47 layouts, so adding a layout means adding a constant, a lookup entry, a
 * switch case and a tag entry together.
 */
package com.garrilix.answerqy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answerqy.databinding.ActivityAnswerHomeBindingImpl;
import com.garrilix.answerqy.databinding.ActivityLoginBindingImpl;
import com.garrilix.answerqy.databinding.DialogAdTransitionBindingImpl;
import com.garrilix.answerqy.databinding.DialogAliPayBindBindingImpl;
import com.garrilix.answerqy.databinding.DialogAliPayBindCloseBindingImpl;
import com.garrilix.answerqy.databinding.DialogAnswerQySignInBindingImpl;
import com.garrilix.answerqy.databinding.DialogAnswerResultBindingImpl;
import com.garrilix.answerqy.databinding.DialogChangeSuccessBindingImpl;
import com.garrilix.answerqy.databinding.DialogCloseCalendarConfirmBindingImpl;
import com.garrilix.answerqy.databinding.DialogExitAppBindingImpl;
import com.garrilix.answerqy.databinding.DialogGradeBindingImpl;
import com.garrilix.answerqy.databinding.DialogLifeOverBindingImpl;
import com.garrilix.answerqy.databinding.DialogLimitedTimeActivityBindingImpl;
import com.garrilix.answerqy.databinding.DialogLoginBindingImpl;
import com.garrilix.answerqy.databinding.DialogNewGameTaskBindingImpl;
import com.garrilix.answerqy.databinding.DialogNewSetupBindingImpl;
import com.garrilix.answerqy.databinding.DialogNewerDoubleRedPocketBindingImpl;
import com.garrilix.answerqy.databinding.DialogNewerMoneyWithdrawBindingImpl;
import com.garrilix.answerqy.databinding.DialogNewerRedPocketBindingImpl;
import com.garrilix.answerqy.databinding.DialogNewerSignInBindingImpl;
import com.garrilix.answerqy.databinding.DialogRankBindingImpl;
import com.garrilix.answerqy.databinding.DialogSecurityVerificationBindingImpl;
import com.garrilix.answerqy.databinding.DialogSelectWithdrawWayBindingImpl;
import com.garrilix.answerqy.databinding.DialogSetupBindingImpl;
import com.garrilix.answerqy.databinding.DialogSignInAlertBindingImpl;
import com.garrilix.answerqy.databinding.DialogSignUpQyBindingImpl;
import com.garrilix.answerqy.databinding.DialogTakeMoneySuccessBindingImpl;
import com.garrilix.answerqy.databinding.DialogTakeNewerRedPocketBindingImpl;
import com.garrilix.answerqy.databinding.DialogUpgradeBindingImpl;
import com.garrilix.answerqy.databinding.DialogUserEnergyBindingImpl;
import com.garrilix.answerqy.databinding.DialogWithdrawFailBindingImpl;
import com.garrilix.answerqy.databinding.DialogWithdrawSuccessBindingImpl;
import com.garrilix.answerqy.databinding.DialogWxBindBindingImpl;
import com.garrilix.answerqy.databinding.FragmentAnswerLotteryBindingImpl;
import com.garrilix.answerqy.databinding.FragmentAnswerQyBindingImpl;
import com.garrilix.answerqy.databinding.ItemAnswerQySignInBindingImpl;
import com.garrilix.answerqy.databinding.ItemGradeBindingImpl;
import com.garrilix.answerqy.databinding.ItemNewGameTaskBindingImpl;
import com.garrilix.answerqy.databinding.ItemNewerSignInBindingImpl;
import com.garrilix.answerqy.databinding.ItemQuestionLunboBindingImpl;
import com.garrilix.answerqy.databinding.ItemRankBindingImpl;
import com.garrilix.answerqy.databinding.ItemRollingInfoDialogBindingImpl;
import com.garrilix.answerqy.databinding.ItemSetupBindingImpl;
import com.garrilix.answerqy.databinding.ItemWithdrawInfoBindingImpl;
import com.garrilix.answerqy.databinding.LayoutMoneyWithdrawBottomBindingImpl;
import com.garrilix.answerqy.databinding.ViewHomeAnswerTopBarBindingImpl;
import com.garrilix.answerqy.databinding.ViewHomeBottomBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding library calls these overrides to resolve layouts and variable IDs; every method
 * returns null or 0 for a layout or ID it does not know, rather than throwing, except when a known
 * layout's view carries a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes run from 1 to 47 with no gaps and never use 0, because SparseIntArray.get
     * returns 0 for a missing key, and getDataBinder treats 0 as "not a layout of this mapper".
     */
    private static final int LAYOUT_ACTIVITYANSWERHOME = 1;
    private static final int LAYOUT_ACTIVITYLOGIN = 2;
    private static final int LAYOUT_DIALOGADTRANSITION = 3;
    private static final int LAYOUT_DIALOGALIPAYBIND = 4;
    private static final int LAYOUT_DIALOGALIPAYBINDCLOSE = 5;
    private static final int LAYOUT_DIALOGANSWERQYSIGNIN = 6;
    private static final int LAYOUT_DIALOGANSWERRESULT = 7;
    private static final int LAYOUT_DIALOGCHANGESUCCESS = 8;
    private static final int LAYOUT_DIALOGCLOSECALENDARCONFIRM = 9;
    private static final int LAYOUT_DIALOGEXITAPP = 10;
    private static final int LAYOUT_DIALOGGRADE = 11;
    private static final int LAYOUT_DIALOGLIFEOVER = 12;
    private static final int LAYOUT_DIALOGLIMITEDTIMEACTIVITY = 13;
    private static final int LAYOUT_DIALOGLOGIN = 14;
    private static final int LAYOUT_DIALOGNEWGAMETASK = 15;
    private static final int LAYOUT_DIALOGNEWSETUP = 16;
    private static final int LAYOUT_DIALOGNEWERDOUBLEREDPOCKET = 17;
    private static final int LAYOUT_DIALOGNEWERMONEYWITHDRAW = 18;
    private static final int LAYOUT_DIALOGNEWERREDPOCKET = 19;
    private static final int LAYOUT_DIALOGNEWERSIGNIN = 20;
    private static final int LAYOUT_DIALOGRANK = 21;
    private static final int LAYOUT_DIALOGSECURITYVERIFICATION = 22;
    private static final int LAYOUT_DIALOGSELECTWITHDRAWWAY = 23;
    private static final int LAYOUT_DIALOGSETUP = 24;
    private static final int LAYOUT_DIALOGSIGNINALERT = 25;
    private static final int LAYOUT_DIALOGSIGNUPQY = 26;
    private static final int LAYOUT_DIALOGTAKEMONEYSUCCESS = 27;
    private static final int LAYOUT_DIALOGTAKENEWERREDPOCKET = 28;
    private static final int LAYOUT_DIALOGUPGRADE = 29;
    private static final int LAYOUT_DIALOGUSERENERGY = 30;
    private static final int LAYOUT_DIALOGWITHDRAWFAIL = 31;
    private static final int LAYOUT_DIALOGWITHDRAWSUCCESS = 32;
    private static final int LAYOUT_DIALOGWXBIND = 33;
    private static final int LAYOUT_FRAGMENTANSWERLOTTERY = 34;
    private static final int LAYOUT_FRAGMENTANSWERQY = 35;
    private static final int LAYOUT_ITEMANSWERQYSIGNIN = 36;
    private static final int LAYOUT_ITEMGRADE = 37;
    private static final int LAYOUT_ITEMNEWGAMETASK = 38;
    private static final int LAYOUT_ITEMNEWERSIGNIN = 39;
    private static final int LAYOUT_ITEMQUESTIONLUNBO = 40;
    private static final int LAYOUT_ITEMRANK = 41;
    private static final int LAYOUT_ITEMROLLINGINFODIALOG = 42;
    private static final int LAYOUT_ITEMSETUP = 43;
    private static final int LAYOUT_ITEMWITHDRAWINFO = 44;
    private static final int LAYOUT_LAYOUTMONEYWITHDRAWBOTTOM = 45;
    private static final int LAYOUT_VIEWHOMEANSWERTOPBAR = 46;
    /**
     * The highest index, 47, equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
     * InnerLayoutIdLookup, since there is one entry per layout in each table.
     */
    private static final int LAYOUT_VIEWHOMEBOTTOMBAR = 47;

    /**
     * Keys are R.layout resource IDs, which are large, scattered integers, so a sparse map is used
     * rather than a plain array indexed by ID; the initial capacity of 47 matches the number of
     * puts below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

    static {
        // Each put pairs a resource ID with its local index; a layout that has a switch case but
        // no put here would still make getDataBinder return null, because the lookup would give 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_home, LAYOUT_ACTIVITYANSWERHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_transition, LAYOUT_DIALOGADTRANSITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ali_pay_bind, LAYOUT_DIALOGALIPAYBIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ali_pay_bind_close, LAYOUT_DIALOGALIPAYBINDCLOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_qy_sign_in, LAYOUT_DIALOGANSWERQYSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_result, LAYOUT_DIALOGANSWERRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_success, LAYOUT_DIALOGCHANGESUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_close_calendar_confirm, LAYOUT_DIALOGCLOSECALENDARCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_app, LAYOUT_DIALOGEXITAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_grade, LAYOUT_DIALOGGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_life_over, LAYOUT_DIALOGLIFEOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_limited_time_activity, LAYOUT_DIALOGLIMITEDTIMEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_game_task, LAYOUT_DIALOGNEWGAMETASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_setup, LAYOUT_DIALOGNEWSETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_double_red_pocket, LAYOUT_DIALOGNEWERDOUBLEREDPOCKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_money_withdraw, LAYOUT_DIALOGNEWERMONEYWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_red_pocket, LAYOUT_DIALOGNEWERREDPOCKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_newer_sign_in, LAYOUT_DIALOGNEWERSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rank, LAYOUT_DIALOGRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_security_verification, LAYOUT_DIALOGSECURITYVERIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_withdraw_way, LAYOUT_DIALOGSELECTWITHDRAWWAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setup, LAYOUT_DIALOGSETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in_alert, LAYOUT_DIALOGSIGNINALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_up_qy, LAYOUT_DIALOGSIGNUPQY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_take_money_success, LAYOUT_DIALOGTAKEMONEYSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_take_newer_red_pocket, LAYOUT_DIALOGTAKENEWERREDPOCKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade, LAYOUT_DIALOGUPGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_energy, LAYOUT_DIALOGUSERENERGY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_fail, LAYOUT_DIALOGWITHDRAWFAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success, LAYOUT_DIALOGWITHDRAWSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wx_bind, LAYOUT_DIALOGWXBIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_lottery, LAYOUT_FRAGMENTANSWERLOTTERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_qy, LAYOUT_FRAGMENTANSWERQY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_qy_sign_in, LAYOUT_ITEMANSWERQYSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade, LAYOUT_ITEMGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_game_task, LAYOUT_ITEMNEWGAMETASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newer_sign_in, LAYOUT_ITEMNEWERSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_lunbo, LAYOUT_ITEMQUESTIONLUNBO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank, LAYOUT_ITEMRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rolling_info_dialog, LAYOUT_ITEMROLLINGINFODIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setup, LAYOUT_ITEMSETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_info, LAYOUT_ITEMWITHDRAWINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_money_withdraw_bottom, LAYOUT_LAYOUTMONEYWITHDRAWBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_answer_top_bar, LAYOUT_VIEWHOMEANSWERTOPBAR);
        // This is the 47th put; the count must match the constants and the switch cases for every
        // layout to be reachable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_bottom_bar, LAYOUT_VIEWHOMEBOTTOMBAR);
    }

    /**
     * Builds the binding for a single root view; the layoutId given must be an R.layout value, not
     * a local index.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown resource IDs come back as 0 here, the SparseIntArray default, which skips all
        // checks and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a layout known to this mapper makes a missing tag fatal; for other IDs the tag is
        // never read.
        if(localizedLayoutId > 0) {
            // The tag on the root view identifies which layout the view was inflated from, and it
            // is compared below against the expected string for the chosen index.
            final Object tag = view.getTag();
            // A null tag is rejected before the switch for every known layout, so no binding class
            // is ever built from an untagged view.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 47 has a case that either returns a binding or throws, so
            // control leaves the switch without a result only for an index outside that range,
            // which the lookup never produces.
            switch(localizedLayoutId) {
                // Each case follows the same two steps, checking the exact tag string and then
                // constructing the binding class for that layout with the caller's component and
                // view.
                case  LAYOUT_ACTIVITYANSWERHOME: {
                    // The string literal is the receiver of equals, so a tag that is not a String,
                    // or has different text, simply fails the match instead of throwing a
                    // ClassCastException.
                    if ("layout/activity_answer_home_0".equals(tag)) {
                        return new ActivityAnswerHomeBindingImpl(component, view);
                    }
                    // A view that has a tag, but the wrong one for this layout, ends here; the
                    // message includes the received tag, which is printed through its toString.
                    throw new IllegalArgumentException("The tag for activity_answer_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGADTRANSITION: {
                    if ("layout/dialog_ad_transition_0".equals(tag)) {
                        return new DialogAdTransitionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ad_transition is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGALIPAYBIND: {
                    if ("layout/dialog_ali_pay_bind_0".equals(tag)) {
                        return new DialogAliPayBindBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ali_pay_bind is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGALIPAYBINDCLOSE: {
                    if ("layout/dialog_ali_pay_bind_close_0".equals(tag)) {
                        return new DialogAliPayBindCloseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ali_pay_bind_close is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGANSWERQYSIGNIN: {
                    if ("layout/dialog_answer_qy_sign_in_0".equals(tag)) {
                        return new DialogAnswerQySignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_answer_qy_sign_in is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGANSWERRESULT: {
                    if ("layout/dialog_answer_result_0".equals(tag)) {
                        return new DialogAnswerResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_answer_result is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCHANGESUCCESS: {
                    if ("layout/dialog_change_success_0".equals(tag)) {
                        return new DialogChangeSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_change_success is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCLOSECALENDARCONFIRM: {
                    if ("layout/dialog_close_calendar_confirm_0".equals(tag)) {
                        return new DialogCloseCalendarConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_close_calendar_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEXITAPP: {
                    if ("layout/dialog_exit_app_0".equals(tag)) {
                        return new DialogExitAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGGRADE: {
                    if ("layout/dialog_grade_0".equals(tag)) {
                        return new DialogGradeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_grade is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLIFEOVER: {
                    if ("layout/dialog_life_over_0".equals(tag)) {
                        return new DialogLifeOverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_life_over is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLIMITEDTIMEACTIVITY: {
                    if ("layout/dialog_limited_time_activity_0".equals(tag)) {
                        return new DialogLimitedTimeActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_limited_time_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOGIN: {
                    if ("layout/dialog_login_0".equals(tag)) {
                        return new DialogLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNEWGAMETASK: {
                    if ("layout/dialog_new_game_task_0".equals(tag)) {
                        return new DialogNewGameTaskBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_new_game_task is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNEWSETUP: {
                    if ("layout/dialog_new_setup_0".equals(tag)) {
                        return new DialogNewSetupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_new_setup is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNEWERDOUBLEREDPOCKET: {
                    if ("layout/dialog_newer_double_red_pocket_0".equals(tag)) {
                        return new DialogNewerDoubleRedPocketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_newer_double_red_pocket is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNEWERMONEYWITHDRAW: {
                    if ("layout/dialog_newer_money_withdraw_0".equals(tag)) {
                        return new DialogNewerMoneyWithdrawBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_newer_money_withdraw is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNEWERREDPOCKET: {
                    if ("layout/dialog_newer_red_pocket_0".equals(tag)) {
                        return new DialogNewerRedPocketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_newer_red_pocket is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNEWERSIGNIN: {
                    if ("layout/dialog_newer_sign_in_0".equals(tag)) {
                        return new DialogNewerSignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_newer_sign_in is invalid. Received: " + tag);
                }
                // Worked example: layoutId R.layout.dialog_rank looks up to 21, which selects this
                // case; a view tagged "layout/dialog_rank_0" yields a new DialogRankBindingImpl,
                // and any other non-null tag throws IllegalArgumentException.
                case  LAYOUT_DIALOGRANK: {
                    if ("layout/dialog_rank_0".equals(tag)) {
                        return new DialogRankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rank is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSECURITYVERIFICATION: {
                    if ("layout/dialog_security_verification_0".equals(tag)) {
                        return new DialogSecurityVerificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_security_verification is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSELECTWITHDRAWWAY: {
                    if ("layout/dialog_select_withdraw_way_0".equals(tag)) {
                        return new DialogSelectWithdrawWayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_withdraw_way is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSETUP: {
                    if ("layout/dialog_setup_0".equals(tag)) {
                        return new DialogSetupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_setup is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSIGNINALERT: {
                    if ("layout/dialog_sign_in_alert_0".equals(tag)) {
                        return new DialogSignInAlertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sign_in_alert is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSIGNUPQY: {
                    if ("layout/dialog_sign_up_qy_0".equals(tag)) {
                        return new DialogSignUpQyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sign_up_qy is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTAKEMONEYSUCCESS: {
                    if ("layout/dialog_take_money_success_0".equals(tag)) {
                        return new DialogTakeMoneySuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_take_money_success is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTAKENEWERREDPOCKET: {
                    if ("layout/dialog_take_newer_red_pocket_0".equals(tag)) {
                        return new DialogTakeNewerRedPocketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_take_newer_red_pocket is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUPGRADE: {
                    if ("layout/dialog_upgrade_0".equals(tag)) {
                        return new DialogUpgradeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_upgrade is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUSERENERGY: {
                    if ("layout/dialog_user_energy_0".equals(tag)) {
                        return new DialogUserEnergyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_user_energy is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWITHDRAWFAIL: {
                    if ("layout/dialog_withdraw_fail_0".equals(tag)) {
                        return new DialogWithdrawFailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_withdraw_fail is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWITHDRAWSUCCESS: {
                    if ("layout/dialog_withdraw_success_0".equals(tag)) {
                        return new DialogWithdrawSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGWXBIND: {
                    if ("layout/dialog_wx_bind_0".equals(tag)) {
                        return new DialogWxBindBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_wx_bind is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTANSWERLOTTERY: {
                    if ("layout/fragment_answer_lottery_0".equals(tag)) {
                        return new FragmentAnswerLotteryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_answer_lottery is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTANSWERQY: {
                    if ("layout/fragment_answer_qy_0".equals(tag)) {
                        return new FragmentAnswerQyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_answer_qy is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMANSWERQYSIGNIN: {
                    if ("layout/item_answer_qy_sign_in_0".equals(tag)) {
                        return new ItemAnswerQySignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_answer_qy_sign_in is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGRADE: {
                    if ("layout/item_grade_0".equals(tag)) {
                        return new ItemGradeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_grade is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNEWGAMETASK: {
                    if ("layout/item_new_game_task_0".equals(tag)) {
                        return new ItemNewGameTaskBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_new_game_task is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNEWERSIGNIN: {
                    if ("layout/item_newer_sign_in_0".equals(tag)) {
                        return new ItemNewerSignInBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_newer_sign_in is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMQUESTIONLUNBO: {
                    if ("layout/item_question_lunbo_0".equals(tag)) {
                        return new ItemQuestionLunboBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_lunbo is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRANK: {
                    if ("layout/item_rank_0".equals(tag)) {
                        return new ItemRankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMROLLINGINFODIALOG: {
                    if ("layout/item_rolling_info_dialog_0".equals(tag)) {
                        return new ItemRollingInfoDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rolling_info_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSETUP: {
                    if ("layout/item_setup_0".equals(tag)) {
                        return new ItemSetupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_setup is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWITHDRAWINFO: {
                    if ("layout/item_withdraw_info_0".equals(tag)) {
                        return new ItemWithdrawInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_withdraw_info is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMONEYWITHDRAWBOTTOM: {
                    if ("layout/layout_money_withdraw_bottom_0".equals(tag)) {
                        return new LayoutMoneyWithdrawBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_money_withdraw_bottom is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOMEANSWERTOPBAR: {
                    if ("layout/view_home_answer_top_bar_0".equals(tag)) {
                        return new ViewHomeAnswerTopBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_answer_top_bar is invalid. Received: " + tag);
                }
                // This is the last case, index 47, and the switch has no default branch, because
                // the lookup can only yield 0 or one of the case values.
                case  LAYOUT_VIEWHOMEBOTTOMBAR: {
                    if ("layout/view_home_bottom_bar_0".equals(tag)) {
                        return new ViewHomeBottomBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_bottom_bar is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only when the resource ID is not in INTERNAL_LAYOUT_ID_LOOKUP, and it
        // tells the caller this mapper cannot bind that layout.
        return null;
    }

    /**
     * This overload handles layouts whose content spans several root views; this mapper builds no
     * binding from an array of views, so it can only return null or throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, which also keeps views[0] below
        // from being read out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // This uses the same lookup as the single-view overload; for an unknown resource ID the
        // result is 0, and the tag is not examined.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other array elements are never inspected.
            final Object tag = views[0].getTag();
            // A known layout with an untagged first view still throws, matching the single-view
            // overload's rule that views of known layouts must carry a tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // There are no cases after the tag check, so every layout, known or not, ends with null
        // here.
        return null;
    }

    /**
     * Converts a root view's tag string back into its R.layout resource ID; it is the reverse of
     * the tag check in getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map; 0 is also the answer for any tag the map
        // does not hold.
        if (tag == null) {
            return 0;
        }
        // Reading sKeys here is the first use of InnerLayoutIdLookup, which fills the map on that
        // first call; for example, "layout/item_rank_0" gives R.layout.item_rank.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // tmpVal is unboxed only when it is non-null, so an unknown tag yields 0 rather than a
        // NullPointerException from unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name of a binding variable for its numeric ID, reading from InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any ID outside 0 to 23 yields null;
        // for example, 23 gives "vm" and 12 gives "item".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Supplies the mappers of the other modules this app's layouts rely on, so the library can
     * also resolve layouts and variables declared there.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five adds below, and a new list with new mapper instances
        // is built on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // This is the mapper from the data binding library's own base adapters package, and it is
        // listed first, before the four module mappers that follow.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.example.library_mvvm.DataBinderMapperImpl());
        result.add(new com.garrilix.common.DataBinderMapperImpl());
        result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the variable-ID names in a nested class, so the table is built only when
     * convertBrIdToString first reads sKeys, because the JVM initialises a class on first use.
     */
    private static class InnerBrLookup {
        /**
         * The initial capacity of 24 matches the entries from 0 to 23 below, and the keys are
         * consecutive, so every ID in that range has a name.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(24);

        static {
            // ID 0 is the library's reserved "_all" entry, which stands for every property at once
            // in change notifications; the named variables start at 1.
            sKeys.put(0, "_all");
            // The IDs after 0 follow the alphabetical order of the names, so inserting a new
            // variable shifts the numbers of those after it.
            sKeys.put(1, "callback");
            sKeys.put(2, "click");
            sKeys.put(3, "controller");
            sKeys.put(4, "errorDes");
            sKeys.put(5, "errorDescription");
            sKeys.put(6, "index");
            sKeys.put(7, "isNumberOne");
            sKeys.put(8, "isOpen");
            sKeys.put(9, "isOpenBgMusic");
            sKeys.put(10, "isOpenVoice");
            sKeys.put(11, "isTransparent");
            sKeys.put(12, "item");
            sKeys.put(13, "mBtnType");
            sKeys.put(14, "mIsTransparent");
            sKeys.put(15, "mShowWithdrawAble");
            sKeys.put(16, "mType");
            sKeys.put(17, "openAD");
            sKeys.put(18, "resource");
            sKeys.put(19, "seeVideo");
            sKeys.put(20, "showRedDot");
            sKeys.put(21, "type");
            sKeys.put(22, "userRankBean");
            sKeys.put(23, "vm");
        }
    }

    /**
     * Holds the tag-to-resource table in a nested class, so the HashMap is filled only when
     * getLayoutId first reads sKeys.
     */
    private static class InnerLayoutIdLookup {
        /**
         * A requested capacity of 47 gives a table of 64 buckets with a resize threshold of 48 at
         * the default 0.75 load factor, so the 47 puts below never trigger a resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

        static {
            // Each key must be exactly the string that getDataBinder compares for the same layout;
            // then getLayoutId(tag) returns an ID that getDataBinder accepts for a view with that
            // tag.
            sKeys.put("layout/activity_answer_home_0", R.layout.activity_answer_home);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/dialog_ad_transition_0", R.layout.dialog_ad_transition);
            sKeys.put("layout/dialog_ali_pay_bind_0", R.layout.dialog_ali_pay_bind);
            sKeys.put("layout/dialog_ali_pay_bind_close_0", R.layout.dialog_ali_pay_bind_close);
            sKeys.put("layout/dialog_answer_qy_sign_in_0", R.layout.dialog_answer_qy_sign_in);
            sKeys.put("layout/dialog_answer_result_0", R.layout.dialog_answer_result);
            sKeys.put("layout/dialog_change_success_0", R.layout.dialog_change_success);
            sKeys.put("layout/dialog_close_calendar_confirm_0", R.layout.dialog_close_calendar_confirm);
            sKeys.put("layout/dialog_exit_app_0", R.layout.dialog_exit_app);
            sKeys.put("layout/dialog_grade_0", R.layout.dialog_grade);
            sKeys.put("layout/dialog_life_over_0", R.layout.dialog_life_over);
            sKeys.put("layout/dialog_limited_time_activity_0", R.layout.dialog_limited_time_activity);
            sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
            sKeys.put("layout/dialog_new_game_task_0", R.layout.dialog_new_game_task);
            sKeys.put("layout/dialog_new_setup_0", R.layout.dialog_new_setup);
            sKeys.put("layout/dialog_newer_double_red_pocket_0", R.layout.dialog_newer_double_red_pocket);
            sKeys.put("layout/dialog_newer_money_withdraw_0", R.layout.dialog_newer_money_withdraw);
            sKeys.put("layout/dialog_newer_red_pocket_0", R.layout.dialog_newer_red_pocket);
            sKeys.put("layout/dialog_newer_sign_in_0", R.layout.dialog_newer_sign_in);
            sKeys.put("layout/dialog_rank_0", R.layout.dialog_rank);
            sKeys.put("layout/dialog_security_verification_0", R.layout.dialog_security_verification);
            sKeys.put("layout/dialog_select_withdraw_way_0", R.layout.dialog_select_withdraw_way);
            sKeys.put("layout/dialog_setup_0", R.layout.dialog_setup);
            sKeys.put("layout/dialog_sign_in_alert_0", R.layout.dialog_sign_in_alert);
            sKeys.put("layout/dialog_sign_up_qy_0", R.layout.dialog_sign_up_qy);
            sKeys.put("layout/dialog_take_money_success_0", R.layout.dialog_take_money_success);
            sKeys.put("layout/dialog_take_newer_red_pocket_0", R.layout.dialog_take_newer_red_pocket);
            sKeys.put("layout/dialog_upgrade_0", R.layout.dialog_upgrade);
            sKeys.put("layout/dialog_user_energy_0", R.layout.dialog_user_energy);
            sKeys.put("layout/dialog_withdraw_fail_0", R.layout.dialog_withdraw_fail);
            sKeys.put("layout/dialog_withdraw_success_0", R.layout.dialog_withdraw_success);
            sKeys.put("layout/dialog_wx_bind_0", R.layout.dialog_wx_bind);
            sKeys.put("layout/fragment_answer_lottery_0", R.layout.fragment_answer_lottery);
            sKeys.put("layout/fragment_answer_qy_0", R.layout.fragment_answer_qy);
            sKeys.put("layout/item_answer_qy_sign_in_0", R.layout.item_answer_qy_sign_in);
            sKeys.put("layout/item_grade_0", R.layout.item_grade);
            sKeys.put("layout/item_new_game_task_0", R.layout.item_new_game_task);
            sKeys.put("layout/item_newer_sign_in_0", R.layout.item_newer_sign_in);
            sKeys.put("layout/item_question_lunbo_0", R.layout.item_question_lunbo);
            sKeys.put("layout/item_rank_0", R.layout.item_rank);
            sKeys.put("layout/item_rolling_info_dialog_0", R.layout.item_rolling_info_dialog);
            sKeys.put("layout/item_setup_0", R.layout.item_setup);
            sKeys.put("layout/item_withdraw_info_0", R.layout.item_withdraw_info);
            sKeys.put("layout/layout_money_withdraw_bottom_0", R.layout.layout_money_withdraw_bottom);
            sKeys.put("layout/view_home_answer_top_bar_0", R.layout.view_home_answer_top_bar);
            // This is the 47th entry; a layout missing here makes getLayoutId return 0 for its
            // tag, even though getDataBinder can still bind it by resource ID.
            sKeys.put("layout/view_home_bottom_bar_0", R.layout.view_home_bottom_bar);
        }
    }
}
