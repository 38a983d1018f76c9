package com.youliang.cytzj;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.web.WebActivity;
import com.garrilix.tool_cytzj.activity.AllusionDetailActivity;
import com.garrilix.tool_cytzj.activity.ToolMainActivity;
import com.garrilix.tool_jlccy.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quateto.shenguanji.activity.AgreementActivity;
import com.quateto.shenguanji.activity.HomeSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import unnamed.KeyValueStore;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dictionary tool (mode 1): its home, read and user pages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ToolTest {
    private StandInServer server;
    private Screen screen;
    private ToolMainActivity main;
    private String uid;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // A new process each test: the click guards keep their last click in static fields, and the
        // clock starts again from zero.
        Field clicks = unnamed.LoginChecker.class.getDeclaredField("lastClicks");
        clicks.setAccessible(true);
        ((Map<?, ?>) clicks.get(null)).clear();
        Field lastClick = unnamed.AspectContext.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(unnamed.AspectContext.current(), 0L);
        server = Screen.startServer();
        screen = new Screen();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A returning user: the agreement taken once, the app closed, then started again from the launcher. */
    private void toMain() {
        screen.launch(HomeSplashActivity.class);
        screen.idle(500);
        assertTrue(screen.tap("同意"));
        screen.idle(4000);
        assertTrue(screen.current() instanceof ToolMainActivity);
        uid = UserManager.getInstance().getUid();
        screen.close();

        screen = new Screen();
        screen.launch(HomeSplashActivity.class);
        screen.idle(3000);
        assertTrue(screen.current() instanceof ToolMainActivity);
        main = (ToolMainActivity) screen.current();
        assertEquals(uid, UserManager.getInstance().getUid());
        assertNotNull(server.user(uid));
    }

    private void openPage(int itemId) {
        main.findViewById(itemId).performClick();
        screen.idle(500);
    }

    private int page() {
        return ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /** Today's idioms in the server's order (its data file): the idiom of the day first. */
    private static JsonObject todays(int k) throws IOException {
        JsonArray idioms = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/idioms.json")),
                StandardCharsets.UTF_8)).getAsJsonArray();
        int first = (int) (LocalDate.now().toEpochDay() % idioms.size());
        return idioms.get((first + k) % idioms.size()).getAsJsonObject();
    }

    private static JsonObject idiom(int id) throws IOException {
        JsonArray idioms = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/idioms.json")),
                StandardCharsets.UTF_8)).getAsJsonArray();
        for (int i = 0; i < idioms.size(); i++) {
            if (idioms.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                return idioms.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no idiom " + id);
    }

    private void typeGoal(String text) {
        EditText edit = main.getWindow().getDecorView().findViewById(R.id.number_edit);
        edit.setText(text);
        assertTrue(screen.tap("确定"));
        screen.idle(300);
    }

    /** Taps the list row that shows the text (a row, not its label, takes the tap). */
    private void tapRow(String text) {
        View label = Screen.find(screen.current().getWindow().getDecorView(), text);
        assertNotNull(text, label);
        View row = label;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        screen.idle(500);
    }

    private void tapLatestDialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        ((AlertDialog) dialog).getButton(which).performClick();
        screen.idle(500);
    }

    /** The activity's controller in the screen: a screen opened over it pauses and stops it. */
    @SuppressWarnings("unchecked")
    private ActivityController<?> controllerOf(Activity activity) throws ReflectiveOperationException {
        Field field = Screen.class.getDeclaredField("controllers");
        field.setAccessible(true);
        for (ActivityController<?> controller : (List<ActivityController<?>>) field.get(screen)) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError("not on the screen: " + activity);
    }

    /** What FLAG_ACTIVITY_CLEAR_TASK does on a device: the task's other activities close. */
    private static void clearTask(Activity... activities) {
        for (Activity a : activities) {
            a.finish();
        }
    }

    /** Signs the user in on the server as another device of theirs would. */
    private void signInElsewhere() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(KeyValueStore.getString("KEY_SERVER_URL", "") + "api/signIn").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("uid", uid);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    // ── the home page ─────────────────────────────────────────────────────

    @Test
    public void homeShowsTheIdiomOfTheDayTheListAndTheGoal() throws IOException {
        toMain();
        List<String> texts = screen.texts();
        JsonObject day = todays(0);
        String word = day.get("word").getAsString();
        for (int k = 0; k < 4; k++) {
            assertTrue(texts.contains(String.valueOf(word.charAt(k))));
        }
        assertTrue(texts.contains(day.get("pinyin").getAsString()));
        for (int k = 1; k <= 4; k++) {
            assertTrue(texts.contains(todays(k).get("word").getAsString()));
        }
        assertFalse(texts.contains(word));
        assertTrue(texts.contains("0/"));
        assertTrue(texts.contains(String.valueOf(server.user(uid).dailyGoal)));
        assertTrue(texts.contains("立即开始"));
    }

    @Test
    public void changingTheGoalSavesItOnTheServer() {
        toMain();
        assertTrue(screen.tap("修改计划"));
        assertTrue(screen.texts().contains("修改每日学习目标"));
        typeGoal("12");

        assertFalse(screen.texts().contains("修改每日学习目标"));
        assertTrue(screen.texts().contains("12"));
        assertEquals(12, server.user(uid).dailyGoal);
    }

    @Test
    public void theGoalDialogRefusesZeroTooMuchAndNoNumber() {
        toMain();
        int goal = server.user(uid).dailyGoal;
        assertTrue(screen.tap("修改计划"));
        for (String bad : new String[]{"0", "4001", "", "-"}) {
            typeGoal(bad);
            assertEquals("只支持输入1～4000", ShadowToast.getTextOfLatestToast());
            assertTrue(screen.texts().contains("修改每日学习目标"));
        }
        typeGoal("4000");
        assertFalse(screen.texts().contains("修改每日学习目标"));
        assertEquals(4000, server.user(uid).dailyGoal);
        assertNotEquals(goal, 4000);
    }

    @Test
    public void cancellingTheGoalDialogKeepsTheGoal() {
        toMain();
        int goal = server.user(uid).dailyGoal;
        assertTrue(screen.tap("修改计划"));
        main.getWindow().getDecorView().<EditText>findViewById(R.id.number_edit).setText("30");
        assertTrue(screen.tap("取消"));
        screen.idle(300);
        assertFalse(screen.texts().contains("修改每日学习目标"));
        assertEquals(goal, server.user(uid).dailyGoal);
    }

    @Test
    public void anIdiomOfTheListOpensItsDetail() throws IOException {
        toMain();
        GridView grid = main.findViewById(R.id.idiom_grid_view);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        screen.idle(500);

        assertTrue(screen.current() instanceof BaseReplaceFragmentActivity);
        JsonObject idiom = todays(2);
        List<String> texts = screen.texts();
        assertTrue(texts.contains(idiom.get("word").getAsString()));
        assertTrue(texts.contains(idiom.get("pinyin").getAsString()));
        assertTrue(texts.contains(idiom.get("thesaurus").getAsString()));
        assertFalse(texts.contains("记住了，下一个"));
    }

    @Test
    public void theDaysChallengeStepsThroughTheGoalAndCountsOnTheHome() throws IOException {
        toMain();
        assertTrue(screen.tap("修改计划"));
        typeGoal("2");
        assertTrue(screen.tap("立即开始"));
        screen.idle(300);
        assertTrue(screen.current() instanceof BaseReplaceFragmentActivity);
        Activity detail = screen.current();
        assertTrue(screen.texts().contains("第1题"));
        assertTrue(screen.texts().contains(todays(0).get("pinyin").getAsString()));
        View submit = detail.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());

        screen.idle(5000);
        assertTrue(submit.isEnabled());
        assertTrue(screen.tap("记住了，下一个"));
        screen.idle(300);
        assertTrue(screen.texts().contains("第2题"));
        assertTrue(screen.texts().contains(todays(1).get("pinyin").getAsString()));
        assertTrue(screen.tap("完成今日挑战"));
        screen.idle(300);
        assertTrue(detail.isFinishing());

        // the finished page's result reaches the home, which reloads
        screen.idle(500);
        assertEquals(2, server.user(uid).challengeAt);
        assertTrue(screen.texts().contains("2/"));
        assertTrue(screen.texts().contains("继续学更多"));
    }

    @Test
    public void aHomeReplyWithoutItsListStillShowsTheGoal() throws IOException {
        toMain();
        server.user(uid).toolHomeWithoutList = true;
        assertTrue(screen.tap("立即开始"));
        screen.idle(300);
        // back from the challenge reloads the home, whose reply now has no idiom list
        assertTrue(screen.back());
        screen.idle(500);
        assertTrue(screen.current() instanceof ToolMainActivity);
        assertTrue(screen.texts().contains("0/"));
        assertFalse(screen.texts().contains(todays(1).get("word").getAsString()));
    }

    // ── the read page ─────────────────────────────────────────────────────

    @Test
    public void theReadPageListsStoriesAndOpensOne() throws IOException, ReflectiveOperationException {
        toMain();
        openPage(R.id.navigation_two);
        assertEquals(1, page());
        JsonObject second = idiom(2);
        assertTrue(screen.texts().contains(second.get("word").getAsString()));

        RecyclerView list = main.findViewById(R.id.rv_list);
        list.getChildAt(0).findViewById(R.id.stv_read).performClick();
        screen.idle(500);
        controllerOf(main).pause().stop();

        assertTrue(screen.current() instanceof AllusionDetailActivity);
        List<String> texts = screen.texts();
        assertTrue(texts.contains(second.get("word").getAsString()));
        assertTrue(texts.contains(second.get("chu_cu").getAsString()));
        assertTrue(texts.contains(second.get("d_gu").getAsString()));
        assertFalse(texts.contains("下一个"));
        assertEquals(Integer.valueOf(1), server.user(uid).storyViews.get(2));

        // Back on the list, it is loaded again with the story's new count.
        assertFalse(screen.texts().contains("1人已读"));
        screen.idle(600);
        screen.current().findViewById(R.id.iv_back).performClick();
        controllerOf(main).restart().resume();
        screen.idle(500);
        assertTrue(screen.current() instanceof ToolMainActivity);
        assertTrue(screen.texts().contains("1人已读"));
    }

    @Test
    public void lookMoreShowsTheNextStoriesAndBackCloses() throws IOException {
        toMain();
        openPage(R.id.navigation_two);
        assertTrue(screen.tap("查看更多"));
        screen.idle(500);
        Activity detail = screen.current();
        assertTrue(detail instanceof AllusionDetailActivity);
        assertTrue(screen.texts().contains(idiom(1).get("d_gu").getAsString()));

        screen.idle(600);
        assertTrue(screen.tap("下一个"));
        screen.idle(500);
        assertTrue(screen.texts().contains(idiom(2).get("d_gu").getAsString()));
        assertEquals(2, server.user(uid).storiesRead);

        screen.idle(600);
        detail.findViewById(R.id.iv_back).performClick();
        screen.idle(500);
        assertTrue(detail.isFinishing());
        assertTrue(screen.current() instanceof ToolMainActivity);
    }

    // ── the user page ─────────────────────────────────────────────────────

    @Test
    public void theUserPageSignsInOncePerDay() {
        toMain();
        openPage(R.id.navigation_three);
        assertEquals(2, page());
        assertTrue(screen.texts().contains("游客" + uid));
        assertTrue(screen.tap("打卡"));
        screen.idle(300);

        assertEquals("打卡成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.texts().contains("已打卡"));
        assertEquals(1, server.user(uid).toolSignInDays);
        assertEquals("累计学习 1 天", ((TextView) screen.current().findViewById(R.id.tv_user_study_record)).getText().toString());

        screen.idle(600);
        assertTrue(screen.tap("已打卡"));
        screen.idle(300);
        assertEquals("今天已打卡，请明天再来～", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.user(uid).toolSignInDays);
    }

    @Test
    public void theServerRefusesASecondSignInTheSameDay() throws IOException {
        toMain();
        openPage(R.id.navigation_three);
        signInElsewhere();
        assertTrue(screen.tap("打卡"));
        screen.idle(300);

        assertEquals("打卡失败", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.texts().contains("打卡"));
        assertEquals(1, server.user(uid).toolSignInDays);
    }

    @Test
    public void theBottomBarSwitchesPages() {
        toMain();
        assertEquals(0, page());
        openPage(R.id.navigation_three);
        assertEquals(2, page());
        openPage(R.id.navigation_two);
        assertEquals(1, page());
        openPage(R.id.navigation_one);
        assertEquals(0, page());
    }

    @Test
    public void theSplashOverARunningToolOpensAnotherMainScreenWithItsOwnPages() throws IOException {
        toMain();
        // What the app does when it comes back to the foreground: the splash over the running screen.
        screen.launch(HomeSplashActivity.class);
        screen.idle(3000);

        assertTrue(screen.current() instanceof ToolMainActivity);
        assertNotEquals(main, screen.current());
        assertFalse(main.isFinishing());
        assertTrue(screen.texts().contains(todays(0).get("pinyin").getAsString()));
    }

    @Test
    public void aUserItemOpensItsWebPage() {
        toMain();
        openPage(R.id.navigation_three);
        tapRow("隐私政策");

        assertTrue(screen.current() instanceof WebActivity);
        assertTrue(screen.texts().contains("隐私政策"));
        WebView web = screen.current().findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/pages/privacy.html"));
    }

    @Test
    public void aboutListsTheAccountItems() {
        toMain();
        openPage(R.id.navigation_three);
        tapRow("关于我们");

        assertTrue(screen.current() instanceof BaseReplaceFragmentActivity);
        List<String> texts = screen.texts();
        assertTrue(texts.contains("撤回隐私授权"));
        assertTrue(texts.contains("注销账号"));
        assertTrue(KeyValueStore.getString("KEY_DESTROY_ACCOUNT_LINK", "").endsWith("/pages/cancellation.html"));
    }

    @Test
    public void recallingConsentStartsOverAsANewUser() {
        toMain();
        openPage(R.id.navigation_three);
        tapRow("关于我们");
        Activity about = screen.current();
        tapRow("撤回隐私授权");
        tapLatestDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(uid, UserManager.getInstance().getUid());

        tapRow("撤回隐私授权");
        tapLatestDialogButton(DialogInterface.BUTTON_POSITIVE);
        clearTask(about, main);
        screen.idle(500);

        assertTrue(screen.current() instanceof AgreementActivity);
        assertEquals("", UserManager.getInstance().getUid());
        assertTrue(screen.tap("同意"));
        screen.idle(4000);
        assertTrue(screen.current() instanceof ToolMainActivity);
        assertNotEquals(uid, UserManager.getInstance().getUid());
        assertFalse(UserManager.getInstance().getUid().isEmpty());
    }

    @Test
    public void cancellingTheAccountNeedsTheNoticeAgreedThenTheSplashSaysSoAndLeaves() {
        toMain();
        openPage(R.id.navigation_three);
        tapRow("关于我们");
        Activity about = screen.current();
        tapRow("注销账号");
        Activity logOut = screen.current();
        WebView web = logOut.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/pages/cancellation.html"));

        assertTrue(screen.tap("申请注销"));
        assertEquals("申请注销需要阅读并同意上述《重要提示》", ShadowToast.getTextOfLatestToast());
        Dialog none = ShadowDialog.getLatestDialog();
        assertFalse(none instanceof AlertDialog && none.isShowing());
        assertFalse(server.user(uid).cancelled);
        logOut.<CheckBox>findViewById(R.id.cb_agree).setChecked(true);
        assertTrue(screen.tap("申请注销"));
        tapLatestDialogButton(DialogInterface.BUTTON_POSITIVE);

        assertTrue(ShadowToast.showedToast("账号注销成功"));
        assertTrue(server.user(uid).cancelled);
        clearTask(logOut, about, main);
        screen.idle(300);
        assertEquals("您已成功注销账号，感谢您的使用！", ShadowToast.getTextOfLatestToast());
        screen.idle(1500);
        assertEquals(null, screen.current());
    }
}
