/*
 * Runs the user screen: a profile header, a grid of normal withdraw rules, a list of task withdraw
 * rules, and the whole withdraw and account-binding flow. Data arrives as the view model's
 * userInfo LiveData, goes through updateRules into both adapters and mViewModel.currentRule, and
 * then through updateUserInfoViews and updatePayTypeViews to the header and the pay-channel views.
 * Taps on the ClickHandler and on the adapters either build an AnswerTxInfoBean in submitWithdraw
 * for mViewModel.startWithdraw, or start ads, logins and binds through mViewModel.txHelper. The
 * view model answers through LiveData events that createObserver turns into dialogs and reloads.
 * State shared across these paths is payType, selectedIndex and the view model's currentRule
 * (normal grid) and lastRule (task list); initView must register the helper and both launchers
 * before any of these paths run.
 */
package com.quateto.mine.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quateto.mine.adapter.MineTaskItemAdapter
import com.quateto.mine.adapter.MineWithdrawItemAdapter
import com.quateto.mine.viewmodel.MineViewModel
import com.quateto.shenguanji.databinding.FragmentMineUserBinding
import com.quateto.shenguanji.dialog.MineUserLoginDialog
import com.quateto.shenguanji.dialog.MineUserTipDialog
import com.quateto.shenguanji.dialog.MineWithdrawSuccessDialog
import com.quateto.shenguanji.dialog.PayBindDialog
import com.quateto.shenguanji.fragment.SettingFragment
import com.quateto.shenguanji.fragment.TxHistoryFragment
import com.example.library_mvvm.base.BaseVmDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answerqy.ui.dialog.ADTransitionDialog
import com.garrilix.answerqy.ui.dialog.AliPayBindDialog
import com.garrilix.answerqy.ui.dialog.ChangeSuccessDialog
import com.garrilix.answerqy.ui.dialog.LifeOverDialog
import com.garrilix.answerqy.ui.dialog.WxBindDialog
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.AnswerTxInfoBean
import com.garrilix.common.bean.TakeEnergyBean
import com.garrilix.common.bean.UserWithdrawResultBean
import com.garrilix.common.bean.cytzj.MineUserInfoBean
import com.garrilix.common.bean.cytzj.Rule
import com.garrilix.common.event.RewardAdScene
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.tool_cytzj.ext.setupRecyclerView
import com.lxj.xpopup.XPopup
import com.youliang.cytzj.R
import unnamed.ClickGuard
import unnamed.StatusBarUtil
import unnamed.ImageLoader
import unnamed.JsonHelper
import unnamed.ScreenHelper
import unnamed.Tracker
import unnamed.ViewHeightSetter

class MineUserFragment : BaseVmDbFragment<MineViewModel, FragmentMineUserBinding>() {
    /**
     * Position of the highlighted rule in withdrawAdapter; updateRules resets it to 0 when a new
     * list is too short, so it stays a valid index into normalWithdraw.ruleList.
     */
    private var selectedIndex: Int = 0
    /**
     * Set in initView; its callback starts phone auth whatever the grant result, so
     * checkPhonePermission reaches startYiDunPhoneAuth on both of its branches.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    //提现方式
    private var payType: Int = 2
    /**
     * Passed to launchSplash for task rules whose withdrawStatus is not 2; when the launched
     * activity returns, user info and lives are reloaded whatever its result.
     */
    private var withdrawLauncher: ActivityResultLauncher<Intent>? = null
    private val taskAdapter: MineTaskItemAdapter by lazy { MineTaskItemAdapter() }
    private val withdrawAdapter: MineWithdrawItemAdapter by lazy { MineWithdrawItemAdapter() }

    /**
     * Each observer is bound to this fragment's lifecycle and maps one view model event to a UI
     * reaction; several only re-request user info, and the new userInfo value then redraws the
     * screen through updateRules.
     */
    override fun createObserver() {
        mViewModel.userInfo.observe(this) { userInfo ->
            updateRules(userInfo)
        }
        mViewModel.takeEnergy.observe(this) {
            showLiveOverDialog(it)
        }
        // A value of 0 resubmits the normal grid's currentRule with txType 1, which also carries
        // payType; any other value resubmits the task list's lastRule with txType 0.
        mViewModel.txType.observe(this) {
            if (it == 0) submitWithdraw((mViewModel.currentRule), 1)
            else submitWithdraw((mViewModel.lastRule), 0)

        }
        mViewModel.payBindType.observe(this) {
            showPayBindDialog(it)
        }

        // A finished withdraw step continues with the phone permission check, which then leads to
        // phone auth.
        mViewModel.withdrawDone.observe(this) {
            checkPhonePermission()
        }
        mViewModel.bindType.observe(this) {
            // Only the label and the button change here; payType is not touched, so a bindType of
            // 2 names the Alipay account even while payType is 1.
            mDatabind.withdrawInfoLayout.bindStatusTv.text = (if (it == 2) "支付宝" else "微信") + "账号:已绑定"
            mDatabind.withdrawInfoLayout.withdrawButton.text = "立即提现"
        }

        mViewModel.captchaPending.observe(this) {
            showWithdrawTipDialog(0)
        }
        mViewModel.withdrawResult.observe(this) {
            // A result of type "duihuanquan" restores the normal WeChat icon and text colour,
            // undoing the grey state set for small rules of that type; the reload below then
            // refreshes the balance.
            if ("duihuanquan" == it?.type) {
                mDatabind.withdrawInfoLayout.wxIcon.setImageResource(R.mipmap.icon_mine_wx)
                mDatabind.withdrawInfoLayout.wxTv.setTextColor(Color.parseColor("#333333"))
            }
            showWithdrawSuccessDialog(it)
            mViewModel.requestUserInfo()
        }
        // The helper's event 9 (a refused withdraw) reloads user info, so the header and channel
        // show the server's bind state.
        mViewModel.withdrawRefused.observe(this) {
            mViewModel.requestUserInfo()
        }
        // The success dialog cannot be dismissed by back or outside touch; its callback shows an
        // interstitial through InterFullSinglePresenter with the scene id 10021.
        mViewModel.continueState.observe(this) {
            Log.e("MineDebug", "mine-展示兑换成功弹窗---")
            val aliPopupView = XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(ChangeSuccessDialog(requireActivity(), {
                    Log.e("MineDebug", "展示兑换成功插屏---")
                    val splashAdPresenter = InterFullSinglePresenter.getInstance(requireActivity())
                    splashAdPresenter.showInterFullAd(10021, requireActivity())
                }))
            aliPopupView.show()
        }
        // Both bind dialogs here are priced from lastRule, the task rule, not currentRule; a
        // missing rule or money gives 0f.
        mViewModel.cashChanged.observe(this) {
            val rule: Rule? = mViewModel.lastRule
            showAliPayBindDialog(rule?.money?.toFloat() ?: 0f)
        }
        mViewModel.livesAvailable.observe(this) {
            val rule: Rule? = mViewModel.lastRule
            showWxBindDialog(rule?.money?.toFloat() ?: 0f)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered first, so that the txHelper calls made later from observers and dialogs can
        // find the helper.
        mViewModel.registerHelper(requireActivity())
        activity?.let {
            StatusBarUtil.setTranslucent(it)
            StatusBarUtil.setLightMode(it)
            // Gives flTranslucent the status bar's height, so the content below it is not hidden
            // under the translucent status bar.
            ViewHeightSetter.setViewHeight(mDatabind.flTranslucent, StatusBarUtil.getStatusBarHeight(activity))
        }
        // Hands a ClickHandler to the binding so the layout can reach the click methods defined
        // below.
        mDatabind.setUser(ClickHandler())
        initWithdrawList()
        initTaskAdapter()
        // 动态权限申请
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            mViewModel.txHelper?.startYiDunPhoneAuth()
        }

        // registerForActivityResult has to run while the fragment is being created, before it is
        // started, which is why both launchers are set up here and not at click time.
        withdrawLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
            mViewModel.requestUserInfo()
            mViewModel.requestLivesInfo()
        }


    }

    fun setPayType(payType: Int) {
        this.payType = payType
    }

    fun getPayType(): Int {
        return payType
    }

    /**
     * Brings the pay-channel views in line with payType and userInfo. When currentRule has type
     * "duihuanquan" and money under 0.3 (for example 0.2), a payType of 1 is forced back to 2 and
     * the WeChat option is greyed. The label then reads the channel name followed by the bound
     * nickname, or "未绑定" when that channel is not bound.
     */
    fun updatePayTypeViews() {
        val userInfoBean = mViewModel.userInfo.value
        var rule: Rule? = mViewModel.currentRule
        if ("duihuanquan" == rule?.type) {
            rule = mViewModel.currentRule
            // The current rule's money must be non-null here; the !! throws otherwise.
            val gold = rule?.money?.toFloat()!!
            if (gold < 0.3f) {
                if (payType == 1) {
                    payType = 2
                }
                mDatabind.withdrawInfoLayout.wxIcon.setImageResource(R.mipmap.icon_mine_wx_gray)
                mDatabind.withdrawInfoLayout.wxTv.setTextColor(Color.parseColor("#969595"))
            }
        }

        mDatabind.withdrawInfoLayout.bindStatusTv.text =
            (if (payType == 2) "支付宝" else "微信") + "账号:" +
                    (if (payType == 1 && userInfoBean?.bindWx == true) userInfoBean?.uname
                    else if (payType == 2 && userInfoBean?.bindZfb == true) userInfoBean?.zfb_nick_name
                    else "未绑定")
        // The button reads "立即提现" only when the selected channel is bound: payType 2 with bindZfb,
        // or payType 1 with bindWx; otherwise it reads "立即绑定".
        mDatabind.withdrawInfoLayout.withdrawButton.text = if (
            ((payType == 2 && userInfoBean?.bindZfb == true) || (payType == 1 && userInfoBean?.bindWx == true))
        ) "立即提现" else "立即绑定"
        mDatabind.withdrawInfoLayout.bindStatusTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (payType == 2) R.mipmap.icon_mine_zfb_small else R.mipmap.icon_mine_wx_small,
            0, 0, 0
        )
        // withdrawTypeIv and zfbSelectIv show the selected state for payType 2, while alipayIcon
        // and wxSelectIv always take the opposite state.
        mDatabind.withdrawInfoLayout.withdrawTypeIv.setBackgroundResource(
            if (payType == 2) R.mipmap.icon_mine_withdraw_selected else R.mipmap.icon_mine_withdraw_common
        )
        mDatabind.withdrawInfoLayout.zfbSelectIv.setImageResource(
            if (payType == 2) R.mipmap.icon_mine_small_selected else R.mipmap.icon_mine_small_common
        )
        mDatabind.withdrawInfoLayout.alipayIcon.setBackgroundResource(
            if (payType == 2) R.mipmap.icon_mine_withdraw_common else R.mipmap.icon_mine_withdraw_selected
        )
        mDatabind.withdrawInfoLayout.wxSelectIv.setImageResource(
            if (payType == 2) R.mipmap.icon_mine_small_common else R.mipmap.icon_mine_small_selected
        )
    }

    /**
     * Runs only when the fragment is both visible and resumed, so a hint that arrives before
     * onResume does nothing here: logs the view event, reloads user and lives data, and asks for
     * the entry ad.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            Tracker.getInstance().onEvent(AppSettings.appContext, "wode_view")
            mViewModel.requestUserInfo()
            mViewModel.requestLivesInfo()
            mViewModel?.showEnterMineAd(requireActivity())
        }
    }

    /**
     * ClickGuard throttles repeated triggers; the dialog's callback reloads lives info.
     */
    private fun showLiveOverDialog(liveBean: TakeEnergyBean) {
        if (!ClickGuard.canClick()) return
        LifeOverDialog.show(requireActivity(), liveBean) {
            mViewModel.requestLivesInfo()
        }
    }

    /**
     * Builds the withdraw request from userInfo and the given rule. txType 1 (normal grid) also
     * copies payType into the bean, while txType 0 (task list) leaves the bean's own default. The
     * bind flags, the user's money and the rule's money, captchaId, verifyMode, isVerifyCaptcha
     * and isBig must be non-null, or the !! throws.
     */
    private fun submitWithdraw(rule: Rule?, txType: Int) {
        val userInfoBean: MineUserInfoBean? = mViewModel.userInfo.value
        val tixianBean = AnswerTxInfoBean().apply {
            bind_wx = userInfoBean?.bindWx!!
            bind_zfb = userInfoBean?.bindZfb!!
            user_money = userInfoBean?.money?.toFloat()!!
            money = rule?.money?.toFloat()!!
            // Kotlin's toString on a null value gives the text "null", so a missing rule or
            // withdrawId is sent as that text.
            withdraw_id = rule?.withdrawId.toString()
            captcha_id = rule?.captchaId!!
            verify_mode = rule?.verifyMode!!
            is_verify_captcha = rule?.isVerifyCaptcha!!
            // A null isVerifyPhone makes the left side null, which is not equal to 0, so the
            // result is true; only an explicit 0 turns phone checking off.
            is_verify_phone = rule?.isVerifyPhone?.toInt() != 0
            is_big = rule?.isBig!!
            type = rule?.type ?: ""
        }

        if (txType == 1) {
            tixianBean.txType = payType
        }
        Log.e("MineDebug", "提现参数:" + JsonHelper.toJson(tixianBean))
        mViewModel.startWithdraw(requireActivity(), tixianBean, txType)

    }


    /**
     * A null result becomes an empty UserWithdrawResultBean; the dialog cannot be dismissed, its
     * callback does nothing, and nothing is shown if the fragment has no activity.
     */
    private fun showWithdrawSuccessDialog(detailBean: UserWithdrawResultBean?) {
        val aliPopupView =
            activity?.let {
                XPopup.Builder(it)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        MineWithdrawSuccessDialog(
                            it,
                            detailBean ?: UserWithdrawResultBean(),
                            {

                            }
                        )
                    )
            }
        aliPopupView?.show()
    }

    /**
     * Checks only READ_PHONE_STATE: when it is already granted, phone auth starts at once;
     * otherwise the request is launched and permissionLauncher's callback starts auth.
     */
    private fun checkPhonePermission() {
        val context = activity ?: return
        val permissionsToRequest = mutableListOf<String>()

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (permissionsToRequest.isEmpty()) {
            mViewModel.txHelper?.startYiDunPhoneAuth()
        } else {
            // 授权结果在 permissionLauncher 的回调中处理
            permissionLauncher?.launch(permissionsToRequest.toTypedArray())
        }
    }

    /**
     * WxBindDialog reports a type: 1 starts WeChat auth, and any other value is only logged.
     */
    private fun showWxBindDialog(gold: Float) {
        val payDialog =
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    WxBindDialog(
                        requireActivity(),
                        gold,
                        {
                            Log.e("MineDebug", "type:" + it)
                            if (it == 1) {
                                mViewModel?.txHelper?.startWechatAuth()
                            }
                        })
                )
        payDialog.show()
    }

    //显示绑定提示弹窗
    fun showPayBindDialog(bindtype: Int) {
        // Unlike the other dialogs here, this one uses XPopup's default dismiss behaviour; a
        // choice of 2 starts the Alipay bind and any other choice starts WeChat auth.
        val activity = activity ?: return
        val payDialog =
            XPopup.Builder(activity)
                .asCustom(
                    PayBindDialog(
                        activity,
                        bindtype,
                        {
                            if (it == 2) {
                                mViewModel?.txHelper?.startAlipayBind()
                            } else {
                                mViewModel?.txHelper?.startWechatAuth()
                            }
                        }
                    )
                )
        payDialog.show()
    }


    /**
     * The callback's type 1 starts the Alipay bind and type 2 asks to change cash for gold with
     * lastRule's withdrawId; for example gold 1.5f is sent as "1.5". Other values are only logged.
     */
    private fun showAliPayBindDialog(gold: Float) {
        val payDialog =
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    AliPayBindDialog(
                        requireActivity(),
                        gold,
                        false,
                        {
                            Log.e("MineDebug", "type:" + it)
                            if (it == 1) {
                                mViewModel?.txHelper?.startAlipayBind()
                            } else if (it == 2) {
                                mViewModel?.requestChangeCash(
                                    gold.toString(),
                                    mViewModel?.lastRule?.withdrawId.toString()
                                )
                            }
                        })
                )
        payDialog.show()
    }

    /**
     * Nothing is shown without a host activity; the login type picked in the dialog goes straight
     * to loginWxOrZfb.
     */
    private fun showSelectLoginDialog() {
        activity?.let { hostActivity ->
            val selectLoginDialog =
                XPopup.Builder(hostActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        MineUserLoginDialog(
                            hostActivity
                        ) { type ->
                            mViewModel?.loginWxOrZfb(type)
                        }
                    )

            selectLoginDialog.show()
        }
    }

    /**
     * A three-column grid with 9dp spacing in both directions between the rule cards.
     */
    private fun initWithdrawList() {
        mDatabind.withdrawInfoLayout.withdrawRecycler.setupRecyclerView(
            GridLayoutManager(context, 3),
            withdrawAdapter,
            false
        )
        mDatabind.withdrawInfoLayout.withdrawRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ScreenHelper.dp2px(getActivity(), 9f),
                ScreenHelper.dp2px(getActivity(), 9f),
                false
            )
        )
        // Stores the tapped position and rule, then sets isSelect on every item so that exactly
        // one is selected.
        withdrawAdapter.setOnItemClickListener { adapter, view, position ->
            selectedIndex = position
            mViewModel.currentRule = withdrawAdapter.data[position]
            var size = withdrawAdapter.data.size
            for (index in 0 until size) {
                var item = withdrawAdapter.data.get(index)
                item.isSelect = this.selectedIndex == index
            }
            //计算提现券是否使用微信，微信还是走灰色
            var isDh = false
            var rule: Rule? = mViewModel.currentRule
            if ("duihuanquan" == rule?.type) {
                rule = mViewModel.currentRule
                val gold = rule?.money?.toFloat()!!
                if (gold < 0.3f) {
                    isDh = true
                }
            }
            // The grey state is recomputed on every tap, so moving from a small "duihuanquan" rule
            // to any other rule restores the normal WeChat look.
            mDatabind.withdrawInfoLayout.wxIcon.setImageResource(
                if (isDh)
                    R.mipmap.icon_mine_wx_gray else R.mipmap.icon_mine_wx
            )
            mDatabind.withdrawInfoLayout.wxTv.setTextColor(
                Color.parseColor(
                    if (isDh)
                        "#969595" else "#333333"
                )
            )
            // Runs after currentRule is set, so a small "duihuanquan" rule can force payType back
            // to 2 before the views are drawn; notifyDataSetChanged then redraws every cell's
            // selection.
            updatePayTypeViews()
            withdrawAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Every caller here passes 0 as the position; the dialog cannot be dismissed and its callback
     * is empty.
     */
    private fun showWithdrawTipDialog(position: Int) {
        val activity = activity ?: return
        val tipDialog =
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    MineUserTipDialog(
                        activity,
                        position,
                        {
                        }
                    )
                )
        tipDialog.show()
    }

    private fun initTaskAdapter() {
        mDatabind.taskInfoLayout.taskRecycler.setupRecyclerView(
            XLinearLayoutManager(context),
            this.taskAdapter,
            false
        )
        // Only taps on the action_tv child of a task row are routed to handleTaskItemClick.
        this.taskAdapter.addChildClickViewIds(R.id.action_tv)
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleTaskItemClick(adapter, view, position)
        }
    }

    /**
     * Stores the tapped task as lastRule first, so that the later cashChanged, livesAvailable and
     * txType events act on it. Status 2 with jlsp_num above 0 shows the transition dialog and then
     * a reward ad; status 2 with jlsp_num 0 submits at once with txType 0. Any other status goes
     * to the splash flow when refreshFlag is true, and to the answer game otherwise.
     */
    private fun handleTaskItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!ClickGuard.canClick()) return
        val item = taskAdapter.data[position]
        mViewModel.lastRule = item
        if (item.withdrawStatus?.toInt() == 2) {
            if (item.jlsp_num!!.toInt() > 0) {
                showTransitionAd()
            } else {
                submitWithdraw(mViewModel.lastRule, 0)
            }
        } else {
            // 根据开关决定是否先走闪屏广告
            if (mViewModel.refreshFlag.value == true) {
                // withdrawLauncher is only null before initView, so the !! relies on initView
                // having run.
                mViewModel.launchSplash(requireActivity(), withdrawLauncher!!)
            } else {
                mViewModel.startAnswerGame()
            }
        }
    }

    /**
     * The transition dialog's callback shows the reward ad with the TASK_WITHDRAW scene.
     */
    private fun showTransitionAd() {
        ADTransitionDialog.showADTransitionDialog(activity) {
            mViewModel?.showRewardAd(requireActivity(), RewardAdScene.TASK_WITHDRAW)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_mine_user
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * An inner class, so its click methods can read the fragment's payType, view model and
     * activity.
     */
    inner class ClickHandler {
        // 设置
        fun openSettings() {
            if (!ClickGuard.canClick()) {
                return
            }
            // Bind flags default to false when userInfo is still null.
            val userInfo = mViewModel?.userInfo?.value
            val bundle = Bundle()
            bundle.putBoolean("bind_zfb", userInfo?.bindZfb ?: false)
            bundle.putBoolean("bind_wx", userInfo?.bindWx ?: false)
            BaseReplaceFragmentActivity.startFragment(SettingFragment(), getActivity(), bundle)
        }

        fun onLoginClick() {
            if (!ClickGuard.canClick()) {
                return
            }
            showSelectLoginDialog()
        }

        //选择支付宝
        fun selectAlipay() {
            // Choosing the channel that is already selected redraws nothing.
            if (getPayType() == 2) return
            setPayType(2)
            updatePayTypeViews()
        }

        //选择微信
        fun selectWechatPay() {
            // Refuses WeChat for a "duihuanquan" rule under 0.3 with a toast and leaves payType
            // unchanged; the rule's money must be non-null here.
            if (getPayType() == 1) return
            var rule: Rule? = mViewModel.currentRule
            if ("duihuanquan" == rule?.type) {
                rule = mViewModel.currentRule
                val gold = rule?.money?.toFloat()!!
                if (gold < 0.3f) {
                    ToastHelper.show("提现券不足，微信官方要求满0.3元才能打款哦！", false)
                    return
                }
            }
            setPayType(1)
            updatePayTypeViews()
        }

        /**
         * Gets the normal-grid withdraw going. A bound user whose rule money exceeds the balance,
         * for example 5.0 against 2.0, gets the tip dialog and stops. An unbound user is not
         * stopped here: the bind event is logged and the flow continues. jlsp_num above 0 plays a
         * NORMAL_WITHDRAW reward ad; 0 submits currentRule with txType 1.
         */
        fun onWithdrawClick() {
            if (!ClickGuard.canClick()) {
                return
            }
            val userInfo: MineUserInfoBean? = mViewModel.userInfo.value
            Log.e("MineDebug", "00-bindzfb:" + userInfo?.bindZfb)
            Log.e("MineDebug", "00-bindwx:" + userInfo?.bindWx)
            var isBind = (getPayType() == 2 && userInfo?.bindZfb == true) || (getPayType() == 1 && userInfo?.bindWx == true)
            Log.e("MineDebug", "isBind:" + isBind)
            //余额不足，展示弹窗提示
            if (mViewModel.currentRule?.money?.toFloat()!! > userInfo?.money?.toFloat()!! && isBind) {
                showWithdrawTipDialog(0)
                return
            }
            if (getPayType() == 2 && userInfo?.bindZfb == false) {
                Tracker.getInstance().onEvent(AppSettings.appContext, "wode_bindalipaybtn_click")
            } else if (getPayType() == 1 && userInfo?.bindWx == false) {
                Tracker.getInstance().onEvent(AppSettings.appContext, "wode_bingwechat_click")
            }
            val item = mViewModel.currentRule
            // currentRule and its jlsp_num must be non-null here.
            if (item?.jlsp_num!!.toInt() > 0) {
                mViewModel?.showRewardAd(requireActivity(), RewardAdScene.NORMAL_WITHDRAW)
            } else {
                submitWithdraw(item, 1)
            }

        }

        fun openTxHistory() {
            if (!ClickGuard.canClick()) {
                return
            }
            BaseReplaceFragmentActivity.startFragment(TxHistoryFragment(), getActivity(), null)
        }

        /**
         * Opens the waiter page only when waiter_url is non-empty; the !! below is covered by that
         * check.
         */
        fun openWaiter() {
            if (!ClickGuard.canClick()) {
                return
            }
            val waiterUrl = mViewModel?.userInfo?.value?.waiter_url
            if (!TextUtils.isEmpty(waiterUrl)) {
                mViewModel?.openWebView(
                    requireActivity(),
                    mViewModel?.userInfo?.value?.waiter_url!!
                )
            }
        }

        /**
         * Same guard for the withdraw rule page: a null or empty withdrawRuleUrl does nothing.
         */
        fun openWithdrawRule() {
            if (!ClickGuard.canClick()) {
                return
            }
            val infoBean = mViewModel?.userInfo?.value
            if (!TextUtils.isEmpty(infoBean?.withdrawRuleUrl)) {
                mViewModel?.openWebView(
                    requireActivity(),
                    mViewModel?.userInfo?.value?.withdrawRuleUrl!!
                )
            }
        }
    }

    /**
     * Lays out the sections from a new userInfo; a null value changes nothing. When both rule
     * lists are empty, only the empty layout shows. A non-empty normal list clamps selectedIndex
     * (index 4 in a list of 3 becomes 0), marks that rule, makes it currentRule and loads the
     * grid.
     */
    private fun updateRules(userInfo: MineUserInfoBean?) {

        if (userInfo != null) {
            if (userInfo?.normalWithdraw?.ruleList.isNullOrEmpty() && userInfo?.levelWithdraw?.ruleList.isNullOrEmpty()) {
                mDatabind.withdrawInfoLayout.rootLayout.visibility = View.GONE
                mDatabind.taskInfoLayout.rootLayout.visibility = View.GONE
                mDatabind.taskEmptyLayout.rootLayout.visibility = View.VISIBLE
            } else {
                mDatabind.taskEmptyLayout.rootLayout.visibility = View.GONE
            }
            if (userInfo?.normalWithdraw?.ruleList != null
                && userInfo?.normalWithdraw?.ruleList?.size!! > 0
            ) {
                mDatabind.withdrawInfoLayout.rootLayout.visibility = View.VISIBLE
                if (getSelectedIndex() >= userInfo?.normalWithdraw?.ruleList?.size!!) {
                    setSelectedIndex(0)
                }
                // Only the chosen rule's isSelect is set here; the other rules keep whatever value
                // they arrived with.
                userInfo?.normalWithdraw?.ruleList?.get(getSelectedIndex())?.isSelect = true
                mViewModel.currentRule = userInfo?.normalWithdraw?.ruleList?.get(getSelectedIndex())
                withdrawAdapter.setList(userInfo?.normalWithdraw?.ruleList)
            }
            // The task section is shown exactly when levelWithdraw has rules; when it is empty the
            // adapter is not cleared, only hidden.
            mDatabind.taskInfoLayout.rootLayout.visibility =
                if (!userInfo?.levelWithdraw?.ruleList.isNullOrEmpty()) View.VISIBLE
                else View.GONE
            if (userInfo?.levelWithdraw?.ruleList != null && userInfo?.levelWithdraw?.ruleList!!.isNotEmpty()) {
                taskAdapter.setList(userInfo?.levelWithdraw?.ruleList)
            }
            // A null yzsm is passed to setDialogMessage as an empty string.
            mViewModel.txHelper?.setDialogMessage(userInfo?.yzsm ?: "")
            updateUserInfoViews()
        }
    }

    /**
     * Reads the view model's current value, not the argument of updateRules. Only when both bindWx
     * and bindZfb are false does it show the default avatar, an enabled login prompt and the next
     * arrow; with bindWx null and bindZfb false the bound branch runs.
     */
    private fun updateUserInfoViews() {
        var userInfoBean: MineUserInfoBean? = mViewModel.userInfo.value
        mDatabind.redDotView.visibility = if (userInfoBean?.is_xbb_update == true) View.VISIBLE else View.GONE
        if (userInfoBean?.bindWx == false && userInfoBean?.bindZfb == false) {
            mDatabind.avatarImageView.setImageResource(R.mipmap.icon_mine_default)
            mDatabind.loginTextView.setText("Hello,点击登录")
            mDatabind.loginTextView.setEnabled(true)
        } else {
            // In the bound branch pic must be non-null, or the !! throws.
            ImageLoader.loadImage(mDatabind.avatarImageView, userInfoBean?.pic!!, null)
            mDatabind.loginTextView.setText(userInfoBean?.uname)
            mDatabind.loginTextView.setEnabled(false)
        }
        mDatabind.infoDescTextView.setText("ID:" + userInfoBean?.uid)
        mDatabind.loginTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (userInfoBean?.bindWx == false && userInfoBean?.bindZfb == false)
                R.mipmap.icon_next
            else
                0,
            0
        )
        mDatabind.withdrawInfoLayout.moneyTv.text = userInfoBean?.money?.toString()
        mDatabind.taskEmptyLayout.moneyTv.text = userInfoBean?.money?.toString()
        // Each channel's description view is hidden when its text is null or empty.
        mDatabind.withdrawInfoLayout.zfbDescTv.visibility = if (TextUtils.isEmpty(userInfoBean?.zfb_zdtx_text)) View.GONE else View.VISIBLE
        mDatabind.withdrawInfoLayout.zfbDescTv.text = userInfoBean?.zfb_zdtx_text
        mDatabind.withdrawInfoLayout.wxDescTv.visibility =
            if (TextUtils.isEmpty(userInfoBean?.wx_zdtx_text)) View.GONE else View.VISIBLE
        mDatabind.withdrawInfoLayout.wxDescTv.text = userInfoBean?.wx_zdtx_text
        // Called last, so the bind label and button reflect the userInfo that was just applied.
        updatePayTypeViews()
    }
}
