/*
 * Hosts a data-bound layout and a fragment-scoped ViewModel, then starts observing network state
 * lazily once the fragment becomes visible. onCreateView inflates the binding, and onViewCreated
 * creates the ViewModel and runs the subclass hooks in a fixed order. Each onResume may post a
 * delayed start through one shared Handler. lazyLoadPending ties these steps together: it is reset
 * for each view, cleared once observation is registered, and gates both new posts and forwarded
 * state changes. onDestroy removes pending posts so none of them run after the fragment is
 * destroyed.
 */
package com.example.library_mvvm.base

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

/**
 * BaseFragment基类（支持懒加载）
 *
 * 特性：
 * 1. 使用 Handler 实现延迟加载
 * 2. 在 Fragment 可见时才进行网络状态监听
 * 3. 懒加载只在首次可见时执行，后续切换不执行
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    //该类绑定的ViewDataBinding
    lateinit var mDatabind:DB

    // 懒加载用的 Handler
    private val handler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself. Setting lifecycleOwner lets LiveData expressions in the layout update
        // with this fragment's lifecycle.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清除所有延迟回调，防止 Fragment 销毁后执行
        handler?.removeCallbacksAndMessages(null)
    }

    //当前Fragment绑定的视图布局
    abstract fun layoutId(): Int

    //该类绑定的ViewModel
    lateinit var mViewModel: VM

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 标记懒加载是否待执行
     * true = 等待执行懒加载，false = 已执行
     */
    private var lazyLoadPending = true

    abstract fun createObserver()

    override fun onResume() {
        super.onResume()
        // Fragment 每次可见时尝试执行懒加载
        onVisible()
    }

    /**
     * fragment 可见时调用
     * 需要通过 lifecycle.currentState 判断是否可以开始懒加载
     */
    private fun onVisible() {
        // 确保 Fragment 处于 STARTED 状态（可见）且懒加载待执行
        if (lifecycle.currentState != Lifecycle.State.STARTED) {
            return
        }
        if (!lazyLoadPending) {
            return
        }

        // 使用 Handler 延迟加载
        handler?.postDelayed({
            observeNetworkState()
        }, lazyLoadTime())
    }

    /**
     * 网络状态变化时回调
     */
    open fun onNetworkStateChanged(netState: NetState) {
        //Fragment页面状态管理，需要重写onNetworkStateChanged方法动态判断
    }

    /**
     * 监听网络状态 - 只在可见生命周期内执行
     */
    private fun observeNetworkState() {
        // 检查 Fragment 是否已销毁
        if (isFragmentUnavailable()) return

        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this, Observer {
            onNetworkStateChange(it)
        })
        lazyLoadPending = false
    }

    /**
     * 网络状态变化回调
     */
    private fun onNetworkStateChange(netState: NetState) {
        // Any state delivered before lazyLoadPending is cleared is not forwarded to
        // onNetworkStateChanged.
        if (!lazyLoadPending) {
            onNetworkStateChanged(netState)
        }

    }

    /**
     * 检查 Fragment 是否不可用（已销毁、已 detach 等）
     */
    open fun isFragmentUnavailable(): Boolean {
        val activity = activity ?: return true
        return activity.isFinishing ||
               activity.isDestroyed ||
               !isAdded ||
               isDetached
    }

    /**
     * 懒加载延迟时间（毫秒），可重写调整
     */
    open fun lazyLoadTime(): Long = 300

    /**
     * 页面数据初始化方法
     */
    open fun initData(){
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 重置懒加载标记
        lazyLoadPending = true
        // The ViewModel must exist before createObserver and registorDefUIChange, which read
        // mViewModel; because it is lateinit, reading it earlier throws.
        mViewModel=createViewModel()
        initView(savedInstanceState)
        //创建观察者
        createObserver()
        //注册UI事件
        registorDefUIChange()
        //页面数据初始化方法
        initData()
    }

    //通过clazz 或得到一个ViewModel
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    //注册UI 事件
    private fun registorDefUIChange() {
        mViewModel.loadingChange.showDialog.observeInFragment(this, Observer {
            onShowDialog(this,it)
        })

        mViewModel.loadingChange.dismissDialog.observeInFragment(this, Observer {
            onDismissDialog(this,it)
        })
    }

    fun showLoading(message: String){

    }

    fun dismissLoading(){

    }

    /**
     * Passes the message carried by the showDialog event on to showLoading.
     */
    private fun onShowDialog(fragment: BaseVmDbFragment<VM, DB>, s: String) {
        fragment.showLoading(s)
    }

    /**
     * The Boolean from dismissDialog is not read; every emission calls dismissLoading.
     */
    private fun onDismissDialog(fragment: BaseVmDbFragment<VM, DB>, b: Boolean?) {
        fragment.dismissLoading()
    }


}
