/*
 * Holds a dialog, its clicked View and an AspectJ JoinPoint in the state array, and when run
 * passes them in that order to AnswerLotteryRetainDialog.handleClick, returning null.
 */
package com.garrilix.answerqy.ui.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.ClosureBase

class AnswerLotteryRetainDialogClickClosure(state: Array<Any?>) : ClosureBase(state) {
    override fun run(args: Array<Any?>): Any? {
        AnswerLotteryRetainDialog.handleClick(
            state[0] as AnswerLotteryRetainDialog,
            state[1] as View,
            state[2] as JoinPoint
        )
        return null
    }
}
