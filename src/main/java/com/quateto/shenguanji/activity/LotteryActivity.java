/*
 * Hosts LotteryFragment in the shared activity_fragment layout, reachable by the
 * /app/LotteryActivity route, and logs an entry event each time the activity is created.
 */
package com.quateto.shenguanji.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.fragment.LotteryFragment;

import unnamed.Tracker;

/**
 * 大转盘
 */
@Route(path = "/app/LotteryActivity")

public class LotteryActivity extends BaseFragmentActivity {
    private LotteryFragment lotteryFragment;
    /**
     * Back closes the activity directly instead of running the default handling in
     * super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        showLotteryFragment();

        Tracker.getInstance().onEvent(this,"count_into_dazhuanpan");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showLotteryFragment() {
        // The fragment is built once per activity instance and placed into R.id.content.
        if (lotteryFragment == null) {
            lotteryFragment = new LotteryFragment();
        }
        replaceFragment(lotteryFragment, R.id.content);
    }
}
