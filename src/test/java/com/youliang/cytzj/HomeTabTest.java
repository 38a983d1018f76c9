/*
 * Drives the home tab's popups and the red envelope rain page against StandInServer under
 * Robolectric. Each test first walks a new user through the splash agreement, so the server has an
 * account whose counters and balance can be checked. Each popup is opened straight from its
 * companion show method, or from a popup builder on the current activity. The test then clicks its
 * views and lets Screen idle app time through ads, count-downs and requests. Teardown closes the
 * screen before stopping the server, then resets the sign-up view model, which outlives a single
 * test.
 */
package com.youliang.cytzj;

import android.app.Activity;
import android.view.View;

import com.quateto.home.dialog.HomeRedPacketDialog;
import com.quateto.shenguanji.activity.HomeSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import unnamed.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home tab's cards and popups. The tab's host (FeedMainActivity) is not in the build yet, so each
 * card's screen is opened the way the home page opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private StandInServer server;
    private Screen screen;

    @Before
    public void startServer() {
        // Started anew for every test and stopped in teardown, so counters such as homeRedsToday
        // are not meant to carry from one test to the next.
        server = Screen.startServer();
        screen = new Screen();
    }

    @After
    public void stopServer() {
        // Activities close before the server stops, so no open page goes on calling a server that
        // is already gone.
        screen.close();
        server.stop();
        resetSignUpStatus();
    }

    /** The sign-up popups share one view model for the process: a status from a test's sign-up is not kept. */
    private static void resetSignUpStatus() {
        try {
            // Read with get(null), so the delegate is a static field: the same Kotlin lazy serves
            // every SignUpQYDialog in the process.
            java.lang.reflect.Field delegate = com.garrilix.answerqy.ui.dialog.SignUpQYDialog.class.getDeclaredField("viewModel$delegate");
            delegate.setAccessible(true);
            kotlin.Lazy<?> lazy = (kotlin.Lazy<?>) delegate.get(null);
            // A test that never showed the sign-up popup leaves the lazy untouched; calling
            // getValue here would build the view model only to reset it.
            if (lazy.isInitialized()) {
                java.lang.reflect.Field status = com.garrilix.answerqy.viewmodel.AnswerCommonViewModel.class.getDeclaredField("signupStatus");
                status.setAccessible(true);
                // A fresh, empty MutableLiveData stands in place of the old status, so the next
                // test's popup starts with no sign-up recorded.
                status.set(lazy.getValue(), new androidx.lifecycle.MutableLiveData<String>());
            }
        } catch (ReflectiveOperationException e) {
            // A renamed field makes teardown fail loudly instead of leaving an earlier status in
            // place.
            throw new IllegalStateException(e);
        }
    }

    /** A new user takes the agreement, so that the server knows the user. */
    private StandInServer.User agree() {
        screen.launch(HomeSplashActivity.class);
        // Half a second lets the splash lay out its agreement button before the tap.
        screen.idle(500);
        screen.tap("同意");
        // Five seconds of app time cover the start-up requests that register the uid with the
        // server.
        screen.idle(5000);
        // The uid is the one the app saved under KEY_UID; with nothing saved the empty default is
        // looked up.
        return server.user(KeyValueStore.getString("KEY_UID", ""));
    }

    @Test
    public void theRedPacketShowsTodaysCountAndPaysAfterItsAd() {
        StandInServer.User user = agree();
        Activity host = screen.current();
        List<String> taken = new ArrayList<>();
        // The callback records each amount the dialog hands on, so the test can check that exactly
        // one take was reported.
        HomeRedPacketDialog.Companion.show(host, money -> { taken.add(money); return kotlin.Unit.INSTANCE; });
        screen.idle(500);
        // Before any take today, the count label reads 0 taken.
        assertTrue(screen.texts().toString(), screen.texts().contains("0/5"));

        // The server's red packet plays a full-screen ad; once it is over the packet is taken.
        double before = user.money;
        // The button is found through the host window's decor view, because the dialog's views are
        // attached there.
        View open = host.getWindow().getDecorView().findViewById(com.quateto.shenguanji.R.id.iv_open_btn);
        open.performClick();
        // Three seconds cover the full-screen ad and the request that pays the packet.
        screen.idle(3000);
        assertEquals(1, user.homeRedsToday);
        // Each packet pays 0.05; the 1e-9 tolerance absorbs double rounding in the addition.
        assertEquals(before + 0.05, user.money, 1e-9);
        assertEquals(List.of("0.05"), taken);
        assertFalse(screen.texts().contains("0/5"));
    }

    @Test
    public void theSignUpPopupRollsRecentWithdrawalsAndSignsTheUserUp() {
        StandInServer.User user = agree();
        Activity host = screen.current();
        // A one-element array, so the lambda can count its calls.
        int[] signedUp = {0};
        com.garrilix.answerqy.ui.dialog.SignUpQYDialog.Companion.show(host, "", true,
                () -> { signedUp[0]++; return kotlin.Unit.INSTANCE; }, () -> kotlin.Unit.INSTANCE);
        screen.idle(500);
        // The rolling line of recent withdrawals comes from the server, with its time shown on a
        // separate line.
        assertTrue(screen.texts().toString(), screen.texts().contains("小鹿 刚提现了0.30元"));
        assertTrue(screen.texts().contains("2分钟前"));

        host.getWindow().getDecorView().findViewById(com.garrilix.answerqy.R.id.lav_sign_up).performClick();
        screen.idle(1000);
        assertTrue(user.signedUp);
        assertEquals(1, signedUp[0]);
        // Once the user is signed up, the sign-up button's label is gone.
        assertFalse(screen.texts().contains("立即报名"));
    }

    @Test
    public void theDoubleRedPocketCountsDownThenPlaysItsVideoAndReportsTheTake() {
        agree();
        Activity host = screen.current();
        // The amount the popup should show is the user's money from the loaded app config.
        String money = unnamed.AppConfigStore.appConfig.getUserData().getMoney();
        List<Boolean> taken = new ArrayList<>();
        com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog dialog =
                new com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog(host, take -> { taken.add(take); return kotlin.Unit.INSTANCE; });
        unnamed.PopupBuilderFactory.create(host).asCustom(dialog).show();
        screen.idle(1000);
        assertTrue(screen.texts().toString(), screen.texts().contains(money + "元"));
        assertTrue(screen.texts().toString(), screen.texts().contains("小鹿 刚提现了0.30元"));
        // The second-take button's label starts with the amount and is followed by the running
        // count-down in brackets.
        assertTrue(screen.texts().toString(), screen.texts().stream().anyMatch(t -> t.startsWith("再领" + money + "元(")));

        // The server's count-down is 5 s; then the video plays by itself and its reward takes the double pocket.
        screen.idle(6000);
        // The callback received true exactly once, so the double pocket was reported as taken.
        assertEquals(List.of(true), taken);
        assertFalse(dialog.isShow());
    }

    @Test
    public void theRedEnvelopeRainPageOpensItsRedPackAfterTheVideoAndClosesWithIt() {
        StandInServer.User user = agree();
        Activity from = screen.current();
        // Opened by its route, with the page address passed as hby_url, as the home page opens it.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/HbyActivity")
                .withString("hby_url", "https://h5.example/hby/index.html").navigation(from);
        screen.idle(500);
        Activity hby = screen.current();
        assertTrue(String.valueOf(hby), hby instanceof com.quateto.shenguanji.activity.HbyActivity);
        // The page's WebView is the first child of root_layout.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) hby.findViewById(com.quateto.shenguanji.R.id.root_layout)).getChildAt(0);
        assertEquals("https://h5.example/hby/index.html", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());

        // The page asks for the red pack through its window.android bridge.
        com.garrilix.common.web.JsInteraction page =
                (com.garrilix.common.web.JsInteraction) org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("android");
        // Sends the same JSON message the page would send to ask for the red pack.
        page.callNative("{\"msgType\":\"SHOW_REDPACKET\"}");
        screen.idle(300);
        assertTrue(screen.texts().toString(), screen.texts().contains("开红包"));

        double before = user.money;
        // The red pack is the first dialog on the screen; openLay is its open control.
        screen.dialogs().get(0).getView().findViewById(com.quateto.shenguanji.R.id.openLay).performClick();
        screen.idle(3000);
        assertEquals(1, user.hbyRedsToday);
        // This red pack pays 0.1, and its result line shows +0.1.
        assertEquals(before + 0.1, user.money, 1e-9);
        assertTrue(screen.texts().toString(), screen.texts().contains("+0.1"));

        // Accepting the red pack also finishes the rain page, which is what the last assertion
        // checks.
        assertTrue(screen.tap("开心收下"));
        screen.idle(300);
        assertTrue(hby.isFinishing());
    }

    @Test
    public void theCashRuleIsConfirmedOnlyAfterItsPageLoadsAndTheCountDownEnds() {
        agree();
        Activity host = screen.current();
        int[] confirmed = {0};
        com.quateto.market.dialog.CashRedRuleDialog dialog = new com.quateto.market.dialog.CashRedRuleDialog(host,
                "https://h5.example/cash/rule.html", () -> { confirmed[0]++; return kotlin.Unit.INSTANCE; });
        unnamed.PopupBuilderFactory.create(host).asCustom(dialog).show();
        screen.idle(300);
        // The confirm label carries the seconds left, starting from 3.
        assertTrue(screen.texts().toString(), screen.texts().contains("我已经知晓(3)"));
        assertTrue(screen.tap("我已经知晓(3)"));
        // A tap before the page has loaded confirms nothing.
        assertEquals(0, confirmed[0]);

        // The count-down (the config's bai_yuan_rule_time, 3 s) starts once the page has loaded.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) dialog.findViewById(com.youliang.cytzj.R.id.ruleWebView)).getChildAt(0);
        // Robolectric loads no page, so the client's onPageFinished is called by hand to start the
        // count-down.
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, "https://h5.example/cash/rule.html");
        // After 1.5 s of the 3 s count-down, the label has dropped from 3 to 2.
        screen.idle(1500);
        assertTrue(screen.texts().toString(), screen.texts().contains("我已经知晓(2)"));
        // Another 2 s brings the total to 3.5 s, past the end, so the label loses its count and a
        // tap confirms.
        screen.idle(2000);
        assertTrue(screen.tap("我已经知晓"));
        assertEquals(1, confirmed[0]);
        assertFalse(dialog.isShow());
    }

    @Test
    public void aSecondRedPacketDialogNeitherStacksNorPaysTheEarlierTakeAgain() {
        StandInServer.User user = agree();
        Activity host = screen.current();
        List<String> taken = new ArrayList<>();
        HomeRedPacketDialog.Companion.show(host, money -> { taken.add(money); return kotlin.Unit.INSTANCE; });
        screen.idle(500);
        host.getWindow().getDecorView().findViewById(com.quateto.shenguanji.R.id.iv_open_btn).performClick();
        screen.idle(3000);
        assertEquals(List.of("0.05"), taken);

        // Opened again (twice): one dialog shows, and the shared result already handed on is not paid again.
        HomeRedPacketDialog.Companion.show(host, money -> { taken.add(money); return kotlin.Unit.INSTANCE; });
        HomeRedPacketDialog.Companion.show(host, money -> { taken.add(money); return kotlin.Unit.INSTANCE; });
        screen.idle(500);
        // Exactly one label reading 1 taken shows that the two calls left a single dialog, and
        // that it reads the updated count.
        assertEquals(1, screen.texts().stream().filter("1/5"::equals).count());
        // The earlier 0.05 is not handed to the new callbacks, and the server counted only one
        // take.
        assertEquals(List.of("0.05"), taken);
        assertEquals(1, user.homeRedsToday);
    }
}
