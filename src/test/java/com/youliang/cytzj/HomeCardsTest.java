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

    /** A user who has had the new-user popups and signed up, on the home tab with the sign-in popup closed. */
    @Before
    public void openHomeTab() {
        server = Screen.startServer();
        server.setMode(0);
        screen = new Screen();
        screen.newUser();
        user = server.user(KeyValueStore.getString("KEY_UID", ""));
        user.isNew = false;
        user.pocketsTaken.add("pocket1");
        user.signedUp = true;
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);
        screen.tap("同意");
        screen.idle(5000);
        assertTrue(screen.tap("关闭"));
        screen.idle(500);
    }

    @After
    public void stopServer() {
        screen.close();
        server.stop();
    }

    private HomeTopItemLayoutBinding card() {
        View money = screen.current().findViewById(com.quateto.shenguanji.R.id.packetMoneyTv);
        return DataBindingUtil.findBinding(money);
    }

    @Test
    public void theMoneyTreePaysAfterItsVideoAndThenHasNoneLeftToday() {
        assertTrue(screen.tap("摇钱树"));
        screen.idle(1000);
        assertTrue(user.treeTakenToday);
        assertEquals(0.33, user.money, 1e-9);
        assertTrue(screen.texts().toString(), screen.texts().contains("+0.03元"));

        // the reloaded card shows the money and has no tree left today
        assertEquals("0.33", card().packetMoneyTv.getText().toString());
        assertTrue(screen.tap("摇钱树"));
        assertEquals("今天摇钱树次数已用完，请明天再来！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDailyReminderOpensTheSignInPopup() {
        assertFalse(screen.texts().contains("签到提醒"));
        card().lifeAnimView.performClick();
        screen.idle(500);
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.Arrays.asList("签到提醒", "今天", "0.1元")));
    }

    @Test
    public void theEnergyPopupsFreeVideoGivesALifeAndTheCardShowsIt() {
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
        assertTrue(screen.tap("立即答题"));
        screen.idle(2000);
        assertTrue(screen.describe(), screen.current() instanceof AnswerActivity);
        assertTrue(screen.texts().contains("第1题"));
    }
}
