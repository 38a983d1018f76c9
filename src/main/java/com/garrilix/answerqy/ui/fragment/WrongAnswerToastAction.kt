/*
 * Shows a fixed wrong-answer toast when invoked, and because it is suspend it must be called from
 * a coroutine.
 */
package com.garrilix.answerqy.ui.fragment

import com.garrilix.common.helper.ToastHelper

internal object WrongAnswerToastAction {
    suspend operator fun invoke() {
        ToastHelper.showToast("答错了")
    }
}
