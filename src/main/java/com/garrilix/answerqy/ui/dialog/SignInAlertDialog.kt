/*
 * Shows a centered sign-in reminder popup. The sign-in button dismisses it and asks
 * CalendarReminder for calendar permission, passing the activity and optional fragment. The close
 * button dismisses it and runs closeListener. The popup also listens on EventBus for
 * SignCalendarRemindEvent and toasts when the event reports success. Each show call builds a new
 * instance.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogSignInAlertBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.event.SignCalendarRemindEvent
import com.garrilix.common.helper.ToastHelper
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CalendarReminder
import unnamed.PopupBuilderFactory

/**
 * 签到对话框
 */
@SuppressLint("ViewConstructor")
class SignInAlertDialog(
    private val mActivity: Activity,
    private val fragment: Fragment?,
    private val closeListener: () -> Unit
) : BaseCenterPopup(mActivity) {

    private var binding: DialogSignInAlertBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_sign_in_alert

    override fun onCreate() {
        super.onCreate()
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding?.setListener(SignInClickHandler())
    }

    inner class SignInClickHandler {
        fun onSignInClick() {
            // Dismissed before the permission request, and closeListener is not called on this
            // path.
            dismiss()
            CalendarReminder().requestCalendarPermission(39321, mActivity, fragment, true)

        }

        fun onCloseClick() {
            dismiss()
            // Runs after dismiss, and only for the close button.
            closeListener()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: SignCalendarRemindEvent?) {
        // The event is skipped when the activity is destroyed or isDismiss() returns true.
        if (mActivity.isDestroyed || isDismiss()) return
        // Only success is reported. A failed or null event shows nothing.
        if (event != null && event.isSuccess) {
            ToastHelper.show("已成功添加至日历")
        }
    }

    companion object {
        fun show(activity: Activity?, fragment: Fragment?, closeListener: () -> Unit) {
            // A null activity returns without building or showing anything.
            val act = activity ?: return
            val builder = PopupBuilderFactory.create(act)
            val popupView: BasePopupView = SignInAlertDialog(act, fragment) {
                closeListener()
            }
            builder.asCustom(popupView)
            popupView.show()
        }
    }
}
