/*
 * Shows a centered red-packet dialog whose amount stays hidden for two seconds behind Lottie
 * animations and is then revealed. A caller sets a listener and calls showWithBean, which stores
 * the CashRedFirstBean and runs show. If the normal show transaction throws, show falls back to
 * showSafely. initContentView binds the views, starts the looping background and the reveal timer,
 * and sets shown; onResume then writes the bean's money into moneyText. A handled click fires a
 * listener callback and dismisses, which also cancels the timer, and checkActive reports shown
 * until dismissal clears it.
 */
package com.quateto.market.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.quateto.base.BaseDialogFragment
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.CashRedFirstBean
import com.youliang.cytzj.R
import java.lang.reflect.Field
import unnamed.Logger

/**
 * 大红包动画弹框
 */
class NewFourDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private val className = javaClass.name
    /**
     * Read only in onResume, so it must be set, normally through showWithBean, before the fragment
     * resumes; null leaves the layout's default amount text.
     */
    var bean: CashRedFirstBean? = null
    private lateinit var closeView: View
    private lateinit var moneyLayout: LinearLayout
    private lateinit var moneyText: TextView
    private var timer: CountDownTimer? = null
    /**
     * Stops startTimer from restarting a countdown that is already running; cancelTimeout clears
     * it again.
     */
    private var timerRunning = false
    private var shown = false
    private var listener: NewFourDialogListener? = null


    companion object {
        @JvmStatic
        fun newInstance(): NewFourDialogFragment {
            val args = Bundle()
            val fragment = NewFourDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View?) {
        // The !! throws if a null view is passed in.
        handleClickEvent(v!!)
    }

    private fun handleClickEvent(v: View) {
        when (v.id) {
            R.id.closeIv, R.id.dialog_new_four_dialogLay -> {
                listener?.onClose()
            }
            R.id.openIv -> {
                listener?.onOpen()
            }
        }
        // Runs for every click routed here, including ids not matched above, so each click both
        // notifies and closes.
        dismissDialog()
    }

    /**
     * 关闭窗口
     */
    private fun dismissDialog() {
        cancelTimeout()
        dismissAllowingStateLoss()
        shown = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        shown = false
    }

    override fun onResume() {
        super.onResume()
        bean?.let {
            // Formats to two decimals with the default locale, e.g. 12.5 becomes "12.50"; onResume
            // follows initContentView, so moneyText is already bound.
            moneyText.text = String.format("%.2f", it.money)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes any earlier add of this instance before showing. If this throws, for example
            // after the host has saved its state, showSafely re-adds the fragment with state loss
            // allowed.
            val ft = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showSafely(manager, tag)
        }
    }

    override fun checkActive() = shown


    override fun showSafely(manager: FragmentManager, tag: String?) {
        // mDismissed为DialogFragment的属性,传递字段到父类
        try {
            // Sets the private flags that DialogFragment.show would set, so a later
            // dismissAllowingStateLoss is not skipped as already dismissed; a missing field is
            // only logged.
            val mDismissedField: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: java.lang.IllegalAccessException) {
            e.printStackTrace()
        }
        // mShownByMe为DialogFragment的属性,传递字段到父类
        try {
            val mShownByMeField: Field =
                    DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: java.lang.IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * 传递bean进来
     */
    fun showWithBean(manager: FragmentManager, bean: CashRedFirstBean?, tag: String?) {
        this.bean = bean
        show(manager, tag)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_new_four
    }

    override fun initContentView(view: View) {
        // The !! calls throw if no dialog or window exists yet, so this depends on the dialog
        // having been created first.
        val window = dialog!!.window!!
        val params = window.attributes
        params.gravity = Gravity.CENTER
        window.attributes = params
        shown = true
        closeView = view.findViewById(R.id.closeIv)
        moneyLayout = view.findViewById(R.id.dialog_new_four_moneylayout)
        moneyText = view.findViewById(R.id.case_dialog_new_four_money)
        val dialogLay = view.findViewById<LottieAnimationView>(R.id.dialog_new_four_dialogLay)
        dialogLay.playAnimation()
        val background = view.findViewById<LottieAnimationView>(R.id.dialog_new_four_dialogLay_Bg)
        background.loop(true)
        background.playAnimation()
        closeView.setOnClickListener(this)
        dialogLay.setOnClickListener(this)
        closeView.visibility = View.VISIBLE
        startTimer()
        //预加载广告
        AdPresenter.get(activity).preload()
    }

    private fun startTimer() {
        if (closeView != null && !timerRunning) {
            cancelTimeout()
            timerRunning = true
            moneyLayout.visibility = View.INVISIBLE
            // Fires once after 2000 ms and ignores the 1000 ms ticks; onFinish shows the amount
            // and clears both timer and timerRunning.
            timer = object :CountDownTimer(2000,1000){
                override fun onFinish() {
                    moneyLayout.visibility = View.VISIBLE
                    cancelTimeout()
                }

                override fun onTick(millisUntilFinished: Long) {
                }

            }
            timer!!.start()
        }

    }

    private fun cancelTimeout() {
        Logger.log(className, "cancelTimerOut")
        timerRunning = false
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    fun setListener(listener: NewFourDialogListener?) {
        this.listener = listener
    }

    interface NewFourDialogListener {
        fun onOpen()
        fun onClose()
    }
}
