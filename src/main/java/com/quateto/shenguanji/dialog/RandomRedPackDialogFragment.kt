/*
 * Shows a full-screen red-pack dialog that cannot be cancelled. It has an optional title, an HTML
 * body from answer_red_pack_dialog, an animated open button and an optional video icon, and it
 * preloads an ad while it is built. Callers set a RedPackListener, then call showWithTitle, which
 * stores the title and icon flag before show() so that initViews can apply them when the view is
 * created. Clicks pass through onClick into a companion advice that plays a click sound, calls
 * onOpen or onClose and closes the dialog. showing is true from initViews until closeDialog or
 * onDismiss runs.
 */
package com.quateto.shenguanji.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quateto.shenguanji.R
import com.garrilix.ad.msdk.presenter.AdPresenter
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import unnamed.AspectContext
import unnamed.AspectFactory
import unnamed.IconHelper
import unnamed.KeyValueStore
import unnamed.Logger
import unnamed.ScreenHelper
import unnamed.SoundEffectPlayer

class RandomRedPackDialogFragment : DialogFragment(), View.OnClickListener {

    private var activity: Activity? = null
    private var listener: RedPackListener? = null
    private var countDownTimer: CountDownTimer? = null
    private var dialog: Dialog? = null
    private var showing = false
    /**
     * Stored by showWithTitle; a null or empty value leaves titleTv with the layout's own text.
     */
    private var title: String? = null
    private var closeView: View? = null
    private var logTag = "RandomRedPackDialogFragment"
    /**
     * Defaults to true, so the video icon shows unless showWithTitle passes false.
     */
    private var showVideoIcon = true

    // 点击事件经切面处理后再执行
    override fun onClick(view: View) {
        // Wraps this click as a join point built from clickStaticPart, so the advice sees both the
        // fragment and the clicked view.
        val joinPoint = AspectFactory.makeJoinPoint(clickStaticPart, this, this, view)
        onClickAdvice(this, view, joinPoint, AspectContext.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    companion object {

        /**
         * Built once when the companion object initializes and shared by every instance.
         */
        private var clickStaticPart: JoinPoint.StaticPart? = null

        init {
            initStaticParts()
        }

        @JvmStatic
        fun newInstance(): RandomRedPackDialogFragment {
            // The arguments bundle stays empty; the title and icon flag reach the fragment only
            // through showWithTitle.
            val fra = RandomRedPackDialogFragment()
            val b = Bundle()
            fra.arguments = b
            return fra
        }

        private fun initStaticParts() {
            val factory = AspectFactory("RandomRedPackDialogFragment.java", RandomRedPackDialogFragment::class.java)
            clickStaticPart = factory.makeStaticPart(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onClick", "com.quateto.shenguanji.dialog.RandomRedPackDialogFragment", "android.view.View",
                    "v", "", "void"
                ), 220
            )
        }

        private fun onClickAdvice(
            fragment: RandomRedPackDialogFragment, view: View, joinPoint: JoinPoint, aspect: AspectContext,
            proceedingJoinPoint: ProceedingJoinPoint
        ) {
            // The sound plays first; an exception from it or from the click body is caught and
            // dropped, so a throwing listener skips closeDialog and the dialog stays open.
            try {
                SoundEffectPlayer.playButtonClickSound()
                onClickBody(fragment, view, proceedingJoinPoint)
            } catch (e: Exception) {
            }
        }

        private fun onClickBody(fragment: RandomRedPackDialogFragment, view: View, joinPoint: JoinPoint) {
            val id = view.id
            // Only closeIv and openLay act; a click on any other view does nothing and the dialog
            // stays open.
            if (id != R.id.closeIv) {
                if (id == R.id.openLay) {
                    fragment.listener?.onOpen()
                    fragment.closeDialog()
                }
            } else {
                fragment.listener?.onClose()
                // Records in the key-value store that the close button was used; the open path
                // writes nothing.
                KeyValueStore.putBoolean("click_dialog_close", true)
                fragment.closeDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog = getDialog()
        activity = getActivity()
        // When dialog and activity exist, the window is sized to the full screen through
        // ScreenHelper and centered, cancel and outside touches are disabled, and the background
        // is made transparent.
        if (dialog != null && activity != null) {
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
            val params = dialog!!.window!!.attributes
            params.width = ScreenHelper.getScreenWidth(requireContext())
            params.height = ScreenHelper.getScreenHeight(requireContext())
            params.gravity = Gravity.CENTER
            dialog!!.window!!.attributes = params
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val rootView = inflater.inflate(R.layout.dialog_random_red_pack, container, false)
        initViews(rootView)
        // Returning true consumes the back key so it cannot close the dialog; every other key
        // returns false.
        dialog!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true
                }
                return false
            }
        })
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the flag for dismissals that do not go through closeDialog as well.
        showing = false
    }

    private fun onViewReady() {
    }

    public override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes the fragment before showing it; if that commit or super.show throws,
            // showWithReflection adds it directly instead.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showWithReflection(manager, tag)
        }
    }

    /**
     * The title and icon flag must be set before show(), since initViews reads them; for example,
     * showWithTitle(fm, tag, null, false) keeps the layout title and hides the video icon.
     */
    fun showWithTitle(manager: FragmentManager, tag: String?, title: String?, show: Boolean) {
        this.title = title
        this.showVideoIcon = show
        show(manager, tag)
    }

    fun isShowing(): Boolean {
        return showing
    }

    fun setListener(listener: RedPackListener?) {
        this.listener = listener
    }

    private fun initViews(view: View) {
        // Set with no precondition, before any lookup, so isShowing() is true as soon as the view
        // is built.
        showing = true
        closeView = view.findViewById(R.id.closeIv)
        val title = view.findViewById<TextView>(R.id.titleTv)
        val contentTv = view.findViewById<TextView>(R.id.contentTv)
        val openLay = view.findViewById<View>(R.id.openLay)
        val dialogVideoIv = view.findViewById<ImageView>(R.id.dialogVideoIv)
        val iconIv = view.findViewById<ImageView>(R.id.iconIv)
        iconIv.setImageDrawable(IconHelper.getIconDrawable())
        closeView!!.setOnClickListener(this)
        openLay.setOnClickListener(this)
        // TextUtils.isEmpty treats both null and "" as empty, so neither one overwrites the layout
        // title.
        if (!TextUtils.isEmpty(this.title)) {
            title.text = this.title
        }
        closeView!!.visibility = View.VISIBLE
        dialogVideoIv.visibility = if (showVideoIcon) View.VISIBLE else View.GONE

        // Html.fromHtml turns the markup in the string resource into styled text for contentTv.
        contentTv.setText(Html.fromHtml(getString(R.string.answer_red_pack_dialog)))
        // Attaches the btn_scale_anim animation to the open button.
        openLay.setAnimation(AnimationUtils.loadAnimation(activity!!, R.anim.btn_scale_anim))
        // Asks the activity's AdPresenter instance to preload each time the view is built.
        AdPresenter.getInstance(activity!!).preload()
        onViewReady()
    }

    /**
     * Logs, then cancels and clears the timer if one is held; with no timer it only logs.
     */
    private fun cancelTimer() {
        Logger.d(logTag, "cancelTimerOut")
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Cancels the timer and dismisses with state loss allowed, so a call after state save does not
     * throw; any other exception is printed, and showing is cleared last either way.
     */
    private fun closeDialog() {
        cancelTimer()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showing = false
    }

    /**
     * Uses reflection to set DialogFragment's private mDismissed to false and mShownByMe to true,
     * then adds the fragment with commitAllowingStateLoss; a missing or inaccessible field is only
     * printed, and the add still runs.
     */
    fun showWithReflection(manager: FragmentManager, tag: String?) {
        // 使用反射重置状态
        try {
            val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.isAccessible = true
            mDismissedField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.isAccessible = true
            mShownByMeField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // 直接添加新的transaction而不是调用super.show()
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * onOpen fires for openLay clicks and onClose for closeIv clicks, each just before the dialog
     * closes.
     */
    interface RedPackListener {
        fun onOpen()

        fun onClose()
    }
}
