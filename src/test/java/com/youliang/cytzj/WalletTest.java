/*
 * Robolectric tests of the wallet page. Each test seeds the StandInServer's record for the current
 * uid (money, bindZfb, bindWx) and opens the page, then checks both the shown texts and what the
 * server recorded (money, withdrawals, phoneVerified). setUp starts the server before it makes the
 * Screen and calls newUser, and tearDown undoes them in reverse. Page texts come from
 * screen.texts(); dialog texts come from dialogTexts(), which walks the latest plain Dialog.
 */
package com.youliang.cytzj;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;
import com.quateto.shenguanji.activity.UserWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.KeyValueStore;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet screen (route "/app/UserWalletActivity") against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private StandInServer server;
    private Screen screen;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Zeroed on AspectContext.current() before every test, so a lastClickTime left by an
        // earlier test in the same process does not carry over; setAccessible allows the write to
        // a non-public field.
        java.lang.reflect.Field last = unnamed.AspectContext.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(unnamed.AspectContext.current(), 0L);
        server = Screen.startServer();
        screen = new Screen();
        screen.newUser();
    }

    @After
    public void tearDown() {
        screen.close();
        server.stop();
    }

    private String uid() {
        return UserManager.getInstance().getUid();
    }

    private void openWallet() {
        // ARouter needs an Activity to navigate from, so a BaseReplaceFragmentActivity holding a
        // TxHistoryFragment is launched to be that starting point.
        Activity from = screen.launch(com.example.library_mvvm.ui.BaseReplaceFragmentActivity.class,
                com.example.library_mvvm.ui.BaseReplaceFragmentActivity.createIntent(new com.quateto.shenguanji.fragment.TxHistoryFragment(),
                        org.robolectric.RuntimeEnvironment.getApplication(), null));
        ARouter.getInstance().build("/app/UserWalletActivity").navigation(from);
        screen.idle(600);
    }

    /** Alipay's sign-in answers on a thread of its own: lets app time pass until the text shows. */
    private void idleUntilShown(String text) {
        // At most 50 rounds of a 20 ms real sleep plus idle(100), about 1 s of wall time. It then
        // returns without failing, so a text that never shows is caught by the caller's assertion.
        for (int i = 0; i < 50 && !screen.texts().contains(text); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            screen.idle(100);
        }
    }

    /** The texts of the page's latest dialog (a plain dialog, not a fragment). */
    private List<String> dialogTexts() {
        List<String> texts = new java.util.ArrayList<>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // No dialog, or a dismissed one, gives an empty list, so the callers' contains checks
        // fail.
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private void collect(android.view.View view, List<String> out) {
        // Depth first, in child order; keeps only TextViews with non-empty text, including
        // subclasses such as Button.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void theWalletShowsTheMoneyTheAmountsAndTheLevelItems() {
        server.user(uid()).money = 1.5;
        openWallet();
        assertTrue(screen.current() instanceof UserWalletActivity);
        List<String> texts = screen.texts();
        // 1.5 as seeded, matched exactly, so it must be shown with no currency sign or extra
        // digits.
        assertTrue(texts.contains("1.5"));
        assertTrue(texts.containsAll(java.util.Arrays.asList("0.3元", "1元", "5元", "支付宝账号:未绑定", "立即绑定支付宝")));
        assertTrue(texts.contains("闯过第1关可提现"));
    }

    @Test
    public void bindingAlipayThenWithdrawingPays() {
        server.user(uid()).money = 1.5;
        openWallet();
        assertTrue(screen.tap("立即绑定支付宝"));
        idleUntilShown("支付宝账号:支付宝用户" + uid());
        assertTrue(server.user(uid()).bindZfb);

        // No amount is tapped, so the page's default amount is withdrawn, 0.3 by the checks below:
        // 1.5 - 0.3 leaves 1.2.
        assertTrue(screen.tap("立即提现"));
        screen.idle(300);
        assertTrue(dialogTexts().contains("+0.3"));
        assertEquals(1.2, server.user(uid()).money, 1e-9);
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        server.user(uid()).money = 0.5;
        server.user(uid()).bindZfb = true;
        openWallet();
        // 1元 exceeds the seeded 0.5, so the page must refuse, and the server balance stays 0.5.
        assertTrue(screen.tap("1元"));
        assertTrue(screen.tap("立即提现"));
        screen.idle(300);
        assertTrue(dialogTexts().contains("账户余额不足"));
        assertEquals(0.5, server.user(uid()).money, 1e-9);
    }

    @Test
    public void aLevelItemPaysOnlyOnceItsLevelIsReached() {
        server.user(uid()).money = 2;
        server.user(uid()).bindWx = true;
        openWallet();
        // findViewHolderForAdapterPosition gives null for an item that is not laid out, so the
        // list must have been laid out during openWallet's idle.
        androidx.recyclerview.widget.RecyclerView levels = screen.current().findViewById(com.quateto.shenguanji.R.id.recyclerView);
        // The second item needs level 5: the user is asked to finish the task first.
        levels.findViewHolderForAdapterPosition(1).itemView.findViewById(com.quateto.shenguanji.R.id.txTargetIv).performClick();
        screen.idle(100);
        assertTrue(dialogTexts().contains("请先完成任务"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        // Position 0 pays: 2 - 0.3 leaves 1.7, and with bindWx set the withdrawal is recorded with
        // type 微信.
        levels.findViewHolderForAdapterPosition(0).itemView.findViewById(com.quateto.shenguanji.R.id.txTargetIv).performClick();
        screen.idle(300);
        assertTrue(dialogTexts().contains("+0.3"));
        assertEquals(1.7, server.user(uid()).money, 1e-9);
        assertEquals("微信", server.user(uid()).withdrawals.get(0).get("type"));
    }

    @Test
    public void aLargeAmountPassesThePhoneCheckThenPays() {
        server.user(uid()).money = 6;
        server.user(uid()).bindZfb = true;
        openWallet();
        assertTrue(screen.tap("5元"));
        assertTrue(screen.tap("立即提现"));
        // A longer idle than the other payouts, leaving room for the phone check before the 5元
        // payout; 6 - 5 leaves 1.0.
        screen.idle(600);

        assertTrue(server.user(uid()).phoneVerified);
        assertTrue(dialogTexts().contains("+5.0"));
        assertEquals(1.0, server.user(uid()).money, 1e-9);
    }
}
