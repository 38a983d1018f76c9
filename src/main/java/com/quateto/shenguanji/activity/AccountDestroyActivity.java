/*
 * Shows AccountDestroyFragment with the screen kept on, and passes it the address the activity
 * received through routing. onCreate sets the layout, then lets ARouter fill accountManageUrl from
 * the launching intent, and only then builds the fragment. If injection ran after initFragment,
 * the fragment would get the empty default.
 */
package com.quateto.shenguanji.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.fragment.AccountDestroyFragment;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/AccountDestroyActivity")
public class AccountDestroyActivity extends BaseFragmentActivity {

    private AccountDestroyFragment fragment;
    //跳转目标页面
    @Autowired(name = "account_manage_url")
    String accountManageUrl = "";


    /**
     * Reuses an existing fragment but always gives it fresh arguments, so it reads the current URL
     * under the key "url". The layout set in onCreate has to contain R.id.content to hold it.
     */
    private void initFragment() {
        if (null == fragment) {
            fragment = new AccountDestroyFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", accountManageUrl);
        fragment.setArguments(bundle);
        replaceFragment(fragment, R.id.content);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_fragment);
        ARouter.getInstance().inject(this);
        initFragment();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
