/*
 * Shows a web page in a centered, non-cancelable dialog with a close icon. A caller sets the
 * address with showWithUrl, which stores it and then goes through show. When the fragment
 * transaction runs, onCreateView styles the window, inflates the layout and has initViews load the
 * stored address. The close icon and the back key both go through dismissDialog. The showing flag,
 * set in initViews and cleared on dismissal, backs isShowing, and when a normal show throws,
 * showAllowingState adds the fragment through reflection and a state-loss-tolerant commit.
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
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quateto.shenguanji.R
import com.garrilix.common.web.JLWebView
import java.lang.reflect.Field
import unnamed.DismissListener
import unnamed.SoundEffectPlayer

class RulesH5DialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        fun newInstance(): RulesH5DialogFragment = RulesH5DialogFragment().apply {
            arguments = Bundle()
        }
    }

    private var dialog: Dialog? = null
    private var activity: Activity? = null
    private var showing: Boolean = false

    private var dismissListener: DismissListener? = null
    private var url: String? = null

    private var closeView: ImageView? = null
    private var webView: JLWebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog = getDialog()
        activity = getActivity()
        // Window styling is skipped when the fragment has no dialog or is detached; the layout is
        // still inflated either way.
        if (dialog != null && activity != null) {
            val window: Window = dialog!!.getWindow()
            val lp = window.getAttributes()
            lp.gravity = Gravity.CENTER
            window.setAttributes(lp)
            dialog!!.setCanceledOnTouchOutside(false)
            // With cancelling disabled, neither outside touches nor the back key close the dialog
            // on their own, so the key listener below handles back.
            dialog!!.setCancelable(false)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view = inflater.inflate(R.layout.dialog_rules_h5, container, false)
        initViews(view)

        // Assumes the fragment is shown as a dialog, since getDialog() must be non-null here.
        // Returning false leaves the key event unconsumed after dismissDialog has run.
        getDialog()!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissDialog()
            }
            return@setOnKeyListener false
        }
        return view
    }

    private fun handleClick(v: View) {
        when(v.id){
            R.id.closeIv->{
                dismissDialog()
            }
        }
    }

    private fun initViews(view: View) {
        showing = true

        closeView = view.findViewById(R.id.closeIv)
        webView = view.findViewById(R.id.web_view)

        closeView!!.setOnClickListener(this)
        // url is read here, after showWithUrl stored it, because onCreateView runs only once the
        // show transaction executes.
        webView!!.loadUrl(url)
    }

    /**
     * Any Exception from the click sound or from the dismissal is caught and dropped, so no
     * Exception from a click propagates further.
     */
    override fun onClick(v: View) {
        try{
            SoundEffectPlayer.playButtonClickSound()
            handleClick(v)
        }catch (e:Exception){

        }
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
            // Removes this fragment from the manager before showing it again; if this commit or
            // super.show throws, the fragment is added through showAllowingState instead.
            fragmentTransaction.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showAllowingState(manager, tag)
        }
    }

    open val isShowing: Boolean
        get() = showing

    fun showWithUrl(manager: FragmentManager, url:String?, tag: String?) {
        this.url = url
        show(manager,tag)
    }

    fun showAllowingState(manager: FragmentManager, tag: String?) {
        try {
            // Sets the private DialogFragment flags that show() itself sets before adding the
            // fragment; a missing or inaccessible field only prints a stack trace and the add
            // still goes ahead.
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
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // where a plain commit would throw.
        ft.commitAllowingStateLoss()
    }

    /**
     * 关闭对话框
     */
    fun dismissDialog(){
        // The flag is cleared and the listener notified before dismissing, so both happen even
        // when dismissAllowingStateLoss throws.
        showing = false
        dismissListener?.onDismiss()
        try{
            dismissAllowingStateLoss()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
