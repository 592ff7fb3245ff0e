/*
 * Holds a reply code and one nested record of personal and card-image details. Every field is
 * private and has only a getter, so nothing in this class changes a value once it is filled.
 */
package com.dralero.shuimu.bean;

public class ApplyProxyInfoBean {

    private int code;
    /**
     * Null when the record was never set, so check it before calling its getters; code reads 0 in
     * the same case.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String real_name;
        private String id_card_number;
        private String phone;
        /**
         * card_img and card_imgs are stored apart from their _url counterparts, and no getter here
         * derives one from the other.
         */
        private String card_img;
        private String card_imgs;
        private String card_img_url;
        private String card_imgs_url;

        public String getReal_name() {
            return real_name;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public String getPhone() {
            return phone;
        }

        public String getCard_img() {
            return card_img;
        }

        public String getCard_imgs() {
            return card_imgs;
        }

        public String getCard_img_url() {
            return card_img_url;
        }

        public String getCard_imgs_url() {
            return card_imgs_url;
        }
    }
}
