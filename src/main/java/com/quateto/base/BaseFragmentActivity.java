package com.quateto.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseFragmentActivity extends FragmentActivity {
    private float    lastX;    //上一次触摸的X坐标
    private float    currentX;
    private float currentY;
    private float    lastY; //上一次触摸的Y坐标
    private float    totalDx; //X坐标上的总共滑动距离
    private float    totalDy;  //Y坐标上的总共滑动距离
    protected boolean touchLocked;

    protected boolean touchTrackingEnabled;


    private String logTag = BaseFragmentActivity.class.getName();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Android O 上半透明或浮动主题时不设置屏幕方向
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On Android 8.0, setting a fixed orientation on a translucent or floating activity
        // throws, so the request is dropped there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentTheme()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    private boolean isTranslucentTheme() {
        boolean result = false;
        try {
            // Reads a hidden framework styleable and ActivityInfo.isTranslucentOrFloating by
            // reflection. Any failure returns false, and the orientation is then applied.
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field window = styleableClass.getField("Window");
            int[] o = (int[]) window.get(null);
            TypedArray typedArray = obtainStyledAttributes(o);

            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            result = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 累计记录触摸过程中X、Y坐标上的滑动距离
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Counts only while tracking is on and touch is not locked. ACTION_DOWN resets the totals.
        if (!touchLocked && touchTrackingEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    currentX = event.getX();
                    currentY = event.getY();
                    // Absolute steps are added, so totals are path length, not displacement:
                    // moving right 30 and back left 30 gives totalDx 60.
                    totalDx += Math.abs(currentX - lastX);
                    totalDy += Math.abs(currentY - lastY);
                    lastX = currentX;
                    lastY = currentY;
                    break;
                case MotionEvent.ACTION_DOWN:
                    totalDy = totalDx = 0;
                    currentX = currentY = 0;
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    totalDx += Math.abs(currentX - lastX);
                    totalDy += Math.abs(currentY - lastY);
                    lastX = currentX;
                    lastY = currentY;
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 当屏幕旋转，键盘显示隐藏等Configer 变化时，会走这里。
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources resources = getResources();
    }

    @Override
    protected void onDestroy() {
        // Lifecycle exceptions are logged and swallowed, never rethrown.
        try {
            super.onDestroy();
        }
        catch (Exception e) {
            Log.e(logTag, e.getMessage() + "-");
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            // Umeng onPause and onResume are paired here for every subclass's session statistics.
            MobclickAgent.onPause (this);
        }
        catch (Exception e) {
            Log.e(logTag, e.getMessage() + "-");
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            MobclickAgent.onResume (this);
        }
        catch (Exception e) {
            Log.e(logTag, e.getMessage() + "-");
        }
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
        }
        catch (Exception e) {
            Log.e(logTag, e.getMessage() + "-");
        }
    }

    @Override
    protected void onStop() {
        try {
            super.onStop();
        }
        catch (Exception e) {
            Log.e(logTag, e.getMessage() + "-");
        }
    }

    @Override
    public void setContentView(int resId) {
        // The immersion bar is applied after every setContentView overload, once the content
        // exists.
        super.setContentView(resId);
        initImmersionBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initImmersionBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initImmersionBar();
    }

    /**
     * Activity是否已销毁
     */
    protected boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    protected boolean replaceFragment(Fragment fragment, int containerId) {
        boolean ret = false;
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(containerId, fragment);
            // Committing with state loss avoids a throw when replacing after state is saved. The
            // change may then be lost on restore.
            ft.commitAllowingStateLoss();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.barColor("#000000");
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#000000");
        immersionBar.navigationBarColor("#000000");
        immersionBar.navigationBarDarkIcon(true,0.2F);
        immersionBar.init();
    }
}
