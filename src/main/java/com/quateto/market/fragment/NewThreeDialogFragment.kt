/*
 * Shows a dialog with an animated withdrawal progress bar and a prompt to keep earning, both
 * derived from a CashRedPageBean. showWithBean stores the private bean and runs show, and
 * initContentView later calls initData, so the bean must be set before the view is created.
 * initData animates the bar from zero to the user's share of the target over 500 ms, passing each
 * frame through updateProgress. Clicks on close or the bottom button notify the listener and
 * dismiss. shown is set in initContentView, cleared on dismissal, and returned by checkActive.
 */
package com.quateto.market.fragment

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quateto.base.BaseDialogFragment
import com.quateto.shenguanji.view.WithdrawalProgressBar
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.CashRedPageBean
import com.youliang.cytzj.R
import java.lang.reflect.Field
import unnamed.Logger
import unnamed.MoneyUtils

class NewThreeDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private val logTag = javaClass.name
    private var bean: CashRedPageBean? = null
    private lateinit var closeView: View
    private lateinit var progressBar: WithdrawalProgressBar
    private lateinit var tipText: TextView
    private lateinit var bottomButton: LinearLayout
    private var timer: CountDownTimer? = null
    private var shown = false
    private var listener: NewThreeDialogListener? = null


    companion object {
        @JvmStatic
        fun newInstance(): NewThreeDialogFragment {
            val args = Bundle()
            val fragment = NewThreeDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View?) {
        handleClickEvent(v!!)
    }

    private fun handleClickEvent(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                listener?.onClose()
            }
            R.id.case_three_btn_bottom -> {
                listener?.onConfirm()
            }
        }
        // Dismisses after every click routed here, whether or not an id matched.
        dismissDialog()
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
    }

    private fun initData() {
        bean?.let {
            // The target is the balance from MoneyUtils.roundMoney plus diff_money, and progress
            // is the balance's share of it. If roundMoney yields 3.0 and diff_money is 7.0, the
            // target is 10.0 and the bar animates from 0 to 0.3.
            val diffLong: Double = MoneyUtils.roundMoney(it.user_money)
            val targetLong: Double = it.diff_money + diffLong
            // A target of zero or less skips everything below, avoiding a division by zero and
            // leaving the bar, its tip and the prompt as laid out.
            if (targetLong > 0) {
                val progress = (diffLong / targetLong.toDouble()).toFloat()
                val anim = ValueAnimator()
                anim.setFloatValues(0f, progress)
                anim.addUpdateListener { animation -> updateProgress(animation) }
                anim.duration = 500
                anim.start()
                progressBar.setTipText(String.format("%.2f", it.diff_money))
                // Appends video_red_num to the fixed prompt text.
                tipText.text = "继续赚钱X" + it.video_red_num
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Removes any earlier add before showing. If the show transaction throws, for example
            // after state is saved, showSafely re-adds the fragment with state loss allowed.
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showSafely(manager, tag)
        }
    }

    override fun checkActive() = shown

    /**
     * 传递bean进来
     */
    fun showWithBean(manager: FragmentManager, bean: CashRedPageBean?, tag: String?) {
        this.bean = bean
        show(manager, tag)
    }

    override fun showSafely(manager: FragmentManager, tag: String?) {
        // mDismissed为DialogFragment的属性,传递字段到父类
        try {
            // Sets the private flags that DialogFragment.show would set, so a later
            // dismissAllowingStateLoss is not skipped as already dismissed; failures are only
            // logged.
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

    override fun getLayoutId(): Int {
        return R.layout.dialog_new_three
    }

    override fun initContentView(view: View) {
        shown = true
        closeView = view.findViewById(R.id.closeIv)
        progressBar = view.findViewById(R.id.dialog_new_three_progress)
        tipText = view.findViewById(R.id.dialog_new_three_tip)
        bottomButton = view.findViewById(R.id.case_three_btn_bottom)
        closeView.setOnClickListener(this)
        bottomButton.setOnClickListener(this)
        // Must follow the findViewById calls above, because initData writes to progressBar and
        // tipText.
        initData()
        closeView.visibility = View.VISIBLE
        //预加载广告
        AdPresenter.get(activity).preload()
    }

    private fun dismissDialog() {
        cancelTimeout()
        dismissAllowingStateLoss()
        shown = false
    }

    private fun cancelTimeout() {
        Logger.log(logTag, "cancelTimerOut")
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    private fun updateProgress(animation: ValueAnimator) {
        // The cast holds because setFloatValues made the animator produce Float values; each frame
        // pushes the current fraction to the bar.
        val progress = animation.animatedValue as Float
        progressBar.setProgressNum(progress)
    }

    fun setListener(listener: NewThreeDialogListener?) {
        this.listener = listener
    }

    interface NewThreeDialogListener {
        fun onClose()
        fun onConfirm()
    }
}
