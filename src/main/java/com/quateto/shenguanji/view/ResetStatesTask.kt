/*
 * After a wrong pick's delay, sets every idiom word's state back to 0 and refreshes the adapter so
 * the marks clear.
 */
package com.quateto.shenguanji.view

import unnamed.SimpleTask

class ResetStatesTask(private val clickListener: AnswerClickListener) : SimpleTask() {
    override fun run() {
        for (wordBean in clickListener.owner.idiomWords) {
            wordBean.state = 0
        }
        clickListener.owner.idiomAdapter.notifyDataSetChanged()
    }
}
