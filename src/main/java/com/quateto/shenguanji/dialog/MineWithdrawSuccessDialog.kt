/*
 * Shows a dimmed popup after a withdrawal request succeeds, filled in from a
 * UserWithdrawResultBean. A large withdrawal hides the close icon and the manual review group, and
 * shows a confirmation text that opens a support web page. Other withdrawals show the next
 * withdrawal task, or that all tasks are done, in bottomText. Closing reports 0 and the action
 * button reports 1 through callback, each after dismissing; the support link also registers a
 * network listener before it starts WebViewActivity.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.quateto.shenguanji.R
import com.quateto.shenguanji.databinding.DialogMineWithdrawSuccessBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.UserWithdrawResultBean
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.web.WebViewActivity
import unnamed.Callback1
import unnamed.setOnSingleClick
import unnamed.ScreenHelper

/**
 * DESC：申请红包提现成功的dialog
 */
@SuppressLint("ViewConstructor")
class MineWithdrawSuccessDialog(
    private val activity: Activity,
    private val withdrawResult: UserWithdrawResultBean,
    private val callback: Callback1<in Int, Unit>
) :
    BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mine_withdraw_success
    }

    override fun getMaxWidth(): Int {
        return ScreenHelper.getScreenWidth(AppSettings.context)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateContent() {
        super.onCreateContent()
        // 设置背景变暗
        if (dialog != null) {
            val attributes = dialog?.window?.attributes
            attributes!!.dimAmount = 0.7f
            dialog?.window?.attributes = attributes
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val contentView = DataBindingUtil.bind<DialogMineWithdrawSuccessBinding>(contentView)
        if (contentView != null) {
            //金额
            contentView.moneyText.text = "+${withdrawResult.money}"
            //2为支付宝，其他为微信
            contentView.typeText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (withdrawResult.txType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,
                0,
                0,
                0
            )
            //提现提示
            contentView.descText.text = withdrawResult.withdraw_tips2
            //大额提现
            if (withdrawResult.isIs_big) {
                // With the close icon hidden, only the other click targets can close the popup,
                // and bottomText keeps whatever the layout gives it.
                contentView.closeImage.visibility = View.GONE
                contentView.manualReviewGroup.visibility = View.GONE
                val detx_btn_text = withdrawResult.detx_btn_text
                contentView.manualReviewText.text =
                    if (TextUtils.isEmpty(detx_btn_text)) "我已阅读并确认" else detx_btn_text
                contentView.manualReviewText.visibility = View.VISIBLE
            } else {
                //提现任务提示
                val html =
                    "${if (!TextUtils.isEmpty(withdrawResult.withdraw_tips)) "收到一个新的提现任务<br>${withdrawResult.withdraw_tips}" else "提现任务<br>已全部完成"}"
                // The html is a heading meaning "received a new withdrawal task", then a br tag,
                // then withdraw_tips. Without tips it reads "withdrawal tasks all completed"
                // across two lines. It is parsed in compact mode.
                contentView.bottomText.text =
                    Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
            }
            //关闭弹窗
            contentView.closeImage.setOnClickListener {
                dismiss()
                callback.invoke(0)
            }
            contentView.actionButton.setOnClickListener {
                dismiss()
                // 1 tells the caller the action button was used, while 0 above means the popup was
                // closed.
                callback.invoke(1)
            }

            //人工审核，跳转客服页面
            contentView.manualReviewText.setOnSingleClick {
                dismiss()
                // The listener is registered before the web page opens. The page URL comes from
                // waiter_url, and Task is fixed to Login.
                registerNetworkListener()

                val intent = Intent(activity, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Url", withdrawResult.waiter_url)
                bundle.putString("Task", "Login")
                bundle.putString("Title", "客服反馈")
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    override fun setPopupHeight() {
        super.setPopupHeight()
        val layoutParams = getPopupContentView().layoutParams
        layoutParams.height =
            ScreenHelper.getScreenHeight(AppSettings.context) + 100
        getPopupContentView().layoutParams = layoutParams
    }

    /**
     * 网络监听
     */
    private var networkRequest: NetworkRequest? = null

    /**
     * Creates the NetworkRequest only once but adds a new listener on every call; both listener
     * callbacks are empty, so results are ignored.
     */
    private fun registerNetworkListener() {
        if (networkRequest == null) {
            networkRequest = NetworkRequest()
        }
        networkRequest?.addListener(object : NetworkRequest.Listener<Any> {

            override fun onSuccess(result: Any?, tag: Int, msg: String) {

            }

            override fun onFailure(isNetWork: Boolean, code: Int, errMsg: String) {

            }

        })
    }

}
