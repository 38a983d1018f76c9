/*
 * Carries the grade list reply as plain fields with no logic of its own: the current grade, a
 * top-grade flag, a message and the full list. Each grade is a GradeBean that pairs role_level
 * with the level it starts at. Callers read the getters. Any value left unset keeps Java's default
 * of null, false or 0, so an unfilled bean has no current grade and an empty-looking list
 * reference.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * The grades (levels) list: the user's current grade (dangqian), whether it is the top one, the
 * way to the next, and every grade with its role level (1 up) and the level it starts at.
 */
public class GradeListBean {
    private GradeBean dangqian;
    private boolean is_zhuangyuang;
    private String msg;
    private List<GradeBean> level_rs;

    public GradeBean getDangqian() {
        return dangqian;
    }

    public void setDangqian(GradeBean dangqian) {
        this.dangqian = dangqian;
    }

    public boolean getIs_zhuangyuang() {
        return is_zhuangyuang;
    }

    public void setIs_zhuangyuang(boolean is_zhuangyuang) {
        this.is_zhuangyuang = is_zhuangyuang;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<GradeBean> getLevel_rs() {
        return level_rs;
    }

    public void setLevel_rs(List<GradeBean> level_rs) {
        this.level_rs = level_rs;
    }

    /**
     * Static, so it is built without a GradeListBean instance. The same type serves both dangqian
     * and every entry of level_rs.
     */
    public static class GradeBean {
        private int role_level;
        private int level;

        public int getRole_level() {
            return role_level;
        }

        public void setRole_level(int role_level) {
            this.role_level = role_level;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
