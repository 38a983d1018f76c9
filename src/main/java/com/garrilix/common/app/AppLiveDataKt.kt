/*
 * Top-level holders shared app-wide, each built on first access through lazy and then kept as one
 * instance, so a value set from any screen reaches every observer of that holder.
 */
package com.garrilix.common.app

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.ReplaceFragmentBean
import com.garrilix.common.bean.SignInDataHomeBean
import com.garrilix.common.eventbus.SafeMutableLiveData

/**
 * Starting at 0 means an observer attached before any update still gets 0, since LiveData hands
 * new observers its latest value.
 */
val showExitTxDialog: MutableLiveData<Int> by lazy { MutableLiveData(0) }

val showSignInDialog: MutableLiveData<Int> by lazy { MutableLiveData(0) }

/** The home tab asks once, ever, for its button guide to show. */
val showHomeButtonGuide: MutableLiveData<Int> by lazy { MutableLiveData(0) }

val showLotteryFragment: SafeMutableLiveData<Int> by lazy { SafeMutableLiveData(0) }

val showCashRedEnvelopeFragment: SafeMutableLiveData<Int> by lazy { SafeMutableLiveData(0) }

val showRedEnvelopRainFallingFragment: MutableLiveData<Int> by lazy { MutableLiveData(0) }

val showMoneyTreeFragment: MutableLiveData<Int> by lazy { MutableLiveData(0) }

val homeFlowOver: MutableLiveData<Int> by lazy { MutableLiveData(0) }

/**
 * Created without a value, so observers get no callback until something sets one.
 */
val signTodayData: MutableLiveData<SignInDataHomeBean.DailyGold> by lazy { MutableLiveData<SignInDataHomeBean.DailyGold>() }

val gotoDaTiPage: MutableLiveData<Int> by lazy { MutableLiveData(0) }

val switchInterceptTab: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

/**
 * Starts at UNKNOW, the entry with position -1, so observers first receive that rather than a real
 * page.
 */
val goInterceptAction: MutableLiveData<HomePage> by lazy { MutableLiveData(HomePage.UNKNOW) }

val refreshPage: MutableLiveData<HomePage> by lazy { MutableLiveData(HomePage.UNKNOW) }

val showPageSelect: MutableLiveData<HomePage> by lazy { MutableLiveData(HomePage.UNKNOW) }

val hidePageBarTips: MutableLiveData<HomePage> by lazy { MutableLiveData(HomePage.UNKNOW) }

val goReplaceFragment: MutableLiveData<ReplaceFragmentBean> by lazy { MutableLiveData<ReplaceFragmentBean>() }
