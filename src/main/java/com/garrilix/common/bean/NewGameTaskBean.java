/*
 * Carries the task list and two per-tab reward flags. Three constructors let callers set nothing,
 * only the list, or the list and both flags; whatever they skip stays null. TaskItemBean holds one
 * task's id, type, status, red text and name as plain fields. The flags are boxed Integers, so an
 * absent flag is null rather than 0, and code must handle null before comparing.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * The game task list. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class NewGameTaskBean {
    /**
     * Null, not empty, after the no-arg constructor, so callers check it before iterating.
     */
    private List<TaskItemBean> taskList;
    /** 1 while the newcomer tab (is_new 1) / the growth tab (is_new 2) has a reward to claim. */
    private Integer is_new_1;
    /**
     * An Integer, not an int, so a missing value stays null. An expression such as is_new_2 == 1
     * unboxes it and throws NullPointerException when it is null.
     */
    private Integer is_new_2;

    public NewGameTaskBean() {
    }

    /**
     * Leaves both flags null, so tabs read as having nothing to claim only if callers treat null
     * as 0.
     */
    public NewGameTaskBean(List<TaskItemBean> taskList) {
        this.taskList = taskList;
    }

    public NewGameTaskBean(List<TaskItemBean> taskList, Integer is_new_1, Integer is_new_2) {
        this.taskList = taskList;
        this.is_new_1 = is_new_1;
        this.is_new_2 = is_new_2;
    }

    public Integer getIs_new_1() {
        return is_new_1;
    }

    public void setIs_new_1(Integer is_new_1) {
        this.is_new_1 = is_new_1;
    }

    public Integer getIs_new_2() {
        return is_new_2;
    }

    public void setIs_new_2(Integer is_new_2) {
        this.is_new_2 = is_new_2;
    }

    public List<TaskItemBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskItemBean> taskList) {
        this.taskList = taskList;
    }

    /**
     * Static and built on its own. Its ints default to 0, and red and name are Strings that keep
     * whatever text is sent, null until set.
     */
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
