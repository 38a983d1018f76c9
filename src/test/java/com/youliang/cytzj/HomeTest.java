/*
 * Checks the lottery page, the home page's cache fallback, and the new-user red pocket popup, with
 * StandInServer as the backend. A new user is first taken through the splash agreement. Lottery
 * tests click the draw label and idle long enough for the spin and the request, then find the
 * LotteryDialog among the screen's dialogs. The cache test drives HomeFragmentModel directly; its
 * results arrive on background threads, so it polls with await, which mixes real sleeps with
 * looper idling. The red pocket test checks the order of its two listeners: the animation-end
 * listener runs before the close listener.
 */
package com.youliang.cytzj;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.garrilix.common.bean.CytzjHomePageBean;
import com.quateto.home.model.HomeFragmentModel;
import com.quateto.shenguanji.activity.HomeSplashActivity;
import com.quateto.shenguanji.activity.LotteryActivity;
import com.quateto.shenguanji.dialog.LotteryDialog;
import com.quateto.utils.CacheHomeDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import unnamed.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The home tab's cards. The home tab lives in FeedMainActivity, which is not in the build yet, so
 * each card is opened the way the home tab opens it (LotteryActivity by its intent).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private StandInServer server;
    private Screen screen;

    @Before
    public void startServer() {
        server = Screen.startServer();
        screen = new Screen();
    }

    @After
    public void stopServer() {
        // Closing the screen first keeps its activities from outliving the server they call.
        screen.close();
        server.stop();
    }

    /** A new user takes the agreement, so that the server knows the user. */
    private StandInServer.User agree() {
        screen.launch(HomeSplashActivity.class);
        // Half a second lets the splash show its agreement button.
        screen.idle(500);
        screen.tap("同意");
        // Five seconds of app time let the start-up requests register the uid under KEY_UID.
        screen.idle(5000);
        return server.user(KeyValueStore.getString("KEY_UID", ""));
    }

    /**
     * Returns the first LotteryDialog among the shown dialogs, or null when none is open; the
     * tests read null as a closed dialog.
     */
    private LotteryDialog lotteryDialog() {
        for (DialogFragment dialog : screen.dialogs()) {
            if (dialog instanceof LotteryDialog) {
                return (LotteryDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void aDrawSpinsToTheServersPrizeAndTheVideoDoublesIt() {
        StandInServer.User user = agree();
        screen.launch(LotteryActivity.class);
        screen.idle(500);
        // A new user starts the day with three draws left.
        assertTrue(screen.texts().toString(), screen.texts().contains("(3次)"));

        assertTrue(screen.tap("抽奖"));
        // Four seconds cover the wheel's spin and the draw request.
        screen.idle(4000);

        LotteryDialog dialog = lotteryDialog();
        assertTrue(screen.describe(), dialog != null);
        // The server's prize is 100 gold, and the draws left drop from 3 to 2.
        assertTrue(screen.texts().toString(), screen.texts().contains("恭喜获得 100.0 金币"));
        assertTrue(screen.texts().contains("(2次)"));
        assertEquals(100, user.gold);

        // The double button plays the reward video; the server then gives the prize again.
        dialog.getView().findViewById(R.id.double_lay).performClick();
        screen.idle(3000);
        assertEquals(200, user.gold);
    }

    @Test
    public void aMoneyPrizeWithoutADidIsConfirmedAndTheDialogCloses() {
        StandInServer.User user = agree();
        // With lotteryDoubles off, the server's prize comes without a did, so the dialog offers
        // only a confirm button.
        user.lotteryDoubles = false;
        screen.launch(LotteryActivity.class);
        screen.idle(500);

        assertTrue(screen.tap("抽奖"));
        screen.idle(4000);
        assertTrue(screen.describe(), lotteryDialog() != null);
        assertTrue(screen.texts().toString(), screen.texts().contains("恭喜获得 100.0 金币"));

        // Without a did the button only confirms: no video, the dialog closes.
        assertTrue(screen.tap("确定"));
        screen.idle(3000);
        // The dialog has closed, and gold stays at the single 100, so no second payout was made.
        assertNull(screen.describe(), lotteryDialog());
        assertEquals(100, user.gold);
    }

    @Test
    public void noDrawIsMadeOnceTheDaysDrawsAreUsed() {
        StandInServer.User user = agree();
        Activity lottery = screen.launch(LotteryActivity.class);
        screen.idle(500);
        // Three draws use up the day, each dialog closed so that the next click reaches the wheel
        // again.
        for (int i = 0; i < 3; i++) {
            assertTrue(screen.tap("抽奖"));
            screen.idle(4000);
            DialogFragment dialog = lotteryDialog();
            if (dialog != null) {
                dialog.getView().findViewById(R.id.close_btn).performClick();
                screen.idle(500);
            }
        }
        assertEquals(3, user.lotteryDrawsToday);
        assertTrue(screen.texts().contains("(0次)"));

        float rotation = lottery.findViewById(R.id.wheelSurfView).getRotation();
        assertTrue(screen.tap("抽奖"));
        screen.idle(4000);
        // A fourth click only raises the toast for used-up draws: the server still counts 3 draws
        // and no prize dialog appears.
        assertEquals("本日抽奖次数已用尽", ShadowToast.getTextOfLatestToast());
        assertEquals(3, user.lotteryDrawsToday);
        assertFalse(lotteryDialog() != null);
    }

    /** Lets real time pass (the model waits on background threads) until the condition holds. */
    private void await(java.util.function.BooleanSupplier condition, long millis) {
        // Gives up silently at the deadline; the assertion that follows reports any failure.
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each round runs whatever the background work has posted to the main looper, then
            // sleeps 20 ms of real time.
            screen.idle(0);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle delivers a result posted just before the condition became true.
        screen.idle(0);
    }

    @Test
    public void theHomePageIsCachedAndShownFirstWhenTheNextRequestFails() {
        StandInServer.User user = agree();
        user.money = 0.25;
        // A new user has no cached home page yet.
        assertFalse(CacheHomeDataUtil.INSTANCE.hasCacheData());

        HomeFragmentModel first = new HomeFragmentModel();
        // An empty observer keeps the LiveData observed, as a shown screen would.
        first.getHomePageData().observeForever(bean -> { });
        first.loadHomePageData(user.uid);
        await(() -> first.getHomePageData().getValue() != null && CacheHomeDataUtil.INSTANCE.hasCacheData(), 5000);
        // The home page's ke_tixian_gold mirrors the user's money of 0.25.
        assertEquals(0.25, first.getHomePageData().getValue().getKe_tixian_gold(), 1e-9);
        assertTrue(CacheHomeDataUtil.INSTANCE.hasCacheData());

        // The next start: the cached page comes at once, then the failed request leaves it shown.
        user.money = 0.5;
        // The next load of the home page fails with this code and message.
        server.failRequest("loadHomePage", 10001, "服务器繁忙");
        HomeFragmentModel next = new HomeFragmentModel();
        next.getHomePageData().observeForever(bean -> { });
        next.getErrorMsg().observeForever(msg -> { });
        next.loadHomePageData(user.uid);
        // Only one second is allowed, because the cached page is expected at once, before the
        // failing request returns.
        await(() -> next.getHomePageData().getValue() != null, 1000);
        CytzjHomePageBean shown = next.getHomePageData().getValue();
        assertNotNull(shown);
        // The page shown is the cached one at 0.25, not the server's new 0.5.
        assertEquals(0.25, shown.getKe_tixian_gold(), 1e-9);

        await(() -> next.getErrorMsg().getValue() != null, 5000);
        assertEquals("服务器繁忙", next.getErrorMsg().getValue());
        // After the error arrives, the cached page is still the one shown, and loading has ended.
        assertEquals(0.25, next.getHomePageData().getValue().getKe_tixian_gold(), 1e-9);
        assertFalse(next.isLoading());
    }

    @Test
    public void theNewUserRedPocketShowsItsMoneyAndClosesWhenItsAnimationEnds() {
        agree();
        Activity host = screen.current();
        boolean[] ended = {false};
        boolean[] closed = {false};
        // The true argument makes the popup show its video line. The close listener asserts that
        // the end listener already ran, so the order of the two is checked.
        com.garrilix.answerqy.ui.dialog.TakeNewerRedPocketSuccessDialog.Companion.show(host, "1.50", "3.00", true, 600,
                () -> { ended[0] = true; return kotlin.Unit.INSTANCE; },
                () -> { assertTrue(ended[0]); closed[0] = true; return kotlin.Unit.INSTANCE; });
        screen.idle(0);
        assertTrue(screen.texts().toString(), screen.texts().contains("+1.50元"));
        assertTrue(screen.texts().contains("3.00"));
        // showAd shows the video line
        assertTrue(screen.texts().contains("看视频可再领一个红包"));

        // The animation plays once loaded, then the popup leaves: the end listener first, then the close listener.
        for (int i = 0; i < 40 && !closed[0]; i++) {
            screen.idle(100);
        }
        assertTrue(ended[0]);
        assertTrue(closed[0]);
        assertFalse(screen.texts().contains("+1.50元"));
    }
}
