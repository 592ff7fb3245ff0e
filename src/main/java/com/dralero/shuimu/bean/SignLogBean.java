/*
 * Read-only holder of a sign log: a data object with series_days, sign_status and a list of dated
 * entries, each with its is_sign flag. It has only getters, so its values are set from outside the
 * class.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class SignLogBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int series_days;
        private int sign_status;
        private List<ListBean> list;

        public int getSeries_days() {
            return series_days;
        }

        public int getSign_status() {
            return sign_status;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String date;
            private int is_sign;

            public String getDate() {
                return date;
            }

            public int getIs_sign() {
                return is_sign;
            }
        }
    }
}
