package com.garrilix.common.bean;

import java.util.List;

/**
 * The game task list. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class NewGameTaskBean {
    private List<TaskItemBean> taskList;

    public NewGameTaskBean() {
    }

    public NewGameTaskBean(List<TaskItemBean> taskList) {
        this.taskList = taskList;
    }

    public List<TaskItemBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskItemBean> taskList) {
        this.taskList = taskList;
    }

    public static class TaskItemBean {
        private int id;
        private int type;
        private int status;
        private String red;
        private String name;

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

        public String getRed() {
            return red;
        }

        public void setRed(String red) {
            this.red = red;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
