/*
 * Hosts the shared withdraw flow for fragments that use a WithdrawViewModel, turning the view
 * model's LiveData signals into popups, a permission request and a rewarded ad. Setup runs in
 * initView, which registers on EventBus, attaches the view model to the host activity and
 * registers the permission launcher; createObserver then wires each LiveData to its handler. The
 * ad branch loops back: showAtmAdDialog calls showAd with position 999, and a ContinueEvent
 * carrying 999 makes onContinueEvent call requestWithdraw with the view model's stored
 * withdrawInfo. EventBus registration lasts from initView until onDestroyView.
 */
package com.common.withdraw.tixian

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSuccessNewDialog
import com.common.withdraw.dialog.WithdrawTipDialog
import com.quateto.shenguanji.dialog.AtmWithDrawADDialogFragment
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.event.ContinueEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LoginChecker

/**
 * Open so that subclasses can override showWithdrawSuccessDialog and the other lifecycle hooks
 * while keeping these observers.
 */
open class WithdrawBaseFragment<VM : WithdrawViewModel,DB : ViewDataBinding> : BaseVmDbFragment<VM,DB>(){
    /**
     * Kept so that repeated needVideo signals reuse one dialog instead of stacking new ones.
     */
    private var atmDialog:AtmWithDrawADDialogFragment? = null
    private var adPresenter: AdPresenter? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * The isRegistered check stops EventBus from throwing when a recreated view runs initView
     * again on the same instance.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        mViewModel.attach(requireActivity())
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                mViewModel.startYiDunPhoneVerify()
            }
    }

    override fun initData() {
    }

    override fun lazyLoadData() {
    }
    override fun createObserver() {
        Log.e("gaohua", "base-createObserver")
        mViewModel.bindTypeLiveData.observe(this) {
            Log.e("gaohua", "base-收到事件")
            showPayBindDialog(it)
        }

        mViewModel.verifyPhoneLiveData.observe(this) {
            requestPhoneStatePermission()
        }
        mViewModel.balanceInsufficientLiveData.observe(this) {
            showWithdrawTipDialog(0)
        }
        mViewModel.needVideoLiveData.observe(this) {
            // If withdrawInfo is null, amount becomes the string "null", and the !! on txType
            // throws.
            showAtmAdDialog(mViewModel.withdrawInfo?.money.toString(), mViewModel.withdrawInfo?.txType!!)
        }
        mViewModel.withdrawInfoLiveData.observe(this) {
            // Only sceneType 0 shows the result popup here; other scene types get nothing from
            // this observer.
            if (mViewModel.sceneType == 0) {
                showWithdrawSuccessDialog(it?.money ?: 0F, it.txType, it?.tips!!,it.answerTips)
            }
        }
    }
    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    /**
     * Returns without doing anything if the fragment is detached; otherwise it either verifies at
     * once or verifies after the launcher's callback.
     */
    private fun requestPhoneStatePermission() {
        val activity = activity ?: return
        // 只处理READ_PHONE_STATE权限
        val permissionsToRequest = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(android.Manifest.permission.READ_PHONE_STATE)
        }

        // 如果有需要申请的权限，则启动; 如果没有，则直接开始校验
        if (permissionsToRequest.isEmpty()) {
            mViewModel.startYiDunPhoneVerify()
        } else {
            permissionLauncher?.launch(permissionsToRequest.toTypedArray())
        }
    }
    private fun showAtmAdDialog(amount:String,type:Int) {
        if(!LoginChecker.isLoggedIn()){
            return
        }
        // Created lazily; the isShowing check below keeps an open dialog from being shown twice.
        if (atmDialog==null){
            atmDialog  = AtmWithDrawADDialogFragment.newInstance()
        }
        if(atmDialog!=null&&atmDialog?.isShowing==false){
            // The last argument is true only when type is 2.
            atmDialog?.show(childFragmentManager, javaClass.simpleName,amount,type == 2)
        }
        // The listener is set again on every call; 999 is the ad position that onContinueEvent
        // checks for.
        atmDialog?.setOnWithdrawClick {
            //看视频
            showAd(requireActivity(), 999)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // Events for other positions are ignored, so only the ad started from the ATM dialog
        // triggers a withdraw.
        if (event?.position == 999) {
            mViewModel.requestWithdraw(mViewModel.withdrawInfo)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView so that no events reach a fragment without a
        // view.
        EventBus.getDefault().unregister(this)
    }
    /**
     * 新增弹框
     *
     * @param type 绑定类型，2为支付宝
     */
    fun showPayBindDialog(type: Int) {
        val a = activity ?: return
        XPopup.Builder(a)
            .asCustom(
                PayBindDialog(a, type, {
                    // Type 2 calls bindAlipay; any other value calls bindWechat.
                    if (it==2){
                        mViewModel.bindAlipay()
                    }else{
                        mViewModel.bindWechat()
                    }
                })
            ).show()
    }

    /**
     * 提现结果
     */
    open fun showWithdrawSuccessDialog(money: Float, status: Int, tips: String, answer_tips: String) {
        val a = activity ?: return
        XPopup.Builder(a)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(
                WithdrawSuccessNewDialog(
                    a,
                    money,
                    status,
                    tips,
                    answer_tips
                ) { }
            ).show()
    }

    /**
     * 页面的弹窗提示
     */
    fun showWithdrawTipDialog(type: Int) {
        val a = activity ?: return
        XPopup.Builder(a)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(
                WithdrawTipDialog(a, type) { }
            ).show()
    }


    fun showAd(activity: Activity, id: Int) {
        // The presenter is cached from the first activity passed in, and later calls reuse it even
        // if given another activity.
        if (adPresenter == null) {
            adPresenter = AdPresenter.getInstance(activity)
        }
        adPresenter?.setPositionAndTask(id, "", "")
        // The result listener is cleared, so the outcome arrives only through EventBus.
        adPresenter?.setResultListener(null)
        adPresenter?.show(5000, activity)
    }

}
