package com.youliang.cytzj;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.AnswerGoldDialogFragment;
import com.garrilix.common.bean.AnswerResultBean;
import com.garrilix.common.bean.QuestionsBean;
import com.garrilix.common.bean.UserProfileBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The classic answer result dialog (nothing in the program opens it yet: shown over a plain activity). */
@RunWith(RobolectricTestRunner.class)
public class AnswerGoldTest {
    private StandInServer server;
    private Screen screen;

    @Before
    public void setUp() {
        server = Screen.startServer();
        screen = new Screen();
        screen.newUser();
    }

    @After
    public void tearDown() {
        screen.close();
        server.stop();
    }

    @Test
    public void nextWaitsForTheAnswerResultAndHomeClosesTheDialog() {
        FragmentActivity activity = screen.launch(FragmentActivity.class);
        AnswerGoldDialogFragment dialog = new AnswerGoldDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "answerGold");
        screen.idle(100);
        assertEquals(List.of(dialog), screen.dialogs());
        View root = dialog.getDialog().getWindow().getDecorView();

        root.findViewById(R.id.toNextIv).performClick();
        screen.idle(0);
        assertEquals(List.of(dialog), screen.dialogs());

        root.findViewById(R.id.toHomeIv).performClick();
        screen.idle(0);
        assertTrue(screen.dialogs().isEmpty());
        assertFalse(EventBus.getDefault().isRegistered(dialog));
    }

    @Test
    public void aRightAnswerShowsItsQuestionAndNextGoesOn() {
        FragmentActivity activity = screen.launch(FragmentActivity.class);
        AnswerGoldDialogFragment dialog = new AnswerGoldDialogFragment();
        AnswerResultBean result = new AnswerResultBean();
        result.setRight(true);
        QuestionsBean question = new QuestionsBean();
        question.setQuestion_num(5);
        List<Integer> results = new ArrayList<>();
        dialog.setAnswerResult$cytzj(result);
        dialog.setUserProfile$cytzj(new UserProfileBean());
        dialog.setQuestion$cytzj(question);
        dialog.setDialogCallback$cytzj(results::add);
        dialog.show(activity.getSupportFragmentManager(), "answerGold");
        screen.idle(100);
        View root = dialog.getDialog().getWindow().getDecorView();
        assertEquals("第5题", ((TextView) root.findViewById(R.id.levelTv)).getText().toString());

        root.findViewById(R.id.toNextIv).performClick();
        screen.idle(0);
        assertEquals(List.of(0), results);
        assertTrue(screen.dialogs().isEmpty());
    }
}
