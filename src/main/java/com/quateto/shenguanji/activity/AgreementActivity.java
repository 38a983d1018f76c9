/*
 * Runs the startup consent flow before the home screen. onCreate parses the agreement text and
 * shows the agreement dialog after 200 ms. Confirming waits 1 s, then either initialises app
 * settings or first checks and requests permissions. Both paths end in startIpCheck, which builds
 * an AppConfigStore with this activity as its callback. onComplete goes home, and onFail retries
 * the check up to three times before going home anyway. Declining the agreement leads to the
 * re-agreement dialog, and declining that finishes the activity.
 */
package com.quateto.shenguanji.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.UserAgreementDialog;
import com.quateto.shenguanji.dialog.UserReAgreementDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.app.AppSettings;
import com.garrilix.common.bean.AgreementBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgreementCallback;
import unnamed.AppConfigStore;
import unnamed.AppVersionUtil;
import unnamed.DialogListener;
import unnamed.KeyValueStore;
import unnamed.LoginChecker;
import unnamed.Logger;
import unnamed.PermissionLogger;
import unnamed.ScreenHelper;
import unnamed.TaskExecutor;
import unnamed.TaskRunnable;
import unnamed.Tracker;

public class AgreementActivity extends BaseFragmentActivity implements AgreementCallback {

    private String logTag = "DT-GuideActivity";
    private View progressLayout;
    private UserReAgreementDialog reAgreementDialog;
    private ProgressBar progressBar;
    private TextView descText;

    private UserAgreementDialog agreementDialog;
    private AppConfigStore ipHelper;

    /**
     * Counts AppConfigStore failures. Failures 1 to 3 restart the check, and the 4th goes home.
     */
    private int failCount = 0;
    /**
     * True from onSaveInstanceState until onResume or onRestoreInstanceState. Both dialog methods
     * skip showing while it is set, because fragment transactions after state is saved can throw.
     */
    private boolean stateSaved = false;
    /**
     * Holds this activity so the delayed task in startIpCheck can hand it to AppConfigStore.
     */
    private AgreementCallback callback;

    private PopupWindow tipsPopup;
    private AgreementBean agreementBean;


    /**
     * After 1000 ms, branches on the stored consent. If agreed, it initialises AppSettings and
     * ScreenHelper, refreshes the version on a separate task, and starts the config check. If not
     * agreed, it goes through the permission check, which ends in the same initialisation.
     */
    private void startDelayedInit() {
        TaskExecutor.postDelayed(new TaskRunnable() {
            @Override
            public void run() {
                if (AppSettings.getInstance().isAgreed()) {
                    AppSettings.getInstance().init();
                    ScreenHelper.init(AppSettings.getInstance().getApplicationContext());
                    TaskExecutor.post(new TaskRunnable() {
                        @Override
                        public void run() {
                            AppVersionUtil.refresh();
                            Logger.d(logTag, " NExecutor.post getNetIp getMacFromHardware ");
                        }
                    });
                    startIpCheck();
                } else {
                    checkPermissions();
                }
            }
        }, 1000);
    }

    /**
     * Only shows when LoginChecker says re-agreement is required; otherwise the activity finishes.
     * The dialog is created once and re-shown only if it is not already showing. The listener is
     * set again on every call, replacing the old one: cancel finishes, confirm restarts the init
     * sequence.
     */
    private void showReAgreementDialog() {
        if (stateSaved || isFinishing() || isDestroyed())
            return;
        if (LoginChecker.isReAgreeRequired()) {
            if (null == reAgreementDialog) {
                reAgreementDialog = UserReAgreementDialog.newInstance();
                reAgreementDialog.show(getSupportFragmentManager(), "UserReAgreementDialog");
            } else if (!reAgreementDialog.isShowing()) {
                reAgreementDialog.show(getSupportFragmentManager(), "UserReAgreementDialog");
            }

            reAgreementDialog.setListener(new DialogListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onConfirm() {
                    //需要重新去判断权限
                    startDelayedInit();
                }
            });
        } else {
            finish();
        }
    }


    /**
     * Waits 200 ms, then shows the agreement dialog with the parsed agreementBean, or finishes if
     * no agreement is required. The re-check of stateSaved and finishing inside the task covers
     * lifecycle changes during the delay. Cancel falls through to the re-agreement dialog instead
     * of exiting directly.
     */
    private void showUserAgreementDialog() {
        TaskExecutor.postDelayed(new TaskRunnable() {
            @Override
            public void run() {
                if (stateSaved || isFinishing() || isDestroyed())
                    return;
                if (LoginChecker.isAgreementRequired()) {

                    if (null == agreementDialog) {
                        agreementDialog = UserAgreementDialog.newInstance();
                        agreementDialog.show(getSupportFragmentManager(), "UserAgreementDialog", agreementBean);
                    } else if (!agreementDialog.isShowing()) {
                        agreementDialog.show(getSupportFragmentManager(), "UserAgreementDialog", agreementBean);
                    }
                    agreementDialog.setListener(new DialogListener() {
                        @Override
                        public void onCancel() {
                            showReAgreementDialog();
                        }

                        @Override
                        public void onConfirm() {
                            startDelayedInit();
                        }
                    });
                } else {
                    finish();
                }
            }
        }, 200);


    }


    /**
     * Each call, including every retry from onFail, replaces ipHelper with a new AppConfigStore
     * after 1000 ms. The task does nothing if the activity is finishing or destroyed by then.
     */
    private void startIpCheck() {
        callback = this;
        TaskExecutor.postDelayed(new TaskRunnable() {
            @Override
            public void run() {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                ipHelper = new AppConfigStore(callback);
                ipHelper.start();
            }
        }, 1000);

    }

    /**
     * Shows a permission explanation popup 50 dp below the top of the window while the system
     * permission request is up. onRequestPermissionsResult dismisses it.
     */
    private void showPermissionTips() {
        if (getWindow() == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.window_permissions_tips, null);
        TextView tv = view.findViewById(R.id.textTv);
        tv.setText("为了能正常读取设备号码，保证您能正常保存图片、视频或者缓存信息到手机上使用，我们会向系统申请“读取手机状态和写入外部存储卡权限”。");
        // The final true makes the popup focusable. The interceptor returns false, so touches
        // still go through normal handling.
        tipsPopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        tipsPopup.setTouchable(true);
        tipsPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        tipsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Any exception from showing the popup is printed and ignored, so the permission request
        // still proceeds.
        try {
            tipsPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER | Gravity.TOP, 0,
                    ScreenHelper.dp2px(this, 50));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The user_agreement string resource is formatted with the app name in both slots and parsed
     * by Gson into AgreementBean. This has to happen before showUserAgreementDialog, which passes
     * that bean to the dialog.
     */
    private void loadAgreement() {
        String js = getString(
                R.string.user_agreement, "成语挑战记",
                "成语挑战记");
        Gson gson = new Gson();
        agreementBean = gson.fromJson(js, AgreementBean.class);
        showUserAgreementDialog();
    }

    /**
     * After 1000 ms, and only if the activity is still alive, it completes the progress UI and
     * opens HomeSplashActivity with no transition. It then finishes itself and records a tracking
     * event.
     */
    private void goToHome() {
        TaskExecutor.postDelayed(new TaskRunnable() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void run() {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                // A missing KEY_TO_MAIN_ACTIVITY reads as 1. The bar jumps to 100 only when that
                // value is 1 and an ad has loaded, but the text below always shows 100.
                if (KeyValueStore.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1) {
                    if (AppSettings.getInstance().isAdLoaded()) {
                        progressBar.setProgress(100);
                    }
                }
                descText.setText(getString(R.string.flow_start_loading_text, 100));
                startActivity(new Intent(AgreementActivity.this, HomeSplashActivity.class));
                overridePendingTransition(0, 0);
                finish();
                Tracker.getInstance().onEvent(AppSettings.getInstance().getApplicationContext(), "count_xieyi_to_home");
            }
        }, 1000);

    }


    @SuppressLint("StringFormatInvalid")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree);
        initImmersionBar();
        progressLayout = findViewById(R.id.progressLay);
        progressBar = findViewById(R.id.progress);
        descText = findViewById(R.id.desTv);
        loadAgreement();
        Tracker.getInstance().onEvent(AppSettings.getInstance().getApplicationContext(), "count_xieyi");
    }


    /**
     * Trace: the first three failures give failCount 1, 2, 3 and call startIpCheck again. The
     * fourth gives 4, which is greater than 3, so it calls goToHome.
     */
    @Override
    public void onFail(int errorNo, String msg) {
        failCount++;
        if (failCount > 3) {
            goToHome();
        } else {
            startIpCheck();
        }
    }

    /**
     * Request code 1000 matches checkPermissions. The flow continues whether or not the
     * permissions were granted, and the progress layout appears 500 ms later with the bar at 1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 权限申请的回调
        if (requestCode == 1000) {
            AppSettings.getInstance().init();
            ScreenHelper.init(AppSettings.getInstance().getApplicationContext());
            startIpCheck();
            TaskExecutor.postDelayed(new TaskRunnable() {
                @Override
                public void run() {
                    if (progressLayout != null) {
                        progressLayout.setVisibility(View.VISIBLE);
                    }
                    if (progressBar != null)
                        progressBar.setProgress(1);
                }
            }, 500);

            Logger.d(logTag, "onRequestPermissionsResult ");
            if (null != tipsPopup) {
                tipsPopup.dismiss();
            }
        }
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        stateSaved = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        stateSaved = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    /**
     * A successful config load always leads to the home screen, whatever the code and message.
     */
    @Override
    public void onComplete(int code, String msg) {
        goToHome();
    }


    /**
     * Collects only the permissions not yet granted. If both are granted, it initialises and
     * starts the config check at once; otherwise it shows the tips popup and requests the missing
     * ones under code 1000. requestPermissions here is the activity method added in API 23, hence
     * the TargetApi annotation.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void checkPermissions() {

        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        PermissionLogger.logState();

        if (permissionList.size() == 0) {

            AppSettings.getInstance().init();
            ScreenHelper.init(AppSettings.getInstance().getApplicationContext());

            startIpCheck();

        } else {
            showPermissionTips();
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            requestPermissions(permissions, 1000);
        }

    }

    /**
     * Makes the status and navigation bars white with dark status-bar icons.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.statusBarColor("#ffffff");
        mImmersionBar.navigationBarColor("#ffffff");
        mImmersionBar.init();
    }


}
