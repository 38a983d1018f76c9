/*
 * The main tabbed screen: it builds a bottom navigation bar from a tab config list and wires each
 * tab to a fragment. The list comes from the cache in AppConfigStore or, if that is empty, from a
 * HomeViewModel request. Shared LiveData streams (showPageSelect, hidePageBarTips,
 * switchInterceptTab, goReplaceFragment) drive tab selection, hint points and tab replacement, and
 * each handler resets its stream to a neutral value after acting so the same value is not handled
 * twice. selectedTabPosition and pendingTabPosition carry the intercepted-switch flow from
 * onTabSelectEvent to onTabSwitchDone. Back presses request exit data, and the response decides
 * between an exit dialog, a toast or closing every activity.
 */
package com.quateto

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.quateto.home.HomeFeedFragment
import com.quateto.home.model.HomeFlowViewModel
import com.quateto.mine.fragment.MineUserFragment
import com.quateto.shenguanji.databinding.ActivityFeedMainBinding
import com.quateto.shenguanji.dialog.StopAppServiceDialogFragment
import com.quateto.shenguanji.fragment.TaskFragment
import com.quateto.shenguanji.update.AppUpdater
import com.quateto.signin.SignInHelper
import com.example.library_mvvm.base.BaseDbActivity
import com.garrilix.answerqy.ui.dialog.ExitAppDialog
import com.garrilix.answerqy.ui.fragment.AnswerQYFragment
import com.garrilix.common.app.HomePage
import com.garrilix.common.app.appViewModel
import com.garrilix.common.app.goReplaceFragment
import com.garrilix.common.app.goInterceptAction
import com.garrilix.common.app.hidePageBarTips
import com.garrilix.common.app.refreshPage
import com.garrilix.common.app.showPageSelect
import com.garrilix.common.app.switchInterceptTab
import com.garrilix.common.bean.ExitAppBean
import com.garrilix.common.bean.ReplaceFragmentBean
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.bean.TabConfigList
import com.garrilix.common.event.SecretEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.PageState
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Status
import com.garrilix.common.web.WebViewActivity
import com.garrilix.tool_cytzj.viewmodel.HomeViewModel
import com.lxj.xpopup.core.BasePopupView
import com.next.easynavigation.view.EasyNavigationBar
import com.youliang.cytzj.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityChecker
import unnamed.ActivityStatHelper
import unnamed.AppConfigStore
import unnamed.CalendarReminder
import unnamed.CacheUtils
import unnamed.DensityUtils
import unnamed.KeyValueStore
import unnamed.LoginChecker
import unnamed.Logger
import unnamed.ScreenHelper
import unnamed.SoundEffectPlayer
import unnamed.MediaPlayerHelper
import unnamed.TabInterceptor
import com.quateto.base.AppNavigator
import com.quateto.tab.HomeTabHelper
import com.garrilix.common.app.AppSettings

/**
 * Registered with ARouter under this path; the activity is also the bar's tab click listener, the
 * page-state retry target and the TabInterceptor.
 */
@Route(path = "/app/FeedMainActivity")
class FeedMainActivity : BaseDbActivity<HomeFlowViewModel, ActivityFeedMainBinding>(),
    EasyNavigationBar.OnTabClickListener, PageState, TabInterceptor {

    private val TAG = FeedMainActivity::class.java.simpleName

    private val homeViewModel by lazy { HomeViewModel() }
    private val signInHelper by lazy { SignInHelper.getInstance() }
    private val mHomeTabHelp by lazy { HomeTabHelper() }

    private var updateHelper: AppUpdater? = null
    private var appHelper: AppConfigStore? = null
    private var exitDialog: BasePopupView? = null
    /**
     * Set the first time the exit dialog is shown, so that dialog appears at most once per
     * activity instance; later exit responses go to the toast-or-finish branch.
     */
    private var exitDialogShown = false

    /**
     * Tab last accepted by onTabSelectEvent; restored from saved state and used to clamp the
     * initial selection.
     */
    private var selectedTabPosition = 0
    /**
     * Tab the user tapped while a switch was intercepted; -1 means nothing is pending.
     */
    private var pendingTabPosition = -1
    /**
     * Guards setupNavigationBar so the bar is built once; onReplaceFragmentBean clears it to force
     * a rebuild.
     */
    private var tabsInitialized = false

    override fun initView(savedInstanceState: Bundle?) {
        signInHelper.createLaunchers(this, null)
        ActivityStatHelper.register(this)
        appHelper = AppConfigStore(this)
        // Must run before the tab list is read, because the clamp below uses the restored
        // position.
        restoreState(savedInstanceState)

        val tabList = AppConfigStore.config?.tab_list
        if (!tabList.isNullOrEmpty()) {
            val tcl = TabConfigList().apply {
                setList(tabList)
                // A restored position past the end falls back to the first tab, e.g. saved 3 with
                // only 2 tabs selects 0.
                setSelectTabPosition(if (selectedTabPosition < list.size) selectedTabPosition else 0)
            }
            setupNavigationBar(tcl)
        } else {
            // With no cached tabs, the bar is built later in onTabConfigLoaded once the request
            // succeeds.
            requestTabConfig()
        }

        // Binds this activity as the layout's viewModel variable.
        addLifecycleObserver()
        handleAppStatus()
        // Runs the update check after a 2-second delay (see updateApp).
        updateApp("")
    }

    /**
     * Every observer is tied to this activity's lifecycle, so callbacks stop once it is destroyed.
     */
    override fun createObserver() {
        homeViewModel.tabConfigData.observe(this) { onTabConfigLoaded(it) }
        mViewModel.signInData.observe(this) { onSignInData(it) }
        mViewModel.exitAppData.observe(this) { onExitAppData(it) }
        appViewModel.homeClearSelectText.observe(this) { onClearTextIfSet(it) }
        showPageSelect.observe(this) { onHomePageSelected(it) }
        hidePageBarTips.observe(this) { onPageBarTipSelected(it) }
        switchInterceptTab.observe(this) { onTabSwitchDone(it) }
        goReplaceFragment.observe(this) { onReplaceFragmentBean(it) }
    }

    /**
     * The UI state is set before the early returns, so loading and error states still reach the
     * layout when there is no data; only SUCCESS builds tabs, with the same position clamp as
     * initView.
     */
    private fun onTabConfigLoaded(u: Resource<TabConfigList>?) {
        mDatabind.setUiState(u)
        if (isDestroyedOrFinishing() || u == null || u.data == null) return
        when (u.status) {
            Status.SUCCESS -> {
                val cached = u.data
                val tcl = TabConfigList().apply {
                    setList(cached?.list)
                    setSelectTabPosition(
                        if (selectedTabPosition < list.size) selectedTabPosition else 0
                    )
                }
                setupNavigationBar(tcl)
            }
            else -> {}
        }
    }

    /**
     * Tears down any existing fragments and configures EasyNavigationBar from the helper's titles,
     * icons and fragments; build() applies the settings. Later calls do nothing until
     * tabsInitialized is cleared.
     */
    private fun setupNavigationBar(config: TabConfigList) {
        if (tabsInitialized) return
        tabsInitialized = true

        removeAllFragments()
        Logger.d("替换Fragment77", "")

        val navBar = mDatabind.navigationBar
        // Must come before titles(), normalIcons(), selectedIcons() and fragments(), which read
        // what setup stored.
        mHomeTabHelp.setup(config)
        navBar.defaultSetting()
        navBar.titleItems(mHomeTabHelp.titles())
        navBar.normalIconItems(mHomeTabHelp.normalIcons())
        navBar.selectIconItems(mHomeTabHelp.selectedIcons())
        navBar.fragmentList(mHomeTabHelp.fragments())
        navBar.fragmentManager(supportFragmentManager)
        navBar.iconSize(29)
        navBar.tabTextSize(11)
        navBar.centerTextSize(11)
        navBar.centerAlignBottom(true)
        navBar.tabTextTop(2)
        navBar.normalTextColor(Color.parseColor("#686A69"))
        navBar.selectTextColor(Color.parseColor("#DB422A"))
        navBar.scaleType(ImageView.ScaleType.CENTER_INSIDE)
        navBar.navigationBackground(Color.parseColor("#FFFFFF"))
        navBar.setOnTabClickListener(this)
        navBar.smoothScroll(false)
        navBar.canScroll(true)
        navBar.mode(0)
        navBar.navigationHeight(50)
        navBar.lineHeight(2)
        navBar.lineColor(Color.parseColor("#e5e5e5"))
        navBar.hasPadding(true)
        navBar.hintPointLeft(-3)
        navBar.hintPointTop(-3)
        navBar.hintPointSize(6)
        navBar.msgPointLeft(-10)
        navBar.msgPointTop(-10)
        navBar.msgPointTextSize(9)
        navBar.msgPointSize(18)
        navBar.setMsgPointColor(Color.parseColor("#F75758"))
        navBar.setMsgPointMoreRadius(5)
        navBar.setMsgPointMoreWidth(50f)
        navBar.setMsgPointMoreHeight(40f)
        navBar.textSizeType(2)
        // The join hint is checked only after the tabs have loaded, since it needs the fragment
        // list to find the answer tab.
        navBar.setOnTabLoadListener { checkShowJoinCgHint() }
        navBar.build()
    }

    /**
     * commitNow removes the old fragments synchronously, so the bar adds its new list to an empty
     * manager; any failure is swallowed and the build still proceeds.
     */
    private fun removeAllFragments() {
        try {
            val frags = supportFragmentManager.fragments
            if (frags.isEmpty()) return
            val ft = supportFragmentManager.beginTransaction()
            frags.forEach { ft.remove(it) }
            ft.commitNow()
        } catch (e: Throwable) {}
    }

    private fun onSignInData(data: SignInDataHomeBean?) {
        if (isDestroyedOrFinishing()) return
        data ?: return
        signInHelper.showSignupDialog(this, null, data, false) { code ->
            if (code == 2) {
                refreshPage.value = HomePage.PAGE_HOME
            }
        }
    }

    /**
     * When the response flags the exit dialog and it has not been shown yet, the dialog is shown
     * and the method returns; otherwise it shows a toast or closes the app, depending on
     * LoginChecker.
     */
    private fun onExitAppData(data: ExitAppBean?) {
        if (isDestroyed) return
        if (data != null) {
            val adShow = data.outres?.is_show == 1
            if (adShow && !exitDialogShown) {
                exitDialogShown = true
                showExitHomeDialog(data)
                return
            }
        }
        if (!LoginChecker.isExitConfirmed()) {
            ToastHelper.show(getString(R.string.exit_app) + "成语挑战记")
        } else {
            AppNavigator.getInstance().finishAllActivities()
            SoundEffectPlayer.stopMusic()
        }
    }

    private fun onClearTextIfSet(text: String?) {
        if (LoginChecker.isActive() && !TextUtils.isEmpty(text)) {
            // Resetting to an empty string re-triggers this observer, which then does nothing
            // because the text is empty.
            appViewModel.homeClearSelectText.value = ""
        }
    }

    /**
     * Maps the requested page to its fragment class and selects the matching tab without
     * animation; pages outside the four mapped ones are ignored.
     */
    private fun onHomePageSelected(page: HomePage?) {
        if (page == null || page == HomePage.UNKNOW || isDestroyedOrFinishing()) return
        val target = when (page) {
            HomePage.PAGE_HOME -> HomeFeedFragment::class.java
            HomePage.PAGE_WIN_CASH -> AnswerQYFragment::class.java
            HomePage.PAGE_TASK -> TaskFragment::class.java
            HomePage.PAGE_MINE -> MineUserFragment::class.java
            else -> return
        }
        // Reset before selecting; the observer fires again with UNKNOW and returns at the first
        // check.
        showPageSelect.value = HomePage.UNKNOW
        val frags = mDatabind.navigationBar.fragmentList
        var position = -1
        // The loop keeps overwriting position, so if two tabs share a class, the last one wins.
        frags.forEachIndexed { i, f -> if (f.javaClass == target) position = i }
        if (position == -1) return
        mDatabind.navigationBar.selectTab(position, false)
    }

    /**
     * Clears the stored join-hint flag and removes the hint point from the requested tab, then
     * resets the stream.
     */
    private fun onPageBarTipSelected(page: HomePage?) {
        if (page == null || page == HomePage.UNKNOW || isDestroyedOrFinishing()) return
        val target = when (page) {
            HomePage.PAGE_HOME -> HomeFeedFragment::class.java
            HomePage.PAGE_WIN_CASH -> AnswerQYFragment::class.java
            HomePage.PAGE_TASK -> TaskFragment::class.java
            HomePage.PAGE_MINE -> MineUserFragment::class.java
            else -> return
        }
        setJoinCgHint(false)
        showTabFragment(target, false)
        hidePageBarTips.value = HomePage.UNKNOW
    }

    private fun onTabSwitchDone(data: Boolean?) {
        // Only a confirmed switch with a parked tab proceeds. The flag is reset first, then the
        // parked tab is selected and recorded as current, and the pending marker returns to -1.
        if (data == true && pendingTabPosition != -1) {
            switchInterceptTab.value = false
            mDatabind.navigationBar.selectTab(pendingTabPosition, false)
            selectedTabPosition = pendingTabPosition
            pendingTabPosition = -1
        }
    }

    /**
     * Edits the cached tab_list in place and rebuilds the bar. For example, with tab ids [1,5,7],
     * targetTab id 5 and replaceTab id 9, the list becomes [1,9,7] and tab 1 is selected. A null
     * replaceTab removes the tab and selects 0.
     */
    private fun onReplaceFragmentBean(data: ReplaceFragmentBean?) {
        Logger.d("替换Fragment22", (data == null).toString())
        if (isFinishing || isDestroyed) return
        if (data == null) return
        // Cleared before the early returns, so a later setupNavigationBar call can rebuild even if
        // this one stops early.
        tabsInitialized = false
        val tabList = AppConfigStore.config.tab_list
        if (tabList.isNullOrEmpty()) return
        Logger.d("替换Fragment33", "")

        val targetId = data.targetTab.id
        val target = tabList.filter { it.id == targetId }
        val tcl = TabConfigList()
        if (target.isNotEmpty()) {
            Logger.d("替换Fragment44", "")
            val old = target[0]
            if (data.replaceTab == null) {
                tabList.remove(old)
                tcl.setSelectTabPosition(0)
            } else {
                // A replacement without an id falls back to 1.
                old.id = data.replaceTab?.id ?: 1
                old.name = data.replaceTab?.name
                val pos = tabList.indexOf(old)
                tabList[pos] = old
                tcl.setSelectTabPosition(pos)
            }
        }
        tcl.setList(tabList)
        // When the target id is not found, the list is kept as is and the default selection from
        // TabConfigList is used.
        mDatabind.navigationBar.selectTabPosition = tcl.selectTabPosition
        setupNavigationBar(tcl)
        // Set to null so the observer's next call stops at the null check.
        goReplaceFragment.value = null
    }

    // Leaving the answer tab may be intercepted; the target tab is kept until the switch is confirmed
    override fun onTabSelectEvent(view: View, position: Int): Boolean {
        // Whenever an answer tab exists, any tap sends PAGE_WIN_CASH to hidePageBarTips, which
        // clears that tab's hint point through onPageBarTipSelected.
        val frags = mDatabind.navigationBar.fragmentList
        val idx = frags.indexOfFirst { it is AnswerQYFragment }
        if (idx != -1) hidePageBarTips.value = HomePage.PAGE_WIN_CASH
        // Example: the answer tab is at 1 and selected, and the user taps 3 while a result is
        // pending. Tab 3 is parked, the intercept action is posted, and returning true stops the
        // bar from switching. onTabSwitchDone finishes the switch later.
        if (idx != -1 && idx == selectedTabPosition
            && idx != position && AnswerQYFragment.isTxResultPending()) {
            pendingTabPosition = position
            goInterceptAction.value = HomePage.PAGE_WIN_CASH
            return true
        }
        selectedTabPosition = position
        return false
    }

    /**
     * Re-selecting a tab is never consumed; the bar handles it itself.
     */
    override fun onTabReSelectEvent(view: View, position: Int): Boolean = false

    /**
     * The page-state retry fetches the tab config again.
     */
    override fun onRetry() { requestTabConfig() }
    override fun onError(code: Int, msg: String) {}
    override fun onFail(code: Int, msg: String) {}

    /**
     * Reads the cache size and clears the cache when the reported size exceeds 120, logging the
     * size before and after; all errors are ignored.
     */
    private fun trimCache() {
        try {
            val size = CacheUtils.getCacheSize(this)
            Logger.d(TAG, "cache==$size")
            if (size > 120) {
                CacheUtils.clearCache(this)
                Logger.d(TAG, "cache==${CacheUtils.getCacheSize(this)}")
            }
        } catch (e: Throwable) {}
    }

    private fun requestTabConfig() {
        homeViewModel.requestTabConfig()
    }

    /**
     * Shows the answer tab's hint image only when the config says the user has not joined and the
     * stored flag is still true; the flag defaults to true when unset.
     */
    private fun checkShowJoinCgHint() {
        if (!AppConfigStore.config.isIs_join_cg && shouldShowJoinCgHint()) {
            showTabFragment(AnswerQYFragment::class.java, true)
        }
    }

    /**
     * With showAddBlackTips true, only the answer tab gets the hint image. With false, the hint
     * point is cleared on whichever tab matches; a class with no tab does nothing.
     */
    private fun showTabFragment(target: Class<out Fragment>, showAddBlackTips: Boolean) {
        if (isDestroyedOrFinishing()) return
        val frags = mDatabind.navigationBar.fragmentList
        var position = -1
        frags.forEachIndexed { i, f -> if (f.javaClass == target) position = i }
        if (position == -1) return
        if (showAddBlackTips) {
            if (target == AnswerQYFragment::class.java) {
                mDatabind.navigationBar.setHintPoint(position, true, R.mipmap.pic_home_bar_xianshi)
            }
        } else {
            mDatabind.navigationBar.clearHintPoint(position)
        }
    }

    /**
     * For status 2 with a stop URL, the stop dialog is shown, and on dismiss the activity finishes
     * only if the status then reads 3. For status 3, the URL (if any) opens in WebViewActivity and
     * this activity always finishes.
     */
    private fun handleAppStatus() {
        val status = AppConfigStore.config.app_status
        if (status == 2) {
            val url = AppConfigStore.config.app_stop_url
            if (!TextUtils.isEmpty(url)) {
                val dialog = StopAppServiceDialogFragment.newInstance()
                if (!dialog.isShowing) {
                    dialog.showWithContent(supportFragmentManager, TAG, url)
                }
                dialog.setDismissListener { finishIfAppStopped() }
            }
        } else if (status == 3) {
            val url = AppConfigStore.config.app_stop_url
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(this, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Url", url)
                bundle.putString("Title", "")
                bundle.putString("Task", "H5")
                intent.putExtras(bundle)
                startActivity(intent)
            }
            finish()
        }
    }

    private fun finishIfAppStopped() {
        if (AppConfigStore.config.app_status == 3) finish()
    }

    private fun shouldShowJoinCgHint(): Boolean {
        // This key is shared with setJoinCgHint, so clearing it suppresses the join hint on later
        // tab loads.
        return KeyValueStore.getBoolean("HomeActivity_isShowJoinCgHint", true)
    }

    private fun setJoinCgHint(show: Boolean) {
        KeyValueStore.putBoolean("HomeActivity_isShowJoinCgHint", show)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Reads the key written in onSaveInstanceState; no saved state keeps the default 0.
        savedInstanceState?.let { selectedTabPosition = it.getInt("home_select_tab_position", 0) }
    }

    private fun addLifecycleObserver() {
        mDatabind.viewModel = this
    }

    private fun showExitHomeDialog(data: ExitAppBean) {
        val builder = createPopupBuilder()
        // The dialog is capped at the screen width minus 40dp.
        builder.maxWidth(ScreenHelper.getScreenWidth(this) - DensityUtils.dpToPx(40))
        // Callbacks, in order: request the sign-in list, go to the win-cash or mine page, exit the
        // app, and go to the home or win-cash page. The side value 1 picks the first page of each
        // pair.
        exitDialog = ExitAppDialog(
            this, data,
            { mViewModel.requestAnswerSignInList() },
            { side ->
                showPageSelect.value =
                    if (side == 1) HomePage.PAGE_WIN_CASH else HomePage.PAGE_MINE
            },
            { exitApp() },
            { side ->
                showPageSelect.value =
                    if (side == 1) HomePage.PAGE_HOME else HomePage.PAGE_WIN_CASH
            }
        )
        builder.asCustom(exitDialog as BasePopupView)
        if (!(exitDialog as BasePopupView).isShow()) {
            (exitDialog as BasePopupView).show()
        }
    }

    private fun exitApp() {
        AppNavigator.getInstance().finishAllActivities()
        SoundEffectPlayer.stopMusic()
    }

    override fun onBackPressed() {
        // super is never called, so back handling happens entirely here.
        if (!LoginChecker.canPressBack()) return
        if (!ActivityChecker.isAvailable(this)) {
            if (LoginChecker.isExitConfirmed()) {
                AppNavigator.getInstance().finishAllActivities()
                SoundEffectPlayer.stopMusic()
            } else {
                ToastHelper.show(getString(R.string.exit_app) + "成语挑战记")
            }
        } else {
            // When the check passes, the exit data request goes out and onExitAppData decides what
            // happens.
            mViewModel.requestAnswerExitApp()
        }
    }

    private fun updateApp(type: String) {
        // The coroutine runs in lifecycleScope, so destroying the activity cancels it during the
        // delay; initUpdateApp also returns early if the activity is finishing.
        lifecycleScope.launch {
            delay(2000L)
            initUpdateApp(type)
        }
    }

    private fun initUpdateApp(type: String) {
        if (isDestroyedOrFinishing()) return
        Logger.i(TAG, "initUpdateApp ")
        // The updater is created lazily and reused on later calls.
        if (updateHelper == null) updateHelper = AppUpdater(this)
        updateHelper?.update(type)
    }

    @SuppressLint("CheckResult", "UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is forwarded to CalendarReminder.
        if (requestCode == 0x9999) {
            CalendarReminder.onRequestPermissionsResult(this, null, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        AppSettings.setAppInBackground(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved fragments are dropped; the tabs are rebuilt from the config
        outState.putParcelable("android:support:fragments", null)
        outState.putParcelable("android:fragments", null)
        // Read back by restoreState when the activity is recreated.
        outState.putInt("home_select_tab_position", mDatabind.navigationBar.selectTabPosition)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see the newest one.
        setIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerHelper.getInstance().release()
        EventBus.getDefault().unregister(this)
        // Runs after the media player is released and the event subscription is removed.
        trimCache()
    }

    /**
     * Delivered on the main thread; refreshes the config helper unless the activity is finishing
     * or destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSecretEvent(event: SecretEvent) {
        if (!isDestroyedOrFinishing()) {
            appHelper?.refresh()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }
}
