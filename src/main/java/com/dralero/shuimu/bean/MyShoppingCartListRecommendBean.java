/*
 * Holds a list response of goods entries: a status code plus rows that each carry good_id, name,
 * aname, a price as text and image. All fields are read-only, and getData returns null when no
 * list was set.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class MyShoppingCartListRecommendBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int good_id;
        private String name;
        private String aname;
        /**
         * Price is kept as a String, so it must be parsed before sums or comparisons.
         */
        private String price;
        private String image;

        public int getGood_id() {
            return good_id;
        }

        public String getName() {
            return name;
        }

        public String getAname() {
            return aname;
        }

        public String getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }
    }
}
