/*
 * Drives the user profile screen: it asks ToolUserViewModel for user info, shows the avatar, total
 * check-in days, a check-in button and a list of entries, and sends check-in requests. Results
 * come back through the two LiveData observers registered in createObserver. handleUserResult
 * stores the latest bean in userBean, and onCheckInResult changes that same bean in place after a
 * successful check-in instead of fetching again. SignInHandler, bound to the layout in initData,
 * reads userBean to refuse a second check-in on the same day.
 */
package com.garrilix.tool_cytzj.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.example.library_mvvm.utils.decoration.LinearSpacingItemDecoration
import com.garrilix.common.bean.cytzj.ToolCYTZJUserBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.PageState
import com.garrilix.common.network.Status
import com.garrilix.common.web.WebActivity
import com.garrilix.tool_cytzj.adapter.ToolUserAdapter
import com.garrilix.tool_cytzj.viewmodel.ToolUserViewModel
import com.garrilix.tool_jlccy.R
import com.garrilix.tool_jlccy.databinding.FragmentToolUserBinding
import unnamed.ActivityStatHelper
import unnamed.DensityUtils
import unnamed.LoginChecker
import unnamed.ViewHeightSetter

/**
 * 个人中心页面
 */
class ToolUserFragment : BaseDbFragment<ToolUserViewModel, FragmentToolUserBinding>(), PageState {

    /**
     * Latest user bean, set only from non-null response data and changed in place by
     * onCheckInResult. While it is null, signIn skips the already-checked-in test and sends the
     * request.
     */
    private var userBean: ToolCYTZJUserBean? = null
    /**
     * Makes onResume request user info once per created view; onCreateView resets it.
     */
    private var dataLoaded = false

    private val toolUserAdapter: ToolUserAdapter by lazy { ToolUserAdapter() }


    /**
     * Bound to the layout as clickHandler. signIn returns early when
     * LoginChecker.checkClick("signIn", 500) returns false, and shows only a toast when data_day
     * is 1.
     */
    inner class SignInHandler {
        fun signIn() {
            if (!LoginChecker.checkClick("signIn", 500)) return
            if (userBean?.data_day == 1) {
                ToastHelper.showToast("今天已打卡，请明天再来～")
                return
            }
            mViewModel.requestSignIn()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_tool_user

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment instance can outlive its view, so a recreated view must load again in
        // onResume.
        dataLoaded = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityStatHelper.onPageResume(activity)
        // lazyLoadData calls loadUserData without checking or setting this flag.
        if (!dataLoaded) {
            loadUserData()
            dataLoaded = true
        }
    }

    override fun lazyLoadData() {
        loadUserData()
    }

    override fun initData() {
        mDatabind.clickHandler = SignInHandler()
        mDatabind.viewState = this
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.layoutDefaultPage.root.setBackgroundColor(Color.WHITE)
        initStatusBar()
        initRecyclerView()
        initAdapterListener()
    }

    override fun createObserver() {
        mViewModel.userData.observe(this) { handleUserResult(it) }
        mViewModel.signInData.observe(this) { onCheckInResult(it) }
    }

    private fun loadUserData() {
        mViewModel.requestUserInfo()
    }

    private fun handleUserResult(response: ApiResponse<ToolCYTZJUserBean>?) {
        // Set before the availability check, so the binding gets every response state, including
        // loading and error.
        mDatabind.uiState = response

        if (isFragmentUnavailable()) return


        // A null response or null data returns here and keeps the previous userBean. Non-null data
        // replaces it even when the status is not SUCCESS.
        userBean = response?.data ?: return

        // A data_day of 1 means already checked in today: the button reads "已打卡" in grey on
        // F0F0F0. Any other value shows "打卡" in white on 00909D.
        if (response.status == Status.SUCCESS) {
            mDatabind.imageUrl = userBean?.user_pic
            mDatabind.tvStudyRecord.text = Html.fromHtml(
                getString(R.string.total_study_days, userBean?.daka_num), Html.FROM_HTML_MODE_COMPACT
            )
            mDatabind.btnAction.apply {
                text = if (userBean?.data_day == 1) "已打卡" else "打卡"
                setTextColor(if (userBean?.data_day == 1) context.getColor(R.color.color_939393) else Color.WHITE)
                shapeDrawableBuilder
                    .setSolidColor(context.getColor(if (userBean?.data_day == 1) R.color.color_F0F0F0 else R.color.color_00909D))
                shapeDrawableBuilder
                    .intoBackground()
            }
            toolUserAdapter.setList(userBean?.list)
        }
    }

    private fun onCheckInResult(success: Boolean?) {
        if (isFragmentUnavailable()) return
        // Both null and false count as failure.
        if (success == true) {
            userBean?.data_day = 1
            // Updated locally so the screen and later signIn taps reflect the check-in without a
            // refetch. For example, daka_num 5 becomes 6, and a null count becomes 1.
            userBean?.daka_num = (userBean?.daka_num ?: 0) + 1
            mDatabind.tvStudyRecord.text = Html.fromHtml(
                getString(R.string.total_study_days, userBean?.daka_num), Html.FROM_HTML_MODE_COMPACT
            )
            mDatabind.btnAction.apply {
                text = "已打卡"
                setTextColor(context.getColor(R.color.color_939393))
                shapeDrawableBuilder
                    .setSolidColor(context.getColor(R.color.color_F0F0F0))
                shapeDrawableBuilder
                    .intoBackground()
            }
            ToastHelper.showToast("打卡成功！")
        } else {
            ToastHelper.showToast("打卡失败")
        }
    }

    private fun initRecyclerView() {
        mDatabind.rvList.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtils.dpToPx(0.5f),
                    context.getColor(R.color.color_E9E9E9),
                    false,
                    DensityUtils.dpToPx(24)
                )
            )
            adapter = toolUserAdapter
        }
    }

    private fun initAdapterListener() {
        toolUserAdapter.setOnItemClickListener { adapter, view, position ->
            val item = toolUserAdapter.getItem(position)
            // Id 4 opens ToolAboutFragment in BaseReplaceFragmentActivity. Any other id opens
            // WebActivity, passing the item's url and text as web_url and web_title.
            if (item.id == 4) {
                //关于我们
                BaseReplaceFragmentActivity.startFragment(ToolAboutFragment(), activity)
            } else {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtras(bundleOf("web_url" to item.url, "web_title" to item.text))
                startActivity(intent)
            }
        }
    }

    private fun initStatusBar() {
        ActivityStatHelper.setupStatusBar(activity)
        // Gives flStatusBar the status bar's height so the content below it starts under the
        // status bar.
        ViewHeightSetter.setViewHeight(mDatabind.flStatusBar, ActivityStatHelper.getStatusBarHeight(activity))
    }
}
