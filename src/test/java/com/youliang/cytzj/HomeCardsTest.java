/*
 * Tests the home tab's card on the main screen, reached through the data binding behind
 * packetMoneyTv. makeUser clears LoginChecker's static lastClicks map and starts the server in
 * mode 0. It then makes a user through Screen.newUser and marks it as not new, with pocket1 taken
 * and already signed up. openHomeTab runs the start and closes the sign-in popup. The tests tap
 * the card's entries and compare what it shows with the server user's money, lives and tree flag.
 */
package com.youliang.cytzj;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quateto.shenguanji.activity.AnswerActivity;
import com.quateto.shenguanji.activity.HomeSplashActivity;
import com.quateto.shenguanji.databinding.HomeTopItemLayoutBinding;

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
import static org.junit.Assert.assertTrue;

/** The home tab's card (HomeMainViewBinder) on the main screen: its entries, energy, daily reminder and answer button. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
    private StandInServer server;
    private Screen screen;
    private StandInServer.User user;

    /** A user who has had the new-user popups and signed up. */
    @Before
    public void makeUser() throws ReflectiveOperationException {
        // The guarded taps' last times (kept across tests, on each test's own clock) go back to none.
        java.lang.reflect.Field clicks = unnamed.LoginChecker.class.getDeclaredField("lastClicks");
        clicks.setAccessible(true);
        ((java.util.Map<?, ?>) clicks.get(null)).clear();
        server = Screen.startServer();
        server.setMode(0);
        screen = new Screen();
        screen.newUser();
        // Looked up only after newUser, since the stored uid is the key into the server's users.
        user = server.user(KeyValueStore.getString("KEY_UID", ""));
        user.isNew = false;
        user.pocketsTaken.add("pocket1");
        user.signedUp = true;
    }

    /** The user starts the app and closes the sign-in popup on the home tab. */
    private void openHomeTab() {
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);
        screen.tap("同意");
        screen.idle(5000);
        // The tap must hit something: this user's start leaves the sign-in popup open over the
        // home tab.
        assertTrue(screen.tap("关闭"));
        screen.idle(500);
    }

    @After
    public void stopServer() {
        screen.close();
        server.stop();
    }

    private HomeTopItemLayoutBinding card() {
        // Any view of the card will do: findBinding returns the binding that owns it, and its
        // other views are then reached as fields.
        View money = screen.current().findViewById(com.quateto.shenguanji.R.id.packetMoneyTv);
        return DataBindingUtil.findBinding(money);
    }

    @Test
    public void theMoneyTreePaysAfterItsVideoAndThenHasNoneLeftToday() {
        openHomeTab();
        assertTrue(screen.tap("摇钱树"));
        // the red pocket popup shows the money until its animation ends
        boolean shown = false;
        // Polls every 100 ms for up to 1 s, because the amount stays on screen only until the
        // popup's animation ends.
        for (int t = 0; t < 1000 && !shown; t += 100) {
            screen.idle(100);
            shown = screen.texts().contains("+0.03元");
        }
        assertTrue(shown);
        assertTrue(user.treeTakenToday);
        // The tree paid 0.03, and the reloaded card must show the same 0.33 the server holds.
        assertEquals(0.33, user.money, 1e-9);

        // the reloaded card shows the money and has no tree left today
        assertEquals("0.33", card().packetMoneyTv.getText().toString());
        assertTrue(screen.tap("摇钱树"));
        // A second tap on the same day is refused with a toast instead of a video.
        assertEquals("今天摇钱树次数已用完，请明天再来！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDailyReminderOpensTheSignInPopup() {
        openHomeTab();
        assertFalse(screen.texts().contains("签到提醒"));
        card().lifeAnimView.performClick();
        screen.idle(500);
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.Arrays.asList("签到提醒", "今天", "0.1元")));
    }

    @Test
    public void theEnergyPopupsFreeVideoGivesALifeAndTheCardShowsIt() {
        openHomeTab();
        // The user starts with 5 lives; the energy popup's free video adds one, making 6 on the
        // server and on the card.
        assertEquals("5", card().energyNumberTv.getText().toString());
        card().contentLayout.performClick();
        screen.idle(500);
        assertTrue(screen.texts().toString(), screen.texts().contains("免费(3)"));
        assertTrue(screen.tap("免费(3)"));
        screen.idle(1000);
        assertEquals("成功领取体力", ShadowToast.getTextOfLatestToast());
        assertEquals(6, user.lives);
        assertEquals("6", card().energyNumberTv.getText().toString());
    }

    @Test
    public void theAnswerButtonOpensTheClassicAnswerGame() {
        openHomeTab();
        assertTrue(screen.tap("立即答题"));
        screen.idle(2000);
        assertTrue(screen.describe(), screen.current() instanceof AnswerActivity);
        assertTrue(screen.texts().contains("第1题"));
    }

    @Test
    public void withNoLivesTheAnswerButtonOffersALifeInstead() {
        // Set before the start so the card loads with zero lives and the answer button takes the
        // no-lives path; the offered life brings it to 1.
        user.lives = 0;
        openHomeTab();
        assertTrue(screen.tap("立即答题"));
        screen.idle(1000);
        assertFalse(screen.current() instanceof AnswerActivity);
        assertTrue(screen.texts().toString(), screen.texts().contains("送你一次免费领体力的机会"));
        assertTrue(screen.tap("立即领取"));
        screen.idle(1000);
        assertEquals(1, user.lives);
        assertEquals("1", card().energyNumberTv.getText().toString());
    }
}
