/*
 * Holds data whose own data list holds the rows, read as getData().getData(); each row has num and
 * end_date as Strings. There is no code field.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class VipCouponListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String num;
            private String end_date;

            public String getNum() {
                return num;
            }

            public String getEnd_date() {
                return end_date;
            }
        }
    }
}
