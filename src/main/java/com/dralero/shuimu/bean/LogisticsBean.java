/*
 * Holds a postname and post_number plus a list of tracking entries, each a context text with its
 * ftime.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class LogisticsBean {

    private String postname;
    private String post_number;
    /**
     * Kept in the order received; nothing here sorts the entries by ftime.
     */
    private List<ListBean> list;

    public String getPostname() {
        return postname;
    }

    public String getPost_number() {
        return post_number;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String context;
        private String ftime;

        public String getContext() {
            return context;
        }

        public String getFtime() {
            return ftime;
        }
    }
}
