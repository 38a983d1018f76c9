/*
 * Shows a centred popup for a timed sign-up activity, with a rolling list of entries, a pulsing go
 * button, a close image and a link to a web page. The static show() closes any popup it opened
 * before, builds a new one and remembers it. When the popup is created, it binds its layout,
 * attaches the click handler, starts watching sign-up status on the view model shared by all
 * instances, and requests the rolling list. The go button asks that view model to sign up. Any
 * status it then reports closes the popup and calls the success callback.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogLimitedTimeActivityBinding
import com.garrilix.answerqy.databinding.ItemRollingInfoDialogBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answerqy.viewmodel.AnswerCommonViewModel
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.cytzj.WithdrawInfoRoll
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkRequest
import com.garrilix.common.network.ResultCallback
import com.garrilix.common.web.WebActivity
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.LoginChecker
import unnamed.PopupBuilderFactory
import unnamed.ScreenHelper
import unnamed.Tracker

/**
 * Both callbacks are called only after this popup dismisses itself: the sign-up one when a status
 * arrives, the close one when the close image is tapped.
 */
@SuppressLint("ViewConstructor")
class LimitedActivityDialog(
    mActivity: Activity,
    private val url: String?,
    private val signUpSuccessListener: (() -> Unit),
    private val closeListener: (() -> Unit)
) : BaseCenterPopupView(mActivity) {

    companion object {

        /**
         * Held in the companion, so every popup shares one instance, which is created on first use
         * and kept after any single popup is gone.
         */
        private val viewModel: AnswerCommonViewModel by lazy {
            AnswerCommonViewModel()
        }

        /**
         * The last popup built by show(), kept so that the next call can dismiss it.
         */
        private var currentView: BasePopupView? = null

        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            mActivity: Activity,
            url: String?,
            signUpSuccessListener: (() -> Unit),
            closeListener: (() -> Unit)
        ) {
            // Because the previous popup is dismissed first, calling show() twice replaces the
            // popup instead of stacking a second one.
            currentView?.dismiss()
            // The navigation-bar flag is read from the given activity each time, so the popup lays
            // out against that screen's current bars.
            PopupBuilderFactory.create(mActivity)
                .hasNavigationBar(ScreenHelper.isNavigationBarVisible(mActivity))
                .asCustom(
                    LimitedActivityDialog(
                        mActivity,
                        url,
                        { signUpSuccessListener.invoke() },
                        { closeListener.invoke() })
                )
                .also { currentView = it }
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_limited_time_activity
    }

    /**
     * Kept as an Activity so that callbacks can check isDestroyed and the link can start
     * WebActivity.
     */
    private val activity = mActivity
    private var binding: DialogLimitedTimeActivityBinding? = null
    private var animation: Animation? = null
    /**
     * When page config is enabled, the close image stays hidden for this many milliseconds after
     * the popup shows.
     */
    private val delayMillis: Long = 3000

    override fun onShow() {
        super.onShow()
        // 记录曝光
        Tracker.getInstance().track(AppSettings.pageConfig, "home_yqypop_view")

        // The delayed reveal is posted on the root view, so nothing is scheduled if binding is
        // null. When disabled, the close image is shown at once.
        if (AppSettings.pageConfig.isEnabled()) {
            binding?.root?.postDelayed({ showCloseImage() }, delayMillis)
        } else {
            binding?.closeImage?.visible()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId(), and onShow relies on this binding
        // already being set.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.clickHandler = ActivityClickHandler()
        observeSignupStatus()

        animation = AnimationUtils.loadAnimation(context, R.anim.btn_scale_anim)
        binding?.goButton?.animation = animation
        requestRollingList()
    }

    private fun observeSignupStatus() {
        // The status value is not inspected: any emission dismisses the popup and fires the
        // success callback.
        viewModel.getSignupStatus().observe(this) { status ->
            onSignUpSuccess(status)
        }
    }

    /**
     * On failure, null is passed on, which hides the rolling flipper completely.
     */
    private fun requestRollingList() {
        NetworkRequest().request(
            ResultCallback(
                onSuccess = { result ->
                    renderRollingList(result)
                },
                onFail = {
                    renderRollingList(null)
                }
            )
        )
    }

    private fun onSignUpSuccess(status: String?) {
        // A status that arrives after the activity has been destroyed is dropped, with no dismiss
        // and no callback.
        if (activity.isDestroyed) {
            return
        }
        dismiss()
        signUpSuccessListener.invoke()
    }

    private fun showCloseImage() {
        binding?.closeImage?.visible()
    }

    private fun renderRollingList(result: WithdrawInfoRoll?) {
        if (result == null) {
            binding?.rollingFlipper?.gone()
            return
        }

        // Old children are removed and flipping is stopped first, so a second render replaces the
        // items instead of adding more.
        binding?.rollingFlipper?.let { flipper ->
            flipper.removeAllViews()
            if (flipper.isFlipping) {
                flipper.stopFlipping()
            }

            // Only a present but empty list stops here
            if (result.list?.isEmpty() == true) {
                return
            }

            // Without an inflater, the flipper stays empty and stopped.
            val inflater: LayoutInflater = flipper.context.layoutInflater ?: return
            // A null list gives zero iterations, yet flipping still starts with no children. A
            // list of 3 gives three vertical wrappers, each with one item view.
            for (i in 0 until (result.list?.size ?: 0)) {
                val layout = LinearLayout(flipper.context)
                layout.orientation = LinearLayout.VERTICAL

                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // Inflated without a parent; the MATCH_PARENT/WRAP_CONTENT params are applied when
                // the view is added to the wrapper.
                val itemBinding = ItemRollingInfoDialogBinding.inflate(inflater)
                itemBinding.item = result.list?.get(i)

                layout.addView(itemBinding.root, layoutParams)
                flipper.addView(layout)
            }

            flipper.startFlipping()
        }
    }

    /**
     * Bound to the layout through data binding. Every action first needs a logged-in user and
     * silently does nothing otherwise.
     */
    inner class ActivityClickHandler {
        fun onGoClick() {
            if (!LoginChecker.isLoggedIn()) return
            // 记录按钮点击
            Tracker.getInstance().track(AppSettings.pageConfig, "home_yqypop_gobtn_click")
            // The result does not return here; it comes back through the observer set up in
            // observeSignupStatus.
            viewModel.requestSignup()
        }

        fun onCloseClick() {
            if (!LoginChecker.isLoggedIn()) return
            dismiss()
            closeListener.invoke()
        }

        fun onLinkClick() {
            if (!LoginChecker.isLoggedIn()) return
            // 跳转网页
            if (!url.isNullOrEmpty()) {
                val intent = Intent(activity, WebActivity::class.java)
                // WebActivity receives the url under "web_url" and is asked for a transparent
                // title bar.
                val bundle = bundleOf(
                    "web_url" to this@LimitedActivityDialog.url,
                    "web_titlebar_bg_is_alpha" to true
                )
                intent.putExtras(bundle)
                activity.startActivity(intent)
            } else {
                ToastHelper.show("暂无链接")
            }
        }
    }
}
