/*
 * Shows a full-screen, dimmed guide dialog whose banner pager is stepped with left and right
 * buttons, while a point indicator and the button images follow the current page. The shown flag
 * is set when the content is initialised and cleared on dismiss, and isDialogShowing reports it.
 * show first removes this fragment from the manager and then shows it. If that throws, showSafely
 * sets DialogFragment's internal dismissed and shown flags by reflection and adds the fragment
 * with a commit that tolerates state loss. Closing notifies an optional listener before the dialog
 * is dismissed.
 */
package com.quateto.market.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.quateto.base.BaseDialogFragment
import com.quateto.shenguanji.view.IdiomGuideBannerViewPager
import com.quateto.shenguanji.view.IdiomGuidePointView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.youliang.cytzj.R
import unnamed.SoundEffectPlayer

class IdiomGuideDialogFragment : BaseDialogFragment(), View.OnClickListener,
    ViewPager.OnPageChangeListener {
    private lateinit var bannerPager: IdiomGuideBannerViewPager
    private lateinit var closeView: View
    private lateinit var pointView: IdiomGuidePointView
    private var closeListener: OnCloseListener? = null
    private var shown = false
    private var tag = javaClass.name
    private lateinit var rightBtn: ImageView
    private lateinit var leftBtn: ImageView

    companion object {
        @JvmStatic
        fun newInstance(): IdiomGuideDialogFragment {
            val fragment = IdiomGuideDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No-title full-screen style; initContentView also stretches the window to match its
        // parent.
        setStyle(STYLE_NO_TITLE, com.qq.e.R.style.DialogFullScreen)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initContentView(root: View) {
        val dialog = dialog
        if (dialog != null) {
            // Both the back key and cancel dismiss this dialog.
            dismissOnBackKey = true
            val window = dialog.window
            if (window != null) {
                val wlp = window.attributes
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
                wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
                wlp.gravity = Gravity.CENTER
                // Dims the content behind the dialog to 70 percent.
                window.setDimAmount(0.7f)
                window.attributes = wlp
            }
            setDialogCancelable(true)
        }
        shown = true
        closeView = root.findViewById(R.id.closeIv)
        rightBtn = root.findViewById(R.id.idiom_guide_rightbtn)
        leftBtn = root.findViewById(R.id.idiom_guide_leftbtn)
        bannerPager = root.findViewById(R.id.idiom_guide_banner)
        pointView = root.findViewById(R.id.idiom_guide_PointView)
        bannerPager.addOnPageChangeListener(this)
        closeView.setOnClickListener(this)
        rightBtn.setOnClickListener(this)
        leftBtn.setOnClickListener(this)
        // A banner ad is requested each time the content is initialised.
        AdPresenter.getInstance(activity).showBanner()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        shown = false
    }

    private fun dismissDialog() {
        // State-loss dismissal lets this run even after the host has saved its state.
        dismissAllowingStateLoss()
        shown = false
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        Log.e("===11", "" + position)
        // The indicator index is 1-based: for example, position 2 sets 3f.
        pointView.setPointIndex((position + 1).toFloat())
        // Both buttons are reset to green first, so leaving an end page restores them, and then
        // the end buttons are grayed. With 4 pages, position 0 grays left and position 3 grays
        // right; with a single page, both are grayed.
        leftBtn.setImageResource(R.mipmap.btn_left_green)
        rightBtn.setImageResource(R.mipmap.btn_right_green)
        if (position == 0) {
            leftBtn.setImageResource(R.mipmap.btn_left_gray)
        }
        if (position + 1 == bannerPager.getIdiomGuideSize()) {
            rightBtn.setImageResource(R.mipmap.btn_right_gray)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_idiom_guide
    }

    override fun onClick(v: View) {
        try {
            SoundEffectPlayer.playButtonClickSound()
            when (v.getId()) {
                R.id.closeIv -> {
                    // The listener is notified before the dialog is dismissed.
                    if (closeListener != null) {
                        closeListener!!.onClose()
                    }
                    dismissDialog()
                }

                R.id.idiom_guide_leftbtn -> bannerPager.scrollToPrevious()
                R.id.idiom_guide_rightbtn -> bannerPager.scrollToNext()
            }
        } catch (e: Exception) {
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            // Any failure in the normal show falls back to showSafely with the same manager and
            // tag.
            showSafely(manager, tag)
        }
    }

    override fun isDialogShowing(): Boolean {
        return shown
    }

    override fun showSafely(manager: FragmentManager, tag: String?) {
        try {
            // Sets DialogFragment's private mDismissed to false and, below, mShownByMe to true,
            // the same flags show() sets itself. A missing field only prints the stack trace, and
            // the add still goes ahead.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.setAccessible(true)
            dismissed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.setAccessible(true)
            shownByMe[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss does not throw when the manager's state has already been saved.
        ft.commitAllowingStateLoss()
    }

    /**
     * Optional callback, run when the close icon is tapped.
     */
    interface OnCloseListener {
        fun onClose()
    }
}
