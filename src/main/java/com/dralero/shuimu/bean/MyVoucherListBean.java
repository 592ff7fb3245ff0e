/*
 * Holds a voucher list response: a status code and rows with id, money, type and end date, all as
 * text.
 */
package com.dralero.shuimu.bean;

import java.io.Serializable;
import java.util.List;

public class MyVoucherListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only the row type is Serializable, so single rows can be written with Java serialization
     * while the outer wrapper cannot.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String money;
        private String type;
        /**
         * The end date is plain text; nothing here parses or checks its format.
         */
        private String end_date;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getType() {
            return type;
        }

        public String getEnd_date() {
            return end_date;
        }
    }
}
