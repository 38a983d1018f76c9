package com.garrilix.answerqy.ui.fragment

import android.text.TextUtils
import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SoundEffectPlayer

/**
 * hasRightKey and allFilledForFast are outputs. Only hasRightKey is only ever set to true here, so
 * the caller's initial false matters.
 */
class FastFillObserverTask(
    private val fragment: AnswerQYFragment,
    private val hasRightKey: Ref.BooleanRef,
    private val allFilledForFast: Ref.BooleanRef
) {

    suspend fun invoke() {
        //填充成语且有正确的答案,光标自动移动到下一个位置

        var position = -1

        // position is the first hidden key holding the selected grid's rightKey. Every key's
        // autoClick is cleared on the way.
        for ((index, it) in fragment.answerKeys.withIndex()) {
            if (position == -1 && it.isHide && TextUtils.equals(
                    fragment.selectedGrid?.rightKey,
                    it.answer_str
                )
            ) {
                position = index
            }
            it.autoClick = false
        }

        val emptySpaceList = fragment.gridList.filter {
            it.isSpace && TextUtils.isEmpty(it.idiom)
        }

        //只剩一个空格，并且有填错的格子
        val allHasReply = emptySpaceList.size == 1 && (fragment.gridList.any {
            it.isSpace && !TextUtils.isEmpty(it.idiom) && !TextUtils.equals(it.idiom, it.rightKey)
        })
        val answerKey = fragment.answerKeys.firstOrNull {
            TextUtils.equals(
                fragment.selectedGrid?.rightKey,
                it.answer_str
            ) && !it.isHide
        }
        if (answerKey != null) {
            // The key is auto-clicked while other blanks remain. It is filled directly when no
            // blank remains or the last blank sits beside a wrong fill.
            if (emptySpaceList.size > 1 || (emptySpaceList.size == 1 && !allHasReply)) {
                //设置自动点击
                answerKey.autoClick = true
            } else {
                //快速使用过关，直接填入
                answerKey.isHide = true
                answerKey.id = fragment.selectedGrid?.id ?: -1

                // Grid ids are used directly as gridList indices.
                fragment.gridList[fragment.selectedGrid?.id ?: -1].run {
                    idiom = answerKey.answer_str
                    isSelect = false
                }

                withContext(Dispatchers.Main) {
                    SoundEffectPlayer.playButtonClickSound()
                }
            }
            //可以快速使用过关
            hasRightKey.element = true
        }
        if (!hasRightKey.element) {
            //交换使用，因为没有正确答案
            val index = fragment.gridList.indexOfFirst {
                // No visible key fits, so the correct character is taken from another space grid
                // and swapped into the selection.
                it.isSpace && TextUtils.equals(fragment.selectedGrid?.rightKey, it.idiom)
            }
            if (index != -1) {   //找到当前已选择位置的正确答案在方格的位置，交换内容
                //不是当前选择的空格
                fragment.gridList[fragment.selectedGrid?.id ?: -1].run {
                    idiom = fragment.gridList[index].idiom
                    isSelect = false
                }
                fragment.gridList[index].run {
                    isSelect = true
                    idiom = ""
                }
                // The already-used correct key now belongs to the selected grid.
                if (position != -1) {    //正确答案的按键已被使用
                    fragment.answerKeys[position].id = fragment.selectedGrid?.id ?: -1
                }
                fragment.selectedGrid = fragment.gridList[index]
            }
            Log.d("快速过关11", hasRightKey.element.toString() + "  " + position)
        } else {
            //判断是否所有空格都已填满
            allFilledForFast.element = fragment.gridList.none { it.isSpace && TextUtils.isEmpty(it.idiom) }
            if (allFilledForFast.element) {
                Log.d("快速过关22", hasRightKey.element.toString() + "  " + position + "  " + allFilledForFast.element)

                //找到第一个填错的空格
                val index =
                    fragment.gridList.indexOfFirst { it.isSpace && !TextUtils.equals(it.idiom, it.rightKey) }
                // k is the key that supplied the wrong character. That key is released and its
                // grid is cleared and selected.
                val k = fragment.answerKeys.indexOfFirst {
                    TextUtils.equals(
                        it.answer_str,
                        fragment.gridList[index].idiom
                    )
                }
                fragment.answerKeys[k].run {
                    id = -1
                    isHide = false
                    keyEnable = true
                }
                fragment.gridList[index].run {
                    isSelect = true
                    idiom = ""
                }
                fragment.selectedGrid = fragment.gridList[index]
            }
        }
    }
}
