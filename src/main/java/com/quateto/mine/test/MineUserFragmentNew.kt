/*
 * Runs the user's account screen: a profile header, a three-column grid of withdraw amounts, a
 * list of level tasks and a choice of payout channel. View model LiveData drives the screen: user
 * info refreshes the header and both lists, and other streams open a dialog, submit a withdrawal
 * or relabel the bound channel. Layout clicks reach ClickHandler, whose actions mostly check login
 * first and then read the latest user info. Withdrawals use the rule picked in the grid (taskRule)
 * or in the task list (withdrawRule). The fields selectedIndex and payType keep the user's grid
 * and channel choice across refreshes.
 */
package com.quateto.mine.test

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.quateto.mine.adapter.MineTaskItemAdapter
import com.quateto.mine.adapter.MineWithdrawItemAdapter
import com.quateto.shenguanji.databinding.FragmentMineUserNewBinding
import com.quateto.shenguanji.fragment.SettingFragment
import com.quateto.shenguanji.fragment.TxHistoryFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.answerqy.ui.dialog.LifeOverDialog
import com.garrilix.common.bean.TakeEnergyBean
import com.garrilix.common.bean.cytzj.MineUserInfoBean
import com.garrilix.common.bean.cytzj.Rule
import com.garrilix.common.event.RewardAdScene
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.tool_cytzj.ext.setupRecyclerView
import com.youliang.cytzj.R
import unnamed.ActivityStatHelper
import unnamed.ImageLoader
import unnamed.JsonHelper
import unnamed.LoginChecker
import unnamed.ScreenHelper
import unnamed.ViewHeightSetter

/**
 * Account fragment that joins withdraw rules, user info and the payout channel choice, and sends
 * withdraw requests through the view model.
 */
class MineUserFragmentNew : WithdrawBaseFragment<MineViewModelNew, FragmentMineUserNewBinding>() {

    /**
     * Registered in initView and used when a task item launches the answer flow; its result only
     * triggers a user-info refresh.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Position of the chosen amount in the normal withdraw rule list; onUserInfoChanged reuses it
     * after each refresh, so the highlight and taskRule keep the same slot.
     */
    var selectedIndex = 0

    private val taskAdapter by lazy {
        MineTaskItemAdapter()
    }

    private val withdrawAdapter by lazy {
        MineWithdrawItemAdapter()
    }

    /**
     * Payout channel: 2 means the zfb views and bindZfb, 1 means the wx views and bindWx; it
     * starts at 2.
     */
    var payType = 2



    /**
     * The loginStateLiveData stream decides which stored rule gets submitted, while txTypeLiveData
     * only relabels the bound-channel views.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.userInfoLiveData.observe(this) {
            onUserInfoChanged(it)
        }

        mViewModel.takeEnergyLiveData.observe(this) {
            onTakeEnergy(it)
        }
        mViewModel.loginStateLiveData.observe(this) {
            onPayTypeChanged(it)
        }
        mViewModel.txTypeLiveData.observe(this) {
            onBindStatusChanged(it)
        }
    }


    override fun layoutId(): Int = R.layout.fragment_mine_user_new

    /**
     * An instance is set on the binding in initView, so the layout's click bindings call these
     * methods.
     */
    inner class ClickHandler {
        fun openSettings() {
            if (!LoginChecker.isLoggedIn()) {
                return
            }
            BaseReplaceFragmentActivity.startFragment(SettingFragment(), activity)
        }

        /**
         * Starts wx login only when wx is not bound yet; a bound user's tap does nothing.
         */
        fun onWithdrawClick() {
            if (!LoginChecker.isLoggedIn()) {
                return
            }
            val isWxLogin = mViewModel.userInfoLiveData.value?.bindWx == true
            if (isWxLogin) {
                return
            }
            // 微信登录
            mViewModel.loginMineWx()
        }

        /**
         * Returns early when the channel is already selected, so the views are not redrawn for
         * nothing.
         */
        fun selectPayZfb() {
            if (payType == 2) {
                return
            }
            payType = 2
            updatePayTypeViews()
        }

        fun selectPayWx() {
            if (payType == 1) {
                return
            }
            payType = 1
            updatePayTypeViews()
        }


        /**
         * Here "bound" means the selected channel is bound; for example, payType 1 with bindWx
         * true counts as bound even when bindZfb is false.
         */
        fun onWithdrawSubmit() {
            if (!LoginChecker.isLoggedIn()) {
                return
            }
            val isWxLogin = payType == 2 && mViewModel.userInfoLiveData.value?.bindZfb == true ||
                    payType == 1 && mViewModel.userInfoLiveData.value?.bindWx == true
            // Expects a selected taskRule with money set and loaded user info with money set.
            val money = mViewModel.taskRule?.money?.toFloat()!!
            // The tip dialog shows only when the amount is too high and the channel is bound; for
            // example, a rule of 0.3 against a balance of 0.2 shows the tip, but an unbound
            // channel goes on to the ad or the submit.
            if (money > mViewModel.userInfoLiveData.value?.money?.toFloat()!! && isWxLogin) {
                showWithdrawTipDialog(0)
            } else {
                val rule = mViewModel.taskRule
                val adcount = rule?.jlsp_num!!
                // When jlsp_num is above zero, an ad is shown instead of submitting; a submit
                // happens directly only when no ads are required.
                if (adcount > 0) {
                    mViewModel.showAdPage(requireActivity(), RewardAdScene.NORMAL_WITHDRAW)
                } else {
                    submitWithdraw(rule, 1)
                }
            }
        }

        fun openTxHistory() {
            if (!LoginChecker.isLoggedIn()) {
                return
            }
            BaseReplaceFragmentActivity.startFragment(TxHistoryFragment(), activity, null)
        }

        /**
         * A null or empty waiter_url makes the tap do nothing.
         */
        fun contactWaiter() {
            if (!LoginChecker.isLoggedIn()) {
                return
            }
            val userInfo = mViewModel.userInfoLiveData.value
            if (!TextUtils.isEmpty(userInfo?.waiter_url)) {
                mViewModel.openWebPage(requireActivity(), userInfo?.waiter_url!!)
            }
        }

        fun openWithdrawRule() {
            if (!LoginChecker.isLoggedIn()) {
                return
            }
            val userInfo = mViewModel.userInfoLiveData.value
            if (!TextUtils.isEmpty(userInfo?.withdrawRuleUrl)) {
                mViewModel.openWebPage(requireActivity(), userInfo?.withdrawRuleUrl!!)
            }
        }
    }

    /**
     * Builds the request from the current user info and the given rule. txType 1 marks a
     * normal-grid withdrawal and 0 marks a level-task withdrawal, and the value is also passed on
     * to requestWithdraw.
     */
    private fun submitWithdraw(rule: Rule?, txType: Int) {
        val data = mViewModel.userInfoLiveData.value
        val withdrawInfoBean = WithdrawInfoBean().apply {
            bind_wx = data?.bindWx!!
            bind_zfb = data.bindZfb!!
            user_money = data.money?.toFloat()!!
            money = rule?.money?.toFloat()!!
            withdraw_id = rule.withdrawId.toString()
            captcha_id = rule.captchaId!!
            verify_mode = rule.verifyMode!!
            is_verify_captcha = rule.isVerifyCaptcha!!
            // Any isVerifyPhone value other than 0 turns phone verification on.
            is_verify_phone = rule.isVerifyPhone != 0
            // Only normal withdrawals carry the chosen channel; for txType 0 the bean keeps its
            // own default txType.
            if (txType == 1) {
                this.txType = payType
            }
        }
        Log.e("devuser", "提现参数:" + JsonHelper.toJson(withdrawInfoBean))
        mViewModel.requestWithdraw(requireActivity(), withdrawInfoBean, txType)
    }

    private fun initTaskView() {
        mDatabind.taskInfo.taskRecycler.setupRecyclerView(
            XLinearLayoutManager(context),
            taskAdapter,
            false
        )
        taskAdapter.addChildClickViewIds(R.id.action_tv)
        // Taps are only handled on the child view registered above, not on the whole row.
        taskAdapter.setOnItemChildClickListener { _, view, position ->
            if (!LoginChecker.isLoggedIn()) {
                return@setOnItemChildClickListener
            }
            val info = taskAdapter.data[position] as Rule
            // Storing the tapped rule lets onPayTypeChanged's non-zero branch submit this same
            // rule later.
            mViewModel.withdrawRule = info
            // Status 2 submits at once as a level withdrawal; other statuses start the answer flow
            // if the view model allows it, or ask for the life-over data otherwise.
            if (info.withdrawStatus?.toInt() == 2) {
                submitWithdraw(mViewModel.withdrawRule, 0)
            } else {
                if (mViewModel.enabled) {
                    mViewModel.launchAnswer(requireActivity(), activityResultLauncher!!)
                } else {
                    mViewModel.requestLifeOver()
                }
            }
        }
    }


    private fun showLiveOverDialog(data: TakeEnergyBean) {
        if (!LoginChecker.isLoggedIn()) {
            return
        }
        // When the dialog's callback runs, the lives info is requested again.
        LifeOverDialog.show(requireActivity(), data) {
            mViewModel.requestLivesInfo()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        activity?.let {
            ActivityStatHelper.setStatusBarLightMode(it)
            ActivityStatHelper.setStatusBarTransparent(it)
            ViewHeightSetter.setViewHeight(
                mDatabind.translucentLayout,
                ActivityStatHelper.getStatusBarHeight(activity)
            )
        }
        // The click handler is bound before the lists are set up, and the launcher is registered
        // last, still inside initView.
        mDatabind.setUser(ClickHandler())
        initWithdrawView()
        initTaskView()
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onActivityResult(result)
        }
    }

    /**
     * The result content is ignored; any return from the launched page refreshes the user info.
     */
    private fun onActivityResult(result: ActivityResult) {
        mViewModel.requestUserInfo()
    }

    private fun onTakeEnergy(data: TakeEnergyBean?) {
        showLiveOverDialog(data!!)
    }

    /**
     * Zero resubmits the grid rule as a normal withdrawal; any other value, null included,
     * resubmits the stored task rule as a level withdrawal.
     */
    private fun onPayTypeChanged(loginState: Int?) {
        if (loginState == 0) {
            submitWithdraw(mViewModel.taskRule, 1)
        } else {
            submitWithdraw(mViewModel.withdrawRule, 0)
        }
    }


    /**
     * Only changes the two texts and always shows the withdraw label; payType and the channel
     * icons are left as they are.
     */
    private fun onBindStatusChanged(txType: Int?) {
        // 2 表示支付宝，否则微信
        if (txType == 2) {
            mDatabind.withdrawInfo.bindStatusTv.text = "支付宝账号:已绑定"
            mDatabind.withdrawInfo.withdrawButton.text = "立即提现"
        } else {
            mDatabind.withdrawInfo.bindStatusTv.text = "微信账号:已绑定"
            mDatabind.withdrawInfo.withdrawButton.text = "立即提现"
        }
    }

    private fun initWithdrawView() {
        mDatabind.withdrawInfo.withdrawRecycler.setupRecyclerView(
            GridLayoutManager(context, 3),
            withdrawAdapter,
            false
        )
        mDatabind.withdrawInfo.withdrawRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ScreenHelper.dp(activity, 9f),
                ScreenHelper.dp(activity, 9f),
                false
            )
        )
        // Tapping position 1 of three rules makes taskRule that rule and marks only index 1 as
        // selected; the full redraw clears the old highlight.
        withdrawAdapter.setOnItemClickListener { _, _, position ->
            selectedIndex = position
            mViewModel.taskRule = withdrawAdapter.data[position] as Rule?
            val size = withdrawAdapter.data.size
            for (i in 0 until size) {
                val rule = withdrawAdapter.data[i] as Rule
                rule.isSelect = selectedIndex == i
            }
            withdrawAdapter.notifyDataSetChanged()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Requests run only when the fragment becomes visible while resumed, so the hint alone on
        // a paused fragment loads nothing.
        if (isVisibleToUser && isResumed) {
            mViewModel.requestUserInfo()
            mViewModel.requestLivesInfo()
            mViewModel.enterMineUser(requireActivity())
        }
    }

    private fun onUserInfoChanged(data: MineUserInfoBean?) {
        if (data == null) return
        // Uses the kept selectedIndex on the new list, so that list needs at least selectedIndex +
        // 1 rules.
        val selectRule: Rule? = data.normalWithdraw?.ruleList?.get(selectedIndex)
        // The rule is marked before setList so that the adapter draws the highlight on first bind.
        selectRule?.isSelect = true
        mViewModel.taskRule = data.normalWithdraw?.ruleList?.get(selectedIndex)
        withdrawAdapter.setList(data.normalWithdraw?.ruleList)
        // The task section is hidden when the level list is null or empty.
        mDatabind.taskInfo.rootLayout.visibility = if (data.levelWithdraw?.ruleList.isNullOrEmpty()) View.GONE else View.VISIBLE
        taskAdapter.setList(data.levelWithdraw?.ruleList)
        updateUserInfo()
    }


    /**
     * For example, payType 2 with bindZfb false shows the zfb label marked unbound and turns the
     * button into a bind action.
     */
    fun updatePayTypeViews() {
        val data = mViewModel.userInfoLiveData.value
        val binded = payType == 2 && data?.bindZfb == true ||
                payType == 1 && data?.bindWx == true
        mDatabind.withdrawInfo.bindStatusTv.text = (if (payType == 2) "支付宝" else "微信") + "账号:" + if (binded) "已绑定" else "未绑定"
        mDatabind.withdrawInfo.withdrawButton.text = if (binded) "立即提现" else "立即绑定"
        // In each of these lines, 2 highlights the zfb icons and any other value highlights the wx
        // icons.
        mDatabind.withdrawInfo.bindStatusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(if (payType == 2) R.mipmap.icon_mine_zfb_small else R.mipmap.icon_mine_wx_small, 0, 0, 0)
        mDatabind.withdrawInfo.zfbIcon.setBackgroundResource(if (payType == 2) R.mipmap.icon_mine_withdraw_selected else R.mipmap.icon_mine_withdraw_common)
        mDatabind.withdrawInfo.zfbSelectIv.setImageResource(if (payType == 2) R.mipmap.icon_mine_small_selected else R.mipmap.icon_mine_small_common)
        mDatabind.withdrawInfo.wxIcon.setBackgroundResource(if (payType == 2) R.mipmap.icon_mine_withdraw_common else R.mipmap.icon_mine_withdraw_selected)
        mDatabind.withdrawInfo.wxSelectIv.setImageResource(if (payType == 2) R.mipmap.icon_mine_small_common else R.mipmap.icon_mine_small_selected)
    }

    /**
     * Needs loaded user info with a non-null pic.
     */
    private fun updateUserInfo() {
        val data = mViewModel.userInfoLiveData.value
        ImageLoader.load(context, data?.pic!!, mDatabind.avatarImage)
        mDatabind.idTv.text = "ID:" + data?.uid
        // Only an explicit bindWx false shows the login prompt and arrow; a null bindWx shows
        // uname.
        mDatabind.withdrawTv.text = if (data?.bindWx == false) "Hello,点击登录" else data?.uname
        mDatabind.withdrawTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (data?.bindWx == false) R.mipmap.icon_next else 0, 0)
        mDatabind.moneyTv.text = data?.money?.toString()
        updatePayTypeViews()
    }


}
