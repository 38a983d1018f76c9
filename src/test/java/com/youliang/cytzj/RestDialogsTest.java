/*
 * Checks two popups on a bare FragmentActivity. The login popup's WeChat button signs in on the
 * server, runs the refresh callback and shows its toast. The upgrade popup's close icon only
 * closes it, while its image passes the level it was built with to the callback. setUp clears the
 * click aspect's last-click time, starts the server and stores the config's uid before each test,
 * and tearDown closes the screen and then the server.
 */
package com.youliang.cytzj;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.answerqy.ui.dialog.LoginDialog;
import com.garrilix.answerqy.ui.dialog.UpgradeDialog;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.KeyValueStore;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login popup and the upgrade popup: each button runs the flow its word names. */
@RunWith(RobolectricTestRunner.class)
public class RestDialogsTest {
    private StandInServer server;
    private Screen screen;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The click aspect's last-click time is kept in the process, so it is cleared for every
        // test. Otherwise a test's first tap could fall inside the previous test's click window.
        java.lang.reflect.Field last = unnamed.AspectContext.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(unnamed.AspectContext.current(), 0L);
        server = Screen.startServer();
        screen = new Screen();
        NetworkClient.create(this).getConfig(new ResultCallback<AppConfigBean>(bean -> {
            KeyValueStore.putString("KEY_UID", bean.getUserData().getUid());
            return Unit.INSTANCE;
        }, fail -> Unit.INSTANCE));
        screen.idle(0);
    }

    @After
    public void tearDown() {
        screen.close();
        server.stop();
    }

    @Test
    public void theLoginPopupsWechatButtonSignsInWithWechat() {
        FragmentActivity activity = screen.launch(FragmentActivity.class);
        // A one-element array records, from inside the lambda, that the refresh callback ran.
        boolean[] refreshed = {false};
        new LoginDialog(activity, () -> {
            refreshed[0] = true;
            return Unit.INSTANCE;
        }).show();
        screen.idle(100);

        assertTrue(screen.tap("微信登录"));
        screen.idle(300);
        // The sign-in binds WeChat on the server record of the stored uid.
        assertTrue(server.user(UserManager.getInstance().getUid()).bindWx);
        assertTrue(refreshed[0]);
        assertEquals("微信登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUpgradePopupsCloseIconOnlyClosesAndItsImageTakesTheReward() {
        FragmentActivity activity = screen.launch(FragmentActivity.class);
        List<Integer> from = new ArrayList<>();
        // Built with 1, which the second popup's image later passes back unchanged.
        UpgradeDialog closed = new UpgradeDialog(activity, 1, f -> {
            from.add(f);
            return Unit.INSTANCE;
        });
        closed.show();
        screen.idle(100);
        assertTrue(screen.texts().contains("秀才"));
        activity.getWindow().getDecorView().findViewById(com.garrilix.answerqy.R.id.iv_close).performClick();
        // idle(0) lets the close finish before isShow is read.
        screen.idle(0);
        assertFalse(closed.isShow());
        // Closing never calls the callback.
        assertTrue(from.isEmpty());

        new UpgradeDialog(activity, 1, f -> {
            from.add(f);
            return Unit.INSTANCE;
        }).show();
        screen.idle(100);
        activity.getWindow().getDecorView().findViewById(com.garrilix.answerqy.R.id.iv_upgrade).performClick();
        screen.idle(0);
        // The image calls the callback exactly once with the level 1 it was built with.
        assertEquals(List.of(1), from);
    }
}
