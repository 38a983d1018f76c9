package com.youliang.cytzj;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;
import com.quateto.shenguanji.activity.AnswerActivity;
import com.quateto.shenguanji.activity.LotteryActivity;
import com.quateto.shenguanji.fragment.TaskFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.KeyValueStore;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The tasks tab (TaskFragment in the tab's place) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TasksTabTest {
    private StandInServer server;
    private Screen screen;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        server = Screen.startServer();
        screen = new Screen();
        // The config answer carries the user the server made; its uid goes under KEY_UID so the
        // app and user() see the same user.
        NetworkClient.create(this).getConfig(new ResultCallback<AppConfigBean>(bean -> {
            KeyValueStore.putString("KEY_UID", bean.getUserData().getUid());
            return Unit.INSTANCE;
        }, fail -> Unit.INSTANCE));
        // Idling with no time lets the queued config callback run before any test starts.
        screen.idle(0);
    }

    @After
    public void tearDown() {
        screen.close();
        server.stop();
    }

    private StandInServer.User user() {
        // Looks up the live server record, so a test can set money or level before opening the tab
        // and read it back after a claim.
        return server.user(UserManager.getInstance().getUid());
    }

    /** The main screen's tasks tab: the fragment in the activity's content. */
    private void openTasksTab() {
        // A bare FragmentActivity is enough as host, because the fragment goes into
        // android.R.id.content.
        activity = screen.launch(FragmentActivity.class);
        // The app has run a while: the reward video presenters have their first ad loaded.
        RewardSingleNewPresenter.Companion.preload(activity);
        AdPresenter.Companion.preload(activity);
        screen.idle(100);
        // commitNow attaches the fragment at once; the 200 ms idle afterwards lets its task list
        // load from the server.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TaskFragment()).commitNow();
        screen.idle(200);
    }

    /**
     * Depth-first, first match wins. A view that is not shown cuts off its whole subtree, so a
     * dismissed dialog's texts are never found. contentEquals compares the CharSequence without
     * caring whether it is a String or styled text.
     */
    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private TextView find(String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Taps the row of the task list that shows the title (the list listens on its rows). */
    private void tapTask(String title) {
        View row = find(title);
        // Climbs from the label to the direct child of the RecyclerView, which is the view that
        // holds the click listener. A title that is not shown makes find return null and the climb
        // fail.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        screen.idle(300);
    }

    /** Taps the button showing the text (or the clickable layout the text sits in). */
    private void tapButton(String text) {
        View button = find(text);
        // Only one level is climbed, so the text must sit directly inside the clickable layout.
        if (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
        screen.idle(300);
    }

    /** The row's button text (the task's state as the server names it). */
    private String stateOf(String title) {
        ViewGroup row = (ViewGroup) find(title).getParent();
        // Assumes the title's parent keeps the state button as its last child.
        return ((TextView) row.getChildAt(row.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void theVideoTaskIsWatchedThenItsRewardIsDoubledBehindAVideo() {
        // The balance is read before the tab opens, so the later check measures only this task's
        // payout.
        double before = user().money;
        openTasksTab();
        assertEquals("去观看", stateOf("观看一次视频"));

        // The first tap watches the video and turns the row into a claim. The second tap opens the
        // reward dialog showing 0.08.
        tapTask("观看一次视频");
        assertEquals("领取", stateOf("观看一次视频"));

        tapTask("观看一次视频");
        assertNotNull(find("0.08元"));
        tapButton("看视频翻倍领取");
        screen.idle(500);

        // The dialog is gone, and the balance rose by 0.16, twice the 0.08 shown, compared within
        // 1e-9 to absorb the double rounding.
        assertNull(find("0.08元"));
        assertEquals(before + 0.16, user().money, 1e-9);
        assertEquals("已领取", stateOf("观看一次视频"));
    }

    @Test
    public void theAnswerTaskOpensTheAnswerPageAndTheLotteryTaskTheLottery() {
        openTasksTab();
        tapTask("答对10题");
        assertEquals(AnswerActivity.class, screen.current().getClass());
        // Finishing the answer page must bring back the same host activity, with its tab still in
        // place for the next tap.
        screen.current().finish();
        screen.idle(100);
        assertEquals(activity, screen.current());

        tapTask("转盘抽奖一次");
        assertEquals(LotteryActivity.class, screen.current().getClass());
    }

    @Test
    public void aGrowthTaskTakenWithoutTheVideoPaysOnceAfterTheInterstitial() {
        // Level 6 is past the five levels of the first growth task, so it opens as claimable,
        // while the 20-level task further on still asks to play.
        user().level = 6;
        double before = user().money;
        openTasksTab();
        assertEquals("领取", stateOf("闯过5关"));

        tapTask("闯过5关");
        assertNotNull(find("0.30元"));
        tapButton("直接领取");
        screen.idle(500);

        assertNull(find("0.30元"));
        // Taking the reward without the video pays the 0.30 shown once, not doubled.
        assertEquals(before + 0.30, user().money, 1e-9);
        assertEquals("已领取", stateOf("闯过5关"));
        assertEquals("去闯关", stateOf("闯过20关"));
    }
}
