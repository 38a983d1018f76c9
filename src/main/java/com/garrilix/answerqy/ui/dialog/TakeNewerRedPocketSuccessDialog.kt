/*
 * Shows a top-positioned reward popup that displays an amount, plays an animation shortly after
 * appearing, then notifies the caller and closes itself. The companion show() replaces null
 * amounts with "0.00" and builds the popup, and onCreate binds the layout, sizes the background,
 * registers the animation listener and fills the texts. onShow starts playback 100 ms later. The
 * animation's end calls animationEndListener and then dismiss, which leads to onDismiss and so to
 * closeListener. A withdraw click only changes the shared page selection and leaves the popup
 * open.
 */
package com.garrilix.answerqy.ui.dialog

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogTakeNewerRedPocketBinding
import com.garrilix.common.app.HomePage
import com.garrilix.common.app.showPageSelect
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupPosition
import unnamed.LoginChecker
import unnamed.PopupBuilderFactory

@SuppressLint("ViewConstructor")
class TakeNewerRedPocketSuccessDialog(
    mActivity: Activity,
    private val money: String,
    private val rentMoney: String,
    private val enabled: Boolean?,
    private val height: Int,
    private val animationEndListener: () -> Unit,
    private val closeListener: () -> Unit,
) : PositionPopupView(mActivity) {

    /**
     * Null until onCreate binds the layout; every use goes through safe calls, so a failed bind
     * skips setup and playback without error.
     */
    private var binding: DialogTakeNewerRedPocketBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_take_newer_red_pocket

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        this.binding = DataBindingUtil.bind(popupImplView)

        // 动态设置背景高度
        binding?.let { binding ->
            val layoutParams = binding.backgroundView.layoutParams
            // Applied as given, so the default height of 0 from show() gives the background zero
            // height.
            layoutParams.height = height
            binding.backgroundView.layoutParams = layoutParams
        }

        // Registered in onCreate, before onShow starts playback, so the end event is not missed.
        setupAnimationListener()
        // 更新文字
        binding?.let {
            it.showAd = enabled
            // For example, money "1.50" shows as "+1.50元".
            it.titleText.text = "+${money}元"
            it.listener = WithdrawClickHandler()
            it.moneyText.text = rentMoney
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        closeListener.invoke()
    }

    override fun onShow() {
        super.onShow()
        // Playback starts 100 ms after showing; without a binding the animation never plays and
        // animationEndListener is never called.
        binding?.root?.postDelayed({
            binding?.animationView?.playAnimation()
        }, 100)
    }

    companion object {
        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            activity: Activity?,
            money: String? = "0.00",
            rentMoney: String? = "0.00",
            enabled: Boolean? = false,
            height: Int = 0,
            animationEndListener: () -> Unit,
            closeListener: (() -> Unit)? = null
        ) {
            // A null or destroyed activity shows nothing, and neither listener is ever called.
            activity?.let {
                if (it.isDestroyed) return

                val popup = PopupBuilderFactory.createBuilder(it)
                    .animationDuration(0)
                    .popupPosition(PopupPosition.Top)
                    .shadowBgColor(Color.parseColor("#C4000000"))
                    .asCustom(
                        TakeNewerRedPocketSuccessDialog(
                            mActivity = it,
                            money = money ?: "0.00",
                            rentMoney = rentMoney ?: "0.00",
                            enabled = enabled,
                            height = height,
                            animationEndListener = animationEndListener,
                            closeListener = { closeListener?.invoke() }
                        )
                    )
                popup.show()
            }
        }
    }

    inner class WithdrawClickHandler {
        fun onWithdrawClick() {
            // When the check with key "withdraw" and 600 returns false, the click is ignored.
            if (!LoginChecker.checkClick("withdraw", 600)) {
                return
            }
            showPageSelect.value = HomePage.PAGE_MINE
        }
    }

    private fun setupAnimationListener() {
        binding?.animationView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // The caller's listener runs before dismiss, so on a normal finish it comes before
                // closeListener.
                animationEndListener.invoke()
                dismiss()
            }

            // A cancelled animation leaves the popup open.
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
    }

}
