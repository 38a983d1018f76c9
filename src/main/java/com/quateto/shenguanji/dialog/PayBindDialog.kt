/*
 * Shows a centered XPopup dialog saying that payout through the chosen method failed because the
 * account is not bound, with a feed ad loaded below. payType 2 selects the withdraw_zfb image and
 * the 支付宝 label; any other value selects withdraw_wx and 微信. The bind button passes payType to
 * callback and the close image calls cancelCallback if one was given; both then dismiss.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.quateto.shenguanji.R
import com.quateto.shenguanji.databinding.DialogBindPayBinding
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.BottomADParam
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.Callback1
import unnamed.ClickCallback3
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class PayBindDialog(
    private val activity: Activity,
    private val payType: Int,
    private val callback: Callback1<Int, Unit>,
    private val cancelCallback: ClickCallback3<Unit>? = null,
) : CenterPopupView(activity) {

    /**
     * Lets the popup span the full screen width, measured through the application instance.
     */
    override fun getMaxWidth(): Int {
        return ScreenHelper.getScreenWidth(AppSettings.instance)
    }

    fun setChecked(isChecked: Boolean) {
    }

    fun loadAd(adContainer: FrameLayout?, param: BottomADParam) {
        // When the app is ad-free the container is hidden and no ad loads; otherwise the param's
        // show flag, position label and did go to the presenter before loading.
        if (AppSettings.instance.isAdFree) {
            if (adContainer != null) adContainer.gone()
            return
        }

        //加载模版广告
        val feedAdPresenter = FeedAdNativeSinglePresenter.create(activity)
        feedAdPresenter.setRenderInfo(param.isShowBottomAD, param.positionBottomAD, param.did)
        feedAdPresenter.loadFeedAd(adContainer, activity)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Binds the contentView already inflated from getImplLayoutId; if the binding is null, no
        // text, ad or click listener is set.
        val binding = DataBindingUtil.bind<DialogBindPayBinding>(contentView)
        if (binding != null) {
            binding.payTypeImage.setImageResource(if (payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            binding.payTypeText.text = (if (payType == 2) "支付宝" else "微信") + "打款失败"
            binding.bindDescText.text = ("你的账号当前还未绑定"
                    + (if (payType == 2) "支付宝" else "微信")
                    + " \n绑定成功后方可提现～")
            // The ad position label follows the same payType rule; for example, payType 2 gives
            // "支付宝绑定弹窗" and payType 1 gives "微信绑定弹窗".
            val param = BottomADParam(true, (if (payType != 2) "微信" else "支付宝") + "绑定弹窗", "")
            loadAd(binding.adContainer, param)

            binding.closeImage.setOnClickListener { v: View? -> onCancelClick(v) }
            binding.bindButton.setOnClickListener { v: View? -> onConfirmClick(v) }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_pay
    }

    private fun onCancelClick(v: View?) {
        cancelCallback?.invoke()
        dismiss()
    }

    private fun onConfirmClick(v: View?) {
        callback.invoke(payType)
        dismiss()
    }
}
