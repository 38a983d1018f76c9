/*
 * Holds the task popup's list. Each ListBean carries an id, the button's type, its status, a
 * title, an HTML description and a gold reward, read by the popup through the getters.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * The game task popup's list: each task with its reward and its status (0 to do, 1 to claim, 2 claimed).
 */
public class GameTaskBean {
    /**
     * Null when the server sends no list; an empty list means there are no tasks.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One task. type is what its button does: 1 claimed through the host, 2 a jump to the game,
     * 3 a video the host shows, 4 a reward video in the popup, 5 a share.
     */
    public static class ListBean {
        private int id;
        private int type;
        /**
         * Example: type 4 with status 0 is a reward video still to watch. Status 1 then lets it be
         * claimed, and 2 marks it done.
         */
        private int status;
        private String title;
        private String describe;
        /**
         * Kept as the server's string, so callers must parse it before any arithmetic.
         */
        private String gold;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /** HTML text. */
        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }
    }
}
