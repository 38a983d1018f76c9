/*
 * Runs a fill-in-the-idiom challenge screen. handleQuestion takes each question reply from
 * AnswerQYViewModel and builds a flat board of cells for the idiom grid and a list of keys for the
 * keyboard. Taps on cells and keys change the shared gridList, answerKeys, selectedGrid and
 * idiomList. checkIdiomComplete then marks solved idioms, locks and resets a wrong full board, or
 * submits the solved board through submitAnswerResult. One CountDownTimer with a one-second
 * interval, created with the first rendered question, counts down the server values held in
 * questionBean in place. LiveData observers and EventBus events drive the result, sign-in,
 * withdrawal and ad flows, and most of these end by reloading the question through
 * requestAnswerAction.
 */
package com.garrilix.answerqy.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.binioter.guideview.GuideBuilder
import com.example.library_mvvm.base.BaseVmDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.example.library_mvvm.utils.decoration.GridSpacingItemDecoration
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.FragmentAnswerQyBinding
import com.garrilix.answerqy.databinding.ItemQuestionLunboBinding
import com.garrilix.answerqy.guide.AnswerFastPassTips
import com.garrilix.answerqy.ui.adapter.AnswerIdiomAdapter
import com.garrilix.answerqy.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.answerqy.ui.adapter.AnswerLevelAdapter
import com.garrilix.answerqy.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answerqy.ui.dialog.AnswerPassDialog
import com.garrilix.answerqy.ui.dialog.AnswerQYSignInDialog
import com.garrilix.answerqy.ui.dialog.AnswerResultDialog
import com.garrilix.answerqy.ui.dialog.AnswerTxTqDialog
import com.garrilix.answerqy.ui.dialog.AnswerTxTqResultDialog
import com.garrilix.answerqy.ui.dialog.KTxSuccessDialog
import com.garrilix.answerqy.ui.dialog.NewerMoneyWithdrawDialog
import com.garrilix.answerqy.ui.dialog.SecurityVerificationDialog
import com.garrilix.answerqy.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answerqy.ui.dialog.WithdrawFailDialog
import com.garrilix.answerqy.viewmodel.AnswerCommonViewModel
import com.garrilix.answerqy.viewmodel.AnswerQYViewModel
import com.garrilix.common.app.AppSettings
import com.garrilix.common.app.HomePage
import com.garrilix.common.app.showPageSelect
import com.garrilix.common.app.goReplaceFragment
import com.garrilix.common.bean.AnswerBackBean
import com.garrilix.common.bean.AnswerKeyBean
import com.garrilix.common.bean.AnswerResultBean
import com.garrilix.common.bean.AnswerSignInBean
import com.garrilix.common.bean.AnswerTxInfoBean
import com.garrilix.common.bean.IdiomCharsBean
import com.garrilix.common.bean.QuestionIdiomBean
import com.garrilix.common.bean.QuestionLunboBean
import com.garrilix.common.bean.QuestionsBean
import com.garrilix.common.bean.RedPackageBean
import com.garrilix.common.bean.ReplaceFragmentBean
import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.UserWithdrawResultBean
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventType
import com.garrilix.common.event.UserVerifyEvent
import com.garrilix.common.event.WxAuthEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.helper.txauth.TxTqHelper
import com.garrilix.common.web.WebActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityStatHelper
import unnamed.ActivityChecker
import unnamed.ActivityUtils
import unnamed.AppConfigStore
import unnamed.ClickChecker
import unnamed.AdShowListener
import unnamed.TimeUtils
import unnamed.DateHelper
import unnamed.DensityUtils
import unnamed.KeyValueStore
import unnamed.Logger
import unnamed.PopupBuilderFactory
import unnamed.RewardDialogHelper
import unnamed.ScreenHelper
import unnamed.SoundEffectPlayer
import unnamed.Tracker
import unnamed.ViewHeightSetter
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * Keeps the state of one challenge screen in mutable fields, not in the view model: the current
 * QuestionIdiomBean, the board cells, the keys and the open popups. The timer lowers the counters
 * inside questionBean in place. They count down locally until the next load replaces questionBean.
 */
class AnswerQYFragment : BaseVmDbFragment<AnswerQYViewModel, FragmentAnswerQyBinding>() {

    /**
     * isResultPending lives in the companion object, so every instance of this fragment in the
     * process shares one value and it outlives any single fragment. The timer sets it while
     * cgInfo.partTime is above zero and onPartTimeEnd clears it. It relaxes the zero-energy rules
     * in updateKeyEnable and onFastPassClick.
     */
    companion object {
        // 限时阶段进行中时为 true
        private var isResultPending: Boolean = false

        /**
         * Read-only access to the shared timed-stage flag for callers outside this class.
         */
        fun isTxResultPending() = isResultPending
    }

    /**
     * showTxTqResultDialog builds a new helper each time a withdrawal with enough balance is
     * confirmed. The permission result, the phone-verified event and the auth-code event all
     * forward to the latest helper, and they do nothing while it is still null.
     */
    private var txTqHelper: TxTqHelper? = null

    private val answerLevelAdapter by lazy { AnswerLevelAdapter() }
    private val answerIdiomAdapter by lazy { AnswerIdiomAdapter() }
    private val answerIdiomKeyAdapter by lazy { AnswerIdiomKeyAdapter(this) }

    /**
     * The flat board: every cell of every idiom in the current question, one entry per cell id.
     * showIdiomView rebuilds it and hands it to the idiom adapter. The click, check and fast-fill
     * code change its entries in place and then notify the adapter.
     */
    private var gridList = arrayListOf<IdiomCharsBean.GridsBean>()
    /**
     * The idioms of the current question. Two idioms can contain a cell with the same id where
     * they cross. gridList keeps only the first bean for each id, so updateIdiomBean copies typed
     * text by id into the grids of every idiom. This keeps the per-idiom checks in step with the
     * board.
     */
    private var idiomList: List<IdiomCharsBean>? = null
    /**
     * The keyboard keys, one per element of answer_str. A key in use has isHide set, isKeyEnable
     * cleared and an id equal to the id of the cell it filled. A free key has id -1. Clearing a
     * cell finds its key through that id.
     */
    private var answerKeys = arrayListOf<AnswerKeyBean>()

    /**
     * Picks the loader in requestAnswerAction and gates the one-time status handling in
     * handleQuestion. It starts true. It is cleared after the first question with status 1 or 2,
     * or after a successful signup. It is set true again when the challenge countdown reaches
     * zero.
     */
    private var isFirstLoad = true
    /**
     * The question number last sent by submitAnswerResult, so each question is submitted at most
     * once. A reset failure sets it back to -1, which allows the same question to be submitted
     * again.
     */
    private var lastQuestionNum = -1

    /**
     * Created once by startCountDown and cancelled only in onDestroy. Its tick reads questionBean
     * each time, so a new question needs no new timer.
     */
    private var countDownTimer: CountDownTimer? = null
    private var isAnswerChecked = false
    /**
     * isCjEnabled and isAdEnabled record that a cooldown was running on the previous tick. On the
     * first tick after a cooldown ends, the button is set and the text cleared once, and the flag
     * then stops further updates. Starting at true makes the first tick apply the idle state.
     */
    private var isCjEnabled = true

    private var isAdEnabled = true
    /**
     * The same edge flag for the energy countdown. While it is true, the first tick with
     * next_live_time below zero sets the text, hides the countdown and lets the user-info refresh
     * run.
     */
    private var isLiveOpen = true

    // 限时阶段结束后再弹出提现特权弹窗
    private var hasOutTime = false

    /**
     * finishActivity clears this. While it is true, onExitClick may show the retain dialog during
     * the timed stage. Once it is false, any exit finishes at once. canFinish reports it.
     */
    private var isFinishable = true // 是否可退出
    private var currentLevel = 0
    /**
     * The next key press fills this cell. It is set by moveSelectGrid, showIdiomView,
     * checkIdiomCompleteTwo, fastFill and the lock reset. Key presses do nothing while it is null.
     */
    private var selectedGrid: IdiomCharsBean.GridsBean? = null // 当前选中的成语格子
    /**
     * True during the 2-second wrong-answer pause. The adapters' item-click listeners ignore taps
     * while it is set, but the adapters' own guide and click listeners call through without
     * checking it. idiomCharsUpdate clears it.
     */
    private var isInputLocked = false
    private var questionBean: QuestionIdiomBean? = null
    /**
     * requestPendingReward sends this id only when it is not -1 and then sets it back to -1, so
     * each id is requested once.
     */
    private var pendingRewardId = -1
    private val answerCommonViewModel: AnswerCommonViewModel by lazy {
        AnswerCommonViewModel()
    }

    /**
     * Set on every tick while the energy countdown runs. refreshUserInfoIfNeeded consumes it, so
     * the end of a countdown causes one user-info request.
     */
    private var needRefreshData = false
    /**
     * Blocks a second fast-pass request while one is in flight. The success and failure observers
     * clear it, and so does idiomCharsUpdate on every check pass.
     */
    private var isFastPassRequesting = false
    /**
     * Marks that the challenge result dialog must appear when the fragment becomes visible. It is
     * set when the dialog is built or dismissed while the fragment is hidden, and
     * setUserVisibleHint consumes it.
     */
    private var pendingDialogShow = false
    /**
     * Set when the withdrawal result dialog opens, so checkShowTxTq does not open the privilege
     * dialog on top of it. showTxTqDialog clears it.
     */
    private var isTxTqShowing = false
    /**
     * While this is true, every check pass that still finds an empty space calls fastFill again,
     * so one fast pass fills the board cell by cell. It is cleared just before the solved board is
     * submitted.
     */
    private var isAutoFilling = false
    private var resultDialog: BasePopupView? = null
    private var withdrawWayDialog: BasePopupView? = null
    private var successDialog: BasePopupView? = null
    private var txTqDialog: BasePopupView? = null
    private var pdRetainDialog: BasePopupView? = null
    private var securityDialog: BasePopupView? = null
    private var lotteryLauncher: ActivityResultLauncher<Intent>? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    // 倒计时拆分后的7位显示字符
    private var rewardArray = arrayOfNulls<String>(7)

    /**
     * Stops showFastPassGuide from stacking guides. It is cleared when the guide is dismissed.
     */
    private var isGuideShown = false

    override fun layoutId(): Int {
        return R.layout.fragment_answer_qy
    }

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            ActivityStatHelper.adjustStatusBar(it)
            val statusBarHeight = ActivityStatHelper.getStatusBarHeight(it)
            // 根据状态栏高度设置高度
            ViewHeightSetter.setViewHeight(mDatabind.flTranslucent, statusBarHeight)
        }

        mDatabind.fragment = this
        mDatabind.viewModel = mViewModel
        lotteryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onActivityResultLaunch
        )
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::onPermissionsResult
        )
        // Pull-to-refresh reloads the question with reason 2. The question observer and the
        // failure observer also call finishRefresh when the reply arrives.
        mDatabind.refreshLayout
            .setOnRefreshListener {
                it.finishRefresh(2000)
                requestAnswerAction(2)
            }
        (mDatabind.idiomRecycler.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
        mDatabind.levelRecycler.adapter = answerLevelAdapter
        mDatabind.idiomRecycler.adapter = answerIdiomAdapter
        // Spacing for a four-column board with 16dp gaps.
        mDatabind.idiomRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtils.dp2px(16),
                false
            ))
        (mDatabind.keyRecycler.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
        // The keyboard starts empty, and showKeyView fills it once a question arrives.
        answerIdiomKeyAdapter.setList(null)
        mDatabind.keyRecycler.adapter = answerIdiomKeyAdapter
        initIdiomAdapter()
    }

    /**
     * The result from the lottery screen is not read. Returning from it always reloads the
     * question, which brings fresh counts such as cj_surplus_count.
     */
    private fun onActivityResultLaunch(result: ActivityResult) {
        requestAnswerAction(1)
    }

    /**
     * The grant map is not inspected, so phone authentication starts whether or not
     * READ_PHONE_STATE was granted.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        txTqHelper?.startYiDunPhoneAuth()
    }

    /**
     * Each adapter has two routes into the same handler. The item-click listener respects
     * isInputLocked. The adapter's own listener does not check it.
     */
    private fun initIdiomAdapter() {
        answerIdiomAdapter.apply {
            setGuideListener {
                idiomItemClick(it)
            }
            setOnItemClickListener { _, _, position ->
                if (!isInputLocked) {
                    idiomItemClick(position)
                }
            }
        }
        answerIdiomKeyAdapter.apply {
            setClickListener {
                idiomKeyItemClick(it)
            }
            setOnItemClickListener { _, _, position ->
                if (!isInputLocked) {
                    idiomKeyItemClick(position)
                }
            }
        }
    }

    /**
     * 选择空位
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun AnswerIdiomAdapter.idiomItemClick(position: Int) {
        // For a space cell the click sound plays even when the cell is completed and the next
        // check turns the tap away. Fixed cells and completed cells cannot be edited.
        if ((data[position] as IdiomCharsBean.GridsBean).isSpace) {
            SoundEffectPlayer.playButtonClickSound()  // 音效
        }
        val gridBean = data[position] as IdiomCharsBean.GridsBean
        if (gridBean.isComplete || !gridBean.isSpace) {
            return
        }
        // Tapping an empty space only makes it the selection. Tapping a filled space selects and
        // clears it, copies the change into idiomList and frees the key that filled it.
        if (TextUtils.isEmpty(gridBean.idiom)) {
            moveSelectGrid(gridBean.id)
            notifyDataSetChanged()
            return
        }
        moveSelectGrid(gridBean.id)
        gridBean.idiom = ""
        notifyDataSetChanged()
        updateIdiomBean(gridBean)
        if (answerKeys.isNotEmpty()) {
            lifecycleScope.launch {
                // 还原该格子占用的按键
                val index = withContext(Dispatchers.Default) {
                    // The key is found by the cell id it carries. Example: key 3 filled cell 7, so
                    // its id is 7. Tapping cell 7 shows and enables key 3, sets its id to -1 and
                    // refreshes item 3.
                    val keyIndex = answerKeys.indexOfFirst { it.id == gridBean.id }
                    if (keyIndex != -1) {
                        answerKeys[keyIndex].apply {
                            isHide = false
                            isKeyEnable = true
                            id = -1
                        }
                    }
                    keyIndex
                }
                answerIdiomKeyAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 选择成语
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun AnswerIdiomKeyAdapter.idiomKeyItemClick(position: Int) {
        SoundEffectPlayer.playButtonClickSound()  // 音效
        // Writes the tapped key into selectedGrid and runs the check. Nothing happens without a
        // selection or on a completed cell. The selection does not move here, because the check
        // pass picks the next empty space.
        val gridBean = selectedGrid ?: return
        if (gridBean.isComplete) {
            return
        }
        // 若此位置有字符，先将其重置
        if (!gridBean.idiom.isNullOrEmpty()) {
            // A cell holds at most one key. The key that filled it before, found by id, is freed
            // before the new key is placed.
            val keyBean = data.firstOrNull { it.id == gridBean.id }
            keyBean?.isAutoClick = false
            keyBean?.isHide = false
            keyBean?.isKeyEnable = true
            keyBean?.id = -1
        }
        // 选择对应的按键
        val keyBean = data[position] as AnswerKeyBean
        keyBean.isHide = true
        keyBean.isKeyEnable = false
        keyBean.id = gridBean.id
        gridBean.idiom = keyBean.answer_str
        gridBean.isSelect = false
        updateIdiomBean(gridBean)
        checkIdiomComplete()
        answerIdiomAdapter.notifyDataSetChanged()
        // Posted to the keyboard's queue, so the tapped key refreshes only after the current click
        // callback has returned.
        mDatabind.keyRecycler.post {
            notifyItemChanged(position)
        }
    }

    /**
     * 检测当前成语是否完成
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun checkIdiomComplete() {
        // Runs on the main thread after each key press. Only space grids are checked: all must be
        // filled and all must equal rightKey. With no space grids both checks pass and the answer
        // is submitted.
        lifecycleScope.launch {
            // Each check pass recounts the solved idioms from zero.
            currentLevel = 0
            val two = async {
                gridList.filter { it.isSpace }.all { it.idiom == it.rightKey }
            }
            val one = async {
                gridList.filter { it.isSpace }.none { it.idiom.isNullOrEmpty() }
            }
            // The board is not full. The per-idiom pass marks solved idioms and selects the next
            // empty space. Example: with 4 spaces and 3 filled, one is false and nothing is
            // submitted. During a fast pass the next cell is filled straight after.
            if (!one.await()) {
                checkIdiomCompleteTwo(this)
                // 快速过关中：接着填下一个空格
                if (isAutoFilling) {
                    fastFill()
                }
                return@launch
            }
            if (!two.await()) {
                // 答错：提示并锁定，稍后所有空格的字回到键盘
                checkIdiomCompleteTwo(this)
                return@launch
            }
            withContext(Dispatchers.Main) {
                PlayCompleteSoundAction()
            }
            // Waits 200 ms after the completion sound before submitting. The fragment is checked
            // again because it may be gone after the wait. Type 0 marks a normal solve.
            delay(200)
            if (!isFragmentUnavailable()) {
                isAutoFilling = false
                submitAnswerResult(0)
            }
        }
    }

    /**
     * Walks idiomList once. An idiom that is already complete is only counted; for any other
     * idiom, AllSpaceGridsMatch decides. A newly solved idiom locks its cells in gridList. For an
     * unsolved idiom on a full board, it shows the wrong-answer toast and resets the board after 2
     * s. For an unsolved idiom on a board that is not full, it selects the first empty space. Each
     * idiom ends with a refresh and a scroll on the main thread. The result is always true.
     */
    private suspend fun checkIdiomCompleteTwo(scope: CoroutineScope): Boolean {
        //拿到成语列表，逐个判断对应的方格中的成语是否填满，是否全部正确
        val idiomList = idiomList
        if (idiomList.isNullOrEmpty()) return true

        //逐个循环判断是否答对
        val iterator = idiomList.iterator()
        while (iterator.hasNext()) {
            val tempIdiom = iterator.next()
            if (tempIdiom.isComplete) {
                //已经答对了，直接计数
                currentLevel++
                continue
            }
            //1.通过成语id拿到对应的方格列表
            val idiomGridList = tempIdiom.grids
            //2.判断方格列表是否都填满了
            tempIdiom.isComplete = scope.async {
                // The async is awaited at once, so the idioms are checked one after another.
                AllSpaceGridsMatch(idiomGridList)()
            }.await()

            // Counts the cells passed over before the first empty space, so it ends up as that
            // cell's position. Example: cells [fixed, fixed, filled, empty] give 3. If no empty
            // space is found it reaches gridList.size and is reset to 0 below. In the other
            // branches it stays 0.
            val indexRef = Ref.IntRef()    // 用于通知 Main 刷新首个空格选中
            if (tempIdiom.isComplete) {
                //答对了
                //答对数量加1
                currentLevel++

                //把该成语对应的方格标记为已完成
                if (gridList.isNotEmpty()) {
                    // Cells are matched by id, so a crossing cell shared with another idiom also
                    // becomes complete and stops taking input.
                    for (idiomGrid in gridList) {
                        for (tempIdiomGrid in idiomGridList) {
                            if (tempIdiomGrid.id == idiomGrid.id) {
                                //相同id,说明已经回答过了
                                idiomGrid.isComplete = true
                                idiomGrid.isShowAnim = false
                            }
                        }

                    }
                }

            } else {
                //未答对，所有空格都填满时锁定输入，等待后重置并解锁
                val hasEmptyWord = gridList.none { it.isSpace && TextUtils.isEmpty(it.idiom) }
                //设置锁定状态
                isInputLocked = hasEmptyWord
                // hasEmptyWord is true when no space is empty, that is, when the board is full but
                // this idiom is wrong. Only then is input locked. Example: all 8 spaces filled
                // with one idiom wrong locks the board.
                if (isInputLocked) {
                    withContext(Dispatchers.Main) { WrongAnswerToastAction() }
                    //播放动画
                    //直接重置
                    delay(2000) //暂停 2 秒

                    //1.重置键盘
                    answerKeys.forEach {
                        it.isKeyEnable = true
                        it.isHide = false
                        it.id = -1      // 恢复 item 对应的位置Id
                        it.isAutoClick = false
                    }
                    //2.重置选择的选择的格子
                    selectedGrid = null
                    // After the 2-second pause every key is free. Every space cell is emptied and
                    // loses isComplete, including cells of idioms solved earlier. The first space
                    // cell becomes the selection.
                    gridList.forEach {
                        it.isSelect = false
                        if (it.isSpace) it.idiom = ""
                        it.isComplete = false
                        it.isShowAnim = false
                        //逐个判断空位置
                        if (selectedGrid == null && it.isSpace) {
                            it.isSelect = true
                            selectedGrid = it
                        }
                    }
                } else {
                    //遍历方格列表，把第一个空格子设置为选中状态，这一步是为了方便玩家直接输入答案
                    for (everyGrid in gridList) {
                        if (everyGrid.isSpace && TextUtils.isEmpty(everyGrid.idiom)) {
                            everyGrid.isSelect = true
                            //把当前的空格赋值给 “当前选择的空格”
                            selectedGrid = everyGrid
                            break
                        } else indexRef.element++
                    }
                }
            }

            // 在所有 UI 操作前切换一次到 Main
            withContext(Dispatchers.Main) {
                // Runs on the main thread for the adapter and scroll calls. An index past the end
                // is clamped to 0.
                if (indexRef.element > gridList.size - 1) {
                    indexRef.element = 0
                }
                // A completed idiom's cells pulse when the adapter binds them again.
                idiomCharsUpdate(tempIdiom, indexRef.element)
                mDatabind.idiomRecycler.smoothScrollToPosition(indexRef.element)
            }

        }
        return true
    }

    /**
     * 更新成语字列表和适配器
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun idiomCharsUpdate(charsBean: IdiomCharsBean, index: Int) {
        // The fast-pass flag is cleared first, whichever branch runs below.
        isFastPassRequesting = false

        // There are three refresh scopes. A solved idiom redraws the whole board. After a locked
        // reset, both the board and the keyboard redraw, and the lock from the wrong-answer pause
        // ends here. In every other case only the cell at index redraws.
        if (charsBean.isComplete) {
            isInputLocked = false
            answerIdiomAdapter.notifyDataSetChanged()
        } else if (isInputLocked) {
            isInputLocked = false
            answerIdiomAdapter.notifyDataSetChanged()
            answerIdiomKeyAdapter.notifyDataSetChanged()
        } else {
            // Otherwise only the cell at index is refreshed.
            answerIdiomAdapter.notifyItemChanged(index)
        }
    }

    /**
     * 成语完成度校验：
     * - space 总数与正确数一致 → 成语完成
     */
    private fun idiomCompleteCheck(): Boolean {
        // True only when every space holds its rightKey. An empty list gives false, and a
        // non-empty board with no spaces gives true (0 == 0). Example: 3 spaces with 2 right gives
        // false.
        val grids = gridList
        if (grids.isEmpty()) return false

        val spaceCount = grids.count { it.isSpace }
        val right = grids.count { it.isSpace && !it.idiom.isNullOrEmpty() && it.idiom == it.rightKey }
        return spaceCount == right
    }

    override fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        Tracker.getInstance().track(AppSettings.answerQyPage, "cqg_view")
    }

    /**
     * The timer is cancelled and dropped so it stops changing questionBean, and the sound players
     * are released with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
        SoundEffectPlayer.releaseAllPlayers()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Every observer uses the fragment itself as its lifecycle owner, and each reply is passed to
     * the handlers below.
     */
    override fun createObserver() {
        with(mViewModel) {
            txInfoLiveData.observe(this@AnswerQYFragment) {
                showTxTqResultDialog(it)
            }
            requestFailOutLiveData.observe(this@AnswerQYFragment) {
                showTxTqResultDialog(null)
            }
            lunboLiveData.observe(this@AnswerQYFragment) {
                onLunboList(it)
            }
            finishLiveData.observe(this@AnswerQYFragment) {
                finishActivity()
            }
            answerBackLiveData.observe(this@AnswerQYFragment) {
                onOutResult(it)
            }
            // A question reply hides the loading layout and ends any pull-to-refresh before the
            // question is rendered.
            questionLiveData.observe(this@AnswerQYFragment) {
                mDatabind.loadingLayout.visibility = View.GONE
                mDatabind.refreshLayout.finishRefresh()
                handleQuestion(it)
            }
            // A failed load ends the refresh and shows the loading layout again.
            requestFailRefreshLiveData.observe(this@AnswerQYFragment) {
                mDatabind.refreshLayout.finishRefresh()
                showLoadingLayout()
            }
            // Energy was added, so the question reloads with reason 6. When
            // DateHelper.isLimited(7) is false, an interstitial shows and the current date is
            // stored under KEY_CP_AD_LIFE.
            liveAddLiveData.observe(this@AnswerQYFragment) {
                RewardDialogHelper.showToast("增加能量值成功!")
                lifecycleScope.launch {
                    requestAnswerAction(6)
                }
                if (!DateHelper.isLimited(7)) {
                    showInterstitialAd()
                    KeyValueStore.putString("KEY_CP_AD_LIFE", DateHelper.currentDate())
                }
            }
            requestFailToastLiveData.observe(this@AnswerQYFragment) {
                RewardDialogHelper.showToast(it.errMsg)
            }
            redPacketLiveData.observe(this@AnswerQYFragment) {
                handleRedPackage(it)
            }
            requestFailNotifyLiveData.observe(this@AnswerQYFragment) {
                RewardDialogHelper.showToast(it.errMsg)
            }
            // User info copies lives and next_live_time into the live object of the current
            // question and redraws the counters.
            userInfoLiveData.observe(this@AnswerQYFragment) { infoBean ->
                infoBean?.let {
                    questionBean?.live?.let { live ->
                        live.lives = it.live.lives
                        live.next_live_time = it.live.next_live_time
                        updateLives()
                        // live.lives was just set to it.live.lives, so this difference is always 0
                        // and upKeyAdapter runs on every reply.
                        if (live.lives - it.live.lives == 0) {
                            upKeyAdapter()
                        }
                    }
                }
            }
            // Daily tasks are requested before the result is handled. Their reply may show the
            // toast for a finished withdrawal task.
            answerResultLiveData.observe(this@AnswerQYFragment) {
                mViewModel.requestDailyTask()
                handleAnswerResult(it)
            }
            // Setting this to -1 lets submitAnswerResult send the same question again.
            requestFailResetLiveData.observe(this@AnswerQYFragment) {
                lastQuestionNum = -1
                RewardDialogHelper.showToast(it.errMsg)
            }
            // The local fast-pass count drops by one, and every key is freed and refreshed.
            requestFailRetryLiveData.observe(this@AnswerQYFragment) {
                if (isFragmentUnavailable()) {
                    return@observe
                }
                questionBean?.cgInfo?.let { cgInfo ->
                    cgInfo.fastNum = cgInfo.fastNum - 1
                    updateFastNum()
                }
                if (answerKeys.isNotEmpty()) {
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            answerKeys.forEach {
                                it.isAutoClick = false
                                it.isHide = false
                                it.isKeyEnable = true
                                it.id = -1
                            }
                        }
                        answerIdiomKeyAdapter.notifyItemRangeChanged(0, answerKeys.size)
                    }
                }
            }
            fastPassFailLiveData.observe(this@AnswerQYFragment) {
                isFastPassRequesting = false
                ToastHelper.show(it.errMsg)
            }
            // The fastNum in the reply replaces the local count, or 0 when it is missing.
            // Auto-fill then starts from the current selection.
            fastPassLiveData.observe(this@AnswerQYFragment) {
                isFastPassRequesting = false
                questionBean?.cgInfo?.let { cgInfo ->
                    cgInfo.fastNum = it.cgInfo?.fastNum ?: 0
                    updateFastNum()
                }
                // 逐个空格填入正确答案，填满后检测并提交
                isAutoFilling = true
                fastFill()
            }
            // The sign-in dialog opens only when signed_finish is not true.
            signInLiveData.observe(this@AnswerQYFragment) {
                if (!isFragmentUnavailable() && it != null) {
                    if (it.signed_finish == true) {
                        return@observe
                    }
                    showSignDialog(it.daily_gold)
                }
            }
            // A receive reply reloads the question with reason 4 and shows the gold amount in the
            // custom toast. A null reply shows the failure toast.
            signInResultLiveData.observe(this@AnswerQYFragment) {
                if (!isFragmentUnavailable() && it != null) {
                    requestAnswerAction(4)
                    showToast("恭喜获得能量+${it.gold}")
                } else {
                    ToastHelper.show("签到失败！")
                }
            }
            dailyTaskLiveData.observe(this@AnswerQYFragment) {
                if (!isFragmentUnavailable() && it != null) {
                    val cgrwtx = it.cgrwtx
                    val finishNum = cgrwtx?.finish_num ?: 0
                    // The toast appears only when the counts match exactly, the count is nonzero
                    // and is_tx is false. Example: finish_num 3 with need_num 3 shows it; 0 of 0
                    // does not.
                    if (finishNum > 0 && finishNum == (cgrwtx?.need_num ?: 0) && cgrwtx?.is_tx == false) {
                        ToastHelper.show("恭喜完成提现任务！\n返回首页可领取提现奖励")
                    }
                }
            }
        }
        answerCommonViewModel.getAnswerResult().observe(this) { result ->
            if (isFragmentUnavailable()) {
                return@observe
            }
            if (result != null) {
                // Status 2 opens result dialog type 0, status 3 opens type 2 and status 5 opens
                // type 1. Any other status opens nothing.
                when (result.bm_cg_status) {
                    2 -> showChallengeResultDialog(0)
                    3 -> showChallengeResultDialog(2)
                    5 -> showChallengeResultDialog(1)
                }
            }
        }
        // On signup "1", bmCgStatus is set to 2 and isFirstLoad is cleared, so
        // requestAnswerAction(5) takes the refreshQuestion branch.
        answerCommonViewModel.getSignupStatus().observe(this) {
            if (isFragmentUnavailable()) {
                return@observe
            }
            if (it == "1") {
                Tracker.getInstance().trackWithValue(
                    AppSettings.answerQyPage,
                    "yqy_enrool_success",
                    if (questionBean?.bm_count == 1) "2" else "3"
                )
                // 报名成功进入答题
                questionBean?.bmCgStatus = 2
                isFirstLoad = false
                requestAnswerAction(5)
                AppConfigStore.getConfig().setIs_join_cg(true)
            }
        }
        // Selecting PAGE_WIN_CASH shows the retain dialog and resets the value to UNKNOW, so each
        // selection shows the dialog once.
        showPageSelect.observe(this) {
            if (isFragmentUnavailable()) {
                return@observe
            }
            if (it == HomePage.PAGE_WIN_CASH) {
                showPdRetainDialog()
                showPageSelect.value = HomePage.UNKNOW
            }
        }
    }

    /**
     * reason is only logged. A first load, or bmCgStatus 1, uses requestQuestion; any other state
     * uses refreshQuestion. Example: isFirstLoad false with status 2 refreshes. The flipper list
     * is requested until one has arrived.
     */
    private fun requestAnswerAction(reason: Int?) {
        Logger.log("调用位置", "$reason  $isFirstLoad  ${questionBean?.bmCgStatus}")
        if (!isFirstLoad) {
            if (questionBean?.bmCgStatus == 1) {
                mViewModel.requestQuestion()
            } else {
                mViewModel.refreshQuestion()
            }
        } else {
            mViewModel.requestQuestion()
        }
        if (mViewModel.lunboLiveData.value == null) {
            requestLunboList()
        }
    }

    private fun requestLunboList() {
        mViewModel.requestLunbo()
    }

    private fun handleRedPackage(bean: RedPackageBean) {
        if (isFragmentUnavailable()) {
            return
        }
        onRedPackage(bean)
    }

    private fun onRedPackage(redPackageBean: RedPackageBean) {
        if (isFragmentUnavailable()) {
            return
        }
        onRedPacketAd(redPackageBean)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun onRedPacketAd(redPackage: RedPackageBean) {
        if (activity == null) {
        }
    }

    /**
     * Rebuilds the flipper: removes the old children, stops it, inflates one item per entry and
     * restarts it. An empty list hides the whole bar.
     */
    private fun onLunboList(lunboBean: QuestionLunboBean) {
        if (lunboBean.tixian_list.isEmpty()) {
            mDatabind.viewFlipperLay.gone()
            return
        }
        mDatabind.viewFlipperLay.visible()
        val flipper = mDatabind.flipper
        flipper.removeAllViews()
        if (flipper.isFlipping) {
            flipper.stopFlipping()
        }
        val size = lunboBean.tixian_list.size
        // Without an inflater the flipper stays empty and stopped.
        val inflater = flipper.context.layoutInflater ?: return
        for (i in 0 until size) {
            val viewBind: ItemQuestionLunboBinding = ItemQuestionLunboBinding.inflate(inflater)
            viewBind.bind(lunboBean.tixian_list[i])
            flipper.addView(viewBind.root)
        }
        flipper.startFlipping()
    }

    /**
     * Only is_show == 1 shows the out result. Anything else, including a null bean, finishes the
     * activity.
     */
    private fun onOutResult(outResultBean: AnswerBackBean?) {
        if (outResultBean != null && outResultBean.outres.is_show == 1) {
            showOutResult(outResultBean.outres)
        } else {
            finishActivity()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showOutResult(outres: AnswerBackBean.Outres) {
        if (activity == null) {
        }
    }

    /**
     * A finished challenge skips the pass flow and checks the challenge result 800 ms later.
     */
    private fun handleAnswerResult(result: AnswerResultBean) {
        if (isFragmentUnavailable()) {
            return
        }
        if (result.isFinishCg) {
            checkChallengeResultDelayed()
            return
        }
        var dialogShown = false
        // Outside the timed stage a dialog always shows. The privilege dialog opens when the rate
        // has reached its end (start == end > 0); otherwise the pass dialog opens. Each dialog
        // reloads through its own callback. Example: start 100 and end 100 opens the privilege
        // dialog; start 80 and end 100 opens the pass dialog.
        if (!isResultPending) {
            if (result.withdraw_rate_start == result.withdraw_rate_end && result.withdraw_rate_end > 0) {
                showTxTqDialog()
            } else {
                showPassDialog(result)
            }
            dialogShown = true
        } else if (result.withdraw_rate_end > 0) {
            // During the timed stage no dialog shows. A positive end rate is remembered for
            // onPartTimeEnd, and the question reloads at once with reason 9.
            hasOutTime = true
        }
        if (!dialogShown) {
            requestAnswerAction(9)
        }
    }

    // 提现特权弹窗
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showTxTqDialog() {
        // The dialog is built on the first call, cached through setPopupView and only shown again
        // on later calls. Clearing isTxTqShowing lets checkShowTxTq open it again.
        isTxTqShowing = false
        if (txTqDialog == null) {
            activity?.let { act ->
                val builder = PopupBuilderFactory.builder(act)
                builder.shadowBgColor(Color.parseColor("#CC000000"))
                builder.maxWidth(ScreenHelper.getScreenWidth(act))
                val dialog = AnswerTxTqDialog(act, {
                    // This path stores the current question_num under KEY_DT_QY_TXTQ_LEVEL_CLOSE.
                    // checkShowTxTq then skips that level, and updateLevelList clears its
                    // withdrawal text. The path then submits and opens showMoneyWithdrawDialog.
                    KeyValueStore.putInt(
                        "KEY_DT_QY_TXTQ_LEVEL_CLOSE",
                        questionBean?.questions?.question_num ?: 0
                    )
                    mViewModel.requestTxSubmit()
                    showMoneyWithdrawDialog()
                }, {
                    // The other callback goes to the ad path with isComplete set to true.
                    handleRedPacketAd(true)
                })
                builder.asCustom(dialog)
                setPopupView(dialog)
            }
        }
        val dialog = txTqDialog
        if (dialog != null && !dialog.isShow()) {
            txTqDialog?.show()
        }
        Tracker.getInstance().track(AppSettings.answerQyPage, "cqg_ctxtqhb_view")
    }

    /**
     * 选中指定格子
     */
    private fun moveSelectGrid(gridId: Int) {
        // Selects the one cell with gridId and stores it in selectedGrid; every cell gets
        // isShowAnim. If no id matches, all cells are deselected while selectedGrid keeps its old
        // value.
        gridList.forEach {
            it.isShowAnim = true
            it.isSelect = if (it.id == gridId) {
                selectedGrid = it
                true
            } else {
                false
            }
        }
    }

    /**
     * Copies a cell's text into every idiom grid with the same id, including the crossing cells of
     * other idioms.
     */
    private fun updateIdiomBean(gridBean: IdiomCharsBean.GridsBean) {
        if (idiomList.isNullOrEmpty()) {
            return
        }
        idiomList!!.forEach { idiom ->
            idiom.grids.forEach {
                if (it.id == gridBean.id) {
                    it.idiom = gridBean.idiom
                }
            }
        }
    }

    // 提现失败弹窗
    private fun showWithdrawFailDialog(bean: AnswerTxInfoBean?) {
        activity?.let {
            val popup = PopupBuilderFactory.builder(it)
            popup.maxWidth(ScreenHelper.getScreenWidth(it) - DensityUtils.dp2px(55))
            val dialog = WithdrawFailDialog(
                it,
                bean?.money.toString(),
                bean?.txType ?: 1,
                { type ->
                    if (type == 2) {
                        // Type 2 calls startAlipayBind and any other type calls startWechatAuth.
                        // The second callback reloads the question with reason 13.
                        txTqHelper?.startAlipayBind()
                    } else {
                        txTqHelper?.startWechatAuth()
                    }
                },
                {
                    requestAnswerAction(13)
                },
            )
            popup.asCustom(dialog)
            dialog.show()
        }
    }

    // 提现成功弹窗
    private fun showTxSucDailog(successBean: UserWithdrawResultBean) {
        // Closing the success dialog reloads the question with reason 14 and shows an
        // interstitial.
        activity?.let {
            val popup = PopupBuilderFactory.builder(it)
            popup.maxWidth(ScreenHelper.getScreenWidth(activity) - DensityUtils.dp2px(55))
            val dialog = KTxSuccessDialog(
                it,
                successBean
            ) {
                requestAnswerAction(14)
                showInterstitialAd()
            }
            popup.asCustom(dialog)
            dialog.show()
        }
    }

    // 提现结果页
    private fun showTxTqResultDialog(bean: AnswerTxInfoBean?) {
        // bean is null when the request failed. Flag 0 reloads the question; any other flag with
        // data attempts a withdrawal.
        activity?.let {
            isTxTqShowing = true
            val popup = PopupBuilderFactory.builder(it)
            popup.maxWidth(ScreenHelper.getScreenWidth(it))
            val dialog = AnswerTxTqResultDialog(
                it,
                bean,
            ) { flag, data ->
                if (flag == 0) {
                    requestAnswerAction(11)
                } else if (data != null) {
                    // An amount above the balance only shows a toast, for example money 5 with
                    // user_money 3. Otherwise a new helper is connected to the success and failure
                    // dialogs and to the phone-permission request.
                    if (data.money > data.user_money) {
                        RewardDialogHelper.showToast("账户红包余额不足!")
                    } else {
                        txTqHelper = TxTqHelper(it)
                        txTqHelper?.setCallback(object : TxTqHelper.Callback {
                            override fun onWithdrawSuccess(result: UserWithdrawResultBean) {
                                showTxSucDailog(result)
                            }

                            override fun onWithdrawFail(info: AnswerTxInfoBean?) {
                                showWithdrawFailDialog(info)
                            }

                            override fun onRequestPermission() {
                                requestPhonePermission()
                            }
                        })
                        txTqHelper?.startWithdraw(data)
                    }
                }
            }
            popup.asCustom(dialog)
            dialog.show()
        }
    }

    // 闯关结果弹窗
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showChallengeResultDialog(type: Int) {
        // Each call builds a new dialog that replaces resultDialog. The callback codes are: 0
        // signs up, 1 enters the withdrawal flow, 3 goes home and 4 asks for the next challenge.
        resultDialog = AnswerResultDialog.show(
            activity,
            type,
            answerCommonViewModel.getAnswerResult().value,
            mDatabind.vBottomLine,
            false
        ) {
            when (it) {
                0 -> answerCommonViewModel.requestSignup()
                1 -> onSignupFlag()
                3 -> onRefreshHome()
                // The check compares with false, so a null isEnrolling also blocks the next
                // challenge.
                4 -> if (answerCommonViewModel.isEnrolling.value == false) {
                    answerCommonViewModel.requestNextChallenge()
                }
            }
        }
        // While the fragment is not visible the dialog is not shown yet; setUserVisibleHint shows
        // it once the fragment becomes visible.
        if (!userVisibleHint) {
            pendingDialogShow = true
            return
        }
        resultDialog?.show()
    }

    /**
     * Inflates view_toast_tips, sets its text and passes the view to
     * RewardDialogHelper.showCustomToast.
     */
    @SuppressLint("InflateParams")
    private fun showToast(text: String) {
        val inflater = LayoutInflater.from(activity).inflate(R.layout.view_toast_tips, null)
        inflater.findViewById<TextView>(R.id.textView).text = text
        RewardDialogHelper.showCustomToast(activity, inflater)
    }

    // 未绑定手机先做安全验证，否则选择提现方式
    private fun onSignupFlag() {
        // Reads the latest question reply. A null reply skips verification.
        val value = mViewModel.questionLiveData.value
        if (value != null && !value.isBind_phone) {
            showSecurityVerificationDialog()
        } else {
            showWithdrawWayDialog()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSecurityVerificationDialog() {
        if (activity == null) {
            return
        }
        // After verification, questionBean is marked as phone-bound and the withdrawal way dialog
        // opens.
        securityDialog = SecurityVerificationDialog.show(activity!!) {
            questionBean?.isBind_phone = true
            showWithdrawWayDialog()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawWayDialog() {
        if (activity == null) {
            return
        }
        withdrawWayDialog = SelectWithdrawWayDialog.show(
            activity!!,
            questionBean?.isBind_wx,
            questionBean?.isBind_zfb
        ) {
            // On success a toast shows, and the home tab opens one second later with the dialogs
            // closed.
            ToastHelper.show(getString(R.string.apply_withdraw_success))
            mDatabind.root.postDelayed({
                onRefreshHome()
            }, 1000L)
        }
    }

    // 退出逻辑
    fun onExitClick() {
        // During the timed stage the first exit shows a retain dialog, whose leave button
        // finishes. finishActivity clears isFinishable, so a later exit finishes at once.
        if (isFinishable) {
            if (isResultPending) {
                showPdRetainDialog { finishActivity() }
            } else {
                finishActivity()
            }
        } else {
            finishActivity()
        }
    }

    /**
     * True until finishActivity has run.
     */
    fun canFinish(): Boolean {
        return isFinishable
    }

    // 重新加载题目
    fun onLoadAgainClick() {
        if (ClickChecker.canClick("clickLoadAgain")) {
            requestAnswerAction(16)
        }
    }

    fun onTxTaskClick() {
        if (ClickChecker.canClick("clickTxTask")) {
            mViewModel.requestWithdrawType("1")
        }
    }

    // 规则
    fun onRuleClick() {
        // Opens the rules link in WebActivity with a transparent title bar. A null or empty link
        // only shows a toast.
        if (ClickChecker.canClick("clickRule")) {
            val url = questionBean?.ctivity_rules_link
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "web_url" to url,
                        "web_titlebar_bg_is_alpha" to true
                    )
                )
                startActivity(intent)
            } else {
                ToastHelper.show("暂无链接")
            }
        }
    }

    // 抽奖
    fun onLotteryClick() {
        // A null count is treated as 0, so the lottery stays closed without data. Launching
        // through lotteryLauncher makes the return reload the question.
        if ((questionBean?.cgInfo?.cj_surplus_count ?: 0) <= 0) {
            RewardDialogHelper.showToast("今日抽奖次数已用完")
            return
        }
        Tracker.getInstance().track(AppSettings.answerQyPage, "yqy_cjicon_click")
        lotteryLauncher?.launch(BaseReplaceFragmentActivity.createIntent(AnswerLotteryFragment(), activity))
    }

    // 看广告跳关
    fun onAdPassClick() {
        // The checks run in order: cooldown, then the daily count, then
        // ClickChecker.canClickWithin with 5000. onContinueEvent handles EventType.CJ by
        // submitting with type 1.
        if ((questionBean?.cgInfo?.adReward?.cgLookSkipCd ?: 0) > 0) {
            RewardDialogHelper.showToast("冷却中，请稍候")
            return
        }
        if ((questionBean?.cgInfo?.adReward?.cgLookSkipDayNum ?: 0) <= 0) {
            RewardDialogHelper.showToast("今日机会已用完")
            return
        }
        if (ClickChecker.canClickWithin("clickAdPass", 5000)) {
            Tracker.getInstance().track(AppSettings.answerQyPage, "yqy_mcicon_click")
            showPassAd(EventType.CJ)
            Tracker.getInstance().track(AppSettings.answerQyPage, "cqg_cjydj_mc3gicon_click")
        }
    }

    private fun showPassAd(type: Int) {
        val host = activity ?: return
        AdPresenter.getInstance(host).let {
            it.setPositionAndTask(type, "", "")
            it.setResultListener(null)
            it.showRewardVideo(5000, host)
        }
    }

    // 转到首页
    private fun onRefreshHome() {
        // Closes the withdrawal, verification and result dialogs, then posts a switch to the
        // PAGE_WIN_CASH tab. postValue accepts calls from any thread.
        withdrawWayDialog?.dismiss()
        securityDialog?.dismiss()
        resultDialog?.dismiss()
        goReplaceFragment
            .postValue(ReplaceFragmentBean(null, TabBean().also { it.id = HomePage.PAGE_WIN_CASH.ordinal }))
    }

    // 结束当前页面
    private fun finishActivity() {
        isFinishable = false  // 防止重复调用
        activity?.finish()
    }

    private fun showLoadingLayout() {
        mDatabind.loadingLayout.visibility = View.VISIBLE
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun handleQuestion(pageBean: QuestionIdiomBean?) {
        if (activity == null) {
            return
        }
        // With status 1 and a nonzero bm_count, the challenge result is checked once on the first
        // load. With status 1 and bm_count 0, the user is signed up. With status 2 on the first
        // load, the question reloads with reason 7, which now refreshes because isFirstLoad is
        // already false.
        val status = pageBean?.bmCgStatus
        if (status == 1) {
            if (pageBean!!.bm_count > 0) {
                if (isFirstLoad) {
                    isFirstLoad = false
                    checkChallengeResultDelayed()
                }
            } else {
                answerCommonViewModel.requestSignup()
            }
        } else if (status == 2 && isFirstLoad) {
            isFirstLoad = false
            requestAnswerAction(7)
        }
        // Without questions, the toast shows and questionBean keeps the previous question.
        if (pageBean?.questions == null) {
            RewardDialogHelper.showToast("获取题目失败！")
            return
        }
        questionBean = pageBean
        updateLives()
        showIdiomView(pageBean.questions)
        showKeyView(pageBean.questions)
        checkShowTxTq()
        // Render order: counters, board, keyboard, privilege check, then the timer, which is
        // created only once.
        startCountDown()
    }

    private fun showIdiomView(bean: QuestionsBean) {
        idiomList = bean.idioms
        // Type 1 treats topic as an image URL; any other type shows topic as text.
        if (bean.type == 1) {
            with(mDatabind) {
                picQuestionSiv.visible()
                IdiomMeaningTv.gone()
            }
            mViewModel.picQuestionUrl.value = bean.topic
        } else {
            with(mDatabind) {
                picQuestionSiv.gone()
                IdiomMeaningTv.text = bean.topic
                IdiomMeaningTv.visible()
            }
        }
        // The board is built off the main thread. The grids of all idioms are flattened,
        // duplicates by id are dropped keeping the first, and the first open space is selected
        // (null if there is none). Example: two 4-cell idioms crossing at one cell give 7 cells.
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                gridList.clear()
                idiomList?.flatMap { it.grids }?.distinctBy { it.id }?.let { gridList.addAll(it) }
                selectedGrid = gridList.firstOrNull { it.isSpace && !it.isComplete }
            }
            answerIdiomAdapter.setList(gridList)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showKeyView(data: QuestionsBean) {
        val answerStr = data.answer_str
        // An empty answer_str leaves the old keys in place.
        if (answerStr.isNullOrEmpty()) {
            return
        }
        answerKeys.clear()
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                answerStr.forEach { str ->
                    answerKeys.add(AnswerKeyBean().apply { answer_str = str })
                }
                updateKeyEnable()
            }
            answerIdiomKeyAdapter.setList(answerKeys)
            // With zero lives and no timed stage left: show a toast, wait 3 s, then open sign-in
            // when isSign is 0. This happens once, guarded by KEY_DT_QY_SIGN_IN_SHOW, which
            // nothing here clears.
            if (questionBean?.live?.lives == 0 && (questionBean?.cgInfo?.partTime ?: 0) <= 0) {
                showToast("能量值不足")
                delay(3000)
                if (!KeyValueStore.getBoolean("KEY_DT_QY_SIGN_IN_SHOW", false) && questionBean?.cgInfo?.isSign == 0) {
                    KeyValueStore.putBoolean("KEY_DT_QY_SIGN_IN_SHOW", true)
                    requestSignIn()
                }
            }
            // bmCgStatus is read before the 300 ms delay, and status 0 shows the key guide.
            val bmCgStatus = questionBean?.bmCgStatus
            mDatabind.keyRecycler.postDelayed({
                if (bmCgStatus == 0) {
                    showAnswerTipsGuide()
                }
            }, 300L)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun upKeyAdapter() {
        // Re-enables every key that is not in use. Hidden keys stay disabled.
        if (answerKeys.isEmpty()) {
            return
        }
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                answerKeys.forEach {
                    if (!it.isHide) {
                        it.isKeyEnable = true
                    }
                }
            }
            answerIdiomKeyAdapter.setList(answerKeys)
        }
    }

    private fun updateKeyEnable() {
        // Keys are left unchanged when questionBean or its live object is null. Example: lives 0,
        // partTime 30 and not pending gives enabled; partTime 0 gives disabled.
        for (keyBean in answerKeys) {
            val questionBean = questionBean ?: continue
            val live = questionBean.live ?: continue
            // With zero lives outside the timed stage, a key is enabled only when partTime is
            // above zero.
            keyBean.isKeyEnable = if (live.lives == 0 && !isResultPending) {
                (questionBean.cgInfo?.partTime ?: 0) > 0
            } else {
                true
            }
        }
    }

    /**
     * The result arrives through signInLiveData, which opens the dialog.
     */
    fun requestSignIn() {
        if (!ClickChecker.canClick("showSignDialog")) {
            return
        }
        Tracker.getInstance().track(AppSettings.answerQyPage, "yqy_qiandaoicon_click")
        mViewModel.requestSignInState()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSignDialog(list: List<AnswerSignInBean.Result.Daily_gold>) {
        if (activity == null) {
            return
        }
        val popup = PopupBuilderFactory.builder(activity!!)
        popup.maxWidth(ScreenHelper.getScreenWidth(context) - DensityUtils.dp2px(40))
        // A type of "0" sends no receive request. Any other type sends the type and the day.
        val dialog = AnswerQYSignInDialog(activity!!, list) { type, day ->
            if (type != "0") {
                mViewModel.requestSignInReceive(type, day)
                Tracker.getInstance().track(AppSettings.answerQyPage, "cqg_qiandaopop_receviebtn_click")
            }
        }
        popup.asCustom(dialog)
        dialog.show()
        Tracker.getInstance().track(AppSettings.answerQyPage, "cqg_qiandaopop_view")
    }

    // 提现特权：看广告领取，否则展示插屏广告
    @SuppressLint("UseRequireInsteadOfGet")
    private fun handleRedPacketAd(isComplete: Boolean) {
        if (activity == null) {
            return
        }
        if (isComplete) {
            // answer_red_ad_type 1 uses the full-screen ad. Close or failure dismisses both
            // dialogs and reloads; skip dismisses them and requests withdraw type "0". Other types
            // use a rewarded video whose success does the same dismiss and request. With
            // isComplete false, only an interstitial shows.
            if (questionBean?.answer_red_ad_type == 1) {
                if (activity == null) {
                    return
                }
                AppSettings.answerQyPage.needShowRedAd = true
                FullScreenPresenter.getInstance(activity!!)
                    .show(activity!!, 10005, object : AdShowListener {
                        override fun onAdClosed(type: Int) {
                            getPopupView()?.dismiss()
                            successDialog?.dismiss()
                            requestAnswerAction(18)
                        }

                        override fun onAdFailed(type: Int) {
                            getPopupView()?.dismiss()
                            successDialog?.dismiss()
                            requestAnswerAction(19)
                        }

                        override fun onSkip(type: Int) {
                            getPopupView()?.dismiss()
                            successDialog?.dismiss()
                            mViewModel.requestWithdrawType("0")
                        }
                    })
            } else {
                RewardSingleNewPresenter.getInstance(activity!!).showRewardVideo(
                    activity!!,
                    "千元闯关答题界面提现特权弹窗",
                    object : RewardSingleNewPresenter.RewardCallback {
                        override fun success() {
                            getPopupView()?.dismiss()
                            successDialog?.dismiss()
                            mViewModel.requestWithdrawType("0")
                        }
                    })
            }
        } else {
            showInterstitialAd()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showInterstitialAd() {
        if (activity == null) {
            return
        }
        InterFullSinglePresenter.getInstance(activity!!).showInterFullAd(1015, activity!!)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showMoneyWithdrawDialog() {
        // A dialog that is showing is replaced. The new one is kept in successDialog so the ad
        // callbacks can dismiss it. true takes the rewarded path and false the interstitial.
        if (successDialog?.isShow() == true) {
            successDialog?.dismiss()
        }
        val popup = PopupBuilderFactory.create(activity!!)
        val text = getString(R.string.confirm_abandon_money_withdraw_red)
        val dialog = NewerMoneyWithdrawDialog(activity!!, text) {
            if (it) {
                handleRedPacketAd(true)
            } else {
                handleRedPacketAd(false)
            }
        }
        popup.asCustom(dialog)
        dialog.show()
        successDialog = dialog
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showPdRetainDialog(onLeave: () -> Unit = {}) {
        // Returns when the activity is alive and the dialog is already up, so dialogs do not
        // stack. Back presses and outside touches are disabled, so only the dialog's buttons close
        // it. onLeave is the leave action: finish when called from onExitClick, nothing when
        // called from the tab observer.
        if (ActivityChecker.isAlive(activity) && pdRetainDialog?.isShow() == true) {
            return
        }
        val popup = XPopup.Builder(activity)
        popup.dismissOnBackPressed(false)
        popup.dismissOnTouchOutside(false)
        val dialog = AnswerLotteryPdRetainDialog(activity!!, 1, onLeave, {})
        popup.asCustom(dialog)
        dialog.show()
        pdRetainDialog = dialog
    }

    private fun showPassDialog(answerResultBean: AnswerResultBean) {
        // The feed flag turns on at most once per xxl_time seconds, and the time is stored only
        // when it turns on. Example: xxl_time 60 with the last show 45 s ago gives false.
        val seconds = (System.currentTimeMillis() - KeyValueStore.getLong("KEY_DT_QY_PASS_FEED_SHOW", 0L)) / 1000
        var showFeed = false
        if (seconds >= (questionBean?.xxl_time ?: 0)) {
            KeyValueStore.putLong("KEY_DT_QY_PASS_FEED_SHOW", System.currentTimeMillis())
            showFeed = true
        }
        activity?.let {
            val popup = PopupBuilderFactory.builder(it)
            popup.shadowBgColor(Color.parseColor("#CC000000"))
            popup.maxWidth(ScreenHelper.getScreenWidth(it) - DensityUtils.dp2px(52))
            val dialog = AnswerPassDialog(it, answerResultBean.withdraw_rule_msg, showFeed, {}, {
                // Each close counts one pass. When the count reaches show_full_screen_num, an
                // interstitial shows and the count restarts. Example: with 3, the ad follows the
                // third pass; 0 turns it off. The next question then loads with reason 15.
                questionBean?.let { bean ->
                    KeyValueStore.putInt("KEY_DT_QY_PASS_COUNT", KeyValueStore.getInt("KEY_DT_QY_PASS_COUNT", 0) + 1)
                    // 过关次数达到配置值后展示插屏并重新计数
                    if (KeyValueStore.getInt("KEY_DT_QY_PASS_COUNT", 0) >= bean.show_full_screen_num
                        && bean.show_full_screen_num > 0) {
                        showInterstitialAd()
                        KeyValueStore.putInt("KEY_DT_QY_PASS_COUNT", 0)
                    }
                }
                requestAnswerAction(15)
            })
            popup.asCustom(dialog)
            dialog.show()
        }
    }

    private fun checkShowTxTq() {
        // Skipped for the level whose privilege was closed. Example: question_num 12 with 12
        // stored shows nothing.
        questionBean?.let { bean ->
            if ((bean.questions?.question_num ?: 0) > 0
                && bean.questions?.question_num == KeyValueStore.getInt("KEY_DT_QY_TXTQ_LEVEL_CLOSE", 0)) {
                return
            }
            if (bean.withdraw_rate_start == bean.withdraw_rate_end && bean.withdraw_rate_end > 0
                && !isResultPending && !isTxTqShowing) {
                showTxTqDialog()
            }
        }
    }

    private fun checkChallengeResultDelayed() {
        // Checks the fragment again after 800 ms before asking for the challenge result.
        mDatabind.root.postDelayed({
            if (!isFragmentUnavailable()) {
                answerCommonViewModel.requestChallengeResult()
            }
        }, 800L)
    }

    private fun submitAnswerResult(type: Int) {
        questionBean?.questions?.let { questions ->
            if (lastQuestionNum != questions.question_num) {
                lastQuestionNum = questions.question_num
                mViewModel.submitAnswer(
                    questions.id.toString(),
                    questions.question_num.toString(),
                    type.toString()
                )
            }
        }
    }

    private fun requestPendingReward() {
        if (pendingRewardId != -1) {
            mViewModel.requestReward(pendingRewardId.toString())
            pendingRewardId = -1
        }
    }

    private fun refreshUserInfoIfNeeded() {
        if (needRefreshData) {
            needRefreshData = false
            mViewModel.requestUserInfo()
        }
    }

    private fun updateLives() {
        mViewModel.livesText.value = (questionBean?.live?.lives ?: 0).toString()
        mDatabind.adPassCountTv.text = questionBean?.cgInfo?.adReward?.cgLookSkipDayNum.toString()
        // Sign icon: isSign -1 hides it, 0 shows the sign icon and any other value shows the
        // signed icon.
        questionBean?.cgInfo?.let { cgInfo ->
            when (cgInfo.isSign) {
                -1 -> {
                    mDatabind.answerSignIv.invisible()
                    mDatabind.answerSignIv.setImageResource(0)
                }
                0 -> {
                    mDatabind.answerSignIv.visible()
                    mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_sign)
                }
                else -> {
                    mDatabind.answerSignIv.visible()
                    mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_signed)
                }
            }
        }
        updateLevelList()
        questionBean?.cgInfo?.let { cgInfo ->
            mViewModel.txDesText.value = getString(R.string.answer_tx_des, cgInfo.distanceGk, cgInfo.cashMoney)
            // The bar shows levels done out of done plus remaining. Example: distanceGk 2 and
            // cgNum 8 give max 10 and progress 8. Zero remaining starts the challenge-result check
            // on every call.
            mDatabind.txProgress.max = cgInfo.distanceGk + cgInfo.cgNum
            mDatabind.txProgress.progress = cgInfo.cgNum
            if (cgInfo.distanceGk == 0) {
                checkChallengeResultDelayed()
            }
        }
        updateFastNum()
    }

    private fun updateLevelList() {
        val closeLevel = KeyValueStore.getInt("KEY_DT_QY_TXTQ_LEVEL_CLOSE", 0)
        questionBean?.cgInfo?.gkList?.let { gkList ->
            if (gkList.isNotEmpty()) {
                // 已关闭提现特权的关卡不再显示提现文案
                for (level in gkList) {
                    // Only status-2 levels are checked, and only the first one matching closeLevel
                    // loses its text. The bean itself is changed, so the text stays empty.
                    if (level.gkStatus != 2) {
                        continue
                    }
                    if (!level.withdraMsg.isNullOrEmpty() && closeLevel == level.gkNum) {
                        level.withdraMsg = ""
                        break
                    }
                }
                mDatabind.levelRecycler.visibility = View.VISIBLE
                answerLevelAdapter.setList(gkList)
                return
            }
            // An empty list hides the level bar. A null list leaves its visibility unchanged.
            mDatabind.levelRecycler.visibility = View.GONE
        }
    }

    private fun updateFastNum() {
        // A count of zero or less hides the fast-pass button; otherwise the button shows with the
        // count.
        questionBean?.cgInfo?.let { cgInfo ->
            if (cgInfo.fastNum <= 0) {
                mViewModel.fastPassShow.value = false
            } else {
                if (mViewModel.fastPassShow.value == false) {
                }
                mViewModel.fastPassShow.value = true
                mViewModel.fastNumText.value = cgInfo.fastNum.toString()
            }
        }
    }

    // 限时阶段结束
    @SuppressLint("NotifyDataSetChanged")
    private fun onPartTimeEnd() {
        // The tick calls this on every second once partTime is zero. It acts once per timed stage
        // because the flag is cleared here.
        if (isResultPending) {
            isResultPending = false
            mViewModel.partTimeShow.value = false
            mViewModel.normalTimeShow.value = true
            // The deferred privilege dialog shows only when tx_info's out_time is not positive. A
            // null tx_info counts as 0.
            if (hasOutTime) {
                if ((questionBean?.tx_info?.out_time ?: 0) <= 0) {
                    hasOutTime = false
                    showTxTqDialog()
                }
            }
            // With no energy left after the stage, every key is disabled.
            if (questionBean?.live?.lives == 0) {
                answerKeys.forEach {
                    it.isKeyEnable = false
                }
                answerIdiomKeyAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun requestPhonePermission() {
        activity?.let {
            val list = ArrayList<String>()
            // checkSelfPermission returns 0 for granted, so only a missing READ_PHONE_STATE is
            // requested. When it is already granted, authentication starts at once.
            if (ContextCompat.checkSelfPermission(it, "android.permission.READ_PHONE_STATE") != 0) {
                list.add("android.permission.READ_PHONE_STATE")
            }
            if (list.size == 0) {
                txTqHelper?.startYiDunPhoneAuth()
            } else {
                permissionLauncher?.launch(list.toTypedArray())
            }
        }
    }

    // 每秒刷新倒计时、限时阶段、冷却时间与提现信息
    private fun startCountDown() {
        // Only one timer exists. Later questions reuse it because each tick reads questionBean
        // again.
        if (countDownTimer != null) {
            return
        }
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (isFragmentUnavailable()) {
                    return
                }
                val bean = questionBean ?: return
                bean.cgInfo?.let { cgInfo ->
                    val remainingTime = cgInfo.remainingTime ?: -1
                    // Above zero, the time is split into seven display strings and lowered by one.
                    // At exactly zero, the reload runs once: the value becomes -1 and isFirstLoad
                    // becomes true, so requestQuestion runs. Example: 1 shows and becomes 0; the
                    // next tick shows dashes and reloads; later ticks show dashes only.
                    if (remainingTime > 0) {
                        val data = mViewModel.countDownLiveData
                        PopupBuilderFactory.splitCountDown(remainingTime, rewardArray)
                        data.value = rewardArray
                        cgInfo.remainingTime = remainingTime - 1
                    } else {
                        mViewModel.countDownLiveData.value = arrayOf("-", "-", "-", "-", "-", "-", "-")
                        if (remainingTime == 0) {
                            questionBean?.cgInfo?.remainingTime = -1
                            isFirstLoad = true
                            requestAnswerAction(8)
                        }
                    }
                    // A positive partTime keeps the timed stage on and is lowered by one. Zero or
                    // less ends the stage through onPartTimeEnd.
                    if (cgInfo.partTime > 0) {
                        isResultPending = true
                        mViewModel.partTimeShow.value = true
                        mViewModel.normalTimeShow.value = false
                        mDatabind.partTimeProgress.max = cgInfo.partTimeMax
                        mDatabind.partTimeProgress.progress = cgInfo.partTime
                        cgInfo.partTime = cgInfo.partTime - 1
                    } else {
                        onPartTimeEnd()
                    }
                    // While skips remain and a cooldown runs, the button is disabled and shows the
                    // time. On the first tick after, it is enabled only if skips remain.
                    cgInfo.adReward?.let { adReward ->
                        if (adReward.cgLookSkipDayNum > 0 && adReward.cgLookSkipCd > 0) {
                            isAdEnabled = true
                            mDatabind.adPassBtn.isEnabled = false
                            mViewModel.adSkipCdText.value = TimeUtils.formatTime(adReward.cgLookSkipCd)
                            adReward.cgLookSkipCd = adReward.cgLookSkipCd - 1
                        } else if (isAdEnabled) {
                            isAdEnabled = false
                            mDatabind.adPassBtn.isEnabled = adReward.cgLookSkipDayNum > 0
                            mViewModel.adSkipCdText.value = ""
                        }
                        cgInfo.adReward = adReward
                    }
                    // The lottery cooldown follows the same pattern with cj_surplus_count and
                    // cj_cd_time.
                    if (cgInfo.cj_surplus_count > 0 && cgInfo.cj_cd_time > 0) {
                        isCjEnabled = true
                        mDatabind.cjBtn.isEnabled = false
                        mViewModel.cjCdText.value = TimeUtils.formatTime(cgInfo.cj_cd_time)
                        cgInfo.cj_cd_time = cgInfo.cj_cd_time - 1
                    } else if (isCjEnabled) {
                        isCjEnabled = false
                        mDatabind.cjBtn.isEnabled = cgInfo.cj_surplus_count > 0
                        mViewModel.cjCdText.value = ""
                    }
                }
                val live = bean.live
                val liveCgInfo = bean.cgInfo
                if (live != null && liveCgInfo != null) {
                    // While next_live_time is 0 or more, it counts down by 2 per tick while
                    // sjjsb_time is positive, and by 1 otherwise. Example: 10 with sjjsb_time 3
                    // goes 10, 8, 6, 4, then drops by 1.
                    if (live.next_live_time >= 0) {
                        isLiveOpen = true
                        needRefreshData = true
                        mViewModel.liveCountDownShow.value = true
                        if (liveCgInfo.sjjsb_time > 0) {
                            // 加速期间能量恢复倒计时每秒减2
                            mViewModel.sjjsbShow.value = true
                            mViewModel.liveCountDownText.value = TimeUtils.formatTime(live.next_live_time)
                            live.next_live_time = live.next_live_time - 2
                            liveCgInfo.sjjsb_time = liveCgInfo.sjjsb_time - 1
                        } else {
                            mViewModel.sjjsbShow.value = false
                            mViewModel.liveCountDownText.value = TimeUtils.formatTime(live.next_live_time)
                            live.next_live_time = live.next_live_time - 1
                        }
                    } else if (isLiveOpen) {
                        // Exactly -1 shows the full text, and any other negative value shows
                        // 01:00; counting by 2 from 1 lands on -1, from 0 on -2. needRefreshData
                        // makes the user-info request go out on the first such tick. This branch
                        // repeats while sjjsb_time counts down.
                        mViewModel.liveCountDownText.value = if (live.next_live_time == -1) "已满" else "01:00"
                        if (liveCgInfo.sjjsb_time > 0) {
                            isLiveOpen = true
                            mViewModel.sjjsbShow.value = true
                            liveCgInfo.sjjsb_time = liveCgInfo.sjjsb_time - 1
                        } else {
                            mViewModel.sjjsbShow.value = false
                            isLiveOpen = false
                        }
                        mViewModel.liveCountDownShow.value = false
                        refreshUserInfoIfNeeded()
                    }
                }
                // The withdrawal info shows its amount and remaining time while out_time is
                // positive. It is hidden once when the time runs out.
                val txInfo = bean.tx_info
                if (txInfo != null && txInfo.out_time > 0) {
                    mViewModel.txInfoShow.value = true
                    mViewModel.txMoneyText.value = getString(R.string.answer_qy_tx_money, txInfo.money)
                    mViewModel.txOutTimeText.value = "${TimeUtils.formatTime(txInfo.out_time)}后消失"
                    txInfo.out_time = txInfo.out_time - 1
                } else if (mViewModel.txInfoShow.value == true) {
                    mViewModel.txInfoShow.value = false
                }
            }

            override fun onFinish() {}
        }.start()
    }

    private fun showFastPassGuide() {
        val canShow = !isGuideShown && !isFragmentUnavailable()
                && !KeyValueStore.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)
                && (questionBean?.cgInfo?.fastNum ?: 0) > 0
                && (questionBean?.live?.lives ?: 0) > 0
        if (!canShow && userVisibleHint) {
            return
        }
        // The guide is marked as shown in KeyValueStore before it appears, so it is recorded even
        // if it never finishes.
        isGuideShown = true
        // 标记为已经展示
        KeyValueStore.putBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", true)
        val guideBuilder = GuideBuilder().apply {
            setTargetView(mDatabind.guideTarget)
            setAlpha(180)
            setHighTargetCorner(DensityUtils.dp2pxF(15).toInt())
            setHighTargetPaddingLeft(DensityUtils.dp2pxF(12).toInt())
            setHighTargetPaddingTop(DensityUtils.dp2pxF(9).toInt())
            setHighTargetPaddingRight(DensityUtils.dp2pxF(8).toInt())
            setHighTargetPaddingBottom(DensityUtils.dp2pxF(8).toInt())
        }
        // Dismissing the guide runs a fast pass and allows the guide to show again.
        guideBuilder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                onFastPassClick()
                isGuideShown = false
            }

            override fun onShown() {}

            override fun onHide() {}

            override fun onSkip() {}
        })

        guideBuilder.addComponent(AnswerFastPassTips())

        val guide = guideBuilder.createGuide()
        guide.show(activity)
    }

    // 快速过关：有未填空位时请求
    fun onFastPassClick() {
        // Nothing happens without questionBean or its live object.
        val emptyGrids = gridList.filter { it.isSpace && it.idiom.isNullOrEmpty() }
        // Needs at least one empty space and no request in flight. Without energy it is blocked,
        // except during the timed stage; the reply (fastPassLiveData) or its failure clears the flag.
        if (!isFastPassRequesting && emptyGrids.isNotEmpty()) {
            questionBean?.live?.let { live ->
                if (live.lives <= 0 && !isResultPending) {
                    isFastPassRequesting = false
                    RewardDialogHelper.showToast("能量值不足!")
                } else {
                    isFastPassRequesting = true
                    mViewModel.requestFastPass()
                }
            }
        }
    }

    /**
     * 快速过关：为选中的空格找出正确答案的按键。还有别的空格时自动点击该按键（按键绑定时点击，
     * 检测后选中下一个空格再来）；只剩这一个空格且有填错的格子时直接填入，再放回第一个填错的字。
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun fastFill() {
        lifecycleScope.launch {
            // 已全部答对，检测会提交
            if (idiomCompleteCheck()) {
                return@launch
            }
            // The selection when this pass started. The pass repeats only if the selection has
            // moved, so it cannot loop on the same cell.
            val startGrid = selectedGrid
            // hasRightKey is only ever set to true here.
            var hasRightKey = false
            var allFilledForFast = false
            //填充成语且有正确的答案,光标自动移动到下一个位置

            var position = -1

            // position is the first used key that holds the selected cell's right character. Every
            // key loses isAutoClick here, so only the key chosen below can be auto-clicked.
            for ((index, it) in answerKeys.withIndex()) {
                if (position == -1 && it.isHide && TextUtils.equals(
                        selectedGrid?.rightKey,
                        it.answer_str
                    )
                ) {
                    position = index
                }
                it.isAutoClick = false
            }

            // allHasReply means exactly one empty space is left while some filled space is wrong.
            // Example: A empty and B filled wrong gives true.
            val emptySpaceList = gridList.filter {
                it.isSpace && TextUtils.isEmpty(it.idiom)
            }

            //只剩一个空格，并且有填错的格子
            val allHasReply = emptySpaceList.size == 1 && (gridList.any {
                it.isSpace && !TextUtils.isEmpty(it.idiom) && !TextUtils.equals(it.idiom, it.rightKey)
            })
            // A free key that holds the right character.
            val answerKey = answerKeys.firstOrNull {
                TextUtils.equals(
                    selectedGrid?.rightKey,
                    it.answer_str
                ) && !it.isHide
            }
            if (answerKey != null) {
                // With more empty spaces, or with one empty space and no wrong cell, the key is
                // auto-clicked and the normal key path fills and checks. Otherwise the character
                // is written directly into the cell at selectedGrid's id.
                if (emptySpaceList.size > 1 || (emptySpaceList.size == 1 && !allHasReply)) {
                    //设置自动点击
                    answerKey.isAutoClick = true
                } else {
                    //快速使用过关，直接填入
                    answerKey.isHide = true
                    answerKey.id = selectedGrid?.id ?: -1

                    gridList[selectedGrid?.id ?: -1].run {
                        idiom = answerKey.answer_str
                        isSelect = false
                    }

                    withContext(Dispatchers.Main) {
                        SoundEffectPlayer.playButtonClickSound()
                    }
                }
                //可以快速使用过关
                hasRightKey = true
            }
            if (!hasRightKey) {
                //交换使用，因为没有正确答案
                val index = gridList.indexOfFirst {
                    it.isSpace && TextUtils.equals(selectedGrid?.rightKey, it.idiom)
                }
                // No free key exists because the right character sits in another space. It moves
                // to the cell at selectedGrid's id, the other space is emptied and selected, and
                // the used key's id follows the character. Example: key X filled cell 5; X moves
                // to the selected cell and cell 5 becomes the next blank.
                if (index != -1) {   //找到当前已选择位置的正确答案在方格的位置，交换内容
                    //不是当前选择的空格
                    gridList[selectedGrid?.id ?: -1].run {
                        idiom = gridList[index].idiom
                        isSelect = false
                    }
                    gridList[index].run {
                        isSelect = true
                        idiom = ""
                    }
                    if (position != -1) {    //正确答案的按键已被使用
                        answerKeys[position].id = selectedGrid?.id ?: -1
                    }
                    selectedGrid = gridList[index]
                }
                Log.d("快速过关11", hasRightKey.toString() + "  " + position)
            } else {
                //判断是否所有空格都已填满
                allFilledForFast = gridList.none { it.isSpace && TextUtils.isEmpty(it.idiom) }
                // The board is full after a direct fill. The first wrong space is emptied, its key
                // freed and the space selected, so the next pass can fill it.
                if (allFilledForFast) {
                    Log.d("快速过关22", hasRightKey.toString() + "  " + position + "  " + allFilledForFast)

                    //找到第一个填错的空格
                    val index =
                        gridList.indexOfFirst { it.isSpace && !TextUtils.equals(it.idiom, it.rightKey) }
                    val k = answerKeys.indexOfFirst {
                        TextUtils.equals(
                            it.answer_str,
                            gridList[index].idiom
                        )
                    }
                    answerKeys[k].run {
                        id = -1
                        isHide = false
                        isKeyEnable = true
                    }
                    gridList[index].run {
                        isSelect = true
                        idiom = ""
                    }
                    selectedGrid = gridList[index]
                }
            }
            withContext(Dispatchers.Main) {
                answerIdiomAdapter.notifyDataSetChanged()
                // 自动点击的按键在绑定时点击
                answerIdiomKeyAdapter.notifyDataSetChanged()
            }
            // Swapped or given back without a key click: the next blank is filled at once.
            if ((!hasRightKey || allFilledForFast) && selectedGrid !== startGrid) {
                fastFill()
            }
        }
    }

    /**
     * The cached privilege dialog; the ad callbacks dismiss it through this getter.
     */
    fun getPopupView(): BasePopupView? {
        return txTqDialog
    }

    /**
     * Stores the built privilege dialog so that showTxTqDialog reuses it.
     */
    fun setPopupView(view: BasePopupView?) {
        txTqDialog = view
    }

    fun showAnswerTipsGuide() {
        Logger.log("引导111", "")
        // If the key guide was already seen or there is no energy, and the fragment is visible,
        // the fast-pass guide is tried 400 ms later instead.
        val canGuide = !KeyValueStore.getBoolean("KEY_ANSWER_QY_GUIDE_2", false)
                && !isFragmentUnavailable()
                && (questionBean?.live?.lives ?: 0) > 0
        if (!canGuide && userVisibleHint) {
            mDatabind.guideTarget.postDelayed({
                showFastPassGuide()
            }, 400L)
            return
        }
        // Marks the key that matches the selected cell's right character with isShowGuide. If that
        // key is first or second, it is swapped into the third slot. Example: keys [A, B, C, D]
        // with right key A become [C, B, A, D].
        lifecycleScope.launch(Dispatchers.Default) {
            if (answerKeys.isNotEmpty()) {
                var index = 0
                if (!KeyValueStore.getBoolean("KEY_ANSWER_QY_GUIDE_2", false)) {
                    for (bean in answerKeys) {
                        if (selectedGrid?.rightKey == bean.answer_str) {
                            bean.isShowGuide = true
                            break
                        }
                        index++
                    }
                    // 引导按键移到第三个位置
                    if ((index == 0 || index == 1) && answerKeys.size > 2) {
                        Collections.swap(answerKeys, index, 2)
                    }
                }
                withContext(Dispatchers.Main) {
                    answerIdiomKeyAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Only events of type 5000 are handled, and position selects the action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        if (isFragmentUnavailable()) {
            return
        }
        if (event != null && event.type == 5000) {
            when (event.position) {
                EventType.ANSWER_REFRESH -> {
                    mViewModel.requestRefresh()
                }
                EventType.FAST_PASS -> {
                    requestPendingReward()
                }
                EventType.CJ -> {
                    submitAnswerResult(1)
                }
                EventType.WITHDRAW -> {
                    mViewModel.requestWithdrawType("0")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerifyEvent?) {
        if (isFragmentUnavailable()) {
            return
        }
        // Only a verification for withdrawal is forwarded to the helper.
        if (event != null && event.position == EventType.WITHDRAW) {
            txTqHelper?.onPhoneVerified()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: WxAuthEvent?) {
        if (isFragmentUnavailable()) return
        // Only a non-empty code tagged "TxHelper" is passed to the helper.
        if (event != null && !TextUtils.isEmpty(event.code) && TextUtils.equals("TxHelper", event.position)) {
            txTqHelper?.submitVerifyCode(event.code)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment becomes visible while resumed, it redraws the guide key, loads a
        // question if none has arrived yet, and shows a deferred result dialog 100 ms later.
        if (isVisibleToUser && isResumed) {
            if (questionBean != null) {
                answerIdiomKeyAdapter.data.indexOfFirst { bean -> bean.isShowGuide }.apply {
                    if (this != -1 && this < answerIdiomKeyAdapter.data.size) {
                        answerIdiomKeyAdapter.notifyItemChanged(this)
                    }
                }
            }
            Tracker.getInstance().track(AppSettings.answerQyPage, "yqy_view")
            if (mViewModel.questionLiveData.value == null) {
                requestAnswerAction(3)
            }
            if (pendingDialogShow) {
                pendingDialogShow = false
                mDatabind.root.postDelayed({
                    resultDialog?.show()
                }, 100L)
            }
        } else {
            // Hiding the fragment closes a result dialog that is showing and marks it pending, so
            // it returns the next time the fragment is shown.
            if (resultDialog?.isShow() == true) {
                pendingDialogShow = true
                resultDialog?.dismiss()
            }
        }
    }
}
