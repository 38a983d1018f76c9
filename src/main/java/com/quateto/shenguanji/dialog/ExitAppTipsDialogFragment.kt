/*
 * Shows an exit prompt that cannot be cancelled by an outside touch or the back key. Its title,
 * content and continue-button image come from an optional ExitAppTipsBean passed to showWithTips.
 * Each click goes from onClick through aspectHandleClick, which plays a click sound, to
 * handleClick: exit calls onCancel then onConfirm, continue calls onConfirm, and every click ends
 * in dismissDialog. tips must be set before the view is created because initViews reads it only
 * once. The shown flag runs from view creation until dismissal, and show falls back to a
 * reflection-based add when a normal show throws.
 */
package com.quateto.shenguanji.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quateto.shenguanji.R
import com.garrilix.common.bean.ExitAppTipsBean
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import unnamed.DialogListener
import unnamed.AspectContext
import unnamed.AspectFactory
import unnamed.SoundEffectPlayer

class ExitAppTipsDialogFragment : DialogFragment(), View.OnClickListener {
    companion object {

        @JvmStatic
        fun newInstance(): ExitAppTipsDialogFragment {
            val fragment = ExitAppTipsDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * Reused by every onClick to build its runtime join point.
         */
        private var clickJoinPoint: JoinPoint.StaticPart? = null

        /**
         * Must stay after the clickJoinPoint declaration; property initializers and init blocks
         * run in text order, so an earlier init would have its value reset to null.
         */
        init {
            initJoinPoints()
        }

        private fun initJoinPoints() {
            val factory = AspectFactory("ExitAppTipsDialogFragment.java", ExitAppTipsDialogFragment::class.java)
            clickJoinPoint = factory.makeMethodExecution(
                factory.makeMethodSig("1", "onClick", "com.quateto.shenguanji.dialog.ExitAppTipsDialogFragment", "android.view.View", "v", "", "void"),
                136
            )
        }

        /**
         * The closeIv view also sends clicks here, but it matches no branch, so it only dismisses
         * without notifying the listener.
         */
        private fun handleClick(fragment: ExitAppTipsDialogFragment, view: View, joinPoint: JoinPoint) {
            when (view.id) {
                R.id.exitIv -> {
                    // The exit button notifies both callbacks
                    fragment.listener?.onCancel()
                    fragment.listener?.onConfirm()
                }
                R.id.continueIv -> {
                    fragment.listener?.onConfirm()
                }
            }

            // Runs for every id, including ones not matched above, unless a listener call throws
            // first.
            fragment.dismissDialog()
        }

        // Plays the click sound before handling the click; errors are swallowed
        private fun aspectHandleClick(
            fragment: ExitAppTipsDialogFragment,
            v: View,
            clickJoinPoint: JoinPoint,
            context: AspectContext,
            joinPoint: ProceedingJoinPoint
        ) {
            try {
                SoundEffectPlayer.playButtonClickSound()
                handleClick(fragment, v, joinPoint)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Within this class these names refer to these private fields, not the inherited getters;
     * onCreateView fills them from getActivity() and getDialog().
     */
    private var activity: Activity? = null
    private var dialog: Dialog? = null
    /**
     * Set in initViews and cleared by dismissDialog or onDismiss; isShown returns it.
     */
    private var shown = false

    /**
     * Kept as a field but only used to attach the click listener.
     */
    private var closeView: ImageView? = null
    private var listener: DialogListener? = null
    /**
     * Marks the dialog as shown and wires the close, exit and continue buttons.
     */
    private fun initViews(view:View) {
        shown = true
        closeView = view.findViewById(R.id.closeIv)
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        val contentTv = view.findViewById<TextView>(R.id.contentTv)
        val confirmBtn = view.findViewById<ImageView>(R.id.exitIv)
        val continueIv = view.findViewById<ImageView>(R.id.continueIv)
        closeView?.setOnClickListener(this)
        confirmBtn.setOnClickListener(this)
        continueIv.setOnClickListener(this)
        // With tips present, isIs_hige picks between the two continue images; without tips, the
        // title and content keep their layout text and the continue image is dialog_btn_again.
        if (tips != null) {
            titleTv.text = tips!!.title
            contentTv.text = tips!!.content
            continueIv.setImageResource(
                if (tips!!.isIs_hige) R.mipmap.dialog_btn_tx else R.mipmap.dialog_btn_again
            )
        } else {
            continueIv.setImageResource(R.mipmap.dialog_btn_again)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Caches the dialog and activity and configures the window only when both exist. The window is
     * centered, has a transparent background, and is not cancellable by an outside touch or the
     * back key.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog = getDialog()
        activity = getActivity()
        val dialog = dialog
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            val window = dialog.window!!
            val attributes = window.attributes
            attributes.gravity = Gravity.CENTER
            window.attributes = attributes
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view = inflater.inflate(R.layout.dialog_exit_app_tips, container, false)
        initViews(view)
        // Returning true for the back key consumes it, so back never closes this dialog; other
        // keys return false and are handled normally.
        getDialog()!!.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Clears shown for dismissals that skip dismissDialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        shown = false
    }

    /**
     * Removes any earlier add of this fragment, then shows normally; any exception switches to
     * showByReflection.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showByReflection(manager, tag)
        }
    }

    fun isShown(): Boolean {
        return shown
    }

    /**
     * Clears shown before dismissing so isShown is false even if dismissAllowingStateLoss throws;
     * the exception is printed, not rethrown.
     */
    fun dismissDialog() {
        shown = false
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Sets DialogFragment's private shown flags by reflection and adds the fragment allowing state loss
    fun showByReflection(mgr: FragmentManager, tag: String?) {
        // Each field is set in its own try, so failing to find one does not block the other or the
        // commitAllowingStateLoss add.
        try {
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed.set(this, java.lang.Boolean.valueOf(false))
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe.set(this, java.lang.Boolean.valueOf(true))
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val ft = mgr.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }


    /**
     * Routes every click, including closeIv, through aspectHandleClick so the click sound plays
     * before dispatch.
     */
    override fun onClick(v: View) {
        val joinPoint = AspectFactory.makeJoinPoint(clickJoinPoint, this, this, v)
        aspectHandleClick(this, v, joinPoint, AspectContext.create(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Read only in initViews; null makes the dialog keep its layout text and the dialog_btn_again
     * image.
     */
    private var tips: ExitAppTipsBean? = null

    /**
     * Stores tips before calling show, so initViews sees them when the view is created.
     */
    fun showWithTips(manager:FragmentManager,tag:String?,tips:ExitAppTipsBean?){
        this.tips = tips
        show(manager, tag)
    }

    /**
     * May be null; clicks then only dismiss the dialog.
     */
    fun setExitListener(listener:DialogListener?){
        this.listener = listener
    }
}
