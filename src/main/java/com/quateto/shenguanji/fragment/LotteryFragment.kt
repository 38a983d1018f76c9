/*
 * Builds its whole view from CircleLotteryView and drives it with three flows. It loads the
 * wheel's page data when the view reports ready. It requests a draw when the wheel's button is
 * pressed and hands the result to the view to spin. It reacts to the view's three result callbacks
 * after the spin. Every failed draw and every finished result reloads the page data, and lifecycle
 * and visibility calls pass straight on to the view.
 */
package com.quateto.shenguanji.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrilix.common.bean.LotteryResultData
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import com.quateto.base.BaseFragment
import com.quateto.shenguanji.dialog.LotteryDialog
import com.quateto.shenguanji.view.CircleLotteryView
import unnamed.LotteryCallback
import unnamed.LotteryResultListener
import unnamed.RewardDialogHelper

/**
 * 大转盘: LotteryActivity's page. It hosts CircleLotteryView, loads the wheel's page from the
 * server when the view is ready, asks the server for a draw when the wheel's button is pressed
 * (the wheel then turns to the prize), and shows the prize: money and lives in LotteryDialog.
 */
class LotteryFragment : BaseFragment(), LotteryResultListener {

    private var circleLotteryView: CircleLotteryView? = null

    /** The draw's code when none are left today. */
    private val noDrawsLeftCode = 10004

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // lotteryCallback is a property initializer, so it already exists here even though it is
        // declared further down.
        val view = CircleLotteryView(activity, false, lotteryCallback, this)
        circleLotteryView = view
        view.onCreateView(savedInstanceState)
        // The view builds its own root, and the fragment returns that root rather than the
        // CircleLotteryView object.
        return view.getLotteryRoot()
    }

    /** The wheel's requests (kept apart from the fragment, whose onStart is its lifecycle's). */
    private val lotteryCallback = object : LotteryCallback {
        /** The wheel's view exists: its page is loaded. */
        override fun onReady() {
            loadPage()
        }

        /** The wheel's button was pressed: the server draws, and the wheel turns to its prize. */
        override fun onStart() {
            draw()
        }
    }

    private fun loadPage() {
        // Success binds the page data to the wheel, and failure shows the error message on the
        // view.
        NetworkClient.create(this).lotteryPage(ResultCallback({
            circleLotteryView?.bindPageData(it)
        }, {
            circleLotteryView?.onRequestError(it.errMsg)
        }))
    }

    private fun draw() {
        NetworkClient.create(this).lotteryDraw(ResultCallback({
            // The draw result goes to the wheel, which turns to the prize. The prize dialogs come
            // later, through the LotteryResultListener callbacks.
            circleLotteryView?.startRotation(it)
        }, {
            // Only the no-draws-left code changes the view's state. Every failure still shows its
            // message and reloads the page.
            if (it.errCode == noDrawsLeftCode) {
                circleLotteryView?.onNoDrawsLeft()
            }
            circleLotteryView?.onRequestError(it.errMsg)
            loadPage()
        }))
    }

    /**
     * Type 1 and type 3 differ only in the flag: type 1 is shown with isLife false, type 3 with
     * isLife true.
     */
    override fun onResultType1(data: LotteryResultData) {
        showResult(false, data)
    }

    override fun onResultType2() {
        // Type 2 shows a near-miss message instead of a dialog, then reloads like the other
        // results.
        RewardDialogHelper.showMessage("很遗憾，差一点就中奖了")
        loadPage()
    }

    override fun onResultType3(data: LotteryResultData) {
        showResult(true, data)
    }

    private fun showResult(isLife: Boolean, data: LotteryResultData) {
        // Once the activity is gone, neither the dialog nor the reload happens.
        if (isActivityGone()) return
        LotteryDialog.newInstance().showDialog(childFragmentManager, "LotteryDialog", isLife, data)
        loadPage()
    }

    /**
     * BaseFragment's visibility calls map to the view's onVisible and onHidden, separately from
     * the resume and pause calls below.
     */
    override fun onVisible() {
        circleLotteryView?.onVisible()
    }

    override fun onInvisible() {
        circleLotteryView?.onHidden()
    }

    override fun onResume() {
        super.onResume()
        circleLotteryView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        circleLotteryView?.onPause()
    }

    /**
     * The view's teardown runs after the fragment's own.
     */
    override fun onDestroy() {
        super.onDestroy()
        circleLotteryView?.onDestroy()
    }
}
