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

import kotlin.Unit;
import standin.StandInServer;
import unnamed.KeyValueStore;

import static org.junit.Assert.assertTrue;

/** The classic answer game's screen (AnswerActivity), as the tasks and mine pages open it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AnswerScreenTest {
    private StandInServer server;
    private Screen screen;

    @Before
    public void setUp() {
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
            view = find(dialogs.get(i).getDialog().getWindow().getDecorView(), text);
        }
        if (view == null) {
            view = find(screen.current().getWindow().getDecorView(), text);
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

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void openAnswerPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnerSplashActivity.class);
        intent.putExtra(InnerSplashActivity.POSITION_KEY, 1);
        screen.launch(InnerSplashActivity.class, intent);
        screen.idle(2000);
    }

    @Test
    public void explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        openAnswerPage();
        System.out.println(screen.describe());
        assertTrue(screen.current() instanceof AnswerActivity);
        for (String k : new String[]{"杯", "蛇", "足"}) {
            System.out.println("tap " + k + " " + touch(k));
            screen.idle(300);
        }
        screen.idle(3000);
        System.out.println(screen.describe());
        System.out.println("next " + touch("下一题"));
        screen.idle(3000);
        System.out.println(screen.describe());
        System.out.println("wrong " + touch("守株待兔"));
        screen.idle(500);
        System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("right " + touch("画蛇添足"));
        screen.idle(4000);
        System.out.println(screen.describe());
        System.out.println(server.user(KeyValueStore.getString("KEY_UID", "")).gold + " gold, lives " + server.user(KeyValueStore.getString("KEY_UID", "")).lives);
    }
}
