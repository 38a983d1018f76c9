/*
 * Checks a new user's first start from the launcher. The launcher must bring up the agreement
 * screen with its dialog, and refusing twice must leave no activity running.
 */
package com.youliang.cytzj;

import com.quateto.shenguanji.activity.AgreementActivity;
import com.quateto.shenguanji.activity.HomeSplashActivity;
import com.quateto.shenguanji.dialog.UserAgreementDialog;
import com.quateto.shenguanji.dialog.UserReAgreementDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The first start: the launcher hands a new user to the agreement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aNewUserSeesTheAgreementDialog() {
        Screen screen = new Screen();
        screen.launch(HomeSplashActivity.class);
        // Half a second of app time lets the launcher hand over to the agreement screen before the
        // asserts.
        screen.idle(500);

        assertTrue(screen.current() instanceof AgreementActivity);
        assertEquals(1, screen.dialogs().size());
        assertTrue(screen.dialogs().get(0) instanceof UserAgreementDialog);
        assertTrue(screen.texts().contains("用户协议与隐私政策"));
    }

    @Test
    public void decliningTwiceClosesTheApp() {
        Screen screen = new Screen();
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);

        // The first refusal does not close the app: it swaps in a second dialog that asks again.
        assertTrue(screen.tap("不同意"));
        assertTrue(screen.dialogs().get(0) instanceof UserReAgreementDialog);
        assertTrue(screen.tap("仍不同意并退出"));
        // Screen reports no current activity once the second refusal has closed the app.
        assertNull(screen.current());
    }
}
