package com.garrilix.common.app

enum class HomePage(private var position: Int) {

    /**
     * Initial value of goInterceptAction, refreshPage, showPageSelect and hidePageBarTips.
     */
    UNKNOW(-1),

    //首页
    PAGE_HOME(1),
    //赚现金
    PAGE_WIN_CASH(2),
    //任务
    PAGE_TASK(3),
    //我的
    PAGE_MINE(4);

}
