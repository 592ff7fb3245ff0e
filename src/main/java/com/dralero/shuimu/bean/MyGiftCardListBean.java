/*
 * Holds a reply code and a list of gift card rows two levels deep, reached through
 * getData().getData(); each level is null when never set.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class MyGiftCardListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBeanList> data;

        public List<DataBeanList> getData() {
            return data;
        }

        public static class DataBeanList {

            private String imgid;
            private String money;
            /**
             * is_use and share_num are Strings, so share_num must be parsed before counting, and
             * is_use must be compared as text.
             */
            private String is_use;
            private String share_num;

            public String getImgid() {
                return imgid;
            }

            public String getMoney() {
                return money;
            }

            public String getIs_use() {
                return is_use;
            }

            public String getShare_num() {
                return share_num;
            }
        }
    }
}
