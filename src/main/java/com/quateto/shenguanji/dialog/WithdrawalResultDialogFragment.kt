/*
 * Shows a full-screen result dialog for a withdrawal check, in a success or failure state chosen
 * from a WinningProbabilityBean. Callers create it with newInstance and pass the bean through
 * showWithBean, which must come before the view is built because initContentView and onResume both
 * read winningBean and success. On success, initContentView starts a per-second countdown from
 * x_time, and the end of that countdown counts as a close. The open button, the close icon and the
 * countdown end report through ResultCallback; the countdown end does so only while the activity
 * is alive. Each of these then goes through dismissDialog, which stops the timer first.
 */
package com.quateto.shenguanji.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.quateto.base.BaseDialogFragment
import com.quateto.shenguanji.R
import unnamed.TimeUtils
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.WinningProbabilityBean
import unnamed.Logger

class WithdrawalResultDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * True from initContentView until dismissal; checkActive returns it.
     */
    private var isActive = false
    private lateinit var closeView: View
    private lateinit var topImage: ImageView
    private lateinit var centerImage: ImageView
    private lateinit var centerText: LinearLayout
    private lateinit var centerText2: TextView
    private lateinit var centerText3: TextView
    private lateinit var centerText4: LinearLayout
    private lateinit var centerText6: LinearLayout
    private lateinit var moneyText: TextView
    private var timeText: TextView? = null
    private lateinit var buttonText: TextView
    internal var openLayout: View? = null
    private var hostActivity: Activity? = null
    internal var bgAnimation: LottieAnimationView? = null
    internal var winningBean: WinningProbabilityBean? = null
    /**
     * Seconds left on the countdown, seeded from x_time and decremented once per tick.
     */
    private var countdownSeconds = 0
    /**
     * Guards startCountdown against creating a second timer while one is running.
     */
    private var timerRunning = false
    private var countDownTimer: CountDownTimer? = null
    private val TAG = "RandomRedPackDialogFragment"
    private var resultCallback: ResultCallback? = null
    /**
     * Defaults to true, and showWithBean sets it from bean.flag; it picks the layout state in
     * onResume and the value passed to onOpenClick.
     */
    private var success = true

    /**
     * Cancels the timer before dismissing so a later onFinish cannot fire the close callback
     * again; dismissAllowingStateLoss tolerates an already saved state, and any other failure is
     * only printed.
     */
    private fun dismissDialog() {
        cancelTimeout()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        isActive = false
    }

    private fun cancelTimeout() {
        Logger.log(TAG, "cancelTimerOut")
        timerRunning = false
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Does nothing while a timer runs; otherwise it clears any stale timer and starts one lasting
     * countdownSeconds seconds with one-second ticks. A zero x_time gives a zero-length
     * CountDownTimer, which goes straight to onFinish and closes the dialog.
     */
    private fun startCountdown() {
        if (timerRunning) return
        cancelTimeout()
        timerRunning = true
        countDownTimer = object : CountDownTimer((countdownSeconds * 1000).toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isActivityGone()) {
                    if (timeText != null) {
                        // Renders the count first and decrements after, so each tick shows the
                        // value the previous tick left behind.
                        timeText!!.text = TimeUtils.formatTime(countdownSeconds)
                    }
                }
                --countdownSeconds
            }

            // Reached when the time runs out, and handled the same way as pressing the close icon.
            override fun onFinish() {
                if (!isActivityGone()) {
                    timeText?.text = "00:00"
                    resultCallback?.onCloseClick()
                    dismissDialog()
                }
            }
        }
        countDownTimer?.start()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.openLay -> {
                // Reports 1 for a success result and 0 for a failure.
                resultCallback?.onOpenClick(if (success) 1 else 0)
                dismissDialog()
            }

            R.id.closeIv -> {
                resultCallback?.onCloseClick()
                dismissDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL; the full-screen look comes from the theme.
        setStyle(0, R.style.Dialog_FullScreen)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isActive = false
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after initContentView has bound the views, and switches the layout
        // between the success and failure states.
        if (success) {
            topImage!!.setImageResource(R.mipmap.pic_title_gongxi)
            centerImage!!.setImageResource(R.mipmap.pic_tixian1)
        } else {
            // On failure it hides the amount lines, shows the alternative texts and relabels the
            // button. It also stops both the button pulse set in initContentView and the
            // background Lottie animation.
            centerText!!.visibility = View.INVISIBLE
            centerText2!!.visibility = View.INVISIBLE
            centerText6!!.visibility = View.INVISIBLE
            centerText4!!.visibility = View.VISIBLE
            centerText3!!.visibility = View.VISIBLE
            topImage!!.setImageResource(R.mipmap.pic_title_gongxi_fails)
            centerImage!!.setImageResource(R.mipmap.pic_tixian2)
            buttonText!!.setText("继续玩")
            openLayout!!.setAnimation(null)
            bgAnimation!!.cancelAnimation()
            bgAnimation!!.visibility = View.INVISIBLE
        }
        val bean = winningBean
        if (bean != null) {
            // Both texts are refreshed from the bean, with the time text showing x_time through
            // formatDuration; for example, 90 gives 1分30秒.
            moneyText!!.text = bean.money.toString() + ""
            timeText!!.text = formatDuration(bean.x_time).toString() + ""
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_withdrawal_qualification_result

    override fun checkActive(): Boolean {
        return isActive
    }

    /**
     * Commits a removal of this fragment before showing it; if the normal show throws, showSafely
     * is used instead.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showSafely(manager, tag)
        }
    }

    /**
     * Any flag value other than "1" selects the failure state.
     */
    fun showWithBean(manager: FragmentManager, tag: String?, id: String?, bean: WinningProbabilityBean) {
        winningBean = bean
        success = bean.flag == "1"
        show(manager, tag)
    }

    // Marks the dialog as shown through reflection so it can be added while allowing state loss.
    override fun showSafely(manager: FragmentManager, tag: String?) {
        try {
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // A failed reflection step above is only printed, and the add is committed regardless.
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    fun setResultCallback(callback: ResultCallback?) {
        resultCallback = callback
    }

    /**
     * Called with the inflated layout; it sets the window to -1 (MATCH_PARENT) on both axes, pins
     * it to the top and dims what is behind to 0.7.
     */
    override fun initContentView(contentView: View) {
        hostActivity = getActivity()
        val dialogWindow = getDialog()
        if (dialogWindow != null) {
            dismissOnBackKey = true
            val window = dialogWindow.window
            if (window != null) {
                val params = window.attributes
                params.width = -1
                params.height = -1
                params.gravity = Gravity.TOP
                window.setDimAmount(0.7f)
                window.setAttributes(params)
            }
            setCancelOnOutside(true)
        }

        // Set before the views are bound, so checkActive reports true from here on.
        isActive = true
        closeView = contentView.findViewById<View>(R.id.closeIv)
        topImage = contentView.findViewById<ImageView>(R.id.withdrawal_qualification_top)
        centerImage = contentView.findViewById<ImageView>(R.id.withdrawal_qualification_CenterImg)
        centerText = contentView.findViewById<LinearLayout>(R.id.withdrawal_qualification_CenterText)
        centerText2 = contentView.findViewById<TextView>(R.id.withdrawal_qualification_CenterText2)
        centerText3 = contentView.findViewById<TextView>(R.id.withdrawal_qualification_CenterText3)
        centerText4 = contentView.findViewById<LinearLayout>(R.id.withdrawal_qualification_CenterText4)
        timeText = contentView.findViewById<TextView>(R.id.withdrawal_qualification_time)
        buttonText = contentView.findViewById<TextView>(R.id.withdrawal_qualification_btn_text)
        moneyText = contentView.findViewById<TextView>(R.id.withdrawal_qualification_CenterMoney)
        centerText6 = contentView.findViewById<LinearLayout>(R.id.withdrawal_qualification_CenterText6)
        openLayout = contentView.findViewById<View>(R.id.openLay)
        closeView.setOnClickListener(this)
        openLayout!!.setOnClickListener(this)
        bgAnimation =
            contentView.findViewById<LottieAnimationView?>(R.id.dialog_qualification_dialogLay_Bg)
        bgAnimation!!.enableMergePathsForKitKatAndAbove(true)
        bgAnimation!!.playAnimation()
        closeView.setVisibility(View.VISIBLE)

        val bean = winningBean
        // The countdown runs only on success; on failure countdownSeconds stays 0 and no timer is
        // created.
        if (bean != null && success) {
            countdownSeconds = bean.x_time
            startCountdown()
        }
        // The pulsing button animation is attached here, and onResume removes it again for a
        // failure.
        val anim = AnimationUtils.loadAnimation(hostActivity, R.anim.btn_scale_anim)
        openLayout!!.setAnimation(anim)
        // Needs a host activity at this point, and preloads ads while the dialog is open.
        AdPresenter.getInstance(hostActivity!!).preload()
    }

    companion object {
        /**
         * Builds an hours/minutes/seconds label that leaves out zero parts. For example, 3725
         * gives 1小时2分5秒 and 3600 gives 1小时, while 0 or negative input gives an empty string.
         */
        fun formatDuration(totalSeconds: Int): String {
            val hours = totalSeconds / 3600
            val remainder = totalSeconds - hours * 3600
            val minutes = remainder / 60
            val seconds = remainder - minutes * 60
            val buffer = StringBuffer()
            if (hours > 0) {
                buffer.append(hours.toString() + "小时")
            }

            if (minutes > 0) {
                buffer.append(minutes.toString() + "分")
            }

            if (seconds > 0) {
                buffer.append(seconds.toString() + "秒")
            }

            return buffer.toString()
        }

        /**
         * Attaches an empty arguments bundle; the bean is supplied later through showWithBean.
         */
        fun newInstance(): WithdrawalResultDialogFragment {
            val fragment = WithdrawalResultDialogFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * onOpenClick receives 1 for success or 0 for failure; onCloseClick serves both the close icon
     * and the countdown end.
     */
    interface ResultCallback {
        fun onOpenClick(result: Int)
        fun onCloseClick()
    }
}
