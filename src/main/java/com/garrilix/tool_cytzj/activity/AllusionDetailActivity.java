/*
 * Full-screen host for the idiom detail page: it keeps the screen on, inflates a layout with a
 * content container and places an AllusionDetailFragment in it. The fragment gets the intent
 * extras as its arguments.
 */
package com.garrilix.tool_cytzj.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.garrilix.common.base.BaseFragmentActivity;
import com.garrilix.tool_cytzj.fragment.AllusionDetailFragment;
import com.garrilix.tool_jlccy.R;

public class AllusionDetailActivity extends BaseFragmentActivity {

    private AllusionDetailFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fragment);

        showFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void showFragment() {
        // The fragment and its arguments are created only once per activity instance.
        if (fragment == null) {
            fragment = new AllusionDetailFragment();
            Bundle bundle = getIntent().getExtras();
            fragment.setArguments(bundle);
        }

        // The fragment goes into the R.id.content container of activity_fragment.
        addFragment(fragment, R.id.content);
    }

}
