/*
 * Checks UserWithDrawActivity against StandInServer. setUp zeroes the shared AspectContext's last
 * click time, then starts the server, the screen and a new user. withdraw opens the page with the
 * amount in tx_money, fills the account and name fields and submits. It then waits until the
 * success text or a toast appears. One test lets the server pay the whole balance, and the other
 * has the server refuse, showing its message as a toast.
 */
package com.youliang.cytzj;

import android.content.Intent;
import android.widget.EditText;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;
import com.quateto.market.activity.UserWithDrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.KeyValueStore;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cash red envelope's pages against the stand-in server: the withdraw page. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    private StandInServer server;
    private Screen screen;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The last click time lives on the shared AspectContext, so it is set back to zero before
        // a test's first tap.
        java.lang.reflect.Field last = unnamed.AspectContext.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(unnamed.AspectContext.current(), 0L);
        server = Screen.startServer();
        screen = new Screen();
        // Each test gets a new user, whose uid UserManager holds for the server lookups below.
        screen.newUser();
    }

    @After
    public void tearDown() {
        screen.close();
        server.stop();
    }

    /** Opens the withdraw page as the cash red envelope page does, fills account and name, submits. */
    private void withdraw(String money) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserWithDrawActivity.class);
        // The page shows the amount passed in tx_money.
        intent.putExtra("tx_money", money);
        UserWithDrawActivity page = screen.launch(UserWithDrawActivity.class, intent);
        assertTrue(screen.texts().contains(money));
        ((EditText) page.findViewById(R.id.inputNumEt)).setText("13800000000");
        ((EditText) page.findViewById(R.id.inputNameEt)).setText("张三");
        assertTrue(screen.tap("立即提现"));
        // Polls up to 50 times at 100 ms, ending early on the success text or on any toast.
        for (int i = 0; i < 50 && !screen.texts().contains("提现申请成功") && ShadowToast.getLatestToast() == null; i++) {
            screen.idle(100);
        }
    }

    @Test
    public void withdrawPageAppliesForTheBalance() {
        server.user(UserManager.getInstance().getUid()).money = 50;
        withdraw("50.00");
        assertTrue(screen.texts().contains("提现申请成功"));
        assertEquals(1, server.user(UserManager.getInstance().getUid()).withdrawals.size());
        // A 50.00 withdrawal of a 50 balance leaves exactly 0.
        assertEquals(0.0, server.user(UserManager.getInstance().getUid()).money, 0.0);
    }

    @Test
    public void refusedWithdrawShowsTheServersMessageAndKeepsTheForm() {
        server.user(UserManager.getInstance().getUid()).money = 0;
        withdraw("0.00");
        assertFalse(screen.texts().contains("提现申请成功"));
        // With a zero balance, the server refuses the withdrawal; its message is shown as a toast,
        // and no success text appears.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("余额不足"));
    }
}
