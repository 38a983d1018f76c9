/*
 * Opens CashRedEnvelopeActivity for a freshly created user and checks what the page shows against
 * the StandInServer.User record the server keeps. Tests preset fields such as cashRedFirstTaken,
 * money and cashRedVideosToday on that record before open, then assert the same fields after taps.
 * open launches the page and waits for its first load. dialog picks out a showing DialogFragment
 * by class, and popups counts showing XPopup views in an activity's decor. tearDown clears the
 * AdPresenter singleton so the next test builds one for its own page. The final test walks the
 * whole path from the home card to the withdraw page.
 */
package com.youliang.cytzj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;
import com.garrilix.common.web.WebViewActivity;
import com.quateto.market.activity.CashRedEnvelopeActivity;
import com.quateto.market.activity.UserWithDrawActivity;
import com.quateto.market.dialog.CashRedRuleDialog;
import com.garrilix.answerqy.ui.dialog.ChangeSuccessDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.quateto.shenguanji.activity.HomeSplashActivity;
import com.quateto.market.fragment.NewFourDialogFragment;
import com.quateto.market.fragment.NewOneDialogFragment;
import com.quateto.market.fragment.NewTwoDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.KeyValueStore;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The cash red envelope page, opened as the home tab opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CashRedTest {
    private StandInServer server;
    private Screen screen;
    private StandInServer.User user;

    @Before
    public void setUp() {
        server = Screen.startServer();
        screen = new Screen();
        screen.newUser();
        // The tests both write this record before opening the page and read back the server's
        // changes from it.
        user = server.user(UserManager.getInstance().getUid());
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        screen.close();
        server.stop();
        // the video presenter made for this test's screen
        java.lang.reflect.Field presenter = unnamed.SingletonHolder.class.getDeclaredField("instance");
        presenter.setAccessible(true);
        presenter.set(com.garrilix.ad.msdk.presenter.AdPresenter.Companion, null);
    }

    private Activity open() {
        Activity page = screen.launch(CashRedEnvelopeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CashRedEnvelopeActivity.class));
        // 500 ms lets the page's first data request answer and its first dialogs open.
        screen.idle(500);
        return page;
    }

    private DialogFragment dialog(Class<?> type) {
        // Returns the first showing dialog of the type, or null when none shows, so callers can
        // assert absence or loop until it is gone.
        for (DialogFragment d : screen.dialogs()) {
            if (type.isInstance(d)) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void theFirstVisitPaysItsRedEnvelopeThenTodayIsSigned() {
        // Baseline balance; payouts are checked as differences from it.
        double before = user.money;
        Activity page = open();
        DialogFragment first = dialog(NewFourDialogFragment.class);
        assertNotNull(screen.describe(), first);
        // The amount shows after two seconds.
        screen.idle(2100);
        assertTrue(screen.texts().toString(), screen.texts().contains("88.80"));
        // Showing the amount is when 88.8 lands in the server balance.
        assertEquals(before + 88.8, user.money, 0.001);

        // Closing the first-visit envelope shows the page's counts as loaded from the server.
        first.getView().findViewById(R.id.closeIv).performClick();
        screen.idle(500);
        assertTrue(screen.texts().toString(), screen.texts().contains("X10"));
        assertTrue(screen.texts().contains("6天后现金失效"));

        // Today's red envelope in the sign-in row takes the sign-in.
        RecyclerView days = page.findViewById(R.id.case_signUp_recycler);
        // For a new user, the first child is today's entry. Tapping it signs day 1 and pays 2.0
        // more: 88.8 + 2.0 = 90.8 above the baseline.
        days.getChildAt(0).performClick();
        screen.idle(500);
        assertNotNull(screen.describe(), dialog(NewOneDialogFragment.class));
        assertEquals(before + 90.8, user.money, 0.001);
        // Day 1 is recorded as signed.
        assertTrue(user.cashRedSigned.contains(1));
    }

    @Test
    public void theEarnButtonPlaysAVideoThatPaysAVideoRedEnvelope() {
        // Marks the first-visit envelope as taken, so the page opens without the
        // NewFourDialogFragment.
        user.cashRedFirstTaken = true;
        double before = user.money;
        Activity page = open();
        // The app's popups keep a reward video loaded.
        com.garrilix.ad.msdk.presenter.AdPresenter.Companion.getInstance(page).preload();
        screen.idle(500);
        // While videos are left, the earn button is case_btn_bottom_have.
        page.findViewById(R.id.case_btn_bottom_have).performClick();
        // 3000 ms covers the video and the reward request that follows it.
        screen.idle(3000);
        assertEquals(1, user.cashRedVideosToday);
        // One video counts once and pays 2.0.
        assertEquals(before + 2.0, user.money, 0.001);
        // The page asks for its data again at the same time as the take (its count may come before it)
        assertNotNull(screen.describe(), dialog(NewOneDialogFragment.class));
    }

    @Test
    public void withVideosLeftBackKeepsThePageWithoutItLeaves() {
        user.cashRedFirstTaken = true;
        Activity page = open();
        // With videos left, back opens NewTwoDialogFragment and keeps the page.
        page.onBackPressed();
        screen.idle(200);
        assertNotNull(screen.describe(), dialog(NewTwoDialogFragment.class));
        assertTrue(!page.isFinishing());
        // Closes the first page before reopening it with a different video count.
        screen.close();

        // With 10 videos counted today, the page swaps to the haveno button and hides have.
        user.cashRedVideosToday = 10;
        page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.case_btn_bottom_haveno).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.case_btn_bottom_have).getVisibility());
        page.onBackPressed();
        // With no videos left, back finishes the page at once, with no wait needed.
        assertTrue(page.isFinishing());
    }

    @Test
    public void theRulesShowOverThePageAndItsRuleLinkOpensThem() {
        user.cashRedFirstTaken = true;
        open();
        // On open, the rules popup shows over the page with its acknowledge button still counting.
        assertTrue(screen.texts().toString(), screen.texts().contains("我已经知晓(3)"));
        // The page's own rule button opens the rules in WebViewActivity.
        screen.current().findViewById(R.id.case_top_rule).performClick();
        screen.idle(200);
        assertTrue(screen.describe(), screen.current() instanceof WebViewActivity);
    }

    /** The popups of the given kind showing over the activity. */
    private static int popups(Activity activity, Class<? extends BasePopupView> type) {
        // XPopup views are added as children of the decor view. Counting only those whose isShow
        // is true leaves out dismissed ones that are still attached.
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        int shown = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i)) && ((BasePopupView) decor.getChildAt(i)).isShow()) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void fromTheHomeTabADaysVideosReachTheWithdrawalUnderOneRulesPopup() throws ReflectiveOperationException {
        // A returning user, on the games' main screen.
        screen.startGamesAsReturningUser(server, u -> u.signedUp = true);
        Activity main = screen.current();
        // The home card is reached through its data binding, found from packetMoneyTv; its
        // signLayout opens the cash page.
        com.quateto.shenguanji.databinding.HomeTopItemLayoutBinding card = androidx.databinding.DataBindingUtil.findBinding(
                main.findViewById(com.quateto.shenguanji.R.id.packetMoneyTv));
        card.signLayout.performClick();
        // 2500 ms covers the move from the main screen to the cash page and its first load.
        screen.idle(2500);
        Activity page = screen.current();
        assertTrue(screen.describe(), page instanceof CashRedEnvelopeActivity);

        // The first visit's red envelope; the page loads again under its rules, which stay one popup until read.
        dialog(NewFourDialogFragment.class).getView().findViewById(R.id.closeIv).performClick();
        screen.idle(500);
        ((RecyclerView) page.findViewById(R.id.case_signUp_recycler)).getChildAt(0).performClick();
        screen.idle(500);
        // The page has loaded twice, yet only one rules popup is showing, not one per load.
        assertEquals(1, popups(page, CashRedRuleDialog.class));
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(R.id.ruleWebView)).getChildAt(0);
        // Robolectric's WebView never loads a page, so onPageFinished is called on the client by
        // hand. The 3500 ms that follow let the acknowledge count-down end.
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        screen.idle(3500);
        assertTrue(screen.tap("我已经知晓"));
        screen.idle(500);
        // Acknowledging removes the rules popup.
        assertEquals(0, popups(page, CashRedRuleDialog.class));

        // Today's sign-in and the video red envelopes (each dialog's button plays the next) reach the target.
        com.garrilix.ad.msdk.presenter.AdPresenter.Companion.getInstance(page).preload();
        screen.idle(500);
        // Each NewOneDialogFragment's tip_b button plays the next video. The loop stops when no
        // dialog remains, or after 5 rounds, so it cannot spin forever.
        for (int i = 0; i < 5 && dialog(NewOneDialogFragment.class) != null; i++) {
            dialog(NewOneDialogFragment.class).getView().findViewById(R.id.dialog_new_one_tip_b).performClick();
            screen.idle(3000);
        }
        // The payouts add up to exactly 100, the balance at which the page offers withdrawal.
        assertEquals(100, user.money, 0.001);
        // The last red envelope's dialog closed, the page loads again.
        dialog(NewOneDialogFragment.class).getView().findViewById(R.id.closeIv).performClick();
        screen.idle(500);
        // Closing the last dialog reloads the page without bringing the rules back.
        assertEquals(0, popups(page, CashRedRuleDialog.class));
        assertEquals(View.VISIBLE, page.findViewById(R.id.questionLay_Withdrawaling).getVisibility());
        page.findViewById(R.id.case_btn_bottom_Withdrawaling).performClick();
        screen.idle(200);
        assertTrue(screen.describe(), screen.current() instanceof UserWithDrawActivity);
        // The videos brought no exchange popup (兑换成功) over the main screen's mine tab.
        assertEquals(0, popups(main, ChangeSuccessDialog.class));
    }

    @Test
    public void theFullBalanceOpensTheWithdrawPage() {
        user.cashRedFirstTaken = true;
        // Presets the balance at 100 to reach the withdrawal layout directly.
        user.money = 100;
        Activity page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.questionLay_Withdrawaling).getVisibility());
        page.findViewById(R.id.case_btn_bottom_Withdrawaling).performClick();
        screen.idle(200);
        assertTrue(screen.describe(), screen.current() instanceof UserWithDrawActivity);
        // The page passes the balance to the withdraw page as tx_money, formatted to two decimals.
        assertEquals("100.00", screen.current().getIntent().getStringExtra("tx_money"));
    }
}
