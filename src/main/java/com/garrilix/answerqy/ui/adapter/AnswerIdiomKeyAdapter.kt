/*
 * Binds the candidate character keys of the idiom puzzle and routes key taps to a listener
 * supplied from outside. Binding hides completed or hidden keys, sets the enabled state, can fire
 * a one-shot automatic click, and can show a single guide overlay over a key. Closing the guide
 * records it as seen in KeyValueStore and forwards the same click that tapping the key would.
 */
package com.garrilix.answerqy.ui.adapter

import android.app.Activity
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.answerqy.guide.ComponentAnswerQYTips
import com.garrilix.answerqy.ui.fragment.AnswerQYFragment
import com.garrilix.common.bean.AnswerKeyBean
import unnamed.DensityUtils
import unnamed.KeyValueStore

class AnswerIdiomKeyAdapter(
    private val mFragment: AnswerQYFragment
) : BaseQuickAdapter<AnswerKeyBean, BaseViewHolder>(R.layout.model_item_answer_idiom_key) {

    private var clickListener: (Int) -> Unit = {}

    /**
     * Reads the current listener at call time, so a listener set after binding is still the one
     * invoked.
     */
    fun getClickListener(): (Int) -> Unit = clickListener

    fun setClickListener(listener: (Int) -> Unit) {
        clickListener = listener
    }

    fun showAnswerTipsGuide(holder: BaseViewHolder) {
        val componentAnswerQYTips = ComponentAnswerQYTips()
        val guideBuilder = GuideBuilder().apply {
            setTargetView(holder.itemView.findViewById(R.id.idiomKeyTv))
            setAlpha(180)
            setOverlayTarget(false)
            setHighTargetCorner(DensityUtils.dp2px(10f))
            addComponent(componentAnswerQYTips)
        }
        val guiView = guideBuilder.createGuide()
        guiView.setShouldCheckLocInWindow(false)
        guiView.show(holder.itemView.context as Activity)
        // Set after show. It dismisses the overlay, stores the guide-seen flag and invokes the
        // click for the key's layout position at the time of the callback.
        componentAnswerQYTips.callback = {
            guiView.dismiss()
            KeyValueStore.putBoolean("KEY_ANSWER_QY_GUIDE_2", true)
            getClickListener().invoke(holder.layoutPosition)
        }
    }

    override fun convert(holder: BaseViewHolder, item: AnswerKeyBean) {
        holder.setText(R.id.idiomKeyTv, item.answer_str)
        // Completed keys hide their text; other keys show or hide it according to isHide.
        if (item.isComplete) {
            holder.itemView.isEnabled = false
            holder.setVisible(R.id.idiomKeyTv, false)
        } else {
            holder.setVisible(R.id.idiomKeyTv, !item.isHide)
        }
        holder.itemView.isEnabled = item.isKeyEnable
        holder.setEnabled(R.id.idiomKeyTv, item.isKeyEnable)
        // One-shot: the click fires during binding and the flag is then cleared, so later rebinds
        // do not fire it again.
        if (item.isAutoClick) {
            getClickListener().invoke(holder.layoutPosition)
            item.isAutoClick = false
        }

        // Shown only while the fragment is visible to the user. The flag is cleared first so the
        // guide appears once, and the 200 ms delay lets the key lay out before it becomes the
        // highlight target.
        if (item.isShowGuide && mFragment.userVisibleHint) {
            item.isShowGuide = false
            holder.itemView.postDelayed({
                showAnswerTipsGuide(holder)
            }, 200)
        }
    }
}
