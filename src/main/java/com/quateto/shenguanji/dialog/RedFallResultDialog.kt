/*
 * Shows a full-width centred popup with the amount won and a mm:ss countdown until the next round.
 * The countdown starts in onCreateContent and writes into the binding through safe calls. The back
 * button stops the timer, dismisses the popup and reports 0 to the callback. The content height is
 * stretched past the screen height.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.quateto.shenguanji.R
import com.quateto.shenguanji.databinding.DialogRedFallResultBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.RedPackageBean
import unnamed.Callback1
import unnamed.DateFormatter
import unnamed.ScreenHelper

@SuppressLint("ViewConstructor")
class RedFallResultDialog(
    activity: Activity,
    private val resultInfo: RedPackageBean,
    private val callback: Callback1<in Int, Unit>
) : BaseCenterPopup(activity) {
    override fun getMaxWidth(): Int {
        return ScreenHelper.getScreenWidth(AppSettings.appContext)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_fall_result
    }

    /**
     * Kept so the back button can cancel it; it stays null when there is no next time.
     */
    var timer: CountDownTimer? = null

    /**
     * Assigned in onCreateContent after startCountdown, so onTick uses safe calls and a tick
     * before binding is set changes nothing.
     */
    var binding: DialogRedFallResultBinding? = null

    fun startCountdown() {
        val time = resultInfo.rain_red_next_live_time
        // A zero or negative next time starts no timer and leaves timeText unchanged.
        if (time <= 0) {
            return
        }
        // The next time is in seconds; 90 gives a 90000 ms timer ticking every 1000 ms, and each
        // tick writes the remaining time as mm:ss.
        timer = object : CountDownTimer(time * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.timeText?.text = DateFormatter.format(millisUntilFinished, "mm:ss")
            }

            override fun onFinish() {
                timer?.cancel()
            }
        }
        timer?.start()
    }


    @SuppressLint("SetTextI18n")
    override fun onCreateContent() {
        super.onCreateContent()
        if (dialog != null) {
            val window = dialog?.window
            val params = window?.attributes
            params!!.dimAmount = 0.7f
            window?.attributes = params
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Gives the popup a solid background colour on top of the 0.7 dim.
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        startCountdown()

        binding = DataBindingUtil.bind<DialogRedFallResultBinding>(popupImplView)?.apply {
            // Shows the raw toString of red, with no currency formatting.
            moneyText.text = resultInfo.red.toString()
            backButton.setOnClickListener {
                timer?.cancel()
                dismiss()
                callback.invoke(0)
            }
        }
    }

    /**
     * Sets the height to the screen height plus 100 px; a 1920 px screen gives 2020.
     */
    override fun adjustContentHeight() {
        super.adjustContentHeight()
        val layoutParams = getPopupContentView().layoutParams
        val screenHeight = ScreenHelper.getScreenHeight(AppSettings.appContext)

        layoutParams.height = screenHeight + 100
        getPopupContentView().layoutParams = layoutParams
    }


}
