/*
 * Shows the tool's about page as a list fetched through ToolAboutViewModel, and routes each tapped
 * entry by its id. An id of 2 opens the recall-authorization dialog, an id of 3 opens the account
 * cancellation screen, and any other id opens WebActivity with the entry's url and text. Data is
 * requested from lazyLoadData and again from the first onResume after each view creation, guarded
 * by hasLoaded. The observer hands each result to the layout binding. On success it stores the url
 * of the id 3 entry and fills the adapter.
 */
package com.garrilix.tool_cytzj.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.garrilix.common.destroy.LogOutFragment
import com.garrilix.common.destroy.RecallAuthDialog
import com.garrilix.common.network.PageState
import com.garrilix.common.network.Status
import com.garrilix.common.web.WebActivity
import com.garrilix.tool_cytzj.adapter.ToolAboutAdapter
import com.garrilix.tool_cytzj.viewmodel.ToolAboutViewModel
import com.garrilix.tool_jlccy.R
import com.garrilix.tool_jlccy.databinding.FragmentToolAboutBinding
import unnamed.ActivityStatHelper
import unnamed.DensityUtils
import unnamed.KeyValueStore
import unnamed.ViewHeightSetter
import unnamed.setOnSingleClick

class ToolAboutFragment : BaseDbFragment<ToolAboutViewModel, FragmentToolAboutBinding>(),
    PageState {

    /**
     * Reset in onCreateView and set after the first request in onResume, so resuming an existing
     * view does not request again; lazyLoadData requests regardless of this flag.
     */
    private var hasLoaded = false

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initEvent() {
        mDatabind.ivBack.setOnSingleClick {
            // 返回
            activity?.finish()
        }

        /**
         * 列表点击
         */
        toolAboutAdapter.setOnItemClickListener { _, _, i ->
            val data = toolAboutAdapter.getItem(i)
            // Ids 2 and 3 select in-app actions; every other id is treated as a web link.
            if (data.id == 2) {
                context?.let { RecallAuthDialog.show(it) }
            } else if (data.id == 3) {
                //3 注销账号
                BaseReplaceFragmentActivity.startFragment(LogOutFragment(), activity)
            } else {
                // WebActivity reads the page from these "web_url" and "web_title" extras.
                var bundle = bundleOf(
                    "web_url" to data.url,
                    "web_title" to data.text
                )
                startActivity(
                    Intent(context, WebActivity::class.java).apply { putExtras(bundle) })
            }

        }
    }

    /**
     * 懒加载数据
     */
    override fun lazyLoadData() {
        loadAboutData()
    }

    /**
     * 加载关于页列表数据
     */
    private fun loadAboutData() {
        mViewModel.requestToolAbout()
    }

    /**
     * Created on first access, which happens in initRecyclerView before initEvent attaches the
     * click listener.
     */
    private val toolAboutAdapter by lazy {
        ToolAboutAdapter()
    }

    /**
     * 状态栏
     */
    private fun initStatusBar() = run {
        // The status bar is made translucent and flStatusBar is sized to its height, so the
        // content below starts under the bar instead of behind it.
        ActivityStatHelper.setTranslucentStatusBar(activity)
        val statusBarHeight = ActivityStatHelper.getStatusBarHeight(activity)
        ViewHeightSetter.setViewHeight(mDatabind.flStatusBar, statusBarHeight)
    }

    /**
     * 设置recyclerview
     */
    private fun initRecyclerView() {
        mDatabind.rvList.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Draws a 0.5 dp divider between rows in the given color.
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtils.dpToPx(0.5f),
                    context.getColor(R.color.color_E9E9E9),
                    false
                )
            )
        }
        mDatabind.rvList.adapter = toolAboutAdapter
    }

    override fun createObserver() {

        // Each emission is bound to aboutViewModel before any status check, so the layout receives
        // loading and failure states too.
        mViewModel.aboutData.observe(this) {
            mDatabind.aboutViewModel = it

            // The list only changes on a successful result with data while the fragment is still
            // usable; other states leave the previous list in place.
            if (!this.isFragmentUnavailable() && it?.data != null && it.status == Status.SUCCESS) {
                // For entries with ids [1, 2, 3] this gives index 2; a null list gives -1, and
                // nothing is stored.
                val index = it.data!!.list_data?.indexOfFirst { it.id == 3 } ?: -1
                if (index != -1) {
                    /**
                     * 注销账号协议地址
                     */
                    KeyValueStore.put(
                        "KEY_DESTROY_ACCOUNT_LINK",
                        it.data!!.list_data?.get(index)?.url ?: ""
                    )
                }
                toolAboutAdapter.setList(it.data!!.list_data)
            }
        }
    }

    override fun initData() {
        // The fragment, which implements PageState, is handed to the layout as its handler.
        mDatabind.aboutHandler = this
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.layoutDefaultPage.root.setBackgroundColor(Color.WHITE)
        initStatusBar()
        //设置recyclerview
        initRecyclerView()
        //事件监听
        initEvent()
    }

    override fun layoutId(): Int = R.layout.fragment_tool_about

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        hasLoaded = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityStatHelper.setStatusBarStyle(activity)
        // The request runs only on the first resume after the view was created.
        if (!hasLoaded) {
            loadAboutData()
            hasLoaded = true
        }
    }

}
