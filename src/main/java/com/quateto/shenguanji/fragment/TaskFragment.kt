/*
 * Shows two task lists, daily and growth, on a pull-to-refresh screen, and sends taps on them to a
 * TaskPresenter that starts tasks or claims rewards. onCreateView builds the presenter, registers
 * with EventBus, sets up the adapters and loads data. The presenter reports back through
 * showTaskData and onRequestFailed, and showTaskData copies the results into the lists the
 * adapters hold. Tapping a claimable task (status 1) stores its id in taskId and opens a dialog
 * that offers a doubled reward for watching a video. Either choice ends in receiveTask: directly
 * after an interstitial, or through the VIDEO_REWARD event. Interstitials also appear when the
 * page becomes visible, depending on the task_interpolation config.
 */
package com.quateto.shenguanji.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quateto.base.BaseFragment
import com.quateto.base.PullRefreshLayout
import com.quateto.shenguanji.R
import com.quateto.shenguanji.adapter.TaskAdapter
import com.quateto.shenguanji.adapter.TodayTaskAdapter
import com.quateto.shenguanji.dialog.TaskVideoDoubleDialog
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.AnswerPageBean
import com.garrilix.common.bean.TzTaskBean
import com.garrilix.common.event.EventType
import com.garrilix.common.event.HomeRedPacketEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.widget.XLinearLayoutManager
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdListener
import unnamed.AppConfigStore
import unnamed.DateHelper
import unnamed.KeyValueStore
import unnamed.Logger
import unnamed.ScreenHelper
import unnamed.SoundEffectPlayer
import unnamed.TaskPresenter
import unnamed.Tracker

class TaskFragment : BaseFragment(), View.OnClickListener, PullRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView before any other setup runs, because TaskPresenter, the adapters' layout
     * managers, the dialogs and the ad presenters all take it.
     */
    private lateinit var activity: FragmentActivity

    private var todayRecyclerView: RecyclerView? = null
    private var growthRecyclerView: RecyclerView? = null
    private var refreshLayout: PullRefreshLayout? = null

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    private lateinit var todayTaskAdapter: TodayTaskAdapter
    private lateinit var growthTaskAdapter: TaskAdapter
    /**
     * Both lists are created once in initAdapters and handed to the adapters. showTaskData changes
     * them in place with clear and addAll, so each adapter keeps the same list object.
     */
    private lateinit var growthTaskList: MutableList<TzTaskBean.ChengZhangListBean>
    private lateinit var dailyTaskList: MutableList<TzTaskBean.MeiRiRenwuListBean>

    private var taskPresenter: TaskPresenter? = null
    private var adPresenter: AdPresenter? = null

    private val TAG: String = this.javaClass.name
    /**
     * Id of the most recently tapped task. The item handlers write it, and onSeeVideoEvent claims
     * it when the reward-video event arrives, so tapping another task before that event replaces
     * the id that gets claimed.
     */
    private var taskId: String = ""

    private var videoDialog: BasePopupView? = null
    /**
     * Set to true on every onCreateView and cleared once the mode-1 interstitial is shown, so that
     * mode shows at most once per created view.
     */
    private var canShowAd: Boolean = false


    private fun initViews(view: View) {

        todayRecyclerView = view.findViewById(R.id.rv_today)
        growthRecyclerView = view.findViewById(R.id.rv_answer)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout?.setOnRefreshListener(this)

        initAdapters()
        // Registered during onCreateView, before the fragment starts, which
        // registerForActivityResult requires. The result itself is ignored: any return from the
        // answer or lottery page refreshes the tasks, unless the presenter is missing or the
        // activity is gone.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                if (taskPresenter == null || isActivityGone()) {
                    return@registerForActivityResult
                }
                taskPresenter?.refreshTasks()
            }
    }

    override fun onClick(v: View) {
        onClickAspect(v)
    }

    private fun onClickInner(v: View) {
    }

    /**
     * The click sound plays before the inner handler, and any exception from either is caught here
     * and not rethrown.
     */
    private fun onClickAspect(v: View) {
        try {
            SoundEffectPlayer.playButtonClickSound()
            onClickInner(v)
        } catch (e: Exception) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Captured first because the presenter built on the next lines and initViews both depend
        // on it.
        activity = requireActivity()
        val view = inflater.inflate(R.layout.fragment_task, container, false)
        taskPresenter = TaskPresenter(activity, this) // 初始化Presenter
        // onCreateView can run again for the same fragment instance, and EventBus throws if an
        // already registered subscriber registers again, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initViews(view)

        loadData()

        Tracker.getInstance().track(AppSettings.instance, "list_view")

        canShowAd = true

        return view
    }

    override fun onDestroy() {
        // Registration lasts until the fragment itself is destroyed, not just its view, which
        // matches the guarded register in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /** 响应下拉刷新  */
    override fun onRefresh() {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSeeVideoEvent(event: HomeRedPacketEvent?) {
        if (event == null) {
            return
        }
        // VIDEO_REWARD is the type showRewardAd loads, so this event ends the doubled path: the
        // dialog closes and the stored taskId is claimed with flag 1, where the single-reward path
        // passes 0.
        if (event.position == EventType.VIDEO_REWARD) {
            //播放视频组件完成，激励到账
            videoDialog?.dismiss()
            taskPresenter?.receiveTask(taskId, 1) // 激励任务
        }
    }

    /**
     * 页面可见时刷新任务列表，并按配置展示插屏广告
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // setUserVisibleHint can be called before onCreateView, while taskPresenter is still null,
        // so nothing happens until the view has been built.
        if (isVisibleToUser && taskPresenter != null && !isActivityGone()) {
            taskPresenter?.refreshTasks()
            var interpolation =
                AppConfigStore.config.getTask_interpolation()
            // 1 shows the interstitial once per view creation, and 2 defers to showCpAd. Any
            // other value shows no ad.
            when (interpolation) {
                // For example, with mode 1 the first visibility after onCreateView shows the ad
                // and clears canShowAd. Later visibilities show nothing until the view is created
                // again.
                1 -> {
                    if (canShowAd) {
                        canShowAd = false
                        AppSettings.instance.setShowAd(false)
                        InterFullSinglePresenter.get(activity)
                            .show(10020, activity);
                    }
                }

                2 -> {
                    showCpAd()
                }
            }

        }
    }

    /**
     * 请求失败回调
     */
    override fun onRequestFailed(code: Int, msg: String) {
        // Stops the spinner before the liveness check, so it is cleared even when no toast is
        // shown.
        stopRefreshing()
        if (!isActivityAlive()) {
            return
        }
        ToastHelper.show(msg, true)
    }


    /** 收到任务数据 */
    fun showTaskData(data: TzTaskBean?) {
        stopRefreshing()
        if (isActivityGone() || data == null) {
            return
        }
        Log.i(TAG, "------------>data = ${data.toString()}")

        // 显示今日任务
        val todayTasks = data.getMei_ri_renwu_list()
        // A null or empty list leaves the rows already shown. For example, if the daily list comes
        // back empty, the previous daily tasks stay on screen while the growth list still updates.
        if (todayTasks != null && !todayTasks.isEmpty()) {
            dailyTaskList.clear()
            dailyTaskList.addAll(todayTasks)
            todayTaskAdapter.notifyDataSetChanged()
        }
        // 显示成长任务
        val growthTasks = data.getCheng_zhang_list()
        if (growthTasks != null && !growthTasks.isEmpty()) {
            growthTaskList.clear()
            growthTaskList.addAll(growthTasks)
            growthTaskAdapter.notifyDataSetChanged()
        }
    }


    fun onTaskSubmit(taskId: String) {
        if (isActivityGone()) { // 检测Activity存活
            return
        }
        taskPresenter?.receiveRewardMoney(taskId)
    }

    fun showCpAd() {
        if (!isActivityGone()) {
            Logger.d(TAG, "------->showCpAd()")
            // Shows the ad when KEY_ENTER_TASK has never been written or DateHelper.isPassed(15)
            // returns false. Each showing writes DateHelper.today() into that key, so after the
            // first showing only the isPassed result decides.
            if (!DateHelper.isPassed(15) || TextUtils.isEmpty(
                    KeyValueStore.getString(
                        "KEY_ENTER_TASK",
                        ""
                    )
                )
            ) {
                AppSettings.instance.setShowAd(false)
                InterFullSinglePresenter.get(activity)
                    .show(10020, activity)
                KeyValueStore.putString("KEY_ENTER_TASK", DateHelper.today())
            }
        }
    }

    /**
     * Used both at view creation and on pull-to-refresh. It fetches the task lists and the
     * answer-page data from the presenter.
     */
    fun loadData() {
        taskPresenter?.refreshTasks()
        taskPresenter?.loadAnswerPage()
    }

    /**
     * Both lists use the same row layout and the same 10 dp spacing decoration. Each RecyclerView
     * gets its own adapter, backed by its own list.
     */
    private fun initAdapters() {
        growthTaskList = ArrayList()
        dailyTaskList = ArrayList()

        todayTaskAdapter = TodayTaskAdapter(R.layout.item_idiom_task, dailyTaskList)
        todayRecyclerView?.layoutManager = XLinearLayoutManager(activity)
        var space = ScreenHelper.dp2px(activity, 10f)
        todayRecyclerView?.addItemDecoration(
            LinearSpacingItemDecoration(space, 0, false, 0, 1)
        )
        todayRecyclerView?.adapter = todayTaskAdapter
        todayTaskAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                onItemClickAspect(adapter, view, position)
            }
        })

        growthTaskAdapter = TaskAdapter(R.layout.item_idiom_task, growthTaskList)
        growthRecyclerView?.layoutManager = XLinearLayoutManager(activity)
        growthRecyclerView?.addItemDecoration(LinearSpacingItemDecoration(space, 0, false, 0, 1))
        growthRecyclerView?.adapter = growthTaskAdapter
        growthTaskAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                try {
                    SoundEffectPlayer.playButtonClickSound()
                    handleGrowthItemClick(adapter, position)
                } catch (e: Exception) {
                }
            }
        })
    }

    private fun onItemClickAspect(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        try {
            SoundEffectPlayer.playButtonClickSound()
            handleItemClick(adapter, position)
        } catch (e: Exception) {
        }
    }

    /**
     * Status 1 means a reward is ready: the handler tracks it and opens the double-reward dialog.
     * Otherwise status 0 starts the task by type and status 2 shows a toast, and other values do
     * nothing. For example, type 600642 with status 0 opens the lottery page through the launcher,
     * and returning from that page refreshes the tasks.
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The cast holds because this handler is only attached to the daily adapter, whose data is
        // dailyTaskList.
        val task = adapter.data.get(position) as TzTaskBean.MeiRiRenwuListBean
        val type = task.getType()
        val status = task.getStatus()
        // Stored before branching so that the dialog, the reward video and the event handler all
        // refer to this task.
        taskId = task.getId()
        Logger.d(TAG, "--------->taskId = $taskId")
        Logger.d(TAG, "--------->task type = $type")
        Logger.d(TAG, "--------->task status = $status")
        if (status == 1) {
            Tracker.getInstance().trackEvent(
                AppSettings.instance,
                "list_everyday_recevie",
                when {
                    type == 600644 -> {
                        "jiliad"
                    }

                    type == 600641 -> {
                        "answer10"
                    }

                    type == 600642 -> {
                        "\u8f6c\u76d8\u62bd\u5956\u4e00\u6b21\uff0c\u6210\u529f\u9886\u53d6\u5956\u52b1\u518d\u4e0a\u62a5"
                    }

                    else -> ""
                }
            )
            showDoubleDialog(task.getRed(), taskId)
            return
        }
        when (type) {
            600641 -> if (status == 0) {
                taskPresenter?.startAnswer(activityResultLauncher)
            } else if (status == 2) {
                ToastHelper.show("\u5df2\u9886\u53d6", true)
            }

            600642 -> if (status == 0) {
                taskPresenter?.openLotteryPage(activityResultLauncher)
            } else if (status == 2) {
                ToastHelper.show("\u5df2\u9886\u53d6", true)
            }

            600644 -> if (status == 0) {
                taskPresenter?.playRewardVideo(taskId)
            } else if (status == 2) {
                ToastHelper.show("\u5df2\u9886\u53d6", true)
            }

            else -> {}
        }
    }

    /**
     * Same status rules as the daily handler, but only type 2 has a start action. Claimable tasks
     * are tracked with their level instead of a per-type label.
     */
    private fun handleGrowthItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val task: TzTaskBean.ChengZhangListBean = adapter.data.get(position) as TzTaskBean.ChengZhangListBean
        val type: Int = task.getType()
        val status: Int = task.getStatus()
        taskId = task.getId()
        Logger.d(TAG, "--------->taskId = ${taskId}")
        Logger.d(TAG, "--------->task type = $type")
        Logger.d(TAG, "--------->task status = $status")
        if (status == 1) {
            Tracker.getInstance().trackEvent(
                AppSettings.instance,
                "list_answer_recevie",
                task.getLevel()
            )
            showDoubleDialog(task.getRed(), taskId)
            return
        }
        if (type == 2) {
            if (status == 0) {
                taskPresenter?.startAnswer(activityResultLauncher)
            } else if (status == 2) {
                ToastHelper.show("\u5df2\u9886\u53d6", true)
            }
        }
    }


    private fun stopRefreshing() {
        refreshLayout?.setRefreshing(false)
    }

    /**
     * The dialog is kept in videoDialog so that the ad callbacks and onSeeVideoEvent can dismiss
     * it later. The callback receives the user's choice together with the taskId captured here.
     */
    fun showDoubleDialog(price: String, taskId: String) {
        videoDialog = TaskVideoDoubleDialog.show(
            activity, price
        ) { d: Boolean -> onDoubleRewardChoice(taskId, d) }
    }

    /**
     * If d is true, the reward video plays and the claim happens later in onSeeVideoEvent, which
     * reads the taskId field rather than this parameter. If d is false, an interstitial loads and
     * the claim uses this parameter with flag 0.
     */
    fun onDoubleRewardChoice(taskId: String, d: Boolean) {
        if (d) { //观看视频 双倍
            showRewardAd(EventType.VIDEO_REWARD, taskId)
        } else { // 不需要双倍，直接领取
            // onAdClosed or onAdFailed for page 10020 dismisses the dialog and claims the task. The
            // other callbacks take no action.
            InterFullSinglePresenter.get(activity)
                .load(10020, object : AdListener {
                    override fun onAdClosed(adPage: Int) {
                        if (adPage == 10020) {
                            videoDialog?.dismiss()
                            taskPresenter?.receiveTask(taskId, 0)
                        }
                    }

                    override fun onAdShown(i: Int) {
                    }

                    override fun onAdFailed(i: Int) {
                        if (i == 10020) {
                            videoDialog?.dismiss()
                            taskPresenter?.receiveTask(taskId, 0)
                        }
                    }

                    override fun onAdLoaded(i: Int) {
                    }
                }, activity)
        }
    }

    /**
     * The AdPresenter is created the first time it is needed and reused after that. It loads with
     * the reward type and task id, then shows on page 24011.
     */
    private fun showRewardAd(vedioReward: Int, id: String) {
        if (adPresenter == null) {
            adPresenter = AdPresenter.get(activity)
        }
        adPresenter?.load(vedioReward, id, "")
        adPresenter?.setListener(null)
        adPresenter?.show(24011, activity)
    }

    /**
     * Resets the status and navigation bars to white with dark icons when the page is hidden.
     */
    override fun onInvisible() {
        ImmersionBar.with(this) // 使用单独Activity的沉浸式
            .statusBarDarkFont(true)
            .statusBarColor("#ffffff")
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true, 0.2f)
            .init()
    }

    /**
     * 收到答题页数据
     */
    fun loadAnswerPage(bean: AnswerPageBean) {
    }

}
