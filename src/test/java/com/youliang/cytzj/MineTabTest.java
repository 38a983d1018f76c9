/*
 * Checks MineUserFragment, hosted alone in a BaseReplaceFragmentActivity, against StandInServer.
 * setUp clears two static click guards so an earlier test's taps cannot block this test's first
 * tap, then makes a new user. openTab finds the fragment the host added, marks it visible as the
 * navigation bar would, and idles while it loads. Each test sets the server user's balance and
 * flags first, opens the tab, taps, then checks the texts and the server's records. Alipay answers
 * on its own thread, so idleUntilShown mixes real sleeps with app time.
 */
package com.youliang.cytzj;

import android.content.Intent;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;
import com.quateto.mine.fragment.MineUserFragment;
import com.quateto.shenguanji.databinding.FragmentMineUserBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The mine tab (MineUserFragment, as FeedMainActivity's tab shows it) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private StandInServer server;
    private Screen screen;
    private MineUserFragment page;

    @Before
    public void setUp() throws ReflectiveOperationException {
        java.lang.reflect.Field last = unnamed.AspectContext.class.getDeclaredField("lastClickTime");
        // The last click time is shared, so it is reset before the tests tap.
        last.setAccessible(true);
        last.setLong(unnamed.AspectContext.current(), 0L);
        // And the guarded taps' last times (ClickGuard) go back to none.
        java.lang.reflect.Field clicks = unnamed.LoginChecker.class.getDeclaredField("lastClicks");
        clicks.setAccessible(true);
        ((java.util.Map<?, ?>) clicks.get(null)).clear();
        server = Screen.startServer();
        screen = new Screen();
        screen.newUser();
    }

    @After
    public void tearDown() {
        screen.close();
        server.stop();
    }

    /** The tab's page, selected as the navigation bar selects it. */
    private FragmentMineUserBinding openTab() {
        Intent intent = BaseReplaceFragmentActivity.createIntent(new MineUserFragment(), RuntimeEnvironment.getApplication(), null);
        BaseReplaceFragmentActivity host = screen.launch(BaseReplaceFragmentActivity.class, intent);
        screen.idle(100);
        // Keeps the MineUserFragment found in the host's fragment manager; the instance passed
        // into the intent is not used after this point.
        for (androidx.fragment.app.Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineUserFragment) page = (MineUserFragment) fragment;
        }
        // Marking the fragment visible starts its loading; the 600 ms that follow cover the
        // requests.
        page.setUserVisibleHint(true);
        screen.idle(600);
        return page.getMDatabind();
    }

    /** Alipay's sign-in answers on a thread of its own: lets app time pass until the text shows. */
    private void idleUntilShown(String text) {
        // Up to 50 rounds of 20 ms real sleep and 100 ms app time. It never fails by itself;
        // callers assert afterwards.
        for (int i = 0; i < 50 && !screen.texts().contains(text); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            screen.idle(100);
        }
    }

    private String uid() {
        return unnamed.UserManager.getInstance().getUid();
    }

    @Test
    public void thePageShowsTheUserAndTheItems() {
        FragmentMineUserBinding binding = openTab();
        java.util.List<String> texts = screen.texts();
        assertTrue(texts.contains("Hello,点击登录"));
        assertTrue(texts.contains("ID:" + uid()));
        // The amounts grid lists 0.3, 1.0 and 5.0, and no Alipay account is bound yet.
        assertTrue(texts.containsAll(java.util.Arrays.asList("0.3", "1.0", "5.0", "支付宝账号:未绑定", "立即绑定")));
        // Each level rule has its row, and the empty block stays hidden.
        assertTrue(texts.containsAll(java.util.Arrays.asList("闯过第1关可提现", "闯过第5关可提现", "闯过第20关可提现", "闯过第50关可提现")));
        // The level rules fill the task list, so the empty block stays hidden.
        assertFalse(binding.taskEmptyLayout.getRoot().isShown());
    }

    @Test
    public void withdrawingToAnUnboundAlipayBindsItAndPays() {
        server.user(uid()).money = 0.3;
        openTab();
        // Tapping bind with an unbound account binds Alipay and then pays the 0.3 balance, leaving
        // 0.
        assertTrue(screen.tap("立即绑定"));
        idleUntilShown("+0.3");
        idleUntilShown("支付宝账号:支付宝用户" + uid());

        assertTrue(server.user(uid()).bindZfb);
        assertEquals(0.0, server.user(uid()).money, 1e-9);
        java.util.List<String> texts = screen.texts();
        assertTrue(texts.contains("+0.3"));
        assertTrue(texts.contains("支付宝账号:支付宝用户" + uid()));
    }

    @Test
    public void moreThanTheBalanceIsRefusedWithTheTip() {
        server.user(uid()).bindZfb = true;
        server.user(uid()).money = 1.0;
        openTab();
        // The amounts' grid takes the tap on the item.
        androidx.recyclerview.widget.RecyclerView amounts = page.getMDatabind().withdrawInfoLayout.withdrawRecycler;
        // Position 2 is the third amount, 5.0, which is more than the 1.0 balance.
        amounts.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(screen.tap("立即提现"));
        screen.idle(300);

        assertTrue(screen.texts().contains("账户红包余额不足"));
        // The refused withdrawal leaves the balance unchanged and records nothing on the server.
        assertEquals(1.0, server.user(uid()).money, 1e-9);
        assertTrue(server.user(uid()).withdrawals.isEmpty());
    }

    @Test
    public void signingInWithWechatShowsTheUser() {
        openTab();
        assertTrue(screen.tap("Hello,点击登录"));
        assertTrue(screen.tap("微信登录"));
        screen.idle(600);

        assertTrue(server.user(uid()).bindWx);
        assertTrue(screen.texts().contains("用户" + uid()));
        assertFalse(screen.texts().contains("Hello,点击登录"));
    }

    @Test
    public void theSettingsAndTheHistoryOpenFromTheTab() {
        FragmentMineUserBinding binding = openTab();
        binding.settingsImageView.performClick();
        screen.idle(300);
        assertTrue(screen.texts().containsAll(java.util.Arrays.asList("设置", "注销账号")));
        // Finishing the settings page returns to the tab for the history tap.
        screen.current().finish();
        screen.idle(600);

        assertTrue(screen.tap("提现记录"));
        screen.idle(300);
        // A new user has no withdrawals, so the history shows its empty text.
        assertTrue(screen.texts().contains("暂无数据"));
    }

    @Test
    public void aLargeAmountAsksForThePhoneCheckFirst() {
        server.user(uid()).bindZfb = true;
        server.user(uid()).money = 6;
        openTab();
        androidx.recyclerview.widget.RecyclerView amounts = page.getMDatabind().withdrawInfoLayout.withdrawRecycler;
        // The 5.0 amount asks for the phone check before any withdrawal is recorded.
        amounts.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(screen.tap("立即提现"));
        screen.idle(300);
        // The prompt is a plain dialog over the tab, with the server's note (yzsm).
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(0, server.user(uid()).withdrawals.size());

        prompt.findViewById(com.youliang.cytzj.R.id.verify_btn).performClick();
        screen.idle(600);

        assertTrue(server.user(uid()).phoneVerified);
        // Once verified, 5.0 is paid: 6 - 5 = 1.0 is left and +5.0 is shown.
        assertEquals(1.0, server.user(uid()).money, 1e-9);
        assertTrue(screen.texts().contains("+5.0"));
    }

    @Test
    public void aReachedTaskItemWithdrawsToWechat() {
        server.user(uid()).bindWx = true;
        server.user(uid()).money = 1;
        openTab();
        assertTrue(screen.tap("立即提现"));
        screen.idle(600);

        // The task item pays 0.3 to WeChat: 1 - 0.3 = 0.7.
        assertEquals(0.7, server.user(uid()).money, 1e-9);
        assertEquals("微信", server.user(uid()).withdrawals.get(0).get("type"));
        assertTrue(screen.texts().contains("+0.3"));
    }

    @Test
    public void aTaskItemWithAVideoShowsTheTransitionFirst() {
        server.user(uid()).bindWx = true;
        server.user(uid()).money = 1;
        // With a video required for the task withdrawal, the tap shows the transition first and
        // pays nothing yet.
        server.user(uid()).taskWithdrawVideos = 1;
        openTab();
        assertTrue(screen.tap("立即提现"));
        screen.idle(100);

        assertTrue(screen.texts().contains("即将播放视频"));
        assertTrue(server.user(uid()).withdrawals.isEmpty());
    }

    @Test
    public void anAmountBehindTheCaptchaPaysOnceItIsPassed() {
        server.user(uid()).bindZfb = true;
        server.user(uid()).money = 1;
        server.user(uid()).withdrawCaptcha = true;
        openTab();
        assertTrue(screen.tap("立即提现"));
        screen.idle(600);

        // Passing the captcha is recorded for today, and the 0.3 is then paid, leaving 0.7.
        assertEquals(java.time.LocalDate.now(), server.user(uid()).captchaPassedOn);
        assertEquals(0.7, server.user(uid()).money, 1e-9);
        assertTrue(screen.texts().contains("+0.3"));
    }

    @Test
    public void theWithdrawRulesOpenTheServersPage() {
        openTab();
        assertTrue(screen.tap("提现规则"));
        screen.idle(300);

        assertTrue(screen.current() instanceof com.garrilix.common.web.WebViewActivity);
        // The rules page opens in WebViewActivity with a Url extra ending in the server's rules
        // page.
        assertTrue(screen.current().getIntent().getStringExtra("Url").endsWith("/pages/rules.html"));
    }
}
