/*
 * Robolectric tests of the settings and account screens: the server-driven settings list, logging
 * out, cancelling the account, the update check and the setup dialogs. Each test gets a fresh
 * StandInServer, its URL stored before any activity starts, and a new Screen. The test then passes
 * the splash as a user and drives taps through Screen. Outcomes are checked on screen (texts,
 * toasts, the current activity), in the server's record of the user (loggedOut, cancelled) and in
 * KeyValueStore.
 */
package com.youliang.cytzj;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.web.WebViewActivity;
import com.quateto.shenguanji.activity.AccountDestroyActivity;
import com.quateto.shenguanji.activity.HomeSplashActivity;
import com.quateto.shenguanji.activity.SettingActivity;
import com.quateto.shenguanji.dialog.AccountDestroyDialog;
import com.quateto.shenguanji.fragment.SettingFragment;
import com.garrilix.tool_cytzj.activity.ToolMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandInServer;
import unnamed.KeyValueStore;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and account: the settings list, logging out, cancelling the account, the update check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Replaced by aNewerVersionOnTheServerShowsTheUpdateDialog, so tearDown stops whichever server
     * is current.
     */
    private StandInServer server;
    private Screen screen;

    @Before
    public void setUp() {
        // Starting the server first stores KEY_SERVER_URL before anything in the app can read it.
        server = Screen.startServer();
        screen = new Screen();
    }

    @After
    public void tearDown() {
        // Only the server is stopped. The activities the Screen built are not closed here.
        server.stop();
    }

    /** The app's start: the agreement taken, the server has named a user, the tool's main screen shows. */
    private String startAsUser() {
        screen.launch(HomeSplashActivity.class);
        // 500 ms lets the splash show the agreement. The 6000 ms after the tap covers the config
        // request and the move to ToolMainActivity.
        screen.idle(500);
        assertTrue(screen.tap("同意"));
        screen.idle(6000);
        assertTrue(screen.current() instanceof ToolMainActivity);
        // A non-empty uid shows that the server's config reply named a user.
        String uid = UserManager.getInstance().getUid();
        assertFalse(uid.isEmpty());
        return uid;
    }

    /** Taps a row of the settings list (the row, not its title, takes the tap) by its title. */
    private boolean tapItem(String title) {
        // Searches only the current activity's window, not the windows of dialogs over it.
        View row = Screen.find(screen.current().getWindow().getDecorView(), title);
        // Climbs from the title to the first ancestor with a click listener. Reaching the top
        // without one returns false.
        while (row != null && !row.hasOnClickListeners()) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        if (row == null) {
            return false;
        }
        row.performClick();
        screen.idle(0);
        return true;
    }

    /** Opens the settings as the mine tab does: SettingFragment in BaseReplaceFragmentActivity, with the bind flags. */
    private void openSettings(boolean bindWx) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("bind_zfb", false);
        // The logout tests pass true and find the logout row, while
        // settingActivityHostsTheSettingsWithItsExtras passes false and finds it absent.
        bundle.putBoolean("bind_wx", bindWx);
        // Started from the current activity. The 500 ms idle lets Screen build the new activity
        // and the fragment load its list from the server.
        BaseReplaceFragmentActivity.startFragment(new SettingFragment(), screen.current(), bundle);
        screen.idle(500);
    }

    @Test
    public void settingsListComesFromTheServerAndItsItemsAct() {
        startAsUser();
        openSettings(true);

        assertTrue(screen.current() instanceof BaseReplaceFragmentActivity);
        // The texts are the failure message, so a missing item shows what the screen held instead.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.Arrays.asList("设置", "客服反馈", "隐私政策", "用户协议", "检查更新", "注销账号", "V1.0.0")));

        // the sound switch turns the answer sounds off
        Switch sound = screen.current().findViewById(com.quateto.shenguanji.R.id.switch_alert);
        // The switch starts on. A click writes KEY_OPEN_ANSWER_VOICE at once, with no idle needed
        // before the read.
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true));

        // the installed version is the newest one
        assertTrue(tapItem("检查更新"));
        screen.idle(300);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // a web item opens its page from the server's list
        assertTrue(tapItem("用户协议"));
        screen.idle(300);
        Activity page = screen.current();
        assertTrue(page instanceof WebViewActivity);
        // Only the end of the URL is compared, because its start holds the server's port, which
        // changes per run.
        assertTrue(page.getIntent().getStringExtra("Url").endsWith("/pages/agreement.html"));
        assertEquals("用户协议", page.getIntent().getStringExtra("Title"));
    }

    @Test
    public void settingActivityHostsTheSettingsWithItsExtras() {
        startAsUser();
        Intent intent = new Intent(screen.current(), SettingActivity.class);
        intent.putExtra("bind_wx", false);
        intent.putExtra("bind_zfb", false);
        screen.current().startActivity(intent);
        screen.idle(500);

        assertTrue(screen.current() instanceof SettingActivity);
        assertTrue(screen.texts().contains("注销账号"));
        // no account bound: no logging out
        assertFalse(screen.texts().contains("退出登录"));
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws IOException {
        // The default server is stopped first, and a new one is started on a copy of its data.
        server.stop();
        File data = Files.createTempDirectory("standin").toFile();
        for (String name : new String[]{"config.json", "idioms.json", "questions.json"}) {
            String text = new String(Files.readAllBytes(new File("stubs/server/data", name).toPath()), StandardCharsets.UTF_8);
            // The replace matches the exact spelling "name": "1.0.0" with one space. If a file is
            // spelled differently, nothing changes and the test fails at the dialog title.
            Files.write(new File(data, name).toPath(), text.replace("\"name\": \"1.0.0\"", "\"name\": \"1.2.0\"").getBytes(StandardCharsets.UTF_8));
        }
        server = new StandInServer(0, data);
        // The new URL is stored before startAsUser(), so the app's first request reaches the
        // changed data.
        KeyValueStore.putString("KEY_SERVER_URL", "http://127.0.0.1:" + server.start() + "/");
        startAsUser();
        openSettings(false);

        assertTrue(tapItem("检查更新"));
        screen.idle(300);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // The title shows the server's version name with a V in front: 1.2.0 gives V1.2.0.
        assertEquals("发现新版本 V1.2.0", ((android.widget.TextView) dialog.findViewById(com.quateto.shenguanji.R.id.dialog_title)).getText().toString());
    }

    @Test
    public void loggingOutCancelledKeepsTheUser() {
        String uid = startAsUser();
        openSettings(true);

        assertTrue(screen.tap("退出登录"));
        // tap() has already idled, so the confirmation is on screen without another wait.
        assertTrue(screen.texts().contains("确定要退出登录吗？"));
        assertTrue(screen.tap("取消"));
        assertFalse(screen.texts().contains("确定要退出登录吗？"));
        screen.idle(500);
        assertEquals(uid, UserManager.getInstance().getUid());
        // Cancelling sends nothing to the server, so its record of the user is not logged out.
        assertFalse(server.user(uid).loggedOut);
        assertTrue(screen.current() instanceof BaseReplaceFragmentActivity);
    }

    @Test
    public void loggingOutReturnsToTheSplashAsANewUser() {
        String uid = startAsUser();
        openSettings(true);

        assertTrue(screen.tap("退出登录"));
        assertTrue(screen.tap("确定退出"));
        // 6000 ms covers the logout request, the splash starting over and the new user's config
        // request.
        screen.idle(6000);

        assertTrue(server.user(uid).loggedOut);
        String now = UserManager.getInstance().getUid();
        assertFalse(now.isEmpty());
        // A new uid shows that the server named a fresh user after the logout.
        assertNotEquals(uid, now);
        assertTrue(screen.current() instanceof ToolMainActivity);
    }

    @Test
    public void cancellingTheAccountFromSettingsLeadsToTheSplashsCancelledPath() {
        String uid = startAsUser();
        openSettings(false);

        assertTrue(tapItem("注销账号"));
        screen.idle(300);
        assertTrue(screen.texts().contains("申请注销"));
        // without the agreement nothing is asked of the server
        assertTrue(screen.tap("申请注销"));
        // The first tap, before agreeing, only shows this toast, and the server is asked nothing.
        assertEquals("申请注销需要阅读并同意上述《重要提示》", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.tap("我已阅读并同意上述《重要提示》"));

        // the confirmation cancelled: nothing changes
        assertTrue(screen.tap("申请注销"));
        // The confirmation's buttons are pressed by their role through the latest shown dialog,
        // not by their text.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        screen.idle(500);
        assertFalse(server.user(uid).cancelled);

        assertTrue(screen.tap("申请注销"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.idle(500);
        assertTrue(server.user(uid).cancelled);
        // the splash asks with the same uid, hears 11005, says so and leaves the app
        assertEquals(uid, UserManager.getInstance().getUid());
        screen.idle(2000);
        assertEquals("您已成功注销账号，感谢您的使用！", ShadowToast.getTextOfLatestToast());
        // current() is null once every activity is finishing, which means the app has left.
        assertNull(screen.current());
    }

    @Test
    public void accountDestroyActivityByItsRoute() {
        String uid = startAsUser();
        Activity from = screen.current();
        // navigation(from) starts the activity from the current one. The idle lets Screen build
        // it.
        ARouter.getInstance().build("/app/AccountDestroyActivity")
                .withString("account_manage_url", "https://docs.example/xieyi/zhuxiao/index.html").navigation(from);
        screen.idle(500);
        assertTrue(screen.current() instanceof AccountDestroyActivity);
        WebView web = screen.current().findViewById(com.quateto.shenguanji.R.id.web_view);
        assertEquals("https://docs.example/xieyi/zhuxiao/index.html", shadowOf(web).getLastLoadedUrl());

        assertTrue(screen.tap("申请注销"));
        assertEquals("申请注销需要阅读并同意上述《重要提示》", ShadowToast.getTextOfLatestToast());
        // Without the agreement, no dialog fragment is shown.
        assertTrue(screen.dialogs().isEmpty());
        View agree = screen.current().findViewById(com.quateto.shenguanji.R.id.agreeIv);
        // Pressed by id, since tap() finds a view only by its text.
        agree.performClick();
        assertTrue(screen.tap("申请注销"));
        screen.idle(300);
        // The first showing dialog fragment is the account-destroy confirmation.
        assertTrue(screen.dialogs().get(0) instanceof AccountDestroyDialog);

        // "think again" closes the dialog and keeps the account
        assertTrue(screen.tap("再想想"));
        screen.idle(300);
        assertTrue(screen.dialogs().isEmpty());
        assertFalse(server.user(uid).cancelled);

        assertTrue(screen.tap("申请注销"));
        screen.idle(300);
        assertTrue(screen.tap("确认注销"));
        screen.idle(500);
        assertTrue(server.user(uid).cancelled);
        assertEquals("账号注销成功", ShadowToast.getTextOfLatestToast());
        // Cancelling the account sets KEY_SHOW_GUIDE.
        assertTrue(KeyValueStore.getBoolean("KEY_SHOW_GUIDE", false));
        // after the message the app starts over from its launcher
        screen.idle(2500);
        assertFalse(screen.current() instanceof AccountDestroyActivity);
    }

    @Test
    public void appSetDialogCopiesTheUidAndSwitchesTheSound() {
        String uid = startAsUser();
        androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) screen.current();
        com.quateto.shenguanji.dialog.AppSetDialog dialog = com.quateto.shenguanji.dialog.AppSetDialog.newInstance();
        // Shown over the current host. The idle lets the fragment transaction commit and the
        // dialog appear.
        dialog.show(host.getSupportFragmentManager(), "set");
        screen.idle(300);

        assertTrue(screen.texts().contains("用户ID: " + uid));
        // The sound label changes on the tap, while the dialog stays shown.
        assertTrue(screen.tap("声音：开"));
        assertFalse(KeyValueStore.getBoolean("KEY_AUDIO_ON", true));
        assertTrue(screen.texts().contains("声音：关"));
        assertTrue(dialog.isShowing());

        assertTrue(screen.tap("复制"));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                host.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(uid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying puts the uid on the clipboard and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theAnswerGamesAppSetDialogSwitchesTheMusicAndOpensThePrivacyPage() {
        startAsUser();
        androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) screen.current();
        com.garrilix.answerqy.ui.dialog.AppSetDialog dialog = new com.garrilix.answerqy.ui.dialog.AppSetDialog();
        dialog.show(host.getSupportFragmentManager(), "set");
        screen.idle(300);

        assertTrue(screen.tap("声音：开"));
        assertFalse(KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true));
        // The label now reads off, and a second tap turns the music back on.
        assertTrue(screen.tap("声音：关"));
        assertTrue(KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", false));

        assertTrue(screen.tap("隐私政策"));
        screen.idle(300);
        assertTrue(screen.current() instanceof WebViewActivity);
        assertEquals("隐私政策", screen.current().getIntent().getStringExtra("Title"));
    }

    @Test
    public void newSetupDialogListsTheServersItemsAndSwitchesTheSounds() {
        startAsUser();
        Activity host = screen.current();
        // A one-element array, so the anonymous callback can count its calls.
        final int[] upgrades = {0};
        com.garrilix.answerqy.ui.dialog.NewSetupDialog dialog = new com.garrilix.answerqy.ui.dialog.NewSetupDialog(host,
                new com.garrilix.answerqy.viewmodel.AnswerHomeViewModel(), new unnamed.ClickCallback3<kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke() {
                        upgrades[0]++;
                        return kotlin.Unit.INSTANCE;
                    }
                });
        // A plain dialog, which Screen finds through the shown dialogs whose context leads to the
        // host.
        dialog.show();
        screen.idle(500);

        assertTrue(screen.texts().containsAll(java.util.Arrays.asList("客服反馈", "检查更新", "背景音乐:开", "音效:开")));
        host.findViewById(com.garrilix.answerqy.R.id.iv_sound_effect).performClick();
        screen.idle(100);
        assertFalse(KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true));
        assertTrue(screen.texts().contains("音效:关"));
        host.findViewById(com.garrilix.answerqy.R.id.iv_bg_music).performClick();
        screen.idle(100);
        assertFalse(KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true));
        assertTrue(screen.texts().contains("背景音乐:关"));

        assertTrue(tapItem("检查更新"));
        // Checking for updates calls the callback once and shows no toast by itself.
        assertEquals(1, upgrades[0]);
        // The test posts the version event itself. With false, the dialog shows the already-newest
        // toast.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.garrilix.common.event.VersionEvent(false));
        screen.idle(100);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // Dismissed here, since Screen's teardown would not close a plain dialog.
        dialog.dismiss();
    }
}
