/*
 * Hosts MessageAuthFragment as the screen reached through the router path on the class, keeping
 * the display on while it is open.
 */
package com.garrilix.common.helper.txauth;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrilix.common.R;
import com.garrilix.common.base.BaseFragmentActivity;

@Route(path = "/b_common/MessageAuthActivity")
public class MessageAuthActivity extends BaseFragmentActivity {
    private MessageAuthFragment authFragment;

    private void showAuthFragment() {
        if (authFragment == null ) {
            authFragment = new MessageAuthFragment();
            // The activity's intent extras become the fragment's arguments, which is how the
            // position value reaches MessageAuthFragment.
            authFragment.setArguments(this.getIntent().getExtras());
        }
        addFragment(authFragment, R.id.content);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView( R.layout.activity_fragment );

        // Runs after setContentView so the layout holding R.id.content is in place when the
        // fragment is added.
        showAuthFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
