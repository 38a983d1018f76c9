package com.garrilix.answerqy.ui.fragment

/**
 * 成语完成度校验：
 * - space 总数与正确数一致 → 成语完成
 */
internal class IdiomCompleteCheck(private val fragment: AnswerQYFragment) {
    suspend operator fun invoke(): Boolean {
        val grids = fragment.gridList
        // No grids means not complete.
        if (grids.isEmpty()) return false

        val spaceCount = grids.count { it.isSpace }
        // An empty idiom never counts as right. Grids with no space cells give 0 == 0, so true.
        val right = grids.count { it.isSpace && it.idiom.isNotEmpty() && it.idiom == it.rightKey }
        return spaceCount == right
    }
}
