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
        server = Screen.startServer();
        screen = new Screen();
    }

    @After
    public void stopServer() {
        screen.close();
        server.stop();
    }

    /** A new user takes the agreement, so that the server knows the user. */
    private StandInServer.User agree() {
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);
        screen.tap("同意");
        screen.idle(5000);
        return server.user(KeyValueStore.getString("KEY_UID", ""));
    }

    @Test
    public void theRedPacketShowsTodaysCountAndPaysAfterItsAd() {
        StandInServer.User user = agree();
        Activity host = screen.current();
        List<String> taken = new ArrayList<>();
        HomeRedPacketDialog.Companion.show(host, money -> { taken.add(money); return kotlin.Unit.INSTANCE; });
        screen.idle(500);
        assertTrue(screen.texts().toString(), screen.texts().contains("0/5"));

        // The server's red packet plays a full-screen ad; once it is over the packet is taken.
        double before = user.money;
        View open = host.getWindow().getDecorView().findViewById(com.quateto.shenguanji.R.id.iv_open_btn);
        open.performClick();
        screen.idle(3000);
        assertEquals(1, user.homeRedsToday);
        assertEquals(before + 0.05, user.money, 1e-9);
        assertEquals(List.of("0.05"), taken);
        assertFalse(screen.texts().contains("0/5"));
    }

    @Test
    public void theSignUpPopupRollsRecentWithdrawalsAndSignsTheUserUp() {
        StandInServer.User user = agree();
        Activity host = screen.current();
        int[] signedUp = {0};
        com.garrilix.answerqy.ui.dialog.SignUpQYDialog.Companion.show(host, "", true,
                () -> { signedUp[0]++; return kotlin.Unit.INSTANCE; }, () -> kotlin.Unit.INSTANCE);
        screen.idle(500);
        assertTrue(screen.texts().toString(), screen.texts().contains("小鹿 刚提现了0.30元"));
        assertTrue(screen.texts().contains("2分钟前"));

        host.getWindow().getDecorView().findViewById(com.garrilix.answerqy.R.id.lav_sign_up).performClick();
        screen.idle(1000);
        assertTrue(user.signedUp);
        assertEquals(1, signedUp[0]);
        assertFalse(screen.texts().contains("立即报名"));
    }
}
