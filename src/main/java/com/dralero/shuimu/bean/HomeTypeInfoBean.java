/*
 * A list of entries, each holding two image Strings, index_img and corporeity_img, read through
 * getters only. The list is null when never set.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class HomeTypeInfoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String index_img;
        private String corporeity_img;

        public String getIndex_img() {
            return index_img;
        }

        public String getCorporeity_img() {
            return corporeity_img;
        }
    }
}
