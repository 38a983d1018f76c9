/*
 * Shows a centered popup where the user picks WeChat or Alipay for a withdrawal, binds that method
 * if needed, and submits the request. The companion's show keeps one dialog per activity in a
 * static field. Every instance shares one lazily created AnswerCommonViewModel, whose LiveData
 * flags record bind state across dialogs. The WeChat auth code arrives through onBindWxEvent and
 * is passed to the helper, which reports back via onWechatBound or onWechatBindFailed. Submitting
 * goes through the view model, and observeViewModel closes the dialog when the result arrives.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogSelectWithdrawWayBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answerqy.viewmodel.AnswerCommonViewModel
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.event.EventType
import com.garrilix.common.event.WxAuthEvent
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LoadingDialog
import unnamed.PageListener
import unnamed.TxAuthListener
import unnamed.DensityUtils
import unnamed.PopupBuilderFactory
import unnamed.ScreenHelper
import unnamed.WechatAuthHelper

/**
 * 选择提现方式对话框
 * @param applySuccessListener 提现申请成功后的回调
 */
@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog  constructor(
    private val mActivity: Activity,
    private val wechatBound: Boolean?,
    private val alipayBound: Boolean?,
    private val applySuccessListener: () -> Unit
) : BaseCenterPopupView(mActivity), TxAuthListener, PageListener {

    private var binding: DialogSelectWithdrawWayBinding? = null
    private var wechatPresenter: WechatAuthHelper? = null
    private var alipayPresenter: LoadingDialog? = null
    private var selectedWay = -1 // -1:未选择 0:微信 1:支付宝
    override fun getImplLayoutId(): Int = R.layout.dialog_select_withdraw_way
    override fun onCreate() {
        super.onCreate()
        // Paired with the unregister in onDestroy, so WxAuthEvent reaches this dialog only between
        // onCreate and onDestroy.
        EventBus.getDefault().register(this)
        // 初始化微信、支付宝绑定
        wechatPresenter = WechatAuthHelper(mActivity, this)
        alipayPresenter = LoadingDialog(mActivity, this)
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.setClickHandler(ClickHandler())
            // 根据绑定状态设置默认提现方式
            selectedWay = when {
                // WeChat takes precedence: if both methods count as bound, selectedWay is 0. A
                // null flag counts as unbound, but the shared LiveData value can still mark a
                // method bound, for example after an earlier dialog bound it.
                wechatBound == true || mVm.getSignupFlagResult().value == true -> 0
                alipayBound == true || mVm.getToggleLiveData().value == true -> 1
                else -> -1
            }
            it.setSelectedWay(selectedWay)
        }
        // Called after the binding is set up, so a result that dismisses the dialog can only
        // arrive once the view exists.
        observeViewModel()
    }

    //绑定微信通过EventBus回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: WxAuthEvent?) {
        val presenter = wechatPresenter
        if (mActivity.isDestroyed || presenter == null) return
        // The position must equal WITHDRAW_WX_BIND as a string, the same tag onWechatClick passes
        // to bindWechat, so auth events for other screens are ignored; null events and empty codes
        // are dropped too.
        if (event != null && !TextUtils.isEmpty(event.code) && TextUtils.equals(event.position, "" + EventType.WITHDRAW_WX_BIND)) {
            presenter.submitCode(event.code)
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered while the popup tears down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
    inner class ClickHandler {
        fun onWechatClick() {
            // selectedWay changes at once even on the unbound path, while the view's selection
            // changes only in onWechatBound. onWechatBindFailed later falls back to 1 or -1.
            selectedWay = 0
            if (wechatBound == true || mVm.getSignupFlagResult().value == true) {
                binding?.setSelectedWay(0)
            } else {
                val presenter = wechatPresenter
                presenter?.bindWechat("${EventType.WITHDRAW_WX_BIND}")
            }
        }
        fun onAlipayClick() {
            // Same pattern as onWechatClick: the view is updated now only if Alipay already counts
            // as bound, otherwise onAlipayBound or onAlipayBindFailed settles it.
            selectedWay = 1
            if (alipayBound == true || mVm.getToggleLiveData().value == true) {
                binding?.setSelectedWay(1)
            } else {
                val presenter = alipayPresenter
                presenter?.show()
            }
        }

        fun onSubmitClick() {
            if (selectedWay == -1) {
                ToastHelper.show("请选择提现方式授权绑定")
                return
            }
            // A missing token is sent as an empty string rather than blocking the request.
            val token = mVm.getAnswerMessage().value ?: ""
            // Selection 0 is sent as "1" and selection 1 as "2", so choosing Alipay sends "2".
            mVm.requestApplyWithdraw(token, if (selectedWay == 0) "1" else "2")
        }

        fun onCloseClick() {
            dismiss()
        }
    }
    override fun onWechatBound(bean: WechatBean?) {
        if (mActivity.isDestroyed) return
            ToastHelper.show("绑定微信成功")
            // Writes to the shared view model, so later dialogs from any activity treat WeChat as
            // bound in onCreate and onWechatClick.
            mVm.getSignupFlagResult().value = true
            selectedWay = 0
        binding?.setSelectedWay(selectedWay)

    }

    override fun onWechatBindFailed(errMsg: String?) {
        if (mActivity.isDestroyed) return
        ToastHelper.show("绑定微信失败")
        mVm.getSignupFlagResult().value = false
        // Falls back to Alipay when it counts as bound, otherwise to no selection, which makes
        // onSubmitClick show its toast.
        selectedWay = if (alipayBound == true || mVm.getToggleLiveData().value == true) 1 else -1
        binding?.setSelectedWay(selectedWay)
    }
    override fun onAlipayBound() {
        if (mActivity.isDestroyed) return
            ToastHelper.show("绑定支付宝成功")
            // Like the WeChat case, this flag outlives the dialog because the view model is
            // shared.
            mVm.getToggleLiveData().value = true
            selectedWay = 1
        binding?.setSelectedWay(1)
    }

    override fun onAlipayBindFailed(errMsg: String?) {
        if (mActivity.isDestroyed) return
        ToastHelper.show("绑定支付宝失败")
        mVm.getToggleLiveData().value = false
        // Mirror of onWechatBindFailed: falls back to WeChat if bound, else -1.
        selectedWay = if (wechatBound == true || mVm.getSignupFlagResult().value == true) 0 else -1
        binding?.setSelectedWay(selectedWay)
    }
    private fun observeViewModel() {
        // Any emitted result dismisses the dialog, and only true runs applySuccessListener; false
        // just closes it.
        mVm.getApplyWithdrawResult().observe(this) {
            if (mActivity.isDestroyed) return@observe
            dismiss()
            if (it) {
                applySuccessListener()
            }
        }
    }

    companion object {
        /**
         * Once set, later show calls from the same activity reuse this instance, so only the first
         * call's flags and listener for that activity take effect.
         */
        private var popupView: BasePopupView? = null

        /**
         * A single instance held by the companion, shared by every SelectWithdrawWayDialog for the
         * life of the process.
         */
        private val mVm: AnswerCommonViewModel by lazy { AnswerCommonViewModel() }

        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            mActivity: Activity,
            wechatBound: Boolean?,
            alipayBound: Boolean?,
            applySuccessListener: () -> Unit
        ): BasePopupView {
            val cached = popupView as? SelectWithdrawWayDialog
            // Identity comparison, so a recreated instance of the same activity class gets a fresh
            // dialog.
            if (cached == null || cached.mActivity !== mActivity) {
                val builder = PopupBuilderFactory.create(mActivity)
                // Caps the popup at the screen width less DensityUtils.dp2px(40).
                builder.maxWidth(ScreenHelper.getScreenWidth(mActivity) - DensityUtils.dp2px(40))
                val dialog = SelectWithdrawWayDialog(
                    mActivity, wechatBound, alipayBound
                ) {
                    applySuccessListener()
                }
                builder.asCustom(dialog)
                // Cached only after asCustom has attached it to the builder, so a reused instance
                // is shown through that same builder setup.
                popupView = dialog
            }
            popupView?.show()
            // Never null here, because it was assigned above when empty or tied to another activity.
            return popupView!!
        }
    }
}
