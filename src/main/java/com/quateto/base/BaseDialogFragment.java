package com.quateto.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.quateto.utils.ScreenAdapter;
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter;
import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.common.app.AppSettings;
import com.garrilix.common.bean.RewardVideoParam;
import com.youliang.cytzj.R;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import unnamed.DismissListener;
import unnamed.RewardAdListener;
import unnamed.Logger;

/**
 * Base dialog that cannot be cancelled by touch or back by default. It shows a feed ad in
 * R.id.tt_express_container and receives reward video events.
 */
public abstract class BaseDialogFragment extends DialogFragment implements RewardAdListener {

    private DismissListener adLoader;

    private CountDownTimer timeoutTimer;
    private AdPresenter adPresenter;

    protected View rootView;

    protected LottieAnimationView lottieView;

    protected ImageView bgImage;
    protected Activity activity;
    protected boolean expressStyle;

    protected boolean isShowing;

    protected boolean dismissOnBackKey;

    protected String showTag;
    protected String logTag = "BaseDialogFragment";


    protected String adPosition;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        activity = getActivity();
        Window window = dialog.getWindow();
        // The dialog is pinned to the top with a transparent background.
        if (activity != null && window != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.TOP;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(0));
            ScreenAdapter.adapt(AppSettings.getInstance(), activity);
        }

        // prepareData runs before initContentView, so subclasses can prepare data before binding
        // views. The feed ad loads after both, so expressStyle and adPosition set there take
        // effect.
        rootView = inflater.inflate(getLayoutId(), container, false);
        prepareData();
        initContentView(rootView);
        isShowing = true;

        //加载信息流广告
        loadFeedAd(rootView);

        // Back is always consumed, and dismisses only when dismissOnBackKey is set. Other keys
        // pass through.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dismissOnBackKey) {
                        dismissAllowingStateLoss();
                    }
                    return true;
                }
                return false;
            }
        });
        initListeners();

        // Until this runs, isAdLoaded returns false.
        adPresenter = AdPresenter.Companion.getInstance(activity);

        if (bgImage != null) {
            bgImage.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    protected abstract int getLayoutId();

    protected void initListeners() {

    }

    protected void prepareData() {

    }

    protected abstract void initContentView(View rootView);


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
        cancelTimeout();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
       // showTag is kept for the feed ad setup in onCreateView.
       showTag = tag;
        Logger.i(showTag, "===上报模块===");
        try {
            // Removes any earlier add of this instance before showing it again. On any failure,
            // falls back to showSafely.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showSafely(manager, tag);
        }
    }

    @Override
    public void onReportEvent(String event) {
        // Only "RewardVideoErrorFull" closes the dialog, and it also notifies the dismiss
        // listener.
        if ("RewardVideoErrorFull".equals(event)) {
            dismissDialog(true);
        }
    }

    @Override
    public void onAdProgress(float progress, String extra) {

    }

    private void loadFeedAd(View view) {
        if (AppSettings.getInstance().isAdFree()) {
            return;
        }
        FrameLayout feedContainer = view.findViewById(R.id.tt_express_container);
        if (feedContainer == null) {
            return;
        }
        boolean adBlockEnable = AppSettings.getInstance().isAdFree();
        if (adBlockEnable) {
            feedContainer.setVisibility(View.INVISIBLE);
        } else {
            FeedAdNativeSinglePresenter adPresenter = FeedAdNativeSinglePresenter.Companion.getInstance(activity);
            adPresenter.setRenderInfo(true, showTag,adPosition);
            if (expressStyle) {
                adPresenter.showFeedAd(feedContainer, activity);
            } else {
                adPresenter.loadFeedAd(feedContainer, activity);
            }
            // Called right after the show call is issued, not when the ad has finished rendering.
            onAdShown();
        }
    }

    protected void onAdShown() {

    }

    /**
     * 销毁信息流广告
     */
    protected void destroyAd() {
        FeedAdNativeSinglePresenter adPresenter = FeedAdNativeSinglePresenter.Companion.getInstance(activity);
        adPresenter.release();
    }


    protected void setDialogCancelable(boolean cancelable) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * 关闭定时
     */
    private void cancelTimeout() {
        Logger.d(logTag, "cancelTimerOut");
        // Cleared after cancelling, so repeated calls do nothing.
        if (null != timeoutTimer) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    public boolean isDialogShowing() {
        return this.isShowing;
    }

    public boolean isAdLoaded() {
        if(adPresenter!=null){
            return adPresenter.isLoadSuccess();
        }
        return false;
    }

    public void showSafely(FragmentManager manager, String tag) {
        try {
            // Sets DialogFragment's private flags as show() would, then commits allowing state
            // loss, so this works after state has been saved. If a field is not found, the error
            // is printed and the commit still happens.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }


    protected boolean isActivityGone() {
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }

    /**
     * isNeedDo decides whether the dismiss listener is told. The dialog is dismissed allowing
     * state loss, and any exception is only printed.
     */
    public void dismissDialog(boolean isNeedDo) {
        if (adLoader != null && isNeedDo) {
            adLoader.onDismiss();
        }
        if (lottieView != null) {
            lottieView.pauseAnimation();
            lottieView = null;
        }
        cancelTimeout();
        isShowing = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            dismissAllowingStateLoss();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void showRewardVideo(RewardVideoParam param) {

        // Fetched here as well for calls made before the view was created.
        if (adPresenter == null) {
            adPresenter = AdPresenter.Companion.getInstance(activity);
        }
        String did="";
        String taskId="";
        // An empty or null taskId or did is sent as "".
        if (!TextUtils.isEmpty(param.getTaskId())){
            taskId=param.getTaskId();
        }
        if (!TextUtils.isEmpty(param.getDid())){
            did=param.getDid();
        }
        int showType = param.getShowType();
        adPresenter.setPositionAndTask(param.getPosition(),taskId,did);
        adPresenter.setResultListener(this);
        // Set on every call, so the value always matches this param.
        if(param.isForceShow()){
            adPresenter.setForceShow(true);
        } else {
            adPresenter.setForceShow(false);
        }
        // showType 0 selects the plain showVideo path.
        if (showType != 0) {
            adPresenter.showRewardVideoDirect(param.getType(), showType, activity);
        } else {
            adPresenter.showRewardVideo(param.getType(), activity);
        }

    }

    /** Whether a touch outside the dialog's window closes it. */
    protected void setCancelOnOutside(boolean cancel) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    /** The dialogs that keep their own "content is up" flag report it here. */
    protected boolean checkActive() {
        return isShowing;
    }

    /** The dialog is up, as the dialog itself keeps it (see checkActive). */
    public boolean isDialogShown() {
        return checkActive();
    }
    /** Lets a touch outside the dialog close it (or not). */
    protected void setCanceledOnTouchOutside(boolean cancel) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }
}
