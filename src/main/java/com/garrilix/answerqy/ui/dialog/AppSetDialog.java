/*
 * Settings dialog that shows the user ID and offers to copy it, plus a sound on/off switch and
 * feedback, privacy-policy and user-agreement pages opened in WebViewActivity. The sound state
 * lives in KeyValueStore under KEY_OPEN_ANSWER_MUSIC and defaults to on. bindViews reads it to
 * draw the label, and toggleAudio flips it, redraws the label and tells the optional
 * AudioToggleListener. Every button except the sound switch also dismisses the dialog, so the
 * switch can be pressed repeatedly while its label updates in place. When the normal show throws,
 * showing falls back to a reflective add that tolerates state loss.
 */
package com.garrilix.answerqy.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.answerqy.R;
import com.garrilix.common.app.AppSettings;
import com.garrilix.common.web.WebViewActivity;
import com.garrilix.common.widget.StrokeTextView;

import java.lang.reflect.Field;

import unnamed.AppConfigStore;
import unnamed.RewardDialogHelper;
import unnamed.KeyValueStore;
import unnamed.UserManager;

public class AppSetDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Passed as the Url extra of the feedback page.
     */
    private String url;

    private Activity activity;

    /**
     * Told after each toggle which way sound was switched; may be null, in which case only the
     * stored flag and label change.
     */
    private AudioToggleListener listener;

    /**
     * Kept as a field because updateAudioLabel rewrites its text and icon after binding.
     */
    private TextView audioSwitchView;



    /**
     * Both callbacks run after the new value has already been written to KeyValueStore.
     */
    public interface AudioToggleListener {
        void onAudioOn();
        void onAudioOff();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        activity=getActivity();

        // This dialog closes on an outside touch or a cancel; its window is centered on a
        // transparent background.
        if (dialog != null && activity !=null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View inflate=inflater.inflate(R.layout.dialog_new_set,container,false);

        bindViews(inflate);

        // Back closes through dismissSafely and returns true, so the event counts as consumed;
        // other keys pass through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissSafely();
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
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show uses commit(), which throws after the host has saved its state; the catch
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

    public void dismissSafely() {
        // Allows state loss so dismissing after the host saved state does not throw; other
        // exceptions are only printed.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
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

    private void bindViews(View v) {



        TextView uid = v.findViewById(R.id.uid);
        TextView copyUid = v.findViewById(R.id.copy_uid);
        ImageView closeBtn = v.findViewById(R.id.close_btn);
        TextView feedBack = v.findViewById(R.id.feed_back);
        StrokeTextView privacy = v.findViewById(R.id.privacy);
        audioSwitchView = v.findViewById(R.id.audio_switch);
        StrokeTextView protocol = v.findViewById(R.id.protocol);

        copyUid.setOnClickListener(this);
        feedBack.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        privacy.setOnClickListener(this);
        protocol.setOnClickListener(this);
        audioSwitchView.setOnClickListener(this);

        // Uses the same key and default as toggleAudio, so with no stored value the label starts
        // as sound on.
        boolean audioOn = KeyValueStore.instance.getBoolean("KEY_OPEN_ANSWER_MUSIC", true);
        updateAudioLabel(audioOn);

        uid.setText("用户ID: "+ UserManager.getInstance().getUid());


    }

    /**
     * Only the sound switch leaves the dialog open; every other action launches or copies first
     * and then dismisses.
     */
    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.feed_back){
            openFeedback();
            dismissSafely();
        }else if(id==R.id.copy_uid){
            copyUid();
            dismissSafely();
        }else if(id==R.id.audio_switch){
            toggleAudio();
        }else if(id==R.id.privacy){
            openPrivacy();
            dismissSafely();
        }else if(id==R.id.protocol){
            openUserAgreement();
            dismissSafely();
        }else if(id==R.id.close_btn){
            dismissSafely();
        }
    }

    /**
     * Gets the clipboard service from the application context rather than the activity, then
     * confirms with a toast naming the copied ID.
     */
    private void copyUid(){
        String uid = UserManager.getInstance().getUid();
        ClipboardManager cm = (ClipboardManager)AppSettings.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", uid);
        cm.setPrimaryClip(mClipData);
        RewardDialogHelper.showToast("已经复制用户ID:"+uid);
    }

    /**
     * Sets the feedback mode flag on AppSettings before launching WebViewActivity with the Url,
     * Task and Title extras.
     */
    private void openFeedback(){
        AppSettings.getInstance().setFeedbackMode(true);
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Task", "Login");
        bundle.putString("Title", "用户反馈");
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Reads the flag with default true, so with no stored value the first click turns sound off.
     */
    private void toggleAudio() {
        KeyValueStore kv = KeyValueStore.instance;
        if (kv.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) {
            kv.putBoolean("KEY_OPEN_ANSWER_MUSIC", false);
            updateAudioLabel(false);
            if (listener != null) {
                listener.onAudioOff();
            }
        } else {
            kv.putBoolean("KEY_OPEN_ANSWER_MUSIC", true);
            updateAudioLabel(true);
            if (listener != null) {
                listener.onAudioOn();
            }
        }
    }

    /**
     * Returns without launching when isInvalid reports that the activity or fragment is gone. The
     * page receives isShowClose set to false.
     */
    private void openPrivacy() {
        if (isInvalid()) {
            return;
        }

        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", "https://app.example/xieyi/yinsi/index.html?id=107");

        bundle.putString("Title", "隐私政策");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so these are set to its minimum
     * size first. The icon goes in the top slot above the text.
     */
    private void updateAudioLabel(boolean on) {
        if (on) {
            audioSwitchView.setText("声音：开");
            Drawable img = getActivity().getResources().getDrawable(R.mipmap.icon_voiceon_set);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            audioSwitchView.setCompoundDrawables(null, img, null, null);
        } else {
            audioSwitchView.setText("声音：关");
            Drawable img = getActivity().getResources().getDrawable(R.mipmap.icon_voiceoff_set);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            audioSwitchView.setCompoundDrawables(null, img, null, null);
        }
    }

    /**
     * 判断页面是否已不可用（Activity销毁、结束或Fragment未添加）
     */
    private boolean isInvalid() {
        // activity is only assigned in onCreateView, so a null here means the view was never
        // created.
        if (activity == null) return true;
        if (activity.isDestroyed() || activity.isFinishing()) return true;
        if (!isAdded() || isDetached()) return true;
        return false;
    }


    /**
     * 打开用户协议，未配置地址时使用默认地址
     */
    private void openUserAgreement() {

        if (isInvalid()) {
            return;
        }

        // TextUtils.isEmpty treats null and an empty string alike, so either one selects the
        // built-in address.
        String userAgreementUrl = AppConfigStore.instance.getUser_agreement_url();
        Intent intent = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", TextUtils.isEmpty(userAgreementUrl) ? "https://app.example/xieyi/sdyonghu/index.html?id=107" : userAgreementUrl);
        bundle.putString("Title", "用户协议");
        bundle.putString("Task", "Login");
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
