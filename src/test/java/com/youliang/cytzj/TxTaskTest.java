package com.youliang.cytzj;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.AtmWithDrawADDialogFragment;
import com.quateto.shenguanji.dialog.TxTaskDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.KeyValueStore;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home page's withdraw task dialog, shown the way the home feed shows it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TxTaskTest {
    private StandInServer server;
    private Screen screen;
    private TxTaskDialogFragment dialog;

    @Before
    public void setUp() {
        server = Screen.startServer();
        screen = new Screen();
        // Asks the server for its config up to three times, stopping once a uid is stored; each
        // idle lets the callback run before the check.
        for (int i = 0; i < 3 && KeyValueStore.getString("KEY_UID", "").isEmpty(); i++) {
            NetworkClient.create(this).getConfig(new ResultCallback<AppConfigBean>(bean -> {
                KeyValueStore.putString("KEY_UID", bean.getUserData().getUid());
                return Unit.INSTANCE;
            }, fail -> Unit.INSTANCE));
            screen.idle(0);
        }
    }

    @After
    public void tearDown() {
        // Only a dialog still showing is dismissed, since a test may end after it has closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismissFragment();
        }
        screen.close();
        server.stop();
    }

    private StandInServer.User user() {
        return server.user(UserManager.getInstance().getUid());
    }

    /** A host page shows the dialog as the home feed does: newInstance, then show. */
    private void openDialog() {
        // The host activity carries a TxHistoryFragment only so that a FragmentActivity with its
        // fragment manager is on screen.
        Activity host = screen.launch(com.example.library_mvvm.ui.BaseReplaceFragmentActivity.class,
                com.example.library_mvvm.ui.BaseReplaceFragmentActivity.createIntent(new com.quateto.shenguanji.fragment.TxHistoryFragment(),
                        org.robolectric.RuntimeEnvironment.getApplication(), null));
        dialog = TxTaskDialogFragment.newInstance();
        dialog.show(((FragmentActivity) host).getSupportFragmentManager(), "TxTaskDialog");
        // 600 ms let the dialog load its rules from the server before the helpers read its list.
        screen.idle(600);
    }

    private View firstRuleButton() {
        RecyclerView list = dialog.getView().findViewById(R.id.taskRecyclerView);
        // Uses the holder at adapter position 0, so the list must have laid out at least one rule.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txTargetIv);
    }

    private List<String> latestDialogTexts() {
        List<String> texts = new ArrayList<>();
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        // Returns an empty list when the newest dialog has closed, so a missing result shows up as
        // a failed contains.
        if (latest != null && latest.isShowing()) {
            collect(latest.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private void collect(View view, List<String> out) {
        // Unlike a shown-only search, this walk also collects texts of hidden views, and skips
        // empty ones.
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void aReachedTaskBindsWechatAndPaysAfterTheFastWithdrawVideo() {
        // A balance of 0.5 covers the first rule's 0.3.
        user().money = 0.5;
        user().taskWithdrawVideos = 1;
        openDialog();
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains("0.5元"));
        assertTrue(texts.contains("余额满0.3元可直接提现"));
        assertTrue(texts.contains("提0.3元"));
        assertTrue(texts.contains("闯过第1关可提现"));

        // WeChat is not bound yet: the tap binds it first, then the withdraw goes on.
        firstRuleButton().performClick();
        screen.idle(300);
        // The tap binds WeChat on the server before the withdraw itself starts.
        assertTrue(user().bindWx);
        // The check answers prepay 1 and the rule asks for a video: the fast-withdraw dialog counts down.
        boolean atm = false;
        for (androidx.fragment.app.DialogFragment d : screen.dialogs()) {
            atm |= d instanceof AtmWithDrawADDialogFragment;
        }
        assertTrue(screen.describe(), atm);
        assertTrue(screen.texts().contains("+0.3元现金"));
        // The balance stays 0.5 while the video counts down; nothing is paid before it ends.
        assertEquals(0.5, user().money, 1e-9);

        // After four seconds the countdown is over and the result dialog is the latest one.
        screen.idle(4000);
        List<String> result = latestDialogTexts();
        assertTrue(result.toString(), result.contains("提现已到账"));
        assertTrue(result.contains("+0.3"));
        // 0.5 − 0.3 = 0.2 left, checked within 1e-9. Rule 1 is recorded as taken, and its button
        // turns off so it cannot be taken twice.
        assertEquals(0.2, user().money, 1e-9);
        assertTrue(user().withdrawnRules.contains(1));
        assertFalse(firstRuleButton().isEnabled());
    }

    @Test
    public void aTaskOverTheBalanceIsRefused() {
        user().money = 0.1;
        // WeChat is already bound, so the tap goes straight to the balance check.
        user().bindWx = true;
        openDialog();
        firstRuleButton().performClick();
        screen.idle(300);
        assertTrue(latestDialogTexts().contains("账户余额不足"));
        // 0.1 is under the rule's 0.3, so no withdrawal is recorded on the server.
        assertTrue(user().withdrawals.isEmpty());
    }
}
