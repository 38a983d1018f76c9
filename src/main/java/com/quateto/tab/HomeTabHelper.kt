/*
 * setup must run first. It fills two parallel lists, pages and names, at the same index for each
 * kept tab, in the config's order. The titles, both icon arrays and the fragments are all derived
 * from those lists, so their entries line up by position. Any page other than home, win cash and
 * task falls through to the mine icons, fragment and title.
 */
package com.quateto.tab

import androidx.fragment.app.Fragment
import com.garrilix.answerqy.ui.fragment.AnswerQYFragment
import com.garrilix.common.app.HomePage
import com.garrilix.common.bean.TabBean
import com.garrilix.common.bean.TabConfigList
import com.quateto.home.HomeFeedFragment
import com.quateto.mine.fragment.MineUserFragment
import com.quateto.shenguanji.R
import com.quateto.shenguanji.fragment.TaskFragment

/**
 * Turns the tab config into what the main screen's navigation bar takes: per tab (its id is a
 * HomePage ordinal) a title, a normal and a selected icon, and a new fragment. Tabs whose id names
 * no page are left out; a tab without a name takes its page's own title.
 */
class HomeTabHelper {

    private val pages = ArrayList<HomePage>()
    private val names = ArrayList<String>()

    fun setup(config: TabConfigList) {
        // Clearing first lets setup run again with a new config without stacking the old tabs. A
        // null list leaves both lists empty.
        pages.clear()
        names.clear()
        config.list?.forEach { tab: TabBean ->
            val page = HomePage.values().getOrNull(tab.id)
            if (page != null && page != HomePage.UNKNOW) {
                pages.add(page)
                names.add(if (tab.name.isNullOrEmpty()) defaultTitle(page) else tab.name)
            }
        }
    }

    fun titles(): Array<String> = names.toTypedArray()

    fun normalIcons(): IntArray = pages.map {
        when (it) {
            HomePage.PAGE_HOME -> R.mipmap.tab_home_normal
            HomePage.PAGE_WIN_CASH -> R.mipmap.tab_cash_normal
            HomePage.PAGE_TASK -> R.mipmap.tab_task_normal
            else -> R.mipmap.tab_mine_normal
        }
    }.toIntArray()

    fun selectedIcons(): IntArray = pages.map {
        when (it) {
            HomePage.PAGE_HOME -> R.mipmap.tab_home_selected
            HomePage.PAGE_WIN_CASH -> R.mipmap.tab_cash_selected
            HomePage.PAGE_TASK -> R.mipmap.tab_task_selected
            else -> R.mipmap.tab_mine_selected
        }
    }.toIntArray()

    /**
     * Each call creates new fragment instances.
     */
    fun fragments(): List<Fragment> = pages.map {
        when (it) {
            HomePage.PAGE_HOME -> HomeFeedFragment()
            HomePage.PAGE_WIN_CASH -> AnswerQYFragment()
            HomePage.PAGE_TASK -> TaskFragment()
            else -> MineUserFragment()
        }
    }

    private fun defaultTitle(page: HomePage): String = when (page) {
        HomePage.PAGE_HOME -> "首页"
        HomePage.PAGE_WIN_CASH -> "赚现金"
        HomePage.PAGE_TASK -> "任务"
        else -> "我的"
    }
}
