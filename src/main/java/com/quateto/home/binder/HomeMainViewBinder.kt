/*
 * Binds the home page header item of a multitype list from a CytzjHomePageBean, filling withdrawal
 * progress, lives, a four-column grid of feature icons and a rolling marquee. Per-second
 * countdowns run in the view model's scope. The energy countdown and the icon countdown each end
 * with homeViewModel.loadHomePageData, and the icon countdown otherwise redraws the grid.
 * Adapters, jobs, the animation manager and the latest ViewHolder live on the binder, so later
 * observers and clicks act on the most recently created holder. ClickProxy turns taps into shared
 * LiveData flags or dialogs, some of them after a click sound inside a try that swallows
 * exceptions.
 */
package com.quateto.home.binder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quateto.base.adapter.ContentModel
import com.quateto.home.HomeFeedFragment
import com.quateto.home.adapter.HomeFlowListAdapter
import com.quateto.home.dialog.HomeRedPacketDialog
import com.quateto.home.model.HomeFragmentModel
import com.quateto.shenguanji.databinding.FragmentHomeFeedBinding
import com.quateto.shenguanji.databinding.HomeTopItemLayoutBinding
import com.garrilix.answerqy.anim.AnimManager
import com.garrilix.answerqy.ui.dialog.LifeOverDialog
import com.garrilix.answerqy.ui.dialog.TakeNewerRedPocketSuccessDialog
import com.garrilix.answerqy.ui.dialog.UserEnergyDialog
import com.garrilix.answerqy.viewmodel.AnswerEnergyViewModel
import com.garrilix.common.app.AppSettings
import com.garrilix.common.app.HomePage
import com.garrilix.common.app.homeFlowOver
import com.garrilix.common.app.gotoDaTiPage
import com.garrilix.common.app.showCashRedEnvelopeFragment
import com.garrilix.common.app.showLotteryFragment
import com.garrilix.common.app.showMoneyTreeFragment
import com.garrilix.common.app.showPageSelect
import com.garrilix.common.app.showRedEnvelopRainFallingFragment
import com.garrilix.common.app.showSignInDialog
import com.garrilix.common.app.signTodayData
import com.garrilix.common.bean.CytzjHomePageBean
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.bean.TakeEnergyBean
import com.garrilix.common.helper.ToastHelper
import com.youliang.cytzj.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.JoinPoint.StaticPart
import org.aspectj.lang.ProceedingJoinPoint
import unnamed.AspectContext
import unnamed.AspectFactory
import unnamed.DateFormatter
import unnamed.DensityUtils
import unnamed.LoginChecker
import unnamed.LottieAnimHelper
import unnamed.SoundEffectPlayer
import unnamed.ActivityStatHelper
import unnamed.Tracker
import unnamed.UserManager
import unnamed.ViewHeightSetter

/**
 * One binder instance holds all mutable state for the header, so every holder it creates shares
 * the same icon adapter, marquee adapter, countdown jobs and click proxy.
 */
class HomeMainViewBinder(private val homeViewModel: HomeFragmentModel, private val context: Context, private val mFragment: HomeFeedFragment) :
    ItemViewBinder<CytzjHomePageBean, HomeMainViewBinder.ViewHolder>() {

    //用户id
    private val userIdLiveData = MutableLiveData(UserManager.getInstance().getUserId())
    /**
     * A single click proxy is shared by every holder and by every icon action in the grid.
     */
    private val proxyClick by lazy { ClickProxy() }
    /**
     * Shared grid adapter; updateFlowIcon replaces its whole list on every call, including once
     * per countdown tick.
     */
    private val mFlowListAdapter by lazy { HomeFlowListAdapter() }
    /**
     * Most recently created holder, or null before onCreateViewHolder runs; observers, the
     * animation and getLocationYInWindow all read it instead of a bound holder.
     */
    private var viewHolder: ViewHolder? = null
    private val answerEnergyViewModel by lazy { AnswerEnergyViewModel() }
    /**
     * Created from the first non-null rolling list and then reused, so the marquee gets its
     * adapter only once.
     */
    private var rollingAdapter: ContentModel? = null

    /**
     * Updated on each progress bind, with a missing flag stored as false, and exposed through
     * getEndOfQuickWithdrawal.
     */
    private val endOfQuickWithdrawal = MutableLiveData(false)

    /**
     * Holds only the current one-second step of the icon countdown; each step that redraws starts
     * the next step through updateFlowIcon.
     */
    private var countdownFlowJob: Job? = null

    /**
     * runCatching here is inline, so the early return on a missing js_tx_jindu leaves the whole
     * method after endOfQuickWithdrawal is already set, and any exception while writing views is
     * swallowed.
     */
    private fun bindProgressInfo(holder: ViewHolder, item: CytzjHomePageBean) {
        runCatching {
            endOfQuickWithdrawal.value = item.end_of_quick_withdrawal ?: false
            val progress = item.js_tx_jindu ?: return
            if (!progress.text.isNullOrEmpty()) {
                // The title keeps its previous text when the server sends null or an empty string.
                holder.mDatabind.packetTitleTv.text = Html.fromHtml(progress.text)
            }
            // With max fixed at 100 the percentage is read as 0 to 100, and a null percentage
            // shows an empty bar.
            holder.mDatabind.packetProgressBar.max = 100
            holder.mDatabind.packetProgressBar.progress = progress.percentage ?: 0
            holder.mDatabind.packetHintTv.text = progress.high ?: ""
            holder.mDatabind.packetWithdrawHintTv.text = progress.dw ?: ""
            // The same withdrawable gold is written to both packetMoneyTv and hintTv, with "0.0"
            // shown when it is null.
            holder.mDatabind.packetMoneyTv.text = "${item.ke_tixian_gold ?: "0.0"}"
            holder.mDatabind.packetMoneyUnitTv.text = item.cheng_yu_tap ?: ""
            holder.mDatabind.hintTv.text = "${item.ke_tixian_gold ?: "0.0"}"
        }
    }

    /**
     * Without liveData the method returns at once, so packetNumberTv and the withdrawal tip are
     * also left as they were.
     */
    private fun bindLiveInfo(holder: ViewHolder, item: CytzjHomePageBean) {
        runCatching {
            val lifeData = item.liveData ?: return
            holder.mDatabind.energyNumberTv.text = "${lifeData.lives ?: 0}"
            // Null is treated as -1, meaning lives are full: the label reads "已满" and any running
            // energy countdown is cancelled. Zero or more goes to startCountdownEnergy, where 0
            // reloads at once.
            val remainTime = lifeData.next_live_time ?: -1
            if (remainTime < 0) {
                holder.mDatabind.energyTv.text = "已满"
                energyCountdownJob?.let { if (it.isActive) it.cancel() }
            } else {
                startCountdownEnergy(holder, lifeData)
            }
            // Looked up by id on the root view rather than through a binding field.
            holder.mDatabind.root.findViewById<TextView>(R.id.packetNumberTv).text = "${item.ke_tixian_gold ?: "0.0"}"
            holder.mDatabind.withdrawTipsTv.text = item.is_ke_tixian_name ?: ""
            // The tip is visible only when is_ke_tixian is exactly 1; null or any other value
            // hides it.
            if (item.is_ke_tixian != 1) {
                holder.mDatabind.withdrawTipsTv.gone()
            } else {
                holder.mDatabind.withdrawTipsTv.visible()
            }
        }
    }



    /**
     * Runs one tick: after a second it lowers each positive timer on the item itself by one, then
     * redraws or reloads. remainTime only gates whether a tick starts; the timers come from the
     * item.
     */
    private fun startCountdownFlow(holder: ViewHolder, remainTime: Int, item: CytzjHomePageBean) {
        if (remainTime <= 0) return
        countdownFlowJob = homeViewModel.viewModelScope.launch {
            delay(1000)
            // Values are read before decrementing, so a pre-tick value of 1 means that timer has
            // just reached 0. Example: rain 1, shake 40 becomes 0 and 39, and a reload is
            // requested.
            val hbyRemainTime = item.rain_red_next_live_time ?: -1
            val yyyRemainTime = item.shake_num_next_live_time ?: -1
            val yqsRemainTime = item.moneyTree?.next_live_time ?: -1
            if (hbyRemainTime > 0) {
                item.rain_red_next_live_time = hbyRemainTime - 1
            }
            if (yyyRemainTime > 0) {
                item.shake_num_next_live_time = yyyRemainTime - 1
            }
            if (yqsRemainTime > 0) {
                item.moneyTree?.next_live_time = yqsRemainTime - 1
            }
            // Once the view model's current page data no longer equals this item, the chain stops
            // here, after the decrements are already applied.
            if (item != homeViewModel.homePageData.value) {
                return@launch
            }
            // When a timer hits zero this tick, a data load is requested instead of a redraw, and
            // this path does not schedule another tick.
            if (yqsRemainTime == 1 || hbyRemainTime == 1 || yyyRemainTime == 1) {
                homeViewModel.loadHomePageData(userIdLiveData.value)
            } else {
                updateFlowIcon(holder, item)
            }
        }
    }


    /**
     * At most one energy countdown runs; a new start, or a full-lives bind, cancels the previous
     * one.
     */
    private var energyCountdownJob: Job? = null
    /**
     * Counts a local copy of next_live_time and does not change the bean. Example: 3 shows 3, 2
     * and 1 a second apart and then reloads. Below 0 it does nothing, and 0 reloads at once. A
     * cancel during delay ends the coroutine before the reload line.
     */
    private fun startCountdownEnergy(holder: ViewHolder, data: CytzjHomePageBean.LiveData) {
        energyCountdownJob?.let { if (it.isActive) it.cancel() }
        val remainTime = data.next_live_time ?: -1
        energyCountdownJob = null
        if (remainTime < 0) return
        if (remainTime == 0) {
            homeViewModel.loadHomePageData(userIdLiveData.value)
        } else {
            energyCountdownJob = homeViewModel.viewModelScope.launch {
                var count = remainTime
                while (isActive && count > 0) {
                    holder.mDatabind.energyTv.text = DateFormatter.secondToStringShort(count)
                    delay(1000)
                    count--
                }
                homeViewModel.loadHomePageData(userIdLiveData.value)
            }
        }
    }

    /**
     * Built on the first successful call to createAndStartAnimation and reused afterwards, so its
     * target view is the one from the holder current at build time.
     */
    private var animManager: AnimManager? = null

    /**
     * A null rolling list leaves the marquee as it was. Later lists go through setData on the
     * existing adapter, not a new adapter.
     */
    private fun bindRollingList(holder: ViewHolder, item: CytzjHomePageBean) {
        runCatching {
            val rollingList = item.tx_lun_bo ?: return
            if (rollingAdapter == null) {
                rollingAdapter = ContentModel(rollingList, context)
                holder.mDatabind.caseTopMarqueeView.setAdapter(rollingAdapter)
            } else {
                rollingAdapter?.setData(rollingList)
            }
        }
    }

    /**
     * Called from each ViewHolder's init. Each observer is tied to the fragment's view lifecycle,
     * so it stops when that view is destroyed.
     */
    private fun initObserver() {
        if (mFragment.viewLifecycleOwner == null) return
        answerEnergyViewModel.getLifeOverResult()
            .observe(mFragment.viewLifecycleOwner) { lifeOverResult ->
                showLifeOverDialog(lifeOverResult)
            }
        homeFlowOver.observe(mFragment.viewLifecycleOwner) {
            onCoinAnimChanged(it)
        }
        signTodayData.observe(mFragment.getViewLifecycleOwner()) {
            onSignedChanged(it)
        }
    }

    /**
     * Order of steps: the status-bar spacer height comes first, then progress, lives, icons and
     * the marquee. Each part has its own runCatching, so a failure in one part does not stop the
     * others.
     */
    private fun bindHolderContent(holder: ViewHolder, item: CytzjHomePageBean) {
        val flTranslucent = holder.mDatabind.flTranslucent
        ViewHeightSetter.setViewHeight(flTranslucent, ActivityStatHelper.getStatusBarHeight(appContext))
        bindProgressInfo(holder, item)
        bindLiveInfo(holder, item)
        // Passing false cancels any icon countdown chain left over from an earlier bind before the
        // grid is rebuilt.
        updateFlowIcon(holder, item, false)
        bindRollingList(holder, item)
    }

    /**
     * Resetting homeFlowOver to 0 makes the observer fire again with 0, which this check ignores.
     * This stops the animation from looping while still consuming each non-zero or null value
     * once.
     */
    private fun onCoinAnimChanged(num: Int?) {
        if (num == null || num != 0) {
            homeFlowOver.value = 0
            val lotteryAnimView = viewHolder?.mDatabind?.lifeAnimView ?: return
            val activity = mFragment.activity ?: return
            LottieAnimHelper.play(lotteryAnimView, activity)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun createAndStartAnimation(lifeAnimView: View?) {
        if (!LoginChecker.isLoggedIn()) return
        if (lifeAnimView == null) return
        if (animManager == null) {
            animManager = AnimManager.Builder().apply {
                setContext(context as Activity)
                setDuration(400L)
                setModule(AnimManager.AnimModule.SMALL)
                setFromView(lifeAnimView)
                setToView(viewHolder?.mDatabind?.lifeAnimOverIv) // 设置模块2视图
                setListener(object : AnimManager.Listener {
                    override fun onAnimStart(manager: AnimManager?) {
                        // 动画开始时的回调
                    }

                    override fun onAnimEnd(manager: AnimManager?) {
                        // 动画结束时的回调
                        animManager?.stopAnim()
                        gotoDaTiPage.value = 1
                    }
                })
                setImgUrl("animImgUrl")
            }.build()
        }
        animManager?.start()

    }

    /**
     * Status 4 only shows a toast. Any other status opens LifeOverDialog, whose callback reloads
     * the home data.
     */
    private fun showLifeOverDialog(lifeOverResult: TakeEnergyBean?) {
        if (mFragment.isFragmentUnavailable()) return
        if (lifeOverResult == null) return
        val status = lifeOverResult.status
        if (status != 4) {
            LifeOverDialog.show(context as Activity, lifeOverResult) {
                homeViewModel.loadHomePageData(userIdLiveData.value)
            }
        } else {
            ToastHelper.show("体力值不足，稍后再试", false)
        }
    }

    /**
     * The sign tip shows only when is_signed is exactly 0. Setting signTodayData back to null
     * afterwards consumes the value, and the observer's next call returns at the null check.
     */
    private fun onSignedChanged(it: SignInDataHomeBean.DailyGold?) {
        if (it == null) return
        val isSigned = it.is_signed
        if (isSigned == null || isSigned != 0) {
            viewHolder?.mDatabind?.signTipsTv?.gone()
        } else {
            viewHolder?.mDatabind?.signTipsTv?.visible()
        }
        signTodayData.value = null
    }


    /**
     * Binding is posted to the item view's message queue, so views are filled after
     * onBindViewHolder returns, using the item captured now.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CytzjHomePageBean) {
        holder.itemView.post {
            bindHolderContent(holder, item)
        }
    }

    /**
     * Each new holder replaces viewHolder, so earlier holders stop receiving observer-driven
     * updates.
     */
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): ViewHolder {
        val homeTopItemLayoutBinding: HomeTopItemLayoutBinding = HomeTopItemLayoutBinding.inflate(layoutInflater, viewGroup, false)
        viewHolder = ViewHolder(homeTopItemLayoutBinding)
        return viewHolder!!
    }

    /**
     * Returns the mutable LiveData itself, so callers can observe it and can also write to it.
     */
    fun getEndOfQuickWithdrawal() = endOfQuickWithdrawal

    inner class ViewHolder(val mDatabind: HomeTopItemLayoutBinding) :
        RecyclerView.ViewHolder(mDatabind.root) {
        /**
         * Runs once per holder. It wires the layout's data-binding variables and registers
         * observers. It also puts the shared adapter in a four-column vertical grid and starts the
         * progress bar at 0 of 100.
         */
        init {
            mDatabind.mainViewBinder = this@HomeMainViewBinder
            mDatabind.clickProxy = proxyClick
            initObserver()
            mDatabind.energyNumberTv.setStrokeColor(Color.parseColor("#0F68C9"))
            mDatabind.energyNumberTv.setStrokeWidth(DensityUtils.dp2px(2f))
            mDatabind.flowIconRv.layoutManager = GridLayoutManager(context, 4).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            mDatabind.flowIconRv.adapter = mFlowListAdapter
            mDatabind.packetProgressBar.max = 100
            mDatabind.packetProgressBar.postProgressUpdate(0, false)
        }
    }

    /**
     * Builds up to four entries in a fixed order, each added only when its switch is true. For an
     * entry with a positive count and a positive timer, the title becomes the countdown text and
     * the largest timer is kept. Example: rain 30 and shake 90 give 90, so a tick is scheduled.
     */
    fun updateFlowIcon(holder: ViewHolder, item: CytzjHomePageBean, canCountdown: Boolean = true) {
        runCatching {
            // A fresh bind cancels the running tick chain before a new one is started.
            if (!canCountdown) {
                countdownFlowJob?.cancel()
            }
            // With no image data the grid and the switch-driven views stay untouched, and no new
            // countdown starts.
            val image = item.image ?: return

            if (image.byhd_switch == true) {
                holder.mDatabind.signLayout.visible()
                if (!image.byhd_icon.isNullOrEmpty()) {
                    runCatching {  holder.mDatabind.baiyuanIconIv.setAnimationFromUrl(image.byhd_icon ?: "")}

                }
            } else {
                holder.mDatabind.signLayout.gone()
            }

            // qiandao_switch controls lifeAnimView, the same view onCoinAnimChanged plays its
            // Lottie animation on.
            if (image.qiandao_switch == true) {
                holder.mDatabind.lifeAnimView.visible()
                if (!image.qiandao_icon.isNullOrEmpty()) {
                    runCatching {   holder.mDatabind.signIconIv.setAnimationFromUrl(image.qiandao_icon ?: "")}

                }
            } else {
                holder.mDatabind.lifeAnimView.gone()
            }
            // -1 means no countdown; startCountdownFlow returns at once for any value of 0 or
            // less.
            var remainTime = -1

            // Each entry carries a fixed id, a name with a local fallback, a remote icon, a local
            // placeholder and a click action that calls the shared proxy.
            val flowDzp = HomeFlowListAdapter.Data(
                1,
                item.dzp_name ?: "大转盘",
                image.dzp_icon ?: "",
                R.mipmap.icon_home_zhuanpan,
                tagList = item.dzp_tap ?: listOf(),
                action = {
                    //大转盘
                    proxyClick.gotoDzp()
                }
            )

            // The badge is empty when the count is null or 0 or less, so 3 shows "3" and 0 shows
            // nothing.
            val flowRainNum = if ((item.rain_red_num ?: -1) <= 0) "" else item.rain_red_num.toString()
            val flowHby = HomeFlowListAdapter.Data(
                2,
                item.rain_name ?: "红包雨",
                image.hby_icon ?: "",
                R.mipmap.icon_home_hby,
                flowRainNum,
                action = {
                    //红包雨
                    proxyClick.gotoHby((item.rain_red_next_live_time ?: 0) > 0, item.rain_red_num ?: -1)
                }
            )

            val flowShakeNum = if ((item.shake_num ?: -1) <= 0) "" else item.shake_num.toString()
            val flowlhb = HomeFlowListAdapter.Data(
                3,
                item.shake_name ?: "领红包",
                image.yyy_icon ?: "",
                R.mipmap.icon_home_hbq,
                flowShakeNum,
                action = {
                    //摇摇摇
                    proxyClick.gotoLhb(item)
                }
            )

            // When the count is positive, the badge shows the red text from moneyTree, not the
            // count itself.
            val flowYqsNum = if ((item.moneyTree?.num ?: -1) <= 0) "" else item.moneyTree?.red ?: ""
            val flowYqs = HomeFlowListAdapter.Data(
                4,
                item.moneyTree?.name ?: "摇钱树",
                image.yqs_icon ?: "",
                R.mipmap.icon_home_yqs,
                textTag = flowYqsNum,
                action = {
                    //摇钱树
                    proxyClick.gotoYqs(item.moneyTree)
                }
            )
            val list = ArrayList<HomeFlowListAdapter.Data>()
            if(image.dzp_switch == true){
                list.add(flowDzp)
            }

            if (image.hby_switch == true) {
                if (item.rain_red_num?:-1 > 0) {
                    val hbyRemainTime = item.rain_red_next_live_time?:-1
                    if(hbyRemainTime>0){
                        remainTime = maxOf(remainTime, hbyRemainTime)
                        flowHby.title = DateFormatter.secondToStringShort(hbyRemainTime)
                    }

                }else{
                    // With no remaining count the timer is set to -1, so ticks stop decrementing
                    // it and it no longer holds up remainTime.
                    item.rain_red_next_live_time = -1
                }
                list.add(flowHby)
            }

            if (image.yyy_switch == true) {
                if (item.shake_num?:-1 > 0) {
                    val yyyRemainTime = item.shake_num_next_live_time ?:-1
                    if(yyyRemainTime>0){
                        remainTime = maxOf(remainTime, yyyRemainTime)
                        flowlhb.title = DateFormatter.secondToStringShort(yyyRemainTime)
                    }
                }else{
                    item.shake_num_next_live_time = -1
                }
                list.add(flowlhb)
            }

            if(image.yqs_switch == true){
                if(item.moneyTree?.num?:-1>0){
                    val yqsRemainTime = item.moneyTree?.next_live_time ?:-1
                    if(yqsRemainTime>0){
                        remainTime = maxOf(remainTime, yqsRemainTime)
                        flowYqs.title = DateFormatter.secondToStringShort(yqsRemainTime)
                    }
                }else{
                    item.moneyTree?.next_live_time = -1
                }
                list.add(flowYqs)
            }

            // The list is set before the next tick is scheduled, so each redraw shows the values
            // the previous tick left on the item.
            mFlowListAdapter.setList(list)

            startCountdownFlow(holder, remainTime, item)
        }
    }


    /**
     * Returns the mutable LiveData itself, not a copy of the id.
     */
    fun getUserIdLiveData(): MutableLiveData<String> {
        return userIdLiveData
    }

    /**
     * Returns the y offset of recyclerGroup in its window, or 0 when no holder exists, because the
     * array keeps its initial zeros.
     */
    fun getLocationYInWindow(): Int {
        var locationYInWindow = IntArray(2)
        viewHolder?.mDatabind?.recyclerGroup?.getLocationInWindow(locationYInWindow)
        return locationYInWindow[1]
    }

    /**
     * Its init block builds the four static parts before any goto method can run; the lateinit
     * fields would throw if read first.
     */
    inner class ClickProxy {

        init {
            initJoinPoints()
        }

        //大转盘
        private lateinit var dzpPointcut: StaticPart

        //红包雨
        private lateinit var hbyPointcut: StaticPart

        //领红包
        private lateinit var lhbPointcut: StaticPart

        //摇钱树
        private lateinit var yqsPointcut: StaticPart


        /**
         * Creates one static part per wrapped click method from its name, owner type and parameter
         * type and name strings. The other arguments are passed as written.
         */
        private fun initJoinPoints() {
            val factory = AspectFactory("HomeMainViewBinder.kt", ClickProxy::class.java)
            dzpPointcut = factory.makeStaticPart(
                "method-execution",
                factory.makeMethodSig("11", "gotoDzp", "com.quateto.home.binder.HomeMainViewBinder\$ClickProxy", "", "", "", "void"),
                421
            )
            hbyPointcut = factory.makeStaticPart(
                "method-execution",
                factory.makeMethodSig("11", "gotoHby", "com.quateto.home.binder.HomeMainViewBinder\$ClickProxy", "boolean:int", "isCode:times", "", "void"),
                431
            )
            lhbPointcut = factory.makeStaticPart(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "gotoLhb",
                    "com.quateto.home.binder.HomeMainViewBinder\$ClickProxy",
                    "com.garrilix.common.bean.CytzjHomePageBean",
                    "item",
                    "",
                    "void"
                ),
                0
            )
            yqsPointcut = factory.makeStaticPart(
                "method-execution",
                factory.makeMethodSig(
                    "11",
                    "gotoYqs",
                    "com.quateto.home.binder.HomeMainViewBinder\$ClickProxy",
                    "com.garrilix.common.bean.CytzjHomePageBean\$MoneyTree",
                    "item",
                    "",
                    "void"
                ),
                488
            )
        }

        /**
         * Wraps the tap in a join point and hands it to the sound-and-try wrapper, which calls the
         * implementation.
         */
        fun gotoDzp() {
            val joinPoint = AspectFactory.makeJoinPoint(dzpPointcut, this, this)
            aspectGotoDzp(joinPoint, AspectContext.current(), joinPoint as ProceedingJoinPoint)
        }

        /**
         * Plays the click sound first. Any Exception from the sound or the implementation is
         * caught and dropped without a message.
         */
        private fun aspectGotoDzp(joinPoint: JoinPoint, aspectContext: AspectContext, proceedingJoinPoint: ProceedingJoinPoint) {
            try {
                SoundEffectPlayer.playButtonClickSound()
                gotoDzpImpl(proceedingJoinPoint)
            } catch (e: Exception) {
            }
        }

        private fun gotoDzpImpl(joinPoint: JoinPoint) {
            // When LoginChecker.checkClick returns false for this key and 500, nothing else
            // happens, not even tracking.
            if (!LoginChecker.checkClick("gotoDzp", 500)) return
            Tracker.getInstance().trackEvent(AppSettings.appContext, "home_zhuanpanicon_click")
            showLotteryFragment.value = 1
        }

        fun gotoHby(isCode:Boolean,times:Int) {
            val joinPoint = AspectFactory.makeJoinPoint(hbyPointcut, this, this, isCode,times)
            aspectGotoHby(isCode,times,joinPoint, AspectContext.current(), joinPoint as ProceedingJoinPoint)
        }

        private fun aspectGotoHby(isCode:Boolean,times:Int,joinPoint: JoinPoint, aspectContext: AspectContext, proceedingJoinPoint: ProceedingJoinPoint) {
            try {
                SoundEffectPlayer.playButtonClickSound()
                gotoHbyImpl(isCode,times,proceedingJoinPoint)
            } catch (e: Exception) {
            }
        }

        /**
         * Tracking runs before the cooldown and count checks, so blocked taps are still counted as
         * clicks. Cooldown is checked before the remaining count.
         */
        private fun gotoHbyImpl(isCode:Boolean,times:Int,joinPoint: JoinPoint) {
            if (!LoginChecker.checkClick("gotoHby", 500)) return
            Tracker.getInstance().trackEvent(AppSettings.appContext, "home_hbyicon_click")
            if(isCode){
                ToastHelper.showToast("冷却中，请稍后～～")
                return
            }
            if(times<=0){
                ToastHelper.showToast("今天红包雨次数已用完，请明日再来")
                return
            }
            showRedEnvelopRainFallingFragment.value = 1
        }

        fun gotoLhb(item: CytzjHomePageBean) {
            val joinPoint = AspectFactory.makeJoinPoint(lhbPointcut, this, this, item)
            aspectGotoLhb(item, joinPoint, AspectContext.current(), joinPoint as ProceedingJoinPoint)
        }

        private fun aspectGotoLhb(
            item: CytzjHomePageBean,
            joinPoint: JoinPoint,
            aspectContext: AspectContext,
            proceedingJoinPoint: ProceedingJoinPoint
        ) {
            try {
                SoundEffectPlayer.playButtonClickSound()
                gotoLhbImpl(item, proceedingJoinPoint)
            } catch (e: Exception) {
            }
        }

        /**
         * The count is checked before the cooldown, and a null count is treated as 0, so it
         * reports the daily limit. A null timer is treated as not cooling.
         */
        private fun gotoLhbImpl(item: CytzjHomePageBean, joinPoint: JoinPoint) {
            if (!LoginChecker.checkClick("gotoLhb", 500)) return
            Tracker.getInstance().trackEvent(AppSettings.appContext, "home_lhbicon_click")
            if ((item.shake_num ?: 0) <= 0) {
                ToastHelper.showToast("今天领红包次数已用完，请明天再来！")
                return
            }
            if ((item.shake_num_next_live_time ?: 0) > 0) {
                ToastHelper.showToast("冷却中，请稍后～～")
                return
            }
            showRedPacketDialog(item)
        }

        /**
         * After the first dialog's callback, the feed scrolls to the top and waits 500 ms before
         * opening the success dialog. The header's window y, which is passed to that dialog, is
         * therefore read after the scroll request.
         */
        private fun showRedPacketDialog(item: CytzjHomePageBean) {
            HomeRedPacketDialog.show(context as Activity) {
                (mFragment.mDatabind as FragmentHomeFeedBinding).recyclerView.scrollToPosition(0)
                mFragment.lifecycleScope.launch {
                    delay(500)
                    TakeNewerRedPocketSuccessDialog.show(
                        context as Activity,
                        it,
                        item.ke_tixian_gold?.toString() ?: "0.00",
                        item.is_ke_tixian == 1,
                        getLocationYInWindow(),
                        {
                            // A confirmed success reloads the home data with the stored user id.
                            homeViewModel.loadHomePageData(userIdLiveData.value)
                        }
                    )
                }
            }
        }

        /**
         * The item may be null, and the implementation then reports the daily limit.
         */
        fun gotoYqs(item: CytzjHomePageBean.MoneyTree?) {
            val joinPoint = AspectFactory.makeJoinPoint(yqsPointcut, this, this, item)
            aspectGotoYqs(item, joinPoint, AspectContext.current(), joinPoint as ProceedingJoinPoint)
        }

        private fun aspectGotoYqs(
            item: CytzjHomePageBean.MoneyTree?,
            joinPoint: JoinPoint,
            aspectContext: AspectContext,
            proceedingJoinPoint: ProceedingJoinPoint
        ) {
            try {
                SoundEffectPlayer.playButtonClickSound()
                gotoYqsImpl(item, proceedingJoinPoint)
            } catch (e: Exception) {
            }
        }

        /**
         * Unlike the other handlers, the count and cooldown checks run before checkClick and
         * tracking, so taps blocked here are neither tracked nor counted against the click check.
         */
        private fun gotoYqsImpl(item: CytzjHomePageBean.MoneyTree?, joinPoint: JoinPoint) {
            if ((item?.num ?: -1) <= 0) {
                ToastHelper.showToast("今天摇钱树次数已用完，请明天再来！")
                return
            }
            if ((item?.next_live_time ?: 0) > 0) {
                ToastHelper.showToast("冷却中，请稍后～～")
                return
            }
            if (!LoginChecker.checkClick("gotoYqs", 500)) return
            Tracker.getInstance().trackEvent(AppSettings.appContext, "home_treeicon_click")
            showMoneyTreeFragment.value = 1
        }

        /**
         * Unlike the four wrapped handlers, this one plays no click sound and has no exception
         * guard.
         */
        fun gotoByhb() {
            if (!LoginChecker.checkClick("gotoByhb", 500)) return
            Tracker.getInstance().trackEvent(AppSettings.appContext, "home_byhdicon_click")
            showCashRedEnvelopeFragment.value = 1
        }

        fun gotoMrtx() {
            if (!LoginChecker.checkClick("gotoMrtx", 500)) return
            Tracker.getInstance().trackEvent(AppSettings.appContext, "home_mrtx_click")
            showSignInDialog.value = 1
        }

        /**
         * Switches the main page selection to the mine page through shared LiveData.
         */
        fun withdrawPacket() {
            if (!LoginChecker.checkClick("withdrawPacket", 500)) return
            showPageSelect.value = HomePage.PAGE_MINE
        }

        /**
         * The energy dialog's callback reloads home data so the lives count and energy countdown
         * update.
         */
        fun addEnergy() {
            if (!LoginChecker.checkClick("addEnergy", 500)) return
            UserEnergyDialog.show(context as Activity) {
                homeViewModel.loadHomePageData(userIdLiveData.value)
            }
        }

        //立即答题
        fun gotoAnswerCash() {
            // Lives come from the view model's current page data, not from the bound item. With no
            // lives, requestLifeOver's result reaches showLifeOverDialog through the observer.
            // Otherwise the energy icon flies to lifeAnimOverIv, which ends by setting
            // gotoDaTiPage.
            if (!LoginChecker.checkClick("gotoAnswerCash", 500)) return
            val lifes: Int = homeViewModel.homePageData.value?.liveData?.lives ?: 0
            if (lifes <= 0) {
                answerEnergyViewModel.requestLifeOver()
            } else {
                val lifeAnimView = viewHolder?.mDatabind?.energyIv
                createAndStartAnimation(lifeAnimView)
            }
        }
    }
}
