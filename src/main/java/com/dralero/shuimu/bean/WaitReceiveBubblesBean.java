/*
 * Holds a code and a list of entries, each with an int id and an int num; unfilled values read as
 * 0.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class WaitReceiveBubblesBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int num;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }
    }
}
