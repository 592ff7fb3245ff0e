/*
 * Holds a reply code and msg plus a list of live entries, reached through getData().getData(),
 * with a separate total.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class MyLiveBean {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        /**
         * A field of its own, not computed from the list, and nothing here ties it to
         * getData().size().
         */
        private int total;

        public List<DataBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {

            private String icon;
            private String title;
            private String type;
            /**
             * An int, so a missing live_id reads as 0; type is a String, not a number.
             */
            private int live_id;

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public int getLive_id() {
                return live_id;
            }
        }
    }
}
