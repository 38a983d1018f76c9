/*
 * Shows an in-app splash ad while a timer-driven progress bar counts from 1 to 100%, then either
 * opens AnswerActivity or just closes. onCreate reads the POSITION extra and goes straight to
 * navigation for VIP users or when the open-screen switch is off. Otherwise it builds a
 * SplashAdPresenter, loads the ad and posts the first 1002 message. SplashHandler delivers 1002
 * back to handleMsg, which advances the counter and posts the next tick. The presenter reports
 * back through onLoadFinish, which stops the counter, and onAdDismiss, which navigates. Pause,
 * resume and stop are forwarded to the presenter when one exists.
 */
package com.quateto.shenguanji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.SplashAdPresenter;
import com.garrilix.common.app.AppSettings;

import unnamed.AdCallback;
import unnamed.AppConfigStore;
import unnamed.Logger;
import unnamed.SplashHandler;
import unnamed.Tracker;

public class InnerSplashActivity extends BaseFragmentActivity implements SplashHandler.Callback, AdCallback {
    /**
     * Intent extra key read in onCreate; a value of 1 makes the splash continue into
     * AnswerActivity, while any other value or a missing extra just closes the splash.
     */
    public static String POSITION_KEY = "POSITION";
    private RelativeLayout bottomLay;

    private FrameLayout adContent;
    private TextView descTv, skipTv,progressTv;
    private ProgressBar progressBar;
    private RelativeLayout progressLay;
    private TextView loadingDescTv;
    /**
     * Last displayed percentage; each 1002 tick sets it to its previous value plus one.
     */
    private int progress;
    /**
     * Routes messages back into handleMsg; it is cleared and set to null in onDestroy.
     */
    private SplashHandler handler = new SplashHandler(this);
    private SplashAdPresenter adPresenter;
    /**
     * Copied from the POSITION_KEY extra and stays 0 when the intent has no extras.
     */
    private int position;

    /**
     * Both exit paths, the counter reaching 100 and the ad being dismissed, end here. The
     * isFinishing/isDestroyed guard keeps a second call after finish() from opening AnswerActivity
     * again.
     */
    private void startActivity() {
        if (!isFinishing() && !isDestroyed()) {
            if (position == 1) {
                Intent intent = new Intent(this, AnswerActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    private void reportAdLoad() {
        if (adPresenter != null) {
            adPresenter.loadAd();
            Tracker.getInstance().onEvent(AppSettings.getInstance(), "count_splash_load");
        }
    }

    /**
     * Example: a call with 0 sets progress to 1 and shows 1%. Each later tick follows 390 ms after
     * the previous one, so reaching 100 takes 100 ticks, about 39 seconds, unless onLoadFinish
     * stops the counter first.
     */
    private void updateProgress(int progress) {
        if (isActivityGone() || descTv == null || this.progressBar == null || this.progressLay == null) {
            return;
        }

        this.progress = progress + 1;
        // At 100 the bar is finalized and the splash leaves without posting another tick.
        if (this.progress >= 100) {
            finishProgress();
            startActivity();
        } else {
            this.progressLay.setVisibility(View.VISIBLE);
            progressTv.setText("加载题库中"+this.progress + "%");
            this.progressBar.setProgress(this.progress);
            handler.sendEmptyMessageDelayed(1002, 390);
        }
    }

    /**
     * Ends the counter. removeCallbacksAndMessages(null) drops any pending 1002 tick, so
     * updateProgress is not called again and the progress layout stays hidden.
     */
    private void finishProgress() {
        if (isActivityGone()) {
            return;
        }
        if (descTv == null || progressBar == null || progressLay == null) {
            return;
        }
        descTv.setText("正在加载题库100%");
        progressBar.setProgress(100);
        this.progressLay.setVisibility(View.GONE);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMsg(Message msg) {
        Logger.d("JLHomeSplashActivity", "handleMsg msg.what = " + msg.what);
        // Only 1002 is acted on; other message codes are logged and ignored.
        if (msg.what == 1002) {
            updateProgress(progress);
        }
    }

    /**
     * Called through AdCallback; navigation follows the same rule as when the counter finishes.
     */
    @Override
    public void onAdDismiss() {
        startActivity();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.home_splash_activity);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            position = intent.getExtras().getInt(POSITION_KEY, 0);
        }
        Logger.d("JLHomeSplashActivity", "mPosition = " + position + "isAppOpenInnerSplash = " + AppConfigStore.config.isAppOpenScreenSwitch());
        bottomLay = (RelativeLayout) findViewById(R.id.bottom_lay);
        adContent = findViewById(R.id.ad_splash_content);
        descTv = findViewById(R.id.desTv);
        skipTv = findViewById(R.id.skip_tv);
        progressBar = findViewById(R.id.progress);
        progressTv = findViewById(R.id.progressTv);
        progressLay = findViewById(R.id.progressLay);
        // Same view id as descTv, so finishProgress later replaces this loading text.
        loadingDescTv = findViewById(R.id.desTv);
        loadingDescTv.setText("正在加载数据...");
        progressBar.setMax(100);
        boolean isVip = AppSettings.getInstance().isVip();
        // VIP users and a disabled open-screen switch skip the ad. adPresenter then stays null, so
        // the lifecycle forwards below do nothing and no tick is ever posted.
        if (isVip || !AppConfigStore.config.isAppOpenScreenSwitch()) {
            startActivity();
            return;
        }
        adPresenter = new SplashAdPresenter(this, adContent, bottomLay, this,skipTv);
        reportAdLoad();
        // Starts the counter at once; every later tick is scheduled by updateProgress.
        handler.sendEmptyMessage(1002);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending ticks so no message reaches handleMsg after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed, so the splash ends only through startActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adPresenter != null) {
            adPresenter.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adPresenter != null) {
            adPresenter.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (adPresenter != null) {
            adPresenter.stop();
        }
    }

    @Override
    public void onLoadFinish() {
        finishProgress();
    }

    /**
     * 配置状态栏
     */
    @Override
    protected void initImmersionBar() {
        // Transparent status bar with dark icons, and white status and navigation bars, for the
        // splash layout.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.statusBarDarkFont(true);
        bar.statusBarColor("#ffffff");
        bar.navigationBarColor("#ffffff");
        bar.init();
    }
}
