/*
 * Shows the exit prompt, whose primary button label and action both follow bean.outres.p: 0 goes
 * to withdrawal, 1 to sign-in, and 2 and 3 to the optional fallback withdrawal listener. Each
 * showing is tracked. The close action dismisses and then calls closeListener, while the stay
 * action only dismisses.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogExitAppBinding
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.ExitAppBean
import com.lxj.xpopup.core.CenterPopupView
import unnamed.Tracker

@SuppressLint("ViewConstructor")
class ExitAppDialog(
    mActivity: Activity,
    private val bean: ExitAppBean,
    private val goSignInListener: () -> Unit,
    private val goWithdrawListener: (Int) -> Unit,
    private val closeListener: () -> Unit,
    private val fallbackWithdrawListener: ((Int) -> Unit)? = null,
) : CenterPopupView(mActivity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_exit_app
    }

    private var binding : DialogExitAppBinding? = null

    override fun onShow() {
        super.onShow()
        Tracker.getInstance().trackEvent(AppSettings.appContext,"home_quitpop_view")
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setClickProxy(ClickHandler())
        updateTexts()
    }

    inner class ClickHandler {

        fun onPrimaryClick() {
            Tracker.getInstance().trackEvent(AppSettings.appContext,"home_quitpop_stay_click")

            // A null or unlisted p runs no listener, and when fallbackWithdrawListener is null
            // cases 2 and 3 run none either; dismiss follows in every case.
            when (bean.outres?.p) {
                0 -> {
                    // is_cg true gives 1; false or null gives 0.
                    val targetPage = if (bean.outres?.is_cg == true) 1 else 0 // 1 cg页面
                    goWithdrawListener.invoke(targetPage)
                }

                1 -> {
                    // 去签到
                    goSignInListener.invoke()
                }

                2 -> {
                    // A missing to_first_or_cg falls back to 0, while case 3 always passes 1.
                    fallbackWithdrawListener?.invoke(bean.outres?.to_first_or_cg ?: 0)
                }

                3 -> {
                    fallbackWithdrawListener?.invoke(1)
                }
            }
            dismiss()
        }

        fun onStayClick() {
            dismiss()
        }

        fun onDismissClick() {
            dismiss()
            closeListener.invoke()
        }
    }

    private fun updateTexts(){
        binding?.run {
            tvTitleTop.text = Html.fromHtml("${bean.outres?.tip_obj?.title_msg}", Html.FROM_HTML_MODE_LEGACY)
            // The labels match the branches of onPrimaryClick; any other p leaves the button
            // blank.
            btnPrimary.text = when (bean.outres?.p) {
                0 -> "去提现"
                1 -> "去签到"
                2, 3 -> "继续玩"
                else -> ""
            }
        }
    }

}
