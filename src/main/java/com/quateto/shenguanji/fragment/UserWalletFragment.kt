/*
 * Builds the wallet screen from a WithdrawPresenter and a UserWalletView that hold each other. It
 * acts as the view's RuleCallback, so rule, tip, warning and dismiss requests from the page open
 * dialogs or ads owned by this fragment. While its view exists it listens on EventBus and turns
 * three events into page actions: a finished withdraw video, a phone verification and a returned
 * authorization code. onDestroyView undoes what onCreateView set up, in step.
 */
package com.quateto.shenguanji.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.bean.RuleBean
import com.garrilix.common.event.EventType
import com.garrilix.common.event.UserVerifyEvent
import com.garrilix.common.event.WalletWithdrawEvent
import com.garrilix.common.event.WxAuthEvent
import com.quateto.base.BaseFragment
import com.quateto.shenguanji.dialog.RulesH5DialogFragment
import com.quateto.shenguanji.dialog.TxFailDialogFragment
import com.quateto.shenguanji.view.UserWalletView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.RuleCallback
import unnamed.WithdrawPresenter

/**
 * 我的钱包: the wallet page (UserWalletView) over its requests (WithdrawPresenter). The page's
 * rule, transfer-error and warning callbacks open the rule page, the failure dialog and the
 * reward video before a fast withdrawal.
 */
class UserWalletFragment : BaseFragment(), RuleCallback {
    private var walletView: UserWalletView? = null
    private var presenter: WithdrawPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = requireActivity()
        // The presenter comes first because the view takes it in its constructor, and the
        // presenter's link back to the view is set right after.
        presenter = WithdrawPresenter(activity)
        walletView = UserWalletView(activity, presenter, this)
        // Without this link the presenter has no page to report its results to.
        presenter!!.view = walletView
        walletView!!.initView(savedInstanceState)
        // Registered here and unregistered in onDestroyView, so events arrive only while the
        // page's view exists. Registering twice without unregistering would make EventBus throw.
        EventBus.getDefault().register(this)
        return walletView!!.getRootView()
    }

    override fun onResume() {
        super.onResume()
        walletView?.onPageShown()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        walletView?.onDetach()
        // Cut before super.onDestroyView, undoing the link made in onCreateView.
        presenter?.view = null
        super.onDestroyView()
    }

    override fun onRuleLoaded(bean: RuleBean) {
        // A new failure dialog is made each time, and the loaded rule goes through show so its
        // title and content fill it.
        TxFailDialogFragment.newInstance().show(childFragmentManager, "UserWalletFragment", bean)
    }

    /** The page's interstitial, on its second showing. */
    override fun onDismiss() {
        // requireActivity throws if the fragment is no longer attached when the page calls this.
        InterFullSinglePresenter.getInstance(requireActivity()).show(EventType.WITHDRAW_PAGE_A, requireActivity())
    }

    /** The withdraw rules' page. */
    override fun onTip(msg: String?) {
        // The message is passed to RulesH5DialogFragment as the page's address.
        RulesH5DialogFragment.newInstance().showWithUrl(childFragmentManager, msg, "UserWalletFragment")
    }

    /** A fast withdrawal of this amount waits for a reward video (its end posts WalletWithdrawEvent). */
    override fun onWarning(msg: String?) {
        // Only the video is shown here, and the withdrawal itself starts from
        // onWalletWithdrawEvent.
        AdPresenter.create(requireActivity()).showRewardVideo(1014, requireActivity())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletWithdrawEvent(event: WalletWithdrawEvent?) {
        // The event's contents are not read, so any WalletWithdrawEvent starts the page's withdraw
        // request with 2.
        walletView?.onWithdrawRequested(2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerifyEvent(event: UserVerifyEvent?) {
        // Only a successful verification from the withdraw authorization position counts, and
        // other positions are ignored.
        if (event != null && event.isSuccess && event.position == EventType.WITHDRAW_AUTH) {
            walletView?.onPhoneVerified()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxAuthEvent(event: WxAuthEvent?) {
        // A null or empty code, or one meant for another position, is ignored, so only
        // authorizations started for the withdraw target reach the presenter.
        if (event != null && !event.code.isNullOrEmpty() && event.position == WithdrawPresenter.WECHAT_TARGET) {
            presenter?.submitWechatCode(event.code)
        }
    }
}
