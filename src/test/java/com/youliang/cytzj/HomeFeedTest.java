/*
 * Loads HomeFeedFragment inside BaseReplaceFragmentActivity, after the splash and the agreement
 * have produced a uid, and checks that the card's packetMoneyTv shows the money set on the
 * server's user. The money, pocket1 and the newer-double flag are all set between the agreement
 * and the fragment's launch, so the page reads them on its first load.
 */
package com.youliang.cytzj;

import android.app.Activity;
import android.widget.TextView;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.quateto.home.HomeFeedFragment;
import com.quateto.shenguanji.activity.HomeSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import unnamed.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The home feed page (HomeFeedFragment), hosted the way the program shows one fragment on a
 * screen (BaseReplaceFragmentActivity), since its tab host is not in the build yet.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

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

    @Test
    public void thePageLoadsAndShowsTheUsersMoneyOnItsCard() {
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);
        screen.tap("同意");
        screen.idle(5000);
        StandInServer.User user = server.user(KeyValueStore.getString("KEY_UID", ""));
        user.money = 0.75;
        // a user who has taken the new-user red pocket already and turned down its double
        user.pocketsTaken.add("pocket1");
        KeyValueStore.putBoolean("KEY_SHOW_NEWER_DOUBLE_DIALOG", false);

        // The intent is built from the current activity, the screen the agreement left open.
        Activity host = screen.launch(BaseReplaceFragmentActivity.class,
                BaseReplaceFragmentActivity.createIntent(new HomeFeedFragment(), screen.current()));
        screen.idle(5000);
        // Searched from the decor view because the fragment's views sit inside the host's window.
        TextView money = host.getWindow().getDecorView().findViewById(com.quateto.shenguanji.R.id.packetMoneyTv);
        assertNotNull(screen.describe(), money);
        assertEquals("0.75", money.getText().toString());
    }
}
