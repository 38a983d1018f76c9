/*
 * Hosts a TaskFragment in its container and routes the host's calls to it. The child is looked up
 * before one is added, so a child restored after recreation is reused rather than stacked. Every
 * refresh method funnels into reload, which asks the child to load its data only while it is
 * added. A gold reward goes to the child's onTaskSubmit, the withdraw dialog opens for logged-in
 * users, and binding an account reloads on success.
 */
package com.quateto.shenguanji.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quateto.shenguanji.R
import com.quateto.shenguanji.dialog.TxTaskDialogFragment
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.ResultCallback
import unnamed.LoginChecker

/**
 * The older main screen's page (HomeActivity). Its events are the tasks' (gold, sign-in and share
 * tasks done), so the page shown is the task page (TaskFragment, which a plain FragmentActivity
 * can host; the newer home feed page needs an AppCompat screen). A done gold task's reward is
 * paid and shown, the refreshes reload the tasks and the user's answer page data, and the exit
 * tips' withdraw button opens the withdraw task dialog.
 */
class HomePageFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): HomePageFragment = HomePageFragment()
    }

    private var taskPage: TaskFragment? = null
    /**
     * Created on first use and then kept, so isShowing always checks the same instance that was
     * shown.
     */
    private val txTaskDialog by lazy { TxTaskDialogFragment.newInstance() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the fragment manager restores the child, so it is found here by
        // container id and not added a second time.
        taskPage = childFragmentManager.findFragmentById(R.id.homePageContainer) as? TaskFragment
        if (taskPage == null) {
            val page = TaskFragment()
            // commit runs asynchronously, so the child may not be added yet when the first calls
            // arrive. reload and showTaskReward check isAdded and do nothing until then.
            childFragmentManager.beginTransaction().add(R.id.homePageContainer, page).commit()
            taskPage = page
        }
    }

    /** A done gold task (named by its did): its reward is paid and shown. */
    fun showTaskReward(taskData: String?) {
        val page = taskPage ?: return
        // A null task data or a child not yet attached drops the reward call, and nothing retries
        // it.
        if (!page.isAdded || taskData == null) return
        page.onTaskSubmit(taskData)
    }

    /**
     * All five refresh entry points do the same full reload of the child.
     */
    fun refreshTaskList() = reload()

    fun refreshTaskStatus() = reload()

    fun refreshUserData() = reload()

    fun refreshRedPacket() = reload()

    fun onGuideFinished() = reload()

    /** The exit tips offered a withdrawal (is_hige): the withdraw task dialog. */
    fun showHigeTips() {
        if (!isAdded) return
        // Only a logged-in user gets the dialog, and the check on the shared instance keeps a
        // second show from being committed while it is up.
        if (LoginChecker.isLoggedIn() && !txTaskDialog.isShowing()) {
            txTaskDialog.show(childFragmentManager, "TxTaskDialog")
        }
    }

    /** Binds the WeChat account of the code WeChat gave, then reloads the page. */
    fun bindWxCode(code: String?) {
        // On success a toast confirms and the child reloads. On failure the server's message is
        // shown and nothing reloads.
        NetworkClient.create(this).bindWx(code, ResultCallback(onSuccess = {
            ToastHelper.showToast("绑定成功")
            reload()
        }, onFail = {
            ToastHelper.showToast(it.errMsg)
        }))
    }

    private fun reload() {
        val page = taskPage ?: return
        if (page.isAdded) page.loadData()
    }
}
