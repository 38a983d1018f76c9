/*
 * Calls the answer page's models (question, report, answer status, one-click and open-red)
 * directly and collects what they pass back, with a StandInServer started for each test. setUp
 * asks for the config so the server knows a user, then stores that user's uid under KEY_UID so
 * later model requests act as that user. Each request is followed by a 200 ms idle so its callback
 * has run before the asserts. Result keeps every bean and every error code. Tests can then check
 * that one side got exactly one call and the other got none, including error codes the server
 * returns for refused requests. The last test loads the guide pager and its Lottie assets.
 */
package com.youliang.cytzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.garrilix.common.bean.AnswerResultBean;
import com.garrilix.common.bean.IdiomCharsBean;
import com.garrilix.common.bean.LgOneClickBean;
import com.garrilix.common.bean.QuestionIdiomBean;
import com.garrilix.common.bean.QuestionsBean;
import com.garrilix.common.bean.RedPackageBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.network.ResultCallback;
import com.quateto.shenguanji.model.AnswerReportModel;
import com.quateto.shenguanji.model.AnswerStatusModel;
import com.quateto.shenguanji.model.OneClickModel;
import com.quateto.shenguanji.model.OpenRedModel;
import com.quateto.shenguanji.model.QuestionModel;
import com.quateto.shenguanji.view.IdiomGuideBannerViewPager;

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
import unnamed.ResultCallback2;

/**
 * The classic answer game's requests through the answer page's models, against the stand-in
 * server. (The answer screen itself, AnswerActivity and its views, is not in the build yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicAnswerTest {
    private StandInServer server;
    private final Screen screen = new Screen();

    /** What a model handed back: the bean, or the error code. */
    private static class Result<T> implements ResultCallback2<T> {
        final List<T> beans = new ArrayList<>();
        final List<Integer> errors = new ArrayList<>();

        @Override
        public void onResult(T bean, int status) {
            beans.add(bean);
        }

        @Override
        public void onError(String errMsg, int errCode) {
            errors.add(errCode);
        }
    }

    @Before
    public void setUp() {
        server = Screen.startServer();
        // Both callbacks do nothing; the request is made only for its effect on the server.
        NetworkClient.create(this).getConfig(new ResultCallback<>(bean -> Unit.INSTANCE, fail -> Unit.INSTANCE));
        screen.idle(200);
        // Takes the first uid the server knows.
        KeyValueStore.putString("KEY_UID", server.uids().iterator().next());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Fails unless the load delivered exactly one bean.
     */
    private QuestionIdiomBean question() {
        Result<QuestionIdiomBean> r = new Result<>();
        new QuestionModel(r).load("");
        screen.idle(200);
        assertEquals(1, r.beans.size());
        return r.beans.get(0);
    }

    private Result<AnswerResultBean> report(int questionNum) {
        Result<AnswerResultBean> r = new Result<>();
        // "" + questionNum turns the number into the string the model takes.
        new AnswerReportModel(r).report("", "" + questionNum, "0");
        screen.idle(200);
        return r;
    }

    @Test
    public void aGridQuestionLoadsWithItsBlanksAmongTheKeys() {
        QuestionIdiomBean page = question();
        QuestionsBean q = page.getQuestions();
        assertEquals(1, q.getQuestion_num());
        assertEquals(1, q.getId_type());
        List<String> blanks = new ArrayList<>();
        for (IdiomCharsBean idiom : q.getIdiom_one().getIdioms()) {
            // Each grid cell pairs with the char at the same index.
            assertEquals(idiom.getChars().size(), idiom.getGrids().size());
            for (int i = 0; i < idiom.getGrids().size(); i++) {
                // Space cells are the blanks; their chars are collected.
                if (idiom.getGrids().get(i).isSpace()) {
                    blanks.add(idiom.getChars().get(i));
                }
            }
        }
        assertFalse(blanks.isEmpty());
        // Every blank's char has to be among the answer keys, otherwise the grid could not be
        // filled.
        assertTrue(q.getAnswer_str().containsAll(blanks));
        // A new user starts with 3 one-click lives.
        assertEquals(3, page.getOno_click_answer().getLives());
    }

    @Test
    public void aSolvedQuestionIsCountedAndTheNextFollows() {
        Result<AnswerResultBean> r = report(1);
        assertEquals(1, r.beans.size());
        assertTrue(r.beans.get(0).isRight());
        // Once question 1 is counted, the next load is question 2, of type 2 with an idiom_two.
        assertEquals(1, r.beans.get(0).getUser_question_num());
        assertFalse(r.beans.get(0).getChengyu().isEmpty());
        QuestionsBean next = question().getQuestions();
        assertEquals(2, next.getQuestion_num());
        assertEquals(2, next.getId_type());
        assertNotNull(next.getIdiom_two().getRight());
    }

    @Test
    public void reportingAnOldQuestionAgainIsRefused() {
        report(1);
        Result<AnswerResultBean> again = report(1);
        assertTrue(again.beans.isEmpty());
        // The repeat gets error 10010 and moves nothing: the next question is still 2.
        assertEquals(Integer.valueOf(10010), again.errors.get(0));
        assertEquals(2, question().getQuestions().getQuestion_num());
    }

    @Test
    public void oneClickAnswersRunOutAndAVideoWinsMore() {
        // Each of three loads uses one life: 3 → 0.
        for (int i = 0; i < 3; i++) {
            Result<Object> used = new Result<>();
            new AnswerStatusModel(used).load("");
            screen.idle(200);
            assertEquals(1, used.beans.size());
        }
        Result<Object> none = new Result<>();
        new AnswerStatusModel(none).load("");
        screen.idle(200);
        // The fourth load is refused with error 3001.
        assertEquals(Integer.valueOf(3001), none.errors.get(0));

        Result<LgOneClickBean> video = new Result<>();
        new OneClickModel(video).load();
        screen.idle(200);
        // The video gives 2, and the next question shows 2 lives.
        assertEquals(2, video.beans.get(0).getVideo_get_num());
        assertEquals(2, question().getOno_click_answer().getLives());
    }

    @Test
    public void aPassedQuestionsRedPacketIsTakenOnceAndNotBeforeItIsEarned() {
        Result<RedPackageBean> early = new Result<>();
        // Question 3's packet, asked for before question 3 is reported, fails with error 10008.
        new OpenRedModel(early).load("", "3");
        screen.idle(200);
        assertEquals(Integer.valueOf(10008), early.errors.get(0));

        report(1);
        report(2);
        AnswerResultBean third = report(3).beans.get(0);
        // The third report shows no change in rate and no red record yet.
        assertEquals(third.getLevel_rate_end(), third.getLevel_rate_start());
        assertFalse(third.isQuestion_red_record());

        Result<RedPackageBean> red = new Result<>();
        new OpenRedModel(red).load("", "3");
        screen.idle(200);
        assertEquals(1, red.beans.size());
        // The first open pays a positive amount; a second open of the same question gets error
        // 10003 and no bean.
        assertTrue(red.beans.get(0).getRed() > 0);

        Result<RedPackageBean> twice = new Result<>();
        new OpenRedModel(twice).load("", "3");
        screen.idle(200);
        assertEquals(Integer.valueOf(10003), twice.errors.get(0));
        assertTrue(twice.beans.isEmpty());
    }

    @Test
    public void aFailedQuestionRequestReachesTheErrorSide() {
        // Failing answerQuestion reaches QuestionModel.load; the error code it passes back shows
        // this.
        server.failRequest("answerQuestion", 11007, "服务维护中");
        Result<QuestionIdiomBean> r = new Result<>();
        new QuestionModel(r).load("");
        screen.idle(200);
        assertTrue(r.beans.isEmpty());
        assertEquals(Integer.valueOf(11007), r.errors.get(0));
    }

    @Test
    public void theFirstTimeGuideShowsItsFourPagesWithAnimationsLottieCanPlay() {
        Context context = RuntimeEnvironment.getApplication();
        // Built from code with a null attribute set, outside any layout.
        IdiomGuideBannerViewPager pager = new IdiomGuideBannerViewPager(context, null);
        assertEquals(4, pager.getIdiomGuideSize());
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 1; i <= 4; i++) {
            // Each idiomguide1 to idiomguide4 asset parses synchronously into a composition.
            assertNotNull(LottieCompositionFactory.fromAssetSync(context, "idiomguide" + i + ".json").getValue());
        }
        // instantiateItem builds page 0's view in the pager.
        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        LottieAnimationView first = page.findViewById(com.quateto.shenguanji.R.id.indiomguide_Lottie);
        // The composition arrives asynchronously. The loop sleeps real time and idles the looper
        // for up to 50 rounds of 20 ms, about 1 s, before asserting.
        for (int i = 0; i < 50 && first.getComposition() == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            screen.idle(20);
        }
        assertNotNull(first.getComposition());
    }
}
