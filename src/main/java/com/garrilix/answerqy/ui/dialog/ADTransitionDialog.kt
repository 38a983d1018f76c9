/*
 * Shows a centered popup whose progress bar fills over half a second, then closes itself and runs
 * the callback given to showADTransitionDialog. onCreate binds the layout, resets the bar and
 * starts a CountDownTimer kept in the timer field. Each tick maps elapsed time onto the bar, and
 * onFinish dismisses the popup and calls finishListener. onDismiss and each restart cancel that
 * same timer, so a dialog has at most one live countdown.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.CountDownTimer
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogAdTransitionBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.DensityUtils
import unnamed.PopupBuilderFactory
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class ADTransitionDialog(private val mActivity: Activity, private val finishListener: () -> Unit) : CenterPopupView(mActivity) {

    private var binding: DialogAdTransitionBinding? = null

    companion object {
        @JvmStatic
        @SuppressLint("UseRequireInsteadOfGet")
        fun showADTransitionDialog(activity: Activity?, watchVideo: (() -> Unit)?) {
            // With no activity nothing is shown, and watchVideo never runs.
            if (activity == null) {
                return
            }

            val builder = PopupBuilderFactory.create(activity)
            builder.hasShadowBg(true)
            // Caps the popup at 80 dp narrower than the screen.
            builder.maxWidth(ScreenHelper.getScreenWidth(activity) - DensityUtils.dpToPx(80))
            builder.shadowBgColor(Color.parseColor("#d0000000"))

            // The wrapper lets watchVideo be null, in which case the timer only closes the dialog.
            val dialog = ADTransitionDialog(activity) { watchVideo?.invoke() }
            builder.asCustom(dialog)

            dialog.show()
        }
    }

    private var timer: CountDownTimer? = null

    // Fills the progress bar over 500 ms, then dismisses and notifies the listener
    private fun startTimer() {
        stopTimer()

        val timer = object : CountDownTimer(500, 100) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (mActivity.isDestroyed) {
                    return
                }
                binding?.progressBar?.run {
                    // Scales the elapsed share of 500 ms to max: with 300 ms left and max 100,
                    // (200 * 100 / 500) gives 40.
                    setProgress(((500 - millisUntilFinished) * (this.max) / 500).toInt())
                }
            }

            override fun onFinish() {
                // If the activity is gone, neither dismiss nor finishListener runs.
                if (mActivity.isDestroyed) {
                    return
                }
                binding?.progressBar?.run {
                    setProgress(100)
                }

                // Clearing the field here turns the stopTimer call in onDismiss into a no-op.
                stopTimer()
                dismiss()
                finishListener()
            }
        }

        this.timer = timer
        timer.start()
    }

    private fun stopTimer() {
        timer?.run {
            this.cancel()
        }
        timer = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ad_transition
    }

    override fun onCreate() {
        super.onCreate()

        // If bind returns null, progress updates are skipped, but the timer still runs and still
        // calls finishListener.
        val binding = DataBindingUtil.bind<DialogAdTransitionBinding>(popupImplView)
        this.binding = binding

        binding?.progressBar?.run {
            setProgress(0)
        }

        startTimer()
    }

    override fun onDismiss() {
        super.onDismiss()
        stopTimer()
    }
}
