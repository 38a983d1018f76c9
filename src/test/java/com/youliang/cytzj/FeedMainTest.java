/*
 * Drives the games' main screen, FeedMainActivity, which the server's mode 0 opens after the
 * agreement. The tests read the EasyNavigationBar's fragment list to see which pages the config's
 * tabs produce. They post to the app's LiveData (getGoReplaceFragment, getGoInterceptAction) to
 * remove a tab or hold a tab switch. They change app_status to bring up the stop notice or stop
 * page, and press back for the exit offer. setMode(0) in startServer must come before any launch,
 * since open relies on the config routing to FeedMainActivity.
 */
package com.youliang.cytzj;

import androidx.fragment.app.Fragment;

import com.garrilix.answerqy.ui.fragment.AnswerQYFragment;
import com.garrilix.common.app.AppLiveDataKtKt;
import com.garrilix.common.app.HomePage;
import com.garrilix.common.bean.ReplaceFragmentBean;
import com.garrilix.common.bean.TabBean;
import com.garrilix.common.web.WebViewActivity;
import com.next.easynavigation.view.EasyNavigationBar;
import com.quateto.FeedMainActivity;
import com.quateto.home.HomeFeedFragment;
import com.quateto.mine.fragment.MineUserFragment;
import com.quateto.shenguanji.activity.HomeSplashActivity;
import com.quateto.shenguanji.dialog.StopAppServiceDialogFragment;
import com.quateto.shenguanji.fragment.TaskFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Mode 0: the games' main screen, its tabs from the server, its app states and the way out. */
@RunWith(RobolectricTestRunner.class)
public class FeedMainTest {
    private StandInServer server;
    private Screen screen;

    @Before
    public void startServer() {
        server = Screen.startServer();
        server.setMode(0);
        screen = new Screen();
    }

    @After
    public void stopServer() {
        screen.close();
        server.stop();
    }

    /** A new user takes the agreement; the server's mode 0 opens the games' main screen. */
    private FeedMainActivity open() {
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);
        screen.tap("同意");
        screen.idle(5000);
        // describe() is the failure message, so a wrong screen reports what was actually open.
        assertTrue(screen.describe(), screen.current() instanceof FeedMainActivity);
        return (FeedMainActivity) screen.current();
    }

    private static EasyNavigationBar bar(FeedMainActivity feed) {
        return feed.findViewById(com.youliang.cytzj.R.id.navigationBar);
    }

    /**
     * Maps the bar's fragments to their classes in tab order, so whole page lists can be compared
     * with equals.
     */
    private static List<Class<?>> pages(FeedMainActivity feed) {
        List<Class<?>> classes = new ArrayList<>();
        for (Fragment f : bar(feed).getFragmentList()) {
            classes.add(f.getClass());
        }
        return classes;
    }

    @Test
    public void modeZeroOpensTheMainScreenWithTheConfigsTabsAndTheirPagesSwitch() {
        FeedMainActivity feed = open();

        // The config's four tabs give these four pages in this order; tapping the fourth label
        // selects index 3 and resumes that page's fragment.
        assertEquals(Arrays.asList(HomeFeedFragment.class, AnswerQYFragment.class, TaskFragment.class, MineUserFragment.class), pages(feed));
        assertTrue(screen.texts().containsAll(Arrays.asList("首页", "赚现金", "任务", "我的")));
        assertTrue(screen.tap("我的"));
        screen.idle(1000);
        assertEquals(3, bar(feed).getSelectTabPosition());
        assertTrue(bar(feed).getFragmentList().get(3).isResumed());
    }

    @Test
    public void aNewUsersRedPocketIsTakenOnTheFirstHomePageOnly() {
        open();
        // The user is looked up by the uid the app stored; after the first start it has already
        // taken pocket1.
        StandInServer.User user = server.user(unnamed.KeyValueStore.getString("KEY_UID", ""));
        assertTrue(user.pocketsTaken.contains("pocket1"));
        double money = user.money;

        // A new Screen on the same server and store is the second start, and the unchanged money
        // shows that pocket1 was not paid again.
        screen.close();
        screen = new Screen();
        screen.launch(HomeSplashActivity.class);
        screen.idle(5000);
        assertTrue(screen.describe(), screen.current() instanceof FeedMainActivity);
        assertEquals(money, user.money, 1e-9);
    }

    @Test
    public void withoutTabsInTheConfigTheTabsComeFromTheTabRequest() {
        // A null tab_list leaves the config without tabs, so the four pages must come from the
        // separate tab request.
        server.setConfig("tab_list", null);
        FeedMainActivity feed = open();

        assertEquals(4, pages(feed).size());
        assertTrue(screen.texts().contains("赚现金"));
    }

    @Test
    public void aRemovedTabLeavesTheBarAndTheFirstTabIsSelected() {
        FeedMainActivity feed = open();
        TabBean target = new TabBean();
        // The target's id is the ordinal of PAGE_WIN_CASH; after the bean is posted, the pages
        // drop from four to three and the selection moves to index 0.
        target.setId(HomePage.PAGE_WIN_CASH.ordinal());
        AppLiveDataKtKt.getGoReplaceFragment().setValue(new ReplaceFragmentBean(null, target));
        screen.idle(500);

        assertEquals(Arrays.asList(HomeFeedFragment.class, TaskFragment.class, MineUserFragment.class), pages(feed));
        assertEquals(0, bar(feed).getSelectTabPosition());
    }

    @Test
    public void leavingTheWinCashTabWhileItsWithdrawResultIsPendingIsHeld() throws ReflectiveOperationException {
        FeedMainActivity feed = open();
        assertTrue(screen.tap("赚现金"));
        screen.idle(500);
        // isResultPending is static, so it is set through reflection with a null target; the
        // finally block resets it and the intercept value so later tests are not held.
        java.lang.reflect.Field pending = AnswerQYFragment.class.getDeclaredField("isResultPending");
        pending.setAccessible(true);
        pending.setBoolean(null, true);
        try {
            assertTrue(screen.tap("任务"));
            screen.idle(300);
            // The switch to the task tab is held: the selection stays on win-cash at index 1, and
            // the intercept LiveData carries PAGE_WIN_CASH.
            assertEquals(1, bar(feed).getSelectTabPosition());
            assertEquals(HomePage.PAGE_WIN_CASH, AppLiveDataKtKt.getGoInterceptAction().getValue());
        } finally {
            pending.setBoolean(null, false);
            AppLiveDataKtKt.getGoInterceptAction().setValue(HomePage.UNKNOW);
        }
    }

    @Test
    public void appStatusTwoShowsTheStopNoticeAndThreeOpensTheStopPageAndLeaves() {
        // The stop URL is built from the stored server URL, which is read before any launch.
        String url = unnamed.KeyValueStore.getString("KEY_SERVER_URL", "") + "pages/rules.html";
        // Status 2 puts a StopAppServiceDialogFragment over the main screen; after the restart,
        // status 3 sends the start to WebViewActivity instead.
        server.setConfig("app_status", 2);
        server.setConfig("app_stop_url", url);
        open();
        assertTrue(screen.dialogs().stream().anyMatch(d -> d instanceof StopAppServiceDialogFragment));

        screen.close();
        screen = new Screen();
        server.setConfig("app_status", 3);
        screen.launch(HomeSplashActivity.class);
        screen.idle(3000);
        assertTrue(screen.describe(), screen.current() instanceof WebViewActivity);
    }

    @Test
    public void backShowsTheServersExitOfferAndItsExitButtonLeaves() {
        FeedMainActivity feed = open();
        // Back on the main screen brings up the server's exit offer; its exit button finishes
        // FeedMainActivity and leaves no activity.
        feed.onBackPressed();
        screen.idle(500);

        // A new user has not signed in today: the server's offer is the sign-in
        assertTrue(screen.texts().toString(), screen.texts().contains("今天还没有签到"));
        assertTrue(screen.tap("退出游戏"));
        screen.idle(300);
        assertTrue(feed.isFinishing());
        assertNull(screen.current());
    }
}
