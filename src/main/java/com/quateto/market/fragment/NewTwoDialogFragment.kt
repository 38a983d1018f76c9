/*
 * Shows a reward dialog that sends taps to a listener, preloads an ad once its view is built, and
 * fills a video-count label from a CashRedPageBean in onResume. Callers set the listener and then
 * call showWithBean, which stores the bean before showing so onResume can read it. show first
 * removes this instance from the manager; if the normal show throws, it falls back to showSafely,
 * which adds the fragment itself. The shown flag is set in initContentView, cleared in
 * dismissDialog and onDismiss, and reported by checkActive.
 */
package com.quateto.market.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quateto.base.BaseDialogFragment
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.CashRedPageBean
import com.youliang.cytzj.R
import java.lang.reflect.Field
import unnamed.Logger
import unnamed.SoundEffectPlayer

class NewTwoDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private lateinit var closeView: View
    /**
     * Log tag for cancelTimeout; inside show and showSafely the tag parameter shadows it.
     */
    private val tag = javaClass.name
    private var listener: OnTwoDialogListener? = null
    lateinit var openTv: TextView
    lateinit var tipTv: TextView
    private lateinit var tipMoneyIv: ImageView
    /**
     * Set by showWithBean before showing and read in onResume, so a null bean leaves the video
     * count label as the layout defines it.
     */
    var pageBean: CashRedPageBean? = null
    lateinit var videoNumTv: TextView
    /**
     * Cancelled and set back to null by cancelTimeout on every dismissal that goes through
     * dismissDialog.
     */
    private var countDownTimer: CountDownTimer? = null

    private var shown = false


    fun setListener(listener: OnTwoDialogListener?) {
        this.listener = listener
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_new_two
    }

    override fun initContentView(contentView: View) {
        val dialog = getDialog()
        // dismissOnBackKey and setCancelOnOutside are applied only when getDialog() returns a
        // dialog.
        if (null != dialog) {
            dismissOnBackKey = true
            setCancelOnOutside(true)
        }
        // Set once the view is built and cleared again on dismissal; checkActive() reports this flag.
        shown = true
        val itemLay = contentView.findViewById<View>(R.id.itemLay)
        closeView = contentView.findViewById(R.id.closeIv)
        openTv = contentView.findViewById(R.id.openIv)
        tipTv = contentView.findViewById(R.id.dialog_new_two_tip)
        tipMoneyIv = contentView.findViewById(R.id.dialog_new_two_tip_money)
        videoNumTv = contentView.findViewById(R.id.dialog_new_two_video_num)
        // itemLay and closeView have no branch in onClick, so tapping them only plays the sound
        // and dismisses.
        itemLay.setOnClickListener(this)
        closeView.setOnClickListener(this)
        openTv.setOnClickListener(this)
        tipTv.setOnClickListener(this)
        val btnScaleAnim: Animation = AnimationUtils.loadAnimation(context,R.anim.btn_scale_anim)
        tipMoneyIv.animation = btnScaleAnim
        //加载广告
        AdPresenter.getInstance(activity).preload()
    }


    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // Every registered view ends here: the sound plays and the dialog dismisses whatever the
        // id. Only openIv and the tip text notify the listener, and they do so before dismissal.
        SoundEffectPlayer.playButtonClickSound()
        when (v.id) {
            R.id.openIv -> listener?.onOpenClick()
            R.id.dialog_new_two_tip -> listener?.onTipClick()
        }
        dismissDialog()
    }

    private fun dismissDialog() {
        // Stops the timer before dismissing and clears shown last; dismissAllowingStateLoss does
        // not throw when the activity state has already been saved.
        cancelTimeout()
        dismissAllowingStateLoss()
        shown = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears shown for dismissals that skip dismissDialog, such as the back key or an outside
        // tap.
        shown = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    interface OnTwoDialogListener {
        fun onOpenClick()
        fun onTipClick()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes this instance in its own committed transaction before super.show adds it
            // again. Any exception, such as committing after state is saved, routes to showSafely.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showSafely(manager, tag)
        }
    }

    override fun checkActive(): Boolean {
        return shown
    }

    fun showWithBean(manager: FragmentManager, pageBean: CashRedPageBean?, tag: String?) {
        this.pageBean = pageBean
        show(manager, tag)
    }

    /**
     * Runs on every resume, so the count is refreshed from whatever bean was last passed to
     * showWithBean.
     */
    override fun onResume() {
        super.onResume()
        val bean = pageBean
        if (bean != null) {
            videoNumTv.text = bean.getVideo_red_num().toString()
        }
    }

    private fun cancelTimeout() {
        Logger.d(tag, "cancelTimerOut")
        // Null check makes repeated calls harmless after the first has cleared the timer.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }


    /**非常安全的显示 DialogFragment fragment*/
    override fun showSafely(manager: FragmentManager, tag: String?) {
        //通过反射，把mDismissed设置为false
        try {
            // DialogFragment.show sets mDismissed to false and mShownByMe to true before adding
            // itself. These fields are set by reflection here so later dismiss handling sees the
            // same state. If a lookup fails, only a stack trace is printed and the add still runs.
            val dismissedField: Field =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        //通过反射，把mShownByMe设置为true
        try {
            val shownByMeField: Field =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        //正常流程
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        // commitAllowingStateLoss lets the add go through even after the manager has saved its
        // state.
        transaction.commitAllowingStateLoss()
    }

    companion object {

        /**
         * Attaches an empty arguments Bundle; pageBean and the listener live only in fields, not
         * in these arguments.
         */
        @JvmStatic
        fun newInstance(): NewTwoDialogFragment {
            val dialogFragment = NewTwoDialogFragment()
            val bundle = Bundle()
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

}
