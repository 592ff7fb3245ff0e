/*
 * Holds a post's share data under data: a url and a title, both read-only and null when absent.
 */
package com.dralero.shuimu.bean;

public class PostShareInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String title;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
