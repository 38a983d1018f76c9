package com.quateto.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.baidu.mobads.sdk.api.MobRewardVideoActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.quateto.base.AppNavigator;
import com.quateto.shenguanji.activity.HomeSplashActivity;
import com.garrilix.ad.msdk.MsdkInitHelper;
import com.garrilix.common.app.AppKT;
import com.garrilix.common.app.AppSettings;
import com.kwad.sdk.api.proxy.app.FeedDownloadActivity;
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.youliang.cytzj.R;

import unnamed.ActivityWatcher;
import unnamed.AppConfigStore;
import unnamed.KeyValueStore;
import unnamed.Logger;
import unnamed.SoundEffectPlayer;
import unnamed.TimeUtils;
import unnamed.UmengHelper;

/**
 * Extends AppKT to count started activities, which tells foreground from background, to add up
 * time spent in the foreground, and to lay a tip over ad video activities.
 */
public class AppApplication extends AppKT {

    @Override
    public void initMSdkModule() {
        Log.e(logTag, "AppApplication initMSdkModule ----------- ");
        // Only the time taken by MsdkInitHelper.init is measured and logged. Init is not retried
        // if it fails.
        long l = TimeUtils.now();
        MsdkInitHelper.init(this, isDebug);
        Log.e(logTag, "TTAd init spend =" + (TimeUtils.now() - l));
    }

    public static long startTime;

    private void initBugReport() {
        Log.i(logTag, "initBugReport isDebug = " + isDebug);
        // The crash screen is only set up in debug builds. Restarting from it opens
        // HomeSplashActivity.
        if (isDebug) {
            CaocConfig.Builder.create()
                    .backgroundMode(0)
                    .enabled(true)
                    .showErrorDetails(true)
                    .showRestartButton(true)
                    .logErrorOnRestart(true)
                    .trackActivities(true)
                    .minTimeBetweenCrashesMs(3000)
                    .errorDrawable(R.drawable.customactivityoncrash_error_image)
                    .restartActivity(HomeSplashActivity.class)
                    .errorActivity(DefaultErrorActivity.class)
                    .eventListener(null)
                    .apply();
        }
    }

    /**
     * 注册页面生命周期回调
     */
    private void registerActivityCallbacks() {
        long init_time = TimeUtils.now();

        // Registered from onCreate, so every activity created after that is tracked. Each activity
        // is added on create and removed on destroy; these calls must stay paired, or AppNavigator
        // and ActivityWatcher keep stale activities.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                AppNavigator.getInstance().addActivity(activity);
                ActivityWatcher.getInstance().onCreated(activity);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppNavigator.getInstance().removeActivity(activity);
                ActivityWatcher.getInstance().onDestroyed(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                Log.d(logTag, " onActivityPaused  activity = " + activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Only these ad SDK video and download activities get the tip overlay. An activity
                // from another ad SDK needs adding here, or it shows no tip.
                if (activity instanceof Stub_Standard_Portrait_Activity || activity instanceof PortraitADActivity
                        || activity instanceof KsRewardVideoActivity || activity instanceof RewardvideoPortraitADActivity
                        || activity instanceof FeedDownloadActivity || activity instanceof MobRewardVideoActivity ) {
                    showVideoTips(activity);
                }
                Log.d(logTag, " onActivityResumed  activity = " + activity);
            }


            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            //onActivityStarted--->判断是否从后台到前台
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                //监听应用程序，前台到后台以及后台到前台
                Log.d(logTag, "onActivityStarted:" + activity);
                // activityCount is the number of activities started and not yet stopped. Going
                // from 0 to 1 means the app has come to the foreground. The splash is started from
                // the activity being started, on top of it.
                activityCount++;
                if (activityCount == 1) {
                    foregroundTime = TimeUtils.now();

                    if (shouldShowSplash()) {
                        Log.d(logTag, " 从后台到前台  HomeSplashActivity ");

                        Intent newIntent = new Intent(activity, HomeSplashActivity.class);
                        activity.startActivity(newIntent);
                    }
                    Log.d(logTag, " 从后台到前台  ");
                }
                Log.d(logTag, " onActivityStarted  mActivityCount = " + activityCount);
            }

            //onActivityStopped--->判断是否从前台到后台
            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Going from 1 to 0 means the whole app has gone to the background. backgroundTime
                // must be set before saveUseDuration, which subtracts foregroundTime from it.
                activityCount--;
                if (activityCount == 0) {
                    backgroundTime = TimeUtils.now();
                    Log.d(logTag, " 前台回到了后台 ");
                    //保存使用时长
                    saveUseDuration();
                    SoundEffectPlayer.pauseMusic();
                }
                Log.d(logTag, " onActivityStopped  mActivityCount = " + activityCount);
            }
        });
        Log.e(logTag, "registerActivity init time  = " + (TimeUtils.now() - init_time));
    }


    /**
     * 累加保存用户使用时长
     */
    private void saveUseDuration() {
        KeyValueStore code = KeyValueStore.INSTANCE;
        Long old_duration = code.getLong("KEY_APP_USE_DURATION", 0L);
        // Adds the length of one foreground stretch to the stored total. With foreground at 1000
        // and background at 61000, 60000 is added, in TimeUtils.now units.
        Long new_duration = old_duration + (backgroundTime - foregroundTime);
        code.putLong("KEY_APP_USE_DURATION", new_duration);
    }

    /**
     * 初始化友盟渠道
     */
    private void initUmengChannel() {
        // preInit runs before init, as Umeng requires.
        UmengHelper.setLogEnabled(true);
        UmengHelper.preInit(this);

        UmengHelper.init(this);

        Log.e(logTag, "Umeng channel = " + channel);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        startTime = TimeUtils.now();
        registerActivityCallbacks();
    }

    @Override
    public void initAppModules() {
        // super runs first. The ad SDK is then skipped when AppSettings says so. Umeng and the
        // crash screen are always set up.
        super.initAppModules();
        if(!AppSettings.Companion.isSdkInitSkipped()){
            Logger.d("AppApplication","initMSdkModule App initSDK ");
            initMSdkModule();
        }
        initUmengChannel();
        initBugReport();
    }

    /**
     * 展示视频广告提示语
     */
    public void showVideoTips(Activity activity) {
        if (activity == null) {
            return;
        }
        // Music is paused before the window checks, so it pauses even when no tip is drawn.
        if (!videoTipsEnabled) {
            return;
        }
        SoundEffectPlayer.pauseMusic();
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }

        // Posted to the decor view so the tip is added after the window's views exist and
        // android.R.id.content can be found.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Activity current = activity;
                    if (current == null) {
                        return;
                    }
                    FrameLayout content = current.findViewById(android.R.id.content);
                    if (content == null) {
                        return;
                    }
                    // The text tip is shown only when the config switch equals 1.
                    boolean isOpenTextTips = AppConfigStore.appConfig.getVideoTextTipsSwitch() == 1;
                    if (isOpenTextTips) {
                        final View tipView = View.inflate(activity, R.layout.video_tips_view, null);
                        if (tipView == null) {
                            return;
                        }
                        if (content == null) {
                            return;
                        }
                        if (activity == null) {
                            return;
                        }


                        TextView titleTv = tipView.findViewById(R.id.titleTv);
                        SpannableString spannableString;
                        // Text is "观看完整视频\n奖励即刻到账". The second line starts at 7, so the span 7..9
                        // colours its first two characters.
                        if (!AppApplication.this.isFullScreenVideo) {
                            String firstText = "观看完整视频";
                            String secondText = "奖励即刻到账";
                            spannableString = new SpannableString(firstText + "\n" + secondText);
                            int sIndex = spannableString.toString().indexOf(secondText);
                            if (sIndex != -1) {
                                spannableString.setSpan(new ForegroundColorSpan(AppApplication.this.getColor(R.color.color_FDDB6F)), sIndex, sIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {

                            // A count of 0 or less falls back to the configured full-screen ad
                            // time.
                            if (AppApplication.this.fullScreenVideoSeconds <= 0) {
                                AppApplication.this.fullScreenVideoSeconds = AppConfigStore.appConfig.getQuanping_ad_time();
                            }
                            // With 15 seconds the text is "观看15s视频". vIndex is 4, so the span 2..5
                            // colours "15s". The start of 2 is the length of "观看".
                            String firstText = "观看" + AppApplication.this.fullScreenVideoSeconds + "s视频";
                            String secondText = "奖励即刻到账";
                            spannableString = new SpannableString(firstText + "\n" + secondText);
                            int sIndex = spannableString.toString().indexOf(secondText);
                            int vIndex = spannableString.toString().indexOf("s视频");

                            if (vIndex != -1) {
                                spannableString.setSpan(new ForegroundColorSpan(AppApplication.this.getColor(R.color.color_FDDB6F)), 2, vIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            if (sIndex != -1) {
                                spannableString.setSpan(new ForegroundColorSpan(AppApplication.this.getColor(R.color.color_FDDB6F)), sIndex, sIndex + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        titleTv.setText(spannableString);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER;
                        tipView.setLayoutParams(layoutParams);
                        content.addView(tipView);
                        try {
                            // Fades 1 to 0 over 3000, then repeats 4 times in reverse: five
                            // passes, 15000 in total. The odd number of passes ends fully
                            // transparent.
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                            alphaAnimation.setDuration(3000);
                            alphaAnimation.setRepeatCount(4);
                            alphaAnimation.setRepeatMode(Animation.REVERSE);
                            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    try {
                                        if (tipView != null) {
                                            tipView.setVisibility(View.GONE);
                                        }
                                        if (content != null && tipView != null) {
                                            content.removeView(tipView);
                                        }
                                        // Resetting the flags means the next tip shows the generic
                                        // text unless full-screen mode is set again.
                                        AppApplication.this.isFullScreenVideo = false;
                                        AppApplication.this.fullScreenVideoSeconds = 0;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            tipView.startAnimation(alphaAnimation);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
