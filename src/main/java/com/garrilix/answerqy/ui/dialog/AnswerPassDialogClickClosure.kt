/*
 * Holds a dialog, its clicked View and an AspectJ JoinPoint in state, and when run passes them in
 * that order to AnswerPassDialog.handleClick, returning null.
 */
package com.garrilix.answerqy.ui.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.ClosureBase

class AnswerPassDialogClickClosure(state: Array<Any?>) : ClosureBase(state) {
    override fun run(args: Array<Any?>): Any? {
        AnswerPassDialog.handleClick(
            state[0] as AnswerPassDialog,
            state[1] as View,
            state[2] as JoinPoint
        )
        return null
    }
}
