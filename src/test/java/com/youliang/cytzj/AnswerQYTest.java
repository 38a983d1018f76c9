/*
 * Drives the grid game's view models and popups under Robolectric, each test against its own
 * StandInServer started in newUser. A request goes out through AnswerQYViewModel,
 * AnswerEnergyViewModel or AnswerCommonViewModel, screen.idle lets the response land on the main
 * looper, and the test then reads the view model's LiveData or the server's User record. newUser
 * must run first: it fetches the config and keeps the returned uid under KEY_UID, and later server
 * lookups such as pendingCode use that uid. The UI tests tap visible labels through Screen, either
 * on the games' main screen or on popups shown over a bare FragmentActivity.
 */
package com.youliang.cytzj;

import com.garrilix.answerqy.viewmodel.AnswerCommonViewModel;
import com.garrilix.answerqy.viewmodel.AnswerEnergyViewModel;
import com.garrilix.answerqy.viewmodel.AnswerQYViewModel;
import com.garrilix.common.bean.AnswerSignInBean;
import com.garrilix.common.bean.IdiomCharsBean;
import com.garrilix.common.bean.QuestionIdiomBean;
import com.garrilix.common.bean.QuestionsBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.answerqy.ui.dialog.AnswerTxTqResultDialog;
import com.garrilix.answerqy.ui.dialog.NewerMoneyWithdrawDialog;
import com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog;
import com.garrilix.answerqy.ui.dialog.WithdrawFailDialog;
import com.garrilix.common.bean.AnswerTxInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import standin.StandInServer;
import unnamed.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The win-cash tab's grid game through its view models against the stand-in server
 * (AnswerQYFragment itself is not in the build yet).
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerQYTest {
    /**
     * Started anew in newUser and stopped in stop, so no user record carries over from one test to
     * the next.
     */
    private StandInServer server;
    /**
     * JUnit 4 builds a new test instance for every test method, so each test also gets its own
     * Screen.
     */
    private final Screen screen = new Screen();

    @Before
    public void newUser() {
        server = Screen.startServer();
        // The config response carries the user's data, and its uid is stored for the lookups made
        // later in the test; the fail branch does nothing, which leaves KEY_UID empty.
        NetworkClient.api(this).getConfig(new ResultCallback<>(bean -> {
            KeyValueStore.putString("KEY_UID", bean.getUserData().getUid());
            return Unit.INSTANCE;
        }, fail -> Unit.INSTANCE));
        // The callback runs only when the looper is idled; without this step the check below would
        // read the empty default.
        screen.idle(100);
        // An empty uid means the config callback never ran or the request failed, so the test
        // stops here rather than later.
        assertFalse(KeyValueStore.getString("KEY_UID", "").isEmpty());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Every test that needs a grid goes through here, so a question request that delivers nothing
     * fails at this point instead of with a null later on.
     */
    private QuestionIdiomBean loadGrid(AnswerQYViewModel vm) {
        vm.requestQuestion();
        screen.idle(100);
        QuestionIdiomBean bean = vm.getQuestionLiveData().getValue();
        assertNotNull(bean);
        return bean;
    }

    @Test
    public void theGridLoadsWithBlanksAndTheirCharactersAmongTheKeys() {
        AnswerQYViewModel vm = new AnswerQYViewModel();
        QuestionsBean q = loadGrid(vm).getQuestions();
        // Copied because the loop removes keys one by one and should not change the bean's own
        // list.
        List<String> keys = new ArrayList<>(q.getAnswer_str());
        // Grid ids must run 0, 1, 2 and so on across all idioms in the order they are iterated,
        // not restart for each idiom.
        int cell = 0;
        for (IdiomCharsBean idiom : q.getIdioms()) {
            for (IdiomCharsBean.GridsBean g : idiom.getGrids()) {
                assertEquals(cell++, g.getId());
                if (g.isSpace()) {
                    assertEquals("", g.getIdiom());
                    // One key is removed per blank, so a character that fills two blanks must
                    // appear twice among the keys.
                    assertTrue(keys.remove(g.getRightKey()));
                } else {
                    assertEquals(g.getRightKey(), g.getIdiom());
                }
            }
        }
        // Once every blank's character has been taken out, keys must still be left over, so the
        // keyboard offers more than the answer.
        assertFalse(keys.isEmpty());
    }

    @Test
    public void aSolvedGridGivesTheNextLevelAndCostsALife() {
        AnswerQYViewModel vm = new AnswerQYViewModel();
        QuestionIdiomBean bean = loadGrid(vm);
        int lives = bean.getLive().getLives();
        int num = bean.getQuestions().getQuestion_num();
        // The answer names the loaded question's id and its level number; the level number is what
        // the next grid is compared with below.
        vm.submitAnswer(String.valueOf(bean.getQuestions().getId()), String.valueOf(num), "0");
        screen.idle(100);
        assertNotNull(vm.getAnswerResultLiveData().getValue());
        // Each answered grid takes one life: if the grid came with 5 lives, the result must report
        // 4.
        assertEquals(lives - 1, vm.getAnswerResultLiveData().getValue().getUser_live().getLives());
        // Reloading after the answer must give the following level, so level 7 leads to 8.
        assertEquals(num + 1, loadGrid(vm).getQuestions().getQuestion_num());
    }

    @Test
    public void anAnswerToAnOldLevelIsRefused() {
        AnswerQYViewModel vm = new AnswerQYViewModel();
        QuestionIdiomBean bean = loadGrid(vm);
        int num = bean.getQuestions().getQuestion_num();
        // A level number five beyond the current one is refused: no answer result is set, and the
        // fail-reset value is set instead.
        vm.submitAnswer("1", String.valueOf(num + 5), "0");
        screen.idle(100);
        assertNull(vm.getAnswerResultLiveData().getValue());
        assertNotNull(vm.getRequestFailResetLiveData().getValue());
    }

    @Test
    public void theRollingListAndDailyTaskFollowThePlayer() {
        AnswerQYViewModel vm = new AnswerQYViewModel();
        vm.requestLunbo();
        vm.requestDailyTask();
        screen.idle(100);
        assertFalse(vm.getLunboLiveData().getValue().getTixian_list().isEmpty());
        // A new user starts with zero of the daily task done; one submitted answer must raise it
        // to exactly 1 after a fresh request.
        assertEquals(0, vm.getDailyTaskLiveData().getValue().getCgrwtx().getFinish_num());
        QuestionIdiomBean bean = loadGrid(vm);
        vm.submitAnswer("1", String.valueOf(bean.getQuestions().getQuestion_num()), "0");
        screen.idle(100);
        vm.requestDailyTask();
        screen.idle(100);
        assertEquals(1, vm.getDailyTaskLiveData().getValue().getCgrwtx().getFinish_num());
    }

    @Test
    public void signingInGivesTheDaysEnergyOnceADay() {
        AnswerQYViewModel vm = new AnswerQYViewModel();
        vm.requestSignInState();
        screen.idle(100);
        AnswerSignInBean.Result state = vm.getSignInLiveData().getValue();
        // The first day's entry must be claimable (status 1) for a new user.
        assertEquals(1, state.getDaily_gold().get(0).getStatus());
        // Claiming with these arguments pays double: a day worth 20 gold must give 40.
        vm.requestSignInReceive("2", "1");
        screen.idle(100);
        assertEquals(2 * state.getDaily_gold().get(0).getGold(), vm.getSignInResultLiveData().getValue().getGold());
        vm.requestSignInReceive("1", "2");
        screen.idle(100);
        // A second claim on the same day is refused, which the view model shows by leaving the
        // result null.
        assertNull(vm.getSignInResultLiveData().getValue());
    }

    @Test
    public void theWithdrawOfferCarriesTheBalanceAndThePhoneCheck() {
        AnswerQYViewModel vm = new AnswerQYViewModel();
        vm.requestWithdrawType("1");
        screen.idle(100);
        assertTrue(vm.getTxInfoLiveData().getValue().is_verify_phone());
        // The offer carries a balance of 0.3, and the phone must be checked before paying it.
        assertEquals(0.3f, vm.getTxInfoLiveData().getValue().getMoney(), 0.001f);
    }

    @Test
    public void energyTurnsIntoALifeAndSignupOpensTheChallenge() {
        AnswerEnergyViewModel energy = new AnswerEnergyViewModel();
        energy.requestAddLife();
        screen.idle(100);
        // Converting energy must leave the user with at least one life.
        assertTrue(energy.getAddLifeResult().getValue().getLives() > 0);

        AnswerCommonViewModel common = new AnswerCommonViewModel();
        common.requestSignup();
        // The enrolling flag is set at once, before any response arrives, and cleared when the
        // signup reply lands.
        assertTrue(common.isEnrolling().getValue());
        screen.idle(100);
        assertEquals("1", common.getSignupStatus().getValue());
        assertFalse(common.isEnrolling().getValue());
    }

    @Test
    public void thePagesWithdrawOfferPaysAfterTheCaptchaAndThePhoneCheck() throws ReflectiveOperationException {
        // A returning user with a WeChat account bound, on the games' main screen.
        StandInServer.User user = screen.startGamesAsReturningUser(server, u -> u.bindWx = true);
        // tap returns false when the label is not on screen; describe() is then printed as the
        // failure message.
        assertTrue(screen.describe(), screen.tap("赚现金"));
        screen.idle(1000);

        // The offer under the grid opens its result, whose withdraw asks for the captcha, then the phone check, then pays.
        assertTrue(screen.describe(), screen.tap("0.30元"));
        screen.idle(500);
        assertTrue(screen.describe(), screen.tap("立即提现"));
        screen.idle(2000);
        // The captcha is recorded with the day it was passed, so it must be today's date.
        assertEquals(java.time.LocalDate.now(), user.captchaPassedOn);
        assertTrue(user.phoneVerified);
        // Exactly one payout, after the captcha and the phone check.
        assertEquals(1, user.withdrawals.size());
        screen.close();
    }

    @Test
    public void aFinishedChallengesWithdrawOpensOnTheScreenAndItsPhoneCheckLeadsOn() throws ReflectiveOperationException {
        // The phone check popup is made once and kept (an earlier test's too): this screen's is made anew.
        java.lang.reflect.Field kept = SecurityVerificationDialog.class.getDeclaredField("dialog");
        // The field is private, so it has to be opened first; null is passed as the target because
        // the field is static.
        kept.setAccessible(true);
        kept.set(null, null);
        // A returning user who has passed the challenge's ten levels, on the games' main screen.
        StandInServer.User user = screen.startGamesAsReturningUser(server, u -> {
            u.signedUp = true;
            u.qySignups = 1;
            // Ten passed levels with one signup make this user's challenge finished, so its
            // withdraw result opens with the tab.
            u.qyPassed = 10;
        });
        assertTrue(screen.describe(), screen.tap("赚现金"));
        screen.idle(2000);

        // The result opens above the tab's bottom, its button on the screen.
        android.view.View root = screen.current().getWindow().getDecorView();
        android.view.View button = Screen.find(root, "申请提现");
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The button's top in the window plus its height must not pass the root's height, so the
        // whole button is on the screen.
        assertTrue(at[1] + button.getHeight() <= root.getHeight());
        assertTrue(screen.tap("申请提现"));
        screen.idle(500);
        ((android.widget.EditText) root.findViewById(com.garrilix.answerqy.R.id.etPhone)).setText("13800000000");
        assertTrue(screen.tap("获取验证码"));
        screen.idle(200);
        ((android.widget.EditText) root.findViewById(com.garrilix.answerqy.R.id.etCode)).setText(server.pendingCode(user.uid));
        assertTrue(screen.tap("确认提现"));
        screen.idle(1500);
        // The phone is bound and the waiting indicator has gone.
        assertTrue(user.phoneVerified);
        // The latest dialog Robolectric saw is the waiting indicator, which must be closed once
        // the binding succeeds.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        screen.close();
    }

    @Test
    public void aRefusedWithdrawOffersToBindTheAccountItNeeds() {
        FragmentActivity activity = screen.launch(FragmentActivity.class);
        // A one-element array, because a lambda can only capture effectively final locals and must
        // still record the type.
        int[] bound = {0};
        WithdrawFailDialog dialog = new WithdrawFailDialog(activity, "0.3", 2, type -> {
            bound[0] = type;
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        // The popup is attached to the activity through the builder before show is called.
        unnamed.PopupBuilderFactory.builder(activity).asCustom(dialog);
        dialog.show();
        screen.idle(100);
        assertTrue(screen.texts().contains("支付宝打款失败"));
        // the bind button is an image with its word on it
        assertTrue(activity.getWindow().getDecorView().findViewById(com.garrilix.answerqy.R.id.iv_confirm).performClick());
        screen.idle(0);
        // The bind callback gets the same type the popup was built with, 2.
        assertEquals(2, bound[0]);
        // Binding also closes the failure popup.
        assertFalse(dialog.isShow());
    }

    @Test
    public void givingUpTheWithdrawRedPacketIsReported() {
        FragmentActivity activity = screen.launch(FragmentActivity.class);
        List<Boolean> taken = new ArrayList<>();
        NewerMoneyWithdrawDialog dialog = new NewerMoneyWithdrawDialog(activity, "确定放弃提现红包吗？", 0, p -> {
            taken.add(p);
            return Unit.INSTANCE;
        });
        unnamed.PopupBuilderFactory.builder(activity).asCustom(dialog);
        dialog.show();
        screen.idle(100);
        assertTrue(screen.tap("残忍放弃"));
        // Giving up reports false exactly once.
        assertEquals(List.of(false), taken);
    }

    @Test
    public void theWithdrawResultOffersTheMoneyOnlyWhenThereIsSome() {
        FragmentActivity activity = screen.launch(FragmentActivity.class);
        List<Integer> flags = new ArrayList<>();
        AnswerTxInfoBean won = new AnswerTxInfoBean();
        won.setMoney(0.3f);
        // A result with money (0.3) offers the withdraw; the null result below offers only to play
        // on.
        won.setX_time(30);
        AnswerTxTqResultDialog dialog = new AnswerTxTqResultDialog(activity, won, (flag, data) -> {
            flags.add(flag);
            return Unit.INSTANCE;
        });
        unnamed.PopupBuilderFactory.builder(activity).asCustom(dialog);
        dialog.show();
        screen.idle(100);
        assertTrue(screen.tap("立即提现"));
        AnswerTxTqResultDialog lost = new AnswerTxTqResultDialog(activity, null, (flag, data) -> {
            flags.add(flag);
            return Unit.INSTANCE;
        });
        unnamed.PopupBuilderFactory.builder(activity).asCustom(lost);
        lost.show();
        screen.idle(100);
        assertTrue(screen.tap("继续玩"));
        // Flags arrive in tap order: 1 from the won result's withdraw, then 0 from the lost one's
        // continue.
        assertEquals(List.of(1, 0), flags);
    }

    @Test
    public void aWrongCodeKeepsThePhoneCheckOpenAndTheRightOneBindsThePhone() {
        FragmentActivity activity = screen.launch(FragmentActivity.class);
        int[] bound = {0};
        com.lxj.xpopup.core.BasePopupView dialog = SecurityVerificationDialog.Companion.show(activity, () -> {
            bound[0]++;
            return Unit.INSTANCE;
        });
        screen.idle(100);
        android.view.View root = activity.getWindow().getDecorView();
        ((android.widget.EditText) root.findViewById(com.garrilix.answerqy.R.id.etPhone)).setText("13800000000");
        assertTrue(screen.tap("获取验证码"));
        screen.idle(200);
        String code = server.pendingCode(KeyValueStore.getString("KEY_UID", ""));
        assertNotNull(code);
        // The wrong code only has to differ from the issued one, so either 0000 or 1111 is picked.
        String wrong = code.equals("0000") ? "1111" : "0000";
        ((android.widget.EditText) root.findViewById(com.garrilix.answerqy.R.id.etCode)).setText(wrong);
        assertTrue(screen.tap("确认提现"));
        screen.idle(200);
        assertEquals(0, bound[0]);
        // A wrong code neither calls back nor closes the popup.
        assertTrue(dialog.isShow());
        ((android.widget.EditText) root.findViewById(com.garrilix.answerqy.R.id.etCode)).setText(code);
        assertTrue(screen.tap("确认提现"));
        screen.idle(200);
        assertEquals(1, bound[0]);
        // The right code calls back exactly once and closes the popup.
        assertFalse(dialog.isShow());
    }
}
