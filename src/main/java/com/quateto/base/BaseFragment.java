package com.quateto.base;

import android.app.Activity;

import com.gyf.immersionbar.components.ImmersionFragment;

public class BaseFragment extends ImmersionFragment {
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        boolean userVisibleHint = getUserVisibleHint();
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void initImmersionBar() {

    }

    public void onStatusChanged(int historyStatus, String task_id) {

    }

    /**
     * Activity是否已销毁
     */
    public boolean isActivityGone() {
        Activity    activity = getActivity();
        // Also counts a destroyed activity or a detached fragment as gone. isActivityAlive is not
        // the exact negation: it does not check isDestroyed or isDetached.
        return activity==null || activity.isFinishing() || activity.isDestroyed() || !isAdded() || isDetached();
    }

    /** A request of the page failed (the code and message of the reply); the pages override it. */
    public void onRequestFailed(int code, String msg) {

    }

    public boolean isActivityAlive() {
        Activity    activity = getActivity();
        return activity!=null && !activity.isFinishing() && isAdded();
    }

}
