/*
 * Models the exit popup's data. outres holds whether to show the popup, the button choice, a
 * challenge flag, the to_first_or_cg switch and tip_obj with its title text.
 */
package com.garrilix.common.bean;

/**
 * What the exit popup shows. outres.p picks its button's action.
 */
public class ExitAppBean {
    /**
     * Null until it is set, or when the response has no outres.
     */
    private OutresBean outres;

    public OutresBean getOutres() {
        return outres;
    }

    public void setOutres(OutresBean outres) {
        this.outres = outres;
    }

    public static class OutresBean {
        private int is_show;
        /**
         * A boxed Integer, unlike the other numbers, so a missing key leaves null rather than 0.
         * Check it for null before unboxing.
         */
        private Integer p;
        private boolean is_cg;
        private int to_first_or_cg;
        /**
         * Null when the server sends no tip, and getTip_obj().getTitle_msg() then throws unless
         * that is checked.
         */
        private TipObjBean tip_obj;

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public Integer getP() {
            return p;
        }

        public void setP(Integer p) {
            this.p = p;
        }

        /**
         * Named getIs_cg rather than isIs_cg, the form used for the other boolean getters in these
         * beans.
         */
        public boolean getIs_cg() {
            return is_cg;
        }

        public void setIs_cg(boolean is_cg) {
            this.is_cg = is_cg;
        }

        public int getTo_first_or_cg() {
            return to_first_or_cg;
        }

        public void setTo_first_or_cg(int to_first_or_cg) {
            this.to_first_or_cg = to_first_or_cg;
        }

        public TipObjBean getTip_obj() {
            return tip_obj;
        }

        public void setTip_obj(TipObjBean tip_obj) {
            this.tip_obj = tip_obj;
        }
    }

    public static class TipObjBean {
        private String title_msg;

        public String getTitle_msg() {
            return title_msg;
        }

        public void setTitle_msg(String title_msg) {
            this.title_msg = title_msg;
        }
    }
}
