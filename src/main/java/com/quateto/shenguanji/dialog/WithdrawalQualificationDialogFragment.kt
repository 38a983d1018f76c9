/*
 * Shows a full-screen, dimmed prompt with an animated open button and a close button. Either
 * button reports to an OpenCloseListener and then dismisses. show first removes any earlier
 * transaction holding this fragment; if showing throws, it falls back to showSafely, which sets
 * DialogFragment's internal dismissed and shown flags by reflection and commits while allowing
 * state loss. Clicks pass through the same sound-playing wrapper into click, and dismissSafely
 * cancels cancelTimer before dismissing.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.quateto.base.BaseDialogFragment
import com.quateto.shenguanji.R
import com.garrilix.ad.msdk.presenter.AdPresenter
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import unnamed.AspectContext
import unnamed.AspectFactory
import unnamed.Logger
import unnamed.SoundEffectPlayer

/**
 * 提现资格（打开就消失）
 */
class WithdrawalQualificationDialogFragment : BaseDialogFragment(), View.OnClickListener {
    /**
     * Used only as the tag of the log line in cancelTimeout.
     */
    private val timeoutLogTag = "RandomRedPackDialogFragment"


    private var closeView: View? = null

    interface OpenCloseListener {
        fun onOpen()


        fun onClose()
    }

    /**
     * Gets onOpen or onClose before the dialog dismisses. It is null-checked, so without a
     * listener a click only dismisses.
     */
    private var listener: OpenCloseListener? = null

    private var hostActivity: Activity? = null

    /**
     * Set to null after cancelling, so a later cancelTimeout only logs.
     */
    private var cancelTimer: CountDownTimer? = null


    override fun onClick(v: View) {
        val joinPoint = AspectFactory.makeJoinPoint(clickJoinPoint, this, this, v)
        onClick(v, joinPoint, AspectContext.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    // Around advice for clicks: plays the click sound, then runs the handler; errors are swallowed.
    private fun onClick(v: View, joinPoint: JoinPoint, context: AspectContext, proceedingJoinPoint: ProceedingJoinPoint) {
        try {
            SoundEffectPlayer.playButtonClickSound()
            click(v, proceedingJoinPoint)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Both branches notify the listener before dismissSafely, so the listener runs while the
     * dialog is still attached.
     */
    private fun click(v: View, joinPoint: JoinPoint) {
        val id = v.id
        if (id == R.id.closeIv) {
            if (listener != null) {
                listener!!.onClose()
            }
            dismissSafely()
        } else if (id == R.id.openLay) {
            if (listener != null) {
                listener!!.onOpen()
            }
            dismissSafely()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    /**
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after state is saved.
     * Any other exception is printed, not rethrown.
     */
    private fun dismissSafely() {
        cancelTimeout()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun cancelTimeout() {
        Logger.log(timeoutLogTag, "cancelTimerOut")
        if (cancelTimer != null) {
            cancelTimer!!.cancel()
            cancelTimer = null
        }
    }

    /**
     * Removing this fragment first lets an instance that was already added be shown again. Any
     * exception falls back to showSafely.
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
     * Sets mDismissed to false and mShownByMe to true, the flags DialogFragment's own show sets. A
     * missing or inaccessible field is only printed, and the add still goes ahead.
     */
    override fun showSafely(manager: FragmentManager, tag: String?) {
        try {
            @SuppressLint("DiscouragedPrivateApi") val fdField =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            fdField.setAccessible(true)
            fdField[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            @SuppressLint("DiscouragedPrivateApi") val sField =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            sField.setAccessible(true)
            sField[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // 使用 commitAllowingStateLoss() 避免状态丢失的异常
        ft.commitAllowingStateLoss()
    }

    /**
     * The dialog can be null, so the window setup is guarded. When present, the window fills the
     * screen, anchors to the top and dims what is behind it by 0.7.
     */
    override fun initContentView(view: View) {
        hostActivity = getActivity()
        val d = getDialog()
        if (d != null) {
            dismissOnBackKey = true
            val window = d.window
            if (window != null) {
                val layoutParams = window.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.gravity = Gravity.TOP
                window.setDimAmount(0.7f)
                window.setAttributes(layoutParams)
            }
            setCanceledOnTouchOutside(true)
        }


        closeView = view.findViewById<View?>(R.id.closeIv)
        val openLay = view.findViewById<View>(R.id.openLay)
        val openIv: LottieAnimationView = view.findViewById<LottieAnimationView?>(R.id.openIv)
        openIv.loop(true)
        openIv.playAnimation()


        closeView!!.setOnClickListener(this)
        openLay.setOnClickListener(this)

        closeView!!.visibility = View.VISIBLE

        // The open area gets a scale animation, and the Lottie view above it loops.
        openLay.setAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.btn_scale_anim))


        // If the host activity is null, the method returns before preloading; the views and
        // listeners are already bound by then.
        AdPresenter.from(hostActivity ?: return).preload()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_withdrawal_qualification
    }

    companion object {
        private val clickJoinPoint: JoinPoint.StaticPart

        init {
            val aspectFactory = AspectFactory(
                "WithdrawalQualificationDialogFragment.java",
                WithdrawalQualificationDialogFragment::class.java
            )
            clickJoinPoint = aspectFactory.makeStaticPart(
                "method-execution",
                aspectFactory.makeMethodSig(
                    "1",
                    "onClick",
                    "com.quateto.shenguanji.dialog.WithdrawalQualificationDialogFragment",
                    "android.view.View",
                    "v",
                    "",
                    "void"
                ),
                159
            )
        }
    }
}
