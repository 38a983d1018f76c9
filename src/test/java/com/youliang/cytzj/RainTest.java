package com.youliang.cytzj;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.common.app.AppSettings;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;
import com.quateto.redenveloprain.fragment.RedEnvelopRainFallingFragment;
import com.quateto.redenveloprain.view.RedPacketFallingView;
import com.quateto.shenguanji.databinding.FragmentRedEnvelopRainFallBinding;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The red envelope rain (RedEnvelopRainFallingFragment, in the activity HomeFeedFragment opens for it). */
@RunWith(RobolectricTestRunner.class)
public class RainTest {
    private StandInServer server;
    private Screen screen;
    private BaseReplaceFragmentActivity host;

    @Before
    public void setUp() {
        server = Screen.startServer();
        screen = new Screen();
        // A signed-in user, as the config request makes one.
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
        screen.close();
        server.stop();
    }

    private FragmentRedEnvelopRainFallBinding open() {
        Intent intent = BaseReplaceFragmentActivity.createIntent(new RedEnvelopRainFallingFragment(), RuntimeEnvironment.getApplication(), null);
        host = screen.launch(BaseReplaceFragmentActivity.class, intent);
        screen.idle(100);
        for (androidx.fragment.app.Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RedEnvelopRainFallingFragment) {
                return ((RedEnvelopRainFallingFragment) fragment).getMDatabind();
            }
        }
        throw new AssertionError("no rain fragment");
    }

    /** An envelope that stays where it is, so a tap can find it. */
    @SuppressWarnings("unchecked")
    private void envelopeAt(RedPacketFallingView view, int x, int y) throws ReflectiveOperationException {
        java.lang.reflect.Field items = RedPacketFallingView.class.getDeclaredField("fallingItems");
        items.setAccessible(true);
        RedPacketFallingView.FallingItem item = view.new FallingItem();
        item.setX(x);
        item.setY(y);
        item.setRect(new android.graphics.Rect(x, y, x + 10, y + 10));
        ((List<RedPacketFallingView.FallingItem>) items.get(view)).add(item);
    }

    private void tapAt(View view, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    private View byDescription(View view, String description) {
        if (description.contentEquals(String.valueOf(view.getContentDescription())) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byDescription(((ViewGroup) view).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theRainCountsTheTappedEnvelopesAndPaysThemAfterTheVideo() throws ReflectiveOperationException {
        StandInServer.User user = server.user(KeyValueStore.getString("KEY_UID", ""));
        FragmentRedEnvelopRainFallBinding page = open();
        page.rightCoinIv.performClick();
        screen.idle(100);
        assertEquals(View.VISIBLE, page.numberIv.getVisibility());
        assertEquals(View.GONE, page.rightCoinIv.getVisibility());

        // Three, two, one, go: then the round's info starts the rain.
        screen.idle(5000);
        assertEquals(View.VISIBLE, page.redFallingView.getVisibility());
        assertEquals(View.GONE, page.numberIv.getVisibility());
        assertEquals(View.GONE, page.backIv.getVisibility());

        // Each tapped envelope adds the round's clickNum (10) to the score.
        envelopeAt(page.redFallingView, 50, 60);
        tapAt(page.redFallingView, 55, 65);
        envelopeAt(page.redFallingView, 200, 60);
        tapAt(page.redFallingView, 205, 65);
        tapAt(page.redFallingView, 600, 600);
        assertEquals("20", page.totalCoinTv.getText().toString());

        // After the rain's 10 s, the popup offers the round's pay behind a video.
        screen.idle(10500);
        assertTrue(screen.texts().toString(), screen.texts().contains("0/5"));
        assertTrue(screen.texts().toString(), screen.texts().contains("看视频领取本场红包"));
        double before = user.money;
        byDescription(host.getWindow().getDecorView(), "看视频领取").performClick();
        screen.idle(3000);
        assertEquals(1, user.redFallsToday);
        assertEquals(before + 0.02, user.money, 1e-9);
        assertTrue(screen.texts().toString(), screen.texts().contains("0.02"));

        assertTrue(screen.tap("返回"));
        screen.idle(300);
        assertTrue(host.isFinishing());
    }

    @Test
    public void theHomeTabsRainIconStartsTheRainWhileRoundsAreLeftToday() {
        // A returning user with two of the day's five rounds played; the home page sends no rain cooldown (null).
        screen.startGamesAsReturningUser(server, u -> {
            u.signedUp = true;
            u.redFallsToday = 2;
            u.rainCooldown = null;
        });

        assertTrue(screen.tap("红包雨"));
        screen.idle(500);
        assertTrue(screen.describe(), screen.current() instanceof BaseReplaceFragmentActivity);
        host = (BaseReplaceFragmentActivity) screen.current();
        assertTrue(host.getSupportFragmentManager().getFragments().get(0) instanceof RedEnvelopRainFallingFragment);
    }

    @Test
    public void closingTheRoundsPopupLeavesWithoutPay() {
        StandInServer.User user = server.user(KeyValueStore.getString("KEY_UID", ""));
        double before = user.money;
        FragmentRedEnvelopRainFallBinding page = open();
        page.rightCoinIv.performClick();
        screen.idle(15500);
        assertTrue(screen.texts().toString(), screen.texts().contains("看视频领取本场红包"));

        byDescription(host.getWindow().getDecorView(), "关闭").performClick();
        screen.idle(300);
        assertTrue(host.isFinishing());
        assertEquals(0, user.redFallsToday);
        assertEquals(before, user.money, 1e-9);
    }

    @Test
    public void aPayTheServerRefusesAfterTheVideoIsToldToTheUser() {
        FragmentRedEnvelopRainFallBinding page = open();
        page.rightCoinIv.performClick();
        screen.idle(15500);
        server.failRequest("redFallReward", 500, "领取失败，请稍后再试");
        byDescription(host.getWindow().getDecorView(), "看视频领取").performClick();
        screen.idle(3000);
        assertEquals("领取失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAdFreeUsersRoundWithAFullScreenAdIsPaid() throws ReflectiveOperationException {
        // the round's ad is a full-screen one (ad_type 1), and the app runs without ads
        java.lang.reflect.Field config = StandInServer.class.getDeclaredField("config");
        config.setAccessible(true);
        ((JsonObject) config.get(server)).getAsJsonObject("redFall").addProperty("adType", 1);
        AppSettings.getInstance().setAdEnabled(true);
        StandInServer.User user = server.user(KeyValueStore.getString("KEY_UID", ""));
        FragmentRedEnvelopRainFallBinding page = open();
        page.rightCoinIv.performClick();
        screen.idle(15500);
        byDescription(host.getWindow().getDecorView(), "看视频领取").performClick();
        screen.idle(3000);
        assertEquals(1, user.redFallsToday);
        assertTrue(screen.texts().toString(), screen.texts().contains("恭喜获得"));
    }
}
