/*
 * Drives the new-user red pocket dialog and the limited-time activity dialog directly over a bare
 * FragmentActivity under Robolectric, with a StandInServer started for each test. setUp starts the
 * server, loads the app config, waits, and only then launches the activity the popups attach to.
 * Each test shows a popup, waits through Screen.idle so count-downs and requests finish, and reads
 * the screen's texts or views. tearDown closes the screen and stops the server. It then clears a
 * sign-up status held by a view model that lives for the whole process, so the next test starts
 * unsigned.
 */
package com.youliang.cytzj;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.answerqy.ui.dialog.LimitedActivityDialog;
import com.garrilix.answerqy.ui.dialog.NewerRedPocketDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.AppConfigStore;
import unnamed.KeyValueStore;
import unnamed.PopupBuilderFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The new-user red pocket popup and the limited-time activity popup. Nothing in the program opens
 * them, so each is shown over a plain activity for a user whose config the server has handed out.
 */
@RunWith(RobolectricTestRunner.class)
public class AqPopupsTest {
    private StandInServer server;
    private Screen screen;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        server = Screen.startServer();
        screen = new Screen();
        // Loads the config the server hands out; the red pocket test reads the expected money from
        // AppConfigStore.appConfig, and the sign-up test looks up the user by the KEY_UID value.
        new AppConfigStore(this).load();
        // Lets the config load finish before the activity is launched.
        screen.idle(0);
        activity = screen.launch(FragmentActivity.class);
    }

    @After
    public void tearDown() {
        screen.close();
        server.stop();
        // Runs after the server stops; without it, a later test's limited-time popup would still
        // see this test's sign-up.
        resetSignUpStatus();
    }

    /** The limited-time popups share one view model for the process: a status from a test's sign-up is not kept. */
    private static void resetSignUpStatus() {
        try {
            // The lazy view model sits in a static Kotlin delegate field, which is why get(null)
            // can read it without an instance.
            java.lang.reflect.Field delegate = LimitedActivityDialog.class.getDeclaredField("viewModel$delegate");
            delegate.setAccessible(true);
            kotlin.Lazy<?> lazy = (kotlin.Lazy<?>) delegate.get(null);
            // Only clears an existing view model; calling getValue on an uninitialized lazy would
            // build one just to reset it.
            if (lazy.isInitialized()) {
                java.lang.reflect.Field status = com.garrilix.answerqy.viewmodel.AnswerCommonViewModel.class.getDeclaredField("signupStatus");
                status.setAccessible(true);
                // A new MutableLiveData holds no value, so the next observer gets no stale status.
                status.set(lazy.getValue(), new androidx.lifecycle.MutableLiveData<String>());
            }
        } catch (ReflectiveOperationException e) {
            // A renamed field makes teardown fail loudly instead of letting state leak between
            // tests.
            throw new IllegalStateException(e);
        }
    }

    private NewerRedPocketDialog showRedPocket(List<Boolean> taken) {
        // Records every take argument, so the tests can show that a pocket was taken once, with
        // true, and never taken again.
        NewerRedPocketDialog dialog = new NewerRedPocketDialog(activity, take -> {
            taken.add(take);
            return Unit.INSTANCE;
        });
        PopupBuilderFactory.create(activity).asCustom(dialog).show();
        // Waits 300 ms for the popup to show before anything is read or tapped.
        screen.idle(300);
        return dialog;
    }

    @Test
    public void theRedPocketShowsTheMoneyAndItsCountDownAndTappingItTakesItOnce() {
        String money = AppConfigStore.appConfig.getUserData().getMoney();
        List<Boolean> taken = new ArrayList<>();
        NewerRedPocketDialog dialog = showRedPocket(taken);
        assertTrue(screen.texts().toString(), screen.texts().contains(money + "元"));
        // the server's count-down is 3 s; the line shows the whole seconds left
        assertTrue(screen.texts().toString(), screen.texts().contains("2s后自动开启"));

        assertTrue(screen.tap("新人专享红包"));
        assertEquals(List.of(true), taken);
        assertFalse(dialog.isShow());
        // the count-down stopped with the tap: its end takes nothing again
        screen.idle(4000);
        assertEquals(List.of(true), taken);
    }

    @Test
    public void theRedPocketOpensByItselfWhenItsCountDownEnds() {
        List<Boolean> taken = new ArrayList<>();
        NewerRedPocketDialog dialog = showRedPocket(taken);
        // At 900 ms in all, the count-down line has dropped by one whole second, and nothing has
        // been taken yet.
        screen.idle(600);
        assertTrue(screen.texts().toString(), screen.texts().contains("1s后自动开启"));
        assertTrue(taken.isEmpty());

        // Another 2000 ms brings the total to 2.9 s since showRedPocket began its wait. The
        // count-down has ended by then and has taken the pocket once, with true.
        screen.idle(2000);
        assertEquals(List.of(true), taken);
        assertFalse(dialog.isShow());
    }

    @Test
    public void theLimitedActivityPopupRollsWithdrawalsAndSignsTheUserUp() {
        // One-element arrays let the lambdas count calls, because a lambda can only capture
        // effectively final locals.
        int[] signedUp = {0};
        int[] closed = {0};
        LimitedActivityDialog.Companion.show(activity, "",
                () -> { signedUp[0]++; return Unit.INSTANCE; }, () -> { closed[0]++; return Unit.INSTANCE; });
        screen.idle(500);
        // The rolled line is built from the server's withdrawal roll list.
        assertTrue(screen.texts().toString(), screen.texts().contains("小鹿 刚提现了0.30元"));

        assertTrue(screen.tap("立即报名"));
        screen.idle(500);
        // The server has recorded the sign-up against the uid that the config load stored under
        // KEY_UID.
        assertTrue(server.user(KeyValueStore.getString("KEY_UID", "")).signedUp);
        assertEquals(1, signedUp[0]);
        assertEquals(0, closed[0]);
        // After signing up, the popup is gone, so its button text no longer appears.
        assertFalse(screen.texts().contains("立即报名"));
    }

    @Test
    public void theLimitedActivityPopupsCloseComesAfterThreeSecondsAndItsRulesWantALink() {
        // Fails the roll-list request with status 500, so the popup takes its failure path.
        server.failRequest("withdrawInfoRoll", 500, "busy");
        int[] closed = {0};
        LimitedActivityDialog.Companion.show(activity, "",
                () -> Unit.INSTANCE, () -> { closed[0]++; return Unit.INSTANCE; });
        screen.idle(500);
        View decor = activity.getWindow().getDecorView();
        // a failed roll list hides the list
        assertEquals(View.GONE, decor.findViewById(com.garrilix.answerqy.R.id.vf_rolling_info).getVisibility());
        View close = decor.findViewById(com.garrilix.answerqy.R.id.iv_close_limited);
        // The close button is hidden at first.
        assertFalse(close.isShown());

        assertTrue(screen.tap("活动规则"));
        // Tapping the rules opens nothing; it only shows this toast.
        assertEquals("暂无链接", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // With 3500 ms gone since show, the close button has appeared.
        screen.idle(3000);
        assertTrue(close.isShown());
        close.performClick();
        screen.idle(300);
        // Closing runs the close callback exactly once and removes the popup.
        assertEquals(1, closed[0]);
        assertFalse(screen.texts().contains("立即报名"));
    }
}
