/*
 * Shows a settings popup whose item list comes from the view model, with two switches for
 * background music and sound effects and taps that open web pages or trigger the upgrade callback.
 * onCreate registers for EventBus events, binds the layout, restores both switch states from
 * KeyValueStore, wires the adapter and the LiveData observer, and then requests the list. onShow
 * requests the list again. Each result goes through handleLoadResult into the adapter, and a
 * VersionEvent updates the hasUpdate flag on the upgrade row.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogNewSetupBinding
import com.garrilix.answerqy.ui.adapter.SetupAdapter
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.SetupBean
import com.garrilix.common.event.VersionEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.PageState
import com.garrilix.common.network.Status
import com.garrilix.common.web.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigStore
import unnamed.ClickCallback3
import unnamed.KeyValueStore
import unnamed.SoundEffectPlayer

/**
 * 新版设置对话框
 */
@SuppressLint("ViewConstructor")
class NewSetupDialog(
    private val mActivity: Activity,
    private val mVm: AnswerHomeViewModel,
    private val onClickUpgradeListener: ClickCallback3<Unit>
) : BaseCenterPopupView(mActivity), PageState {
    /**
     * Stays null until onCreate binds the view, so every use goes through ?. and does nothing
     * before binding.
     */
    private var binding: DialogNewSetupBinding? = null
    private val itemAdapterLazy by lazy { SetupAdapter() }

    override fun onCreate() {
        super.onCreate()

        // The isRegistered check keeps a repeated onCreate from registering twice, which EventBus
        // rejects with an exception.
        EventBus.getDefault().apply {
            if (!isRegistered(this@NewSetupDialog)) {
                register(this@NewSetupDialog)
            }
        }
        // 绑定View
        binding = DataBindingUtil.bind<DialogNewSetupBinding>(popupImplView)
        binding?.apply {
            pageStatus = this@NewSetupDialog
            dialogListener = SettingsToggleHandler()
            // 初始化开关状态
            bgMusicEnabled = KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            soundEffectEnabled = KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true)
        }


        setupRecyclerView()
        setupItemClickListener()
        observeViewModel()
        getData()
    }


    override fun onShow() {
        getData()
    }

    // 获取设置项数据
    private fun getData() {
        mVm.requestSetupList()
    }


    // 初始化RecyclerView
    private fun setupRecyclerView() {
        binding?.rvSet?.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = itemAdapterLazy
        }
    }


    // 设置条目点击监听
    private fun setupItemClickListener() {
        itemAdapterLazy.setOnItemClickListener { _, _, position ->
            val item = itemAdapterLazy.getItem(position)
            // The clicked flag is set for every tapped row, including ids the when ignores.
            AppSettings.instance.setSetupClicked(true)
            when (item.id) {
                // A null url for id 1 becomes an empty string, and this is the one page opened
                // with the close button shown.
                1 -> openWebPage(item.url ?: "", "客服反馈", "Login", true) // 客服反馈
                2 -> openWebPage("https://agreements.example/xieyi/yinsi/index.html?id=107", "隐私政策", "Login", false) // 隐私政策
                3 -> {
                    val isOpenUrl = AppConfigStore.getConfig().user_agreement_url
                    // A null or empty configured url falls back to the fixed agreement page.
                    val url = if (TextUtils.isEmpty(isOpenUrl)) {
                        "https://agreements.example/xieyi/sdyonghu/index.html?id=107"
                    } else isOpenUrl
                    openWebPage(url, "用户协议", "Login", false) // 用户协议
                }

                4 -> onClickUpgradeListener.invoke() // 版本升级
                else -> {}
            }
        }
    }


    // 观察网络数据
    private fun observeViewModel() = mVm.apply {
        // The dialog is the lifecycle owner, so results are delivered only while its lifecycle is
        // active.
        setupList.observe(this@NewSetupDialog) {
            handleLoadResult(it)
        }
    }


    // 全局事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRedDotEvent(event: VersionEvent?) {
        if (mActivity.isDestroyed) return
        event?.let {
            // The toast appears only when there is no update, but the upgrade row is refreshed in
            // both cases.
            if (!it.hasUpdate) { // 无更新时提示已是最新版本
                ToastHelper.showToast("已是最新版本")
            }
            // 找到升级条目并更新它
            val upgradeItem =
                itemAdapterLazy.data.filter { it.id == 4 }
            if (upgradeItem.isNotEmpty()) {
                val pos = itemAdapterLazy.getItemPosition(upgradeItem[0])
                upgradeItem[0].apply {
                    hasUpdate = event.hasUpdate
                    itemAdapterLazy.setData(pos, this)
                }
            }
        }
    }

    // 统一处理网络数据
    private fun handleLoadResult(result: ApiResponse<SetupBean>) {
        // pageData is set before the destroyed check so the bound page state follows every status;
        // the list is replaced only when the status is SUCCESS and data is non-null, and otherwise
        // the current rows stay.
        binding?.pageData = result
        if (mActivity.isDestroyed) return
        // 请求成功后更新列表
        result.data?.let {
            when (result.status) {
                Status.SUCCESS -> {
                    itemAdapterLazy.setList(it.lists)
                }

                else -> {}
            }
        }
    }

    inner class SettingsToggleHandler {
        fun onUpgradeClick() = handleUpgrade()

        fun onCloseClick() = dismiss()

        fun toggleMusic() {
            // 将 UI 按钮切换
            binding?.let { binding ->
                val newState = !KeyValueStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
                binding.bgMusicEnabled = newState
                KeyValueStore.putBoolean(
                    "KEY_OPEN_ANSWER_MUSIC", newState
                )
                if (newState) {
                    SoundEffectPlayer.playMusic() // 播放背景音乐
                } else {
                    SoundEffectPlayer.stopMusic() // 停止背景音乐
                }
            }
        }

        /**
         * This toggle only updates the switch and the stored flag; the sound player is not called
         * here.
         */
        fun toggleVoice() {
            // 将 UI 按钮切换
            binding?.let { binding ->
                val newState = !KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true)
                binding.soundEffectEnabled = newState
                KeyValueStore.putBoolean("KEY_OPEN_ANSWER_VOICE", newState)
            }
        }
    }

    private fun handleUpgrade() = onClickUpgradeListener.invoke()

    // 打开网页
    private fun openWebPage(url: String, title: String, task: String, isShowClose: Boolean) {
        // Every caller passes "Login" as the task, which is sent with the url, title and close
        // flag as extras.
        val intent = Intent(mActivity, WebViewActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "Url" to url,
                    "Title" to title,
                    "Task" to task,
                    "isShowClose" to isShowClose
                )
            )
        }
        mActivity.startActivity(intent)
    }

    /**
     * The layout whose root view onCreate binds to DialogNewSetupBinding.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_new_setup
}
