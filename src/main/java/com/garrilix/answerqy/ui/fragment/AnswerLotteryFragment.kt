/*
 * Draws lottery prizes and shows each one in a popup. When the view is set up, it fetches the
 * remaining draw count. A draw tap asks the server for a prize and updates the count from the
 * reply, then showResult opens the prize popup with three callbacks. The doubling path plays a
 * reward video, asks the server for the doubled prize, and feeds that bean back into showResult.
 */
package com.garrilix.answerqy.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.answerqy.R
import com.garrilix.answerqy.ui.dialog.AnswerLotteryGoldDialog
import com.garrilix.answerqy.ui.dialog.AnswerLotteryRetainDialog
import com.garrilix.common.bean.AnswerLotteryResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.PopupBuilderFactory

/**
 * The win-cash tab's lottery page (opened in BaseReplaceFragmentActivity from the tab's lottery
 * icon): the prizes, the draws left today and a draw. Each prize shows in AnswerLotteryGoldDialog;
 * an energy prize can be doubled after a reward video, and closing it undoubled asks once more
 * (AnswerLotteryRetainDialog). The fast pass and party prizes take the user back to the grid.
 */
class AnswerLotteryFragment : Fragment(R.layout.fragment_answer_lottery) {

    /**
     * Null until onViewCreated finds the view, so showCount called before then does nothing.
     */
    private var countTv: TextView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        countTv = view.findViewById(R.id.lotteryCountTv)
        view.findViewById<View>(R.id.lotteryBackTv).setOnClickListener { activity?.finish() }
        view.findViewById<View>(R.id.lotteryDrawTv).setOnClickListener { draw() }
        // The first count comes from the user info's cgInfo. A failure is ignored, and the text
        // stays as the layout left it.
        NetworkClient.create(this).qyUserInfo(ResultCallback({
            showCount(it.cgInfo.cj_surplus_count)
        }, {}))
    }

    private fun showCount(count: Int) {
        countTv?.text = getString(R.string.answer_lottery_count, count)
    }

    private fun draw() {
        NetworkClient.create(this).qyLottery(ResultCallback({
            // The reply can arrive after the fragment has left its activity, and both showCount's
            // getString and showResult's host need it attached.
            if (!isAdded) return@ResultCallback
            showCount(it.cj_surplus_count)
            showResult(it)
        }, {
            ToastHelper.show(it.errMsg)
        }))
    }

    private fun showResult(bean: AnswerLotteryResultBean) {
        val host = activity ?: return
        // The callbacks, in order: finish the host for prize positions 1 and 7, open the retain
        // popup when is_double is 1, and start the doubling.
        val dialog = AnswerLotteryGoldDialog(host, bean, {
            // 1 fast pass ("立即使用") and 7 party time ("立即进入") are used on the grid
            if (bean.jp_pos == 1 || bean.jp_pos == 7) host.finish()
        }, {
            if (bean.is_double == 1) showRetain(bean)
        }, {
            doubleReward()
        })
        PopupBuilderFactory.create(host).asCustom(dialog).show()
    }

    private fun showRetain(bean: AnswerLotteryResultBean) {
        val host = activity ?: return
        // Declining does nothing; accepting runs the same doubling as the prize popup.
        val dialog = AnswerLotteryRetainDialog(host, {}, { doubleReward() })
        PopupBuilderFactory.create(host).asCustom(dialog).show()
    }

    private fun doubleReward() {
        val host = activity ?: return
        // The video's label goes to the presenter as plain text; only its success callback leads
        // anywhere.
        RewardSingleNewPresenter.getInstance(host).showRewardVideo(host, "抽奖赢道具奖励翻倍",
            object : RewardSingleNewPresenter.RewardCallback {
                override fun success() {
                    NetworkClient.create(this@AnswerLotteryFragment).qyLotteryDouble(ResultCallback({
                        // The doubled bean opens a new prize popup through showResult, with the
                        // same three callbacks.
                        if (isAdded) showResult(it)
                    }, {
                        ToastHelper.show(it.errMsg)
                    }))
                }
            })
    }
}
