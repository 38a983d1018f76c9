package com.youliang.cytzj;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.answerqy.databinding.FragmentAnswerQyBinding;
import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.answerqy.R;
import com.garrilix.answerqy.ui.adapter.AnswerIdiomAdapter;
import com.garrilix.answerqy.ui.fragment.AnswerQYFragment;
import com.garrilix.common.bean.AnswerKeyBean;
import com.garrilix.common.bean.IdiomCharsBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The win-cash tab's grid game, its fragment hosted as the tab hosts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AnswerQYGridTest {
    private StandInServer server;
    private final Screen screen = new Screen();
    private FragmentActivity activity;
    private AnswerQYFragment fragment;
    private String uid;

    @Before
    public void openTab() throws InterruptedException {
        server = Screen.startServer();
        NetworkClient.api(this).getConfig(new ResultCallback<>(bean -> {
            KeyValueStore.putString("KEY_UID", bean.getUserData().getUid());
            return Unit.INSTANCE;
        }, fail -> Unit.INSTANCE));
        screen.idle(100);
        uid = KeyValueStore.getString("KEY_UID", "");
        activity = screen.launch(FragmentActivity.class);
        fragment = new AnswerQYFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        screen.idle(500);
        // the main screen's pager tells the page when the user switches to its tab
        fragment.setUserVisibleHint(true);
        screen.idle(1000);
        // the keys are made on a background thread
        for (int i = 0; i < 40 && ((BaseQuickAdapter<?, ?>) recycler(R.id.answerLLy).getAdapter()).getData().isEmpty(); i++) {
            Thread.sleep(50);
            screen.idle(50);
        }
    }

    @After
    public void close() throws ReflectiveOperationException {
        screen.close();
        server.stop();
        // the popups the tab keeps in statics, and the video presenter made for this test's screen
        clearStatic(com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog.class, "dialog");
        clearStatic(com.garrilix.answerqy.ui.dialog.SelectWithdrawWayDialog.class, "popupView");
        clearStatic(com.garrilix.answerqy.ui.dialog.AnswerResultDialog.class, "instance");
        java.lang.reflect.Field presenter = unnamed.SingletonHolder.class.getDeclaredField("instance");
        presenter.setAccessible(true);
        presenter.set(AdPresenter.Companion, null);
        presenter.set(com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter.Companion, null);
    }

    private static void clearStatic(Class<?> owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    private RecyclerView recycler(int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** A tap on the list's item at the position (what the list's item click hands the page). */
    private static void tapItem(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        adapter.getOnItemClickListener().onItemClick(adapter, holder == null ? list : holder.itemView, position);
    }

    /** Selects the blank at the grid position, then taps the key showing ch (the keys are made on a background thread). */
    private void fill(int position, String ch) throws InterruptedException {
        tapItem(recycler(R.id.idiomRv), position);
        screen.idle(0);
        for (int attempt = 0; attempt < 40; attempt++) {
            RecyclerView keys = recycler(R.id.answerLLy);
            List<AnswerKeyBean> data = ((com.garrilix.answerqy.ui.adapter.AnswerIdiomKeyAdapter) keys.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                if (ch.equals(data.get(i).getAnswer_str()) && !data.get(i).isHide()) {
                    tapItem(keys, i);
                    screen.idle(0);
                    return;
                }
            }
            Thread.sleep(50);
            screen.idle(50);
        }
        throw new AssertionError("no key " + ch);
    }

    /**
     * Lets the fragment's check (a background coroutine with a short wait) run and its answer come
     * back: time passes until the condition holds (at most a few seconds).
     */
    private void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            screen.idle(100);
        }
        screen.idle(1000);
    }

    private List<IdiomCharsBean.GridsBean> cells() {
        return ((AnswerIdiomAdapter) recycler(R.id.idiomRv).getAdapter()).getData();
    }

    @Test
    public void fillingTheGridRightPassesTheLevel() throws InterruptedException {
        List<IdiomCharsBean.GridsBean> cells = cells();
        assertFalse(cells.isEmpty());
        assertEquals(1, server.user(uid).qyLevel);
        // the rolling winners list and the withdraw task's progress
        assertTrue(screen.texts().contains("小鹿 刚刚提现了0.30元"));
        assertTrue(screen.texts().contains("再闯10关可提现1元"));
        for (int i = 0; i < cells.size(); i++) {
            IdiomCharsBean.GridsBean cell = cells.get(i);
            if (cell.isSpace()) {
                fill(i, cell.getRightKey());
            }
        }
        settle(() -> server.user(uid).qyLevel == 2);
        assertEquals(2, server.user(uid).qyLevel);
        assertEquals(1, server.user(uid).qyPassed);
        assertTrue(screen.texts().toString(), screen.texts().contains("再闯9关可提现1元"));
    }

    @Test
    public void aWrongIdiomSendsItsCharactersBack() throws InterruptedException {
        List<IdiomCharsBean.GridsBean> cells = cells();
        int first = -1;
        int second = -1;
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).isSpace()) {
                if (first < 0) {
                    first = i;
                } else if (!cells.get(i).getRightKey().equals(cells.get(first).getRightKey())) {
                    second = i;
                    break;
                }
            }
        }
        // the first two blanks get each other's characters, the rest their own
        String a = cells.get(first).getRightKey();
        String b = cells.get(second).getRightKey();
        for (int i = 0; i < cells.size(); i++) {
            IdiomCharsBean.GridsBean cell = cells.get(i);
            if (cell.isSpace()) {
                fill(i, i == first ? b : i == second ? a : cell.getRightKey());
            }
        }
        // the wrong grid stays red a moment, input locked, before the characters go back
        settle(() -> "答错了".equals(ShadowToast.getTextOfLatestToast()) && cells().stream().noneMatch(c -> c.isSpace() && !c.getIdiom().isEmpty()));
        assertEquals("答错了", ShadowToast.getTextOfLatestToast());
        for (IdiomCharsBean.GridsBean cell : cells()) {
            if (cell.isSpace()) {
                assertEquals("", cell.getIdiom());
            }
        }
        assertEquals(1, server.user(uid).qyLevel);
    }

    private FragmentAnswerQyBinding tab() {
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    @Test
    public void signingInOnTheTabAfterAVideoGivesTwiceTheDaysEnergy() {
        int lives = server.user(uid).lives;
        // a finger on the 签到 icon, the lists back where the tab lays them out (recycler() laid them out alone)
        tab().idiomRv.requestLayout();
        tab().answerLLy.requestLayout();
        screen.idle(100);
        View icon = tab().answerSignIv;
        assertTrue(icon.isShown());
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        float x = at[0] + icon.getWidth() / 2f;
        float y = at[1] + icon.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 80, android.view.MotionEvent.ACTION_UP, x, y, 0));
        screen.idle(200);
        View sign = activity.getWindow().getDecorView().findViewById(R.id.signImage);
        assertTrue(sign.isShown());
        assertTrue(screen.texts().contains("今天"));
        // the button plays a reward video first (the app's popups keep one loaded)
        AdPresenter.Companion.getInstance(activity).preload();
        screen.idle(500);
        sign.performClick();
        screen.idle(3000);
        assertEquals(1, server.user(uid).qySignDays);
        assertEquals(lives + 2, server.user(uid).lives);
    }

    @Test
    public void theLotteryPageDrawsPrizesAndAVideoDoublesTheEnergyOne() {
        tab().answerLotteryTipsTv.performClick();
        screen.idle(300);
        assertTrue(screen.current() instanceof BaseReplaceFragmentActivity);
        assertTrue(screen.texts().contains("今日剩余抽奖次数：3"));
        double money = server.user(uid).money;
        assertTrue(screen.tap("立即抽奖"));
        screen.idle(300);
        assertEquals(1, server.user(uid).qyDrawsUsed);
        assertTrue(screen.texts().contains("今日剩余抽奖次数：2"));
        assertTrue(screen.texts().contains("恭喜获得红包"));
        assertEquals(money + 0.1, server.user(uid).money, 1e-9);
        assertTrue(screen.tap("开心收下"));

        int lives = server.user(uid).lives;
        assertTrue(screen.tap("立即抽奖"));
        screen.idle(300);
        assertEquals(lives + 2, server.user(uid).lives);
        assertTrue(screen.texts().contains("+2"));
        // closing it undoubled asks once more; staying plays the video that doubles it
        screen.current().getWindow().getDecorView().findViewById(R.id.closeIv).performClick();
        screen.idle(300);
        assertTrue(screen.texts().contains("确定要离开吗？"));
        // the button is an image with its word over it
        screen.current().getWindow().getDecorView().findViewById(R.id.submitIv).performClick();
        screen.idle(3000);
        assertEquals(lives + 4, server.user(uid).lives);
    }

    @Test
    public void aWithdrawAboveTheBalanceIsRefusedAndOneToAnUnboundWeChatOffersTheBind() {
        server.user(uid).money = 0.1;
        tab().answerHintTv.performClick();
        screen.idle(300);
        assertTrue(screen.tap("立即提现"));
        assertEquals("账户红包余额不足!", ShadowToast.getTextOfLatestToast());

        server.user(uid).money = 1.0;
        screen.idle(1000);
        tab().answerHintTv.performClick();
        screen.idle(300);
        assertTrue(screen.tap("立即提现"));
        screen.idle(300);
        assertTrue(screen.texts().toString(), screen.texts().contains("微信打款失败"));
    }

    @Test
    public void theLastLevelOfTheChallengeOffersTheWithdrawBehindThePhoneCheck() throws InterruptedException {
        // opening the tab signed the new user up for the challenge
        assertTrue(server.user(uid).signedUp);
        server.user(uid).qyPassed = 9;
        List<IdiomCharsBean.GridsBean> cells = cells();
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).isSpace()) {
                fill(i, cells.get(i).getRightKey());
            }
        }
        settle(() -> screen.texts().contains("申请提现"));
        assertTrue(screen.texts().toString(), screen.texts().contains("申请提现"));
        assertTrue(screen.tap("申请提现"));
        screen.idle(300);
        assertTrue(screen.texts().toString(), screen.texts().contains("获取验证码"));
        View root = activity.getWindow().getDecorView();
        ((android.widget.EditText) root.findViewById(R.id.etPhone)).setText("13800000000");
        assertTrue(screen.tap("获取验证码"));
        screen.idle(200);
        ((android.widget.EditText) root.findViewById(R.id.etCode)).setText(server.pendingCode(uid));
        assertTrue(screen.tap("确认提现"));
        screen.idle(300);
        // the phone is bound: the way to be paid, Alipay through its sign-in stand-in
        assertTrue(screen.texts().toString(), screen.texts().contains("支付宝提现"));
        double money = server.user(uid).money;
        assertTrue(screen.tap("支付宝提现"));
        screen.idle(1000);
        assertTrue(server.user(uid).bindZfb);
        assertTrue(screen.texts().toString(), screen.texts().contains("支付宝提现 ✓"));
        assertTrue(screen.tap("确认提现"));
        screen.idle(300);
        assertEquals(1, server.user(uid).withdrawals.size());
        assertEquals(0, server.user(uid).money, 1e-9);
        assertTrue(money > 0);
    }

    @Test
    public void aFastPassFillsTheBlanksAndPassesTheLevel() throws InterruptedException {
        // one blank filled wrong by the user first: the fast pass gives its character back
        List<IdiomCharsBean.GridsBean> cells = cells();
        int blank = -1;
        for (int i = 0; i < cells.size() && blank < 0; i++) {
            if (cells.get(i).isSpace()) {
                blank = i;
            }
        }
        String wrong = null;
        for (AnswerKeyBean key : ((com.garrilix.answerqy.ui.adapter.AnswerIdiomKeyAdapter) recycler(R.id.answerLLy).getAdapter()).getData()) {
            if (cells.stream().noneMatch(c -> c.isSpace() && c.getRightKey().equals(key.getAnswer_str()))) {
                wrong = key.getAnswer_str();
            }
        }
        fill(blank, wrong);
        screen.idle(300);
        tab().cjBtn.performClick();
        settle(() -> server.user(uid).qyLevel == 2);
        assertEquals(1, server.user(uid).qyFastUsed);
        assertEquals(2, server.user(uid).qyLevel);
        assertEquals(1, server.user(uid).qyPassed);
        assertEquals("2", tab().cjTipsTv.getText().toString());
        assertTrue(screen.texts().toString(), screen.texts().contains("恭喜过关"));
    }

    @Test
    public void theAdPassButtonPlaysAVideoThatPassesTheLevel() throws InterruptedException {
        AdPresenter.Companion.getInstance(activity).preload();
        screen.idle(500);
        tab().answerAdBtn.performClick();
        settle(() -> server.user(uid).qyLevel == 2);
        assertEquals(1, server.user(uid).qySkipsUsed);
        assertEquals(2, server.user(uid).qyLevel);
    }

    @Test
    public void leavingFromTheTimedStagesRetainDialogClosesThePage() {
        server.user(uid).qyPartTime = 60;
        tab().loadAgainBtn.performClick();
        screen.idle(2000);
        fragment.onExitClick();
        screen.idle(300);
        assertTrue(screen.texts().toString(), screen.texts().contains("派对时间还未结束噢！"));
        activity.getWindow().getDecorView().findViewById(R.id.cancelIv).performClick();
        screen.idle(300);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSecondLevelShowsItsCellsAndKeysReadyToTap() throws InterruptedException {
        List<IdiomCharsBean.GridsBean> cells = cells();
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).isSpace()) {
                fill(i, cells.get(i).getRightKey());
            }
        }
        settle(() -> screen.texts().contains("下一关"));
        activity.getWindow().getDecorView().findViewById(R.id.passBtnIv).performClick();
        settle(() -> screen.texts().contains("再闯9关可提现1元") && !cells().isEmpty() && cells().stream().anyMatch(c -> c.isSpace() && c.getIdiom().isEmpty()));
        // the cells, four an idiom, and the keys as the tab lays them out
        RecyclerView grid = recycler(R.id.idiomRv);
        assertEquals(cells().size(), grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(3).getTop());
        assertTrue(grid.getChildAt(4).getTop() > grid.getChildAt(3).getTop());
        RecyclerView keys = recycler(R.id.answerLLy);
        List<AnswerKeyBean> keyData = ((com.garrilix.answerqy.ui.adapter.AnswerIdiomKeyAdapter) keys.getAdapter()).getData();
        assertFalse(keyData.isEmpty());
        assertEquals(keyData.size(), keys.getChildCount());
        for (int i = 0; i < keys.getChildCount(); i++) {
            View key = keys.getChildAt(i);
            assertTrue(key.isShown());
            assertTrue("key " + i + " disabled", key.isEnabled());
            assertFalse(((TextView) key.findViewById(R.id.idiomKeyTv)).getText().toString().isEmpty());
        }
        // and a key takes the tap: the selected blank gets its character
        IdiomCharsBean.GridsBean first = null;
        for (IdiomCharsBean.GridsBean cell : cells()) {
            if (cell.isSpace() && first == null) {
                first = cell;
            }
        }
        fill(cells().indexOf(first), first.getRightKey());
        assertEquals(first.getRightKey(), first.getIdiom());
    }
}
