/*
 * Shows a centered settings popup that opens the activity rules link in WebActivity and toggles
 * the answer-music switch. The switch is kept in KeyValueStore under one key, defaulting to on.
 * onCreate shows the stored state, and the click handler reads and writes that same key, then
 * tells an optional MusicListener. Both the view model and the listener are lateinit and checked
 * with isInitialized first, so the dialog still works when either is never assigned.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogSetupBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.web.WebActivity
import unnamed.KeyValueStore

/**
 * 设置对话框
 */
@SuppressLint("ViewConstructor")
class SetupDialog protected constructor() : BaseCenterPopupView(null) {

    /**
     * While this is unassigned, onRulesClick shows the no-link toast.
     */
    private lateinit var viewModel: AnswerHomeViewModel
    private var binding: DialogSetupBinding? = null
    /**
     * While this is unassigned, onMusicToggleClick only updates the stored state.
     */
    private lateinit var listener: MusicListener

    override fun getImplLayoutId(): Int = R.layout.dialog_setup

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // The handler is set before the music state, and both calls are skipped if bind returned
        // null.
        binding?.setClickHandler(SetupClickHandler())
        // "KEY_OPEN_ANSWER_MUSIC" 读取音乐开关状态，默认开启
        binding?.setMusicOn(KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
    }

    inner class SetupClickHandler {
        fun onRulesClick() {
            dismiss()
            // The dialog is dismissed before the link is read, so it closes even when only the
            // toast follows.
            val response = if (::viewModel.isInitialized) viewModel.answerHome.value else null
            val content = response?.data
            val linkUrl = content?.getCtivity_rules_link()
            // A null or empty link, including one from an unassigned view model, leads to the
            // toast.
            if (TextUtils.isEmpty(linkUrl)) {
                ToastHelper.show("暂无链接")
            } else {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "web_url" to linkUrl,
                        "web_titlebar_bg_is_alpha" to true
                    )
                )
                // Started from the popup's own context, with a flag that asks for a transparent
                // title bar.
                context.startActivity(intent)
            }
        }

        fun onMusicToggleClick() {
            val b = binding ?: return
            // Reads the stored value, not the shown one, so the toggle follows the store. For
            // example, stored true shows off, saves false and calls onMusicOff.
            val isOpen = KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            b.setMusicOn(!isOpen)
            KeyValueStore.putBoolean("KEY_OPEN_ANSWER_MUSIC", !isOpen)
            // The new state is saved before this check, so it persists even with no listener.
            if (!::listener.isInitialized) {
                return
            } else if (!isOpen) {
                listener.onMusicOn()
            } else {
                listener.onMusicOff()
            }
        }

        fun onCloseClick() {
            dismiss()
        }
    }

    interface MusicListener {
        fun onMusicOff()
        fun onMusicOn()
    }
}
