/*
 * Carries out the settings screen's actions for SettingFragment. loadData fetches the setting
 * items and hands them to showSetup. toggleAnswerVoice flips a stored flag, and openPage opens an
 * item's link in WebViewActivity. logout clears the session only after the server confirms it. For
 * both server calls, a failure only shows the error message as a toast, and the fragment is not
 * told.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import com.garrilix.common.web.WebViewActivity
import com.quateto.base.AppNavigator
import com.quateto.shenguanji.fragment.SettingFragment

/**
 * The settings screen's work: the items from the server (showSetup), the sound switch, the items'
 * web pages, and logging out (on the server, then on the device, then the app starts over from the
 * splash as a new user).
 */
class SettingPresenter(private val activity: FragmentActivity, private val fragment: SettingFragment) {

    fun loadData() {
        NetworkClient.create(this).setupList(ResultCallback(
            onSuccess = { fragment.showSetup(it) },
            onFail = { ToastHelper.showToast(it.errMsg) }
        ))
    }

    /** The answer sounds (KEY_OPEN_ANSWER_VOICE, on by default) switch to the other state. */
    fun toggleAnswerVoice() {
        // The default true means a user who never touched the switch has the sounds on, so the
        // first toggle turns them off.
        val on = KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true)
        KeyValueStore.putBoolean("KEY_OPEN_ANSWER_VOICE", !on)
    }

    fun openPage(url: String?, title: String?, task: String?, isShowClose: Boolean) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one shows the
        // toast and opens nothing; title and task pass through even when null.
        if (TextUtils.isEmpty(url)) {
            ToastHelper.showToast("暂无链接")
            return
        }
        val bundle = Bundle()
        bundle.putString("Url", url)
        bundle.putString("Title", title)
        bundle.putString("Task", task)
        bundle.putBoolean("isShowClose", isShowClose)
        activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtras(bundle))
    }

    fun logout() {
        // Local cleanup waits for the server's success, so on failure the user stays signed in and
        // sees the error. Inside success, UserManager.logout removes the stored uid and token
        // before navigateToMain runs, so the restarted app finds no user.
        NetworkClient.create(this).logout(ResultCallback(
            onSuccess = {
                UserManager.getInstance().logout()
                fragment.onLogoutSuccess()
                AppNavigator.getInstance().navigateToMain()
            },
            onFail = { ToastHelper.showToast(it.errMsg) }
        ))
    }
}
