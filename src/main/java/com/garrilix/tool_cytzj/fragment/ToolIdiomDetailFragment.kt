/*
 * Shows one idiom's characters, pinyin, meaning, synonyms and antonyms, or runs a series of
 * numbered questions when no id argument is given. initView reads the arguments, initData requests
 * the first entry with flag "0", and createObserver routes detailData into bindDetail and tipData
 * into onSubmitResult. In question mode bindDetail disables the submit button and starts a
 * countdown, onSubmitResult re-enables it, and onSubmitClick requests the next entry with flag "1"
 * or closes the activity once the last question is reached.
 */
package com.garrilix.tool_cytzj.fragment

import android.os.Bundle
import android.view.View
import com.example.library_mvvm.base.BaseVmDbFragment
import com.garrilix.common.bean.jlccy.ToolIdiomDetailBean
import com.garrilix.tool_cytzj.viewmodel.ToolIdiomDetailViewModel
import com.garrilix.tool_jlccy.R
import com.garrilix.tool_jlccy.databinding.FragmentIdiomDetailBinding
import unnamed.ActivityStatHelper
import unnamed.ViewHeightSetter

class ToolIdiomDetailFragment : BaseVmDbFragment<ToolIdiomDetailViewModel, FragmentIdiomDetailBinding>() {

    /**
     * initView falls back to "" rather than null, and initData dereferences it with !!, so
     * initView must run first.
     */
    private var idiomId: String? = null
    /**
     * Set only when a later response reports the last question; onSubmitClick reads it to choose
     * between closing and asking for the next one.
     */
    private var finished = false
    /**
     * Keeps the first response from counting as finished, so that load always takes the countdown
     * branch.
     */
    private var isFirstLoad = true

    private fun bindDetail(bean: ToolIdiomDetailBean) {
        val info = bean.info
        val content = mDatabind.idiomContentLayout
        // Without a specific idiom id the page runs as the daily challenge
        if (idiomId.isNullOrEmpty()) {
            content.btnSubmit.visibility = View.VISIBLE
            content.btnSubmit.setTextColor(resources.getColor(R.color.color_939393))
            content.btnSubmit.isEnabled = false
            mDatabind.titleBar.setTitle("第${bean.mub_start}题")
            // For example, mub_start 5 and mub_len 5 on a later response switch the button to the
            // finish label, but the same numbers on the first response start a countdown.
            if (!isFirstLoad && bean.mub_start == bean.mub_len) {
                content.btnSubmit.isEnabled = true
                content.btnSubmit.setTextColor(resources.getColor(R.color.white))
                content.btnSubmit.text = "完成今日挑战"
                finished = true
            } else {
                mViewModel.startCountdown()
                finished = false
            }
            isFirstLoad = false
        }
        info?.let {
            content.tvWord1.text = it.word1
            content.tvWord2.text = it.word2
            content.tvWord3.text = it.word3
            content.tvWord4.text = it.word4
            content.tvPinyin.text = it.pinyin.orEmpty()
            content.tvDefinition.text = it.shiyi.orEmpty()
            content.tvSynonym.text = it.thesaurus.orEmpty()
            content.tvAntonym.text = it.antonym.orEmpty()
        }
    }

    private fun onLeftClick(view: View) {
        activity?.finish()
    }

    private fun onSubmitClick(view: View) {
        val value = mViewModel.detailData.value
        // Both the flag and the current counters must agree before closing; otherwise the next
        // question is requested.
        if (finished && value?.mub_start == value?.mub_len) {
            activity?.finish()
        } else {
            mViewModel.requestIdiomDetail("", "1")
        }
    }

    private fun onSubmitResult(s: String) {
        // Any value other than "-1" is shown on the button as it is, without changing whether the
        // button is enabled.
        if (s == "-1") {
            mDatabind.idiomContentLayout.btnSubmit.setTextColor(resources.getColor(R.color.white))
            mDatabind.idiomContentLayout.btnSubmit.text = "记住了，下一个"
            mDatabind.idiomContentLayout.btnSubmit.isEnabled = true
        } else {
            mDatabind.idiomContentLayout.btnSubmit.text = s
        }
    }

    override fun createObserver() {
        mViewModel.detailData.observe(this) { bindDetail(it) }
        mViewModel.tipData.observe(this) { onSubmitResult(it) }
    }

    override fun initData() {
        super.initData()
        mViewModel.requestIdiomDetail(idiomId!!, "0")
    }

    override fun initView(bundle: Bundle?) {
        idiomId = arguments?.getString("id") ?: ""
        val s = arguments?.getString("idiom_name") ?: ""
        mDatabind.titleBar.setTitle(s)
        mDatabind.titleBar.getLeftView().setOnClickListener { onLeftClick(it) }
        activity?.let {
            ActivityStatHelper.setStatusBarTransparent(it)
            ViewHeightSetter.setViewHeight(mDatabind.flTranslucent, ActivityStatHelper.getStatusBarHeight(it))
        }
        mDatabind.idiomContentLayout.btnSubmit.setOnClickListener { onSubmitClick(it) }
    }

    override fun layoutId(): Int = R.layout.fragment_idiom_detail
}
