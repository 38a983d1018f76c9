/*
 * Shows a centered confirmation dialog with a transparent background, a bind button and a close
 * button, and reports the choice to an optional DialogListener. Each click passes from onClick
 * through aspectHandleClick, which plays a click sound, to handleClick. handleClick calls
 * onConfirm for the bind button or onCancel for the close button and then always dismisses. The
 * back key and outside touches also close the dialog, but they do not call the listener. The shown
 * flag is true from view creation until dismissal, and show falls back to a reflection-based add
 * when a normal show throws.
 */
package com.quateto.shenguanji.dialog

import android.app.Activity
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quateto.shenguanji.R
import com.garrilix.common.widget.StrokeTextView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import unnamed.DialogListener
import unnamed.AspectContext
import unnamed.AspectFactory
import unnamed.SoundEffectPlayer

class BindWxDialog : DialogFragment(), View.OnClickListener {
    /**
     * Set in initViews and cleared by dismissDialog or onDismiss; isShown returns it, so it reads
     * false between show and view creation.
     */
    private var shown = false
    /**
     * May be null; handleClick then still dismisses without notifying anyone.
     */
    private var listener: DialogListener? = null
    fun setBindListener(l:DialogListener?) {
        listener = l
    }
    companion object {
        @JvmStatic
        fun newInstance():BindWxDialog {
            val fragment = BindWxDialog()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Filled once by the companion's init block, which comes after this declaration so the
         * null initializer does not overwrite it.
         */
        private var clickJoinPoint: JoinPoint.StaticPart? = null
        private fun initJoinPoints() {
            val factory = AspectFactory("BindWxDialog.java", BindWxDialog::class.java)
            clickJoinPoint = factory.makeMethodExecution(factory.makeMethodSig("1", "onClick", "com.quateto.shenguanji.dialog.BindWxDialog", "android.view.View", "v", "", "void"), 110)
        }

        /**
         * Bind calls onConfirm and close calls onCancel. The dismiss runs after the when for any
         * id, so no click leaves the dialog open unless the listener throws, in which case
         * aspectHandleClick swallows the exception before the dismiss is reached.
         */
        private fun handleClick(dialog: BindWxDialog,view: View,joinPoint: JoinPoint) {
            when(view.id) {
                R.id.bind_btn -> {
                    dialog.listener?.onConfirm()
                }
                R.id.close_btn -> {
                    dialog.listener?.onCancel()
                }
            }
            dialog.dismissDialog();
        }

        // Plays the click sound before handling the click; errors are swallowed
        private  fun aspectHandleClick(dialog: BindWxDialog, view: View,joinPoint: JoinPoint,aspectContext: AspectContext,proceedingJoinPoint: ProceedingJoinPoint ) {
            try {
                SoundEffectPlayer.playButtonClickSound()
                handleClick(dialog,view,proceedingJoinPoint)
            } catch (e: Exception) {
            }
        }

        init {
            initJoinPoints()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Cached from getActivity() in onCreateView and only used to decide whether to configure the
     * window.
     */
    private var hostActivity: Activity? = null

    /**
     * Marks the dialog as shown and routes both buttons to this click listener.
     */
    private fun initViews(view:View) {
        shown = true
        val bindTv = view.findViewById<StrokeTextView>(R.id.bind_btn)
        val closeBtn = view.findViewById<ImageView>(R.id.close_btn)
        bindTv.setOnClickListener(this)
        closeBtn.setOnClickListener(this)
    }

    /**
     * Centers the window with a transparent background and allows cancelling by an outside touch
     * or the back key, but only when both the dialog and the activity are present.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        hostActivity = getActivity()
        val attachedActivity = hostActivity
        if (dialog != null && attachedActivity != null) {
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val window = dialog.window!!
            val attributes = window.attributes
            attributes.gravity = Gravity.CENTER
            window.attributes = attributes
            getDialog()!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view = inflater.inflate(R.layout.dialog_bind_wx, container, false)
        initViews(view)
        // The back key dismisses through dismissDialog without calling the listener and is
        // consumed; other keys pass on.
        getDialog()!!.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissDialog()
                return@setOnKeyListener true
            }
            false
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Clears shown for dismissals that skip dismissDialog, such as an outside touch.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        shown = false
    }

    /**
     * Removes any earlier add of this fragment before showing. Any exception, for example
     * committing after the host saved its state, falls back to showByReflection.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showByReflection(manager, tag)
        }
    }

    fun isShown():Boolean {
        return shown
    }

    /**
     * Clears shown first so isShown is false even if dismissAllowingStateLoss throws; the
     * exception is printed, not rethrown.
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
    fun showByReflection(manager: FragmentManager, tag: String?) {
        // The two fields are set in separate tries, so failing to find one does not stop the other
        // or the add below.
        try {
            val mDismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Builds the runtime join point with this and v and routes every click through
     * aspectHandleClick.
     */
    override fun onClick(v: View) {
        val joinPoint = AspectFactory.makeJoinPoint(clickJoinPoint, this, this, v)
        aspectHandleClick(this, v, joinPoint, AspectContext.create(), joinPoint as ProceedingJoinPoint);
    }
}
