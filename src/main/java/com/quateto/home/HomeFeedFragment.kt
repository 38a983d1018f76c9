/*
 * Shows the home feed, which is a single home-page bean loaded through mViewModel and rendered by
 * a one-item multi-type adapter, and switches between the loading bar, the pull-refresh spinner
 * and the empty layout. Whenever firstLoad is true, a loaded bean starts showPopupSequence, a
 * chain of one-shot popups that stops at the first one it shows and is re-entered from that
 * popup's own callback, with boolean fields recording which steps are done. Shared LiveData flags
 * observed in createObserver start activities through one result launcher, and each result
 * refreshes the feed. EventBus is registered in initView and unregistered in onDestroyView, and
 * its events finish reward-video flows.
 */
package com.quateto.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quateto.app.AppApplication
import com.quateto.home.binder.HomeMainViewBinder
import com.quateto.home.model.HomeFlowViewModel
import com.quateto.home.model.HomeFragmentModel
import com.quateto.market.activity.CashRedEnvelopeActivity
import com.quateto.redenveloprain.fragment.RedEnvelopRainFallingFragment
import com.quateto.shenguanji.activity.AnswerActivity
import com.quateto.shenguanji.activity.LotteryActivity
import com.quateto.shenguanji.databinding.FragmentHomeFeedBinding
import com.quateto.shenguanji.dialog.TxTaskDialogFragment
import com.quateto.signin.SignInHelper
import com.example.library_mvvm.base.BaseDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answerqy.ui.dialog.NewerDoubleRedPocketDialog
import com.garrilix.answerqy.ui.dialog.NewerMoneyWithdrawDialog
import com.garrilix.answerqy.ui.dialog.SignUpQYDialog
import com.garrilix.answerqy.ui.dialog.TakeNewerRedPocketSuccessDialog
import com.garrilix.common.app.HomePage
import com.garrilix.common.app.AppSettings
import com.garrilix.common.app.gotoDaTiPage
import com.garrilix.common.app.refreshPage
import com.garrilix.common.app.showExitTxDialog
import com.garrilix.common.app.showSignInDialog
import com.garrilix.common.app.showLotteryFragment
import com.garrilix.common.app.showCashRedEnvelopeFragment
import com.garrilix.common.app.showRedEnvelopRainFallingFragment
import com.garrilix.common.app.showMoneyTreeFragment
import com.garrilix.common.app.showPageSelect
import com.garrilix.common.app.showHomeButtonGuide
import com.garrilix.common.bean.CytzjHomePageBean
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.bean.TakeRedPocketBean
import com.garrilix.common.event.EventType
import com.garrilix.common.event.NewUserDoubleEvent
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.widget.XLinearLayoutManager
import com.lxj.xpopup.core.BasePopupView
import com.youliang.cytzj.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.drakeet.multitype.MultiTypeAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigStore
import unnamed.CalendarReminder
import unnamed.DateHelper
import unnamed.InterFullListener
import unnamed.KeyValueStore
import unnamed.LoginChecker
import unnamed.PopupBuilderFactory
import unnamed.ScreenHelper
import unnamed.TimeUtils
import unnamed.Tracker
import unnamed.UserManager

/**
 * 首页
 */
class HomeFeedFragment :
    BaseDbFragment<HomeFragmentModel, FragmentHomeFeedBinding>() {
    //是不是首次进入首页
    private var firstLoad = true

    /**
     * Created in initView and handed to the RecyclerView; kept as a field so the same instance is
     * reused.
     */
    private var layoutManager: XLinearLayoutManager? = null
    /**
     * Holds at most one item, because onHomeBeanLoaded always replaces the list with listOf(bean).
     */
    private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    /**
     * Built directly rather than through a ViewModelProvider, and its LiveData is observed with
     * the fragment itself as owner.
     */
    private val homeFlowViewModel by lazy { HomeFlowViewModel() }
    /**
     * Null until initView registers it, which is why every launch handler checks it first; each
     * activity started through it reports back to onAnswerResult.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    //1=新人红包，2=新人翻倍红包
    private var redPocketType = 1

    private val signInHelper by lazy { SignInHelper.getInstance() } // 签到
    /**
     * Set to true only by showPopupSequence just before it requests the sign-in list, then passed
     * to showSignupDialog and cleared; a request from onRedPocketChanged leaves it false.
     */
    private var pendingSignUpDialog: Boolean? = false
    /**
     * Created on the first reward video and reused for later ones.
     */
    private var adPresenter: AdPresenter? = null

    /**
     * Kept so a popup that is still visible can be dismissed before a new one is built.
     */
    private var doubleRedPocketPopup: BasePopupView? = null
    /**
     * Also dismissed when the double red pocket is received, whether it came from the dialog or
     * from the reward video.
     */
    private var withdrawPopup: BasePopupView? = null
    /**
     * One instance for the fragment's life; the isShowing check in showTxTaskDialog keeps it from
     * being shown twice.
     */
    private val txTaskDialog by lazy { TxTaskDialogFragment.newInstance() }
    /**
     * Shared by onResume and setUserVisibleHint, so whichever of them runs first uses up the flag
     * and does not add a reload on top of the one from initData.
     */
    private var resumeCheckPending = true// 只有第一次resume时为true，后面默认为false

    //是否显示过在线时长插屏广告
    private var adShown = false
    //是否显示过签到弹窗
    private var signInViewed = false
    //是否显示过新人翻倍红包弹窗
    private var newerDoubleDialogShown = false
    //在提现确认弹窗中选择放弃后为true
    private var newerMoneyDialogShown = false
    //领取到翻倍红包后为true
    private var doubleRedPocketGot = false
    //翻倍红包来自提现确认弹窗时为true
    private var confirmExitFlow = false
    //请求了新人红包，领取后需继续弹出翻倍红包
    private var newerRedPocketPending = false
    //新人红包流程是否已触发
    private var newerRedPocketHandled = false
    //是否检查过启动插屏
    private var appLaunchChecked = false
    /**
     * Last bean delivered by onHomeBeanLoaded, or null; read by the popup steps, the reward
     * dialogs and the money tree.
     */
    private var homePageBean: CytzjHomePageBean? = null

    override fun layoutId(): Int = R.layout.fragment_home_feed


    /**
     * 设置加载状态
     * @param success Boolean :是否使用加载条而非下拉刷新动画
     */
    private fun setLoadingState(success:Boolean){
        // With true the pull-refresh spinner is stopped and the loading bar follows isLoading;
        // with false the bar is hidden and the spinner follows isLoading instead, which is the
        // form the data and error observers use.
        if(success){
            mDatabind.pullRefreshLayout.isRefreshing = false
            if(mViewModel.isLoading){
                mDatabind.loadingLayout.loadingBar.visible()
            }else{
                mDatabind.loadingLayout.loadingBar.gone()
            }
        }else{
            mDatabind.loadingLayout.loadingBar.gone()
            if (mViewModel.isLoading) {
                mDatabind.pullRefreshLayout.isRefreshing = true
            } else {
                mDatabind.pullRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * 刷新数据
     * @param showLoading Boolean : 是否显示加载动画
     */
    private fun refreshHomeFeed(showLoading:Boolean){
        // With showLoading false no indicator is changed here, so a pull refresh keeps the spinner
        // its own widget started until a result arrives.
        mViewModel.loadHomePageData(getUserId())
        if(showLoading) setLoadingState(showLoading)
    }

    private fun getUserId(): String {
        return UserManager.getInstance().getUserId()
    }

    /**
     * 依次尝试弹出首页弹窗；home_cq_double_position==1时先翻倍红包后启动插屏，否则反之
     */
    private fun showPopupSequence(from: Int? = 0){
        // Runs at most one popup per call, because every step that shows something returns; a
        // later call made from that popup's callback finds the earlier steps already done and
        // moves on.
        if(!newerRedPocketHandled){
            val userNewerRedPocketOpen = showNewerRedPocketIfNew()
            if(userNewerRedPocketOpen){
                // Marked only when the request went out, so a later pass through the sequence does
                // not ask for the newer red pocket again.
                newerRedPocketHandled = true
                return
            }
        }
        // The config value decides the order: with 1 the double red pocket is tried before the
        // launch ad, otherwise the launch ad comes first.
        val openNewerRedAppRed = AppConfigStore.appConfig.home_cq_double_position == 1
        if(openNewerRedAppRed){
            if(showNewerDoubleDialogIfEligible()){
                return
            }
            // Returns true only on its first call for this fragment, so on later passes this step
            // falls through.
            if(tryShowAppLaunchRedPocket()){
                return
            }
        }else{
            if (tryShowAppLaunchRedPocket()) return
            if(showNewerDoubleDialogIfEligible()){
                return
            }
        }
        // The answer arrives in onSignInDataChanged, which sets signInViewed, so the next pass
        // skips this step; a null answer returns early there and leaves the step pending.
        if(!signInViewed){
            pendingSignUpDialog = true
            homeFlowViewModel.requestAnswerSignInList()
            return
        }
        // Shown once per install: the stored value defaults to true and is written false right
        // after the first show.
        val needHomeButtonGuide = KeyValueStore.getBoolean("KEY_NEED_HOME_BUTTON_GUIDE",true)
        if(needHomeButtonGuide){
            showHomeButtonGuide.value = 1
            KeyValueStore.putBoolean("KEY_NEED_HOME_BUTTON_GUIDE",false)
            return
        }
        // Count of limited-activity dialogs shown so far. With bmCount 2 the dialog is shown while
        // the stored count is 0, 1 or 2, the count being incremented each time, and once it
        // reaches 3 the check 3 > 2 returns.
        val signUpTimes = KeyValueStore.getInt("KEY_HOW_MANY_TIMES_SHOWN_SIGN_UP", 0)
        homePageBean?.let { bean ->
            if(bean.bmCgStatus == 1){
                val totalCount = bean.getCgInfo?.bmCount ?: 0
                if(signUpTimes > totalCount){
                    return
                }
                KeyValueStore.putInt("KEY_HOW_MANY_TIMES_SHOWN_SIGN_UP",signUpTimes+1)
                showLimitedActivityDialog()
            }
        }
    }

    /**
     * 满足条件时弹出新人翻倍红包
     * @return Boolean :是否弹出
     */
    private fun showNewerDoubleDialogIfEligible(): Boolean {
        // All conditions must hold: not yet shown by this fragment, user data present, double gift
        // not taken, a 24-hour user, the stored switch not turned off by declining in the withdraw
        // confirm dialog, and the user's double-pocket switch on.
        val appConfig = AppConfigStore.appConfig
        val userData = appConfig?.userData

        if (!newerDoubleDialogShown && userData != null && !userData.isHas_get_nuser_double_gif) {
            if (appConfig?.isIs_24hour_user == true && KeyValueStore.getBoolean("KEY_SHOW_NEWER_DOUBLE_DIALOG",true) && userData.isNuser_red_fanbei_switch) {
                newerDoubleDialogShown = true
                showNewerDoubleRedPocketDialog()
                return true
            }
        }
        return false
    }

    /**
     * 展示限时活动报名弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        // Returns without a dialog when the fragment has no activity.
        activity ?: return
        SignUpQYDialog.show(
            activity!!,
            homePageBean?.ctivityRulesLink,
            true,
            {
                Tracker.getInstance().trackEvent(AppSettings.appContext, "yqy_enrool_success", "1")
                // Marks the user as enrolled on the cached bean, so later passes of the sequence
                // skip this dialog without waiting for a reload.
                homePageBean?.bmCgStatus = 2
                showPageSelect.value = HomePage.PAGE_WIN_CASH
            },
            {
                // The second callback re-enters the popup sequence.
                showPopupSequence(18)
            }
        )
    }


    /**
     * 展示领取到的红包
     * @param money String: 红包金额
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showNewerRedPocketSuccessDialog(money:String){
        activity ?: return
        // The coroutine is bound to the fragment's lifecycle. Scrolling to the top and waiting 500
        // ms lets the main item settle before getMainItemPosition reads its on-screen Y, which the
        // dialog receives.
        lifecycleScope.launch {
            // 先滚动到顶部，延迟后再显示弹窗
            mDatabind.recyclerView.scrollToPosition(0)
            delay(500L)

            TakeNewerRedPocketSuccessDialog.show(
                activity,
                money,
                homePageBean?.ke_tixian_gold.toString(),
                homePageBean?.is_ke_tixian == 1,
                getMainItemPosition(),
                {
                    // After type 1 (the first newer red pocket), firstLoad is set so that the
                    // refresh below runs the sequence again and reaches the double or launch step.
                    // After type 2, the double dialog is shown again only while
                    // newerRedPocketPending and the user's double switch are both set.
                    if (redPocketType == 1) {
                        firstLoad = true
                    } else {
                        if (newerRedPocketPending) {
                            val userData = AppConfigStore.appConfig?.userData
                            if (userData != null && userData.isNuser_red_fanbei_switch) {
                                newerDoubleDialogShown = true
                                showNewerDoubleRedPocketDialog()
                            } else {
                                firstLoad = true
                            }
                        } else {
                            firstLoad = true
                        }
                    }
                    // The reload comes back through onHomeBeanLoaded, which starts the sequence
                    // only if firstLoad was set above.
                    refreshHomeFeed(false)
                },
                {}
            )
        }
    }

    /**
     * 首次检查时展示启动插屏广告
     */
    private fun tryShowAppLaunchRedPocket(): Boolean {
        val appConfig = AppConfigStore.appConfig
        if (!appLaunchChecked) {
            // Set before anything else, so this step is decided once per fragment instance
            // whatever the config says.
            appLaunchChecked = true
            if (appConfig?.appqd_sycp_pl == 1) {
                // With appqd_sycp_pl == 1, the ad is skipped when DateHelper.isLimited(14) holds
                // and an earlier show stored a date. Otherwise the ad is shown and today's date is
                // stored.
                if (DateHelper.isLimited(14) && !TextUtils.isEmpty(KeyValueStore.getString("KEY_FEED_HOME_LAUNCH_APP", ""))) {
                    return false
                }
                showInterstitialAd(10001)
                val currentDate = DateHelper.currentDate()
                KeyValueStore.putString("KEY_FEED_HOME_LAUNCH_APP", currentDate)
                return true
            }
            // Any other config value clears the stored date, so if the value later becomes 1, the
            // first check finds it empty and shows the ad.
            KeyValueStore.putString("KEY_FEED_HOME_LAUNCH_APP", "")
            // The 10001 callbacks in showInterstitialAd call showPopupSequence again once the ad
            // shows, closes, is skipped or fails.
            showInterstitialAd(10001)
            return true
        }
        return false
    }


    /**
     * 新用户且有红包金额时领取新人红包
     * @return Boolean :是否领取
     */
    private fun showNewerRedPocketIfNew(): Boolean {
        val userData = AppConfigStore.appConfig?.userData
        // Requires isNew == 1 and a non-null money value; otherwise the sequence goes on to the
        // next step.
        if (userData != null && userData.isNew == 1 && userData.money != null) {
            redPocketType = 1
            newerRedPocketPending = true
            // The answer comes back through redPocketData into onTakeRedPocket, which uses
            // redPocketType to tell the two pocket kinds apart.
            homeFlowViewModel.requestTakeRedPocket(redPocketType)
            return true
        }
        return false
    }

    /**
     * 下拉刷新时的相关操作
     */
    private fun onSwipeRefresh() {
        refreshHomeFeed(false)
    }

    /**
     * 添加首页数据
     */
    private fun onHomeBeanLoaded(bean:CytzjHomePageBean?){
        // Stored before the null check, so a null result also clears the cached bean that the
        // popups read.
        this.homePageBean = bean

        // Hidden even for a null bean; the empty layout is shown only from the error observer.
        mDatabind.emptyLayout.root.gone()
        setLoadingState(false)
        bean ?: return

        adapter.items = listOf(bean)
        // The whole list is replaced, so a full data-set change is signalled.
        adapter.notifyDataSetChanged()

        // firstLoad is cleared after the sequence starts, so ordinary reloads show no popups; the
        // popups run again only when some other path sets firstLoad to true before a refresh.
        if (firstLoad) {
            showPopupSequence(1)
            firstLoad = false
        }

        // Only non-null upgrade values overwrite the stored keys; a missing field keeps the last
        // stored number.
        val withdrawal = homePageBean?.withdrawal_upgrade
        val normal = homePageBean?.normal_upgrade
        withdrawal?.let {
            KeyValueStore.putInt("KEY_WITHDRAWAL_UPGRADE", it)
        }
        normal?.let {
            KeyValueStore.putInt("KEY_NORMAL_UPGRADE", it)
        }
    }

    /**
     * 输出空布局容器
     */
    private fun onEmptyStateChanged(hasData:Any?){
        // The choice comes from whether any home data has ever loaded, so an error after a
        // successful load keeps the old content on screen.
        if(mViewModel.homePageData.value == null){
            mDatabind.emptyLayout.root.visible()
        }else {
            mDatabind.emptyLayout.root.gone()
        }
        setLoadingState(false)
    }

    /**
     * 点击空布局时更新操作
     */
    private fun onEmptyViewClick(it:View){
        // A retry happens only when checkLogin returns true, and it uses the loading bar rather
        // than the spinner.
        if (LoginChecker.checkLogin()) {
            refreshHomeFeed(true)
        }
    }

    /**
     * 显示签到框
     * @param bean SignInDataHomeBean
     */
    private fun showSignInDialog(bean:SignInDataHomeBean){
        // Skipped while the fragment is not visible to the user.
        if (!userVisibleHint) return
        var isOpen = KeyValueStore.getBoolean("KEY_SHOW_NEWER_DOUBLE_DIALOG",true)
        val userData = AppConfigStore.appConfig?.userData
        // Example: once the double pocket has just been taken, the gift flag is true but
        // doubleRedPocketGot is true, so the stored switch still counts once and the flag is
        // consumed here; on the next call both are false and isOpen becomes false.
        val newerDoubleOpen = userData != null && !userData.isHas_get_nuser_double_gif
        val notHasNewPocket = newerDoubleOpen || doubleRedPocketGot
        if (notHasNewPocket) {
            doubleRedPocketGot = false
            isOpen = isOpen && !newerMoneyDialogShown
        }else{
            isOpen = false
        }
        // True only when isOpen survived the checks above and the user's double switch is on, or
        // there is no user data at all.
        val areFashionable = (userData == null || userData.isNuser_red_fanbei_switch) && isOpen
        // Callback code 1 continues the popup sequence; code 2 reloads the feed with firstLoad
        // cleared, so no popups follow.
        signInHelper.showSignupDialog(mActivity, this, bean, areFashionable, pendingSignUpDialog) {
            if (it == 1) {
                showPopupSequence(0)
            } else if (it == 2) {
                firstLoad = false
                refreshHomeFeed(false)
            }
        }
        // Cleared after each dialog, so only the request made by the popup sequence passes true.
        pendingSignUpDialog = false
    }

    /**
     * 弹出任务框
     */
    private fun showTxTaskDialog() {
        if (isFragmentUnavailable()) return
        // Shown only to logged-in users and never twice at once.
        if (LoginChecker.isLoggedIn() && !txTaskDialog.isShowing()) {
            txTaskDialog.show(childFragmentManager, "TxTaskDialog")
        }
    }

    /**
     * 显示插屏广告
     * @param position Int: 广告位置
     */
    private fun showInterstitialAd(position: Int) {
        if (isFragmentUnavailable()) return
        AppSettings.instance.setShowAd(false)
        val fullScreenVideoAdPresenter = InterFullSinglePresenter.getInstance(mActivity)
        // The first of show, close, skip or error at position 10001 resumes the popup sequence.
        // appLaunchChecked is already true by then, so the sequence moves past the launch ad.
        var sequenceResumed = false
        // Runs showPopupSequence at most once, whichever callback comes first.
        fun resumeSequence(from: Int) {
            if (!sequenceResumed) {
                sequenceResumed = true
                showPopupSequence(from)
            }
        }
        fullScreenVideoAdPresenter.show(position, object : InterFullListener {
            override fun onAdShow(position: Int) {
                // Position 10002, the online-time ad, matches no branch in these callbacks, so it
                // never resumes the popup sequence.
                when (position) {
                    10001 -> {
                        resumeSequence(11)
                    }
                }
            }

            override fun onAdError(position: Int) {
                when (position) {
                    10001 -> {
                        resumeSequence(13)
                    }
                }
            }
            override fun onAdClose(position: Int) {
                when (position) {
                    10001 -> {
                        resumeSequence(12)
                    }
                }
            }

            override fun onAdSkip(position: Int) {
                when (position) {
                    10001 -> {
                        resumeSequence(10)
                    }

                }
            }
        }, mActivity)
    }

    /**
     * 收到摇钱树红包
     * @param packageBean RedPackageBean?
     */
    private fun onRedPackageReceived(packageBean: RedPackageBean?) {
        // A null package is ignored before anything is tracked or shown.
        packageBean ?: return
        if (isFragmentUnavailable()) return
        //埋点【摇钱树】
        Tracker.getInstance().trackEvent(AppSettings.appContext, "home_treeicon_click")
        showPassRedGoldDialog(packageBean)
        refreshHomeFeed(false)
    }

    private fun getMainItemPosition(): Int {
        // Finds the home bean in the adapter and asks its binder for the on-screen Y position;
        // returns 0 when there is no such item or the binder is of another type.
        adapter.items.forEachIndexed { index, any ->
            if (any is CytzjHomePageBean) {
                val viewBinder = adapter.typePool.getItemViewBinder(index)
                if (viewBinder is HomeMainViewBinder) {
                    return viewBinder.getLocationYInWindow()
                }
            }
        }
        return 0
    }


    /**
     * 展示 金币弹窗
     */
    private fun showPassRedGoldDialog(packageBean: RedPackageBean?) {
        if (isFragmentUnavailable()) return
        // Needs a logged-in user and a non-null red value; otherwise no dialog is shown.
        if (!LoginChecker.isLoggedIn()) return
        val money = packageBean?.red ?: return
        // Same scroll-then-wait pattern as the newer red pocket dialog, so the position passed to
        // the dialog is measured after the list reaches the top.
        lifecycleScope.launch {
            mDatabind.recyclerView.scrollToPosition(0)
            delay(500L)

            TakeNewerRedPocketSuccessDialog.show(
                activity,
                money.toString(),
                homePageBean?.ke_tixian_gold.toString(),
                homePageBean?.is_ke_tixian == 1,
                getMainItemPosition(),
                {
                    refreshHomeFeed(false)
                },
                {}
            )
        }
    }

    /**
     * 注册监听事件
     */
    override fun createObserver() {
        // The home data observers are tied to the view's lifecycle, and the observers below are
        // tied to the fragment's own lifecycle.
        mViewModel.homePageData.observe(viewLifecycleOwner, this::onHomeBeanLoaded)
        mViewModel.errorMsg.observe(viewLifecycleOwner,this::onEmptyStateChanged)

        homeFlowViewModel.redPocketData.observe(this,Observer { bean ->
            //领取红包
            onTakeRedPocket(bean)
        })

        homeFlowViewModel.signInData.observe(this,Observer { bean ->
            //展示签到弹窗
            onSignInDataChanged(bean)
        } )


        // These shared flags act as one-shot triggers: each handler writes back 0 or UNKNOW before
        // acting, so the value a re-attached observer receives does not start the action again.
        refreshPage.observe(this, this::onPageChanged)
        gotoDaTiPage.observe(this,this::onAnswerChanged)
        showExitTxDialog.observe(this,this::onTxTaskChanged)
        showSignInDialog.observe(this,this::onRedPocketChanged)
        showLotteryFragment.observe(this,this::onLotteryChanged)
        showCashRedEnvelopeFragment.observe(this,this::onCashEnvelopeChanged)
        showRedEnvelopRainFallingFragment.observe(this,this::onRedEnvelopRainChanged)
        showMoneyTreeFragment.observe(this,this::onMoneyTreeChanged)
        mViewModel.redPackageData.observe(this,this::onRedPackageReceived)
    }

    private fun onAnswerChanged(it:Int?){
        if (isFragmentUnavailable()) return

        // A null value also counts as a trigger here, because null is not 0.
        if (it != 0) {
            gotoDaTiPage.value = 0

            if (activityLauncher != null) {
                activityLauncher?.launch(Intent(activity, AnswerActivity::class.java))
            }
        }
    }

    private fun onTxTaskChanged(it:Int?){
        // A null value counts as a trigger as well, and is reset to 0.
        if (it == null || it != 0) {
            showExitTxDialog.value = 0
            showTxTaskDialog()
        }
    }

    private fun onPageChanged(result: HomePage){
        // UNKNOW is the reset value, so it is ignored; other pages than PAGE_HOME are left for
        // other observers and not reset here.
        if (result == HomePage.UNKNOW) return
        if (result == HomePage.PAGE_HOME) {
            refreshPage.value = HomePage.UNKNOW
            refreshHomeFeed(false)
        }
    }

    private fun onSignInDataChanged(bean: SignInDataHomeBean?) {
        if (isFragmentUnavailable()) return

        bean ?: return
        // Setting this lets the sign-in step of showPopupSequence pass on the next call.
        if (!signInViewed) {
            // 首次收到签到数据时埋点
            Tracker.getInstance().trackEvent(AppSettings.appContext, "home_ydqd_view")
            signInViewed = true
        }
        showSignInDialog(bean)
    }
    private fun onTakeRedPocket(bean:TakeRedPocketBean?){
        //领取新人红包
        if (isFragmentUnavailable()) return

        // For type 2 the gift is marked taken on the cached config, so later eligibility and
        // sign-in checks see it at once; the tracked event depends on whether the withdraw confirm
        // dialog led here.
        bean?.let { tbean->
            val event = if (redPocketType == 2) {
                doubleRedPocketGot = true
                AppConfigStore.appConfig?.userData?.isHas_get_nuser_double_gif = true
                if (confirmExitFlow) "home_hbconfirm_recevie" else "home_newhongbao2_recevie"
            } else {
                "home_newhongbao_recevie"
            }
            Tracker.getInstance().trackEvent(AppSettings.appContext, event)

            if (redPocketType == 2) {
                withdrawPopup?.dismiss()
            }

            // The double pocket reports its amount in gold and the newer pocket in hongbao_money.
            val money = if(redPocketType == 2) tbean.gold else tbean.hongbao_money
            showNewerRedPocketSuccessDialog(money.toString())
        }?: let {
            ToastHelper.showToast("领取失败")
            showPopupSequence(15)
        }
    }

    private fun onRedPocketChanged(it:Int?){
        if (it == null || it != 0) {
            showSignInDialog.value = 0
            // Unlike the request made by the popup sequence, this one leaves pendingSignUpDialog
            // false.
            homeFlowViewModel.requestAnswerSignInList()
        }
    }
    private fun onLotteryChanged(it:Int?){
        if (it == null || it != 0) {
            showLotteryFragment.value = 0
            if (activityLauncher != null) {
                activityLauncher?.launch(Intent(mActivity, LotteryActivity::class.java))
            }
        }
    }
    private fun onCashEnvelopeChanged(it:Int?){
        if (it == null || it != 0) {
            showCashRedEnvelopeFragment.value = 0
            if (activityLauncher != null) {
                activityLauncher?.launch(Intent(mActivity, CashRedEnvelopeActivity::class.java))
            }
        }
    }
    private fun onRedEnvelopRainChanged(it:Int?){
        if (it == null || it != 0) {
            showRedEnvelopRainFallingFragment.value = 0
            if (activityLauncher != null) {
                // Assumes the fragment's context is an Activity, which the cast requires.
                val intent = BaseReplaceFragmentActivity.createIntent(RedEnvelopRainFallingFragment(), context as Activity)
                activityLauncher?.launch(intent)
            }
        }
    }
    private fun onMoneyTreeChanged(it:Int?){
        // Null also passes this check, so it is reset to 0 and claimed.
        if(it != 0){
            showMoneyTreeFragment.value = 0
            claimMoneyTree()
        }
    }

    /**
     * 领取摇钱树奖励
     */
    private fun claimMoneyTree(){
        // Example: num 0 shows the 'used up' toast; num 2 with next_live_time 30 shows the 'wait'
        // toast; num 2 with next_live_time null compares -1 and starts the video.
        val num = homePageBean?.moneyTree?.num ?: 0
        if (num < 1) {
            ToastHelper.showToast("今日摇钱树次数已用完，请明日再来~")
        } else if ((homePageBean?.moneyTree?.next_live_time ?: -1) > 0) {
            ToastHelper.showToast("还不能领取，稍等一下~")
        } else {
            homePageBean?.moneyTree?.let {
                // Uses EventType.HOME, the same position that onTaskDoneEvent reacts to; a null
                // taskid becomes an empty string.
                val rewardVideoParam = RewardVideoParam().apply {
                    taskId = it.taskid ?: ""
                    did = ""
                    position = EventType.HOME
                    type = 12000
                }
                playRewardVideo(rewardVideoParam)
            }
        }
    }

    /**
     * 弹出新人翻倍红包弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showNewerDoubleRedPocketDialog(){
        // Set before any request, so onTakeRedPocket treats the next result as the double pocket.
        redPocketType = 2

        Tracker.getInstance().trackEvent(AppSettings.appContext, "home_newhongbao2_view")

        // Cleared so that a pocket taken straight from this dialog is tracked with the newhongbao2
        // event.
        confirmExitFlow = false
        if (doubleRedPocketPopup?.isShow == true) {
            doubleRedPocketPopup?.dismiss()
        }
        val popupBuilder = PopupBuilderFactory.create(activity!!)
        popupBuilder.maxWidth(ScreenHelper.getScreenWidth(activity))
        popupBuilder.animationDuration(400)
        doubleRedPocketPopup = NewerDoubleRedPocketDialog(
            activity!!,
            { button ->
                if (button) {
                    // 领取翻倍红包
                    homeFlowViewModel.requestTakeRedPocket(redPocketType)
                    // Cleared after the double request, so the success dialog for it does not show
                    // the double dialog again.
                    newerRedPocketPending = false
                } else {
                    // real exit
                    showConfirmExitDialog()
                }
            }
        )
        popupBuilder.asCustom(doubleRedPocketPopup)
        doubleRedPocketPopup!!.show()
    }

    /**
     * 放弃翻倍红包时弹出的提现确认弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showConfirmExitDialog() {
        Tracker.getInstance().trackEvent(AppSettings.appContext, "home_hbconfirm_view")

        if (withdrawPopup?.isShow == true) {
            withdrawPopup?.dismiss()
        }
        // Set so that a double pocket taken after the reward video is tracked with the hbconfirm
        // event.
        confirmExitFlow = true
        val popupBuilder = PopupBuilderFactory.create(activity!!)
        val _context = getString(R.string.confirm_exit_for_red_withdraw)
        withdrawPopup = NewerMoneyWithdrawDialog(activity!!, _context, 1,
            { button ->
                if (button) {
                    // Rewarded video ad
                    val param = RewardVideoParam().apply {
                        taskId = ""
                        did = ""
                        position = EventType.NEWER_WITHDRAW
                        type = 22000
                    }
                    // The EventType.NEWER_WITHDRAW position here is the one onNewerDoubleEvent
                    // checks before it takes the double pocket.
                    playRewardVideo(param)
                } else {
                    // Declining is stored, so showNewerDoubleDialogIfEligible and the sign-in
                    // dialog's flag stay off from now on, and the sequence then moves on.
                    KeyValueStore.putBoolean("KEY_SHOW_NEWER_DOUBLE_DIALOG",false)
                    newerMoneyDialogShown = true
                    showPopupSequence(4)
                }
            }
        )
        popupBuilder.asCustom(withdrawPopup)
        withdrawPopup?.show()
    }

    /**
     * 播放奖励视频广告
     * @param param RewardVideoParam:
     */
    private fun playRewardVideo(param: RewardVideoParam) {
        if (isFragmentUnavailable()) return
        // Created on the first video and kept for later ones.
        if (adPresenter == null) {
            adPresenter = AdPresenter.create(mActivity)
        }
        adPresenter?.let { ad ->
            ad.load(param.position, param.taskId, param.did)
            ad.setListener(null)
            ad.show(param.type, mActivity)
        }
    }

    /**
     * 释放视图
     */
    override fun onDestroyView() {
        // Pairs with the guarded register in initView; the check keeps an unregistered instance
        // from calling unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    /**
     * 提现确认视频完成后领取翻倍红包
     * @param event NewerDoubleEvent?
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewerDoubleEvent(event: NewUserDoubleEvent?) {
        event ?: return
        if (event.position == EventType.NEWER_WITHDRAW && (withdrawPopup?.isShow == true || withdrawPopup != null)) {
            withdrawPopup?.dismiss()
            // redPocketType was set to 2 when the double dialog opened, so this requests the
            // double pocket and its result is handled as type 2.
            homeFlowViewModel.requestTakeRedPocket(redPocketType)
            newerRedPocketPending = false
        }
    }

    /**
     * 权限召回
     * @param requestCode Int:
     * @param permissions Array<out String>:
     * @param grantResults IntArray:
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only this request code is forwarded to CalendarReminder, along with the grant results.
        if (requestCode == 39321) {
            CalendarReminder.onRequestPermissionsResult(mActivity, this, grantResults)
        }
    }

    /**
     * 绑定数据
     */
    override fun initData() {
        // The first load uses the loading bar rather than the pull-refresh spinner.
        refreshHomeFeed(true)
    }

    /**
     * 初始化视图
     */
    @SuppressLint("ObsoleteSdkInt", "NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        signInHelper.createLaunchers(mActivity, this)
        mDatabind.setModel(mViewModel)
        //注册事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded so that re-creating the view does not register the same instance twice.
            EventBus.getDefault().register(this)
        }

        //空白布局容器
        mDatabind.emptyLayout.root.setOnClickListener(this::onEmptyViewClick)
        //刷新布局
        mDatabind.pullRefreshLayout.setOnRefreshListener { onSwipeRefresh() }
        layoutManager = XLinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mDatabind.recyclerView.run {
            layoutManager = this@HomeFeedFragment.layoutManager
            itemAnimator = null
            adapter = this@HomeFeedFragment.adapter
        }
        // getMainItemPosition depends on the home bean being bound by HomeMainViewBinder.
        adapter.register(CytzjHomePageBean::class.java, HomeMainViewBinder(mViewModel, requireContext(), this))

        // Every activity this fragment starts uses this one launcher, so every result goes to
        // onAnswerResult.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            this::onAnswerResult
        )

    }
    private fun onAnswerResult(result: ActivityResult){
        if (isFragmentUnavailable()) return

        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra or missing data counts as false.
            val isFirst = result.data?.getBooleanExtra("is_first_enter_classic_answer", false) ?: false
            if (isFirst) {
                // Runs the popup sequence only when the answer screen reports a first
                // classic-answer entry; the feed is reloaded in every case.
                showPopupSequence(60);
            }
        }
        refreshHomeFeed(false)
    }


    /**
     * 每一个生命周期轨迹
     */
    override fun onResume() {
        super.onResume()
        //每500ms不能刷新太快
        if (!resumeCheckPending && LoginChecker.checkClick("home_isVisibleToUser",500)) {
            refreshHomeFeed(false)
        } else {
            resumeCheckPending = false
        }
    }


    /**
     * 获取用户是否可见
     * @param isVisibleToUser Boolean:
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Example: with ad_online_time 0 the ad never shows; otherwise it shows once, the first
        // time the fragment becomes visible after that much time since startTime and after the
        // launch step has been checked.
        val since = TimeUtils.now() - AppApplication.startTime
        val time = AppConfigStore.appConfig.ad_online_time
        //在线时长达到配置后展示一次插屏广告
        if (isVisibleToUser && appLaunchChecked && time > 0 && since >= time && !adShown) {
            // Set before showing, so later visibility changes never show this ad again.
            adShown = true
            showInterstitialAd(10002)
        }
        if (isVisibleToUser) {
            if (!resumeCheckPending && LoginChecker.checkClick("home_isVisibleToUser",500)) {
                refreshHomeFeed(false)
            } else {
                resumeCheckPending = false
            }
            // Tracked on every visible change, including those where the throttle skipped the
            // reload.
            Tracker.getInstance().trackEvent(AppSettings.appContext, "home_view")
        }
    }

    /**
     * 执行任务
     * @param event TaskDoneEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskDoneEvent(event: TaskRewardEvent) {
        if (isFragmentUnavailable()) return

        // Only HOME events start a task-done request, and they pass the event's task id through.
        if (event.position == EventType.HOME) {
            val taskId = event.taskId
            mViewModel.requestYqsTaskDone(taskId)
        } else if (event.position == EventType.OTHER) {

        }
    }
}
