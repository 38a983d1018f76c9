/*
 * Hosts the answer page that AnswerPresenter builds and acts as the presenter's AnswerListener,
 * turning its callbacks into dialogs, ads and further presenter requests. In the level-up path,
 * setLevelBeans caches the beans and showOpenLevelDialog marks the presenter as answering.
 * onLevelDialogResult then picks a no-ad, full-screen-ad or rewarded-video route from
 * KeyValueStore settings, and each route ends in loadUserUpgrade. onUpgradeSuccess then starts a
 * withdraw flow through TxDTUpgradeHelper, shows a reward dialog or requests again. Rewarded-video
 * outcomes and auth results come back as EventBus events, registered in onCreate and unregistered
 * in onDestroy. pendingPosition and pendingOpenId carry red-packet state across an ad, and the
 * static shouldRefresh asks onResume to reload the page once.
 */
package com.quateto.shenguanji.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.quateto.base.BaseFragment;
import com.quateto.market.fragment.IdiomGuideDialogFragment;
import com.quateto.shenguanji.R;
import com.quateto.shenguanji.dialog.AnswerRedPacketDialog;
import com.quateto.shenguanji.dialog.OpenLevelDialogFragment;
import com.quateto.shenguanji.dialog.TxTaskDialogNewFragment;
import com.quateto.shenguanji.dialog.WithdrawalResultDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.answerqy.ui.dialog.AliPayBindCloseDialog;
import com.garrilix.answerqy.ui.dialog.AliPayBindDialog;
import com.garrilix.answerqy.ui.dialog.LifeOverDialog;
import com.garrilix.answerqy.ui.dialog.TakeMoneySuccessDialog;
import com.garrilix.answerqy.ui.dialog.WithdrawSuccessDialog;
import com.garrilix.common.app.AppSettings;
import com.garrilix.common.bean.LiveBean;
import com.garrilix.common.bean.LiveInfoBean;
import com.garrilix.common.bean.RedPackageBean;
import com.garrilix.common.bean.TakeEnergyBean;
import com.garrilix.common.bean.UserLevelBean;
import com.garrilix.common.bean.UserUpgradeBean;
import com.garrilix.common.bean.UserWithdrawResultBean;
import com.garrilix.common.bean.WinningProbabilityBean;
import com.garrilix.common.event.ContinueEvent;
import com.garrilix.common.event.WxAuthEvent;
import com.garrilix.common.event.EventType;
import com.garrilix.common.event.UserVerifyEvent;
import com.garrilix.common.event.WithdrawEvent;
import com.garrilix.common.helper.txauth.MessageAuthActivity;
import com.garrilix.common.helper.txauth.TxDTUpgradeHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdListener;
import unnamed.AnswerListener;
import unnamed.AnswerPresenter;
import unnamed.Callback1;
import unnamed.ClickCallback3;
import unnamed.DateHelper;
import unnamed.JsonHelper;
import unnamed.KeyValueStore;
import unnamed.LoginChecker;
import unnamed.RewardDialogHelper;
import unnamed.ScreenHelper;
import unnamed.Logger;
import unnamed.Tracker;

/**
 * As the presenter's AnswerListener, most callbacks first return through isActivityGone so no
 * dialog is built against a finished host.
 */
public class AnswerIdiomFragment extends BaseFragment implements AnswerListener {


    /**
     * Captured from getActivity() in onCreateView and used as the context for every dialog, ad and
     * the upgrade helper, so those paths assume the view has been created.
     */
    private FragmentActivity activity;
    /**
     * Created in onCreateView; this fragment reads and writes its withdrawMode, isAnswering and
     * resultPending flags directly, and several methods dereference it without a null check,
     * relying on the view having been created.
     */
    public AnswerPresenter answerPresenter;
    private View headerView;  //加载头布局
    private View pageView; //加载内容布局
    /**
     * Each of these three dialogs is created on first use and then reused, so its own shown-state
     * check can stop a second copy from being stacked.
     */
    private WithdrawalResultDialogFragment withdrawalResultDialog;
    private OpenLevelDialogFragment openLevelDialog;
    private TxTaskDialogNewFragment txTaskDialog;
    /**
     * Created by the first startWithdrawFlow; the permission, event and bind-dialog handlers
     * forward to it only when it is non-null, so before any withdraw flow they do nothing.
     */
    private TxDTUpgradeHelper upgradeHelper;
    private AdPresenter adPresenter;
    /**
     * Cached by setLevelBeans so showLevelDialogDelay can reopen the level dialog after a task
     * dialog or an interstitial closes; if either bean is null the delayed show is skipped.
     */
    private UserLevelBean nextLevelBean;
    private UserLevelBean curLevelBean;
    /**
     * startWithdrawFlow reads this field instead of taking a parameter, so onUpgradeSuccess and
     * showUpgradeSuccessDialog store the bean here before starting the flow.
     */
    private UserUpgradeBean upgradeBean;
    
    /**
     * Order id from onOpenRedPacket, held while the rewarded video plays; onContinueEvent consumes
     * it and resets it to "", and an empty value means nothing is pending.
     */
    private String pendingOpenId;
    /**
     * The last bind dialog, kept so the confirm choice in showAliPayCloseDialog can dismiss it as
     * well.
     */
    BasePopupView popupView;
    /**
     * Red-packet position from onRedPackage, where 0 means none is pending; each consumer resets
     * it to 0, so a given packet is requested at most once.
     */
    private int pendingPosition;
    
    /**
     * Registered in onCreateView and launched by checkPhonePermission; the result arrives in
     * onPermissionResult.
     */
    private ActivityResultLauncher<String> permissionLauncher;
    IdiomGuideDialogFragment idiomGuideDialog;
    /**
     * Static, so it is shared by every instance; onLiveInfo sets it when the life-over dialog is
     * shown, and onResume clears it and reloads the page once.
     */
    public static boolean shouldRefresh;
    /** Set when the energy dialog is opened from the done page. */
    public static boolean isFirstShow;
    private String logTag = "AnswerIdiomFragment";

    /**
     * Reopens the level dialog from the cached beans. onTaskFinished calls it while answering, and
     * the 1004 interstitial calls it when KEY_SHOW_LEVEL_DELAY is set.
     */
    public void showLevelDialogDelay() {
        Logger.d("Answer-", "showLevelDialogDELAY()");
        if (curLevelBean != null && nextLevelBean != null) {
            showOpenLevelDialog(curLevelBean, nextLevelBean);
        }
    }

    @Override
    public void showLevelDialog(UserLevelBean curLevelBean, UserLevelBean nextLevelBean) {
        Logger.d("Answer-", "---showLevelDialog---");
        showOpenLevelDialog(curLevelBean, nextLevelBean);
    }

    @Override
    public void setLevelBeans(UserLevelBean curLevelBean, UserLevelBean nextLevelBean) {
        this.curLevelBean = curLevelBean;
        this.nextLevelBean = nextLevelBean;
    }

    @Override
    public void showTxTaskDialog(boolean mode, int countdown) {
        if (isActivityGone()) return;

        answerPresenter.withdrawMode = true;
        if (LoginChecker.isTxTaskOpen()) {
            // The first call creates and shows the dialog; later calls show the same instance
            // again only if it isn't already on screen.
            if (txTaskDialog == null) {
                txTaskDialog = TxTaskDialogNewFragment.newInstance();
                txTaskDialog.showWithFlag(getChildFragmentManager(), "TxTaskDialog", true);
            } else if (!txTaskDialog.isDialogShown()){
                txTaskDialog.showWithFlag(getChildFragmentManager(), "TxTaskDialog", true);
            }
            // Set on every call, replacing the previous listener, so the dismiss always routes to
            // onTaskFinished.
            txTaskDialog.setDismissListener(this::onTaskFinished);
        }
    }

    /**
     * Runs when the task dialog is dismissed and leaves withdraw mode. If the level dialog was in
     * progress (isAnswering), it reopens that dialog from the cached beans and stops there.
     */
    private void onTaskFinished() {
        if (answerPresenter != null) {
            answerPresenter.onDestroy();
        }
        answerPresenter.withdrawMode = false;

        if (answerPresenter.isAnswering) {
            showLevelDialogDelay();
            return;
        }
        // The interstitial is shown only when DateHelper.isLimited(8) is false and a deferred
        // request flag was left set.
        if (!DateHelper.isLimited(8)) {
            if (KeyValueStore.getBoolean("KEY_CP_AD_PASS_RED_DELAY", false)) {
                showCpAd();
                // Records the current date under KEY_CP_AD_PASS_RED and clears the defer flag so
                // the next dismiss doesn't show the ad again. It also zeroes
                // KEY_DT_CLOSE_PASS_AD_COUNT.
                KeyValueStore.instance.putString("KEY_CP_AD_PASS_RED", DateHelper.currentDate());
                KeyValueStore.instance.putBoolean("KEY_CP_AD_PASS_RED_DELAY", false);
                KeyValueStore.instance.putInt("KEY_DT_CLOSE_PASS_AD_COUNT", 0);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.navigationBarDarkIcon(true, 0.2F);
        immersionBar.init();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        Logger.d(logTag, "---onInvisible---");
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Logger.d(logTag, "---onVisible---");
    }

    @Override
    public void onWinningProbability(WinningProbabilityBean bean) {
        if (isActivityGone()) return;

        if (withdrawalResultDialog == null) {
            withdrawalResultDialog = WithdrawalResultDialogFragment.Companion.newInstance();
        }
        withdrawalResultDialog.setResultCallback(new WithdrawalResultDialogFragment.ResultCallback() {
            @Override
            public void onCloseClick() {
                if (answerPresenter != null) {
                    answerPresenter.setDoneState(true);
                }
            }

            @Override
            public void onOpenClick(int level) {
                if (level == 1) {
                    showTxTaskDialog(false, 0);
                } else {
                    if (answerPresenter != null) {
                        answerPresenter.setDoneState(true);
                    }
                }
            }
        });
        // A result that arrives while the dialog is already up refreshes the callback but doesn't
        // show a second copy.
        if (!withdrawalResultDialog.isDialogShowing()) {
            withdrawalResultDialog.showWithBean(getChildFragmentManager(), logTag, "", bean);
        }
    }

    @Override
    public void onRedPackage(int position, boolean backgroundMode) {
        if (!LoginChecker.isRedPacketOpen()) return;

        if (isActivityGone()) {
            return;
        }
        pendingPosition = position;
        Tracker.getInstance().trackEvent(AppSettings.getApplication(), "classic_cghb_view");

        AnswerRedPacketDialog.Companion.show(activity, position + "", new Callback1<RedPackageBean, Unit>() {
            @Override
            public Unit invoke(RedPackageBean redPackageBean) {
                Log.e(logTag, "----->AnswerRedPacketDialog invoke: redPackageBean=" + redPackageBean);
                onRedPacketReceived(redPackageBean);
                Tracker.getInstance().trackEvent(AppSettings.getApplication(), "classic_cghb_receviebtn_click");
                return null;
            }
        }, new ClickCallback3<Unit>() {
            @Override
            public Unit invoke() {
                Log.e(logTag, "----->AnswerRedPacketDialog CLose");
                if (answerPresenter != null) {
                    answerPresenter.requestRedPacket(position + "");
                    pendingPosition = 0;
                }
                return null;
            }
        });
    }

    /**
     * The pendingPosition check makes this act once per onRedPackage. After the close callback has
     * already reset it to 0, a later receive does nothing.
     */
    private void onRedPacketReceived(RedPackageBean redPackageBean) {
        if (answerPresenter != null) {
            if (pendingPosition != 0) {
                answerPresenter.showRedPacket(redPackageBean);
                pendingPosition = 0;
            }
        }
    }

    @Override
    public void showCpAd() {
        if (isActivityGone()) return;

        Logger.i(logTag, "------->showCpAd()");
        AppSettings.getApplication().setCpAdEnabled(false);
        InterFullSinglePresenter.Companion.getInstance(activity).show(1004, new AdListener() {
            @Override
            public void onAdClose(int position) {
                if (position == 1004 && answerPresenter != null) {
                    if (KeyValueStore.getBoolean("KEY_SHOW_LEVEL_DELAY", false)) {
                        showLevelDialogDelay();
                    }
                }
            }

            @Override
            public void onAdError(int position) {
                if (position == 1004 && answerPresenter != null) {
                    if (KeyValueStore.getBoolean("KEY_SHOW_LEVEL_DELAY", false)) {
                        showLevelDialogDelay();
                    }
                }
            }

            @Override
            public void onAdClick(int position) {
                if (position == 1004 && answerPresenter != null) {
                    if (KeyValueStore.getBoolean("KEY_SHOW_LEVEL_DELAY", false)) {
                        showLevelDialogDelay();
                    }
                }
            }

            @Override
            public void onAdShow(int position) {
                Logger.d("Answer-", "showInterFullAd() position=" + position);
            }
        }, activity);
    }

    @Override
    public void onLiveInfo(LiveInfoBean liveInfoBean) {
        TakeEnergyBean bean = new TakeEnergyBean();
        bean.setStatus(liveInfoBean.getStatus());
        bean.setKsp_lq_num(liveInfoBean.getKsp_lq_num());
        bean.setSheng_ming_start(liveInfoBean.getSheng_ming_start());
        bean.setSheng_ming_and(liveInfoBean.getSheng_ming_and());
        bean.setNext_live_time(liveInfoBean.getNext_live_time());
        bean.setDraws_num(liveInfoBean.getDraws_num());
        bean.setIncreas_nums(liveInfoBean.getIncreas_nums());
        if (!LoginChecker.isLifeOpen()) return;
        int status = bean.getStatus();
        if (status == 4) {
            showToast("体力值不足");
            return;
        }
        shouldRefresh = true;
        LifeOverDialog.Companion.show(activity, bean, new ClickCallback3<Unit>() {
            @Override
            public Unit invoke() {
                Logger.i(logTag, "------->invoke");
                answerPresenter.loadAnswerPage();
                return null;
            }
        });
    }

    @Override
    public void onUpgradeSuccess(UserUpgradeBean upgradeBean) {
        Log.e("flowlog", "upgradeSucc-data:" + JsonHelper.toJson(upgradeBean));
        if ("1".equals(upgradeBean.getUp_type())) { // 提现弹窗
            if (!upgradeBean.getBind_zfb() &&
                    upgradeBean.getMoney() > 0 &&
                    upgradeBean.getMoney() < 0.3) {
                this.upgradeBean = upgradeBean;
                startWithdrawFlow();
            } else {
                if (upgradeBean.getMoney() > 0) {
                    showUpgradeSuccessDialog(upgradeBean);
                } else {
                    if (answerPresenter != null) {
                        answerPresenter.loadUserUpgrade("1", "2");
                    }
                }
            }
        } else { // 直接升级
            RewardDialogHelper.showToast("升级成功！");
            answerPresenter.resultPending = true;
        }
    }

    @Override
    public void onOpenRedPacket(String orderId) {
        pendingOpenId = orderId;
        showAdByPosition(EventType.POSITION_ANSWER_OPEN_RED);
    }

    @Override
    public void onLiveUpdate(LiveBean liveBean) {
        if (answerPresenter != null) {
            answerPresenter.loadLiveInfo();
        }
    }

    @Override
    public void showIdiomGuide() {
        if (LoginChecker.isGuideOpen()) {
            if (idiomGuideDialog == null) {
                idiomGuideDialog = IdiomGuideDialogFragment.newInstance();
            }
            if (!idiomGuideDialog.isDialogShowing()) {
                idiomGuideDialog.show(getChildFragmentManager(), logTag);
            }
        }
    }

    /**
     * isAnswering and KEY_SHOW_LEVEL_DELAY are cleared first, so a later ad close or task-dialog
     * dismiss won't reopen the level dialog. Level 1 is the withdraw upgrade; any other level is
     * the normal upgrade.
     */
    private void onLevelDialogResult(int level) {
        answerPresenter.isAnswering = false;
        KeyValueStore.instance.putBoolean("KEY_SHOW_LEVEL_DELAY", false);

        if (level == 1) {
            AppSettings.getInstance().upgradeGuideShown = false;
            Tracker.getInstance().trackEvent(AppSettings.getApplication(), "answer_upgradepop_sjlxj_click");
            // KEY_WITHDRAWAL_UPGRADE defaults to 1. Value 1 requests the upgrade now, 2 goes
            // through showFullScreenAd, and 3 goes through the rewarded video, whose ContinueEvent
            // at POSITION_WITHDRAW makes the same ("1", "1") request. Any other value sends no
            // request.
            int withdrawalConfig = KeyValueStore.getInt("KEY_WITHDRAWAL_UPGRADE", 1);
            Logger.t("Test-", "withdrawalUpgrade=" + withdrawalConfig);
            if (withdrawalConfig == 1) {
                // 1=不看广告
                Logger.t("Test-", "withdrawalUpgrade=不看广告");
                if (answerPresenter != null) {
                    answerPresenter.loadUserUpgrade("1", "1");
                }
            } else if (withdrawalConfig == 2) {
                // 2=插全屏
                Logger.t("Test-", "withdrawalUpgrade=插全屏");
                showFullScreenAd(EventType.POSITION_WITHDRAW);
            } else if (withdrawalConfig == 3) {
                // 3=激励视频
                Logger.t("Test-", "withdrawalUpgrade=激励视频");
                showAdByPosition(EventType.POSITION_WITHDRAW);
            }
        } else {
            // Unlike the withdraw branch, every value except 2, including unknown ones, takes the
            // no-ad ("0", "2") request.
            int normalConfig = KeyValueStore.getInt("KEY_NORMAL_UPGRADE", 1);
            Logger.t("Test-", "normalUpgrade=" + normalConfig);
            if (normalConfig == 2) {
                // 2=插全屏
                Logger.t("Test-", "normalUpgrade=插全屏");
                showFullScreenAd(1102);
            } else {
                // 1=不看广告
                if (answerPresenter != null) {
                    answerPresenter.loadUserUpgrade("0", "2");
                }
            }
        }
    }

    /**
     * Only onAction goes on to request the upgrade, with the same arguments as the matching no-ad
     * path, once the ad is over (closed, failed or not shown). The callback's position parameter
     * hides the method's own parameter.
     */
    public void showFullScreenAd(int position) {
        if (isActivityGone()) return;

        Logger.i(logTag, "------->showCpAd()");
        // Like showCpAd, this turns off the application-wide cp-ad flag before the interstitial is
        // shown.
        AppSettings.getApplication().setCpAdEnabled(false);
        InterFullSinglePresenter.Companion.getInstance(activity).show(position, new AdListener() {
            @Override
            public void onAdClose(int position) {
            }

            @Override
            public void onAdError(int position) {
            }

            @Override
            public void onAction(int position) {
                if (position == EventType.POSITION_WITHDRAW) {
                    Logger.t("Test-", "withdrawalUpgrade=插全屏 回调");
                    if (answerPresenter != null) {
                        answerPresenter.loadUserUpgrade("1", "1");
                    }
                } else if (position == 1102) {
                    Logger.t("Test-", "normalUpgrade=插全屏 回调");
                    if (answerPresenter != null) {
                        answerPresenter.loadUserUpgrade("0", "2");
                    }
                }
            }

            @Override
            public void onAdShow(int position) {
                Logger.d("Answer-", "showInterFullAd() position=" + position);
            }
        }, activity);
    }

    /**
     * Requires a logged-in user and no pending direct-upgrade result. It sets isAnswering, which
     * onTaskFinished uses to reopen the dialog and onLevelDialogResult clears. The view event is
     * tracked only when the dialog is actually shown, and the listener is re-set on every call.
     */
    private void showOpenLevelDialog(UserLevelBean curLevelBean, UserLevelBean nextLevelBean) {
        if (!LoginChecker.isLoggedIn()) return;
        if (answerPresenter.resultPending) return;
        answerPresenter.isAnswering = true;
        Logger.d("Answer-", "---showOpenLevelDialog---");
        if (openLevelDialog == null) {
            openLevelDialog = OpenLevelDialogFragment.newInstance();
        }
        if (!openLevelDialog.isShowing()) {
            openLevelDialog.showWithLevels(getChildFragmentManager(), logTag, curLevelBean, nextLevelBean);
            Tracker.getInstance().trackEvent(AppSettings.getApplication(), "answer_upgradepop_view");
        }
        openLevelDialog.setListener(level -> onLevelDialogResult(level));
    }

    private void showToast(String msg) {
        //自定义toast
        View view = LayoutInflater.from(activity).inflate(R.layout.view_toast_tips, null);
        TextView tvContent = view.findViewById(R.id.textView);
        tvContent.setText(msg);
        RewardDialogHelper.showCustomToast(activity, view);
    }

    /**
     * Called when the rewarded video at POSITION_ANSWER_PROBABILITY finishes.
     */
    private void reloadWinningProbability() {
        if (answerPresenter != null) {
            answerPresenter.loadWinningProbability();
        }
    }

    /**
     * Called after the rewarded video at POSITION_ANSWER_PASS_RED; it opens the packet by the
     * stored position once, then resets the position to 0.
     */
    private void requestPendingOpenRed() {
        if (answerPresenter != null) {
            if (pendingPosition != 0) {
                answerPresenter.requestOpenRed(pendingPosition + "");
                pendingPosition = 0;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws if an object is registered twice, so the guard keeps a repeated onCreate
        // on the same instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (answerPresenter != null) {
            answerPresenter.onPageShow();
        }
        if (shouldRefresh) {
            shouldRefresh = false;
            answerPresenter.loadAnswerPage();
        }

        KeyValueStore.instance.putInt("KEY_CP_AD_OPEN_ANSWER2", KeyValueStore.getInt("KEY_CP_AD_OPEN_ANSWER2",0)+1);
    }

    @Override
    public void onPause() {
        // Pairs with onPageShow in onResume.
        super.onPause();
        if (answerPresenter != null) {
            answerPresenter.onPageHide();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();

        RelativeLayout rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_answer_layout, container, false);
        getArguments();
        answerPresenter = new AnswerPresenter(activity, this);
        answerPresenter.restoreInstanceState(savedInstanceState);  //恢复上次离开状态

        headerView = answerPresenter.getHeaderView();
        pageView = answerPresenter.getPageView();
        //答题页面
        if (pageView != null) {
            rootLayout.addView(pageView);
        }
        //答题头布局
        if (headerView != null) {
            rootLayout.addView(headerView);
        }

        // registerForActivityResult has to run before the fragment is started, which onCreateView
        // satisfies. Only the permission launcher is kept for later use.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResult);
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                this::onPermissionResult);
        Tracker.getInstance().trackEvent(AppSettings.getApplication(), "classic_view");
        return rootLayout;
    }

    /**
     * Reloads the answer page after a started activity returns, provided the host is still alive.
     */
    private void onActivityResult(ActivityResult res) {
        if (answerPresenter != null) {
            if (!isActivityGone()) {
                answerPresenter.loadAnswerPage();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate; the presenter is then told the page is gone.
        EventBus.getDefault().unregister(this);
        if (answerPresenter != null) {
            answerPresenter.onPageDestroy();
        }
    }

    /**
     * Stores the bean for startWithdrawFlow and shows a full-screen-width popup that back and
     * outside touches can't dismiss. Money is shown as its string, e.g. 0.5 becomes "0.5". Success
     * starts the withdraw flow; otherwise ("0", "2") is requested.
     */
    private void showUpgradeSuccessDialog(UserUpgradeBean upgradeBean) {
        if (isActivityGone()) return;

        this.upgradeBean = upgradeBean;
        Tracker.getInstance().trackEvent(AppSettings.getApplication(), "answer_upgraderewardedpop_view");
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
        builder.hasStatusBarShadow(false);
        builder.dismissOnBackPressed(Boolean.FALSE);
        builder.isDestroyOnDismiss(true);
        builder.isViewMode(false);
        builder.isDarkTheme(false);
        builder.dismissOnTouchOutside(Boolean.FALSE);
        builder.maxWidth(ScreenHelper.getScreenWidth(activity));
        BasePopupView popupView = new TakeMoneySuccessDialog(activity, "" + upgradeBean.getMoney(), (isSuccess) -> {

            if (isSuccess) {
                startWithdrawFlow();
            } else {
                if (answerPresenter != null) {
                    answerPresenter.loadUserUpgrade("0", "2");
                }
            }
            return null;
        });
        builder.asCustom(popupView);
        popupView.show();
    }

    // 激励视频广告
    private void showAdByPosition(int position) {
        // The AdPresenter instance is fetched once and reused. Position is set with empty task
        // fields, and the result listener is cleared; the outcome is handled in onContinueEvent,
        // whose type 5000 matches the number passed here.
        if (adPresenter == null) {
            adPresenter = AdPresenter.Companion.getInstance(activity);
        }
        adPresenter.setPositionAndTask(position, "", "");
        adPresenter.setResultListener(null);
        adPresenter.showRewardVideo(5000, activity);
    }

    /**
     * Code 1 with a UserWithdrawResultBean shows the success dialog with from 3; its reward is 0
     * when txType is 2 and 1 otherwise, so money 0.3 with txType 2 gives ("0.3", 3, 0). Code 2
     * checks the phone permission. Code 3 opens the auth screen for POSITION_WITHDRAW, which
     * onUserVerityEvent answers. Code 4 casts data to UserUpgradeBean for the bind dialog. Other
     * codes are ignored.
     */
    private Unit onTxResult(Integer code, Object data) {
        if (code == 1) {
            if (data instanceof UserWithdrawResultBean) {
                UserWithdrawResultBean bean = (UserWithdrawResultBean) data;
                showWithdrawSuccess(bean.getMoney() + "", 3, bean.getTxType() == 2 ? 0 : 1);
            }
        } else if (code == 2) {
            // 检查手机权限
            checkPhonePermission();
        } else if (code == 3) {
            if (!isActivityGone()) {
                Intent intent = new Intent(activity, MessageAuthActivity.class);
                intent.putExtra("position", EventType.POSITION_WITHDRAW);
                startActivity(intent);
            }
        } else if (code == 4) {
            UserUpgradeBean bean = (UserUpgradeBean) data;
            Log.e("flowlog", "展示兑换券弹窗:"+JsonHelper.toJson(bean));
            showAliPayBindDialog((float) bean.getMoney());
        }
        return null;
    }

    /**
     * The helper is reused, its listener rebound, and it is started with the stored upgradeBean,
     * so callers set that field first.
     */
    private void startWithdrawFlow() {
        if (upgradeHelper == null) {
            upgradeHelper = new TxDTUpgradeHelper(activity);
        }
        upgradeHelper.setResultListener(this::onTxResult);
        Log.e("flowlog","开始提现流程:"+JsonHelper.toJson(upgradeBean));
        upgradeHelper.startWithdraw(upgradeBean);
    }

    /**
     * Without the grant this launches the system request; with it, the helper's phone-state check
     * runs directly.
     */
    private void checkPhonePermission() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE);
        } else {
            if (upgradeHelper != null) {
                upgradeHelper.checkPhoneState();
            }
        }
    }

    /**
     * The check runs whatever the user chose, so the helper continues even after a denial.
     */
    private void onPermissionResult(Boolean granted) {
        if (upgradeHelper != null) {
            upgradeHelper.checkPhoneState();
        }
    }

    /**
     * Type 0 opens the confirm-close dialog, 1 starts the helper's auth, and 2 requests the
     * winning red packet with the money as a string, e.g. 0.25f becomes "0.25". The dialog is kept
     * in popupView so the close dialog can dismiss it.
     */
    private void showAliPayBindDialog(float money) {
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.dismissOnBackPressed(Boolean.FALSE);
        builder.dismissOnTouchOutside(Boolean.FALSE);
        BasePopupView view = new AliPayBindDialog(activity, money, true, new Callback1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer type) {
                Log.e("flowlog","type:"+type);
                if (type == 0) {
                    showAliPayCloseDialog();
                } else if (type == 1) {
                    if (upgradeHelper != null) {
                        upgradeHelper.startAliAuth();
                    }
                } else if (type == 2) {
                    if (answerPresenter != null) {
                        answerPresenter.loadWinningRed(String.valueOf(money),"");
                    }
                }
                return null;
            }
        });
        builder.asCustom(view);
        view.show();
        popupView = view;
    }

    private void showAliPayCloseDialog() {
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.dismissOnBackPressed(Boolean.FALSE);
        builder.dismissOnTouchOutside(Boolean.FALSE);
        BasePopupView view = new AliPayBindCloseDialog(activity, new Callback1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer type) {
                // Type 0 does nothing, which leaves the bind dialog open; type 1 dismisses the
                // stored bind dialog and then shows the interstitial at 10022.
                if (type == 0) {

                } else if (type == 1) {
                    if (popupView != null) {
                        popupView.dismiss();
                    }

                    InterFullSinglePresenter.Companion.getInstance(activity).showAd(10022,activity);
                }
                return null;
            }
        });
        builder.asCustom(view);
        view.show();
    }

    /**
     * Width is the screen minus 40dp on a translucent dark shade. Neither back nor outside touch
     * dismisses it, and its callback goes to onWithdrawResult.
     */
    private void showWithdrawSuccess(String money,int from,int reward) {
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.hasStatusBarShadow(false);
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
        builder.dismissOnBackPressed(Boolean.FALSE);
        builder.isDestroyOnDismiss(true);
        builder.isViewMode(false);
        builder.isDarkTheme(false);
        builder.dismissOnTouchOutside(Boolean.FALSE);
        builder.maxWidth(ScreenHelper.getScreenWidth(activity) - ScreenHelper.dp2px(activity, 40.0F));
        builder.shadowBgColor(Color.parseColor("#bb000000"));
        WithdrawSuccessDialog dialog = new WithdrawSuccessDialog(activity, money,from,reward,(isSuccess, isClose) -> {
            return onWithdrawResult(from, isSuccess, isClose);
        });
        builder.asCustom(dialog);
        dialog.show();
    }

    /**
     * Only from == 3, the value onTxResult passes, acts: it requests ("1", "2") and shows the
     * interstitial. isSuccess and isClose don't change the outcome.
     */
    private Unit onWithdrawResult(int from, Boolean isSuccess, Boolean isClose) {
        if (from == 3) {
            if (answerPresenter != null) {
                answerPresenter.loadUserUpgrade("1", "2");
                showCpAd();
            }
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWXEvent(WxAuthEvent event) {
        if (isActivityGone()) return;

        if (event != null && !TextUtils.isEmpty(event.getCode()) &&
                TextUtils.equals("TxDTUpgradeHelper", event.getPosition())) {
            if (upgradeHelper != null) {
                upgradeHelper.bindWx(event.getCode());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerifyEvent event) {
        if (isActivityGone()) return;

        if (event != null && event.getPosition() == EventType.POSITION_WITHDRAW) {
            if (upgradeHelper != null) {
                upgradeHelper.onUserVerified();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithDrawSuccessEvent(WithdrawEvent event) {
        Logger.d("Answer-", "---onWithDrawSuccessEvent---");
        if (isActivityGone()) return;

        if (event != null && TextUtils.equals("TxTaskDialog", event.getTag())) {
            if (answerPresenter != null) {
                answerPresenter.closeSpeakSetting();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(ContinueEvent event) {
        if (isActivityGone()) return;

        if (event != null && event.getType() == 5000) {
            if (event.getPosition() == EventType.POSITION_ANSWER_LIVE) {
                if (answerPresenter != null) {
                    answerPresenter.loadLive();
                }
            } else if (event.getPosition() == EventType.POSITION_ANSWER_PASS_RED) {
                Logger.i(logTag, "---->event.getPosition() == GoldEvent.POSITION_ANSWER_PASS_RED");
                requestPendingOpenRed();
            } else if (event.getPosition() == EventType.POSITION_ANSWER_PROBABILITY){
                reloadWinningProbability();
            } else if (event.getPosition() == EventType.POSITION_ANSWER_OPEN_RED) {
                Logger.i(logTag, "---->event.getPosition() == GoldEvent.POSITION_ANSWER_OPEN_RED");
                if (answerPresenter != null && !TextUtils.isEmpty(pendingOpenId)) {
                    answerPresenter.openRedPacket(pendingOpenId);
                    pendingOpenId = "";
                }
            } else if (event.getPosition() == EventType.POSITION_WITHDRAW) {
                if (answerPresenter != null) {
                    answerPresenter.loadUserUpgrade("1", "1");
                }
            }
        }
    }
}
