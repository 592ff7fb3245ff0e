/*
 * Holds a status code, a message and a list of empty nested DataBean entries.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class CheckHistoryBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public static class DataBean {
    }
}
