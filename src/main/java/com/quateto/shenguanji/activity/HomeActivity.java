/*
 * Hosts the home page fragment and relays app-wide EventBus events to it, picking a fragment
 * refresh for each kind of event. onCreate shows the fragment, reacts to the server-supplied app
 * status, schedules an update check 2000 ms later, registers for events and starts the session
 * tracker; onDestroy stops the tracker, unregisters and trims the cache. Back presses lead either
 * to a server-backed exit-tips dialog or to a double-press exit, chosen by a feature switch. Most
 * handlers return early once the activity is gone, since posted work and events can arrive after
 * teardown.
 */
package com.quateto.shenguanji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quateto.base.AppNavigator;
import com.quateto.base.BaseFragmentActivity;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.ExitAppTipsDialogFragment;
import com.quateto.shenguanji.dialog.StopAppServiceDialogFragment;
import com.quateto.shenguanji.fragment.HomePageFragment;
import com.quateto.shenguanji.model.ExitTipsPresenter;
import com.quateto.shenguanji.model.NewUserRedPacketPresenter;
import com.quateto.shenguanji.update.AppUpdater;
import com.garrilix.common.app.AppSettings;
import com.garrilix.common.bean.ExitAppTipsBean;
import com.garrilix.common.event.AppUpdateEvent;
import com.garrilix.common.event.GuideFinishEvent;
import com.garrilix.common.event.NewUserRedPacketEvent;
import com.garrilix.common.event.EventType;
import com.garrilix.common.event.TaskRewardEvent;
import com.garrilix.common.event.WxAuthEvent;
import com.garrilix.common.web.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppConfigStore;
import unnamed.AppUtils;
import unnamed.CacheUtils;
import unnamed.DelayedTask;
import unnamed.DismissListener;
import unnamed.DialogListener;
import unnamed.KeyValueStore;
import unnamed.LoginChecker;
import unnamed.Logger;
import unnamed.RedPacketCallback;
import unnamed.ResultCallback2;
import unnamed.RewardDialogHelper;
import unnamed.SessionTracker;
import unnamed.SoundEffectPlayer;
import unnamed.ThreadUtils;
import unnamed.UserManager;

public class HomeActivity extends BaseFragmentActivity {
    /**
     * Also used as the fragment tag when the exit-tips and stop-service dialogs are shown.
     */
    private String TAG = "DT-HomeActivity";

    /**
     * Created once in showHomeFragment; each path that forwards to it checks it for null first.
     */
    private HomePageFragment homePageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        showHomeFragment();
        // For status 3 this finishes the activity, but the remaining onCreate steps below still
        // run.
        handleAppStatus();
        delayInitUpdateApp("");
        // Must stay paired with the unregister in onDestroy; the @Subscribe methods below only
        // receive events while registered.
        EventBus.getDefault().register(this);

        // Paired with stop() in onDestroy.
        SessionTracker.getInstance().start();
        initExtra();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag HomeSplashActivity sets to true when it starts loading a splash ad, so
        // it reads false once the home screen is in front.
        AppSettings.getInstance().setSplashAdActive(false);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10000 is treated as the guide screen returning; the handler is called
        // directly instead of posting a GuideFinishEvent, so other subscribers are not notified.
        if (requestCode == 10000) {
            onGuideFinishEvent(new GuideFinishEvent());
            Logger.d("GUIDE_DEBUG", "onActivityResult end --");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskDoneEvent(TaskRewardEvent taskDoneEvent) {
        if (isActivityGone() || taskDoneEvent == null || homePageFragment == null) {
            return;
        }

        // The event position selects the reaction: a gold task shows its reward, a sign-in task
        // reloads the list, a share task only refreshes status; any other position is ignored.
        if (taskDoneEvent.getPosition() == EventType.TASK_GOLD){
            homePageFragment.showTaskReward(taskDoneEvent.getTaskId());
        }else if (taskDoneEvent.getPosition() == EventType.TASK_SIGN) {
            homePageFragment.refreshTaskList();
        } else if (taskDoneEvent.getPosition() == EventType.TASK_SHARE) {
            homePageFragment.refreshTaskStatus();
        }
    }

    private void initExtra() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(WxAuthEvent wxAuthEvent) {
        if (isActivityGone()) {
            return;
        }
        if (wxAuthEvent != null && homePageFragment != null) {
            // The position is a string compared with the WX_AUTH constant turned into text, so a
            // code whose position does not match is dropped, as is an empty code.
            if (!TextUtils.isEmpty(wxAuthEvent.getCode()) && TextUtils.equals(wxAuthEvent.getPosition(), EventType.WX_AUTH + "")) {
                homePageFragment.bindWxCode(wxAuthEvent.getCode());
            }
        }
    }

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // With feature 11 disabled the exit-tips dialog is used; otherwise two presses within 2000
        // ms exit. Example: presses at t and t+1500 exit, while presses at t and t+2500 show the
        // toast twice and reset the timestamp.
        if (!AppUtils.isFeatureEnabled(11)) {
            loadExitTips();
        } else {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                // The toast text is the exit_app string followed by a fixed suffix.
                RewardDialogHelper.showToast(getString(R.string.exit_app) + "\u6210\u8bed\u6311\u6218\u8bb0");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                exitApp();
            }
        }
    }

    /**
     * Presenter and dialog are created lazily and reused across back presses; exitTipsBean holds
     * the latest response for the dialog's confirm callback.
     */
    private ExitTipsPresenter exitTipsPresenter;
    private ExitAppTipsDialogFragment exitTipsDialog;
    private ExitAppTipsBean exitTipsBean;

    private void loadExitTips() {
        if (exitTipsPresenter == null) {
            exitTipsPresenter = new ExitTipsPresenter(new ResultCallback2<ExitAppTipsBean>() {
                @Override
                public void onSuccess(ExitAppTipsBean o, int code) {
                    showExitTips(o);
                }

                @Override
                public void onError(String msg, int code) {
                    showExitTips(null);
                }
            });
        }
        // Each back press sends a fresh request for the current user id; success and error both
        // reach showExitTips, the error path with a null bean so the dialog can still appear.
        exitTipsPresenter.request(UserManager.getInstance().getUid());
    }

    private void showExitTips(ExitAppTipsBean exitAppTipsBean) {
        // Stored before the early returns so the confirm callback sees the newest response even
        // when the dialog is already showing.
        exitTipsBean = exitAppTipsBean;
        if (isActivityGone()) {
            return;
        }
        // A logged-out user gets no dialog, so the back press then has no visible effect.
        if (!LoginChecker.isLoggedIn()) {
            return;
        }
        if (exitTipsDialog == null) {
            exitTipsDialog = ExitAppTipsDialogFragment.newInstance();
        }

        // The listener is replaced on every call because the dialog instance is reused across back
        // presses.
        // The dialog's exit button sends onCancel (then onConfirm); its other button sends onConfirm.
        exitTipsDialog.setExitListener(new DialogListener() {
            @Override
            public void onCancel() {
                exitApp();
            }

            @Override
            public void onConfirm() {
                // Extra tips appear only when the response set is_hige; a null bean from a failed
                // request skips them.
                if (exitTipsBean != null && exitTipsBean.isIs_hige() && homePageFragment != null) {
                    homePageFragment.showHigeTips();
                }
            }
        });

        // An already visible dialog keeps its contents; only the listener above is refreshed.
        if (exitTipsDialog.isShown()) {
            return;
        }
        // Today's date is saved only when the dialog is actually shown.
        KeyValueStore.INSTANCE.put("KEY_EXIT_APP_TIPS", AppUtils.getTodayDate());
        exitTipsDialog.showWithTips(getSupportFragmentManager(), TAG, exitTipsBean);
    }

    /**
     * Hands off to AppNavigator and stops background music; the activity itself is not finished
     * here.
     */
    private void  exitApp(){
        AppNavigator.getInstance().goToHome();
        SoundEffectPlayer.stopMusic();

    }

    private AppUpdater updateAppHelper;

    /**
     * Runs 2000 ms after onCreate; the updater is built once and re-run with the given URL, which
     * onCreate passes as an empty string.
     */
    private void initUpdateApp(String updateUrl) {
        Logger.i(TAG, "initUpdateApp ");
        if (isActivityGone()) {
            return;
        }
        if (updateAppHelper == null) {
            updateAppHelper = new AppUpdater(HomeActivity.this);
        }
        updateAppHelper.update(updateUrl);
    }

    private void showHomeFragment() {
        if (homePageFragment == null) {
            homePageFragment = HomePageFragment.newInstance();
        }
        replaceFragment(homePageFragment, R.id.content);
    }

    private void delayInitUpdateApp(String updateUrl) {
        ThreadUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                initUpdateApp(updateUrl);
            }
        }, 2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpdateEvent(AppUpdateEvent appUpdateEvent) {
        if (isActivityGone()) {
            return;
        }
        if (appUpdateEvent != null) {
            appUpdateEvent.getUpdateInfo();
            // always ends in a NullPointerException
            throw null;
        }
    }

    /**
     * Status 2 shows a stop-service dialog with the configured URL and keeps the home screen;
     * status 3 opens that URL in a web page and closes this activity; any other status does
     * nothing. A blank URL skips the dialog or page, but status 3 still finishes.
     */
    private void handleAppStatus() {
        if (AppConfigStore.appConfig.getApp_status() == 2) {
            String stopVideoUrl = AppConfigStore.appConfig.getApp_stop_url();
            if (!TextUtils.isEmpty(stopVideoUrl)) {
                StopAppServiceDialogFragment mStopAppServiceDialog = StopAppServiceDialogFragment.Companion.newInstance();
                if (!mStopAppServiceDialog.isShowing()) {
                    mStopAppServiceDialog.showWithContent(getSupportFragmentManager(), TAG, stopVideoUrl);
                }
                // The listener is attached after showing; on dismiss the activity closes only if
                // the status has meanwhile become 3.
                mStopAppServiceDialog.setDismissListener(new DismissListener() {
                    @Override
                    public void onDismiss() {
                        if (AppConfigStore.appConfig.getApp_status() == 3) {
                            finish();
                        }
                    }
                });
            }
        } else if (AppConfigStore.appConfig.getApp_status() == 3) {
            String downloadUrl = AppConfigStore.appConfig.getApp_stop_url();
            if (!TextUtils.isEmpty(downloadUrl)) {
                Intent webIntent = new Intent(this, WebViewActivity.class);
                Bundle webBundle = new Bundle();
                // Url, Title and Task are the extras WebViewActivity receives here; Title is left
                // empty.
                webBundle.putString("Url", downloadUrl);
                webBundle.putString("Title", "");
                webBundle.putString("Task", "H5");
                webIntent.putExtras(webBundle);
                startActivity(webIntent);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After unregistering, events posted later are no longer delivered to this activity.
        SessionTracker.getInstance().stop();
        EventBus.getDefault().unregister(this);
        trimCacheIfNeeded();
    }

    /**
     * Clears the cache when CacheUtils reports more than 120 in its own unit; any exception is
     * caught so destruction is not interrupted.
     */
    private void trimCacheIfNeeded() {
        try {
            int cacheSize = CacheUtils.getCacheSize(HomeActivity.this);
            Logger.d(TAG, "cache==" + cacheSize);
            if (cacheSize > 120) {
                CacheUtils.clearCache(HomeActivity.this);
                Logger.d(TAG, "cache==" + CacheUtils.getCacheSize(HomeActivity.this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideFinishEvent(GuideFinishEvent guideFinishEvent) {
        if (!isActivityGone() && guideFinishEvent != null && homePageFragment != null) {
            homePageFragment.onGuideFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewUserRedPacketEvent(NewUserRedPacketEvent newUserRedPacketEvent) {
        if (isActivityGone()) {
            return;
        }
        if (newUserRedPacketEvent != null) {
            // A new presenter is built per event. On success the shared config marks the user as
            // not new (isNew 0), the same flag HomeSplashActivity checks before routing to the
            // login page, and the fragment reloads user data.
            NewUserRedPacketPresenter presenter = new NewUserRedPacketPresenter(new RedPacketCallback() {
                @Override
                public void onSuccess(float gold, String did) {
                    Logger.e(TAG, "gold = " + gold + " did = " + did);
                    if (isActivityGone()) {
                        return;
                    }
                    if (AppConfigStore.appConfig != null && AppConfigStore.appConfig.getUserData() != null) {
                        AppConfigStore.appConfig.getUserData().setIsNew(0);
                    }
                    if (homePageFragment != null) {
                        homePageFragment.refreshUserData();
                    }
                }

                @Override
                public void onError(String error) {
                    Logger.e(TAG, "errMsg = " + error);
                }
            });
            presenter.request();

            // The red packet view is refreshed right after the request is sent, without waiting
            // for its result.
            if (homePageFragment != null) {
                homePageFragment.refreshRedPacket();
            }
        }
    }
}
