/*
 * Shows a dialog with two ranking lists, one at a time, in a single RecyclerView, switched by two
 * tabs. initViews wires the views, builds the adapter and starts the first fetch. RankPresenter
 * answers through onSuccess or onError, which cache the lists and rebind the tab that is showing.
 * The loading flag is raised in initViews and cleared on dismissal, and both callbacks return
 * early once it is false. show() falls back to showSafely if the normal fragment transaction
 * throws.
 */
package com.quateto.shenguanji.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quateto.base.PullRefreshLayout
import com.quateto.base.adapter.CommonRecyclerAdapter
import com.quateto.base.adapter.ItemViewHolder
import com.quateto.shenguanji.R
import com.quateto.shenguanji.model.RankPresenter
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.RankBean
import com.garrilix.common.bean.RankItemBean
import com.garrilix.common.widget.XLinearLayoutManager
import unnamed.DismissListener
import unnamed.ResultCallback2
import unnamed.RewardDialogHelper
import unnamed.SingleClick

class RankDialog : DialogFragment(), View.OnClickListener, PullRefreshLayout.OnRefreshListener,
    ResultCallback2<RankBean?> {
    /**
     * Cached in onCreateView; the window is only set up when both this and activity are non-null
     * there.
     */
    private var dialog: Dialog? = null
    private var activity: FragmentActivity? = null
    /**
     * Created lazily by loadData and reused by every later refresh.
     */
    private var presenter: RankPresenter? = null

    private lateinit var moneyTab: TextView
    private lateinit var goldTab: TextView
    private lateinit var tabLayout: LinearLayout

    private lateinit var recyclerView: RecyclerView
    /**
     * Cache for the list shown under tab 0 (tab_gk). It is also the list the adapter is built
     * with.
     */
    private val levelList = ArrayList<RankItemBean>()
    /**
     * Cache for the list shown under tab 1 (tab_money).
     */
    private val goldList = ArrayList<RankItemBean>()
    private lateinit var refreshLayout: PullRefreshLayout
    /**
     * 0 means the tab_gk list is showing and 1 means the tab_money list is showing; onSuccess
     * reads it to pick which cache to rebind.
     */
    private var selectedTab = 0
    private var rankAdapter: CommonRecyclerAdapter<RankItemBean>? = null
    private var dismissListener: DismissListener? = null
    /**
     * Only this class can set it, but callers can read it to tell whether the dialog is still
     * expecting presenter results.
     */
    var loading = false
        private set

    /**
     * setupAdapter must run before loadData, because onSuccess drops any result while rankAdapter
     * is still null.
     */
    private fun initViews(contentView: View) {
        loading = true
        // Every new view starts on tab 0, matching the adapter's initial levelList data.
        selectedTab = 0

        goldTab = contentView.findViewById(R.id.tab_gk)
        val closeView: ImageView = contentView.findViewById(R.id.closeIv)

        moneyTab = contentView.findViewById(R.id.tab_money)
        val emptyTv: TextView = contentView.findViewById(R.id.tv_empty)
        tabLayout = contentView.findViewById(R.id.tab_layout)
        recyclerView = contentView.findViewById(R.id.taskRecyclerView)
        refreshLayout = contentView.findViewById(R.id.pull_refresh_layout)

        val layoutManager = XLinearLayoutManager(activity)
        recyclerView.setLayoutManager(layoutManager)

        goldTab.setOnClickListener(this)
        moneyTab.setOnClickListener(this)
        closeView.setOnClickListener(this)
        refreshLayout.setOnRefreshListener(this)

        setupAdapter()
        loadData()
    }

    private fun setupAdapter() {
        val adapter = object : CommonRecyclerAdapter<RankItemBean>(
            activity,
            R.layout.item_rank_task,
            levelList
        ) {
            override fun convert(
                viewHolder: ItemViewHolder,
                item: RankItemBean,
                position: Int
            ) {
                val rankView = viewHolder.getView(R.id.rank) as TextView
                val nameView = viewHolder.getView(R.id.name) as TextView
                val descView = viewHolder.getView(R.id.desc) as TextView
                val moneyView = viewHolder.getView(R.id.money) as TextView
                val iconView = viewHolder.getView(R.id.heard_icon) as ImageView
                val redImageView = viewHolder.getView(R.id.red_img) as ImageView

                item.let { bean ->
                    nameView.text = bean.uname
                    // The first three rows show a rank image and no text; later rows show a
                    // 1-based number, so position 3 reads "4" on a transparent background.
                    when (position) {
                        0 -> {
                            rankView.text = ""
                            rankView.setBackgroundResource(R.mipmap.icon_1_ranking)
                        }

                        1 -> {
                            rankView.text = ""
                            rankView.setBackgroundResource(R.mipmap.icon_2_ranking)
                        }

                        2 -> {
                            rankView.text = ""
                            rankView.setBackgroundResource(R.mipmap.icon_3_ranking)
                        }

                        else -> {
                            rankView.text = "${position + 1}"
                            rankView.setBackgroundColor(Color.parseColor("#00000000"))
                        }
                    }

                    // A gold value of -1 means the row shows its guan text with the money views
                    // hidden. A value of 0 or more shows a fixed label and the amount, so gold 2.5
                    // displays "¥2.5".
                    if (bean.gold == -1f) {
                        descView.text = bean.guan
                        moneyView.visibility = View.GONE
                        redImageView.visibility = View.GONE
                    } else if (bean.gold >= 0) {
                        descView.text = "已获得"
                        moneyView.text = "¥${bean.gold}"
                        moneyView.visibility = View.VISIBLE
                        redImageView.visibility = View.VISIBLE
                    }

                    // Loads the avatar with the application context rather than the dialog's
                    // activity.
                    Glide.with(AppSettings.instance.getApplicationContext())
                        .load(bean.pic)
                        .into(iconView)
                }
            }

        }
        rankAdapter = adapter

        recyclerView.setAdapter(adapter)

        adapter.setOnItemClickListener(object : CommonRecyclerAdapter.OnItemClickListener {
            @SingleClick
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder?, v: View?, position: Int) {
            }
        })
    }

    /**
     * Selecting the tab that is already active does nothing. A real switch scrolls to the top,
     * swaps the two text colours and the tab background, then rebinds the adapter to the cached
     * list for that tab.
     */
    @SingleClick
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.tab_gk -> if (selectedTab != 0) {
                selectedTab = 0

                recyclerView.scrollToPosition(0)

                goldTab.setTextColor(Color.parseColor("#ffffff"))
                moneyTab.setTextColor(Color.parseColor("#896433"))

                tabLayout.setBackgroundResource(R.mipmap.pic_tab_left_ranking)
                rankAdapter?.replaceAll(levelList)
            }

            R.id.tab_money -> if (selectedTab != 1) {
                selectedTab = 1

                recyclerView.scrollToPosition(0)

                goldTab.setTextColor(Color.parseColor("#896433"))
                moneyTab.setTextColor(Color.parseColor("#ffffff"))

                tabLayout.setBackgroundResource(R.mipmap.pic_tab_right_ranking)
                rankAdapter?.replaceAll(goldList)
            }

            // Closing goes through dismissDialog so the listener is notified and loading is
            // cleared.
            R.id.closeIv -> dismissDialog()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window must be configured before the content is inflated. It is centred, dimmed at
        // 0.7 with a transparent background, and can be cancelled by touching outside.
        dialog = getDialog()
        activity = getActivity()
        val currentDialog = dialog
        if (currentDialog != null && activity != null) {
            currentDialog.setCanceledOnTouchOutside(true)
            currentDialog.setCancelable(true)

            val window = currentDialog.window
            // Throws if the dialog has no window.
            val windowParams = window!!.getAttributes()
            windowParams.gravity = Gravity.CENTER
            window.setAttributes(windowParams)
            window.setDimAmount(0.7f)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Inflated without attaching, because the DialogFragment attaches the returned view
        // itself.
        val contentView = inflater.inflate(R.layout.dialog_rank_task, container, false)
        initViews(contentView)

        // Requires a dialog to exist. Back is consumed and routed to dismissDialog; every other
        // key falls through.
        getDialog()!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissDialog()
                    return true
                }
                return false
            }
        })

        return contentView
    }

    /**
     * Covers dismissals that bypass dismissDialog, such as a touch outside, so late presenter
     * callbacks are ignored.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        loading = false
    }

    /**
     * A pull-to-refresh reuses the existing presenter, and the spinner is stopped in onSuccess or
     * onError.
     */
    override fun onRefresh() {
        loadData()
    }

    /**
     * Removes any earlier transaction of this fragment before showing it again. If either step
     * throws, it retries through showSafely.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            showSafely(manager, tag)
        }
    }

    /**
     * True when the host activity is missing, finishing or destroyed, or when this fragment is no
     * longer added.
     */
    protected fun isActivityGone(): Boolean {
        val activity: Activity? = this.activity
        return (activity == null || activity.isDestroyed() || activity.isFinishing()
                || !isAdded() || isDetached())
    }

    override fun onError(errorMsg: String?, errorCode: Int) {
        // Results that arrive after dismissal or after the host is gone are dropped, and no toast
        // is shown.
        if (isActivityGone() || !loading) {
            return
        }
        refreshLayout.setRefreshing(false)

        RewardDialogHelper.showToast(errorMsg)
    }

    /**
     * A list from the result replaces its cache only when it is non-null and non-empty, so an
     * empty reply keeps the previous rows. A null data value throws at the !! below.
     */
    override fun onSuccess(data: RankBean?, dataSource: Int) {
        if (isActivityGone() || !loading || rankAdapter == null) {
            return
        }
        refreshLayout.setRefreshing(false)

        data!!.let {
            if (null != it.levelList && !it.levelList.isEmpty()) {
                levelList.clear()
                levelList.addAll(it.levelList)
            }
            if (null != it.goldList && !it.goldList.isEmpty()) {
                goldList.clear()
                goldList.addAll(it.goldList)
            }
        }
        // Only the list for the visible tab is rebound; the other waits in its cache until its tab
        // is clicked.
        if (selectedTab == 0) {
            rankAdapter?.replaceAll(levelList)
        } else {
            rankAdapter?.replaceAll(goldList)
        }
    }

    /**
     * loading is cleared first so callbacks that arrive during or after dismissal are dropped. The
     * listener runs before the dismissal, and any exception from dismissAllowingStateLoss is only
     * printed.
     */
    fun dismissDialog() {
        loading = false
        if (null != dismissListener) {
            dismissListener?.onDismiss()
        }
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Resets DialogFragment's internal flags by reflection, then adds the fragment allowing state loss.
    fun showSafely(manager: FragmentManager?, tag: String?) {
        try {
            // Each field is set in its own try block, so if one lookup fails the other is still
            // attempted. Failures are printed and otherwise ignored.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.setAccessible(true)
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.setAccessible(true)
            shown.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // Throws if manager is null. commitAllowingStateLoss lets the add go through even after
        // the host state has been saved.
        val ft = manager!!.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * Each call issues a new fetch whose result arrives through onSuccess or onError.
     */
    private fun loadData() {
        if (presenter == null) {
            presenter = RankPresenter(this)
        }
        presenter?.fetch()
    }

    companion object {
        /**
         * Attaches an empty argument Bundle; nothing in this class reads it.
         */
        fun newInstance(): RankDialog {
            val args = Bundle()
            val fragment = RankDialog()
            fragment.setArguments(args)
            return fragment
        }
    }
}
