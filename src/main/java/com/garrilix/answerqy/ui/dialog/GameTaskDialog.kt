/*
 * A bottom popup that lists answer-game tasks under two tabs and lets the user start or claim each
 * one, keeping per-tab caches in the view model in step with the screen. onCreate binds the
 * layout, registers with EventBus, wires the list and observers, then requests the selected tab.
 * Replies on gameTaskList fill the list and the other tab's red dot. A claim saves the clicked
 * row, then sends a claim request or first plays a reward video whose event sends it, and the
 * reply on gameTaskResult marks the row as status 2. onShow sets refresh flags that make the next
 * switch to the other tab refetch instead of reusing its cache.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogNewGameTaskBinding
import com.garrilix.answerqy.ui.adapter.GameTaskAdapter
import com.garrilix.answerqy.ui.dialog.base.BaseBottomPopup
import com.garrilix.answerqy.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.NewGameTaskBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.DismissEvent
import com.garrilix.common.event.EventType
import com.garrilix.common.event.PopupTaskEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.PageState
import com.garrilix.common.network.Status
import com.garrilix.common.app.AppSettings
import unnamed.DensityUtils
import unnamed.AppConfigStore
import unnamed.LoginChecker
import unnamed.Tracker
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description:  问答任务列表
 */
@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mActivity: Activity,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: (Int) -> Unit,
    private val takeSuccessListener: (Boolean) -> Unit,
    private val goSignInListener: () -> Unit,
    private val shakeListener: () -> Unit
) : BaseBottomPopup(mActivity), PageState {
    /**
     * Set by onShow when the other tab's cache holds a row with status 0; loadTab then refetches
     * that tab once and clears both flags.
     */
    private var needRefreshTab2 = false
    private var needRefreshTab1 = false
    /**
     * Set when a status 0 button closes the popup, so onDismiss posts no DismissEvent; only
     * onDestroy resets it.
     */
    private var rewardClaimed = false//是否点击了任务按钮去完成任务

    private var mDialogNewGameTaskBinding: DialogNewGameTaskBinding? = null

    private val gameTaskAdapter by lazy { GameTaskAdapter() }
    /**
     * taskItem, index and taskTab hold the row, position and tab captured when a claim starts,
     * because the claim result or the reward video event arrives later, possibly after a tab
     * switch.
     */
    private var taskItem: NewGameTaskBean.TaskItemBean? = null
    /**
     * Starts true so the first onShow fetches; it is set again after the sign-in button and
     * whenever onShow finds status 0 rows.
     */
    private var hasNewData = true
    private var index = -1
    private var taskTab: Int? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_game_task
    }

    override fun onCreate() {
        super.onCreate()
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mDialogNewGameTaskBinding =

            DataBindingUtil.bind(popupImplView)
        mDialogNewGameTaskBinding?.let { binding ->
            binding.pageStatus = this
            binding.selectedTab = 1
            binding.viewModel = mVm
            binding.dialogListener = GameTaskListener()
            binding.pullRefreshLayout.setOnRefreshListener {
                getData()
                // The spinner is forced off after 4000 ms even if no reply comes; the gameTaskList
                // observer also clears it on any reply.
                binding.root.postDelayed({ binding.pullRefreshLayout.isRefreshing = false }, 4000L)
            }
        }
        initRecyclerView()
        observeViewModel()
        getData()
    }

    private fun getData() {
        mVm.requestGameTaskList("${mDialogNewGameTaskBinding?.selectedTab}")
    }

    inner class GameTaskListener {
        fun onClose() {
            dismiss()
        }

        fun onNewerTabClick() {
            loadTab(1)
        }

        fun onGrowTabClick() {
            loadTab(2)
        }
    }

    /**
     * Tapping the tab that is already selected does nothing. Example: on tab 1 with
     * needRefreshTab2 true, tapping tab 2 selects it, clears both flags and refetches, skipping
     * the cache.
     */
    private fun loadTab(type: Int) {
        if (mDialogNewGameTaskBinding?.selectedTab == type) return
        mDialogNewGameTaskBinding?.selectedTab = type
        when (type) {
            1 -> {
                if (needRefreshTab1) {
                    needRefreshTab1 = false
                    needRefreshTab2 = false
                    getData()
                    return
                }
            }

            2 -> {
                if (needRefreshTab2) {
                    needRefreshTab1 = false
                    needRefreshTab2 = false
                    getData()
                    return
                }
            }
        }
        // With no cached list, or an empty one, the list is hidden until the fetch answers.
        if (mVm.mTaskHashMap[type].isNullOrEmpty()) {
            mDialogNewGameTaskBinding?.rvTask?.gone()
            getData()
        } else {
            // Reuses the cached list by posting a synthetic success. This runs the SUCCESS branch
            // of the observer again, which redraws the red dots and shows the selected tab's cache.
            mVm.gameTaskList.setValue(
                ApiResponse.success(
                    NewGameTaskBean(
                        mVm.mTaskHashMap[type],
                        mVm.mTaskCount[1],
                        mVm.mTaskCount[2]
                    )
                )
            )
        }
    }

    private fun initRecyclerView() {
        mDialogNewGameTaskBinding?.apply {
            rvTask.layoutManager = LinearLayoutManager(rvTask.context)
            rvTask.addItemDecoration(
                LinearSpacingItemDecoration(DensityUtils.dpToPx(8), 0, false)
            )
            rvTask.adapter = gameTaskAdapter
        }
        // Only the stv_btn child of a row reports clicks.
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->
            if (!LoginChecker.isLoggedIn()) {
                return@setOnItemChildClickListener
            }
            val item = gameTaskAdapter.getItem(position)
            if (view.id == R.id.stv_btn) {
                // Status 0 rows send the user off to do the task and close the popup, status 1
                // rows claim a reward, and any other status or unlisted type does nothing.
                when (item.status) {
                    0 -> {
                        when (item.type) {
                            // Types 6 and 7 both open answering mode 1 and differ only in the
                            // tracked event name.
                            6, 7 -> {
                                rewardClaimed = true
                                dismiss()
                                goAnswerListener.invoke(1)
                                Tracker.instance
                                    .trackEvent(
                                        AppSettings.HOME,
                                        if (item.type == 6) "home_list_cqg_recevie" else "home_list_cghb_recevie"
                                    )
                            }
                            4 -> {
                                Tracker.instance
                                    .trackEvent(AppSettings.HOME, "home_list_yao_recevie")
                                rewardClaimed = true
                                dismiss()
                                shakeListener.invoke()
                            }
                            2 -> {
                                rewardClaimed = true
                                dismiss()
                                goAnswerListener.invoke(2)
                            }
                            1 -> {
                                rewardClaimed = true
                                dismiss()
                                // Forces a refetch on the next onShow, so the sign-in result is
                                // picked up.
                                hasNewData = true
                                goSignInListener.invoke()
                            }
                        }
                    }
                    1 -> {
                        // Saved before the request so the asynchronous result can update the right
                        // row and tab.
                        taskItem = gameTaskAdapter.getItem(position)
                        index = position
                        taskTab = mDialogNewGameTaskBinding?.selectedTab
                        // Type 8 rows claim only after a reward video; the claim request is then
                        // sent from onAnswerDialogTaskEvent.
                        if (item.type != 8) {
                            mVm.requestGameTaskRed("${taskItem?.id}")
                        } else {
                            Tracker.instance
                                .trackEvent(AppSettings.HOME, "home_list_ad_recevie")
                            showRewardAd()
                        }
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        mVm.gameTaskList.observe(this) { response ->
            mDialogNewGameTaskBinding?.let { binding ->
                binding.pullRefreshLayout.isRefreshing = false
                // Every reply, whatever its status, stops the spinner and goes to the binding as
                // pageData, which drives the page state views.
                binding.pageData = response
            }
            when (response.status) {
                // Both dots are hidden first, then only the unselected tab's dot is set from the
                // reply. Example: on tab 2 with is_new_1 = 1, the newer dot shows.
                Status.SUCCESS -> {
                    mDialogNewGameTaskBinding?.apply {
                        ivNewerRedDot.gone()
                        ivGrowRedDot.gone()
                    }
                    mDialogNewGameTaskBinding?.rvTask?.visible()
                    val data = response.data
                    // The view model caches each reply under the tab it was asked for, so a reply
                    // that arrives after a tab switch does not show under the new tab.
                    val taskList = mVm.mTaskHashMap[mDialogNewGameTaskBinding?.selectedTab]
                    if (mDialogNewGameTaskBinding?.selectedTab == 1) {
                        mDialogNewGameTaskBinding?.ivGrowRedDot?.visibility =
                            if (data?.is_new_2 == 1) View.VISIBLE else View.GONE
                    } else {
                        mDialogNewGameTaskBinding?.ivNewerRedDot?.visibility =
                            if (data?.is_new_1 == 1) View.VISIBLE else View.GONE
                    }
                    // Stored counts let loadTab's synthetic reply and the EMPTY branch redraw the
                    // dots without a request.
                    mVm.mTaskCount[1] = data?.is_new_1
                    mVm.mTaskCount[2] = data?.is_new_2
                    gameTaskAdapter.setList(taskList)
                }
                // An empty reply keeps any cached list for the selected tab on screen and redraws
                // the other tab's dot from the stored counts; with no counts both dots are hidden.
                Status.EMPTY -> {
                    if (mVm.mTaskHashMap[mDialogNewGameTaskBinding?.selectedTab].isNullOrEmpty()
                            .not()
                    ) {
                        gameTaskAdapter.setList(mVm.mTaskHashMap[mDialogNewGameTaskBinding?.selectedTab])
                        mDialogNewGameTaskBinding?.rvTask?.visible()
                    }
                    if (mVm.mTaskCount.isNullOrEmpty().not()) {
                        when (mDialogNewGameTaskBinding?.selectedTab) {
                            1 -> {
                                mDialogNewGameTaskBinding?.ivGrowRedDot?.visibility =
                                    if (mVm.mTaskCount[2] == 1) View.VISIBLE else View.GONE
                            }
                            else -> {
                                mDialogNewGameTaskBinding?.ivNewerRedDot?.visibility =
                                    if (mVm.mTaskCount[1] == 1) View.VISIBLE else View.GONE
                            }
                        }
                    } else {
                        mDialogNewGameTaskBinding?.apply {
                            ivGrowRedDot.gone()
                            ivNewerRedDot.gone()
                        }
                    }
                }
                else -> {}
            }
        }

        // Null values are skipped; the value is reset to null after handling because LiveData
        // replays its last value to a reactivated observer, which would repeat the toast and the
        // status change.
        mVm.gameTaskResult.observe(this) {
            if (it != null) {
                taskItem?.status = 2
                // Marks the cached row of the tab the claim was made on as claimed too, so that
                // switching tabs and back through loadTab shows status 2 without a refetch.
                mVm.mTaskHashMap[taskTab]?.get(index)?.status = 2
                // Writes back to the row chosen at click time, through the index and taskItem that
                // were saved before the claim request was sent, while that tab is still shown.
                if (taskTab == mDialogNewGameTaskBinding?.selectedTab) gameTaskAdapter.setData(index, taskItem!!)
                mVm.gameTaskResult.setValue(null)
                ToastHelper.showToast("恭喜您领了${it.red}元")
                // Uses the rows currently shown. Example: with two claimable rows, claiming one
                // leaves one at status 1, so the popup stays open and the listener gets false;
                // with none left it refetches, closes and passes true.
                val filter = gameTaskAdapter.data.filter { it.status == 1 }
                if (filter.isNotEmpty()) {
                    takeSuccessListener.invoke(false)
                } else {
                    mVm.requestGameTaskList("${mDialogNewGameTaskBinding?.selectedTab}")
                    dismiss()
                    takeSuccessListener.invoke(true)
                }
            }
        }
    }

    private fun showRewardAd() {
        // The position ANSWER_TASK is what onAnswerDialogTaskEvent matches to send the claim after
        // the video.
        val param = RewardVideoParam().also {
            it.taskId = ""
            it.did = ""
            it.position = EventType.ANSWER_TASK
            it.type = 19000
        }
        requestRewardVideo(param)
    }

    @Suppress("UNUSED")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerDialogTaskEvent(event: PopupTaskEvent?) {
        // Events for other positions are ignored; the claim uses the row id saved at click time.
        if (event != null) {
            if (event.position == EventType.ANSWER_TASK) {
                mVm.requestGameTaskRed("${taskItem?.id}")
            }
        }
    }

    override fun onShow() {
        super.onShow()

        // Any status 0 row in the shown list forces a refetch on show, so progress made while the
        // popup was hidden appears.
        val firstOrNull = gameTaskAdapter.data.filter { it.status == 0 }
        if (firstOrNull.isNotEmpty()) {
            hasNewData = true
        }
        if (hasNewData) {
            hasNewData = false
            getData()
        }
        // The other tab: 2 when tab 1 is selected, otherwise 1.
        val refreshTabType = if (mDialogNewGameTaskBinding?.selectedTab == 1) 2 else 1
        if (mVm.mTaskHashMap.isNullOrEmpty().not()) {
            //另一个标签有未完成的任务时，标记切换过去需要刷新
            mVm.mTaskHashMap[refreshTabType]?.filter { it.status == 0 }
                ?.let { allList ->
                    if (allList.isNotEmpty()) {
                        // Returning here means each call to onShow sets at most one flag.
                        if (refreshTabType == 1) {
                            needRefreshTab1 = true
                            return@let
                        }
                        needRefreshTab2 = true
                    }
                }
        }
    }

    override fun refreshData() {
        getData()
    }

    override fun onDismiss() {
        super.onDismiss()
        // DismissEvent is posted only when the stored config's isIs_oppo is true and no task
        // button closed the popup; because rewardClaimed is reset only in onDestroy, later
        // dismissals also post nothing.
        if (!AppConfigStore.config.isIs_oppo() || rewardClaimed) return
        EventBus.getDefault().post(DismissEvent())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag and unregisters, matching the guarded registration in onCreate.
        rewardClaimed = false
        EventBus.getDefault().unregister(this)
    }
}
