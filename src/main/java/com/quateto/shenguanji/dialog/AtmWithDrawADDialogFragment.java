/*
 * Shows a full-width, top-anchored dialog announcing a cash amount arriving by Alipay or WeChat,
 * with a progress bar that fills over a 3.2-second countdown. The amount and wording flag must be
 * set through the show overloads before the view is built, because bindViews reads them and starts
 * the timer during onCreateView. When the countdown ends, the listener is told and the dialog
 * dismisses itself. Back and outside touches are blocked, so the timer is the normal way out, and
 * a dismissal by any path cancels the timer.
 */
package com.quateto.shenguanji.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quateto.shenguanji.R;

import java.lang.reflect.Field;

import unnamed.DismissListener;
import unnamed.Logger;

public class AtmWithDrawADDialogFragment extends DialogFragment {
    private Dialog dialog;

    private Activity activity;

    private String amount;

    private boolean alipay;

    private ProgressBar progressBar;

    private DismissListener callback;

    private CountDownTimer progressTimer;

    /**
     * Keeps startTimer from creating a second timer while one is running; only cancelTimer clears
     * it.
     */
    private boolean timerRunning;

    private String tag="AtmWithDrawADDialogFragment";


    public static AtmWithDrawADDialogFragment newInstance() {
        return new AtmWithDrawADDialogFragment();
    }

    /** Told when the countdown ends: the withdrawal goes on behind the video. */
    public void setOnWithdrawClick(DismissListener listener) {
        this.callback = listener;
    }

    /**
     * False while no dialog exists, such as before onCreateView.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /** The countdown for this amount (yuan). */
    public void show(FragmentManager manager, String tag, String money) {
        this.amount = money;
        show(manager, tag);
    }

    /** The countdown for this amount (yuan), in the Alipay wording when alipay is true. */
    public void show(FragmentManager manager, String tag, String money, boolean alipay) {
        // The flag is stored before delegating and stays set for any later show of this instance.
        this.alipay = alipay;
        show(manager, tag, money);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity=getActivity();

        // A dim of 0.8 darkens the screen behind the window; the decor view is also made
        // transparent so only the layout's own drawing shows.
        if (dialog != null && activity !=null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP;
            window.setDimAmount(0.8f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }


        View inflate=inflater.inflate(R.layout.dialog_tx_guide_ad,container,false);

        bindViews(inflate);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed and does nothing, so only the countdown closes the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops ticks and the finish callback after any dismissal, including one started
        // elsewhere.
        cancelTimer();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show uses commit(), which throws once the host has saved its state; the catch
        // falls back to showByReflection.
        try {
            //在每个add事务前先增加一个remove事务
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);

        } catch (Exception e) {
            // hack原理就是通过反射强制修改mDismissed和mShownByMe两个变量值，从而避免使用commit而是用commitAllowingStateLoss
            showByReflection(manager, tag);
        }
    }


    private void bindViews(View v) {

        TextView moneyTv = v.findViewById(R.id.moneyTv);
        progressBar = v.findViewById(R.id.progress);
        TextView txDesTv = v.findViewById(R.id.txDesTv);

        if(alipay){
            txDesTv.setText("支付宝现金正在进账\n休息一下，下面视频同样精彩");
        }else {
            txDesTv.setText("微信现金正在进账\n休息一下，下面视频同样精彩");
        }

        moneyTv.setText("+"+amount+"元现金");

        startTimer();
    }

    /**
     * 启动进度倒计时，结束后回调并关闭弹窗
     */
    private void startTimer() {
        // Makes repeated calls a no-op while a countdown is running, so one dialog never runs two
        // timers.
        if (timerRunning) {
            return;
        }
        cancelTimer();
        timerRunning = true;
        // 3200 ms in total, ticking every 300 ms, and progress is derived from the time left. With
        // 1600 ms left, 100 - (int)(0.5 * 100) = 50; with 2900 ms left, (int)90.625 = 90, giving
        // 10.
        progressTimer = new CountDownTimer(3200, 300) {
            public void onTick(long millisUntilFinished) {

                // Ticks that arrive after the activity or fragment is gone are skipped without
                // touching views.
                if(isInvalid()){
                    return;
                }

                if(progressBar!=null){
                    int progress = 100 - (int)((((float) millisUntilFinished / 3200) * 100));
                    progressBar.setProgress(progress);
                }
            }
            public void onFinish() {

                // When invalid, onFinish returns without setting 100, notifying the listener or
                // dismissing.
                if(isInvalid()){
                    return;
                }

                if(progressBar!=null){
                    progressBar.setProgress(100);
                }
                cancelTimer();
                finishAndNotify();
            }
        };
        progressTimer.start();
    }

    /**
     * Can be called repeatedly: after the first call progressTimer is null, and only the log and
     * the flag reset run again.
     */
    private void cancelTimer() {
        Logger.debug(tag, "cancelTimerOut");
        timerRunning = false;
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }


    //用反射把mDismissed置为false、mShownByMe置为true，再用commitAllowingStateLoss添加
    public void showByReflection(FragmentManager manager, String tag) {
        // Each field write is tried on its own, so a missing field only prints a stack trace and
        // the add below still runs.
        try {
            //noinspection JavaReflectionMemberAccess
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            //noinspection JavaReflectionMemberAccess
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


    /**
     * 倒计时结束：取消计时、回调并关闭弹窗
     */
    private void finishAndNotify() {

        // The callback runs before dismissing, so it fires while the dialog is still attached; the
        // dismissal tolerates state loss.
        cancelTimer();

        if (callback != null) {
            callback.onDismiss();
        }

        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断页面是否已不可用（Activity销毁、结束或Fragment未添加）
     */
    protected boolean isInvalid() {
        // activity is only assigned in onCreateView, so a null here means the view was never
        // created.
        if (activity == null) return true;
        if (activity.isDestroyed() || activity.isFinishing()) return true;
        if (!isAdded() || isDetached()) return true;
        return false;
    }
}
