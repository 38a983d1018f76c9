/*
 * Shows a centered settings dialog with a transparent background. It displays the user ID and lets
 * the user copy it, switch sound on or off, or open the feedback, privacy policy and user
 * agreement pages in WebViewActivity. Each click goes from onClick through aspectHandleClick,
 * which plays a click sound, to handleClick, which dispatches by view id to the private actions.
 * Sound state is kept in KeyValueStore under KEY_AUDIO_ON and counts as on when nothing is stored;
 * toggleAudio keeps that value, the label and icon, and the optional AudioToggleListener in step.
 * The feedback address comes from showWithUrl, and the shown flag runs from view creation until
 * dismissal.
 */
package com.quateto.shenguanji.dialog

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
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
import com.garrilix.common.app.AppSettings
import com.garrilix.common.web.WebViewActivity
import com.garrilix.common.widget.StrokeTextView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import unnamed.AppConfigStore
import unnamed.AspectContext
import unnamed.AspectFactory
import com.garrilix.answerqy.ui.dialog.AppSetDialog.AudioToggleListener
import unnamed.KeyValueStore
import unnamed.RewardDialogHelper
import unnamed.SoundEffectPlayer
import unnamed.UserManager

class AppSetDialog : DialogFragment(), View.OnClickListener {

    /**
     * Taken from getActivity() in onCreateView; serves as the Intent context and is checked by
     * isUnavailable.
     */
    private var hostActivity: Activity? = null
    /**
     * The sound switch view; updateAudioIcon rewrites its text and top icon when the views are
     * built and on every toggle.
     */
    private var audioSwitchText: TextView? = null
    /**
     * Optional; it is called only after the stored flag and the icon have already changed.
     */
    private var audioListener: AudioToggleListener? = null
    /**
     * True from initViews until dismissDialog or onDismiss, so it is still false after a show call
     * until the view is created; isShowing returns it.
     */
    private var shown = false
    /**
     * Set by showWithUrl; stays null if the dialog was opened with plain show, and is then passed
     * as a null Url extra.
     */
    private var url: String? = null

    /**
     * Sets the AppSettings flag, then starts WebViewActivity with the stored address under the key
     * Url, titled as user feedback.
     */
    private fun openFeedback() {
        AppSettings.instance.setFlag(true);
        var intent = Intent(hostActivity, WebViewActivity::class.java)
        var bundle = Bundle();
        bundle.putString("Url", url)//设置要打开网页的地址
        bundle.putString("Task", "Login")
        bundle.putString("Title", "用户反馈")
        intent.putExtras(bundle);
        startActivity(intent)
    }

    /**
     * Flips KEY_AUDIO_ON and treats a missing value as on. Example: on first use nothing is
     * stored, so the read gives true, false is written, the label shows off and onAudioOff fires.
     * The store is written before the listener runs, so a listener that reads the flag sees the
     * new value.
     */
    private fun toggleAudio() {
        if (KeyValueStore.getBoolean("KEY_AUDIO_ON", true)) {
            KeyValueStore.putBoolean("KEY_AUDIO_ON", false)
            updateAudioIcon(false)
            audioListener?.onAudioOff()
        } else {
            KeyValueStore.putBoolean("KEY_AUDIO_ON", true)
            updateAudioIcon(true)
            audioListener?.onAudioOn()
        }
    }

    /**
     * Reads the user id from UserManager, puts it on the system clipboard as plain text using
     * AppSettings.instance as the Context, then toasts the copied id.
     */
    private fun copyUserId() {
        val uid: String = UserManager.getInstance().userId
        var clipboardManager: ClipboardManager
        clipboardManager = AppSettings.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        var clipData: ClipData
        clipData = ClipData.newPlainText("Label", uid)
        clipboardManager.setPrimaryClip(clipData)
        RewardDialogHelper.showToast("已经复制用户ID:" + uid)
    }

    /**
     * setBounds to the minimum size is required because setCompoundDrawables draws with the
     * drawable's own bounds, which would otherwise be empty. getActivity()!! throws if the
     * fragment is no longer attached.
     */
    private fun updateAudioIcon(isOn: Boolean) {
        if (isOn) {
            audioSwitchText?.setText("声音：开")
            val drawable: Drawable = getActivity()!!.resources.getDrawable(R.mipmap.icon_voiceon_set);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
            audioSwitchText?.setCompoundDrawables(null, drawable, null, null);
        } else {
            audioSwitchText?.setText("声音：关")
            val drawable: Drawable = getActivity()!!.resources.getDrawable(R.mipmap.icon_voiceoff_set);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
            audioSwitchText?.setCompoundDrawables(null, drawable, null, null);
        }
    }

    companion object {

        /**
         * Returns a dialog with an empty arguments bundle.
         */
        @JvmStatic
        fun newInstance(): AppSetDialog {
            val fragment = AppSetDialog()
            val args = Bundle()
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Static description of onClick(View); initJoinPoints fills it once when the companion is
         * initialized, and every onClick reuses it.
         */
        private var clickJoinPoint: JoinPoint.StaticPart? = null
        private fun initJoinPoints() {
            val factory = AspectFactory("AppSetDialog.java", AppSetDialog::class.java)
            clickJoinPoint = factory.makeMethodExecution(factory.makeMethodSig("1", "onClick", "com.quateto.shenguanji.dialog.AppSetDialog", "android.view.View", "v", "", "void"), 162)
        }

        /**
         * The audio switch leaves the dialog open so it can be toggled repeatedly. Each other
         * listed id runs its action first and then dismisses. Ids not listed do nothing.
         */
        private fun handleClick(dialog: AppSetDialog,view: View,joinPoint: JoinPoint) {
            when(view.id) {
                R.id.copy_uid -> {
                    dialog.copyUserId()
                    dialog.dismissDialog()
                }
                R.id.close_btn -> {
                    dialog.dismissDialog()
                }
                R.id.feed_back -> {
                    dialog.openFeedback()
                    dialog.dismissDialog()
                }
                R.id.audio_switch -> {
                    dialog.toggleAudio()
                }
                R.id.privacy -> {
                    dialog.openPrivacyPolicy()
                    dialog.dismissDialog()
                }
                R.id.protocol -> {
                    dialog.openUserAgreement()
                    dialog.dismissDialog()
                }
            }
        }

        // Plays the click sound before handling the click; errors are swallowed
        private  fun aspectHandleClick(dialog: AppSetDialog, view: View,joinPoint: JoinPoint,aspectContext: AspectContext,proceedingJoinPoint: ProceedingJoinPoint ) {
            try {
                SoundEffectPlayer.playButtonClickSound()
                handleClick(dialog,view,proceedingJoinPoint)
            } catch (e: Exception) {
            }
        }

        /**
         * Comes after clickJoinPoint's null initializer in the companion, so the value it builds
         * is not overwritten.
         */
        init {
            initJoinPoints()
        }
    }

    /**
     * Returns without opening anything when isUnavailable reports a gone host or a detached
     * fragment. It uses the configured agreement address and falls back to a built-in one when
     * that value is null or empty. The page opens with isShowClose set to false.
     */
    private fun openUserAgreement() {
        if(isUnavailable()) {
            return
        }
        val config = AppConfigStore.config
        var url = config.user_agreement_url
        var intent = Intent(hostActivity, WebViewActivity::class.java)
        var bundle = Bundle();
        bundle.putString("Url", if (TextUtils.isEmpty(url)) "https://docs.example/xieyi/sdyonghu/index.html?id=107" else url)//设置要打开网页的地址
        bundle.putString("Title", "用户协议")
        bundle.putString("Task", "Login")
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Marks the dialog as shown, routes every button to this listener, sets the sound label from
     * the stored flag (on by default) and shows the user id.
     */
    private fun initViews(view:View) {
        shown = true
        val uidTextView = view.findViewById<TextView>(R.id.uid)
        val copyUidButton = view.findViewById<TextView>(R.id.copy_uid)
        val closeButton = view.findViewById<ImageView>(R.id.close_btn)
        val feedbackButton = view.findViewById<TextView>(R.id.feed_back)
        val privacyButton = view.findViewById<StrokeTextView>(R.id.privacy)
        audioSwitchText = view.findViewById(R.id.audio_switch)
        val protocolBtn = view.findViewById<StrokeTextView>(R.id.protocol)
        copyUidButton.setOnClickListener(this)
        feedbackButton.setOnClickListener(this)
        closeButton.setOnClickListener(this)
        privacyButton.setOnClickListener(this)
        protocolBtn.setOnClickListener(this)
        audioSwitchText?.setOnClickListener(this)
        updateAudioIcon(KeyValueStore.getBoolean("KEY_AUDIO_ON", true))
        uidTextView.text = "用户ID: " + UserManager.getInstance().userId
    }

    /**
     * Only when both the dialog and the activity exist is the window centered, given a transparent
     * background, and made cancellable by an outside touch or the back key.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        hostActivity = getActivity()
        val activity = hostActivity
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val window = dialog.getWindow()!!
            val attributes = window.getAttributes()
            attributes.gravity = Gravity.CENTER
            window.setAttributes(attributes)
            getDialog()!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val view = inflater.inflate(R.layout.dialog_new_set, container, false)
        initViews(view)
        // The back key goes through dismissDialog so shown is cleared, and returning true consumes
        // it; other keys return false and pass on.
        getDialog()!!.setOnKeyListener { dialog, keyCode, event ->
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
     * Covers dismissals that skip dismissDialog, such as a touch outside, so shown is still
     * cleared.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        shown = false
    }

    /**
     * Removes any earlier add of this fragment before a normal show. Any exception, such as the
     * IllegalStateException raised when committing after the host saved its state, switches to
     * showByReflection, which commits allowing state loss.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showByReflection(manager, tag)
        }
    }

    /**
     * Clears shown before dismissing, so isShowing is false even if the dismiss call throws;
     * exceptions are printed and not rethrown.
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
        // Each field is set in its own try, so a missing field skips only that step and the
        // fragment is still added; commitAllowingStateLoss lets the add go through after the host
        // has saved state.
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
     * The stored url is read only when the feedback button is clicked, so storing it right after
     * show still comes before it is used.
     */
    fun showWithUrl(dialog:FragmentManager,url:String?,tag:String?){
        show(dialog,tag)
        this.url = url
    }

    fun isShowing():Boolean{
        return shown
    }


    fun setAudioListener(l: AudioToggleListener?) {
        audioListener = l
    }

    /**
     * Builds a runtime join point from the static part, with this as both this and target and v as
     * the argument. It then hands off to aspectHandleClick, so any exception from the sound or the
     * action is swallowed and a failed action skips its following dismiss.
     */
    override fun onClick(v: View) {
        val joinPoint = AspectFactory.makeJoinPoint(clickJoinPoint, this, this, v)
        aspectHandleClick(this, v, joinPoint, AspectContext.create(), joinPoint as ProceedingJoinPoint);
    }

    /**
     * True when the host is null, destroyed or finishing, or when the fragment is not added or is
     * detached; the page openers check it before starting an activity.
     */
    private fun isUnavailable(): Boolean {
        return hostActivity == null
                || hostActivity!!.isDestroyed
                || hostActivity!!.isFinishing
                || !isAdded
                || isDetached
    }

    /**
     * Uses the same guard as openUserAgreement but always opens the fixed built-in privacy
     * address.
     */
    private fun openPrivacyPolicy() {
        if(isUnavailable()) {
            return
        }
        var intent = Intent(hostActivity, WebViewActivity::class.java)
        var bundle = Bundle();
        bundle.putString("Url", "https://docs.example/xieyi/yinsi/index.html?id=107")//设置要打开网页的地址
        bundle.putString("Title", "隐私政策")
        bundle.putString("Task", "Login")
        bundle.putBoolean("isShowClose", false);
        intent.putExtras(bundle);
        startActivity(intent)
    }
}
