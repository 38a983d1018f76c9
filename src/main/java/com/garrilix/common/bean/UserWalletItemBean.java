/*
 * Holds one wallet section behind getters only: its title, its desc and its list of
 * UserWalletRuleListBean amounts. Nothing here writes them, so each is null until the object is
 * filled from the reply.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * One withdraw section of the wallet (normal or level): its title, its description and its
 * amounts.
 */
public class UserWalletItemBean {
    private String title;
    private String desc;
    private List<UserWalletRuleListBean> rule_list;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public List<UserWalletRuleListBean> getRule_list() {
        return rule_list;
    }
}
