/*
 * Creates a fresh AnswerLevelAdapter on every call and serves as a no-argument factory function.
 */
package com.garrilix.answerqy.ui.fragment

import com.garrilix.answerqy.ui.adapter.AnswerLevelAdapter

internal object AnswerLevelAdapterFactory : () -> AnswerLevelAdapter {
    override fun invoke(): AnswerLevelAdapter = AnswerLevelAdapter()
}
