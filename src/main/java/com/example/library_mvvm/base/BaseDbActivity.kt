/*
 * Supplies a base activity for data-bound MVVM screens built on BaseVmDbActivity. It reports each
 * resume and pause to MobclickAgent and dismisses a held popup on destroy. It also gives
 * subclasses helpers for lifecycle checks, fragment swapping and a preset XPopup builder. The
 * loading and observer hooks are left empty for subclasses to override.
 */
package com.example.library_mvvm.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.umeng.analytics.MobclickAgent
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @desc: BaseActivity基类
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    private var popupView: BasePopupView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the popup, if one is held, after the base class has finished its own teardown.
        popupView?.dismiss()
    }

    override fun onPause() {
        // The try also covers the super call, so an exception from either it or MobclickAgent is
        // logged under JL-Umeng and not thrown on; a null message is logged as the text null.
        try {
            super.onPause()
            MobclickAgent.onPause(this)
        } catch (e: Exception) {
            Log.e("JL-Umeng",e.message + "")
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            MobclickAgent.onResume(this)
        } catch (e: Exception) {
            Log.e("JL-Umeng",e.message + "")
        }
    }

    /**
     * 判断Activity是否销毁或正在结束
     */
    @SuppressLint("NewApi")
    fun isDestroyedOrFinishing(): Boolean {
        if (isDestroyed || isFinishing) {
            return true
        }
        return false
    }

    /**
     * 替换Fragment
     */
    fun replaceFragment(fragment: Fragment, containerId: Int) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(containerId, fragment)
        // Allows the commit even after state has been saved, with no IllegalStateException, but
        // the replacement can be lost if the activity is later restored from that saved state.
        fragmentTransaction.commitAllowingStateLoss()
    }


    /**
     * 创建一个Popup创建Builder
     */
    fun createPopupBuilder(): XPopup.Builder {
        // Popups built from this default to centered scale-alpha animation and are destroyed on
        // dismiss; neither the back key nor an outside touch dismisses them.
        return XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .hasStatusBarShadow(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .isViewMode(false)
            .isDarkTheme(false)
            .dismissOnTouchOutside(false)
    }
}
