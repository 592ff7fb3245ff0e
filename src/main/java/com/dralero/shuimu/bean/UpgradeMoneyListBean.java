/*
 * Holds a code and a list of entries, each an int id with a money amount kept as a String for the
 * caller to parse.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class UpgradeMoneyListBean {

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
        private String money;

        public int getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }
    }
}
