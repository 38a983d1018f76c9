/*
 * Shows the result of a withdrawal request and reports the user's choice through callback: 0 for
 * the close button and 1 for the submit button, each followed by dismiss. Views are filled only
 * when bean is non-null; otherwise the layout's own defaults stay. The txType value picks the icon
 * and the wallet name, and withdraw_tips decides whether a follow-up task or a completed message
 * is shown.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.UserWithdrawResultBean

@SuppressLint("ViewConstructor")
class KTxSuccessDialog(
    activity: Activity,
    private val bean: UserWithdrawResultBean?,
    private val callback: (Int) -> Unit
) : BaseCenterPopup(activity) {


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tx_success_new_k
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val titleTv = findViewById<TextView>(R.id.titleTv)
        val moneyTv = findViewById<TextView>(R.id.moneyTv)
        val targetTv = findViewById<TextView>(R.id.targetTv)
        val tipsTv = findViewById<TextView>(R.id.tipsTv)
        val desTv = findViewById<TextView>(R.id.desTv)
        val topIv = findViewById<ImageView>(R.id.topIv)
        if (bean!= null) {
            titleTv.text = "提现申请成功"
            // Only txType 1 selects the WeChat icon and label; any other value falls back to
            // Alipay.
            topIv.setImageResource(if(bean.txType==1) R.mipmap.icon_money_red_wechat else R.mipmap.icon_money_red_alipay)
            desTv.text = "请至${if(bean.txType==1) "微信" else "支付宝"}余额查看，稍后到账"
            moneyTv.text = "+${bean.money}"
            // A non-empty withdraw_tips is rendered as compact HTML into targetTv, while an empty
            // or null value shows the fixed completed texts.
            if(!TextUtils.isEmpty(bean.withdraw_tips)) {
                tipsTv.text = "收到一个新的提现任务"
                targetTv.text = Html.fromHtml(bean.withdraw_tips, Html.FROM_HTML_MODE_COMPACT)
            }else{
                tipsTv.text = "提现任务"
                targetTv.text = "已全部完成"
            }
        }

        // The safe call leaves the button without a listener if the layout lacks this id.
        findViewById<ImageView>(R.id.close_btn)?.apply {
            this.setOnClickListener {
                onCloseClick(it)
            }
        }
        findViewById<TextView>(R.id.submitTv)?.apply {
            this.setOnClickListener {
                onSubmitClick(it)
            }
        }
    }

    private fun onCloseClick(view: View) {
        callback(0)
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        callback(1)
        dismiss()
    }

}
