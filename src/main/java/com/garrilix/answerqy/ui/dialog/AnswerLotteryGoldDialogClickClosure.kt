/*
 * Holds a dialog, its clicked View and an AspectJ JoinPoint in the state array, and when run
 * passes them in that order to AnswerLotteryGoldDialog.handleClick, returning null.
 */
package com.garrilix.answerqy.ui.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.ClosureBase

class AnswerLotteryGoldDialogClickClosure(state: Array<Any?>) : ClosureBase(state) {
    override fun run(args: Array<Any?>): Any? {
        AnswerLotteryGoldDialog.handleClick(
            state[0] as AnswerLotteryGoldDialog,
            state[1] as View,
            state[2] as JoinPoint
        )
        return null
    }
}
