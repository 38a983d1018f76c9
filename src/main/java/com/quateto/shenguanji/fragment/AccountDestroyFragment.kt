/*
 * Shows the account deletion notice page, loaded into a web view from the url argument, together
 * with an agreement toggle and a deletion button. Agreement is kept in KeyValueStore under
 * KEY_DESTROY_ACCOUNT_AGREE; it is reset to false each time the view is created and gates the
 * button. Pressing the button with agreement given opens AccountDestroyDialog for a logged-in
 * user, and confirming there sends AccountDestroyRequest. A 200 response clears the user, sets the
 * guide flag and goes to the main screen after two seconds, while any other outcome shows a toast.
 */
package com.quateto.shenguanji.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quateto.base.AppNavigator
import com.quateto.base.BaseFragment
import com.quateto.shenguanji.R
import com.quateto.shenguanji.dialog.AccountDestroyDialog
import com.quateto.shenguanji.model.AccountDestroyRequest
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.web.JLWebView
import unnamed.DialogListener
import unnamed.KeyValueStore
import unnamed.LoginChecker
import com.quateto.shenguanji.model.AccountDestroyRequest.RequestCallback
import unnamed.RewardDialogHelper
import unnamed.DelayedTask
import unnamed.ThreadUtils
import unnamed.UserManager

class AccountDestroyFragment : BaseFragment(), View.OnClickListener {
    private lateinit var destroyButton: TextView
    private lateinit var agreeImage: ImageView
    private var request: AccountDestroyRequest? = null
    private var hostActivity: FragmentActivity? = null
    private var url: String? = null
    private var dialog: AccountDestroyDialog? = null

    /**
     * True once the activity is missing, finishing or destroyed, or the fragment is not added;
     * request callbacks check it before touching the UI or stored state.
     */
    private fun isHostInvalid(): Boolean {
        return hostActivity == null || hostActivity!!.isFinishing || hostActivity!!.isDestroyed || !isAdded
    }

    private fun bindViews(view: FrameLayout) {
        destroyButton = view.findViewById<TextView>(R.id.destroy_btn)
        agreeImage = view.findViewById<ImageView>(R.id.agreeIv)
        val backImage = view.findViewById<ImageView>(R.id.backIv)
        val webView = view.findViewById<JLWebView>(R.id.web_view)
        backImage.setOnClickListener(this)
        agreeImage.setOnClickListener(this)
        destroyButton.setOnClickListener(this)
        webView.loadUrl(url!!)
    }

    /**
     * Builds the request and its callback once and reuses them, so repeated confirmations send
     * through the same request object.
     */
    private fun requestDestroy() {
        if (request == null) {
            request = AccountDestroyRequest(object : RequestCallback {
                override fun onSuccess(code: Int, msg: String?) {
                    if (!isHostInvalid()) {
                        if (code == 200) {
                            RewardDialogHelper.showToast("账号注销成功")
                            UserManager.getInstance().clearUser()
                            KeyValueStore.putBoolean("KEY_SHOW_GUIDE", true)
                            // Navigation to the main screen is delayed by 2000 ms, and the success
                            // toast stays on screen meanwhile.
                            ThreadUtils.postDelayed(object : DelayedTask {
                                override fun run() {
                                    AppNavigator.getInstance().navigateToMain()
                                }
                            }, 2000L)
                        } else {
                            // Any code other than 200 shows the message returned with it.
                            RewardDialogHelper.showToast(msg)
                        }
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    if (!isHostInvalid()) {
                        RewardDialogHelper.showToast(msg)
                    }
                }
            })
        }
        request!!.send()
    }

    /**
     * Does nothing for a logged-out user. Otherwise it creates the dialog once, shows it again
     * only when it is not already showing, and sets the listener on every call; only confirmation
     * triggers a request.
     */
    private fun showDestroyDialog() {
        if (LoginChecker.isLogin()) {
            if (dialog == null) {
                dialog = AccountDestroyDialog.newInstance()
                dialog!!.show(getChildFragmentManager(), "AccountDestroy")
            } else if (!dialog!!.isShowing()) {
                dialog!!.show(getChildFragmentManager(), "AccountDestroy")
            }
            dialog!!.setListener(object : DialogListener {
                override fun onConfirm() {
                    requestDestroy()
                }

                override fun onCancel() {}
            })
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backIv -> if (hostActivity != null) {
                hostActivity!!.finish()
            }

            // Flips the stored agreement. Turning it off sets the button to grey and the icon to
            // unchecked, and turning it on restores the active images.
            R.id.agreeIv -> if (KeyValueStore.getBoolean(
                    "KEY_DESTROY_ACCOUNT_AGREE",
                    false
                )
            ) {
                destroyButton!!.setBackgroundResource(R.mipmap.account_destroy_grey_btn)
                agreeImage!!.setBackgroundResource(R.mipmap.account_unagree)
                KeyValueStore.putBoolean("KEY_DESTROY_ACCOUNT_AGREE", false)
            } else {
                destroyButton!!.setBackgroundResource(R.mipmap.account_destroy_btn)
                agreeImage!!.setBackgroundResource(R.mipmap.account_agree)
                KeyValueStore.putBoolean("KEY_DESTROY_ACCOUNT_AGREE", true)
            }

            // Without stored agreement, a warning is shown instead of the dialog.
            R.id.destroy_btn -> if (!KeyValueStore.getBoolean("KEY_DESTROY_ACCOUNT_AGREE", false)) {
                RewardDialogHelper.showWarning("申请注销需要阅读并同意上述《重要提示》")
            } else {
                showDestroyDialog()
            }
        }
    }

    override fun onInvisible() {
        // Resets the system bars to white with dark icons.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor("#ffffff")
            .navigationBarColor("#ffffff").statusBarDarkFont(true, 0.2f).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        hostActivity = getActivity()
        val rootView =
            inflater.inflate(R.layout.view_account_destroy, container, false) as FrameLayout
        // url is read before bindViews, which loads it; a missing key yields an empty string.
        if (getArguments() != null) {
            url = getArguments()!!.getString("url", "")
        }
        // Every new view starts with agreement cleared, whatever was stored before.
        KeyValueStore.putBoolean("KEY_DESTROY_ACCOUNT_AGREE", false)
        bindViews(rootView)
        return rootView
    }
}
