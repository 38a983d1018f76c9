package com.garrilix.answerqy.ui.fragment

import com.garrilix.common.bean.IdiomCharsBean
import kotlin.jvm.internal.Ref

/**
 * 更新成语字列表和适配器
 */
internal class IdiomCharsUpdate(
    private val fragment: AnswerQYFragment,
    private val charsBean: IdiomCharsBean,
    private val index: Ref.IntRef
) {
    suspend operator fun invoke() {
        // The cooling flag is cleared first, whichever branch runs below.
        fragment.cjCooling = false

        if (charsBean.isComplete()) {
            fragment.inputLocked = false
            fragment.idiomAdapterStatic.notifyDataSetChanged()
        } else if (fragment.isInputLockedStatic) {
            fragment.inputLocked = false
            fragment.idiomAdapterStatic.notifyDataSetChanged()
            fragment.keyAdapterStatic.notifyDataSetChanged()
        } else {
            // Otherwise only the cell at index.element is refreshed.
            fragment.idiomAdapterStatic.notifyItemChanged(index.element)
        }
    }
}
