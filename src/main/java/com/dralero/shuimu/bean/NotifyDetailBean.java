/*
 * Holds one notification's detail: a data object with title, details and addtime text, all
 * read-only and null when missing.
 */
package com.dralero.shuimu.bean;

public class NotifyDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String details;
        private String addtime;

        public String getTitle() {
            return title;
        }

        public String getDetails() {
            return details;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
