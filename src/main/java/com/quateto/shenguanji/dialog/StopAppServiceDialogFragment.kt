/*
 * Shows a centered, blocking notice whose body is an HTML string and whose only exit is a submit
 * button. showWithContent stores the text and then goes through show. Once the transaction runs,
 * onCreateView styles the window, disables cancelling and swallows the back key, and initViews
 * renders the text. Pressing submit dismisses the dialog and then notifies the optional
 * DismissListener, the only place the listener is called. The showing flag, set in initViews and
 * cleared on dismissal, backs isShowing, and a failing show falls back to the reflective
 * showAllowingState.
 */
package com.quateto.shenguanji.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quateto.shenguanji.R
import java.lang.reflect.Field
import unnamed.DismissListener
import unnamed.SoundEffectPlayer

class StopAppServiceDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        fun newInstance(): StopAppServiceDialogFragment = StopAppServiceDialogFragment().apply {
            arguments = Bundle()
        }
    }

    private var dialog: Dialog? = null
    private var activity: Activity? = null
    private var showing: Boolean = false

    private var dismissListener: DismissListener? = null
    private var content: String?= null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog = getDialog()
        activity = getActivity()
        if (dialog != null && activity != null) {
            val window: Window = dialog!!.getWindow()
            val lp = window.getAttributes()
            lp.gravity = Gravity.CENTER
            window.setAttributes(lp)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view = inflater.inflate(R.layout.dialog_stop_app_service, container, false)
        initViews(view)

        // Back is always consumed and does nothing, so with cancelling also disabled the submit
        // button is the only way out.
        getDialog()!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return view
    }

    private fun handleClick(v: View) {
        when(v.id){
            // If dismissDialog throws, the exception escapes to the catch in onClick and the
            // listener below is not called.
            R.id.submitTv->{
                dismissDialog()
                dismissListener?.onDismiss()
            }
        }
    }

    private fun initViews(view: View) {
        showing = true

        val contentTV = view.findViewById<TextView>(R.id.contentTV)

        val submitTv = view.findViewById<TextView>(R.id.submitTv)

        submitTv.setOnClickListener(this)
        // Null or empty content leaves the text view as the layout defines it; otherwise the
        // string is parsed as HTML, so tags such as bold or line breaks render as styled text.
        if(!TextUtils.isEmpty(content)){
            contentTV.text = Html.fromHtml(content)
        }

    }

    override fun onClick(v: View) {
        try{
            SoundEffectPlayer.playButtonClickSound()
            handleClick(v)
        }catch (e:Exception){

        }
    }

    /**
     * 关闭对话框
     */
    private fun dismissDialog(){
        // There is no catch here: a failure propagates through handleClick to the catch in
        // onClick.
        dismissAllowingStateLoss()
        showing = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            // Removes any earlier placement of this fragment before showing it; if this or
            // super.show throws, showAllowingState takes over.
            fragmentTransaction.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showAllowingState(manager, tag)
        }
    }

    open val isShowing: Boolean
        get() = showing

    /**
     * content must be set before show, since initViews reads it only when the view is created.
     */
    fun showWithContent(manager: FragmentManager, tag: String?,content:String?) {
        this.content = content
        show(manager,tag)
    }

    fun setDismissListener(listener: DismissListener?){
        this.dismissListener = listener
    }

    fun showAllowingState(manager: FragmentManager, tag: String?) {
        try {
            // Marks the fragment as not dismissed and as shown by itself, as DialogFragment.show
            // does, before adding it with commitAllowingStateLoss; a missing field only prints a
            // stack trace.
            val dismissField: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissField.isAccessible = true
            dismissField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shownField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownField.isAccessible = true
            shownField[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
