/*
 * Holds a shop's settings data: a status code plus name, phone, address, two time strings, four
 * single image URLs and a list of shop image URLs. It shares several field names with
 * ShopDetailBean but is a separate type. Its images come from the *_url fields, not from shop_img.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class ShopSettingDetailBean {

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
        private String shop_phone;
        private String shop_address;
        private String shop_time;
        private String shop_times;
        private String shop_license_url;
        private String shop_business_url;
        /**
         * card_img_url and card_imgs_url are different fields that differ by one letter, so
         * reading the wrong getter yields the other image.
         */
        private String card_img_url;
        private String card_imgs_url;
        /**
         * Null when never set; handle null and empty before showing images.
         */
        private List<String> shop_img_url;

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getShop_time() {
            return shop_time;
        }

        public String getShop_times() {
            return shop_times;
        }

        public String getShop_license_url() {
            return shop_license_url;
        }

        public String getShop_business_url() {
            return shop_business_url;
        }

        public String getCard_img_url() {
            return card_img_url;
        }

        public String getCard_imgs_url() {
            return card_imgs_url;
        }

        public List<String> getShop_img_url() {
            return shop_img_url;
        }
    }
}
