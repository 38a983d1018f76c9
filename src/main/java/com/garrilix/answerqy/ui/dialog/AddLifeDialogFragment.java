/*
 * Shows a centered dialog that can't be cancelled, built from a LiveInfoBean that must be set
 * before the view is created. The close icon and the add button both dismiss it and report a
 * status code to the AddLifeListener: 0 for close, the bean's status for the add button. viewReady
 * becomes true only once views are bound and goes false on dismissal. When the normal show throws,
 * showing falls back to a reflective add that tolerates state loss.
 */
package com.garrilix.answerqy.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.garrilix.common.bean.LiveInfoBean;

import java.lang.reflect.Field;

import unnamed.AddLifeListener;

public class AddLifeDialogFragment extends DialogFragment implements View.OnClickListener{

    private LiveInfoBean liveInfo;

    private Dialog dialog;

    private AddLifeListener listener;
    private boolean viewReady;

    private Activity activity;

    /**
     * The bundle is left empty; the bean and listener arrive through setters rather than
     * arguments.
     */
    public static AddLifeDialogFragment newInstance() {
        AddLifeDialogFragment fragment = new AddLifeDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private ImageView closeView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity=getActivity();

        // The window is set up only when both dialog and activity exist. With touch-outside and
        // cancel off, only dismissSafely closes the dialog, called from the close icon, the add
        // button or the back key.
        if (dialog != null && activity !=null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View inflate=inflater.inflate(R.layout.dialog_add_life,container,false);

        bindViews(inflate);

        // Routing keys to handleKey is what lets the back key close this dialog even though it is
        // not cancelable.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> handleKey(dialog, keyCode, event));

        return inflate;
    }

    /**
     * Back closes through dismissSafely, but both branches return false, so the key event is
     * reported as not consumed.
     */
    private boolean handleKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 返回键关闭弹窗
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissSafely();

            return false;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewReady = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show commits with commit(), which throws once the host has saved its state. The
        // catch then adds the fragment through showByReflection instead.
        try {
            //在每个add事务前先增加一个remove事务
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);

        } catch (Exception e) {
            // hack原理就是通过反射强制修改mDismissed和mShownByMe两个变量值，从而避免使用commit而是用commitAllowingStateLoss
            showByReflection(manager, tag);
        }
    }

    public boolean isViewReady() {
        return viewReady;
    }


    public void setListener(AddLifeListener listener) {
        this.listener = listener;
    }

    public void setLiveInfo(LiveInfoBean liveInfo) {
        this.liveInfo = liveInfo;
    }

    /**
     * When liveInfo is null this returns before binding anything, so viewReady stays false and no
     * click listeners are set. The status picks the add button's drawable level and the label:
     * status 1 or 2 with increas_nums 5 shows "+5", and any other status shows empty text.
     */
    private void bindViews(View v) {

        if(liveInfo==null){
            return;
        }

        viewReady = true;

        closeView = v.findViewById(R.id.closeIv);
        TextView titleTv = v.findViewById(R.id.titleTv);
        TextView addLifeTv = v.findViewById(R.id.addLifeTv);
        ImageView addLifeBtn = v.findViewById(R.id.addLifeBtn);

        closeView.setOnClickListener(this);
        addLifeBtn.setOnClickListener(this);


        addLifeBtn.setImageLevel(liveInfo.getStatus());
        titleTv.setText("体力用完了");

        if(liveInfo.getStatus()==1||liveInfo.getStatus()==2){
            addLifeTv.setText("+"+liveInfo.getIncreas_nums());
        }else {
            addLifeTv.setText("");
        }
    }




    @Override
    public void onClick(View view) {
        // Close dismisses first and then reports 0. The add button reports the bean's status
        // before dismissing, and reports nothing when listener or liveInfo is null.
        int id=view.getId();
        if(id==R.id.closeIv){
            dismissSafely();

            if(listener!=null){
                listener.onLifeAdded(0);
            }
        } else if(id==R.id.addLifeBtn){
            if(listener!=null&&liveInfo!=null){
                listener.onLifeAdded(liveInfo.getStatus());
            }

            dismissSafely();
        }
    }

    /**
     * Clears viewReady first, then dismisses while allowing state loss, so a late dismissal does
     * not throw; any other exception is printed, not propagated.
     */
    public void dismissSafely() {
        viewReady = false;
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

        // Added with no container, so the DialogFragment shows its own dialog window.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
