/*
 * Shows a full-screen, dimmed dialog with the user's balance, the amount to gain and the remaining
 * difference, all taken from a CashRedVideoSignBean. It offers a confirm button, or a back area
 * instead when no video packets remain. showWithBean stores the bean and runs show, which falls
 * back to showSafely if the normal transaction throws. initContentView binds the views, wires the
 * clicks, starts the looping background and the button animation, and sets shown; onResume later
 * fills the texts from the bean. Each click reports onClose or onConfirm and then dismisses, and
 * onDismiss resets shown for checkActive.
 */
package com.quateto.market.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.quateto.base.BaseDialogFragment
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.CashRedVideoSignBean
import com.qq.e.R as QqR
import com.youliang.cytzj.R
import java.lang.reflect.Field
import unnamed.Logger

/**
 * 显示看视频赚钱的弹框
 */
class NewOneDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private val className = javaClass.name

    private lateinit var closeView: View
    private lateinit var tipButton: LinearLayout
    private lateinit var tipBackLayout: LinearLayout
    private lateinit var tipLayout: LinearLayout
    private lateinit var userMoneyText: TextView
    private lateinit var getMoneyText: TextView
    /**
     * Read in onResume, which runs after initContentView has bound the views; null leaves every
     * text and button state as laid out.
     */
    var bean: CashRedVideoSignBean? = null
    private lateinit var diffMoneyText: TextView
    private var shown = false
    private var listener: NewOneDialogListener? = null

    private var timer: CountDownTimer? = null

    companion object {
        @JvmStatic
        fun newInstance(): NewOneDialogFragment {
            val args = Bundle()
            val fragment = NewOneDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View?) {
        handleClickEvent(v!!)
    }

    private fun handleClickEvent(v: View) {
        when (v.id) {
            // The back layout replaces the confirm button when video_red_num is zero or less, and
            // a click on it counts as closing.
            R.id.closeIv, R.id.dialog_new_one_tip_b_back -> {
                listener?.onClose()
            }
            R.id.dialog_new_one_tip_b -> {
                listener?.onConfirm()
            }
        }
        // Dismisses after every click routed here, whether or not an id matched.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the no-title style with the full-screen theme from the QqR resources before the
        // dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, QqR.style.DialogFullScreen)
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
            // Each value is formatted to two decimals with the default locale, e.g. a diff_money
            // of 0.3 shows as "0.30".
            userMoneyText.text = String.format("%.2f", it.user_money)
            getMoneyText.text = String.format("%.2f", it.money)
            diffMoneyText.text = String.format("%.2f", it.diff_money)
            // A zero or negative count hides the confirm button and shows the back layout; a
            // positive count changes neither visibility here.
            if (it.video_red_num <= 0) {
                tipButton.visibility = View.GONE
                tipBackLayout.visibility = View.VISIBLE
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
    fun showWithBean(manager: FragmentManager, bean: CashRedVideoSignBean?, tag: String?) {
        this.bean = bean
        // The tag argument is not passed on; the fragment is always registered under className.
        show(manager, className)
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
        return R.layout.dialog_new_one
    }

    override fun initContentView(view: View) {
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                // Stretches the window across the screen and dims what lies behind it to 0.7; this
                // step is skipped when no dialog or window exists.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.setDimAmount(0.7f)
                window.attributes = params
            }
        }
        shown = true
        closeView = view.findViewById(R.id.closeIv)
        userMoneyText = view.findViewById(R.id.dialog_new_one_money)

        tipBackLayout = view.findViewById(R.id.dialog_new_one_tip_b_back)
        getMoneyText = view.findViewById(R.id.dialog_new_one_getmoney)
        diffMoneyText = view.findViewById(R.id.dialog_new_one_money_b)
        tipButton = view.findViewById(R.id.dialog_new_one_tip_b)
        tipLayout = view.findViewById(R.id.dialog_new_one_tip_b_layout)
        closeView.setOnClickListener(this)
        tipButton.setOnClickListener(this)
        tipBackLayout.setOnClickListener(this)
        val background = view.findViewById<LottieAnimationView>(R.id.dialog_new_one_dialogLay_Bg)
        background.loop(true)
        background.playAnimation()
        closeView.visibility = View.VISIBLE
        val scaleAnim = AnimationUtils.loadAnimation(context, R.anim.btn_scale_anim)
        // Attaches the scale animation loaded from btn_scale_anim to the layout around the confirm
        // button.
        tipLayout.animation = scaleAnim
        //预加载广告
        AdPresenter.get(activity).preload()
    }

    private fun cancelTimeout() {
        Logger.log(className, "cancelTimerOut")
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    fun setListener(listener: NewOneDialogListener?) {
        this.listener = listener
    }

    interface NewOneDialogListener {
        fun onClose()
        fun onConfirm()
    }
}
