/*
 * Shows a launch screen whose progress bar is advanced by timer, requests app config, optionally
 * shows a splash ad, then routes to the agreement, tool, login or feed screen and finishes. A
 * SplashHandler drives the ticks: each message 1002 calls advanceProgress, which schedules the
 * next one until progress reaches 100, so the bar also acts as a timeout that calls jumpToMain.
 * The onFail and onLoadFail callbacks start the splash ad the first time and route to main
 * afterwards; onAdShown stops the ticks and onAdDismiss routes on. jumpToMain does nothing once
 * accountCancelled is set.
 */
package com.quateto.shenguanji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.quateto.base.AppNavigator;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.SplashAdPresenter;
import com.garrilix.common.app.AppSettings;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.tool_cytzj.activity.ToolMainActivity;

import unnamed.AdDismissListener;
import unnamed.AppConfigStore;
import unnamed.DelayedTask;
import unnamed.KeyValueStore;
import unnamed.RewardDialogHelper;
import unnamed.RouteNavigator;
import unnamed.SoundEffectPlayer;
import unnamed.SplashAdCallback;
import unnamed.SplashHandler;
import unnamed.ThreadUtils;
import unnamed.Tracker;
import unnamed.UserManager;

public class HomeSplashActivity extends BaseFragmentActivity implements SplashHandler.Callback, AdDismissListener, SplashAdCallback {
    private String TAG = "DT-HomeSplashPresenter";

    private RelativeLayout bottomLayout;
    private FrameLayout adContainer;
    private RelativeLayout progressLayout;
    private TextView loadingText;
    private TextView uidText,skipText;
    private ProgressBar progressBar;
    private ImageView bottomImage;

    /**
     * Delivers messages back to handleMsg; set to null in onDestroy.
     */
    private SplashHandler handler = new SplashHandler(this);
    private SplashAdPresenter splashAdPresenter;
    private AppConfigStore configLoader;

    /**
     * Current progress percent, 0 to 100, changed only by advanceProgress.
     */
    private int progress;
    /**
     * Delay before the next tick, recomputed from progress on each tick.
     */
    private int INTERVAL_TIME = 100;
    /**
     * Counts onFail calls; after incrementing, ordinary errors re-request config only while it is
     * below 3, so at most two retries.
     */
    private int failCount;
    /**
     * Set once an ad load starts; later failures then route straight to main instead of loading
     * again.
     */
    private boolean splashAdRequested;
    /**
     * Read from KEY_SHOW_GUIDE with default true, so a first launch goes to AgreementActivity.
     */
    private boolean showGuide;
    /**
     * Set by error 11005 to block jumpToMain so the delayed goToHome is the exit; onLoadFail
     * clears it.
     */
    private boolean accountCancelled;

    /**
     * 1 表示跳转到ToolMainActivity；
     * 其他值表示跳转/app/FeedMainActivity
     */
    private int jumpMode = 1;

    @SuppressLint("StringFormatInvalid")
    private void finishProgress() {
        if (isActivityGone() || loadingText == null||progressBar==null||progressLayout==null) {
            return;
        }

        loadingText.setText(getString(R.string.flow_start_loading_text, 100));
        progressBar.setProgress(100);
        progressLayout.setVisibility(View.GONE);

        handler.removeCallbacksAndMessages(null);
    }

    private void loadSplashAd() {
        // Mode 1 with isStoreKpSwitch() false, or mode 0 with isXxlKpSwitch() false, skips the ad
        // and routes at once, mode 0 first initializing the ad module if needed. Mode 0 with the
        // app blocked closes without routing. Any other case falls through to the ad load.
        jumpMode = KeyValueStore.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        if (jumpMode == 1 && !AppConfigStore.appConfig.isStoreKpSwitch()) {
            jumpToMain();
            return;
        }
        if (jumpMode == 0 && !AppConfigStore.appConfig.isXxlKpSwitch()) {
            if (AppSettings.msdkModule.needsInit()) {
                Log.e(TAG, "disable loadSplashAd initMSdkModule  ");
                AppSettings.msdkModule.initMsdkModule();
            }
            jumpToMain();
            return;
        }
        if (jumpMode == 0 && AppSettings.getInstance().isAppBlocked()) {
            finish();
            return;
        }

        // The presenter exists only when onCreate took the non-guide path; the splash-active flag
        // set here is cleared by HomeActivity.onResume.
        if (splashAdPresenter != null) {
            splashAdRequested = true;
            AppSettings.getInstance().setSplashAdActive(true);
            if (AppSettings.msdkModule.needsInit()) {
                Log.e(TAG, "loadSplashAd initMSdkModule  ");
                AppSettings.msdkModule.initMsdkModule();
                // When the module needs initializing, the load waits 1500 ms and is skipped if the
                // activity has gone in the meantime.
                ThreadUtils.postDelayed(new DelayedTask() {
                    @Override
                    public void run() {
                        if (!isActivityGone() && splashAdPresenter != null) {
                            Log.e(TAG, "loadSplashAd initMSdkModule delay ... ");
                            splashAdPresenter.loadAd();
                        }
                    }
                }, 1500);
            } else {
                splashAdPresenter.loadAd();
            }
            Tracker.getInstance().trackEvent(AppSettings.getInstance().getApplicationContext(),
                    "count_splash_load");
        }
    }

    private void preloadAds() {
        // Preloads the feed and full-screen ads only when isAdEnabled() returns false.
        if (!AppSettings.getInstance().isAdEnabled()) {
            FeedAdNativeSinglePresenter.Companion.preload(this);
            InterFullSinglePresenter.Companion.preload(this);
        }
    }

    private void requestConfig() {
        // Each call builds a new AppConfigStore bound to this activity, so retries in onFail
        // create another one.
        configLoader = new AppConfigStore(this);
        configLoader.load();
    }

    private void jumpToMain() {
        // Reread so a value stored since onCreate is respected.
        jumpMode = KeyValueStore.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        if (isActivityGone()) {
            return;
        }
        // After account cancellation routing is suppressed; onFail's delayed goToHome leaves
        // instead.
        if (accountCancelled) {
            return;
        }

        // The guide route takes precedence over jumpMode; it passes an empty bundle and no
        // transition animation.
        if (showGuide) {
            Intent intent = new Intent(this, AgreementActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else {
            if (jumpMode == 1) {
                Intent intent = new Intent(this, ToolMainActivity.class);
                if (getIntent() != null && getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                // Launching extras are forwarded; NEW_TASK is set only on this route.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                AppConfigBean.UserDataBean userDataBean = AppConfigStore.appConfig.getUserData();
                // The login page is chosen only when both sign-in options are enabled,
                // KEY_IS_JUMP_LOGIN_PAGE is false, the user is new (isNew 1) and has a non-empty
                // money value; otherwise the feed screen gets the launching extras.
                if (isSignInEnabled() && !KeyValueStore.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false) &&
                        userDataBean != null && userDataBean.getIsNew() == 1
                        && !TextUtils.isEmpty(userDataBean.getMoney())) {
                    RouteNavigator.navigate("/b_answer_qy/LoginActivity", null);
                } else {
                    RouteNavigator.navigate("/app/FeedMainActivity", getIntent().getExtras());
                }
            }
            overridePendingTransition(0, 0);
        }
        // Each route finishes the splash so Back does not return to it.
        finish();
    }

    /**
     * Displays the user id for 450 ms, on each resume and on onLoadFail.
     */
    private void showUidThenHide() {
        if (uidText != null) {
            uidText.setVisibility(View.VISIBLE);
            uidText.setText(UserManager.getInstance().getUid());
        }
        ThreadUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                if (uidText != null) {
                    uidText.setVisibility(View.GONE);
                }
            }
        }, 450);
    }

    @SuppressLint("StringFormatInvalid")
    private void advanceProgress(int progress) {
        if (isActivityGone() || loadingText == null||progressBar==null|| progressLayout == null) {
            return;
        }
        if (this.progress <= 80) {
            if (progress % 2 == 0) {
                progress += 5;
            } else {
                progress += 4;
            }
        } else {
            progress += 1;
        }
        this.progress = progress;
        if (this.progress >= 100) {
            finishProgress();
            jumpToMain();
        } else {
            progressLayout.setVisibility(View.VISIBLE);
            loadingText.setText(getString(R.string.flow_start_loading_text, this.progress));
            progressBar.setProgress(this.progress);
            // Delays grow near the end: 80 ms below 10, 100 ms up to 84, 500 ms at 85 and 86, 1000
            // ms at 87 and 88, 3000 ms from 89 to 95, 10000 ms from 96 to 98; at 99 no branch
            // matches and the previous 10000 ms is kept.
            if (this.progress < 10) {
                INTERVAL_TIME = 80;
            } else if (this.progress < 30) {
                INTERVAL_TIME = 100;
            } else if (this.progress < 60) {
                INTERVAL_TIME = 100;
            } else if (this.progress < 85) {
                INTERVAL_TIME = 100;
            } else if (this.progress < 87) {
                INTERVAL_TIME = 500;
            } else if (this.progress < 89) {
                INTERVAL_TIME = 1000;
            } else if (this.progress < 93) {
                INTERVAL_TIME = 3000;
            } else if (this.progress < 96) {
                INTERVAL_TIME = 3000;
            } else if (this.progress < 99) {
                INTERVAL_TIME = 10000;
            }
            handler.sendEmptyMessageDelayed(1002, INTERVAL_TIME);
        }
    }

    /**
     * Requires user data and both sign-in switches.
     */
    private boolean isSignInEnabled() {
        return AppConfigStore.appConfig.getUserData() != null
                && AppConfigStore.appConfig.isIs_show_zfb_sign_in()
                && AppConfigStore.appConfig.isIs_show_wechat_sign_in();
    }

    @Override
    public void handleMsg(Message msg) {
        Log.e(TAG, "msg = " + msg.what + " INTERVAL_TIME = " + INTERVAL_TIME);
        // Only message 1002 is a progress tick; it passes the current progress field.
        if (msg.what == 1002) {
            advanceProgress(progress);
        }
    }

    @Override
    public void onAdDismiss() {
        jumpToMain();
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.home_splash_activity);

        bottomLayout = findViewById(R.id.bottom_lay);
        adContainer = findViewById(R.id.ad_splash_content);
        loadingText = findViewById(R.id.desTv);
        uidText= findViewById(R.id.uid);

        skipText=findViewById(R.id.skip_tv);

        progressBar = findViewById(R.id.progress);
        progressLayout = findViewById(R.id.progressLay);
        bottomImage = findViewById(R.id.iv_splash_ad_bottom);
        progressBar.setMax(100);

        // The first tick is sent before the guide check, so the bar starts even on paths that
        // route at once; those routes finish the activity and onDestroy clears the handler.
        handler.sendEmptyMessage(1002);
        showGuide = KeyValueStore.getBoolean("KEY_SHOW_GUIDE", true);
        failCount = 0;
        // With the guide pending or isAdEnabled() true, no presenter or config request is made;
        // otherwise the layout is styled for jumpMode, music is paused and config is requested,
        // and the ad is loaded later from onFail or onLoadFail.
        if (showGuide ||  AppSettings.getInstance().isAdEnabled()) {
            jumpToMain();
        } else {
            jumpMode = KeyValueStore.getInt("KEY_TO_MAIN_ACTIVITY", 1);
            // Any mode other than 1 gets the feed-style images and colors.
            if (jumpMode != 1) {
                bottomImage.setImageResource(R.mipmap.splash_bottom_flow);
                ImageView splashBanner = findViewById(R.id.image_bg);
                splashBanner.setImageResource(R.drawable.bg_flow_start_page);

                progressBar.setProgressDrawable(AppCompatResources.getDrawable(this, R.drawable.bg_flow_start_loading_progressbar));
                loadingText.setTextColor(getColor(R.color.flow_start_page_loading_text));
            } else {
                progressBar.setProgressDrawable(AppCompatResources.getDrawable(this, R.drawable.bg_tool_start_loading_progressbar));
                loadingText.setTextColor(getColor(R.color.tool_start_page_loading_text));
            }

            SoundEffectPlayer.pauseMusic();
            Tracker.getInstance().trackEvent(AppSettings.getInstance().getApplicationContext(),
                    "count_splash");

            splashAdPresenter = new SplashAdPresenter(this, adContainer, bottomLayout, this,skipText);
            requestConfig();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        if (isActivityGone()) {
            return;
        }
        failCount++;
        // 11005 marks the account cancelled, shows the message or a default text and goes home
        // after 1000 ms; 11006 and 11007 show any message and go home at once; other codes fall
        // through to the retry logic.
        if (errCode == 11005) {
            accountCancelled = true;
            if (TextUtils.isEmpty(errMsg)) {
                RewardDialogHelper.showMessage("您已成功注销账号，感谢您的使用！");
            } else {
                RewardDialogHelper.showMessage(errMsg);
            }

            ThreadUtils.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if (isActivityGone()) {
                        return;
                    }
                    AppNavigator.getInstance().goToHome();
                }
            }, 1000);
        } else if (errCode == 11006) {
            if (!TextUtils.isEmpty(errMsg)) {
                RewardDialogHelper.showMessage(errMsg);
            }
            AppNavigator.getInstance().goToHome();
        } else if (errCode == 11007) {
            if (!TextUtils.isEmpty(errMsg)) {
                RewardDialogHelper.showMessage(errMsg);
            }
            AppNavigator.getInstance().goToHome();
        } else {
            // 11003 logs the user out and always re-requests config; other codes retry while
            // failCount is below 3, so the first and second failures retry and the third does not.
            if (errCode == 11003) {
                UserManager.getInstance().logout();
                requestConfig();
            } else if (failCount < 3) {
                requestConfig();
            }

            // Separately from the retry, the first failure starts the splash ad and preloads;
            // later ones route to main, even while a retried request may be pending.
            if (!splashAdRequested) {
                loadSplashAd();
                preloadAds();
            } else {
                jumpToMain();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed, so they cannot interrupt the splash.
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME) {
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is null on the guide path, hence the check here and in onResume and
        // onStop.
        if (splashAdPresenter != null) {
            splashAdPresenter.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (splashAdPresenter != null) {
            splashAdPresenter.resume();
        }
        // Logged only for modes other than the tool mode.
        if (jumpMode != 1) {
            Tracker.getInstance().trackEvent(AppSettings.msdkModule,
                    "launchpg_view");
        }
        showUidThenHide();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (splashAdPresenter != null) {
            splashAdPresenter.stop();
        }
    }

    @Override
    public void onLoadFail(int errCode, String errMsg) {
        if (isActivityGone()) {
            return;
        }
        showUidThenHide();
        if (!splashAdRequested) {
            loadSplashAd();
            preloadAds();
        } else {
            jumpToMain();
        }
        // Cleared only after the routing above, so a cancelled account still blocks this call's
        // jumpToMain.
        accountCancelled = false;
    }

    @Override
    public void onAdShown() {
        // Stops the ticks so the 100 percent timeout cannot route away while the ad is on screen.
        finishProgress();
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with dark icons over white bars.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.init();
    }
}
