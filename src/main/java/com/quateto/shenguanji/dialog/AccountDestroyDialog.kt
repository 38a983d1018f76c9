/*
 * Shows a centred confirmation dialog with a transparent window background and close, cancel and
 * OK buttons, reporting the choice to a DialogListener. Each click goes from onClick to
 * guardedClick, which plays a click sound before calling handleClick. handleClick then maps the
 * button to onCancel or onConfirm and always dismisses. The showing flag becomes true when the
 * views are bound and false on any dismissal. show removes the fragment before calling super.show,
 * and if that throws, showFallback sets DialogFragment's internal flags by reflection and adds the
 * fragment with state loss allowed.
 */
package com.quateto.shenguanji.dialog

import android.app.Activity
import android.content.DialogInterface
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
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import unnamed.DialogListener
import unnamed.AspectContext
import unnamed.AspectFactory
import unnamed.SoundEffectPlayer

class AccountDestroyDialog : DialogFragment(), View.OnClickListener {
    private var showing = false
    private var activity: Activity? = null
    private var listener: DialogListener? = null

    companion object {
        /**
         * Built once in the companion init and shared by every click, so each onClick only has to
         * wrap the current view in a new join point.
         */
        private lateinit var joinPointStaticPart: JoinPoint.StaticPart

        init {
            val aspectFactory = AspectFactory("AccountDestroyDialog.java", AccountDestroyDialog::class.java)
            joinPointStaticPart = aspectFactory.makeMethodExecution("method-execution",
                aspectFactory.makeMethodSig("1", "onClick",
                    "com.quateto.shenguanji.dialog.AccountDestroyDialog",
                    "android.view.View", "v", "", "void"), 113)
        }

        fun newInstance(): AccountDestroyDialog {
            val dialog = AccountDestroyDialog()
            dialog.arguments = Bundle()
            return dialog
        }

        /**
         * close_btn and destroy_cancel both report onCancel, and any other id reports nothing, but
         * every path ends in dismissal. With a null listener the dialog simply closes. The
         * joinPoint argument is not read.
         */
        private fun handleClick(instance: AccountDestroyDialog, view: View, joinPoint: JoinPoint) {
            when (view.id) {
                R.id.close_btn, R.id.destroy_cancel ->
                    instance.listener?.onCancel()

                R.id.destroy_ok ->
                    instance.listener?.onConfirm()
            }
            instance.dismissSafely()
        }

        private fun guardedClick(
            instance: AccountDestroyDialog, view: View, joinPoint: JoinPoint,
            traceContext: AspectContext, proceedJoinPoint: ProceedingJoinPoint
        ) {
            // Exceptions from the sound player or from handleClick are caught here and not
            // rethrown.
            try {
                SoundEffectPlayer.playButtonClickSound()
                handleClick(instance, view, proceedJoinPoint)
            } catch (e: Exception) {
            }
        }
    }

    private fun bindViews(view: View) {
        // The flag turns true when onCreateView binds the views, not when show is called.
        showing = true
        val cancelBtn = view.findViewById<TextView>(R.id.destroy_cancel)
        val okBtn = view.findViewById<TextView>(R.id.destroy_ok)
        view.findViewById<ImageView>(R.id.close_btn).setOnClickListener(this)
        cancelBtn.setOnClickListener(this)
        okBtn.setOnClickListener(this)
    }

    private fun dismissSafely() {
        try {
            // showing is cleared after this try, so the flag resets even if dismissal throws.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showing = false
    }

    override fun onClick(view: View) {
        // Passes this as both the caller and the target and view as the only argument. The join
        // point is then cast to ProceedingJoinPoint for guardedClick.
        val jp = AspectFactory.makeJoinPoint(joinPointStaticPart, this, this, view)
        guardedClick(this, view, jp, AspectContext.current(), jp as ProceedingJoinPoint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity = getActivity()
        // Window setup runs only when both the dialog and the host activity exist.
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialog?.let { d ->
            activity?.let {
                d.setCanceledOnTouchOutside(true)
                d.setCancelable(true)
                val window = d.window
                val lp = window!!.attributes
                lp.gravity = Gravity.CENTER
                window.attributes = lp
                window.setBackgroundDrawable(ColorDrawable(0))
            }
        }
        val view = inflater.inflate(R.layout.dialog_account_destroy, container, false)
        bindViews(view)
        // Consume the back key so it does not close the dialog
        dialog!!.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also covers dismissals that do not go through dismissSafely, such as touching outside
        // the dialog.
        showing = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removing first means a repeated call re-adds this instance instead of adding it
            // twice. Any exception on this path falls back to showFallback.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showFallback(manager, tag)
        }
    }

    fun isShowing(): Boolean = showing

    // Sets DialogFragment's internal shown state via reflection, then adds it allowing state loss
    fun showFallback(manager: FragmentManager, tag: String?) {
        try {
            // Each field is set in its own try, so if one is missing only a stack trace is printed
            // and the other is still attempted. False and true match what DialogFragment.show sets
            // before it adds the fragment.
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shownField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownField.isAccessible = true
            shownField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        // Unlike commit, this does not throw when the manager's state has already been saved.
        transaction.commitAllowingStateLoss()
    }

    fun setListener(listener: DialogListener?) {
        // Only clicks made after this call reach the new listener.
        this.listener = listener
    }
}
