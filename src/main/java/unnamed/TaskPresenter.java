/*
 * Drives the task screen. It requests the task list, sign-in, reward, task-receive, answer-page
 * and energy data through model and network objects, then passes results to the fragment or shows
 * dialogs and toasts on the activity. The task-list, sign-in and answer-page models are created
 * lazily and reused, while the reward and receive models are rebuilt on every call. The
 * answer-page bean cached by loadAnswerPage decides whether startAnswer opens the answer flow or
 * asks for energy, and a finished reward video leads to a sign-in submit that reloads the
 * fragment.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;

import com.quateto.shenguanji.activity.InnerSplashActivity;
import com.quateto.shenguanji.activity.LotteryActivity;
import com.quateto.shenguanji.fragment.TaskFragment;
import com.quateto.shenguanji.model.AnswerPageModel;
import com.quateto.shenguanji.model.QdModel;
import com.quateto.shenguanji.model.ReceiveTaskModel;
import com.quateto.shenguanji.model.TaskDoneModel;
import com.quateto.shenguanji.model.TaskListModel;
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter;
import com.garrilix.answerqy.ui.dialog.LifeOverDialog;
import com.garrilix.answerqy.viewmodel.AnswerEnergyViewModel;
import com.garrilix.common.bean.AnswerPageBean;
import com.garrilix.common.bean.TakeEnergyBean;
import com.garrilix.common.bean.TaskDoneBean;
import com.garrilix.common.bean.TzTaskBean;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.network.NetworkRequest;
import com.youliang.cytzj.R;

import kotlin.Unit;

public class TaskPresenter {
    private Activity activity;
    private TaskFragment fragment;
    AnswerPageBean answerPageBean;
    private String logTag = "TaskPresenter";
    /**
     * Read once at construction, so loadAnswerPage keeps sending this id for the life of the
     * presenter.
     */
    private final String userId;

    public TaskPresenter(Activity activity, TaskFragment fragment) {
        new MutableLiveData<>();
        this.activity = activity;
        this.fragment = fragment;
        userId = UserManager.getInstance().getUserId();
    }

    /**
     * Callbacks that use the activity for strings or dialogs return early through this check,
     * because responses can arrive after the activity is finishing or destroyed.
     */
    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public void openLotteryPage(ActivityResultLauncher<Intent> launcher) {
        if (activity != null) {
            launcher.launch(new Intent(activity, LotteryActivity.class));
        }
    }

    private TaskListModel taskListModel;

    /**
     * The model and its callback are built on the first call only; later calls just issue a new
     * request, with results going to showTaskData or onRequestFailed on the fragment.
     */
    public void loadTaskList() {
        if (taskListModel == null) {
            taskListModel = new TaskListModel(new ResultCallback2<TzTaskBean>() {
                @Override
                public void onSuccess(TzTaskBean taskBean, int status) {
                    Logger.d(logTag, "------->status==" + status + ",TzTaskBean==" + taskBean);
                    if (fragment != null) {
                        fragment.showTaskData(taskBean);
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    if (fragment != null) {
                        fragment.onRequestFailed(status, errMsg);
                    }
                }
            });
        }
        taskListModel.request();
    }

    /**
     * Created on the first sign-in submit and then reused; on success the fragment reloads its
     * data instead of receiving the response body.
     */
    private QdModel qdModel;

    /**
     * 提交签到
     */
    public void submitSignIn(String taskId) {
        if (qdModel == null) {
            qdModel = new QdModel(new ResultCallback2<Object>() {
                @Override
                public void onSuccess(Object mediaBean, int status) {
                    Logger.d(logTag, "------->status==" + status + ",QdResponse==" + mediaBean);
                    if (fragment != null) {
                        fragment.loadData();
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    Logger.d(logTag, "------->status==" + status + ",errMsg==" + errMsg);
                    if (fragment != null) {
                        fragment.onRequestFailed(status, errMsg);
                    }
                }
            });
        }
        qdModel.request(taskId);
    }

    public void refreshTasks() {
        loadTaskList();
    }

    public void receiveRewardMoney(String taskId) {
        // A new model and callback are made on each call, so overlapping claims each get their own
        // callback.
        TaskDoneModel taskDoneModel = new TaskDoneModel(new ResultCallback2<TaskDoneBean>() {
            @Override
            public void onSuccess(TaskDoneBean mediaBean, int status) {
                if (isActivityGone()) {
                    return;
                }
                // A null body is ignored; otherwise the list is refreshed, and the red value is
                // inserted into the string resource and parsed as HTML for the reward dialog.
                if (mediaBean != null) {
                    refreshTasks();
                    Spanned spanned = Html.fromHtml(activity.getString(R.string.dialog_task_get_money, "" + mediaBean.getRed()));
                    RewardDialogHelper.showRewardDialog(activity, spanned);
                }
            }

            @Override
            public void onError(String errMsg, int status) {
                if (isActivityGone()) return;
                ToastHelper.show(errMsg, true);
            }
        });
        taskDoneModel.request(taskId);
    }

    private AnswerPageModel answerPageModel;

    public void loadAnswerPage() {
        if (answerPageModel == null) {
            answerPageModel = new AnswerPageModel(new ResultCallback2<AnswerPageBean>() {
                @Override
                public void onSuccess(AnswerPageBean mediaBean, int status) {
                    Logger.d(logTag, "------->status==" + status + ",AnswerPageBean==" + mediaBean);
                    // Cached for startAnswer, which reads its lives count; until a load succeeds
                    // answerPageBean stays null and startAnswer goes straight to the answer flow.
                    answerPageBean = mediaBean;
                    if (fragment != null) {
                        fragment.loadAnswerPage(mediaBean);
                    }
                }

                @Override
                public void onError(String errMsg, int status) {
                    Logger.d(logTag, "------->status==" + status + ",errMsg==" + errMsg);
                    if (fragment != null) {
                        fragment.onRequestFailed(status, errMsg);
                    }
                }
            });
        }
        answerPageModel.load(userId);
    }

    /**
     * Only the success callback submits the sign-in with the same task id; onFail does nothing, so
     * a failed video sends no request.
     */
    public void playRewardVideo(String tid) {
        RewardSingleNewPresenter rewardPresenter = RewardSingleNewPresenter.Companion.getInstance(activity);
        rewardPresenter.showRewardVideo(activity, "任务页面激励视频广告", new RewardSingleNewPresenter.RewardCallback() {
            @Override
            public void success() {
                submitSignIn(tid);
            }

            @Override
            public void onFail() {

            }
        });
    }

    private ReceiveTaskModel receiveTaskModel;

    public void receiveTask(String taskId, int type) {
        // Replaced on each call, so the field always holds the model of the latest request.
        receiveTaskModel = new ReceiveTaskModel(new ResultCallback2<TaskDoneBean>() {
            @Override
            public void onSuccess(TaskDoneBean mediaBean, int status) {
                if (isActivityGone()) return;
                if (mediaBean != null) {
                    // Type 1 passes the returned did to the fragment for submission; any other
                    // type counts as an immediate reward, refreshing tasks and showing the money
                    // dialog as receiveRewardMoney does.
                    if (type == 1) {
                        fragment.onTaskSubmit(mediaBean.getDid());
                    } else {
                        refreshTasks();
                        Spanned spanned = Html.fromHtml(activity.getString(R.string.dialog_task_get_money, "" + mediaBean.getRed()));
                        RewardDialogHelper.showRewardDialog(activity, spanned);
                    }

                }
            }

            @Override
            public void onError(String errMsg, int status) {
                if (isActivityGone()) return;
                ToastHelper.show(errMsg, true);
            }
        });
        receiveTaskModel.request(taskId, "" + type);
    }

    public void startAnswer(ActivityResultLauncher<Intent> launcher) {
        if (answerPageBean != null && answerPageBean.getLive() != null) {
            Logger.d(logTag, "------->answerPageBean.getLive().getLives()=" + answerPageBean.getLive().getLives());
        }
        // Energy is requested only when the cached bean reports zero or fewer lives: lives 0 calls
        // takeEnergy, while lives 3 or no cached bean launches InnerSplashActivity with position
        // 1.
        if (answerPageBean != null && answerPageBean.getLive() != null && answerPageBean.getLive().getLives() <= 0) {
            takeEnergy();
        } else {
            if (activity != null) {
                Intent intent = new Intent(activity, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.POSITION_KEY, 1);
                launcher.launch(intent);
            }
        }
    }

    //领用体力值
    public void takeEnergy() {
        AnswerEnergyViewModel homeViewModel = new AnswerEnergyViewModel();
        NetworkRequest network = new NetworkRequest();
        // Each call sends a fresh request; a null bean or a gone activity ends it without
        // feedback, and the failure callback does nothing.
        network.request(new NetworkRequest.Listener<TakeEnergyBean>() {
            @Override
            public void onSuccess(TakeEnergyBean t, int status, String message) {
                Logger.d(logTag, "------->status==" + status + ",TakeEnergyBean==" + t);
                if (isActivityGone() || t == null) return;
                // Status 4 only shows a toast saying energy is insufficient; any other status
                // shows the life-over dialog, whose callback refreshes the task list when invoked.
                if (t.getStatus() == 4) {
                    //体力值不足
                    ToastHelper.show("体力值不足", true);
                } else {
                    LifeOverDialog.Companion.show(activity, t, new ClickCallback3<Unit>() {
                        @Override
                        public Unit invoke() {
                            Logger.d(logTag, "------->invoke");
                            refreshTasks();
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onFailure(boolean b, int status, String message) {

            }
        });
    }

}
