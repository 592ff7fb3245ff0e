/*
 * Holds a list of entries plus a total count. Each DataBean carries an id, title, image, counters,
 * a sort value, type codes and four price strings. total sits beside data and is not computed from
 * it, so it can exceed data's size when the list is only one page.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class RecomListBean {

    private List<DataBean> data;
    private int total;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String image;
        private int see_num;
        /**
         * is_hot, is_pack and free_type are strings while course_type is an int, so flag checks
         * must compare text, not numbers.
         */
        private String is_hot;
        private int course_type;
        private int total_num;
        private String second_name;
        /**
         * An int that is 0 when absent; this class does not order the list by it.
         */
        private int sort;
        private String is_pack;
        /**
         * price and old_price, then total_price and total_old_price, are text pairs. Nothing here
         * relates them, so any difference must be computed by the caller after parsing.
         */
        private String price;
        private String old_price;
        private String total_price;
        private String total_old_price;
        private String free_type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public int getSee_num() {
            return see_num;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public int getCourse_type() {
            return course_type;
        }

        public int getTotal_num() {
            return total_num;
        }

        public String getSecond_name() {
            return second_name;
        }

        public int getSort() {
            return sort;
        }

        public String getIs_pack() {
            return is_pack;
        }

        public String getPrice() {
            return price;
        }

        public String getOld_price() {
            return old_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTotal_old_price() {
            return total_old_price;
        }

        public String getFree_type() {
            return free_type;
        }
    }
}
