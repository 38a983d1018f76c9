/*
 * Lists idiom stories fetched by the view model and opens a detail activity for a tapped item, the
 * banner or the look-more link. The readData observer feeds onReadLoaded, which applies the page
 * state, caches the payload for the banner and link targets, and replaces the list on success.
 * Data is requested in onResume: once after each view creation, because onCreateView clears
 * loaded, and again after returning from a detail page that navigateToDetail flagged through
 * needRefresh. onRetry requests the same data.
 */
package com.garrilix.tool_cytzj.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.garrilix.common.bean.cytzj.ToolReadBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.PageState
import com.garrilix.common.network.Status
import com.garrilix.tool_cytzj.activity.AllusionDetailActivity
import com.garrilix.tool_cytzj.adapter.ToolIdiomStoryAdapter
import com.garrilix.tool_jlccy.R
import unnamed.ActivityStatHelper
import unnamed.DensityUtils
import unnamed.ViewHeightSetter
import unnamed.setOnSafeClick

class ToolReadFragment : BaseDbFragment<com.garrilix.tool_cytzj.viewmodel.ToolReadViewModel, com.garrilix.tool_jlccy.databinding.FragmentToolReadBinding>(), PageState {

    /**
     * Cleared in onCreateView, so a recreated view fetches its data again on the next onResume.
     */
    private var loaded = false
    /**
     * Set just before a detail page opens, so the list reloads when this fragment resumes.
     */
    private var needRefresh = false
    /**
     * Holds the latest payload that had data, whatever its status; its first entry supplies the id
     * for the banner and look-more clicks, which stays null until a response arrives.
     */
    private var readBean: ToolReadBean? = null

    private val toolIdiomStoryAdapter: ToolIdiomStoryAdapter by lazy {
        ToolIdiomStoryAdapter()
    }

    /**
     * type is 0 for a single story and 1 for the look-more link; id can be null when readBean has
     * not loaded yet.
     */
    private fun navigateToDetail(type: Int, id: Int?) {
        needRefresh = true
        val intent = Intent(context, AllusionDetailActivity::class.java)
        intent.putExtras(bundleOf("type" to type, "idiom_id" to id))
        startActivity(intent)
    }

    private fun onReadLoaded(response: ApiResponse<ToolReadBean>?) {
        mDatabind.setUiState(response)
        // When isFragmentUnavailable is true, the list is left alone, but the page state above has
        // still been applied.
        if (!isFragmentUnavailable()) {
            response?.data?.let {
                readBean = it
                when (response.status) {
                    // Only SUCCESS replaces the list; other statuses keep the old rows even though
                    // readBean has already changed.
                    Status.SUCCESS -> getAdapter().setList(readBean?.lis_t)
                    else -> {}
                }
            }
        }
    }

    private fun loadData() {
        mViewModel.requestToolRead()
    }

    private fun initRecyclerView() {
        val recyclerView = mDatabind.rvList
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(LinearSpacingItemDecoration(
            DensityUtils.dpToPx(18),
            0,
            false
        ))
        recyclerView.adapter = getAdapter()
    }

    private fun getAdapter(): ToolIdiomStoryAdapter {
        return toolIdiomStoryAdapter
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = getAdapter().getItem(position)
        when (view.id) {
            R.id.stv_read -> navigateToDetail(0, item.id)
        }
    }

    private fun initEvent() {
        // BaseQuickAdapter delivers child clicks only for ids registered here, so stv_read must be
        // added before the listener can receive it.
        getAdapter().addChildClickViewIds(R.id.stv_read)
        getAdapter().setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        mDatabind.tvLookMore.setOnSafeClick {
            navigateToDetail(1, readBean?.first?.id)
        }
        mDatabind.ivDefaultBanner.setOnSafeClick {
            navigateToDetail(0, readBean?.first?.id)
        }
    }

    private fun initStatusBar() {
        ActivityStatHelper.setStatusBarTransparent(activity)
        val statusBarLayout = mDatabind.flStatusBar
        ViewHeightSetter.setViewHeight(
            statusBarLayout,
            ActivityStatHelper.getStatusBarHeight(activity)
        )
    }

    override fun createObserver() {
        mViewModel.readData.observe(this, ::onReadLoaded)
    }

    override fun initData() {
        // Passes this fragment as the PageState, whose onRetry requests the data again.
        mDatabind.setViewState(this)
    }

    override fun initView(bundle: Bundle?) {
        mDatabind.layoutDefaultPage.root.setBackgroundColor(Color.WHITE)
        initStatusBar()
        initRecyclerView()
        initEvent()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_tool_read
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        loaded = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityStatHelper.applyStatusBarStyle(activity)
        // Loads once after each view creation; the needRefresh check below handles returns from a
        // detail page.
        if (!loaded) {
            loadData()
            loaded = true
        }
        // Reload after coming back from the detail page
        if (needRefresh) {
            loadData()
            needRefresh = false
        }
    }

    override fun onRetry() {
        loadData()
    }

}
