/*
 * Gives data-bound fragments empty loading, observer and data hooks, a 300 ms lazy-load delay, and
 * a check for whether the fragment can still reach its host.
 */
package com.example.library_mvvm.base

import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @desc: BaseFragment基类
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment<VM, DB>() {

    override fun onPause() {
        super.onPause()
    }

    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {

    }

    override fun createObserver() {

    }

    override fun initData() {
    }

    override fun lazyLoadData() {

    }

    override fun lazyLoadTime(): Long {
        return 300
    }

    /**
     * 检查当前Fragment是否不可用
     */
    open fun isFragmentUnavailable(): Boolean {
        // Returns true when there is no host activity, when the host is finishing or destroyed, or
        // when the fragment is not added or is detached.
        val activity = activity ?: return true
        return activity.isFinishing ||
               activity.isDestroyed ||
               !isAdded ||
               isDetached
    }
}
