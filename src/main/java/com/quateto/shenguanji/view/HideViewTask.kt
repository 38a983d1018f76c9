/*
 * When run, hides the owner's luckyPackTips while keeping its layout space, unless the activity
 * has gone.
 */
package com.quateto.shenguanji.view

import android.view.View
import unnamed.SimpleTask

class HideViewTask(private val owner: AnswerIdiomView) : SimpleTask() {
    override fun run() {
        if (owner.isActivityGone()) return
        owner.luckyPackTips.visibility = View.INVISIBLE
    }
}
