/*
 * A bottom-anchored task list dialog that loads tasks through TaskLoader, which reports back to
 * this fragment's own onSuccess and onError, and renders each task's status as a button. Tapping a
 * task does one of three things: it hands the task to the TaskDialogListener, plays a reward ad,
 * or claims the reward through RewardClaimer, whose success reloads the list. The fragment
 * registers with EventBus in onCreate and unregisters in onDismiss. In between, a TaskRewardEvent
 * for GAME_TASK triggers a claim. Asynchronous callbacks check isFinishedOrDetached, and the
 * loader callbacks also check isDialogActive, so late results are dropped.
 */
package com.quateto.shenguanji.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.quateto.base.PullRefreshLayout
import com.quateto.base.adapter.CommonRecyclerAdapter
import com.quateto.base.adapter.ItemViewHolder
import com.quateto.shenguanji.R
import com.quateto.shenguanji.model.RewardClaimer
import com.quateto.shenguanji.model.TaskLoader
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.GameTaskBean
import com.garrilix.common.bean.TaskDoneBean
import com.garrilix.common.event.EventType
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.common.widget.StrokeTextView
import com.garrilix.common.widget.XLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ResultCallback2
import unnamed.RewardDialogHelper
import unnamed.TaskDialogListener

/**
 * 游戏任务弹窗
 */
class GameTaskDialog : DialogFragment(), View.OnClickListener, PullRefreshLayout.OnRefreshListener, ResultCallback2<GameTaskBean> {

    /**
     * Captured in onCreateView and null until then, so isFinishedOrDetached reports true before
     * the view exists.
     */
    private var activity: FragmentActivity? = null
    private lateinit var taskRecyclerView: RecyclerView
    private lateinit var refreshLayout: PullRefreshLayout
    /**
     * Set to empty on every item click and to the task id once the click passes the position and
     * listener checks.
     */
    private lateinit var selectedTaskId: String
    private lateinit var taskAdapter: CommonRecyclerAdapter<GameTaskBean.ListBean>
    /**
     * Same list handed to the adapter at construction, and refilled by onSuccess.
     */
    private val taskList: MutableList<GameTaskBean.ListBean> = ArrayList()

    private var dialog: Dialog? = null
    private var listener: TaskDialogListener? = null
    private var adPresenter: AdPresenter? = null
    private var taskLoader: TaskLoader? = null
    private var rewardClaimer: RewardClaimer? = null

    /**
     * True from initViews until closeDialog or onDismiss; loader results arriving while it is
     * false are ignored.
     */
    var isDialogActive: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when a subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog = getDialog()
        activity = getActivity()
        if (dialog != null && activity != null) {
            // Touching outside or the default cancel path dismisses without passing through
            // closeDialog, so listener.onClose is not called on that path.
            dialog!!.setCanceledOnTouchOutside(true)
            dialog!!.setCancelable(true)
            // The !! assumes the dialog always has a window.
            val window = dialog!!.getWindow()!!
            val params = window.getAttributes()
            params.gravity = Gravity.BOTTOM
            window.setAttributes(params)
            window.setDimAmount(0.7f)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val rootView = inflater.inflate(R.layout.dialog_new_game_task, container, false)
        initViews(rootView)
        // Back is consumed and routed through closeDialog so the listener gets onClose; other keys
        // return false and keep their default handling.
        getDialog()!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog()
                    return true
                }
                return false
            }
        })
        return rootView
    }

    private fun initViews(rootView: View) {
        // Set before loadTasks so that onSuccess accepts the first result.
        isDialogActive = true
        val closeView = rootView.findViewById<ImageView>(R.id.closeIv)
        val emptyView = rootView.findViewById<TextView>(R.id.tv_empty)
        taskRecyclerView = rootView.findViewById<RecyclerView>(R.id.taskRecyclerView)
        refreshLayout = rootView.findViewById<PullRefreshLayout>(R.id.pull_refresh_layout)
        taskRecyclerView.setLayoutManager(XLinearLayoutManager(activity))
        refreshLayout.setOnRefreshListener(this)
        closeView.setOnClickListener(this)
        // The adapter is built before loadTasks, because onSuccess drops results while taskAdapter
        // is uninitialized.
        setupAdapter()
        loadTasks()
    }

    private fun setupAdapter() {
        taskAdapter = object : CommonRecyclerAdapter<GameTaskBean.ListBean>(activity, R.layout.item_new_game_task, taskList) {
            override fun convert(holder: ItemViewHolder, item: GameTaskBean.ListBean, position: Int) {

                val title = holder.getView(R.id.title) as TextView
                val desc = holder.getView(R.id.desc) as TextView
                val redImg = holder.getView(R.id.red_img) as ImageView
                val btnTv = holder.getView(R.id.btn_tv) as StrokeTextView
                val doneTv = holder.getView(R.id.btn_tv_done) as StrokeTextView
                val btnLayout = holder.getView(R.id.btn_layout) as RelativeLayout

                title.setText(item.getTitle())
                // An empty description leaves the TextView's current text in place; a non-empty
                // one is parsed as HTML.
                if (!TextUtils.isEmpty(item.getDescribe())) {
                    desc.setText(Html.fromHtml(item.getDescribe()))
                }

                // Status 0 shows the gold amount on blue, 1 shows the claim label on green, and 2
                // hides the button and shows the done label on gray.
                when (item.getStatus()) {
                    0 -> {
                        // A gold value of 5, for example, renders as "¥5".
                        btnTv.setText("¥" + item.getGold())
                        btnTv.setVisibility(View.VISIBLE)
                        btnTv.setStrokeColor(Color.parseColor("#046FC5"))
                        redImg.setVisibility(View.VISIBLE)
                        doneTv.setVisibility(View.GONE)
                        btnLayout.setBackgroundResource(R.mipmap.btn_blue_task)
                    }

                    1 -> {
                        btnTv.setText("领取")
                        btnTv.setStrokeColor(Color.parseColor("#36A231"))
                        btnTv.setVisibility(View.VISIBLE)
                        redImg.setVisibility(View.VISIBLE)
                        doneTv.setVisibility(View.GONE)
                        btnLayout.setBackgroundResource(R.mipmap.btn_green_task)
                    }

                    2 -> {
                        btnTv.setVisibility(View.GONE)
                        redImg.setVisibility(View.GONE)
                        doneTv.setVisibility(View.VISIBLE)
                        doneTv.setStrokeColor(Color.parseColor("#CCCCCA"))
                        btnLayout.setBackgroundResource(R.mipmap.btn_gray_task)
                    }
                }
            }
        }
        taskRecyclerView.setAdapter(taskAdapter)
        taskAdapter.setOnItemClickListener(object : CommonRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(holder: RecyclerView.ViewHolder?, view: View?, position: Int) {
                // Cleared first, so an out-of-range click or a missing listener leaves it empty.
                selectedTaskId = ""
                // With three tasks, position 3 or -1 returns here.
                if (position < 0 || position >= taskList.size) {
                    return
                }
                val task = taskList.get(position)
                // Without a listener nothing happens, even for the branches that claim or show an
                // ad themselves.
                if (task == null || listener == null) {
                    return
                }
                selectedTaskId = "" + task.getId()
                // Type 1 at status 1 delegates the claim to the listener. Types 2 and 5 at status
                // 0 hand off to the listener and then close. Type 3 at status 0 hands off but
                // stays open. Type 4 shows an ad for status 0 or 1. Unlisted types and statuses do
                // nothing.
                when (task.getType()) {
                    1 -> if (task.getStatus() == 1) {
                        listener!!.onClaimTask(task.getId())
                    } else if (task.getStatus() == 2) {
                        RewardDialogHelper.showToast("已领取")
                    }

                    2 -> if (task.getStatus() == 1) {
                        claimRewardTask("" + task.getId())
                    } else if (task.getStatus() == 0) {
                        listener!!.onJumpTask(task.getId())
                        closeDialog()
                    } else if (task.getStatus() == 2) {
                        RewardDialogHelper.showToast("已领取")
                    }

                    5 -> if (task.getStatus() == 1) {
                        claimRewardTask("" + task.getId())
                    } else if (task.getStatus() == 0) {
                        listener!!.onShareTask(task.getId())
                        closeDialog()
                    } else if (task.getStatus() == 2) {
                        RewardDialogHelper.showToast("已领取")
                    }

                    4 -> if (task.getStatus() == 0 || task.getStatus() == 1) {
                        showRewardAd("" + task.getId())
                    } else if (task.getStatus() == 2) {
                        RewardDialogHelper.showToast("已领取")
                    }

                    3 -> if (task.getStatus() == 1) {
                        claimRewardTask("" + task.getId())
                    } else if (task.getStatus() == 0) {
                        listener!!.onWatchTask(task.getId())
                    } else if (task.getStatus() == 2) {
                        RewardDialogHelper.showToast("已领取")
                    }
                }
            }
        })
    }

    /**
     * The presenter is created once and reused. This method only loads and shows the ad tagged
     * with GAME_TASK and the task id; the claim happens later in onTaskDoneEvent, when a
     * TaskRewardEvent with that position arrives.
     */
    fun showRewardAd(taskId: String) {
        if (adPresenter == null) {
            // The activity!! throws if this is called before onCreateView.
            adPresenter = AdPresenter.create(activity!!)
        }
        adPresenter!!.load(EventType.GAME_TASK, taskId, "")
        adPresenter!!.setListener(null)
        adPresenter!!.show(18000, activity!!)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.closeIv) {
            closeDialog()
        }
    }

    override fun onRefresh() {
        // The refresh spinner is stopped by onSuccess or onError.
        loadTasks()
    }

    /**
     * MAIN thread mode keeps the claim and its UI updates on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskDoneEvent(event: TaskRewardEvent?) {
        if (isFinishedOrDetached()) {
            return
        }
        if (event != null && event.getPosition() == EventType.GAME_TASK) {
            claimRewardTask(event.getTaskId())
        }
    }

    /**
     * The claimer and its callback are created once and reused. On success it reloads the list,
     * shows a toast with the amount (a red value of 0.5 gives "已领取0.5元") and notifies the
     * listener. Null data skips all three.
     */
    fun claimRewardTask(taskId: String?) {
        if (rewardClaimer == null) {
            rewardClaimer = RewardClaimer(object : ResultCallback2<TaskDoneBean> {
                override fun onSuccess(data: TaskDoneBean?, position: Int) {
                    if (isFinishedOrDetached()) {
                        return
                    }
                    if (data == null) {
                        return
                    }
                    loadTasks()
                    RewardDialogHelper.showToast("已领取" + data.getRed() + "元")
                    listener?.onRewardClaimed()
                }

                override fun onError(errorMsg: String?, errorCode: Int) {
                    if (isFinishedOrDetached()) {
                        return
                    }
                    RewardDialogHelper.showToast(errorMsg)
                }
            })
        }
        rewardClaimer!!.claim(taskId)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // This removes any existing instance of this fragment before showing. If either step
            // throws, for example after the host state is saved, showing falls back to
            // showAllowingStateLoss.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showAllowingStateLoss(manager, tag)
        }
    }

    fun setListener(listener: TaskDialogListener?) {
        this.listener = listener
    }

    fun closeDialog() {
        // Cleared first so that loader results still in flight are dropped; onDismiss then runs
        // and unregisters from EventBus.
        isDialogActive = false
        listener?.onClose()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets by reflection the DialogFragment flags that show() normally sets, mDismissed to false
     * and mShownByMe to true, then adds the fragment with commitAllowingStateLoss. If a field
     * lookup fails, the stack trace is printed and the remaining steps still run.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            val mDismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissedField.setAccessible(true)
            mDismissedField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val mShownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMeField.setAccessible(true)
            mShownByMeField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onSuccess(data: GameTaskBean, position: Int) {
        // The adapter check also guarantees that initViews has assigned refreshLayout.
        if (isFinishedOrDetached() || !isDialogActive || !this::taskAdapter.isInitialized) {
            return
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false)
        }
        // A null or empty list keeps the tasks already shown.
        if (data.getList() != null && !data.getList().isEmpty()) {
            taskList.clear()
            taskList.addAll(data.getList())
            taskAdapter.replaceAll(taskList)
        }
    }

    override fun onError(errorMsg: String?, errorCode: Int) {
        if (isFinishedOrDetached() || !isDialogActive) {
            return
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false)
        }
        RewardDialogHelper.showError(errorMsg)
    }

    protected fun isFinishedOrDetached(): Boolean {
        // Also true before onCreateView, because activity is still null.
        return activity == null || activity!!.isDestroyed() || activity!!.isFinishing() || !isAdded() || isDetached()
    }

    fun loadTasks() {
        if (taskLoader == null) {
            // The loader is built with this fragment as its callback, so results arrive at
            // onSuccess and onError.
            taskLoader = TaskLoader(this)
        }
        taskLoader!!.load()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        isDialogActive = false
        // Pairs with the registration in onCreate; after dismissal no events reach this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): GameTaskDialog {
            val dialog = GameTaskDialog()
            // An empty arguments bundle is attached.
            dialog.setArguments(Bundle())
            return dialog
        }
    }
}
