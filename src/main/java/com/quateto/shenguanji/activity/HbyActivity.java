/*
 * Shows HbyFragment full screen, with hbyUrl filled in by ARouter from the launching intent and
 * passed to the fragment as "url". Both the back key and onBackPressed route through finish. As a
 * result, when the config's is_oppo flag is set, every such exit posts an OppoFinishEvent.
 */
package com.quateto.shenguanji.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.fragment.HbyFragment;
import com.garrilix.common.event.OppoFinishEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfigStore;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/HbyActivity")
public class HbyActivity extends BaseFragmentActivity {

    private HbyFragment hbyFragment;
    //跳转目标页面
    @Autowired(name = "hby_url")
    String hbyUrl = "";


    /**
     * Reuses an existing fragment but always gives it fresh arguments with the current hbyUrl
     * before placing it in R.id.content.
     */
    private void initFragment() {
        if (null == hbyFragment) {
            hbyFragment = new HbyFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", hbyUrl);
        hbyFragment.setArguments(bundle);
        replaceFragment(hbyFragment, R.id.content);
    }

    @Override
    public void finish() {
        // The event is posted after super.finish(), and only when AppConfigStore.config reports
        // is_oppo.
        super.finish();
        if (AppConfigStore.config.isIs_oppo()) {
            EventBus.getDefault().post(new OppoFinishEvent());
        }


    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fragment);
        // Injection has to come before initFragment; otherwise the fragment gets the empty default
        // URL.
        ARouter.getInstance().inject(this);
        initFragment();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here and returning true stops the default back handling for that
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
