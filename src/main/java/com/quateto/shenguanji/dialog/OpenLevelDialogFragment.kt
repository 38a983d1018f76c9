/*
 * Shows a centered dialog that cannot be cancelled, comparing the user's current and next level
 * (each with a Glide-loaded image and a title) plus an optional feed ad. Callers set a listener,
 * then call showWithLevels, which stores both levels before show() so that onCreateView, via
 * initViews, can bind them; if either level is null the dialog dismisses itself instead. Clicks on
 * the cancel, close or submit views go from onClick into a companion advice that plays a click
 * sound, reports 0 or 1 to the listener and dismisses. The showing flag is true only after binding
 * succeeds and is cleared by dismissSafely and onDismiss.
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.quateto.shenguanji.R
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.UserLevelBean
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import unnamed.AspectContext
import unnamed.AspectFactory
import unnamed.KeyValueStore
import unnamed.OpenLevelListener
import unnamed.SoundEffectPlayer

class OpenLevelDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Cached from getDialog() in onCreateView; the key-listener line there dereferences it with
     * !!, so it has to be non-null by then.
     */
    private var dialog: Dialog? = null

    /**
     * Cached from getActivity() in onCreateView and used as the context for Glide in initViews and
     * for the ad presenter in loadAd.
     */
    private var activity: Activity? = null

    private var listener: OpenLevelListener? = null

    /**
     * True from a successful initViews until dismissSafely or onDismiss runs; read through
     * isShowing().
     */
    private var showing = false
    private var closeIv: ImageView? = null
    private var adContainer: FrameLayout? = null
    /**
     * Set by showWithLevels just before show(); initViews binds nothing unless both this and
     * nextLevel are non-null.
     */
    private var currentLevel: UserLevelBean? = null
    private var nextLevel: UserLevelBean? = null

    // 点击事件经切面处理后再执行
    override fun onClick(view: View) {
        // Wraps this click as a join point built from clickStaticPart, so the advice receives both
        // the fragment and the clicked view.
        val joinPoint = AspectFactory.makeJoinPoint(clickStaticPart, this, this, view)
        onClickAdvice(this, view, joinPoint, AspectContext.current(), joinPoint as ProceedingJoinPoint)
    }

    companion object {

        /**
         * Built once when the companion object initializes and shared by every instance's onClick.
         */
        private var clickStaticPart: JoinPoint.StaticPart? = null

        init {
            initStaticParts()
        }

        /**
         * The arguments bundle stays empty; the levels reach the fragment only through the fields
         * set by showWithLevels.
         */
        @JvmStatic
        fun newInstance(): OpenLevelDialogFragment {
            val fra = OpenLevelDialogFragment()
            val b = Bundle()
            fra.arguments = b
            return fra
        }

        /**
         * Describes onClick, with one View parameter and a void return, as a method-execution join
         * point; the resulting static part is reused for every click.
         */
        private fun initStaticParts() {
            val factory = AspectFactory("OpenLevelDialogFragment.java", OpenLevelDialogFragment::class.java)
            clickStaticPart = factory.makeStaticPart(
                "method-execution",
                factory.makeMethodSig(
                    "1", "onClick", "com.quateto.shenguanji.dialog.OpenLevelDialogFragment", "android.view.View", "v",
                    "", "void"
                ), 196
            )
        }

        // 取消/关闭回调0，确认回调1
        private fun onClickBody(fragment: OpenLevelDialogFragment, view: View, joinPoint: JoinPoint) {
            val id = view.id
            // Only these three ids reach a listener call; a click on any other view skips both
            // branches but still dismisses below.
            if (id != R.id.cancelTv && id != R.id.closeIv) {
                if (id == R.id.submitBtnTv) {
                    fragment.listener?.onResult(1)
                }
            } else {
                fragment.listener?.onResult(0)
            }
            // Dismissal comes after the listener call, so the listener runs while the dialog is
            // still attached.
            fragment.dismissSafely()
        }

        private fun onClickAdvice(
            fragment: OpenLevelDialogFragment, view: View, joinPoint: JoinPoint, aspect: AspectContext,
            proceedingJoinPoint: ProceedingJoinPoint
        ) {
            // The sound plays first; an exception from it or from the click body is caught and
            // dropped, so a throwing listener skips dismissSafely and the dialog stays open.
            try {
                SoundEffectPlayer.playButtonClickSound()
                onClickBody(fragment, view, proceedingJoinPoint)
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog = getDialog()
        activity = getActivity()
        // The window is set up only when both dialog and activity exist: outside touches and
        // cancel are disabled and the background is made transparent.
        if (dialog != null && activity != null) {
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setCancelable(false)
            // The attributes are changed and then assigned back so the window applies the centered
            // gravity.
            val params = dialog!!.window!!.attributes
            params.gravity = Gravity.CENTER
            dialog!!.window!!.attributes = params
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val rootView = inflater.inflate(R.layout.dialog_open_level, container, false)
        // initViews runs before the view is returned, so a missing level already dismisses the
        // dialog here.
        initViews(rootView)
        // Returning true consumes the back key so it cannot close the dialog; every other key
        // returns false and is handled normally.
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
        // Clears the flag for dismissals that do not go through dismissSafely as well.
        showing = false
    }

    public override fun show(manager: FragmentManager, tag: String?) {
        // If the removal commit or super.show throws (for example IllegalStateException from
        // commit() after the activity state is saved), the reflective path below adds the fragment
        // instead.
        try {
            // 兜底修复 - 先移除当前fragment
            val transaction = manager.beginTransaction()
            transaction.remove(this)
            transaction.commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            // 如果常规方式失败，使用反射方式
            showWithReflection(manager, tag)
        }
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


    fun isShowing(): Boolean {
        return showing
    }

    fun setListener(listener: OpenLevelListener?) {
        this.listener = listener
    }


    /**
     * Clears showing before dismissing and uses dismissAllowingStateLoss, so a call after state
     * save does not throw; any other exception is printed and dropped.
     */
    fun dismissSafely() {
        showing = false
        try {
            this.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The levels must be stored before show(), since initViews reads them when the view is
     * created; passing null for either one means the dialog dismisses itself without binding.
     */
    fun showWithLevels(manager: FragmentManager, tag: String?, current: UserLevelBean?, next: UserLevelBean?) {
        currentLevel = current
        nextLevel = next
        show(manager, tag)
    }

    private fun initViews(view: View) {
        val currentBean = currentLevel
        val nextBean = nextLevel
        // Without both levels nothing is bound, no click listeners are set, no ad loads,
        // showing stays false, and the dialog is dismissed.
        if (currentBean == null || nextBean == null) {
            dismissSafely()
            return
        }
        // Set only past the null check, so isShowing() stays false for a dialog that dismissed
        // itself.
        showing = true

        closeIv = view.findViewById(R.id.closeIv)
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        val levelIv = view.findViewById<ImageView>(R.id.levelIv)
        val desTv = view.findViewById<TextView>(R.id.desTv)
        val nextLevelIv = view.findViewById<ImageView>(R.id.nextLevelIv)
        val nextDesTv = view.findViewById<TextView>(R.id.nextDesTv)
        val cancelTv = view.findViewById<TextView>(R.id.cancelTv)
        val submitTv = view.findViewById<TextView>(R.id.submitBtnTv)
        adContainer = view.findViewById(R.id.fl_ad_container)
        val iAdIv = view.findViewById<View>(R.id.iv_ad)

        cancelTv.setOnClickListener(this)
        closeIv!!.setOnClickListener(this)
        submitTv.setOnClickListener(this)

        // Each image loads from its level's imgThreeUrl, with the cached activity as Glide's
        // context.
        Glide.with(activity!!).load(currentBean.imgThreeUrl).into(levelIv)
        desTv.text = currentBean.title
        Glide.with(activity!!).load(nextBean.imgThreeUrl).into(nextLevelIv)
        nextDesTv.text = nextBean.title

        // The iv_ad view is visible only when the stored int equals 3; a missing key reads as the
        // default 1 and hides it.
        if (KeyValueStore.getInt("KEY_WITHDRAWAL_UPGRADE", 1) == 3) {
            iAdIv.visibility = View.VISIBLE
        } else {
            iAdIv.visibility = View.GONE
        }
        loadAd()
    }

    private fun loadAd() {
        // Skips loading when AppSettings marks the app ad-free or when initViews found no
        // container; otherwise it makes the container visible and has a feed ad presenter render
        // into it.
        if (AppSettings.get().isAdFree) {
            return
        }
        val container = adContainer ?: return

        if (AppSettings.get().isAdFree) {
            container.visibility = View.INVISIBLE
            return
        }
        container.visibility = View.VISIBLE
        val config = FeedAdNativeSinglePresenter.create(activity!!)
        config.setRenderInfo(true, "升级弹窗", "")
        config.showFeedAd(container, activity!!)
    }

}
