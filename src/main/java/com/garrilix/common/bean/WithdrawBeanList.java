/*
 * Holds one page of withdraw history: its rows in list, the server's total_page count and a
 * load-more flag, each with a getter and setter. ItemBean rows keep money, type, status and time
 * as plain strings, so any sum or date handling needs parsing first.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * One page of the withdraw history. enableLoadMore is the client's own.
 */
public class WithdrawBeanList {
    private List<ItemBean> list;
    private int total_page;
    /**
     * Nothing in this class derives this flag from total_page. It stays false until some code sets
     * it, so with total_page 3 and page 1 shown, load-more is still off until then.
     */
    private boolean enableLoadMore;

    public List<ItemBean> getList() {
        return list;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public static class ItemBean {
        private String money;
        private String type;
        private String status;
        private String time;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
