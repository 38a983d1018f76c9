/*
 * Runs the idiom answer screen through two views: the question view (answerView) and the done page
 * shown after a question (answerPageView). Each request model is built on the first call of its
 * load method and reused, and most are sent the userId read once at construction. Each model's
 * callback hands its bean to one or both views; most failures reach answerView.onQuestionError
 * through onError, while others are only logged, toasted or shown on the done page. The report
 * result from shareModel is kept in answerResult and handed to the done page when
 * setDoneState(true) runs. Lifecycle calls pass on to both views.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.quateto.shenguanji.model.AnswerPageModel;
import com.quateto.shenguanji.model.AnswerReportModel;
import com.quateto.shenguanji.model.AnswerStatusModel;
import com.quateto.shenguanji.model.LiveInfoModel;
import com.quateto.shenguanji.model.LiveModel;
import com.quateto.shenguanji.model.GuideModel;
import com.quateto.shenguanji.model.OneClickModel;
import com.quateto.shenguanji.model.OpenRedModel;
import com.quateto.shenguanji.model.OpenRedPacketModel;
import com.quateto.shenguanji.model.ProbabilityModel;
import com.quateto.shenguanji.model.RedListModel;
import com.quateto.shenguanji.model.RedPacketModel;
import com.quateto.shenguanji.model.UserInfoModel;
import com.quateto.shenguanji.model.UserUpgradeModel;
import com.quateto.shenguanji.model.WinRedModel;
import com.quateto.shenguanji.model.QuestionModel;
import com.quateto.shenguanji.view.AnswerDoneView;
import com.quateto.shenguanji.view.AnswerIdiomView;
import com.quateto.shenguanji.dialog.AnswerGetRewardsDialog;
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter;
import com.garrilix.common.app.AppSettings;
import com.garrilix.common.bean.AnswerPageBean;
import com.garrilix.common.bean.AnswerResultBean;
import com.garrilix.common.bean.GuideBean;
import com.garrilix.common.bean.LgOneClickBean;
import com.garrilix.common.bean.LiveBean;
import com.garrilix.common.bean.LiveInfoBean;
import com.garrilix.common.bean.QuestionIdiomBean;
import com.garrilix.common.bean.RedListBean;
import com.garrilix.common.bean.RedPackageBean;
import com.garrilix.common.bean.UserUpgradeBean;
import com.garrilix.common.bean.WinningProbabilityBean;
import com.garrilix.common.event.AnswerGuideEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 在线答题的presenter
 *
 */
public class AnswerPresenter implements ResultCallback2<AnswerResultBean> {
    /**
     * Hosts the reward popup and the reward video, and receives the result when finishWithResult
     * closes the screen.
     */
    private final Activity activity;
    /**
     * This model and the other non-final model fields are null until their load method first runs;
     * after that the same model and callback are reused for every call.
     */
    private AnswerStatusModel answerStatusModel;
    private final UserInfoModel userInfoModel;
    private GuideModel guideModel;
    private AnswerPageModel answerPageModel;
    private final AnswerReportModel shareModel;
    private OpenRedPacketModel passRedModel;
    private LiveModel liveModel;
    private RedPacketModel redPacketModel;
    private RedListModel redListModel;
    private OpenRedModel openRedModel;
    private ProbabilityModel probabilityModel;
    public final AnswerIdiomView answerView;
    public boolean isAnswering;
    private WinRedModel winRedModel;
    public final AnswerDoneView answerPageView;
    private LiveInfoModel liveInfoModel;
    private UserUpgradeModel userUpgradeModel;
    private String logTag = "AnswerIdiomPresenter";
    /**
     * Read once in the constructor, so a user change after construction is not seen by any later
     * load.
     */
    private final String userId;
    /**
     * onResult sets this to false once a report result has arrived.
     */
    public boolean resultPending;
    /**
     * The latest report result; it stays null until onResult has run, and setDoneState(true)
     * passes it to the done page as it is.
     */
    private AnswerResultBean answerResult;
    /**
     * Defaults to true when the key was never written; finishWithResult returns this value and
     * then writes false, so later presenters read false.
     */
    private boolean firstEnter;
    /**
     * The type of the latest loadUserUpgrade call, which the upgrade callback writes onto the
     * returned bean.
     */
    private String upType;

    /**
     * When true, initShowLevel gets false as its second argument, otherwise true.
     */
    public boolean withdrawMode;

    private OneClickModel oneClickModel;

    private QuestionModel questionModel;

    /** The question on screen, as showQuestionIdiom last showed it. */
    private QuestionIdiomBean question;


    /**
     * userId is read once here and reused by every load. shareModel takes this presenter as its
     * callback, so its responses arrive in onResult and onError; userInfoModel shows the question
     * it loads through showQuestionIdiom.
     */
    public AnswerPresenter(Activity activity, AnswerListener listener) {
        this.activity = activity;
        // finishWithResult later writes false under this key.
        firstEnter = KeyValueStore.getBoolean("KEY_FIRST_ENTER_CLASSIC_ANSWER", true);
        userId = UserManager.getInstance().getUserId();
        // Both views get this presenter and the same listener, so either can call back into the
        // loads below.
        answerView = new AnswerIdiomView(activity, this, listener);

        answerPageView = new AnswerDoneView(activity, this, listener);
        userInfoModel = new UserInfoModel(this);
        shareModel = new AnswerReportModel(this);

    }


    /**
     * Shows a centred reward popup that ignores the back key and outside touches, is destroyed on
     * dismiss, and is no wider than the screen width minus ScreenHelper's pixel value for 40dp.
     */
    private void showRewardDialog(String amount, String tip) {
        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.hasStatusBarShadow(false);
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
        builder.dismissOnBackPressed(Boolean.FALSE);
        builder.isDestroyOnDismiss(true);
        builder.isViewMode(false);
        builder.isDarkTheme(false);
        builder.dismissOnTouchOutside(Boolean.FALSE);
        builder.maxWidth(ScreenHelper.getScreenWidth(activity) - ScreenHelper.dp2px(activity, 40.0F));
        builder.shadowBgColor(Color.parseColor("#bb000000"));
        final BasePopupView popup = new AnswerGetRewardsDialog(activity, amount, tip, new Callback1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer type) {
                // The dialog reports a type when used, and this callback does nothing with it.
                return null;
            }
        });
        // asCustom applies the builder's settings to the popup before it is shown.
        builder.asCustom(popup);
        popup.show();
    }


    /**
     * The red list goes to answerView; a failure goes to the shared onError. refreshData also
     * calls this after each question reload.
     */
    public void loadRedList() {
        if (redListModel == null) {
            redListModel = new RedListModel(new ResultCallback2<RedListBean>() {
                @Override
                public void onResult(RedListBean bean, int status) {
                    if (answerView != null) {
                        answerView.setRedList(bean.getList());
                    }

                }

                @Override
                public void onError(String errMsg, int errCode) {
                    AnswerPresenter.this.onError(errMsg, errCode);
                }
            });
        }
        redListModel.load(userId);
    }

    @Override
    public void onResult(AnswerResultBean bean, int status) {
        // bean and answerResult refer to the same object from here on, so the two getters read one
        // result.
        this.answerResult = bean;
        resultPending = false;
        int withdrawalUpgrade = bean.getWithdrawal_upgrade();
        int normalUpgrade = answerResult.getNormal_upgrade();
        // Both upgrade values are written to KeyValueStore before either view is told of the
        // result.
        KeyValueStore.instance.putInt("KEY_WITHDRAWAL_UPGRADE", withdrawalUpgrade);
        KeyValueStore.instance.putInt("KEY_NORMAL_UPGRADE", normalUpgrade);

        if (answerPageView != null) {
            // The done page takes the life count from the result first, then the question view
            // gets the whole result.
            answerPageView.updateLiveFromResult(bean);
        }

        if (answerView != null) {
            answerView.onAnswerResult(bean);
        }
    }

    public void showQuestionIdiom(QuestionIdiomBean bean) {
        // Each new question clears the IS_SHOW_CP_AD_ANSWER flag.
        KeyValueStore.instance.putBoolean("IS_SHOW_CP_AD_ANSWER", false);
        // setSubWord checks picked words against the question kept here.
        question = bean;

        if (answerView != null) {
            answerView.bindQuestion(bean);
        }
        if (answerPageView != null) {
            answerPageView.setQuestionData(bean);
        }

    }

    /**
     * Both views build their content from the same saved-state bundle.
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (answerView != null) {
            answerView.onCreateView(savedInstanceState);
        }
        if (answerPageView != null) {
            answerPageView.createView(savedInstanceState);
        }


    }

    public void showAnswerGuide(final String buttonName) {
        // loadGuide's callback sets this key to true; once it is set, the guide is never shown
        // again.
        boolean guided = KeyValueStore.getBoolean("KEY_ANSWER_GUIDE_2", false);
        if (guided) {
            return;
        }

        if (answerView != null) {
            answerView.locateAnswerKey(buttonName, 0);
            // The guide event is posted only when the question view exists.
            EventBus.getDefault().post(new AnswerGuideEvent(true));
        }
    }

    public void showDoneGuide() {
        // When this key is true the done-page guide is skipped; setDoneState(true) reaches this
        // check every time it shows the page.
        boolean guided = KeyValueStore.getBoolean("KEY_ANSWER_GUIDE_DONE", false);
        if (guided) {
            return;
        }

        if (answerPageView != null) {
            answerPageView.showNextGuide();
        }
    }


    /**
     * Reached from showAnswerFromLives. On success the returned object is ignored and one life is
     * taken from the question view's count; on failure the error is only logged, so the count
     * stays as it was.
     */
    public void loadAnswerStatus() {
        if (answerStatusModel == null) {
            answerStatusModel = new AnswerStatusModel(new ResultCallback2<Object>() {
                @Override
                public void onResult(Object object, int errCode) {
                    if (answerView != null) {
                        answerView.decrementLives();
                    }
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    Logger.e("AnswerPresenter", "status==" + errCode + ",errMsg==" + errMsg);
                }
            });
        }
        answerStatusModel.load(userId);
    }

    /**
     * The page bean goes to both views; a failure is only logged and does not reach
     * onQuestionError.
     */
    public void loadAnswerPage() {

        if (answerPageModel == null) {
            answerPageModel = new AnswerPageModel(new ResultCallback2<AnswerPageBean>() {
                @Override
                public void onResult(AnswerPageBean answerPageBean, int status) {

                    if (answerView != null) {
                        answerView.updatePageBean(answerPageBean);
                    }
                    if (answerPageView != null) {
                        answerPageView.updatePageData(answerPageBean);
                    }
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    Logger.e("AnswerPresenter", "status==" + errCode + ",errMsg==" + errMsg);

                }
            });
        }

        answerPageModel.load(userId);

    }

    /**
     * Hands a red packet bean straight to the question view with the flag false, the same flag
     * requestOpenRed uses, while requestRedPacket uses true.
     */
    public void showRedPacket(RedPackageBean bean) {
        Logger.d("AnswerPresenter", "---requestPassRed---");
        if (answerView != null) {
            answerView.onRedPackResult(bean, false);
        }
    }

    /**
     * On success the done page adds the life, and then refreshData reloads the question and the
     * red list.
     */
    public void loadLive() {
        if (liveModel == null) {
            liveModel = new LiveModel(new ResultCallback2<LiveBean>() {
                @Override
                public void onResult(LiveBean bean, int status) {
                    // Errors go to the shared onError instead of the done page.
                    if (answerPageView != null) {
                        answerPageView.onAddLife(bean);
                    }
                    refreshData();
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    AnswerPresenter.this.onError(errMsg, errCode);
                }
            });
        }
        liveModel.load(userId);
    }


    public View getPageView() {
        if (answerPageView != null) {
            return answerPageView.getRootView();
        }
        return null;
    }


    /**
     * Sends userId with the amount; the returned bean updates the balance on the question view,
     * and a failure goes to onError.
     */
    public void openRedPacket(String amount) {
        Logger.d("AnswerPresenter", "---openAnswerRed---");
        if (passRedModel == null) {
            passRedModel = new OpenRedPacketModel(new ResultCallback2<RedPackageBean>() {
                @Override
                public void onResult(RedPackageBean bean, int status) {
                    if (answerView != null) {
                        answerView.updateRedBalance(bean);
                    }
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    AnswerPresenter.this.onError(errMsg, errCode);
                }
            });
        }


        passRedModel.load(userId, amount);
    }

    /**
     * Errors go straight to answerView.onQuestionError and do not switch to the done page.
     */
    public void loadWinningRed(String winAmount, String value) {
        if (winRedModel == null) {
            winRedModel = new WinRedModel(new ResultCallback2<Object>() {
                @Override
                public void onResult(Object bean, int errCode) {
                    if (answerView != null) {
                        answerView.showChangeDialog();
                    }
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    if (answerView != null) {
                        answerView.onQuestionError(errCode, errMsg);
                    }
                }
            });

        }

        // Unlike most loads, this one sends the two given strings and not userId; a successful
        // result is ignored apart from showing the change dialog.
        winRedModel.load(winAmount, value);
    }


    public void showRewardAd() {
        // rewardAdEnabled is set to false before the video is requested, whatever the outcome.
        AppSettings.getInstance().rewardAdEnabled = false;
        RewardSingleNewPresenter.Companion.getInstance(activity).
                showRewardVideo(activity, "经典答题页一键答题视频广告", new RewardSingleNewPresenter.RewardCallback() {
                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void success() {
                        loadOneClickReward();
                    }


                });
    }

    /**
     * Sends userId, value and the fixed type "2".
     */
    public void loadGuide(String value, String action) {
        if (guideModel == null) {
            guideModel = new GuideModel(new ResultCallback2<GuideBean>() {
                @Override
                public void onResult(GuideBean bean, int status) {
                    // The guide runs only when the server reports is_guide 0 and value is "get";
                    // for example is_guide 1, or any other value, marks the guide done in the
                    // store and posts AnswerGuideEvent(false).
                    if (bean.getIs_guide() == 0 && TextUtils.equals("get", value)) {
                        if (answerView != null) {
                            answerView.locateAnswerKey(action, 0);
                            EventBus.getDefault().post(new AnswerGuideEvent(true));
                        }
                    } else {

                        KeyValueStore.instance.putBoolean("KEY_ANSWER_GUIDE_2", true);
                        EventBus.getDefault().post(new AnswerGuideEvent(false));
                    }
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    Logger.e("AnswerPresenter", "status==" + errCode + ",errMsg==" + errMsg);
                    // A failure posts false but does not mark the guide done, so showAnswerGuide
                    // can still show it later.
                    EventBus.getDefault().post(new AnswerGuideEvent(false));

                }
            });
        }
        guideModel.load(userId, value, "2");
    }

    public void finishWithResult() {
        Intent rst = new Intent();
        // The result carries firstEnter as read at construction, so the caller sees true only on
        // the first visit.
        rst.putExtra("is_first_enter_classic_answer", firstEnter);
        // Written before finish, so the next presenter built on this device reads false.
        KeyValueStore.instance.putBoolean("KEY_FIRST_ENTER_CLASSIC_ANSWER", false);
        activity.setResult(Activity.RESULT_OK, rst);
        activity.finish();
    }

    /**
     * Resumes the question view and then the done page.
     */
    public void onPageShow() {
        if (answerView != null) {
            answerView.onResume();
        }
        if (answerPageView != null) {
            answerPageView.onResumeHook();
        }
    }

    /**
     * Pauses the question view and then stops the done page.
     */
    public void onPageHide() {
        if (answerView != null) {
            answerView.onPause();
        }

        if (answerPageView != null) {
            answerPageView.onStopHook();
        }
    }

    /**
     * Success passes the bean to onRedPackResult with true. On failure the error goes to the
     * question view first, then the screen switches to the done page, and then the error is
     * logged.
     */
    public void requestRedPacket(String amount) {
        if (openRedModel == null) {
            openRedModel = new OpenRedModel(new ResultCallback2<RedPackageBean>() {
                @Override
                public void onResult(RedPackageBean bean, int errCode) {
                    if (answerView != null) {
                        answerView.onRedPackResult(bean, true);
                    }
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    AnswerPresenter.this.onError(errMsg, errCode);
                    setDoneState(true);
                    Logger.e("AnswerPresenter", "status==" + errCode + ",errMsg==" + errMsg);
                }
            });
        }

        openRedModel.load(userId, amount);
    }

    /**
     * Sends userId, uid and amount; the report result comes back to this presenter's onResult or
     * onError, because the model was built with this presenter as its callback.
     */
    public void reportAnswer(String uid, String amount) {
        if (shareModel != null) {
            shareModel.report(userId, uid, amount);
        }
    }

    /**
     * 拉取直播间数据
     */
    public void loadLiveInfo() {
        // Sends no user id; the result goes to the done page and a failure is only shown as a
        // toast.
        if (liveInfoModel == null) {
            liveInfoModel = new LiveInfoModel(new ResultCallback2<LiveInfoBean>() {
                @Override
                public void onResult(LiveInfoBean bean, int errCode) {
                    if (answerPageView != null) {
                        answerPageView.forwardLiveInfo(bean);
                    }
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    RewardDialogHelper.showToast(errMsg);
                }
            });
        }
        liveInfoModel.load();
    }

    /**
     * The shared error sink: every failure forwarded here shows on the question view with its code
     * and message.
     */
    @Override
    public void onError(String errMsg, int errCode) {
        if (answerView != null) {
            answerView.onQuestionError(errCode, errMsg);
        }


    }


    /**
     * userInfoModel reloads the current question (the next one after a question is done) and shows
     * it through showQuestionIdiom.
     */
    public void refreshData() {
        if (userInfoModel != null) {
            userInfoModel.load(userId);
        }

        // The red list is reloaded with each question reload.
        loadRedList();
    }

    public void loadUserUpgrade(String uid, String type) {
        // Set before the load, so if two calls overlap, both responses are stamped with the type
        // of the later call.
        this.upType = type;
        if (userUpgradeModel == null) {
            userUpgradeModel = new UserUpgradeModel(new ResultCallback2<UserUpgradeBean>() {
                @Override
                public void onResult(UserUpgradeBean bean, int status) {
                    bean.setUp_type(upType);
                    if (answerPageView != null) {
                        answerPageView.forwardUpgrade(bean);
                    }
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    // Upgrade failures show on the done page, not through onQuestionError.
                    if (answerPageView != null) {
                        answerPageView.showUpgradeMessage(errMsg);
                    }

                }
            });
        }
        userUpgradeModel.load(uid, type);
    }

    /**
     * 显示结算页面
     */
    public void setDoneState(boolean show) {
        // The two views toggle: showing the done page hides the question view, and
        // setDoneState(false) does the reverse without refreshing anything.
        if (answerView != null) {
            answerView.setRootVisible(!show);
        }
        if (answerPageView != null) {
            answerPageView.setVisible(show);
            if (show) {
                Logger.d("Answer-", "---->showDoneView()");
                // Uses the stored answerResult, which is null if no report result has arrived yet.
                answerPageView.updateAnswerResult(answerResult);
                answerPageView.handleWithdrawRate(answerResult);
                // For example, withdrawMode true calls initShowLevel(answerResult, false), and
                // false calls it with true.
                if (withdrawMode) {
                    answerPageView.initShowLevel(answerResult, false);
                } else {
                    answerPageView.initShowLevel(answerResult, true);
                }

                // The done guide and the ad hook run only when the page is shown, after the result
                // has been applied.
                showDoneGuide();
                answerPageView.showOppoAdIfClosed();
            }
        }
    }

    /**
     * 关闭语音开关
     */
    public void closeSpeakSetting() {
        // The reload shows the current question again through showQuestionIdiom.
        KeyValueStore.instance.putBoolean("KEY_OPEN_ANSWER_SPEAK", false);
        // The store is written before the reload, so the reloaded question sees speech turned off.
        if (userInfoModel != null) {
            userInfoModel.load(userId);
        }
    }

    public void onDestroy() {
    }

    /**
     * The probability bean goes to the question view; a failure is only logged and the view is
     * left unchanged.
     */
    public void loadWinningProbability() {
        Logger.d("AnswerPresenter", "---requestPassRed---");
        if (probabilityModel == null) {
            probabilityModel = new ProbabilityModel(new ResultCallback2<WinningProbabilityBean>() {
                @Override
                public void onResult(WinningProbabilityBean bean, int status) {
                    if (answerView != null) {
                        answerView.showWinningProbability(bean);
                    }
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    Log.e("ActivityTaskHelper", "handleFragment null");
                }
            });
        }
        probabilityModel.load(userId);

    }

    /**
     * Success passes the bean to onRedPackResult with false. On failure the error reaches the
     * question view and the screen then switches to the done page, like requestRedPacket but
     * without the log line.
     */
    public void requestOpenRed(String amount) {
        Logger.d("AnswerPresenter", "---requestPassRed---");
        if (redPacketModel == null) {
            redPacketModel = new RedPacketModel(new ResultCallback2<RedPackageBean>() {
                @Override
                public void onResult(RedPackageBean bean, int status) {
                    if (answerView != null) {
                        answerView.onRedPackResult(bean, false);
                    }
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    AnswerPresenter.this.onError(errMsg, errCode);
                    AnswerPresenter.this.setDoneState(true);
                }
            });
        }
        redPacketModel.load(userId, amount);
    }

    /**
     * Returns the question view's root; getPageView does the same for the done page.
     */
    public View getHeaderView() {
        if (answerView != null) {
            return answerView.getRootView();
        }
        return null;
    }

    /**
     * Tears down the question view and then detaches the done page.
     */
    public void onPageDestroy() {
        if (answerView != null) {
            answerView.onDestroy();
        }
        if (answerPageView != null) {
            answerPageView.onDetachHook();
        }
    }

    /**
     * Called once the reward video succeeds; it sends no user id.
     */
    public void loadOneClickReward() {
        if (oneClickModel == null) {
            oneClickModel = new OneClickModel(new ResultCallback2<LgOneClickBean>() {
                @Override
                public void onResult(LgOneClickBean bean, int status) {
                    // The question and red list are reloaded before the reward popup opens.
                    refreshData();
                    // The fixed title is passed as the amount, and the video count, turned into a
                    // string by the concatenation, is passed as the tip.
                    showRewardDialog("恭喜获得奖励", "" + bean.getVideo_get_num());
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    // Failures are only logged under logTag, so the user sees no reward and no
                    // error.
                    Logger.e(logTag, "------->status==" + errCode + ",errMsg==" + errMsg);
                }
            });
        }
        oneClickModel.load();
    }

    /**
     * Loads the user's current question and shows it; a failed load goes to the question view's
     * error handling like the other loads.
     */
    public void requestQuestion() {
        if (questionModel == null) {
            questionModel = new QuestionModel(new ResultCallback2<QuestionIdiomBean>() {
                @Override
                public void onResult(QuestionIdiomBean bean, int status) {
                    // showQuestionIdiom stores the same bean again and then binds it to both
                    // views.
                    question = bean;
                    showQuestionIdiom(bean);
                }

                @Override
                public void onError(String errMsg, int errCode) {
                    AnswerPresenter.this.onError(errMsg, errCode);
                }
            });
        }
        questionModel.load(userId);
    }

    /**
     * A word picked on a word-choice question: the right one reveals the answer, which then is
     * reported; a wrong one is refused with the error sound and a message.
     */
    public void setSubWord(String word) {
        // Returns silently until a question with an idiom_two part has been shown, for example
        // when a word is picked before the first load finishes.
        if (question == null || question.getQuestions() == null || question.getQuestions().getIdiom_two() == null) {
            return;
        }
        // TextUtils.equals is null-safe and treats two nulls as equal, so a null word matches a
        // null right answer.
        if (TextUtils.equals(word, question.getQuestions().getIdiom_two().getRight())) {
            if (answerView != null) {
                answerView.revealAnswers();
            }
        } else {
            SoundEffectPlayer.playErrorSound();
            RewardDialogHelper.showError("答案错误，再想想");
        }
    }

    /** The one-click answer behind a reward video. */
    public void answerKeyHelp() {
        showRewardAd();
    }

    /** Spends one of the user's one-click answers on the question on screen. */
    public void showAnswerFromLives() {
        // The life is taken away only after the status request succeeds.
        loadAnswerStatus();
    }
}
