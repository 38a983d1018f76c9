/*
 * Robolectric tests of MineUserFragmentNew's withdraw, login and task controls. Each test seeds
 * the StandInServer's user for the current uid, and sometimes a forced failure, before openPage.
 * It then taps by text and checks the shown texts and toasts, plus the server's balance, binding
 * flags and withdrawal records. setUp and tearDown pair the server and the Screen, started in that
 * order and stopped in reverse.
 */
package com.youliang.cytzj;

import android.content.Intent;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.quateto.mine.test.MineUserFragmentNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The other version of the mine tab (MineUserFragmentNew, which nothing in the program opens) in a plain
 * activity against the stand-in server: its withdraw button goes through WithdrawBaseFragment's flow and
 * the withdraw module's popups.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawNewTest {
    private StandInServer server;
    private Screen screen;
    private MineUserFragmentNew page;

    @Before
    public void setUp() {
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
        return unnamed.UserManager.getInstance().getUid();
    }

    /** The page, made visible as a tab bar would. */
    private void openPage() {
        Intent intent = BaseReplaceFragmentActivity.createIntent(new MineUserFragmentNew(), RuntimeEnvironment.getApplication(), null);
        BaseReplaceFragmentActivity host = screen.launch(BaseReplaceFragmentActivity.class, intent);
        screen.idle(100);
        // The fragment is looked up in the host's FragmentManager instead of being kept from
        // createIntent's argument; if none is attached, page stays null and setUserVisibleHint
        // throws a NullPointerException.
        for (androidx.fragment.app.Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineUserFragmentNew) page = (MineUserFragmentNew) fragment;
        }
        page.setUserVisibleHint(true);
        screen.idle(600);
    }

    /** Alipay's sign-in answers on a thread of its own: lets app time pass until the text shows. */
    private void idleUntilShown(String text) {
        // At most 50 rounds, about 1 s of real sleep, then it returns quietly if the text never
        // shows, leaving the failure to the caller's assertion.
        for (int i = 0; i < 50 && !screen.texts().contains(text); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            screen.idle(100);
        }
    }

    @Test
    public void withdrawingToAnUnboundAlipayAsksToBindThenPays() {
        server.user(uid()).money = 0.3;
        openPage();
        List<String> texts = screen.texts();
        assertTrue(texts.contains("ID:" + uid()));
        assertTrue(texts.contains("支付宝账号:未绑定"));

        // With Alipay unbound, this tap shows the 支付宝打款失败 prompt, whose 去绑定 binds and then pays.
        assertTrue(screen.tap("立即绑定"));
        assertTrue(screen.texts().contains("支付宝打款失败"));
        assertTrue(screen.tap("去绑定"));
        idleUntilShown("+0.3");

        assertTrue(server.user(uid()).bindZfb);
        // 0.3 - 0.3 leaves 0.0, and the page's Alipay line changes to 已绑定.
        assertEquals(0.0, server.user(uid()).money, 1e-9);
        assertEquals("支付宝", server.user(uid()).withdrawals.get(0).get("type"));
        assertTrue(screen.texts().contains("支付宝账号:已绑定"));
    }

    @Test
    public void moreThanTheBalanceShowsTheTip() {
        server.user(uid()).bindZfb = true;
        // 0.1 is less than the 0.3 paid in the tests above, so the tip shows and no withdrawal is
        // recorded.
        server.user(uid()).money = 0.1;
        openPage();
        assertTrue(screen.tap("立即提现"));

        assertTrue(screen.texts().contains("账户红包余额不足"));
        assertTrue(server.user(uid()).withdrawals.isEmpty());
    }
    @Test
    public void theLoginTextSignsInWithWechat() {
        openPage();
        assertTrue(screen.tap("Hello,点击登录"));
        screen.idle(600);

        // The login text signs in through WeChat: the server marks bindWx, the page shows 用户 plus
        // the uid, and no withdrawal is made.
        assertTrue(server.user(uid()).bindWx);
        assertTrue(screen.texts().contains("用户" + uid()));
        assertTrue(server.user(uid()).withdrawals.isEmpty());
    }

    @Test
    public void withNoLivesLeftATaskItemShowsTheLifeOverPopup() {
        server.user(uid()).lives = 0;
        server.user(uid()).level = 0;
        openPage();
        assertTrue(screen.tap("去闯关"));
        screen.idle(300);

        assertTrue(screen.texts().contains("体力不足"));
    }
    @Test
    public void aRefusedWithdrawalShowsTheServersMessage() {
        server.user(uid()).bindZfb = true;
        server.user(uid()).money = 1.0;
        // The server answers withdraw requests with code 10500 and this message; the page must
        // show the message as a toast and leave both the 1.0 balance and the +0.3 popup untouched.
        server.failRequest("withdraw", 10500, "提现通道维护中");
        openPage();
        assertTrue(screen.tap("立即提现"));
        screen.idle(300);

        assertEquals("提现通道维护中", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1.0, server.user(uid()).money, 1e-9);
        assertFalse(screen.texts().contains("+0.3"));
    }
    @Test
    public void withdrawingToAnUnboundWechatBindsItAndGoesOn() {
        server.user(uid()).money = 0.3;
        openPage();
        // wxIcon is clicked through the data binding because screen.tap finds views by text; the
        // click makes the next 立即绑定 target WeChat, as the 微信打款失败 prompt shows.
        page.getMDatabind().withdrawInfo.wxIcon.performClick();
        assertTrue(screen.tap("立即绑定"));
        assertTrue(screen.texts().contains("微信打款失败"));
        assertTrue(screen.tap("去绑定"));
        screen.idle(600);

        assertTrue(server.user(uid()).bindWx);
        assertEquals("微信", server.user(uid()).withdrawals.get(0).get("type"));
        assertTrue(screen.texts().contains("+0.3"));
    }
}
