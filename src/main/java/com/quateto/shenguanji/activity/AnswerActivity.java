/*
 * Hosts the idiom challenge screen in AnswerIdiomFragment with the screen kept on. onCreate
 * preloads ads through AdPresenter and registers with EventBus before adding the fragment. While
 * registered, until onDestroy, GuideEvent posts are handled on the main thread. Back presses clear
 * the "click_dialog_close" flag and hand control to the fragment's presenter when it has one.
 */
package com.quateto.shenguanji.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.fragment.AnswerIdiomFragment;
import com.garrilix.common.event.GuideEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.KeyValueStore;

/**
 * 成语挑战
 */
@Route(path = "/app/AnswerActivity")
public class AnswerActivity extends BaseFragmentActivity {

    private AnswerIdiomFragment idiomFragment;

    private void initFragment() {
        if (null == idiomFragment) {
            idiomFragment = new AnswerIdiomFragment();
        }
        replaceFragment(idiomFragment, R.id.content);
    }


    @Override
    public void onBackPressed() {
        KeyValueStore.instance.putBoolean("click_dialog_close", false);
        // idiomFragment is set in onCreate, so only answerPresenter can be null here. When it is
        // null, the default back behaviour runs instead.
        if (null != idiomFragment.answerPresenter) {
            idiomFragment.answerPresenter.finishWithResult();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdPresenter.Companion.getInstance(this).preload();
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fragment);
        initFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering GuideEvent to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideEvent(GuideEvent event) {
        // A null event is ignored; otherwise the event handles itself.
        if (event != null) {
            event.handle();
        }
    }

}
