/*
 * Handles a tap on an idiom answer by comparing the tapped word's answerWord with the owner's
 * right answer, marking that word 1 for correct or 2 for wrong, and refreshing the adapter. A
 * correct pick starts the reveal animations, and DelayedAdvanceTask reports the result 1200 ms
 * later. A wrong pick is cleared back to 0 by ResetStatesTask after 1000 ms. Without login, only
 * the click sound plays.
 */
package com.quateto.shenguanji.view

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import org.aspectj.lang.JoinPoint
import unnamed.AspectFactory
import unnamed.DelayUtils
import unnamed.ItemClickListener
import unnamed.LoginChecker
import unnamed.SoundEffectPlayer

class AnswerClickListener(val owner: AnswerIdiomView) : ItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        AspectFactory.makeJoinPoint(joinPoint, this, this, arrayOf<Any>(adapter, view, position))
        try {
            SoundEffectPlayer.playButtonClickSound()
            if (!LoginChecker.isLoggedIn()) {
                return
            }
            SoundEffectPlayer.playButtonClickSound()
            val answer = owner.idiomTwoBean.right
            // The adapter position indexes owner.idiomWords directly, so the adapter's data and
            // idiomWords must stay in the same order.
            val wordBean = owner.idiomWords[position]
            val answerWord = wordBean.answerWord

            // Reset all states
            for (w in owner.idiomWords) {
                w.state = 0
            }

            // TextUtils.equals treats two nulls as equal, so a null right answer matches a null
            // answerWord.
            if (TextUtils.equals(answer, answerWord)) {
                wordBean.state = 1
                owner.idiomAdapter.notifyDataSetChanged()
                owner.startRevealAnimations()
                // Report the result after a short delay
                DelayUtils.postDelayed(DelayedAdvanceTask(this), 1200)
                return
            }
            wordBean.state = 2
            owner.idiomAdapter.notifyDataSetChanged()
            DelayUtils.postDelayed(ResetStatesTask(this), 1000)
        } catch (e: Exception) {}
    }

    companion object {
        private var joinPoint: JoinPoint.StaticPart? = null

        init {
            val factory = AspectFactory("AnswerIdiomView.java", AnswerClickListener::class.java)
            // This is built once when the class loads, and each onItemClick passes it to
            // makeJoinPoint together with that call's arguments.
            joinPoint = factory.makeExecutionPart("method-execution", factory.makeMethodSignature("1", "onItemClick", "com.quateto.shenguanji.view.AnswerIdiomView\$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 376)
        }
    }
}
