/*
 * Creates a fresh AnswerIdiomAdapter on every call and serves as a no-argument factory function.
 */
package com.garrilix.answerqy.ui.fragment

import com.garrilix.answerqy.ui.adapter.AnswerIdiomAdapter

internal object AnswerIdiomAdapterFactory : () -> AnswerIdiomAdapter {
    override fun invoke(): AnswerIdiomAdapter = AnswerIdiomAdapter()
}
