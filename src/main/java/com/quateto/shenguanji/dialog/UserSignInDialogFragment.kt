/*
 * Shows a daily sign-in dialog built from a UserSignPageBean, where the user claims today's reward
 * either normally or doubled through a reward video. initContentView binds the views, fills two
 * GridViews through setupGrids and finds todayItem, whose day is later sent by requestSign. Clicks
 * pass through onClick into click, which switches between the start and end layouts with
 * showSignEnd or dismisses the dialog. A normal claim calls requestSign(1) directly, while the
 * doubled claim shows a reward video and relies on a SIGN_IN SignEvent from the EventBus to call
 * requestSign(2). The SignRequester callback closes the dialog and forwards a successful result to
 * signListener.
 */
package com.quateto.shenguanji.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.quateto.base.BaseDialogFragment
import com.quateto.base.adapter.ItemAdapter
import com.quateto.base.adapter.ItemViewHolder
import com.quateto.shenguanji.R
import com.quateto.shenguanji.model.SignRequester
import com.quateto.utils.MoneyFormatter
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.UserSignItemBean
import com.garrilix.common.bean.UserSignPageBean
import com.garrilix.common.bean.SignInResultBean
import com.garrilix.common.event.EventType
import com.garrilix.common.event.SignEvent
import com.garrilix.common.widget.StrokeTextView
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AspectContext
import unnamed.AspectFactory
import unnamed.ResultCallback2
import unnamed.RewardDialogHelper
import unnamed.SignListener
import unnamed.SoundEffectPlayer
import unnamed.UserManager

/**
 * 签到弹框
 */
open class UserSignInDialogFragment : BaseDialogFragment(), View.OnClickListener {

    /**
     * Receives the sign-in result after a successful request. It is set through setSignListener
     * and may stay null, in which case success only closes the dialog.
     */
    private var signListener: SignListener? = null

    /**
     * Page data supplied by showDialog. initContentView renders nothing when it is null or its
     * daily_gold list is empty.
     */
    private var signPage: UserSignPageBean? = null
    private var signStartLay: View? = null
    private var signEndLay: View? = null
    private var signEndBtn: ImageView? = null
    private var signEndDoubleBtn: ImageView? = null

    private var firstGrid: GridView? = null
    private var secondGrid: GridView? = null

    /**
     * The entry flagged as today. The grid adapters set it while binding cells and the loop in
     * initContentView sets it too; requestSign needs it non-null.
     */
    private var todayItem : UserSignItemBean? = null

    /**
     * Created on the first requestSign call and reused afterwards, so its callback is built only
     * once per dialog.
     */
    private var signPresenter: SignRequester? = null

    /**
     * Needs signPage to be non-null, since it is dereferenced with !!.
     */
    private fun setupGrids() {
        val itemCount = 6
        val firstRange = 4
        val list = signPage!!.daily_gold
        // With fewer than six entries neither grid gets an adapter. For example, seven entries put
        // indices 0 to 3 in the first grid and 4 to 6 in the second.
        if (list.size < itemCount) {
            return
        }

        // 前 4 天放在第一个 GridView，其余放在第二个
        val firstGroup = list.subList(0, firstRange)
        val secondGroup = list.subList(firstRange, list.size)


        val firstAdapter: ItemAdapter<UserSignItemBean> =
            object : ItemAdapter<UserSignItemBean>(activity, R.layout.item_sign_in, firstGroup) {
                // Binds one day cell from item alone. Binding the today cell also stores it in
                // todayItem as a side effect.
                override fun convert(holder: ItemViewHolder, item: UserSignItemBean, pos: Int) {
                    val itemView: View = holder.getView(R.id.itemView)
                    val dayTv = holder.getView(R.id.dayTv) as TextView
                    val dayGoldTv = holder.getView(R.id.dayGoldTv) as StrokeTextView


                    if (item.isIs_today) {
                        this@UserSignInDialogFragment.todayItem = item
                        dayTv.setBackgroundResource(R.mipmap.dialog_sign_item_cheking_tips_bg)
                        dayTv.setTextColor(Color.WHITE)
                    } else {
                        dayTv.setBackgroundResource(0)
                        dayTv.setTextColor(this@UserSignInDialogFragment.activity.getColor(R.color.mainColor))
                    }


                    dayTv.text = "第" + item.day + "天"

                    // is_signed 0 means unclaimed: the cell stays enabled and its background and
                    // stroke distinguish today from other days. Any other value gets the claimed
                    // style and disables the cell.
                    if (item.is_signed == 0) {
                        dayGoldTv.setBackgroundResource(if (item.isIs_today) R.mipmap.dialog_sign_item_cheking else R.mipmap.dialog_sign_item_cheked_def)
                        dayGoldTv.setStrokeColor(Color.parseColor(if (item.isIs_today) "#3086CF" else "#D2A642"))

                        itemView.setEnabled(true)
                    } else {
                        dayGoldTv.setStrokeColor(Color.parseColor("#53A353"))
                        dayGoldTv.setBackgroundResource(R.mipmap.dialog_sign_item_cheked)

                        itemView.setEnabled(false)
                    }
                    // The cell shows video_money, the same amount initContentView puts on the
                    // doubled-claim label, not money.
                    dayGoldTv.text = MoneyFormatter.format(item.video_money)
                }
            }

        // Same binding as the first adapter, applied to the entries from index 4 onward.
        val secondAdapter: ItemAdapter<UserSignItemBean> =
            object : ItemAdapter<UserSignItemBean>(activity, R.layout.item_sign_in, secondGroup) {
                override fun convert(
                    holder: ItemViewHolder,
                    item: UserSignItemBean,
                    pos: Int
                ) {
                    val itemView: View = holder.getView(R.id.itemView)
                    val dayTv = holder.getView(R.id.dayTv) as TextView
                    val dayGoldTv = holder.getView(R.id.dayGoldTv) as StrokeTextView


                    if (item.isIs_today) {
                        this@UserSignInDialogFragment.todayItem = item
                        dayTv.setBackgroundResource(R.mipmap.dialog_sign_item_cheking_tips_bg)
                        dayTv.setTextColor(Color.WHITE)
                    } else {
                        dayTv.setBackgroundResource(0)
                        dayTv.setTextColor(this@UserSignInDialogFragment.activity.getColor(R.color.mainColor))
                    }

                    dayTv.text = "第" + item.day + "天"

                    if (item.is_signed == 0) {
                        dayGoldTv.setBackgroundResource(if (item.isIs_today) R.mipmap.dialog_sign_item_cheking else R.mipmap.dialog_sign_item_cheked_def)
                        dayGoldTv.setStrokeColor(Color.parseColor(if (item.isIs_today) "#3086CF" else "#D2A642"))

                        itemView.setEnabled(true)
                    } else {
                        dayGoldTv.setStrokeColor(Color.parseColor("#53A353"))
                        dayGoldTv.setBackgroundResource(R.mipmap.dialog_sign_item_cheked)
                        itemView.setEnabled(false)
                    }
                    dayGoldTv.text = MoneyFormatter.format(item.video_money)
                }
            }


        // Both grids must already have been found by initContentView, or these assertions throw.
        firstGrid!!.setAdapter(firstAdapter)
        secondGrid!!.setAdapter(secondAdapter)
    }

    /**
     * Exactly one of the two layouts is visible afterwards. The close button reads signEndLay's
     * visibility to decide between going back and dismissing.
     */
    private fun showSignEnd(isEnd: Boolean) {
        signStartLay!!.setVisibility(if (isEnd) View.GONE else View.VISIBLE)
        signEndLay!!.setVisibility(if (isEnd) View.VISIBLE else View.GONE)
    }


    /**
     * signType is 1 for the normal claim from click and 2 from onSignEvent. User id, type and
     * today's day are sent as strings. todayItem must be non-null, or the !! throws.
     */
    private fun requestSign(signType: Int) {
        if (signPresenter == null) {
            signPresenter = SignRequester(object : ResultCallback2<SignInResultBean> {
                override fun onSuccess(bean: SignInResultBean?, status: Int) {
                    // The result can arrive after the host activity is gone. Returning early
                    // avoids dismissing or notifying against a dead screen.
                    if (isActivityGone()) {
                        return
                    }
                    dismissDialog(false)
                    if (signListener != null) {
                        signListener!!.onSignSuccess(bean)
                    }
                }

                override fun onError(msg: String?, code: Int) {
                    if (isActivityGone()) {
                        return
                    }
                    // The error message is shown before the dialog closes, so the user still sees
                    // why the claim failed.
                    RewardDialogHelper.showMessage(msg)
                    dismissDialog(true)
                }
            })
        }
        signPresenter!!.request(
            UserManager.getInstance().getUserId(),
            "" + signType,
            "" + todayItem!!.day
        )
    }


    /**
     * Runs on the main thread. Any SIGN_IN event reaches it while the fragment is registered, and
     * the todayItem check keeps requestSign's assertion from throwing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onSignEvent(signEvent: SignEvent?) {
        if (signEvent != null && signEvent.getType() == EventType.SIGN_IN && todayItem != null) {
            requestSign(2)
        }
    }

    /**
     * The page is stored before show so it is already in place when the content view is built.
     */
    fun showDialog(manager: FragmentManager, tag: String, signPage: UserSignPageBean) {
        this.signPage = signPage
        this.show(manager, tag)
        this.showTag = "签到弹框"
    }


    public override fun initContentView(view: View) {
        // Returning here leaves the views unbound and no click listeners set.
        if (signPage == null || signPage!!.daily_gold == null || signPage!!.daily_gold.isEmpty()) {
            return
        }
        isShowing = true

        // Preloads an ad ahead of the reward video used by the doubled claim.
        AdPresenter.from(activity).preload()


        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        signStartLay = view.findViewById<View>(R.id.signStartLay)
        signEndLay = view.findViewById<View>(R.id.signEndLay)
        firstGrid = view.findViewById<GridView?>(R.id.itemGv1)
        secondGrid = view.findViewById<GridView>(R.id.itemGv2)
        val nextBtnTv = view.findViewById<StrokeTextView>(R.id.nextBtnTv)
        signEndDoubleBtn = view.findViewById<ImageView>(R.id.signEndDoubleBtnIv)
        signEndBtn = view.findViewById<ImageView>(R.id.signEndBtnIv)
        val signEndGoldTv = view.findViewById<TextView>(R.id.signEndGoldTv)
        val signEndDoubleGoldTv = view.findViewById<TextView>(R.id.signEndDoubleGoldTv)

        signEndDoubleBtn!!.setOnClickListener(this)
        signEndBtn!!.setOnClickListener(this)
        nextBtnTv.setOnClickListener(this)
        closeIv.setOnClickListener(this)

        setupGrids()

        // Picks the first entry flagged as today. This also covers lists of fewer than six
        // entries, where setupGrids returns without binding any cells.
        for (item in signPage!!.daily_gold) {
            if (item.isIs_today) {
                todayItem = item
                break
            }
        }
        // When no entry is flagged as today, the amounts and the button keep their layout
        // defaults.
        if (todayItem != null){
            signEndGoldTv.setText(MoneyFormatter.format(todayItem!!.money))
            signEndDoubleGoldTv.setText(MoneyFormatter.format(todayItem!!.video_money))


            // A claimed day selects the button and labels it "come back tomorrow"; an unclaimed
            // day labels it "claim". The stroke color follows the same condition.
            nextBtnTv.setSelected(todayItem!!.is_signed == 1)
            nextBtnTv.setText(if ((todayItem!!.is_signed == 1)) "明日再来" else "领取")
            nextBtnTv.setStrokeColor(Color.parseColor(if ((todayItem!!.is_signed == 1)) "#3086CF" else "#AA6929"))


        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_user_sign_in
    }

    fun setSignListener(signListener: SignListener?) {
        this.signListener = signListener
    }

    /**
     * EventBus throws when a subscriber registers twice, so registration is checked first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering stops a destroyed fragment from receiving SignEvent and calling requestSign.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * Builds a join point from the shared clickJoinPoint and hands it to the private overload,
     * which plays the sound and runs click.
     */
    override fun onClick(v: View) {
        val joinPoint = AspectFactory.makeJoinPoint(clickJoinPoint, this, this, v)
        onClick(v, joinPoint, AspectContext.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    // Around advice for clicks: plays the click sound, then runs the handler; errors are swallowed.
    private fun onClick(v: View, joinPoint: JoinPoint, context: AspectContext, proceedingJoinPoint: ProceedingJoinPoint) {
        try {
            SoundEffectPlayer.playButtonClickSound()
            click(v, proceedingJoinPoint)
        } catch (ignored: Exception) {
        }
    }



    /**
     * Dispatches by view id. Close on the end layout goes back to the start layout instead of
     * dismissing. The next button opens the end layout only when today is unclaimed, and otherwise
     * dismisses.
     */
    private fun click(v: View, joinPoint: JoinPoint) {
        val id = v.id
        if (id == R.id.closeIv) {
            if (signEndLay!!.visibility == View.VISIBLE) {
                showSignEnd(false)
            } else {
                dismissDialog(true)
            }
        } else if (id == R.id.nextBtnTv) {
            if (todayItem != null && todayItem!!.is_signed == 0){
                showSignEnd(true)
            }else {
                dismissDialog(false)
            }

        } else if (id == R.id.signEndBtnIv) {
            // Disabling the button blocks a second request while the first is pending. Nothing in
            // this class enables it again.
            signEndBtn!!.setEnabled(false)

            // 点击普通领取
            requestSign(1)
        } else if (id == R.id.signEndDoubleBtnIv) {
            // onSignEvent reacts to SIGN_IN events, the same EventType used here as the video's
            // position, and then requests the doubled claim.
            signEndDoubleBtn!!.setEnabled(false)
            // 双倍领取
            val param = RewardVideoParam()
            param.taskId = ""
            param.did = ""
            param.position = EventType.SIGN_IN
            param.type = 8000
            showRewardVideo(param)
        }
    }

    /**
     * clickJoinPoint is built once, when the class loads, and is shared by all instances to
     * describe the execution of onClick(View).
     */
    companion object {
        private val clickJoinPoint: JoinPoint.StaticPart

        init {
            val aspectFactory = AspectFactory("UserSignInDialogFragment.java", UserSignInDialogFragment::class.java)
            clickJoinPoint = aspectFactory.makeStaticPart(
                "method-execution",
                aspectFactory.makeMethodSig(
                    "1",
                    "onClick",
                    "com.quateto.shenguanji.dialog.UserSignInDialogFragment",
                    "android.view.View",
                    "v",
                    "",
                    "void"
                ),
                186
            )
        }

        @JvmStatic
        fun newInstance(): UserSignInDialogFragment {
            val dialog: UserSignInDialogFragment = UserSignInDialogFragment()
            val bundle: Bundle = Bundle()
            dialog.setArguments(bundle)
            return dialog
        }
    }
}
