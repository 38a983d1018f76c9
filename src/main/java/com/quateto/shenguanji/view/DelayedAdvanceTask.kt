/*
 * After the delay, reports result 0 on the owning view unless its activity has gone.
 */
package com.quateto.shenguanji.view

import unnamed.SimpleTask

class DelayedAdvanceTask(private val clickListener: AnswerClickListener) : SimpleTask() {
    override fun run() {
        if (!clickListener.owner.isActivityGone()) {
            clickListener.owner.reportQuestionResult(0)
        }
    }
}
