/*
 * Hosts SettingFragment and passes it this activity's intent extras as its arguments. Stats are
 * reported on every creation, and the screen is kept on while the activity is shown.
 */
package com.quateto.shenguanji.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.fragment.SettingFragment;

import unnamed.StatsReporter;

/**
 * 设置
 */
public class SettingActivity extends BaseFragmentActivity {
    private SettingFragment settingFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The report is sent on each onCreate, before the layout is set.
        StatsReporter.getInstance().report();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fragment);
        showSettingFragment();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showSettingFragment() {
        if (settingFragment == null) {
            settingFragment = new SettingFragment();
            Bundle bundle = getIntent().getExtras();
            // Extras are attached only when the fragment is first built; a later call reuses the
            // fragment with its original arguments.
            settingFragment.setArguments(bundle);
        }
        replaceFragment(settingFragment, R.id.content);
    }
}
