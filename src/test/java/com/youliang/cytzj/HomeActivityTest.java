/*
 * Tests HomeActivity's page and back key. open first runs the splash and the agreement so that a
 * config and a uid exist, then gives the server's user 0.75 with pocket1 taken, and only then
 * launches HomeActivity directly on the same Screen. dialog picks a showing DialogFragment by
 * type, or null when none matches, so the tests can check both that a popup is present and that it
 * has gone. The server's features list decides whether back shows ExitAppTipsDialogFragment or the
 * press-twice toast.
 */
package com.youliang.cytzj;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.quateto.shenguanji.activity.HomeActivity;
import com.quateto.shenguanji.activity.HomeSplashActivity;
import com.quateto.shenguanji.dialog.ExitAppTipsDialogFragment;
import com.quateto.shenguanji.dialog.TxTaskDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import standin.StandInServer;
import unnamed.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The older main screen (HomeActivity): nothing in the app starts it, so it is started directly,
 * after the start has loaded the user's config, as if it were.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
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

    /** The start loads the config of a new user (who has taken the new-user red pocket); then the screen is opened. */
    private HomeActivity open() {
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);
        screen.tap("同意");
        screen.idle(5000);
        StandInServer.User user = server.user(KeyValueStore.getString("KEY_UID", ""));
        // Set after the config load but before HomeActivity starts, so the exit tips read 0.75
        // from the server.
        user.money = 0.75;
        user.pocketsTaken.add("pocket1");
        HomeActivity home = screen.launch(HomeActivity.class);
        screen.idle(5000);
        return home;
    }

    /**
     * Returns the first match in the order of screen.dialogs; null means no dialog of that type is
     * showing.
     */
    private static <T> T dialog(Screen screen, Class<T> type) {
        for (DialogFragment dialog : screen.dialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    @Test
    public void itShowsTheHomePageAndBackShowsTheExitTipsWhoseButtonsWithdrawOrLeave() {
        HomeActivity home = open();
        // its page: the tasks, from the server
        assertTrue(screen.describe(), screen.texts().contains("观看一次视频"));

        home.onBackPressed();
        screen.idle(1000);
        ExitAppTipsDialogFragment tips = dialog(screen, ExitAppTipsDialogFragment.class);
        assertNotNull(screen.describe(), tips);
        List<String> texts = screen.texts();
        assertTrue(screen.describe(), texts.contains("真的要走吗"));
        assertTrue(screen.describe(), texts.contains("您有0.75元可以提现，提现后再走吧"));

        // the money is enough for a withdrawal: the other button opens the home page's withdraw task
        tips.getDialog().findViewById(com.quateto.shenguanji.R.id.continueIv).performClick();
        screen.idle(2000);
        assertNull(screen.describe(), dialog(screen, ExitAppTipsDialogFragment.class));
        assertNotNull(screen.describe(), dialog(screen, TxTaskDialogFragment.class));
        assertSame(home, screen.current());

        home.onBackPressed();
        screen.idle(1000);
        tips = dialog(screen, ExitAppTipsDialogFragment.class);
        assertNotNull(screen.describe(), tips);
        // exitIv finishes the screen, so no activity is left.
        tips.getDialog().findViewById(com.quateto.shenguanji.R.id.exitIv).performClick();
        screen.idle(500);
        assertNull(screen.describe(), screen.current());
    }

    @Test
    public void withTheServersFeatureElevenBackAsksTwiceAndTheSecondPressLeaves() {
        // A features list holding 11 turns back into a toast on the first press and an exit on the
        // second, with no tips dialog.
        server.setConfig("features", Collections.singletonList(11));
        HomeActivity home = open();

        home.onBackPressed();
        screen.idle(100);
        assertEquals("再按一次退出成语挑战记", ShadowToast.getTextOfLatestToast());
        assertNull(screen.describe(), dialog(screen, ExitAppTipsDialogFragment.class));
        assertSame(home, screen.current());

        home.onBackPressed();
        screen.idle(100);
        assertNull(screen.describe(), screen.current());
    }
}
