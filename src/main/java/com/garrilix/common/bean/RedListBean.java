/*
 * Wraps the answer page's packets in a single list field that stays null until set, so callers
 * check it before iterating.
 */
package com.garrilix.common.bean;

import java.util.List;

/** The red packets of the answer page. */
public class RedListBean {
    private List<AnswerRedBean> list;

    public List<AnswerRedBean> getList() {
        return list;
    }

    public void setList(List<AnswerRedBean> list) {
        this.list = list;
    }
}
