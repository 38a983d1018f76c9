/*
 * Drives the mine tab's pieces under Robolectric against the server from Screen.startServer: the
 * phone-number check in MessageAuthActivity, the withdraw history list, TxTqHelper's withdraw
 * rules, the life-over popup, the Alipay close popup and the withdraw qualification popup. Each
 * test starts in setUp, which clears the click aspect's last-click time, starts the server, runs a
 * config request so KEY_UID holds the server's uid, and registers the test on the default
 * EventBus. tearDown undoes the registration and stops the server. Tests seed that user's server
 * record through server.user(uid()), open a screen, type or tap, wait with screen.idle, then check
 * toasts, visible texts, collected events and the server record.
 */
package com.youliang.cytzj;

import android.content.Intent;
import android.widget.EditText;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.bean.AnswerTxInfoBean;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.UserWithdrawResultBean;
import com.garrilix.common.helper.txauth.TxTqHelper;
import com.quateto.shenguanji.fragment.TxHistoryFragment;
import com.garrilix.common.event.EventType;
import com.garrilix.common.event.UserVerifyEvent;
import com.garrilix.common.helper.txauth.MessageAuthActivity;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.KeyValueStore;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mine tab, its withdraw and the phone check, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Started anew in every setUp and stopped in tearDown. Tests both seed and read the per-user
     * record through server.user.
     */
    private StandInServer server;
    private Screen screen;
    /**
     * Filled by onVerify while this instance is registered on the bus. JUnit builds a new MineTest
     * for every test, so each test begins with an empty list.
     */
    private final List<UserVerifyEvent> verifyEvents = new ArrayList<>();

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Each test is a fresh start of the app: the click aspect's last click (a static of the
        // process) goes back to none, as in a new process.
        java.lang.reflect.Field last = unnamed.AspectContext.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(unnamed.AspectContext.current(), 0L);
        // The server is started before the config request below, so that request reaches it and
        // creates the user whose record the tests use.
        server = Screen.startServer();
        screen = new Screen();
        // A user as the config request makes one (the splash keeps its uid the same way).
        NetworkClient.create(this).getConfig(new ResultCallback<AppConfigBean>(bean -> {
            KeyValueStore.putString("KEY_UID", bean.getUserData().getUid());
            return Unit.INSTANCE;
        }, fail -> Unit.INSTANCE));
        // idle(0) lets the pending config answer be delivered, so KEY_UID is written before any
        // test body calls uid().
        screen.idle(0);
        // Registration requires a @Subscribe method, which onVerify provides. It is paired with
        // the unregister in tearDown, because the default bus keeps registered objects across
        // tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * EventBus calls this on the posting thread, the default mode. The success test expects
     * exactly one event here, and the wrong-code test expects none.
     */
    @Subscribe
    public void onVerify(UserVerifyEvent event) {
        verifyEvents.add(event);
    }

    /**
     * Tests use this value to key server.user and pendingCode, so it is read the same way each
     * time instead of from KeyValueStore.
     */
    private String uid() {
        return UserManager.getInstance().getUid();
    }

    /** The phone check as the mine tab's withdraw opens it. */
    private MessageAuthActivity openPhoneCheck() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MessageAuthActivity.class);
        // The success test later finds this same position in the UserVerifyEvent's getPosition.
        intent.putExtra("position", EventType.MESSAGE_AUTH);
        MessageAuthActivity activity = screen.launch(MessageAuthActivity.class, intent);
        // The click aspect lets one click through each 500 ms: the user takes longer than that.
        screen.idle(600);
        return activity;
    }

    private void type(MessageAuthActivity activity, String viewName, String text) {
        // The id is looked up by name at run time. getIdentifier returns 0 for an unknown name,
        // and the test then fails on the lookup rather than typing into the wrong field.
        int id = activity.getResources().getIdentifier(viewName, "id", activity.getPackageName());
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void thePhoneCheckSendsTheCodeAndPassesWithIt() {
        MessageAuthActivity activity = openPhoneCheck();
        // Eleven digits, the length that the short-number test shows the page requires before it
        // sends anything.
        type(activity, "inputNumberEt", "13800138000");
        assertTrue(screen.tap("获取验证码"));
        screen.idle(100);
        assertEquals("获取验证码成功！", ShadowToast.getTextOfLatestToast());
        // Right after a successful send, the resend label shows the 60 s countdown.
        assertTrue(screen.texts().contains("重新获取60s"));
        // Reads the code the server issued for this uid, so no SMS is needed. The short-number
        // test shows this is null when nothing was sent.
        String code = server.pendingCode(uid());

        type(activity, "inputCodeEt", code);
        // The wait comes again before the next tap so that more than the click aspect's 500 ms
        // passes after the send tap.
        screen.idle(600);
        assertTrue(screen.tap("开始认证"));
        screen.idle(100);

        assertEquals("认证成功！", ShadowToast.getTextOfLatestToast());
        // On success, the page finishes, posts one success event carrying its position, and marks
        // the server record as verified.
        assertTrue(activity.isFinishing());
        assertEquals(1, verifyEvents.size());
        assertTrue(verifyEvents.get(0).isSuccess());
        assertEquals(EventType.MESSAGE_AUTH, verifyEvents.get(0).getPosition());
        assertTrue(server.user(uid()).phoneVerified);
    }

    @Test
    public void aWrongCodeIsRefusedAndThePageStays() {
        MessageAuthActivity activity = openPhoneCheck();
        type(activity, "inputNumberEt", "13800138000");
        screen.tap("获取验证码");
        screen.idle(100);
        String code = server.pendingCode(uid());
        // Picks a code that always differs from the issued one: 0000, unless 0000 is the real
        // code, in which case 1111.
        type(activity, "inputCodeEt", code.equals("0000") ? "1111" : "0000");
        screen.idle(600);
        screen.tap("开始认证");
        screen.idle(100);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A failed check changes nothing: the page stays open, no event is posted and the server
        // flag stays false.
        assertFalse(activity.isFinishing());
        assertTrue(verifyEvents.isEmpty());
        assertFalse(server.user(uid()).phoneVerified);
    }

    @Test
    public void aShortPhoneNumberSendsNoCode() {
        MessageAuthActivity activity = openPhoneCheck();
        // Seven digits, short of the eleven the toast asks for, so the page refuses before any
        // request.
        type(activity, "inputNumberEt", "1380013");
        screen.tap("获取验证码");
        screen.idle(100);

        assertEquals("请输入11位电话号码", ShadowToast.getTextOfLatestToast());
        // null means the server never issued a code for this uid.
        assertEquals(null, server.pendingCode(uid()));
    }

    // ── the withdraw history ─────────────────────────────────────────────────────

    private void withdrawn(int count) {
        // Rows go straight into the server record, numbered from 1. Row i gets money i/10 with two
        // decimals, so row 1 is 0.10 and row 25 is 2.50. Even rows get one type and odd rows the
        // other, all dated today.
        for (int i = 1; i <= count; i++) {
            Map<String, Object> row = new HashMap<>();
            row.put("money", String.format("%.2f", i / 10.0));
            row.put("type", i % 2 == 0 ? "支付宝" : "微信");
            row.put("status", "审核中");
            row.put("time", LocalDate.now().toString());
            server.user(uid()).withdrawals.add(row);
        }
    }

    /**
     * The later tests also use this as a ready host activity for helpers and popups. The 300
     * passed to idle gives the fragment time to load its first page.
     */
    private android.app.Activity openHistory() {
        // As the mine tab's 提现记录 opens it.
        Intent intent = BaseReplaceFragmentActivity.createIntent(new TxHistoryFragment(), org.robolectric.RuntimeEnvironment.getApplication(), null);
        android.app.Activity activity = screen.launch(BaseReplaceFragmentActivity.class, intent);
        screen.idle(300);
        return activity;
    }

    @Test
    public void theHistoryShowsTheNewestWithdrawalsFirstAndPagesOn() {
        // 25 rows is more than the first page holds, which the asserts below put at 20.
        withdrawn(25);
        android.app.Activity activity = openHistory();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(
                activity.getResources().getIdentifier("recyclerView", "id", activity.getPackageName()));
        com.quateto.shenguanji.adapter.TxHistoryAdapter adapter = (com.quateto.shenguanji.adapter.TxHistoryAdapter) list.getAdapter();

        assertTrue(screen.texts().contains("提现记录"));
        // The first page has 20 rows and starts with the last row added (2.50), so the list runs
        // newest first.
        assertEquals(20, adapter.getData().size());
        assertEquals("2.50", adapter.getData().get(0).getMoney());
        assertTrue(adapter.getLoadMoreModule().isEnableLoadMore());

        // Asks for the next page directly instead of scrolling. The remaining 5 rows arrive,
        // ending with row 1 (0.10), and load-more turns off because nothing is left.
        adapter.getLoadMoreModule().loadMoreToLoading();
        screen.idle(300);
        assertEquals(25, adapter.getData().size());
        assertEquals("0.10", adapter.getData().get(24).getMoney());
        assertFalse(adapter.getLoadMoreModule().isEnableLoadMore());
    }

    @Test
    public void noWithdrawalsShowTheEmptyPage() {
        // No rows were added, so the server returns an empty history.
        openHistory();
        assertTrue(screen.texts().contains("暂无数据"));
    }

    // ── the withdraw rules (TxTqHelper, as the mine tab's view model drives it) ──

    private final List<Integer> events = new ArrayList<>();
    /**
     * Kept in step with events: entry i is the bean passed with event code i. Both lists are
     * filled only by the callback that helper() installs.
     */
    private final List<Object> eventBeans = new ArrayList<>();

    private TxTqHelper helper(android.app.Activity activity) {
        // Every helper built here writes into the same two lists, so a test's events appear in the
        // order its calls made them.
        TxTqHelper helper = new TxTqHelper(activity);
        helper.setCallback((which, bean) -> {
            events.add(which);
            eventBeans.add(bean);
            return Unit.INSTANCE;
        });
        return helper;
    }

    /**
     * money is the amount asked for, userMoney the balance, and the two flags say whether WeChat
     * and Alipay are bound. withdraw_id and type are fixed values shared by all tests.
     */
    private AnswerTxInfoBean withdrawal(float money, float userMoney, boolean wx, boolean zfb) {
        AnswerTxInfoBean bean = new AnswerTxInfoBean();
        bean.setMoney(money);
        bean.setUser_money(userMoney);
        bean.setBind_wx(wx);
        bean.setBind_zfb(zfb);
        bean.setWithdraw_id("11");
        bean.setType("normal");
        return bean;
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        android.app.Activity activity = openHistory();
        // Asking for 5 against a balance of 1 makes the helper report code 9 and no other event.
        helper(activity).startWithdraw(withdrawal(5f, 1f, true, true));
        assertEquals(java.util.Collections.singletonList(9), events);
    }

    @Test
    public void anUnboundChannelIsRefused() {
        android.app.Activity activity = openHistory();
        TxTqHelper helper = helper(activity);
        // With only WeChat unbound the first call reports 11, and with only Alipay unbound the
        // second reports 10. Both are within the balance of 2.
        helper.startWithdraw(withdrawal(1f, 2f, false, true));
        helper.startWithdraw(withdrawal(0.2f, 2f, true, false));
        assertEquals(java.util.Arrays.asList(11, 10), events);
    }

    @Test
    public void bindingWechatThenWithdrawingPays() {
        android.app.Activity activity = openHistory();
        // The server balance is set to match the bean's userMoney of 2, so withdrawing 1 should
        // leave 1.0.
        server.user(uid()).money = 2;
        TxTqHelper helper = helper(activity);
        // The mine tab's view model hands WeChat's code to the helper (onBindWxEvent).
        Relay relay = new Relay(helper);
        // Registered only around this flow and unregistered after the wait, so the relay does not
        // outlive this test on the default bus.
        EventBus.getDefault().register(relay);
        AnswerTxInfoBean bean = withdrawal(1f, 2f, false, false);
        // txType 1 is what the result bean must echo through getTxType at the end.
        bean.setTxType(1);
        helper.setNeedShowBindDialogFlag(false);
        helper.withdrawBySelectType(bean);
        screen.idle(300);
        EventBus.getDefault().unregister(relay);

        assertTrue(server.user(uid()).bindWx);
        // Code 6 must appear somewhere in the flow, and the flow must end with code 1 and a
        // UserWithdrawResultBean.
        assertTrue(events.contains(6));
        assertEquals(1, (int) events.get(events.size() - 1));
        UserWithdrawResultBean result = (UserWithdrawResultBean) eventBeans.get(eventBeans.size() - 1);
        assertEquals(1, result.getTxType());
        // The balance drops from 2 to 1.0. The 1e-9 tolerance absorbs double rounding.
        assertEquals(1.0, server.user(uid()).money, 1e-9);
    }

    @Test
    public void bindingAlipayTellsTheServer() {
        android.app.Activity activity = openHistory();
        helper(activity).startAlipayBind();
        screen.idle(100);
        // Waits with real sleeps as well as idle, up to 50 rounds of 20 ms plus idle(100), and
        // leaves as soon as code 5 is recorded. If it never comes, the asserts below fail.
        for (int i = 0; i < 50 && !events.contains(5); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so an interrupt fails the test instead of cutting the wait
                // short quietly.
                throw new IllegalStateException(e);
            }
            screen.idle(100);
        }
        assertTrue(server.user(uid()).bindZfb);
        assertTrue(events.contains(5));
    }

    /** Hands WeChat's code for "TxHelper" to the helper, as MineViewModel.onBindWxEvent does. */
    public static class Relay {
        private final TxTqHelper helper;

        Relay(TxTqHelper helper) {
            this.helper = helper;
        }

        @Subscribe
        public void onCode(com.garrilix.common.event.WxAuthEvent event) {
            // Only codes posted for the position TxHelper reach the helper. WxAuthEvents for any
            // other position are ignored.
            if ("TxHelper".equals(event.getPosition())) {
                helper.submitVerifyCode(event.getCode());
            }
        }
    }

    // ── life over, as the mine tab opens it with the server's lifeOver answer ─────

    private com.garrilix.common.bean.TakeEnergyBean lifeOver() {
        // A one-element array carries the bean out of the lambda, because captured locals must be
        // effectively final. It stays null if the request fails or has not answered by the end of
        // the wait.
        com.garrilix.common.bean.TakeEnergyBean[] out = new com.garrilix.common.bean.TakeEnergyBean[1];
        NetworkClient.create(this).lifeOver(new ResultCallback<com.garrilix.common.bean.TakeEnergyBean>(bean -> {
            out[0] = bean;
            return Unit.INSTANCE;
        }, fail -> Unit.INSTANCE));
        screen.idle(100);
        return out[0];
    }

    /** Taps the popup's take button: the touch lands on the button's frame, which has the listener. */
    private void tapTakeLife(android.app.Activity activity) {
        int id = activity.getResources().getIdentifier("stv_take_life", "id", activity.getPackageName());
        // Searched from the activity's decor view, where the popup's views are found.
        android.view.View text = activity.getWindow().getDecorView().findViewById(id);
        ((android.view.View) text.getParent()).performClick();
        screen.idle(300);
    }

    @Test
    public void lifeOverTakesALifeForEnergy() {
        android.app.Activity activity = openHistory();
        // Energy 5 becomes 3 and lives rise by 1, so taking a life costs 2 energy.
        server.user(uid()).energy = 5;
        int lives = server.user(uid()).lives;
        com.garrilix.common.bean.TakeEnergyBean bean = lifeOver();
        // The server answers status 1 when the user has enough energy.
        assertEquals(1, bean.getStatus());
        // A one-element array counts refresh calls from inside the lambda.
        int[] refreshed = {0};
        com.garrilix.answerqy.ui.dialog.LifeOverDialog.Companion.show(activity, bean, () -> {
            refreshed[0]++;
            return Unit.INSTANCE;
        });
        screen.idle(600);
        assertTrue(screen.texts().contains("送你一次免费领体力的机会"));
        assertTrue(screen.texts().contains("立即领取"));
        tapTakeLife(activity);

        assertEquals("成功领取体力", ShadowToast.getTextOfLatestToast());
        assertEquals(1, refreshed[0]);
        assertEquals(lives + 1, server.user(uid()).lives);
        assertEquals(3, server.user(uid()).energy);
        // After a successful take, the popup is gone along with its text.
        assertFalse(screen.texts().contains("送你一次免费领体力的机会"));
    }

    @Test
    public void lifeOverWithoutEnergyTakesNothingAndStays() {
        android.app.Activity activity = openHistory();
        // With no energy, the tap takes nothing: there is no refresh, the lives stay the same and
        // the popup stays open.
        server.user(uid()).energy = 0;
        int lives = server.user(uid()).lives;
        com.garrilix.common.bean.TakeEnergyBean bean = lifeOver();
        int[] refreshed = {0};
        com.garrilix.answerqy.ui.dialog.LifeOverDialog.Companion.show(activity, bean, () -> {
            refreshed[0]++;
            return Unit.INSTANCE;
        });
        screen.idle(600);
        tapTakeLife(activity);

        assertEquals(0, refreshed[0]);
        assertEquals(lives, server.user(uid()).lives);
        assertTrue(screen.texts().contains("立即领取"));
    }

    @Test
    public void lifeOverStatusThreeOffersTheLottery() {
        android.app.Activity activity = openHistory();
        // Built locally with status 3, no server request, to show that this status switches the
        // popup to the lottery offer.
        com.garrilix.common.bean.TakeEnergyBean bean = new com.garrilix.common.bean.TakeEnergyBean();
        bean.setStatus(3);
        com.garrilix.answerqy.ui.dialog.LifeOverDialog.Companion.show(activity, bean, () -> Unit.INSTANCE);
        screen.idle(600);
        assertTrue(screen.texts().contains("去抽体力"));
        assertTrue(screen.texts().contains("大转盘抽奖可以获得体力"));
    }

    // ── leaving the Alipay binding (as the answer page asks it) ─────────────────

    private List<Integer> closeDialogAnswer(String button) {
        // Shows the Alipay close popup on the history host, taps the given button and checks that
        // the popup closed. It returns every answer the callback received, so a caller checks both
        // how many answers came and which.
        android.app.Activity activity = openHistory();
        List<Integer> answers = new ArrayList<>();
        com.garrilix.answerqy.ui.dialog.AliPayBindCloseDialog dialog = new com.garrilix.answerqy.ui.dialog.AliPayBindCloseDialog(activity, type -> {
            answers.add(type);
            return Unit.INSTANCE;
        });
        // asCustom attaches the builder's popup settings to the dialog. Its return value is not
        // kept, and show is called on the dialog itself.
        new com.lxj.xpopup.XPopup.Builder(activity).asCustom(dialog);
        dialog.show();
        screen.idle(300);
        assertTrue(screen.texts().contains("确定放弃绑定支付宝吗？"));
        assertTrue(screen.tap(button));
        screen.idle(300);
        assertFalse(screen.texts().contains("确定放弃绑定支付宝吗？"));
        return answers;
    }

    @Test
    public void givingUpTheAlipayBindingAnswersOne() {
        // Giving up answers 1, and keeping the binding (the next test) answers 0. Each answers
        // exactly once.
        assertEquals(java.util.Collections.singletonList(1), closeDialogAnswer("放弃绑定"));
    }

    @Test
    public void keepingTheAlipayBindingAnswersZero() {
        assertEquals(java.util.Collections.singletonList(0), closeDialogAnswer("继续绑定"));
    }

    // ── the withdraw qualification popup (it goes away once opened) ─────────────

    private void qualificationTap(String viewName) {
        // The cast is needed for getSupportFragmentManager. It throws if the host is not a
        // FragmentActivity.
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) openHistory();
        com.quateto.shenguanji.dialog.WithdrawalQualificationDialogFragment dialog = new com.quateto.shenguanji.dialog.WithdrawalQualificationDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "qualification");
        screen.idle(600);
        assertTrue(screen.texts().contains("恭喜获得提现资格"));
        int id = activity.getResources().getIdentifier(viewName, "id", activity.getPackageName());
        // The click goes through the dialog's own view tree, because a DialogFragment's views live
        // in its Dialog's window, not the activity's.
        dialog.getDialog().findViewById(id).performClick();
        screen.idle(300);
        assertFalse(screen.texts().contains("恭喜获得提现资格"));
        // Both the open and close buttons dismiss the popup, leaving no dialog showing.
        assertTrue(screen.dialogs().isEmpty());
    }

    @Test
    public void theQualificationPopupGoesAwayWhenOpened() {
        qualificationTap("openLay");
    }

    @Test
    public void theQualificationPopupGoesAwayWhenClosed() {
        qualificationTap("closeIv");
    }
}
