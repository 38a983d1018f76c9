/*
 * Hosts UserWalletFragment in the activity_fragment container, reachable by the
 * /app/UserWalletActivity route, and keeps the screen on while it is shown.
 */
package com.quateto.shenguanji.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.fragment.UserWalletFragment;

/**
 * 我的钱包
 */
@Route(path = "/app/UserWalletActivity")
public class UserWalletActivity extends BaseFragmentActivity {
    private UserWalletFragment walletFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fragment);
        showWalletFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showWalletFragment() {
        // One wallet fragment per activity instance; unlike the settings screen, it receives no
        // arguments from the intent.
        if (walletFragment == null) {
            walletFragment = new UserWalletFragment();
        }
        replaceFragment(walletFragment, R.id.content);
    }

}
