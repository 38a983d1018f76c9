/*
 * Shows a centered popup telling the user that payout failed because no account of the chosen kind
 * is bound. onCreate binds the layout and fills in an icon and text based on type. It loads a feed
 * ad below the text unless the user is VIP. The bind button passes type back through callback, and
 * the confirm button runs the optional onConfirm; both then dismiss the popup.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.BottomADParam
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class PayBindDialog(private val activity: Activity,private val type : Int,private val callback : (type : Int) -> Unit,private val onConfirm: (() -> Unit)? = null) : CenterPopupView(activity){
    override fun getImplLayoutId(): Int =  R.layout.dialog_withdraw_bind_pay

    /**
     * The popup may grow to the full screen width that ScreenHelper reports.
     */
    override fun getMaxWidth(): Int = ScreenHelper.getScreenWidth(AppSettings.app)

    /**
     * VIP users get the container hidden and no request made. Otherwise a new presenter gets the
     * render settings from param and loads into layout.
     */
    fun loadAd(layout : FrameLayout?,param : BottomADParam) {
        if(AppSettings.isVip()) {
            layout?.gone()
            return
        }
        FeedAdNativeSinglePresenter.create(activity).run {
            setRenderInfo(param.isShowBottomAD,param.positionBottomAD,param.did)
            loadFeedAd(layout,activity)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If binding returns null, nothing is filled in and neither button gets a listener.
        val binding : DialogWithdrawBindPayBinding? = DataBindingUtil.bind(contentView)
        binding?.run {
            // A type of 2 selects the 支付宝 icon and wording, and every other value selects 微信.
            ivIcon.setImageResource(if(type == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            tvTitle.text = "${if(type == 2) "支付宝" else "微信"}打款失败"
            tvDesc.text = "你的账号当前还未绑定${if(type == 2) "支付宝" else "微信"} \n绑定成功后方可提现～"
            // The ad position label makes the same choice with the condition reversed, so type 2
            // yields "支付宝绑定弹窗".
            loadAd(adContainer,BottomADParam(true,"${if(type != 2) "微信" else "支付宝"}绑定弹窗",""))
            btnConfirm.setOnClickListener {
                onConfirm?.invoke()
                dismiss()
            }
            btnBind.setOnClickListener {
                callback(type)
                dismiss()
            }
        }
    }

}
