/*
 * Gives fragments without data binding empty loading, observer, data and lazy-load hooks, with a
 * 300 ms default lazy-load delay that subclasses can override.
 */
package com.example.library_mvvm.base

import me.hgj.jetpackmvvm.base.fragment.BaseVmFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * @desc: BaseFragment基类
 */
abstract class BaseNoDbFragment<VM : BaseViewModel> : BaseVmFragment<VM>() {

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
}
