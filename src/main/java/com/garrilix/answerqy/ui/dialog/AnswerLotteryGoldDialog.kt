/*
 * Shows the result of a lottery draw in a centered popup, choosing the layout and filling the
 * views from the prize kind in AnswerLotteryResultBean.jp_pos. onCreate starts a feed ad for
 * non-VIP users and wires the close, submit and double buttons to this dialog. It then sets the
 * icon, title, description, button label and amount for the drawn prize. A click runs the one
 * callback matching the view id and then dismisses the dialog, and the companion handleClick
 * forwards to that same onClick.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.AnswerLotteryResultBean
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils
import unnamed.KeyValueStore
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class AnswerLotteryGoldDialog(
    context: Context,
    val dataBean: AnswerLotteryResultBean,
    private val submitCallback: () -> Unit,
    private val cancelCallback: () -> Unit,
    private val doubleCallback: () -> Unit
) : BaseCenterPopupView(context), View.OnClickListener {
    /**
     * jp_pos 3 and 5 use the red layout, and every other value uses the gold one. Only the red
     * branch in onCreate fills moneyTv, userRedTv and levelTxTv, so this choice and that branch
     * must stay in step.
     */
    override fun getImplLayoutId() =
        if (dataBean.jp_pos == 3 || dataBean.jp_pos == 5) R.layout.dialog_answer_lottery_red else R.layout.dialog_answer_lottery_gold

    /**
     * Caps the popup at the screen width minus DensityUtils.dp(40). For example, if that returns
     * 120 on a 1080-wide screen, the cap is 960.
     */
    override fun getMaxWidth(): Int {
        return ScreenHelper.getScreenWidth(context) - DensityUtils.dp(40)
    }

    override fun onCreate() {
        super.onCreate()
        // Ad loading runs before any view is bound. It returns early for VIP users and when the
        // layout has no adContainerFly.
        loadAd()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<View>(R.id.submitTv)?.setOnClickListener(this)
        findViewById<View>(R.id.doubleTv)?.setOnClickListener(this)
        // doubleTv and its divider doubleLine are shown only when is_double is 1. Any other value
        // hides both, so doubleCallback can only fire from a visible button.
        findViewById<View>(R.id.doubleTv)?.visibility =
            if (dataBean.is_double == 1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.doubleLine)?.visibility =
            if (dataBean.is_double == 1) View.VISIBLE else View.GONE
        // Every branch except 7 hides this badge. A jp_pos outside 1–8 matches no branch and
        // leaves the layout's defaults in place.
        val badgeTv = findViewById<ShapeTextView>(R.id.stv_badge_part_time)
        when (dataBean.jp_pos) {
            1 -> { //快速过关
                badgeTv?.gone()
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_box)
                findViewById<TextView>(R.id.awardTitleTv)?.apply {
                    visibility = View.VISIBLE
                    text = "快速过关X10"
                }
                findViewById<TextView>(R.id.awardDesTv)?.apply {
                    visibility = View.VISIBLE
                    text = "每使用1次，系统会自动帮您填写正确答案"
                }
                // The label depends on the stored flag KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE, read
                // with a default of false. While it is unset the first label is used; this dialog
                // only reads the flag and never writes it.
                findViewById<TextView>(R.id.submitTv)?.text =
                    if (!KeyValueStore.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)) {
                        "立即使用"
                    } else {
                        "开心收下"
                    }
                findViewById<TextView>(R.id.awardNumIv)?.visibility = View.GONE
            }
            2 -> {//时间加速包
                badgeTv?.gone()
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_box_time)
                findViewById<TextView>(R.id.awardTitleTv)?.apply {
                    visibility = View.VISIBLE
                    text = "时间加速包"
                }
                findViewById<TextView>(R.id.awardDesTv)?.apply {
                    visibility = View.VISIBLE
                    text = "时间加速包可以加速系统能量恢复的时间哦"
                }
                findViewById<TextView>(R.id.submitTv)?.text = "开心收下"
                findViewById<TextView>(R.id.awardNumIv)?.visibility = View.GONE
            }
            3 ,5-> {//红包
                badgeTv?.gone()
                // jl_str is rendered as compact HTML. A null or empty value sets empty text
                // instead of being parsed.
                findViewById<TextView>(R.id.moneyTv)?.text =
                    if (dataBean.jp_data.jl_str.isNullOrEmpty()) "" else Html.fromHtml(
                        dataBean.jp_data.jl_str, Html.FROM_HTML_MODE_COMPACT
                    )
                findViewById<TextView>(R.id.userRedTv)?.text = "账户余额：${dataBean.jp_data.user_money}元"
                findViewById<TextView>(R.id.levelTxTv)?.apply {
                    // INVISIBLE rather than GONE keeps the space of the tips line when there are
                    // no tips.
                    if (dataBean.jp_data.withdraw_tips.isNullOrEmpty()) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                        text = dataBean.jp_data.withdraw_tips
                    }
                }
            }
            // continued_time feeds both the title and the badge with an S suffix. For example, 30
            // makes the badge read "30S".
            7 -> {//派对时间
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_pdsj)
                findViewById<TextView>(R.id.awardTitleTv)?.apply {
                    visibility = View.VISIBLE
                    text = "派对时间${dataBean.jp_data.continued_time}S"
                }
                badgeTv?.apply {
                    text = "${dataBean.jp_data.continued_time}S"
                    visible()
                }
                findViewById<TextView>(R.id.awardDesTv)?.apply {
                    visibility = View.VISIBLE
                    text = "派对时间内可不受能量限制，不限次闯关哦！"
                }
                findViewById<TextView>(R.id.submitTv)?.text = "立即进入"
                findViewById<TextView>(R.id.awardNumIv)?.visibility = View.GONE
            }
            // Energy prizes show only the icon and a "+" amount taken from energy, so energy 5
            // shows "+5". The title and description are hidden.
            4, 6, 8 -> {
                badgeTv?.gone()
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_energy)
                findViewById<TextView>(R.id.awardTitleTv)?.visibility = View.GONE
                findViewById<TextView>(R.id.awardDesTv)?.visibility = View.GONE
                findViewById<TextView>(R.id.submitTv)?.text = "开心收下"
                findViewById<TextView>(R.id.awardNumIv)?.apply {
                    visibility = View.VISIBLE
                    text = "+${dataBean.energy}"
                }
            }
        }
    }

    /**
     * Runs at most one callback, chosen by the clicked view's id, and always dismisses afterwards.
     * The callback therefore runs while the dialog is still showing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> cancelCallback()
            R.id.submitTv -> submitCallback()
            R.id.doubleTv -> doubleCallback()
        }
        dismiss()
    }




    /**
     * The context is cast to Activity, so building the dialog with any other context throws
     * ClassCastException here.
     */
    private fun loadAd() {
        if (AppSettings.isVip()) return
        val flyAdLayout = findViewById<FrameLayout>(R.id.adContainerFly)
        flyAdLayout?.let {
            FeedAdNativeSinglePresenter.getInstance(context as Activity)
                .apply {
                    // Requests a self-rendered ad tagged with this dialog's module label, with an
                    // empty rewardDouble.
                    setRenderInfo(
                        selfRender = true,
                        moduleType = "抽奖赢道具奖励弹窗",
                        rewardDouble = ""
                    )
                }.showFeedAd(flyAdLayout, context as Activity)
        }
    }

    companion object {
        /** The woven click's body (the closure runs it): the dialog's own onClick. */
        @JvmStatic
        fun handleClick(dialog: AnswerLotteryGoldDialog, v: View, joinPoint: org.aspectj.lang.JoinPoint) {
            // joinPoint is unused. The call goes straight to onClick, so the dismiss there still
            // follows the callback.
            dialog.onClick(v)
        }
    }
}
