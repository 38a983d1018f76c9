/*
 * Checks how the splash start uses the server's config. A new user who accepts the agreement gets
 * a uid the server knows and lands on ToolMainActivity in mode 1, and an unknown uid is replaced
 * the same way. The getConfig error codes 11005, 11006 and 11007 end the app with a toast. Each
 * test gets a fresh server from Screen.startServer and a fresh Screen, and stopServer closes both,
 * screen first. restart swaps only the Screen: the server and the KeyValueStore values survive it,
 * which is how a second launch sees what the first one left.
 */
package com.youliang.cytzj;

import com.garrilix.tool_cytzj.activity.ToolMainActivity;
import com.quateto.shenguanji.activity.AgreementActivity;
import com.quateto.shenguanji.activity.HomeSplashActivity;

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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The config from the server: where the start goes, and what each of its error codes does. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private StandInServer server;
    /**
     * Replaced by restart, so a test that restarts must use the returned Screen, and stopServer
     * closes whichever one is current.
     */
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

    /** A new user takes the agreement; the config then leaves the user known to the server. */
    private void agree() {
        screen.launch(HomeSplashActivity.class);
        // 500 ms lets the splash bring up the agreement before the tap; the 5000 ms after it
        // covers the config request and the move to the main screen.
        screen.idle(500);
        screen.tap("同意");
        screen.idle(5000);
    }

    /** The user closes the app and starts it again from the launcher. */
    private Screen restart() {
        // The old Screen is closed before a new one is made; the store and the server keep their
        // data, so the next launch acts as a returning user.
        screen.close();
        screen = new Screen();
        return screen;
    }

    @Test
    public void takingTheAgreementLoadsTheConfigAndOpensTheToolInModeOne() {
        agree();

        assertTrue(screen.current() instanceof ToolMainActivity);
        // After the agreement the guide flag is cleared and the mode the server sent (1) is
        // stored; the stored uid must be one the server issued.
        assertFalse(KeyValueStore.getBoolean("KEY_SHOW_GUIDE", true));
        assertEquals(1, KeyValueStore.getInt("KEY_TO_MAIN_ACTIVITY", -1));
        assertTrue(server.uids().contains(KeyValueStore.getString("KEY_UID", "")));
    }

    @Test
    public void aReturningUserGoesStraightToTheMainScreenTheServerNames() {
        agree();
        // The mode is set before the restart so that the second launch's config routes to
        // ToolMainActivity.
        server.setMode(1);
        Screen again = restart();
        again.launch(HomeSplashActivity.class);
        again.idle(3000);

        assertTrue(again.current() instanceof ToolMainActivity);
    }

    @Test
    public void aUidTheServerDoesNotKnowIsLoggedOutAndReloadedAsANewUser() {
        agree();
        // Overwrites the stored uid with one the server never issued, so the next getConfig must
        // reject it and a fresh uid must replace it.
        KeyValueStore.putString("KEY_UID", "no-such-user");
        Screen again = restart();
        again.launch(HomeSplashActivity.class);
        again.idle(3000);

        assertTrue(again.current() instanceof ToolMainActivity);
        String uid = KeyValueStore.getString("KEY_UID", "");
        assertNotEquals("no-such-user", uid);
        assertTrue(server.uids().contains(uid));
    }

    @Test
    public void aCancelledAccountShowsTheMessageAndLeavesTheAppAfterASecond() {
        agree();
        // From here on every getConfig answers with 11005 and an empty message, so the toast text
        // checked below comes from the app itself.
        server.failRequest("getConfig", 11005, "");
        Screen again = restart();
        HomeSplashActivity splash = again.launch(HomeSplashActivity.class);
        again.idle(500);

        assertEquals("您已成功注销账号，感谢您的使用！", ShadowToast.getTextOfLatestToast());
        // The app waits about a second before finishing: at 500 ms the splash is still alive, and
        // at 1500 ms it is finishing with no activity left.
        assertFalse(splash.isFinishing());
        again.idle(1000);
        assertTrue(splash.isFinishing());
        assertNull(again.current());
    }

    @Test
    public void codes11006And11007ShowTheServersMessageAndLeaveAtOnce() {
        agree();
        for (int code : new int[]{11006, 11007}) {
            // For these codes the toast shows the server's own message, and the splash finishes
            // within 200 ms, without the delay that 11005 gets.
            server.failRequest("getConfig", code, "账号异常 " + code);
            Screen again = restart();
            HomeSplashActivity splash = again.launch(HomeSplashActivity.class);
            again.idle(200);

            assertEquals("账号异常 " + code, ShadowToast.getTextOfLatestToast());
            assertTrue(splash.isFinishing());
            assertNull(again.current());
        }
    }

    @Test
    public void withNoServerTheAgreementRetriesThenGoesBackToTheSplash() {
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);
        // The server stops after the agreement is on screen but before it is accepted, so every
        // config request from the accept onward fails.
        server.stop();
        screen.tap("同意");
        screen.idle(1500);
        assertTrue(screen.current() instanceof AgreementActivity);

        // Each failure retries after 1 s; after the fourth the agreement hands back to the splash,
        // which (the guide not being done) opens the agreement anew.
        screen.idle(8000);
        // With every retry failed, no uid was stored and the guide is still pending, so the
        // agreement shows again.
        assertNull(KeyValueStore.getString("KEY_UID", null));
        assertTrue(KeyValueStore.getBoolean("KEY_SHOW_GUIDE", true));
        assertTrue(screen.current() instanceof AgreementActivity);
    }
}
