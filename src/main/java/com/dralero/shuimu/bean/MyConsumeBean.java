/*
 * Wraps a list of records two levels deep, reached through getData().getData(); each level is null
 * when never set. money is a String and needs parsing.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class MyConsumeBean {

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
            /**
             * descri and decri are two separate fields with their own getters; neither falls back
             * to the other.
             */
            private String decri;
            private String addtime;
            private String money;

            public String getDescri() {
                return descri;
            }

            public String getDecri() {
                return decri;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
