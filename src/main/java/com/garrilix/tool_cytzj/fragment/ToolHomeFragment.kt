/*
 * Runs the home screen, which shows today's idiom, progress toward a daily goal, and a grid of
 * idioms. Data comes from HomeViewModel LiveData. ClickProxy is bound to the layout as viewState,
 * and each click path first requires a logged-in user. Detail screens open through detailLauncher,
 * and any return from them triggers a home reload. The goal dialog edits the current bean in
 * place, redraws the affected views by hand and sends the new goal.
 */
package com.garrilix.tool_cytzj.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.example.library_mvvm.base.BaseVmDbFragment
import com.example.library_mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.bean.jlccy.IdiomBean
import com.garrilix.tool_cytzj.adapter.IdiomListAdapter
import com.garrilix.tool_cytzj.dialog.ToolHomeModifyDialog
import com.garrilix.tool_cytzj.viewmodel.HomeViewModel
import com.garrilix.tool_jlccy.R
import com.garrilix.tool_jlccy.databinding.FragmentHomeBinding
import com.lxj.xpopup.XPopup
import unnamed.ActivityStatHelper
import unnamed.LoginChecker
import unnamed.ViewHeightSetter

class ToolHomeFragment : BaseVmDbFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Bound to the layout in initView; each method returns without action when no user is logged
     * in.
     */
    inner class ClickProxy {
        fun startIdiomDetail() {
            if (!LoginChecker.isLoggedIn()) return
            val fragment = ToolIdiomDetailFragment()
            fragment.arguments = Bundle()
            // Opens the detail screen with an empty argument bundle; nothing happens while
            // detailLauncher is still null.
            detailLauncher?.launch(BaseReplaceFragmentActivity.createIntent(fragment, activity))
        }

        fun modifyPlan() {
            if (!LoginChecker.isLoggedIn()) return
            // Falls back to a goal of 10 when no home data has arrived yet.
            val currentCount = mViewModel.toolHomeData.value?.mub_len ?: 10
            openModifyPlan(currentCount)
        }
    }

    var detailLauncher: ActivityResultLauncher<Intent>? = null
        private set

    override fun layoutId(): Int = R.layout.fragment_home

    private fun openModifyPlan(currentCount: Int) {
        // Returns when the fragment is not attached to an activity.
        val context = activity ?: return
        val dialog = ToolHomeModifyDialog(context, currentCount) {
            // The callback receives the chosen count and does nothing when no home data is loaded.
            val bean = mViewModel.toolHomeData.value ?: return@ToolHomeModifyDialog
            // The bean held by the LiveData is changed without a new value being set, so the
            // observer does not rerun; the views are updated directly below.
            bean.mub_len = it
            mDatabind.titleText.text = bean.mub_len.toString()
            Log.e("gaohua", "progress:" + bean.mub_start * 100f / bean.mub_len)
            mDatabind.progressBar.progress = 0f
            // With status 0 the progress counts as zero; otherwise mub_start 3 and mub_len 10
            // gives 30f.
            mDatabind.progressBar.progress =
                (if (bean.status == 0) 0 else bean.mub_start) * 100f / bean.mub_len
            // The label depends only on whether mub_start has reached mub_len, not on status.
            mDatabind.primaryShapeText.text =
                if (bean.mub_start >= bean.mub_len) "继续学更多" else "立即开始"
            mViewModel.requestUpdateGoal(bean.mub_len)
        }
        XPopup.Builder(context).apply {
            // The dialog can only be closed through its own controls.
            dismissOnTouchOutside(false)
            dismissOnBackPressed(false)
            asCustom(dialog).show()
        }
    }

    override fun initData() {
        super.initData()
        // Initial load; later loads come from the detail result callback.
        mViewModel.requestToolHome()
    }

    override fun createObserver() {
        mViewModel.idiomData.observe(this) { bean ->
            bean ?: return@observe
            mDatabind.idiomContent.tvWord1.text = bean.word1
            mDatabind.idiomContent.tvWord2.text = bean.word2
            mDatabind.idiomContent.tvWord3.text = bean.word3
            mDatabind.idiomContent.tvWord4.text = bean.word4
            mDatabind.idiomContent.tvPinyin.text = bean.pinyin.orEmpty()
            mDatabind.idiomContent.tvDefinition.text = bean.shiyi.orEmpty()
            mDatabind.idiomContent.tvSynonym.text = bean.thesaurus.orEmpty()
            mDatabind.idiomContent.tvAntonym.text = bean.antonym.orEmpty()
        }

        mViewModel.toolHomeData.observe(this) { bean ->
            bean ?: return@observe
            // Status 0 shows zero done even when mub_start is nonzero.
            val currentNum = if (bean.status == 0) 0 else bean.mub_start
            // With currentNum 3 and mub_len 10, the footer "3/" and the title "10" read together
            // as 3/10.
            mDatabind.footerText.text = "$currentNum/"
            mDatabind.titleText.text = bean.mub_len.toString()
            mDatabind.progressBar.progress = currentNum * 100f / bean.mub_len
            mDatabind.primaryShapeText.text =
                if (bean.mub_start >= bean.mub_len) "继续学更多" else "立即开始"
            // A new adapter is built on every emission.
            setupIdiomList(bean.list!!)
        }
    }

    private fun setupIdiomList(list: MutableList<IdiomBean>) {
        mDatabind.gridView.adapter = IdiomListAdapter(context, list)
        mDatabind.gridView.setOnItemClickListener { _, _, position, _ ->
            if (!LoginChecker.isLoggedIn()) return@setOnItemClickListener
            // The tapped position indexes the list in the current LiveData value, not the list
            // captured when the adapter was made.
            val data = mViewModel.toolHomeData.value
            val lists = data?.list
            if (lists!!.size > 0) {
                val detailFragment = ToolIdiomDetailFragment()
                val idiomBean = lists[position]
                detailFragment.arguments = Bundle().apply {
                    // The detail screen receives the id as a string, along with the idiom name.
                    putString("id", idiomBean.id.toString())
                    putString("idiom_name", idiomBean.name)
                }
                detailLauncher?.launch(BaseReplaceFragmentActivity.createIntent(detailFragment, activity))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewState = ClickProxy()
        activity?.run {
            ActivityStatHelper.setTranslucentStatusBar(this)
            ViewHeightSetter.setViewHeight(
                mDatabind.flTranslucent,
                ActivityStatHelper.getStatusBarHeight(this)
            )
        }
        // The result contents are ignored; any return from a detail screen reloads the home data.
        detailLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                mViewModel.requestToolHome()
            }
    }
}
