package com.garrilix.answerqy.ui.fragment

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class CheckIdiomCompleteTwo(private val fragment: AnswerQYFragment) {

    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        //拿到成语列表，逐个判断对应的方格中的成语是否填满，是否全部正确
        val idiomList = fragment.idiomList
        // A null or empty idiom list counts as finished, so the check reports true without
        // touching the UI.
        if (idiomList.isNullOrEmpty()) return true

        //逐个循环判断是否答对
        val iterator = idiomList.iterator()
        while (iterator.hasNext()) {
            val tempIdiom = iterator.next()
            if (tempIdiom.isComplete) {
                //已经答对了，直接计数
                fragment.levelIndex++
                continue
            }
            //1.通过成语id拿到对应的方格列表
            val idiomGridList = tempIdiom.grids
            //2.判断方格列表是否都填满了
            tempIdiom.isComplete = scope.async(Dispatchers.Default) {
                idiomGridList.filter()
            }.await()

            // Ends up as the position of the first empty space, for the scroll below. It stays 0
            // when the idiom is complete or input gets locked.
            val indexRef = Ref.IntRef()    // 用于通知 Main 刷新首个空格选中
            if (tempIdiom.isComplete) {
                //答对了
                //答对数量加1
                fragment.levelIndex++

                //把该成语对应的方格标记为已完成
                if (fragment.gridList.isNotEmpty()) {
                    for (idiomGrid in fragment.gridList) {
                        for (tempIdiomGrid in idiomGridList) {
                            if (tempIdiomGrid.id == idiomGrid.id) {
                                //相同id,说明已经回答过了
                                idiomGrid.isComplete = true
                                idiomGrid.showAnim = false
                            }
                        }

                    }
                }

            } else {
                //未答对，所有空格都填满时锁定输入，等待后重置并解锁
                val hasEmptyWord = fragment.gridList.none { it.isSpace && TextUtils.isEmpty(it.idiom) }
                //设置锁定状态
                fragment.isInputLocked = hasEmptyWord
                // hasEmptyWord is true only when no space grid is empty, so input locks only once
                // every space holds a character.
                if (fragment.isInputLocked) {
                    // The hint runs on Main, but the 2 s wait and the reset run on the caller's
                    // dispatcher.
                    withContext(Dispatchers.Main) { showLockedHint() }
                    //播放动画
                    //直接重置
                    delay(2000) //暂停 2 秒

                    //1.重置键盘
                    fragment.answerKeys.forEach {
                        it.keyEnable = true
                        it.isHide = false
                        it.id = -1      // 恢复 item 对应的位置Id
                        it.autoClick = false
                    }
                    //2.重置选择的选择的格子
                    fragment.selectedGrid = null
                    fragment.gridList.forEach {
                        it.isSelect = false
                        // Only space grids are cleared. Fixed characters keep their text.
                        if (it.isSpace) it.idiom = ""
                        it.isComplete = false
                        it.showAnim = false
                        //逐个判断空位置
                        if (fragment.selectedGrid == null && it.isSpace) {
                            it.isSelect = true
                            fragment.selectedGrid = it
                        }
                    }
                } else {
                    //遍历方格列表，把第一个空格子设置为选中状态，这一步是为了方便玩家直接输入答案
                    for (everyGrid in fragment.gridList) {
                        // Counts the grids before the first empty space. For example, an empty
                        // space at position 3 leaves indexRef at 3.
                        if (everyGrid.isSpace && TextUtils.isEmpty(everyGrid.idiom)) {
                            everyGrid.isSelect = true
                            //把当前的空格赋值给 “当前选择的空格”
                            fragment.selectedGrid = everyGrid
                            break
                        } else indexRef.element++
                    }
                }
            }

            // 在所有 UI 操作前切换一次到 Main
            withContext(Dispatchers.Main) {
                if (tempIdiom.isComplete) fragment.playSuccessAnimation(tempIdiom)
                // If no empty space was found, the count equals gridList.size, so it falls back to
                // 0.
                if (indexRef.element > fragment.gridList.size - 1) {
                    indexRef.element = 0
                }
                // A new list copy is submitted. The scroll runs in the commit callback, after the
                // list is applied.
                fragment.gridAdapter?.submitList(fragment.gridList.toMutableList()) {
                    fragment.recyclerViewGrid?.smoothScrollToPosition(indexRef.element)
                }
                fragment.aadapter?.submitList(fragment.answerKeys.toMutableList())
            }

        }
        return true
    }
}
