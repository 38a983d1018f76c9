/*
 * Holds a dialog, its clicked View and an AspectJ JoinPoint in state, and when run passes them in
 * that order to AnswerTxTqResultDialog.handleClick, returning null.
 */
package com.garrilix.answerqy.ui.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.ClosureBase

class AnswerTxTqResultDialogClickClosure(state: Array<Any?>) : ClosureBase(state) {
    override fun run(args: Array<Any?>): Any? {
        AnswerTxTqResultDialog.handleClick(
            state[0] as AnswerTxTqResultDialog,
            state[1] as View,
            state[2] as JoinPoint
        )
        return null
    }
}
