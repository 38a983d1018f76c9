/*
 * Builds a new AnswerCommonViewModel on each invoke and can be passed wherever a no-argument
 * function returning the ViewModel is expected.
 */
package com.garrilix.answerqy.ui.fragment

import com.garrilix.answerqy.viewmodel.AnswerCommonViewModel

/**
 * 公共 ViewModel 工厂
 */
internal object AnswerCommonViewModelFactory : () -> AnswerCommonViewModel {
    override fun invoke(): AnswerCommonViewModel = AnswerCommonViewModel()
}
