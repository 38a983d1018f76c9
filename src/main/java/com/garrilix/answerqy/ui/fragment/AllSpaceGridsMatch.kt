/*
 * Reports whether every space cell in the grid list holds a non-empty entry equal to its right
 * key.
 */
package com.garrilix.answerqy.ui.fragment

import com.garrilix.common.bean.IdiomCharsBean

/**
 * 是否所有 space 字孔都匹配正确答案
 */
internal class AllSpaceGridsMatch(private val grids: List<IdiomCharsBean.GridsBean>) {
    suspend operator fun invoke(): Boolean {
        val spaces = grids.filter { it.isSpace }
        // Without this guard, all() on an empty list would return true, so a grid list with no
        // space cells would count as solved.
        if (spaces.isEmpty()) return false
        return spaces.all { text -> text.idiom.isNotEmpty() && text.idiom == text.rightKey }
    }
}
