/*
 * Wraps a list of log entries two levels deep: getData().getData() reaches the list, and either
 * level is null when never set.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class BubblesLogBean {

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

            private String descri;
            private String addtime;
            /**
             * An int, so it reads 0 when absent, which cannot be told apart from a real zero.
             */
            private int num;

            public String getDescri() {
                return descri;
            }

            public String getAddtime() {
                return addtime;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
