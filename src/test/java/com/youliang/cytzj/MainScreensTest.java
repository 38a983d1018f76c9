/*
 * Covers the main screens against StandInServer: the tool's bottom navigation, reached through the
 * splash in server mode 1. Also covered are the update check, WebViewActivity, the rules dialog
 * and the login page reached by route. Most tests borrow a WebViewActivity as a host, which
 * refreshes AppConfigStore first, because the pages read the loaded config. The update tests
 * reinstall the test's own package with a chosen versionName and refresh AppVersionUtil, which
 * caches that name in a static field. Teardown clears that field so the next test reads the
 * version again.
 */
package com.youliang.cytzj;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.garrilix.common.web.JLWebView;
import com.garrilix.common.web.WebViewActivity;
import com.garrilix.tool_cytzj.activity.ToolMainActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.activity.HomeSplashActivity;
import com.quateto.shenguanji.dialog.RulesH5DialogFragment;
import com.quateto.shenguanji.update.AppUpdater;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screens: the tool's bottom navigation, the update check, web pages. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private StandInServer server;
    private String serverUrl;
    /**
     * JUnit makes a new instance per test, so each test gets its own Screen.
     */
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        server = Screen.startServer();
        // The server's base address, read once it has started, from which the pages' URLs are
        // built.
        serverUrl = unnamed.KeyValueStore.INSTANCE.getString("KEY_SERVER_URL", null);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // the test's activities go with it, else they keep hearing the next tests' events
        screen.close();
        server.stop();
        // the version read from the test's own package goes with the test
        java.lang.reflect.Field version = unnamed.AppVersionUtil.class.getDeclaredField("versionName");
        version.setAccessible(true);
        version.set(null, "");
    }

    /** From the launcher through the agreement to the tool's main screen (mode 1). */
    private ToolMainActivity startToTool(Screen screen) {
        // Mode 1 routes the splash to the tool's main screen.
        server.setMode(1);
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);
        assertTrue(screen.tap("同意"));
        // Polls up to 20 times at 500 ms, giving 10 s of app time for the splash to hand over.
        for (int i = 0; i < 20 && !(screen.current() instanceof ToolMainActivity); i++) {
            screen.idle(500);
        }
        assertTrue(screen.describe(), screen.current() instanceof ToolMainActivity);
        return (ToolMainActivity) screen.current();
    }

    @Test
    public void toolMainBottomNavigationSwitchesItsThreePages() {
        ToolMainActivity tool = startToTool(screen);
        ViewPager2 pager = tool.findViewById(com.garrilix.tool_jlccy.R.id.view_pager);
        // The pager starts on the first page. The clicks go to the second, then the third, then
        // back to the first, so both directions are checked.
        assertEquals(0, pager.getCurrentItem());

        tool.findViewById(com.garrilix.tool_jlccy.R.id.navigation_two).performClick();
        screen.idle(500);
        assertEquals(1, pager.getCurrentItem());
        tool.findViewById(com.garrilix.tool_jlccy.R.id.navigation_three).performClick();
        screen.idle(500);
        assertEquals(2, pager.getCurrentItem());
        tool.findViewById(com.garrilix.tool_jlccy.R.id.navigation_one).performClick();
        screen.idle(500);
        assertEquals(0, pager.getCurrentItem());
    }

    /** A page to host what the main screen shows, until the main screen itself is in the build. */
    private WebViewActivity host(Screen screen) {
        WebViewActivity host = screen.launch(WebViewActivity.class);
        // Loads the app config before any page that reads it, such as the login page's balance.
        new unnamed.AppConfigStore(host).refresh();
        screen.idle(300);
        return host;
    }

    /** The installed version the update check sends. */
    private void installedVersion(android.app.Activity host, String name) throws Exception {
        // (with its providers, which the reinstalled package keeps)
        PackageInfo info = host.getPackageManager().getPackageInfo(host.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA);
        // Only the name changes; the rest of the package info is reinstalled as it was read.
        info.versionName = name;
        shadowOf(host.getPackageManager()).installPackage(info);
        // AppVersionUtil keeps the name it read, so it is refreshed to pick up the new one.
        unnamed.AppVersionUtil.refresh();
    }

    @Test
    public void updateCheckShowsTheNewerVersionAndItsButtonDownloadsThePackageForTheInstaller() throws Exception {
        WebViewActivity host = host(screen);
        // Version 0.9.0 is older than the server's 1.0.0, so the check must offer the update.
        installedVersion(host, "0.9.0");
        // Called with an empty argument, this check shows a dialog when a newer version exists;
        // the settings test passes "3" instead.
        new AppUpdater(host).update("");
        screen.idle(500);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 V1.0.0", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // The close button is visible, so this update can be declined.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_close).getVisibility());

        assertTrue(screen.tap("立即更新"));
        screen.idle(300);
        // The update button hides once the download starts, and the progress reaches 100 when it
        // has finished.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.dialog_update).getVisibility());
        assertEquals(100, ((android.widget.ProgressBar) dialog.findViewById(R.id.dialog_progress)).getProgress());
        // the downloaded package goes to the system's installer through the app's file provider
        java.io.File saved = new java.io.File(host.getCacheDir(), "update.apk");
        // The saved file must match, byte for byte, the package the server serves.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(new java.io.File("stubs/server/data/pages/app.apk").toPath()),
                java.nio.file.Files.readAllBytes(saved.toPath())));
        // The install request is the last intent started outside the app.
        Intent install = screen.startedOutside().get(screen.startedOutside().size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data is a content URI from the fileprovider authority, not a plain file path.
        assertEquals(androidx.core.content.FileProvider.getUriForFile(host, "com.youliang.cytzj.fileprovider", saved), install.getData());
        assertEquals("content", install.getData().getScheme());

        dialog.findViewById(R.id.dialog_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateCheckFromSettingsSaysWhenTheAppIsUpToDate() throws Exception {
        WebViewActivity host = host(screen);
        installedVersion(host, "1.0.0");
        // The dialog shown before the check, so the test can tell that no new dialog appeared.
        Dialog before = ShadowDialog.getLatestDialog();

        new AppUpdater(host).update("3");
        screen.idle(500);

        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // An up-to-date check from settings only toasts; the latest dialog is unchanged.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void webViewActivityLoadsItsUrlUnderItsTitleAndBackCloses() {
        WebViewActivity host = host(screen);
        Intent intent = new Intent(host, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // WebViewActivity reads its address and title from the Url and Title extras.
        bundle.putString("Url", serverUrl + "pages/rules.html");
        bundle.putString("Title", "规则");
        intent.putExtras(bundle);
        host.startActivity(intent);
        screen.idle(300);

        // A second WebViewActivity now sits on top of the host.
        assertTrue(screen.current() != host && screen.current() instanceof WebViewActivity);
        WebView web = screen.current().findViewById(com.garrilix.common.R.id.webView);
        assertEquals(serverUrl + "pages/rules.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(screen.texts().contains("规则"));
        assertTrue(screen.tap("返回"));
        screen.idle(300);
        // The back button closes only the page on top, returning to the host.
        assertEquals(host, screen.current());
    }

    @Test
    public void rulesDialogLoadsItsPageAndClosesFromItsButton() {
        WebViewActivity host = host(screen);
        RulesH5DialogFragment dialog = RulesH5DialogFragment.Companion.newInstance();
        dialog.showWithUrl(host.getSupportFragmentManager(), serverUrl + "pages/rules.html", "rules");
        screen.idle(300);

        assertTrue(dialog.isShowing());
        JLWebView web = dialog.getDialog().findViewById(R.id.web_view);
        assertEquals(serverUrl + "pages/rules.html", shadowOf(web).getLastLoadedUrl());
        dialog.getDialog().findViewById(R.id.closeIv).performClick();
        screen.idle(300);
        assertFalse(dialog.isShowing());
        // After closing, no dialog fragment is left on the screen.
        assertTrue(screen.dialogs().isEmpty());
    }

    @Test
    public void loginPageByItsRouteShowsTheBalanceAndSkipGoesOnWithoutAskingAgain() {
        host(screen);
        // Opened by its route path with no extras, as other pages open it.
        unnamed.RouteNavigator.navigate("/b_answer_qy/LoginActivity", null);
        screen.idle(300);

        assertTrue(String.valueOf(screen.current()), screen.current() instanceof com.garrilix.answerqy.ui.activity.LoginActivity);
        // The balance shown is the money from the loaded app config.
        String money = unnamed.AppConfigStore.appConfig.getUserData().getMoney();
        assertTrue(screen.texts().toString(), screen.texts().contains(money + "元"));
        assertTrue(screen.texts().contains("成语挑战记"));
        android.app.Activity login = screen.current();

        assertTrue(screen.tap("跳过"));
        screen.idle(300);
        assertTrue(login.isFinishing());
        // Skip finishes the page and stores KEY_IS_JUMP_LOGIN_PAGE as true, so the page is not
        // offered again.
        assertTrue(unnamed.KeyValueStore.INSTANCE.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false));
    }
}
