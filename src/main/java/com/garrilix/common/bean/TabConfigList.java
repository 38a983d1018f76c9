/*
 * Pairs a list of TabBean entries, null until setList, with a selected position that starts at 0;
 * nothing checks that position against the list's size.
 */
package com.garrilix.common.bean;

import java.util.List;

public class TabConfigList {
    private List<TabBean> list;
    private int selectTabPosition = 0;

    public List<TabBean> getList() {
        return list;
    }

    public int getSelectTabPosition() {
        return selectTabPosition;
    }

    public void setList(List<TabBean> list) {
        this.list = list;
    }

    public void setSelectTabPosition(int selectTabPosition) {
        this.selectTabPosition = selectTabPosition;
    }
}
