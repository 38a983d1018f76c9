/*
 * Shows a top-aligned, non-cancelable dialog about a cash red packet: the amount just gained, the
 * current balance and how much more is needed before withdrawal. showWithRedPackage stores the
 * RedPackageBean and then goes through show. When the transaction runs, onCreateView styles the
 * window and initViews fills the three text views from the stored bean. The close icon, the close
 * text and the back key all end in dismissDialog, which notifies the optional DismissListener
 * before dismissing, and a failing show falls back to the reflective showAllowingState.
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
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quateto.shenguanji.R
import com.quateto.utils.MoneyFormatter
import com.garrilix.common.bean.RedPackageBean
import java.lang.reflect.Field
import unnamed.DismissListener
import unnamed.SoundEffectPlayer

class ShowRedPackDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        fun newInstance(): ShowRedPackDialogFragment = ShowRedPackDialogFragment().apply {
            arguments = Bundle()
        }
    }

    private var dialog: Dialog? = null
    private var activity: Activity? = null
    private var showing: Boolean = false
    private var dismissListener: DismissListener? = null

    private var redPackage: RedPackageBean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog = getDialog()
        activity = getActivity()
        if (dialog != null && activity != null) {
            val window: Window = dialog!!.getWindow()
            val lp = window.getAttributes()
            // Gravity.TOP pins the dialog to the top edge of the screen rather than centering it.
            lp.gravity = Gravity.TOP
            window.setAttributes(lp)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view = inflater.inflate(R.layout.dialog_cash_red_pack, container, false)
        initViews(view)

        // Back is consumed after dismissDialog runs, so it does not trigger any further handling;
        // this assumes the fragment has a dialog.
        getDialog()!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissDialog()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return view
    }

    private fun handleClick(v: View) {
        when(v.id){
            // Both close controls share one path, so the listener fires the same way for either of
            // them.
            R.id.closeIv,R.id.closeTv->{
                dismissDialog()
            }
        }
    }

    private fun initViews(view: View) {
        // Without a bean the view is returned as inflated: no texts are set, no click handlers are
        // attached and showing stays false, leaving only the back key to dismiss.
        if(redPackage == null){
            return
        }

        showing = true

        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        val closeTv = view.findViewById<TextView>(R.id.closeTv)
        val cashTv = view.findViewById<TextView>(R.id.cashTv)
        val balanceTv = view.findViewById<TextView>(R.id.balanceTv)
        val targetMoneyTv = view.findViewById<TextView>(R.id.targetMoneyTv)

        closeIv.setOnClickListener(this)
        closeTv.setOnClickListener(this)

        // Each amount goes through MoneyFormatter; if it returned "1.50" for red, cashTv would
        // read "+1.50". The balance line carries a balance label, and the target line reads as
        // "earn X more to withdraw".
        cashTv.text = "+${MoneyFormatter.format(redPackage!!.red)}"
        balanceTv.text = "余额：${MoneyFormatter.format(redPackage!!.balance)}"
        targetMoneyTv.text = "再赚${MoneyFormatter.format(redPackage!!.difference)}即可提现"
    }

    /**
     * Exceptions from the sound or from handleClick are caught and discarded.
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
            // Removes any earlier placement of this fragment first; a throw here or in super.show
            // falls back to showAllowingState.
            fragmentTransaction.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showAllowingState(manager, tag)
        }
    }

    open val isShowing: Boolean
        get() = showing

    /**
     * The bean must be set before show, because initViews reads it only when the view is created.
     */
    fun showWithRedPackage(manager: FragmentManager, tag: String?,redPack:RedPackageBean?) {
        this.redPackage = redPack
        show(manager,tag)
    }

    fun setDismissListener(listener: DismissListener?){
        this.dismissListener = listener
    }

    /**
     * 关闭对话框
     */
    fun dismissDialog() {
        // The listener runs before the dismissal, and showing is cleared afterwards even when
        // dismissAllowingStateLoss throws, because the catch swallows the exception.
        dismissListener?.onDismiss()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showing = false
    }

    fun showAllowingState(manager: FragmentManager, tag: String?) {
        try {
            // Sets the private DialogFragment flags that show() normally sets, then adds the
            // fragment with commitAllowingStateLoss so the add does not throw after the host has
            // saved its state; a missing field only prints a stack trace.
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
