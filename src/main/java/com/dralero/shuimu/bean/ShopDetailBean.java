/*
 * Holds one shop's public detail: a status code and a data object with name, two time strings,
 * phone, address, an image list, intro, and coordinates as text. Every field is read-only. Object
 * fields are null and the code is 0 whenever the matching value was never set.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class ShopDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String shop_name;
        /**
         * shop_time and shop_times are two separate strings; neither is derived from the other.
         */
        private String shop_time;
        private String shop_times;
        private String shop_phone;
        private String shop_address;
        /**
         * Null or empty when no images were set, so check both before showing any.
         */
        private List<String> shop_img;
        private String shop_intro;
        /**
         * shop_lat and shop_lon are text, so they must be parsed to double before any map or
         * distance use, and either may be null.
         */
        private String shop_lat;
        private String shop_lon;

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_time() {
            return shop_time;
        }

        public String getShop_times() {
            return shop_times;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public String getShop_address() {
            return shop_address;
        }

        public List<String> getShop_img() {
            return shop_img;
        }

        public String getShop_intro() {
            return shop_intro;
        }

        public String getShop_lat() {
            return shop_lat;
        }

        public String getShop_lon() {
            return shop_lon;
        }
    }
}
