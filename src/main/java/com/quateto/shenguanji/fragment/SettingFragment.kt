/*
 * Drives the settings screen, with SettingPresenter as its partner. onCreateView creates the
 * presenter with this fragment, builds the views and asks the presenter for data; the presenter
 * answers through showSetup, which fills the list in place. A tap on a list item is routed by item
 * id to an app update, the account-cancellation fragment or a page opened by the presenter. The
 * logout button appears only when a "bind_zfb" or "bind_wx" argument is true. It asks for
 * confirmation before calling presenter.logout, and the presenter reports back through
 * onLogoutSuccess.
 */
package com.quateto.shenguanji.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quateto.base.BaseFragment
import com.quateto.shenguanji.R
import com.quateto.shenguanji.adapter.SettingAdapter
import com.quateto.shenguanji.dialog.LogoutTipDialog
import com.quateto.shenguanji.update.AppUpdater
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.SetupBean
import com.garrilix.common.destroy.LogOutFragment
import com.garrilix.common.event.LogoutEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.widget.XLinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import unnamed.Callback1
import unnamed.KeyValueStore
import unnamed.Logger
import unnamed.SettingPresenter
import unnamed.SoundEffectPlayer

class SettingFragment : BaseFragment(), View.OnClickListener {
    private val TAG = javaClass.name
    private lateinit var adapter: SettingAdapter
    private lateinit var recyclerView: RecyclerView
    private var activity: FragmentActivity? = null

    /**
     * The same list object is handed to the adapter in initViews; showSetup then clears and
     * refills it in place, so it must not be reassigned after the adapter is created.
     */
    private var settingItems: MutableList<SetupBean.SetupItem> = mutableListOf()
    private lateinit var logoutTv: TextView
    private var presenter: SettingPresenter? = null

    //音效开关
    private lateinit var alertSwitch: Switch
    /**
     * Read from the "bind_zfb" and "bind_wx" arguments; if either is true, the logout button is
     * visible.
     */
    private var hasZfb = false
    private var hasWx = false
    private var appUpdater: AppUpdater? = null

    private fun onBackClick(v: View) {
        activity!!.finish()
    }

    private fun handleClick(v: View) {

    }

    override fun onClick(v: View) {
        try {
            SoundEffectPlayer.playButtonClickSound()
            handleClick(v)
        } catch (ignored: Exception) {
        }
    }


    private fun loadData() {
        // The presenter is null until onCreateView, so an earlier call does nothing.
        if (presenter != null) {
            presenter!!.loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity = getActivity()
        var view = inflater.inflate(R.layout.fragment_setting, container, false)
        // Created before initViews and loadData because the switch listener, the item clicks and
        // the data load all call it.
        presenter = SettingPresenter(activity!!, this)
        initViews(view)
        loadData()
        return view
    }

    private fun initViews(view: View) {
        // Arguments are required here; the !! throws if the fragment was added without them.
        val bundle = arguments!!
        hasZfb = bundle.getBoolean("bind_zfb", false)
        hasWx = bundle.getBoolean("bind_wx", false)
        recyclerView = view.findViewById(R.id.recyclerView)
        alertSwitch = view.findViewById(R.id.switch_alert)
        logoutTv = view.findViewById(R.id.logout_tv)
        logoutTv.visibility = if (hasZfb || hasWx) View.VISIBLE else View.GONE

        // Defaults to on when nothing is stored. isChecked is set before the listener is attached,
        // so the initial state does not trigger a toggle.
        val isOpenAwardAlert = KeyValueStore.getBoolean("KEY_OPEN_ANSWER_VOICE", true)
        alertSwitch.isChecked = isOpenAwardAlert
        alertSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
                if (presenter != null) {
                    // The new checked value is not passed; the presenter is told only to toggle.
                    presenter!!.toggleAnswerVoice()
                }
            }
        })
        view.findViewById<View>(R.id.backIv).setOnClickListener { onBackClick(it) }

        logoutTv.setOnClickListener { onLogoutClick(it) }
        settingItems = ArrayList()
        adapter = SettingAdapter(R.layout.item_setting, settingItems)
        recyclerView.layoutManager = XLinearLayoutManager(activity)
        recyclerView.adapter = adapter
        // The adapter's click lambda parameters are unused; the tapped item is read from
        // settingItems by position.
        adapter.setOnItemClickListener { adapter, view, position ->
            try {
                SoundEffectPlayer.playButtonClickSound()
                val item = settingItems[position]
                // Runs on every item tap, before the id dispatch.
                AppSettings.instance.clearSettings()
                // Id 4 starts an update with type "3", id 8 opens LogOutFragment, and any other id
                // opens the item's url with its text as the title.
                when(item.id){
                    4 -> {
                        //更新
                        startUpdate("3")
                        return@setOnItemClickListener
                    }
                    8 -> {
                        //注销账号 -- 添加注销fragment
                        BaseReplaceFragmentActivity.startFragment(LogOutFragment(), activity, null)
                        return@setOnItemClickListener
                    }
                    else -> {
                        presenter?.openPage(item.url, item.text, "Login", false)
                        return@setOnItemClickListener
                    }
                }
            } catch (e: Exception) {
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    //更新
    private fun startUpdate(type: String) {
        initUpdateApp(type)

    }

    private fun initUpdateApp(type: String) {
        Logger.i(TAG, "initUpdateApp ")
        if (isActivityGone) {
            return
        }
        // The updater is created once and reused for later taps.
        if (appUpdater == null) {
            appUpdater = AppUpdater(getActivity())
        }
        appUpdater!!.update(type)
    }

    private fun onLogoutClick(v: View) {
        showLogoutDialog()
    }

    private fun showLogoutDialog() {
        // Back presses and outside touches cannot dismiss the dialog, so the user has to choose an
        // option.
        val builder = XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
        val basePopupView: BasePopupView =
            LogoutTipDialog(activity!!, object : Callback1<Int, Unit> {
                override fun invoke(type: Int) {
                    // Only type 1 starts the logout; any other value just closes the dialog.
                    if (type == 1) {
                        presenter!!.logout()
                    }
                }
            })
        builder.asCustom(basePopupView)
        basePopupView.show()
    }

    override fun onInvisible() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            statusBarColor("#ffffff")
            navigationBarColor("#ffffff")
            navigationBarDarkIcon(true, 0.2f)
        }.init()
    }

    fun showSetup(bean: SetupBean?) {
        if (isActivityGone || bean == null) {
            return
        }
        // A null bean, a missing list or an empty list leaves the current items unchanged.
        val lists = bean.lists ?: return
        if (lists.isEmpty()) {
            return
        }
        settingItems.clear()
        settingItems.addAll(lists)
        adapter.notifyDataSetChanged()
        // The first item with id 8 stores its url as the account-cancellation link. If there is
        // none, any previously stored link is kept.
        for (item in lists) {
            if (item.id == 8) {
                //注销帐号的链接
                KeyValueStore.put("KEY_DESTROY_ACCOUNT_LINK", item.url)
                break
            }
        }
    }

    fun onLogoutSuccess() {
        //登出成功-- 发送退出登录事件
        EventBus.getDefault().post(LogoutEvent())
        ToastHelper.show("退出成功", true)
        logoutTv.visibility = View.GONE
    }

}
