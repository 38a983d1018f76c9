/*
 * A withdrawal screen. It shows an amount passed in the intent and keeps the submit button enabled
 * only while both the amount and name fields hold text. On submit it sends the user id and both
 * trimmed inputs through one reused RequestCallback. On success it swaps the form layout for the
 * success layout, and on error it shows a dialog. Clicks are routed through onClick, which plays a
 * sound before dispatching.
 */
package com.quateto.market.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quateto.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.youliang.cytzj.R
import unnamed.RequestCallback
import unnamed.ResultCallback2
import unnamed.RewardDialogHelper
import unnamed.SoundEffectPlayer
import unnamed.UserManager

/**
 * 业务概述： 提现界面
 */
class UserWithDrawActivity : BaseActivity(), View.OnClickListener, TextWatcher {

    private lateinit var backBtn: ImageView
    private lateinit var txLay: LinearLayout
    private lateinit var txInputEt: EditText
    private lateinit var txNameInputEt: EditText
    private lateinit var txBtn: TextView
    private lateinit var txSuccessLay: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_with_draw)
        initStatusBar()
        // This runs after setContentView because initView looks up views in that layout.
        initView()
    }

    /**
     * Created on the first submit and reused for every later one.
     */
    private var withdrawRequest: RequestCallback? = null

    /**
     * 沉浸式
     */
    private fun initStatusBar() {
        ImmersionBar.with(this)
            .barColor("#ffffff")
            .statusBarDarkFont(true)
            .statusBarColor("#ffffff")
            .navigationBarColor("#ffffff")
            .navigationBarDarkIcon(true, 0.2f)
            .init()
    }

    private fun initView() {
        backBtn = findViewById(R.id.backIv)
        val yxTitleTv: TextView = findViewById(R.id.titleTv)
        txLay = findViewById(R.id.txLay)
        val txMoneyTv: TextView = findViewById(R.id.moneyTv)
        txInputEt = findViewById(R.id.inputNumEt)
        txNameInputEt = findViewById(R.id.inputNameEt)
        txBtn = findViewById(R.id.submitBtnTv)
        txSuccessLay = findViewById(R.id.txSuccessLay)
        val txDayTv: TextView = findViewById(R.id.txDayTv)
        backBtn.setOnClickListener(this)
        txBtn.setOnClickListener(this)
        txLay.setOnClickListener(this)
        txInputEt.addTextChangedListener(this)
        txNameInputEt.addTextChangedListener(this)
        val intent = intent
        var txMoney: String? = ""
        if (intent != null) {
            txMoney = intent.getStringExtra("tx_money")
        }

        // If the extra is missing or empty, moneyTv keeps its layout text.
        if (!TextUtils.isEmpty(txMoney)) {
            txMoneyTv.text = txMoney
        }
    }


    private fun handleClick(view: View) {
        when (view.id) {
            R.id.backIv -> {
                //返回
                onBackPressed()
            }
            R.id.submitBtnTv -> {
                submitWithdraw()
            }
            else -> {
                hideKeyboard()
            }
        }
    }


    /**
     * 提交提现请求
     */
    private fun submitWithdraw() {
        // This repeats the button's enabled check, so a submit with an empty field sends nothing.
        if(TextUtils.isEmpty(txInputEt.text) || TextUtils.isEmpty(txNameInputEt.text)) return
        if (withdrawRequest == null) {
            withdrawRequest = RequestCallback(object : ResultCallback2<Any> {
                override fun onSuccess(result: Any?, tag: Int) {
                    showWithdrawSuccess()
                }

                override fun onError(failure: String?, tag: Int) {
                    // The error may arrive after the screen is destroyed, and the dialog is shown
                    // only while it is alive.
                    if (!isDestroyed) {
                        RewardDialogHelper.showError(failure)
                    }
                }
            })
        }
        val userId = UserManager.getInstance().userId
        withdrawRequest?.sendRequest(userId, txInputEt.text.toString().trim(), txNameInputEt.text.toString().trim())
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    private fun showWithdrawSuccess() {
        // The success callback can run after destruction, or before initView has set the layouts.
        // Either case returns without touching views.
        if (isDestroyed || !::txLay.isInitialized || !::txSuccessLay.isInitialized) return
        txLay.visibility = View.GONE
        txSuccessLay.visibility = View.VISIBLE
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Both fields share this watcher, so any edit in either one re-evaluates the button from
        // the lengths of both.
        txBtn.isEnabled = txInputEt.length() > 0 && txNameInputEt.length() > 0
    }

    override fun onClick(view: View) {
        // Exceptions raised while handling a click are swallowed
        try {
            // The sound plays for every registered click, including taps that only hide the
            // keyboard.
            SoundEffectPlayer.playButtonClickSound()
            handleClick(view)
        } catch (e: Exception) {
        }
    }

}
