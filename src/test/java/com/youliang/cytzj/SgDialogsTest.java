package com.youliang.cytzj;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.garrilix.answerqy.ui.dialog.GameTaskDialog;
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel;
import com.garrilix.common.bean.SignInResultBean;
import com.garrilix.common.bean.UserSignPageBean;
import com.garrilix.common.network.NetworkRequest;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.UserSignInDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.TaskDialogListener;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The sg sign-in popup and the sg game task popup, which nothing in the program opens yet, each shown
 * over a plain activity against the stand-in server; and the answerqy game task popup, which shares
 * the task popup's layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class SgDialogsTest {
    private StandInServer server;
    private Screen screen;
    private StandInServer.User user;
    private FragmentActivity activity;
    private double money;

    @Before
    public void setUp() {
        server = Screen.startServer();
        screen = new Screen();
        screen.newUser();
        user = server.user(UserManager.getInstance().getUid());
        activity = screen.launch(FragmentActivity.class);
        money = user.money;
    }

    @After
    public void tearDown() {
        screen.close();
        server.stop();
    }

    /** The sign-in popup over the server's days, with the results its listener hears. */
    private List<SignInResultBean> showSignIn() {
        UserSignPageBean[] page = new UserSignPageBean[1];
        NetworkRequest.post("userSignPage", new HashMap<>(), UserSignPageBean.class, new NetworkRequest.Listener<UserSignPageBean>() {
            @Override
            public void onSuccess(UserSignPageBean data, int code, String msg) {
                page[0] = data;
            }

            @Override
            public void onFailure(boolean serverError, int code, String msg) {
            }
        });
        screen.idle(0);
        List<SignInResultBean> signed = new ArrayList<>();
        UserSignInDialogFragment dialog = UserSignInDialogFragment.newInstance();
        dialog.setSignListener(signed::add);
        dialog.showDialog(activity.getSupportFragmentManager(), "sign", page[0]);
        screen.idle(100);
        return signed;
    }

    private void click(int id) {
        screen.dialogs().get(0).getDialog().getWindow().getDecorView().findViewById(id).performClick();
        screen.idle(300);
    }

    @Test
    public void theSignInPopupsTakeButtonSignsTodayIn() {
        List<SignInResultBean> signed = showSignIn();
        assertTrue(screen.texts().containsAll(List.of("第1天", "第7天", "领取")));

        assertTrue(screen.tap("领取"));
        click(R.id.signEndBtnIv);

        assertTrue(screen.dialogs().isEmpty());
        assertEquals(1, signed.size());
        assertEquals(1, user.userSignDays);
        assertEquals(money + 0.1, user.money, 1e-9);
    }

    @Test
    public void theDoubleButtonSignsInWithTheVideoMoneyOnceTheVideoPaysAndADaySignedOnlyCloses() {
        showSignIn();
        screen.tap("领取");
        click(R.id.signEndDoubleBtnIv);
        screen.idle(3000);

        assertTrue(screen.dialogs().isEmpty());
        assertEquals(money + 0.3, user.money, 1e-9);

        showSignIn();
        assertTrue(screen.tap("明日再来"));
        assertTrue(screen.dialogs().isEmpty());
        assertEquals(1, user.userSignDays);
    }

    /** The game task popup with a host that notes what the popup tells it. */
    private List<String> showTasks() {
        List<String> told = new ArrayList<>();
        com.quateto.shenguanji.dialog.GameTaskDialog dialog = com.quateto.shenguanji.dialog.GameTaskDialog.newInstance();
        // the popup acts on a task only with a host to tell
        dialog.setListener(new TaskDialogListener() {
            @Override
            public void onClaimTask(int taskId) {
                told.add("claim " + taskId);
            }

            @Override
            public void onJumpTask(int taskId) {
                told.add("jump " + taskId);
            }

            @Override
            public void onShareTask(int taskId) {
                told.add("share " + taskId);
            }

            @Override
            public void onWatchTask(int taskId) {
                told.add("watch " + taskId);
            }

            @Override
            public void onRewardClaimed() {
                told.add("claimed");
            }

            @Override
            public void onClose() {
                told.add("close");
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "task");
        screen.idle(300);
        return told;
    }

    @Test
    public void theGameTaskPopupsClaimButtonPaysTheTaskAndShowsItDone() {
        user.level = 4;
        List<String> told = showTasks();
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("闯过3关", "领取", "¥0.1")));

        assertTrue(screen.tap("领取"));
        screen.idle(300);

        assertEquals("已领取0.05元", ShadowToast.getTextOfLatestToast());
        assertEquals(money + 0.05, user.money, 1e-9);
        assertTrue(screen.texts().contains("已完成"));
        assertFalse(screen.texts().contains("领取"));
        click(R.id.closeIv);
        assertTrue(screen.dialogs().isEmpty());
        assertEquals(List.of("claimed", "close"), told);
    }

    @Test
    public void aVideoTaskIsClaimedOnceItsVideoInThePopupHasPaid() {
        user.adsWatched = 1;
        List<String> told = showTasks();
        // the video task's row shows the video; the claim follows its reward
        assertTrue(screen.tap("领取"));
        screen.idle(3000);

        assertEquals("已领取0.03元", ShadowToast.getTextOfLatestToast());
        assertEquals(money + 0.03, user.money, 1e-9);
        assertEquals(List.of("claimed"), told);
    }

    @Test
    public void theAnswerqyGameTaskPopupStillShowsAndClaimsOnTheSharedLayouts() {
        user.level = 4;
        new GameTaskDialog(activity, new AnswerHomeViewModel(), tab -> Unit.INSTANCE, all -> Unit.INSTANCE,
                () -> Unit.INSTANCE, () -> Unit.INSTANCE).show();
        screen.idle(300);
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("新手任务", "闯过3关", "+0.05元", "领取")));

        assertTrue(screen.tap("领取"));
        screen.idle(300);
        assertEquals("恭喜您领了0.05元", ShadowToast.getTextOfLatestToast());
        assertEquals(money + 0.05, user.money, 1e-9);
    }

    @Test
    public void theNewcomerTasksStayOnTheirTabWhenTheGrowthTabIsTakenBeforeTheyArrive() {
        user.level = 4;
        GameTaskDialog dialog = new GameTaskDialog(activity, new AnswerHomeViewModel(), tab -> Unit.INSTANCE,
                all -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
        dialog.show();
        // the growth tab is taken (its click bound at once) while the newcomer tab's list is still on its way
        View growTab = dialog.findViewById(com.garrilix.answerqy.R.id.tv_tab_right);
        DataBindingUtil.findBinding(growTab).executePendingBindings();
        growTab.performClick();
        screen.idle(300);
        assertFalse(screen.texts().toString(), screen.texts().contains("闯过3关"));

        assertTrue(screen.tap("新手任务"));
        screen.idle(300);
        assertTrue(screen.texts().toString(), screen.texts().contains("闯过3关"));
    }
}
