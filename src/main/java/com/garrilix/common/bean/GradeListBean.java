package com.garrilix.common.bean;

import java.util.List;

/**
 * The grades (levels) list. Fields so far: the ones the server's callers read; screens add theirs.
 */
public class GradeListBean {
    private String dangqian;
    private boolean is_zhuangyuang;
    private String msg;
    private List<GradeBean> level_rs;

    public String getDangqian() {
        return dangqian;
    }

    public void setDangqian(String dangqian) {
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

    public static class GradeBean {
        private String role_level;
        private int level;

        public String getRole_level() {
            return role_level;
        }

        public void setRole_level(String role_level) {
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
