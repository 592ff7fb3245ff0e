/*
 * A reply code plus a list of entries that hold only a title; the list is null when never set.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class FishClickTipsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
