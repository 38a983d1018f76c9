/*
 * Holds two task lists, one of ChengZhangListBean entries and one of MeiRiRenwuListBean entries;
 * each entry type is a static nested class with its own fields, getters, setters and toString. No
 * method here computes or validates anything. Each setter stores the list reference it receives,
 * and each getter returns that same reference, so the caller and this object share one list. Both
 * lists are null until their setters run, and nothing replaces null with an empty list.
 */
package com.garrilix.common.bean;

import java.util.List;

public class TzTaskBean {

    /**
     * Assigning a reference does not copy the list, so later edits the caller makes to the list it
     * passed in show up through getCheng_zhang_list.
     */
    private List<ChengZhangListBean>      cheng_zhang_list;//成长之路bean
    private List<MeiRiRenwuListBean>      mei_ri_renwu_list;//每日任务bean

    /**
     * Get方法
     */
    public List<ChengZhangListBean> getCheng_zhang_list() {
        return cheng_zhang_list;
    }
    public List<MeiRiRenwuListBean> getMei_ri_renwu_list() {
        return mei_ri_renwu_list;
    }


    /**
     * Set方法
     */
    public void setCheng_zhang_list(List<ChengZhangListBean> cheng_zhang_list) {
        this.cheng_zhang_list = cheng_zhang_list;
    }
    /**
     * The setter accepts null, after which getMei_ri_renwu_list returns null, so readers of either
     * list must check before iterating.
     */
    public void setMei_ri_renwu_list(List<MeiRiRenwuListBean> mei_ri_renwu_list) {
        this.mei_ri_renwu_list = mei_ri_renwu_list;
    }

    @Override
    public String toString() {
        // Prints mei_ri_renwu_list before cheng_zhang_list, the reverse of the field order. Each
        // list's own toString prints the entries through the nested classes' toString methods, and
        // a null list prints as null.
        return "TzTaskBean{" +
                "mei_ri_renwu_list=" + mei_ri_renwu_list +
                ", cheng_zhang_list=" + cheng_zhang_list +
                '}';
    }

    /**
     * Being static, it can be created as new TzTaskBean.ChengZhangListBean() without an outer
     * instance. Unlike MeiRiRenwuListBean, its gold is a String, and it has level but no num or
     * num_jindu.
     */
    public static class ChengZhangListBean{

        private String         id; //任务id
        private String         title;//任务名称
        private int            type;
        /**
         * gold_min and gold_max are kept as text. Nothing parses them or checks that gold_min is
         * not above gold_max, so numeric use must parse them and handle null or non-numeric
         * values.
         */
        private String gold_min; //最小奖励金币数量
        private String gold_max; //最大奖励金币数量
        private String         level;//等级
        private int            status;//任务状态
        private String                gold;//领取任务的成功弹窗的金币数量
        private String                msg;//领取任务的成功弹窗文案
        private String img;

        private String tap_name;
        private String red;

        public String getRed() {
            return red;
        }

        public void setRed(String red) {
            this.red = red;
        }

        public String getTap_name() {
            return tap_name;
        }

        public void setTap_name(String tap_name) {
            this.tap_name = tap_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Get方法
         */
        public String getId() { return id;}

        public String getTitle() { return title;}

        public int getType() { return type;}

        public String getGold_min() { return gold_min;}

        public String getGold_max() { return gold_max;}

        public String getLevel() { return level;}

        public int getStatus() { return status;}

        public String getGold() { return gold;}

        public String getMsg() { return msg;}


        /**
         * set方法
         */
        public void setId(String id) { this.id = id;}

        public void setTitle(String title) { this.title = title;}

        public void setType(int type) { this.type = type;}

        public void setGold_min(String gold_min) { this.gold_min = gold_min;}

        public void setGold_max(String gold_max) { this.gold_max = gold_max;}

        public void setLevel(String level) { this.level = level;}

        public void setStatus(int status) { this.status = status;}

        public void setGold(String gold) { this.gold = gold;}

        public void setMsg(String msg) { this.msg = msg;}

        @Override
        public String toString() {
            // Leaves out img, tap_name and red, so those never reach log output. type is an int
            // but is wrapped in quotes, so a type of 3 prints as type='3'.
            return "ChengZhangListBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    ", gold_min='" + gold_min + '\'' +
                    ", gold_max='" + gold_max + '\'' +
                    ", level='" + level + '\'' +
                    ", status=" + status +
                    ", gold='" + gold + '\'' +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }




    /**
     * Shares id, title, type, gold_min, gold_max, status and msg with ChengZhangListBean, but gold
     * is a double, it adds the num and num_jindu counters, and it has no level.
     */
    public static class MeiRiRenwuListBean{
        private String  id; //任务id
        private String  title;//任务名称
        private int     type;
        private String     gold_min; //最小奖励金币数量
        private String     gold_max; //最大奖励金币数量
        private int     status; //任务状态
        /**
         * Unset, this gold reads as 0.0, while ChengZhangListBean's String gold reads as null, so
         * code handling both entry types cannot treat gold alike.
         */
        private double  gold;//领取任务的成功弹窗的金币数量
        private String  msg;//领取任务的成功弹窗文案
        /**
         * num and num_jindu are independent ints that both read as 0 until set; no relation
         * between them is enforced.
         */
        private int num;
        private int num_jindu;
        private String img;
        private String tap_name;
        private String red;

        public String getRed() {
            return red;
        }

        public void setRed(String red) {
            this.red = red;
        }

        public String getTap_name() {
            return tap_name;
        }

        public void setTap_name(String tap_name) {
            this.tap_name = tap_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Get方法
         */
        public String getId() { return id;}

        public String getTitle() { return title;}

        public int getType() { return type;}

        public String getGold_min() { return gold_min;}

        public String getGold_max() { return gold_max;}

        public int getStatus() { return status;}

        public double getGold() { return gold;}

        public int getNum() {return num;}

        public int getNum_jindu() {return num_jindu;}

        public String getMsg() { return msg;}

        /**
         * set方法
         */
        public void setId(String id) { this.id = id;}

        public void setTitle(String title) { this.title = title;}

        public void setType(int type) { this.type = type;}

        public void setGold_min(String gold_min) { this.gold_min = gold_min;}

        public void setGold_max(String gold_max) { this.gold_max = gold_max;}

        public void setStatus(int status) { this.status = status;}

        public void setGold(double gold) { this.gold = gold;}

        public void setNum(int num) { this.num  = num;}

        public void setNum_jindu(int num_jindu) { this.num_jindu = num_jindu;}

        public void setMsg(String msg) { this.msg = msg;}

        @Override
        public String toString() {
            // Prints num but not type, num_jindu, img, tap_name or red. gold uses Java's double
            // formatting, so 5 appears as gold=5.0.
            return "MeiRiRenwuListBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", num=" + num +
                    ", gold_min='" + gold_min + '\'' +
                    ", gold_max='" + gold_max + '\'' +
                    ", status=" + status +
                    ", gold=" + gold +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }
}
