/*
 * Follows the home tab's start-up popups on the main screen in mode 0, recording each popup class
 * into seen as it appears. shown lists the visible BasePopupView children of the current window's
 * decor view, and await polls it every 100 ms up to a limit, so both the order and the absence of
 * popups can be checked. startServer and stopServer both reset the sign-up view model's
 * signupStatus, and startServer also clears LoginChecker's static tap times, since these outlive a
 * single test. restart keeps the server and the store but clears seen for the next start.
 */
package com.youliang.cytzj;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog;
import com.garrilix.answerqy.ui.dialog.NewerMoneyWithdrawDialog;
import com.garrilix.answerqy.ui.dialog.NewerSignInDialog;
import com.garrilix.answerqy.ui.dialog.SignUpQYDialog;
import com.garrilix.answerqy.ui.dialog.TakeNewerRedPocketSuccessDialog;
import com.garrilix.answerqy.viewmodel.AnswerCommonViewModel;
import com.garrilix.common.app.AppSettings;
import com.lxj.xpopup.core.BasePopupView;
import com.next.easynavigation.view.EasyNavigationBar;
import com.quateto.FeedMainActivity;
import com.quateto.shenguanji.activity.HomeSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import standin.StandInServer;
import unnamed.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The home tab's start-up popups (HomeFeedFragment's popup sequence) as the main screen shows them. */
@RunWith(RobolectricTestRunner.class)
public class HomePopupsTest {
    private StandInServer server;
    private Screen screen;
    /** The popups seen showing, in turn. */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws ReflectiveOperationException {
        forgetSignUps();
        // The guarded taps' last times (kept across tests, on each test's own clock) go back to none.
        java.lang.reflect.Field clicks = unnamed.LoginChecker.class.getDeclaredField("lastClicks");
        clicks.setAccessible(true);
        ((java.util.Map<?, ?>) clicks.get(null)).clear();
        server = Screen.startServer();
        server.setMode(0);
        screen = new Screen();
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        screen.close();
        server.stop();
        // Run again after the test, so the next one also begins with no sign-up status left
        // behind.
        forgetSignUps();
    }

    /** The sign-up popups share one view model, whose last sign-up would close a new popup at once. */
    private static void forgetSignUps() throws ReflectiveOperationException {
        // viewModel$delegate is a static Lazy, and getValue returns the shared view model; a fresh
        // MutableLiveData drops the last status it held.
        java.lang.reflect.Field delegate = SignUpQYDialog.class.getDeclaredField("viewModel$delegate");
        delegate.setAccessible(true);
        Object viewModel = ((kotlin.Lazy<?>) delegate.get(null)).getValue();
        java.lang.reflect.Field status = AnswerCommonViewModel.class.getDeclaredField("signupStatus");
        status.setAccessible(true);
        status.set(viewModel, new MutableLiveData<String>());
    }

    private StandInServer.User user() {
        return server.user(KeyValueStore.getString("KEY_UID", ""));
    }

    /** The app's next start (after the first, which takes the agreement). */
    private void restart() {
        screen.close();
        screen = new Screen();
        // seen is cleared so the second start's list holds only its own popups.
        seen.clear();
        screen.launch(HomeSplashActivity.class);
    }

    private List<BasePopupView> shown() {
        List<BasePopupView> popups = new ArrayList<>();
        // With no activity open there is no window, so no popups are reported.
        if (screen.current() == null) {
            return popups;
        }
        ViewGroup decor = (ViewGroup) screen.current().getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            // Only shown children count; a popup that is attached but hidden is ignored.
            if (child instanceof BasePopupView && child.isShown()) {
                popups.add((BasePopupView) child);
            }
        }
        return popups;
    }

    /** Lets time pass until a popup of the type shows, noting each popup that shows meanwhile. */
    private BasePopupView await(Class<? extends BasePopupView> type, long max) {
        for (long t = 0; t <= max; t += 100) {
            BasePopupView found = null;
            for (BasePopupView popup : shown()) {
                String name = popup.getClass().getSimpleName();
                // Adds the name only when it differs from the last one noted, so a popup that
                // shows again after another one is noted again.
                if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(name)) {
                    seen.add(name);
                }
                if (type.isInstance(popup)) {
                    found = popup;
                }
            }
            // When the type is BasePopupView itself, any popup ends the wait, and if none shows by
            // max the last poll returns null instead of failing; the tests use this to let a
            // sequence run out.
            if (found != null || (type == BasePopupView.class && t == max)) {
                return found;
            }
            screen.idle(100);
        }
        // Reached only when a specific type never showed; the message carries the seen list and
        // the screen's description.
        fail("no " + type.getSimpleName() + " in " + max + " ms; seen " + seen + "\n" + screen.describe());
        return null;
    }

    @Test
    public void aNewUsersPopupsComeOneAfterAnotherInTheirOrderAndEachOnce() {
        // the double red pocket's place is before the launch ad
        server.setConfig("home_cq_double_position", 1);
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);
        screen.tap("同意");

        // 8000 ms covers the splash, the agreement, the config and the main screen before the
        // first popup.
        await(TakeNewerRedPocketSuccessDialog.class, 8000);
        assertTrue(screen.texts().contains("+0.50元"));
        // Only pocket1 is taken at this point: the success popup follows the new-user pocket.
        assertEquals(Set.of("pocket1"), user().pocketsTaken);
        await(NewerDoubleRedPocketDialog.class, 3000);
        // Declining the double brings up the withdraw popup, and declining that leads on to the
        // sign-in.
        assertTrue(screen.tap("放弃翻倍"));
        await(NewerMoneyWithdrawDialog.class, 1000);
        assertTrue(screen.texts().contains("放弃翻倍红包？看一段视频，新人红包立即可提现"));
        assertTrue(screen.tap("残忍放弃"));
        await(NewerSignInDialog.class, 3000);
        // (the launch ad's show asks for the sign-in data: its answer is in)
        screen.idle(500);
        assertTrue(screen.tap("关闭"));
        // Waits up to 2 s for any further popup; seen must then hold exactly these four names, and
        // nothing may remain open.
        await(BasePopupView.class, 2000);
        assertEquals(Arrays.asList("TakeNewerRedPocketSuccessDialog", "NewerDoubleRedPocketDialog",
                "NewerMoneyWithdrawDialog", "NewerSignInDialog"), seen);
        assertTrue(shown().isEmpty());

        // The next start offers none of them again: the sign-in (not signed yet), then the sign-up with its rolling list
        restart();
        await(NewerSignInDialog.class, 8000);
        screen.idle(500);
        assertTrue(screen.tap("关闭"));
        await(SignUpQYDialog.class, 2000);
        screen.idle(500);
        assertTrue(screen.texts().toString(), screen.texts().contains("小鹿 刚提现了0.30元"));
        // On the second start the red pocket, double and withdraw popups do not show, and
        // pocketsTaken is unchanged.
        assertEquals(Arrays.asList("NewerSignInDialog", "SignUpQYDialog"), seen);
        assertEquals(Set.of("pocket1"), user().pocketsTaken);
    }

    @Test
    public void theMoneyWithdrawPopupsVideoTakesTheDoubleRedPocket() {
        server.setConfig("home_cq_double_position", 1);
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);
        screen.tap("同意");
        await(NewerDoubleRedPocketDialog.class, 8000);
        // Only the start of the offer's label is fixed: it names the 0.30 the double pays.
        assertTrue(screen.texts().toString(), screen.texts().stream().anyMatch(t -> t.startsWith("再领0.30元")));
        assertTrue(screen.tap("放弃翻倍"));
        await(NewerMoneyWithdrawDialog.class, 1000);
        assertTrue(screen.tap("立即领取"));
        await(TakeNewerRedPocketSuccessDialog.class, 2000);
        // the double pays what its popup offered
        assertTrue(screen.texts().toString(), screen.texts().contains("+0.30元"));
        assertEquals(Set.of("pocket1", "pocket2"), user().pocketsTaken);
        // Money is a double, so it is compared within 1e-9; taking the double adds pocket2 beside
        // pocket1.
        assertEquals(1.1, user().money, 1e-9);
        // the sequence goes on to the sign-in
        await(NewerSignInDialog.class, 3000);
        // Nothing after the withdraw popup may be the double popup again.
        assertFalse(seen.toString(), seen.subList(seen.indexOf("NewerMoneyWithdrawDialog") + 1, seen.size()).contains("NewerDoubleRedPocketDialog"));
    }

    @Test
    public void backOnTheDoubleRedPocketStopsItsCountdownSoNoVideoPlaysAfterwards() {
        server.setConfig("home_cq_double_position", 1);
        // videos play as ads (not paid at once), so a video that starts opens the reward session
        server.setConfig("rewardGoldAdSwitch", 0);
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);
        screen.tap("同意");
        await(NewerDoubleRedPocketDialog.class, 8000);
        // the popup counts down (the server's 5 s) to a video it plays by itself
        assertTrue(screen.texts().toString(), screen.texts().stream().anyMatch(t -> t.startsWith("再领0.30元(")));
        // the back key reaches the popup, which holds the window's focus
        screen.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        screen.idle(0);
        assertTrue(shown().isEmpty());
        // the countdown's time passes: the closed popup plays no video, and the double is not taken
        screen.idle(6000);
        // A started video would have opened the reward session; pocket2 being absent confirms the
        // double went unpaid.
        assertFalse("a reward video started after the popup was closed", AppSettings.getInstance().isRewardSession());
        assertEquals(Set.of("pocket1"), user().pocketsTaken);
    }

    @Test
    public void aSignedUpUserIsNotOfferedTheSignUpAgain() {
        // a user who has taken the new-user red pocket and seen the home button guide
        screen.newUser();
        // The server user is marked not new, with pocket1 taken, so the start skips the new-user
        // red pocket popups.
        user().isNew = false;
        user().pocketsTaken.add("pocket1");
        KeyValueStore.putBoolean("KEY_NEED_HOME_BUTTON_GUIDE", false);
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);
        screen.tap("同意");
        await(NewerSignInDialog.class, 8000);
        screen.idle(500);
        assertTrue(screen.tap("关闭"));
        BasePopupView signUp = await(SignUpQYDialog.class, 2000);
        signUp.findViewById(com.garrilix.answerqy.R.id.lav_sign_up).performClick();
        screen.idle(1000);
        // The click on the sign-up animation view signs the user up on the server.
        assertTrue(user().signedUp);
        // signed up, the user is taken to the win-cash tab
        EasyNavigationBar bar = screen.current().findViewById(com.youliang.cytzj.R.id.navigationBar);
        // Index 1 is the win-cash tab in the config's tab order.
        assertEquals(1, bar.getSelectTabPosition());

        restart();
        await(NewerSignInDialog.class, 8000);
        assertTrue(screen.current() instanceof FeedMainActivity);
        screen.idle(500);
        assertTrue(screen.tap("关闭"));
        // Waits up to 3 s for any popup after the sign-in; SignUpQYDialog must not be among those
        // seen.
        await(BasePopupView.class, 3000);
        assertFalse(seen.toString(), seen.contains("SignUpQYDialog"));
    }
}
