/*
 * Holds a paged list of goods entries: a status code, then a DataBeanX page that holds the row
 * list and the last page number. Only getters exist, so nothing in these classes changes a value
 * once it is set. Unset object fields stay null and unset ints stay 0.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class MyShopCollectListBean {

    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;
        /**
         * Last page number of the paging, held beside the list rather than computed from it. It is
         * 0 when never set.
         */
        private int last_page;

        public List<DataBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public static class DataBean {

            private int good_id;
            private String imgid;
            private String name;
            private String aname;
            /**
             * Price and num arrive as text, not numbers, so callers must parse them before any
             * arithmetic.
             */
            private String price;
            private String num;

            public int getGood_id() {
                return good_id;
            }

            public String getImgid() {
                return imgid;
            }

            public String getName() {
                return name;
            }

            public String getAname() {
                return aname;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
