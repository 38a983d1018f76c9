/*
 * Shows a centered sign-up popup with styled price and rule texts, a flipper that scrolls recent
 * withdrawal records, and buttons to open a web page, close or sign up. onCreate binds the layout,
 * wires ClickHandler, subscribes to the shared view model's sign-up status, styles the texts and
 * starts the network request whose callback fills the flipper. Signing up goes through the view
 * model, and the popup reacts only when a new status arrives: it dismisses itself and runs the
 * success listener. The companion's show builds each popup and first dismisses the one it built
 * before.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogSignUpQyBinding
import com.garrilix.answerqy.databinding.ItemWithdrawInfoBinding
import com.garrilix.answerqy.viewmodel.AnswerCommonViewModel
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.cytzj.WithdrawInfoRoll
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.ResultCallback
import com.garrilix.common.web.WebActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.LoginChecker
import unnamed.PopupBuilderFactory
import unnamed.ScreenHelper
import unnamed.Tracker

@SuppressLint("ViewConstructor")
class SignUpQYDialog(
    private val mActivity: Activity,
    private val webUrl: String?,
    private val signUpSuccessListener: () -> Unit,
    private val closeListener: () -> Unit
) : CenterPopupView(mActivity) {

    private var binding: DialogSignUpQyBinding? = null

    /**
     * Success and failure both go to showRollList, and a failure passes null so the flipper is
     * hidden rather than left blank.
     */
    private fun requestAnswerRollingList() {
        val networkRequest = NetworkRequest()
        networkRequest.request(
            ResultCallback(
                { t ->
                    showRollList(t)
                }, { _ ->
                    showRollList(null)
                })
        )
    }

    private fun showRollList(t: WithdrawInfoRoll?) {
        val rollText = binding?.rollingInfoFlipper
        // Null means the request failed, so the flipper is hidden and nothing else changes.
        if (t == null) {
            rollText?.let {
                it.gone()
            }
            return
        }
        rollText?.apply {
            //清空旧View
            removeAllViews()
            //动画 上下翻滚
            if (isFlipping) {
                stopFlipping()
            }
            // An empty list returns after clearing and stopping, and leaves visibility as it was.
            if (t.list?.isEmpty() == true) {
                return
            }
            visible()
            val inflater = context.layoutInflater ?: return@apply

            // Each record gets its own inflated item with its time label shown, so the flipper
            // cycles through one child per record.
            for (i in 0 until (t.list?.size ?: 0)) {
                val itemBinding = ItemWithdrawInfoBinding.inflate(inflater)
                itemBinding.item = t.list?.get(i)
                itemBinding.tvTime.visible()
                addView(itemBinding.root)
            }
            startFlipping()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_up_qy
    }

    override fun onShow() {
        super.onShow()
        // Logs a view event under the current page id each time the popup is shown.
        Tracker.getInstance()
            .trackWithValue(AppSettings.pageId, "yqy_enrool_view", "1")
    }

    override fun onCreate() {
        super.onCreate()
        // binding must be set before setupPriceText runs and before the roll-list callback
        // arrives, because both reach their views through binding and do nothing while it is null.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.listener = ClickHandler()

        observeViewModel()

        setupPriceText()

        requestAnswerRollingList()
    }

    private fun observeViewModel() {
        // viewModel sits in the companion and is shared by every dialog, so its LiveData may
        // already hold a status from an earlier sign-up. observe replays that value at once, and
        // this flag swallows that one replay so only a new status closes the popup.
        var skipReplay = viewModel.getSignupStatus().value != null
        viewModel.getSignupStatus().observe(this) {
            if (skipReplay) {
                skipReplay = false
                return@observe
            }
            // A status that arrives after the host activity is destroyed is ignored instead of
            // dismissing the popup and calling back into it.
            if (mActivity.isDestroyed) {
                return@observe
            }
            dismiss()
            signUpSuccessListener()
        }
    }

    private fun setupPriceText() {
        // For "1000元" the length is 5, so the span covers index 4 to 5 and enlarges only the
        // trailing 元 to 32dp.
        SpannableString("1000元").run {
            val length = length
            setSpan(
                AbsoluteSizeSpan(32, true),
                length - 1,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.oneThousandText?.text = this
        }

        SpannableString(context.getString(R.string.finish_thousand_to_withdraw)).run {
            // The search is case-sensitive, and the spans run from index to index + 4. That covers
            // the four digits of "1000" but not the 题 after them. If the string resource lacks the
            // phrase, the text is shown unstyled.
            val index = indexOf("1000题", 0, false)
            if (index != -1) {
                setSpan(
                    AbsoluteSizeSpan(30, true),
                    index,
                    index + 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(Color.WHITE),
                    index,
                    index + 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding?.ruleText?.text = this
        }
    }

    inner class ClickHandler {

        fun onWebClick() {
            // Returns without doing anything when LoginChecker.checkLogin is false.
            if (!LoginChecker.checkLogin()) {
                return
            }

            // Null and empty URLs both fall through to the toast branch.
            if (!TextUtils.isEmpty(webUrl)) {
                val intent = Intent(mActivity, WebActivity::class.java)
                val bundle = bundleOf("web_url" to webUrl, "web_titlebar_bg_is_alpha" to true)
                intent.putExtras(bundle)
                mActivity.startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }

        fun onCloseClick() {
            // The popup is dismissed only when the check for this action passes.
            if (!LoginChecker.checkAction("close")) {
                return
            }

            dismiss()
        }

        fun onSignUpClick() {
            if (!LoginChecker.checkAction("immediately_sign_up")) {
                return
            }

            // The result is not handled here. It arrives through the observer set up in
            // observeViewModel, which dismisses the popup and runs signUpSuccessListener.
            viewModel.requestSignup()
        }

    }

    companion object {

        /**
         * Created on first use and then kept, so every SignUpQYDialog observes and drives the same
         * instance.
         */
        private val viewModel by lazy { AnswerCommonViewModel() }

        /**
         * The popup most recently built by show, kept so the next call can dismiss it.
         */
        private var currentPopup: BasePopupView? = null

        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            mActivity: Activity,
            webUrl: String?,
            isDelayShow: Boolean?,
            signUpSuccessListener: () -> Unit,
            closeListener: () -> Unit
        ): BasePopupView {
            currentPopup?.dismiss()
            val xpopupBuild = PopupBuilderFactory.create(mActivity)
            xpopupBuild.maxWidth(ScreenHelper.getMaxHeight(mActivity))
            // A duration of zero makes the popup appear and disappear without animation.
            xpopupBuild.animationDuration(0)
            val popup = SignUpQYDialog(
                mActivity, webUrl,
                { signUpSuccessListener.invoke() },
                { closeListener.invoke() }
            )
            xpopupBuild.asCustom(popup)
            currentPopup = popup
            // When isDelayShow is false or null, the popup is built but not shown, and the caller
            // must call show on the returned view.
            if (isDelayShow == true) {
                currentPopup?.show()
            }
            return currentPopup!!
        }
    }
}
