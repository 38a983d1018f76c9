package com.youliang.cytzj;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;
import com.quateto.shenguanji.activity.AnswerActivity;
import com.quateto.shenguanji.activity.InnerSplashActivity;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The classic answer game's screen (AnswerActivity), as the tasks and mine pages open it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AnswerScreenTest {
    private StandInServer server;
    private Screen screen;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Each test is a fresh start of the app: the click guards' last clicks (statics of the
        // process) go back to none, as in a new process.
        java.lang.reflect.Field last = unnamed.AspectContext.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(unnamed.AspectContext.current(), 0L);
        unnamed.LoginChecker.refresh();
        // Glide is one per process: a fresh one for this test's app (an earlier test's is tied to its own).
        com.bumptech.glide.Glide.tearDown();
        server = Screen.startServer();
        screen = new Screen();
        NetworkClient.create(this).getConfig(new ResultCallback<AppConfigBean>(bean -> {
            KeyValueStore.putString("KEY_UID", bean.getUserData().getUid());
            return Unit.INSTANCE;
        }, fail -> Unit.INSTANCE));
        screen.idle(0);
        // A player who has not yet saved up the first withdrawal (the withdraw task pops up once it is reached).
        server.user(KeyValueStore.getString("KEY_UID", "")).money = 0;
    }

    @After
    public void tearDown() {
        screen.close();
        server.stop();
    }

    /** A touch on the visible text: it reaches the nearest view that takes clicks (a list row takes them for its text). */
    private boolean touch(String text) {
        View view = null;
        java.util.List<androidx.fragment.app.DialogFragment> dialogs = screen.dialogs();
        for (int i = dialogs.size() - 1; i >= 0 && view == null; i--) {
            view = Screen.find(dialogs.get(i).getDialog().getWindow().getDecorView(), text);
        }
        if (view == null) {
            view = Screen.find(screen.current().getWindow().getDecorView(), text);
        }
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return false;
        }
        view.performClick();
        screen.idle(0);
        return true;
    }


    private void openAnswerPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnerSplashActivity.class);
        intent.putExtra(InnerSplashActivity.POSITION_KEY, 1);
        screen.launch(InnerSplashActivity.class, intent);
        screen.idle(2000);
    }

    private StandInServer.User user() {
        return server.user(KeyValueStore.getString("KEY_UID", ""));
    }

    /** Fills the first question's three blanks (杯, 蛇, 足) and lets the report come back. */
    private void solveFirstQuestion() {
        for (String key : new String[]{"杯", "蛇", "足"}) {
            assertTrue(key, touch(key));
            screen.idle(300);
        }
        screen.idle(2500);
    }

    private void click(int id) {
        screen.current().findViewById(id).performClick();
        screen.idle(1000);
    }

    @Test
    public void aSolvedQuestionIsCountedAndTheNextFollows() {
        openAnswerPage();
        assertTrue(screen.current() instanceof AnswerActivity);
        assertTrue(screen.texts().contains("第1题"));
        solveFirstQuestion();
        // The done page explains the idioms of the question.
        assertTrue(screen.describe(), screen.texts().containsAll(java.util.Arrays.asList("画蛇添足", "杯弓蛇影", "下一题")));
        assertEquals(2, user().classicNum);
        assertEquals(10, user().gold);
        assertEquals(4, user().lives);

        assertTrue(touch("下一题"));
        screen.idle(3000);
        assertTrue(screen.describe(), screen.texts().containsAll(java.util.Arrays.asList("第2题", "做了多余的事，反而不恰当")));
        assertTrue(touch("画蛇添足"));
        screen.idle(4000);
        assertEquals(3, user().classicNum);
        assertTrue(screen.describe(), screen.texts().contains("下一题"));
    }

    @Test
    public void aWrongAnswerIsRefusedAndNotCounted() {
        // A player past the first-time key guide.
        KeyValueStore.putBoolean("KEY_ANSWER_GUIDE_2", true);
        openAnswerPage();
        // A wrong character in the blank: it stays red, the error guide shows, nothing is reported.
        assertTrue(touch("龙"));
        screen.idle(2500);
        assertTrue(screen.describe(), screen.texts().contains("答错了，试试一键答题"));
        assertEquals(1, user().classicNum);
    }

    @Test
    public void aWrongWordIsRefusedWithAToast() {
        user().classicNum = 2;
        openAnswerPage();
        assertTrue(touch("守株待兔"));
        screen.idle(500);
        assertEquals("答案错误，再想想", ShadowToast.getTextOfLatestToast());
        assertEquals(2, user().classicNum);
        assertTrue(screen.texts().contains("第2题"));
    }

    @Test
    public void theOneClickAnswerSolvesTheQuestion() {
        openAnswerPage();
        click(com.quateto.shenguanji.R.id.autoAnswerIv);
        screen.idle(3000);
        assertEquals(2, user().oneClicks);
        assertEquals(2, user().classicNum);
        assertTrue(screen.describe(), screen.texts().contains("下一题"));
    }

    @Test
    public void withNoOneClickLeftAVideoWinsMore() {
        user().oneClicks = 0;
        openAnswerPage();
        click(com.quateto.shenguanji.R.id.autoAnswerIv);
        screen.idle(3000);
        assertEquals(2, user().oneClicks);
        assertTrue(screen.describe(), screen.texts().containsAll(java.util.Arrays.asList("恭喜获得奖励", "+2")));
    }

    @Test
    public void theDonePageExplainsAnIdiomAndOpensTheEnergyDialog() {
        openAnswerPage();
        solveFirstQuestion();
        assertTrue(touch("画蛇添足"));
        screen.idle(1000);
        assertTrue(screen.describe(), screen.texts().contains("画蛇时给蛇添上脚。比喻做了多余的事，反而不恰当。"));
        assertTrue(touch("返回答题"));
        click(com.quateto.shenguanji.R.id.iv_add_life);
        assertTrue(screen.describe(), screen.texts().contains("看视频领体力"));
    }

    @Test
    public void theLastLifeLeadsToTheLifeOverDialogAndALifeIsTakenBack() {
        user().lives = 1;
        openAnswerPage();
        solveFirstQuestion();
        assertEquals(0, user().lives);
        assertTrue(touch("下一题"));
        screen.idle(2000);
        assertTrue(screen.describe(), screen.texts().containsAll(java.util.Arrays.asList("体力不足", "送你一次免费领体力的机会")));
        assertTrue(touch("立即领取"));
        screen.idle(1000);
        assertEquals("成功领取体力", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user().lives);
        assertEquals(8, user().energy);
    }

    @Test
    public void aFullRoundOfQuestionsOpensTheRedPacket() {
        user().classicNum = 3;
        openAnswerPage();
        for (String key : new String[]{"亡", "补"}) {
            assertTrue(key, touch(key));
            screen.idle(300);
        }
        screen.idle(2500);
        // The round's red packet: opening it plays its ad, then the packet (with the ad's amount) is paid.
        assertTrue(screen.describe(), screen.texts().contains("今日已领0次"));
        ViewGroup open = screen.current().findViewById(com.quateto.shenguanji.R.id.cl_open_btn);
        open.getChildAt(0).performClick();
        screen.idle(3000);
        assertEquals(0.06, user().money, 1e-9);
        assertTrue(user().classicRedsTaken.contains(3));
    }

    @Test
    public void everyThirdQuestionsRedPacketOpenedOrClosedLetsThePlayGoOn() {
        user().lives = 6;
        KeyValueStore.putBoolean("KEY_ANSWER_GUIDE_2", true);
        openAnswerPage();
        // Three questions in a row (a grid, a word, a grid); the third brings the red packet, opened.
        solveFirstQuestion();
        assertTrue(touch("下一题"));
        screen.idle(3000);
        assertTrue(touch("画蛇添足"));
        screen.idle(4000);
        assertTrue(touch("下一题"));
        screen.idle(3000);
        for (String key : new String[]{"亡", "补"}) {
            assertTrue(key, touch(key));
            screen.idle(300);
        }
        screen.idle(2500);
        ViewGroup open = screen.current().findViewById(com.quateto.shenguanji.R.id.cl_open_btn);
        open.getChildAt(0).performClick();
        screen.idle(5000);
        assertEquals(0.06, user().money, 1e-9);
        // The next three, the second word question with its own words; this time the packet is closed.
        assertTrue(screen.describe(), touch("下一题"));
        screen.idle(3000);
        assertTrue(screen.describe(), touch("井底之蛙"));
        screen.idle(4000);
        assertTrue(touch("下一题"));
        screen.idle(3000);
        solveFirstQuestion();
        // The fifth opens the next level: the ordinary upgrade goes on.
        assertTrue(screen.describe(), touch("普通升级"));
        screen.idle(2000);
        assertTrue(touch("下一题"));
        screen.idle(3000);
        assertTrue(screen.describe(), touch("画蛇添足"));
        screen.idle(4000);
        open = screen.current().findViewById(com.quateto.shenguanji.R.id.cl_open_btn);
        ((ViewGroup) open.getParent().getParent()).getChildAt(1).performClick();
        screen.idle(5000);
        assertTrue(user().classicRedsTaken.contains(6));
        assertEquals(7, user().classicNum);
        assertTrue(screen.describe(), touch("下一题"));
    }

    @Test
    public void reachingTheFirstWithdrawalOpensTheWithdrawTask() {
        user().money = 0.3;
        openAnswerPage();
        solveFirstQuestion();
        assertTrue(screen.describe(), screen.texts().containsAll(java.util.Arrays.asList("提现任务", "闯过第1关可提现", "立即提现")));
        assertTrue(touch("立即提现"));
        screen.idle(1000);
        assertTrue(touch("去绑定微信"));
        screen.idle(3000);
        // WeChat bound through its sign-in, the level rule's 0.30 is paid and the row shows the transfer.
        assertTrue(user().bindWx);
        assertEquals(0, user().money, 1e-9);
        assertTrue(user().withdrawnRules.contains(1));
        assertTrue(screen.describe(), screen.texts().contains("正在转账"));
    }

    @Test
    public void theWithdrawTaskOpensFromThePacketEvenWithoutLevelRules() {
        user().money = 0.5;
        user().walletWithoutLevelRules = true;
        openAnswerPage();
        // The "+" by the packet balance opens the withdraw task; the wallet has only the ordinary amounts.
        click(com.quateto.shenguanji.R.id.packetAddIv);
        assertTrue(screen.describe(), screen.texts().containsAll(java.util.Arrays.asList("提现任务", "0.5元", "暂无极速提现任务", "提0.3元")));
        assertTrue(screen.current() instanceof AnswerActivity);
    }

    @Test
    public void aPictureQuestionLoadsItsPictureFromTheServer() {
        user().classicNum = 4;
        openAnswerPage();
        android.widget.ImageView picture = screen.current().findViewById(com.quateto.shenguanji.R.id.ivPictureQuestion);
        for (int i = 0; i < 50 && !(picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) {
            screen.idle(100);
        }
        assertTrue(picture.isShown());
        assertTrue(picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(screen.describe(), screen.texts().contains("井底之蛙"));
    }

    /** The shown view a user would see as the given label (an image's content description). */
    private static View described(View view, String label) {
        if (!view.isShown()) {
            return null;
        }
        if (label.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = described(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aNewPlayerIsGuidedThroughTheFirstKeys() {
        openAnswerPage();
        // The first tip points at the key of the selected blank, the second at the next one.
        for (int step = 0; step < 2; step++) {
            View tip = described(screen.current().getWindow().getDecorView(), "点这里");
            assertTrue("tip " + step, tip != null);
            tip.performClick();
            screen.idle(1000);
        }
        assertTrue(user().answerGuided);
        assertTrue(touch("足"));
        screen.idle(2500);
        assertEquals(2, user().classicNum);
    }

    @Test
    public void aRedPacketFromTheListOpensAfterItsAdAndIsCredited() {
        user().classicNum = 4;
        user().classicRedsTaken.add(3);
        KeyValueStore.putBoolean("KEY_ANSWER_GUIDE_2", true);
        openAnswerPage();
        assertTrue(touch("井底之蛙"));
        screen.idle(4000);
        assertTrue(touch("下一题"));
        screen.idle(3000);
        // The three questions passed before earned the list's first packet: a tap opens it after its ad.
        View packet = described(screen.current().getWindow().getDecorView(), "红包");
        assertTrue(screen.describe(), packet != null);
        ((View) packet.getParent()).performClick();
        boolean shown = false;
        for (int i = 0; i < 30 && !shown; i++) {
            screen.idle(100);
            shown = screen.texts().contains("+0.03");
        }
        assertTrue(screen.describe(), shown);
        assertTrue(user().answerRedsOpened.contains(1));
        assertEquals(0.03, user().money, 1e-9);
        screen.idle(3000);
        assertTrue(described(screen.current().getWindow().getDecorView(), "红包") == null);
    }

    @Test
    public void aNewLevelIsOpenedAndItsRewardWithdrawnToAlipay() {
        user().classicNum = 5;
        KeyValueStore.putBoolean("KEY_ANSWER_GUIDE_2", true);
        openAnswerPage();
        solveFirstQuestion();
        assertTrue(screen.describe(), screen.texts().containsAll(java.util.Arrays.asList("恭喜升级", "升级领现金")));
        assertTrue(touch("升级领现金"));
        screen.idle(2000);
        // The level's reward is small: it goes to Alipay, which is not bound yet.
        assertEquals(2, user().level);
        assertEquals(0.02, user().money, 1e-9);
        assertTrue(screen.describe(), screen.texts().containsAll(java.util.Arrays.asList("绑定支付宝即可提现", "0.02")));
        assertTrue(touch("绑定支付宝"));
        for (int i = 0; i < 50 && user().money > 0; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            screen.idle(100);
        }
        screen.idle(1000);
        assertTrue(screen.describe(), screen.texts().contains("恭喜成功提现0.02元"));
        assertTrue(user().bindZfb);
        assertEquals(0, user().money, 1e-9);
    }

    @Test
    public void aNewLevelSetToShowTheInterstitialFirstIsOpenedOnceTheAdCloses() {
        user().classicNum = 5;
        KeyValueStore.putBoolean("KEY_ANSWER_GUIDE_2", true);
        openAnswerPage();
        solveFirstQuestion();
        // The upgrade set to go through the full-screen ad; the ad is shown and closed, not clicked.
        KeyValueStore.putInt("KEY_WITHDRAWAL_UPGRADE", 2);
        assertTrue(screen.describe(), touch("升级领现金"));
        screen.idle(2000);
        assertEquals(2, user().level);
    }

    @Test
    public void withTheOpenScreenSwitchOnTheInnerSplashShowsItsAdBeforeTheAnswerPage() {
        com.garrilix.common.bean.AppConfigBean config = unnamed.AppConfigStore.config;
        unnamed.AppConfigStore.config = new com.google.gson.Gson().fromJson("{\"appOpenScreenSwitch\":true}", com.garrilix.common.bean.AppConfigBean.class);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnerSplashActivity.class);
            intent.putExtra(InnerSplashActivity.POSITION_KEY, 1);
            screen.launch(InnerSplashActivity.class, intent);
            screen.idle(200);
            // The splash ad is in (the loading bar is done); skipping it leads on to the answer page.
            assertTrue(screen.current() instanceof InnerSplashActivity);
            assertTrue(screen.describe(), screen.texts().contains("跳过"));
            assertTrue(screen.tap("跳过"));
            screen.idle(1000);
            assertTrue(screen.describe(), screen.current() instanceof AnswerActivity);
        } finally {
            unnamed.AppConfigStore.config = config;
        }
    }

    @Test
    public void howToPlayShowsTheGuide() {
        openAnswerPage();
        click(com.quateto.shenguanji.R.id.howAnswerIv);
        assertTrue(screen.describe(), screen.texts().contains("正确完成全部成语，即可通关"));
    }

    @Test
    public void aFailedQuestionRequestShowsItsMessage() {
        server.failRequest("answerQuestion", 10500, "服务繁忙");
        openAnswerPage();
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.current() instanceof AnswerActivity);
    }
}
