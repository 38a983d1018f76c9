/*
 * Presents a daily sign-in dialog that splits the given day list across two recycler views and
 * lets the user pick a day. The picked day's today and signed flags decide the action image and
 * whether it is enabled. On creation it registers on the EventBus, binds the layout, loads a
 * bottom ad, chooses a starting day and fills both adapters; on dismiss it unregisters. The bound
 * SignInActions either requests a reward video tagged with type 5000 and EventType.SIGN_IN, or
 * closes with "0","0". A matching ContinueEvent then reports "2" and the selected day through
 * cancelCallback before dismissing.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil

import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogAnswerQySignInBinding
import com.garrilix.answerqy.ui.adapter.SignInQYAdapter
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.AnswerSignInBean
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventType

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class AnswerQYSignInDialog(activity: Activity,private val dailyList:List<AnswerSignInBean.Result.Daily_gold>?,private val cancelCallback:(String, String) -> Unit) : BaseCenterPopup(activity){

    //布局绑定
    private var binding:DialogAnswerQySignInBinding?= null
    //点击选中的金币
    private var selectedGold: AnswerSignInBean.Result.Daily_gold? = null
    //已经签到
    private var signedList:List<AnswerSignInBean.Result.Daily_gold>?=emptyList()
    private val signInAboveAdapter: SignInQYAdapter by lazy {
        SignInQYAdapter()
    }
    private val signInBelowAdapter: SignInQYAdapter by lazy {
        SignInQYAdapter()
    }
    override fun getImplLayoutId() = R.layout.dialog_answer_qy_sign_in

    /**
     * Handed to the layout through the binding's actions variable, so the layout's click
     * expressions call these methods.
     */
    inner class SignInActions {
        fun requestRewardVideo(){
            showRewardVideo(RewardVideoParam().apply {
                taskId = ""
                did = ""
                position = EventType.SIGN_IN
                // Type and position must equal the values onAnswerSignEvent checks, or the reward
                // result never reaches submitSign.
                type = 5000
            })
        }
        fun dismissWithResult(){
            // Reports "0","0" whatever day is selected.
            cancelCallback("0","0")
            dismiss()
        }
    }

    /**
     * Handled on the main thread because the handler dismisses the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerSignEvent(event: ContinueEvent?) {
        //签到点击成功
        if (event != null && event.type == 5000&&event.position==EventType.SIGN_IN) {
            submitSign("2")
         }
    }
    //刷新签到图片
    private fun refreshSignImage() {
        // Calls made before a day is chosen or before binding exists change nothing.
        if (selectedGold == null||binding==null||binding?.signImage==null) return
        // Each branch's last value becomes isEnabled: a signed day that is not today shows buqian,
        // enabled; today signed shows lingqu, enabled; every unsigned day shows mrzl, disabled.
        binding?.signImage?.isEnabled = if(selectedGold?.is_today()==false&&selectedGold?.is_signed()==1){
            binding?.signImage?.setImageResource(R.mipmap.answer_qy_btn_buqian)
            true
        } else if (selectedGold?.is_today()==true) {
            //今天已经签到过了
            if(selectedGold?.is_signed()==1){
                binding?.signImage?.setImageResource(R.mipmap.answer_qy_btn_lingqu)
                true
            }else{
                //今天没有签到过了
                binding?.signImage?.setImageResource(R.mipmap.answer_qy_btn_mrzl)
                false
            }
        }else{
            //非今天但 是没有签到过
            binding?.signImage?.setImageResource(R.mipmap.answer_qy_btn_mrzl)
            false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateContent() {
        super.onCreateContent()
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)
        //加载Banner
        loadBottomAd(binding?.adContainer, BottomADParam(true,"千元答题签到弹窗",""))

        //优先取今天已签到的
        this.signedList=dailyList?.filter {
            it.is_today()==true&&it.is_signed()==1
        }
        //没有取已经签到过的上面列表
        if(this.signedList.isNullOrEmpty()){
            this.signedList=dailyList?.filter {
                it.is_signed()==1
            }
        }
        //仍没有则取今天的
        if(this.signedList.isNullOrEmpty()){
            this.signedList=dailyList?.filter {
                it.is_today()==true
            }
        }
        //选取第一条
        if(!signedList.isNullOrEmpty()){
            // The day is chosen before setupAdapters so its select flag is set when the lists are
            // first shown.
            this.selectedGold=signedList!![0]
            refreshSignImage()
        }
        binding?.apply {
            aboveRecycler.adapter = signInAboveAdapter
            belowRecycler.adapter = signInBelowAdapter
            actions = SignInActions()
        }

        setupAdapters()
        signInAboveAdapter.setOnItemClickListener { _, _, position ->
            selectDay(signInAboveAdapter.data[position])
        }
        signInBelowAdapter.setOnItemClickListener { _, _, position ->
            selectDay(signInBelowAdapter.data[position])
        }

    }

    /** Marks only the tapped day as selected, in both lists. */
    private fun selectDay(day: AnswerSignInBean.Result.Daily_gold) {
        selectedGold = day
        refreshSignImage()
        (signInAboveAdapter.data + signInBelowAdapter.data).forEach {
            it.select = it.day == selectedGold?.day
        }
        signInAboveAdapter.notifyDataSetChanged()
        signInBelowAdapter.notifyDataSetChanged()
    }

    /**
     * Unregistering here pairs with the registration in onCreateContent, so the bus does not keep
     * the dismissed dialog.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }



    /**
     * With no selected day the callback is skipped, yet the dialog still closes.
     */
    private fun submitSign(type:String){
        if(selectedGold!=null){
            cancelCallback(type,selectedGold?.day.toString())
        }
        dismiss()
    }

    /**
     * 适配器初始化
     */
    private fun setupAdapters() {
        //同步选中状态，并把今天是第几天记到每一项上
        if(!dailyList.isNullOrEmpty()){
            // todayDay stays 0 when no item is today, and a today item with a null day also gives
            // 0.
            var todayDay = 0
            dailyList.forEach {
                it.select=it.day==selectedGold?.day
                if(it.is_today()==true){
                    todayDay = it.day ?: 0
                }
            }
            // A second pass is needed because todayDay is known only after the first loop
            // finishes.
            dailyList.forEach {
                it.today=todayDay
            }
        }
        // With 7 items, above gets indices 0 to 3 and below 4 to 6; with 4 to 6 items below
        // receives the whole list; with 3 or fewer both adapters show the whole list.
        val aboveList = if ((dailyList?.size ?: 0) > 3) {
            dailyList?.subList(0, 4)
        } else {
            dailyList
        }
        signInAboveAdapter.setList(aboveList)
        val belowList = if ((dailyList?.size ?: 0) >= 7) {
            dailyList?.subList(4, 7)
        } else {
            dailyList
        }
        signInBelowAdapter.setList(belowList)
    }

}
