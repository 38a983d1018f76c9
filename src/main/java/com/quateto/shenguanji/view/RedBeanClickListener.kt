package com.quateto.shenguanji.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.app.AppSettings
import org.aspectj.lang.JoinPoint
import unnamed.AspectFactory
import unnamed.ItemClickListener
import unnamed.LoginChecker
import unnamed.SoundEffectPlayer
import unnamed.Tracker

class RedBeanClickListener(val owner: AnswerIdiomView) : ItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        AspectFactory.makeJoinPoint(joinPoint, this, this, arrayOf<Any>(adapter, view, position))
        try {
            SoundEffectPlayer.playButtonClickSound()
            if (!LoginChecker.isLoggedIn()) {
                return
            }
            SoundEffectPlayer.playButtonClickSound()
            val redPackBeanSize = owner.redList.size
            // An out-of-range position leaves the previous currentRed in place.
            for (i2 in 0 until redPackBeanSize) {
                if (position == i2) {
                    owner.currentRed = owner.redList[i2]
                    break
                }
            }
            val currentRed = owner.currentRed ?: return
            // The first tap sets status to 0 below, so repeat taps on the same item stop here.
            if (currentRed.status == 0) {
                return
            }
            currentRed.status = 0
            owner.redPackAdapter.notifyDataSetChanged()
            // With no listener, the item is still marked but nothing is reported or tracked.
            val answerCallback2 = owner.listener
            if (answerCallback2 != null) {
                // The index is passed on as a string.
                answerCallback2.onRedIndexSelected(currentRed.index.toString() + "")
                Tracker.getInstance().track(AppSettings.APP_ID, "classic_chb_click")
            }
        } catch (e: Exception) {}
    }

    companion object {
        private var joinPoint: JoinPoint.StaticPart? = null

        init {
            val factory = AspectFactory("AnswerIdiomView.java", RedBeanClickListener::class.java)
            joinPoint = factory.makeExecutionPart("method-execution", factory.makeMethodSignature("1", "onItemClick", "com.quateto.shenguanji.view.AnswerIdiomView\$23", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 2204)
        }
    }
}
