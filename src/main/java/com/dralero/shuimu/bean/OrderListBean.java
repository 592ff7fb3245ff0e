/*
 * Holds one page of orders: a DataBean list plus last_page, with no status code at this level.
 * Each order row carries its number, status, type and four money values as text, along with a
 * goods list. Each GoodsBean may in turn hold a group_aname list, giving three levels: orders,
 * goods, group parts. Unlike OrderDetailBean, none of these classes is Serializable.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class OrderListBean {

    private List<DataBean> data;
    /**
     * Last page number, stored beside the list and not computed from it; 0 when never set.
     */
    private int last_page;

    public List<DataBean> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public static class DataBean {

        private String order_num;
        private String status;
        private String order_type;
        /**
         * All four money values are strings, and no arithmetic links them here, so any total must
         * be computed by the caller after parsing.
         */
        private String post_money;
        private String coupon_money;
        private String pay_money;
        private String last_pay_money;
        /**
         * Null when never set for an order row, so check it before iterating.
         */
        private List<GoodsBean> goods;

        public String getOrder_num() {
            return order_num;
        }

        public String getStatus() {
            return status;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getPost_money() {
            return post_money;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getLast_pay_money() {
            return last_pay_money;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * One goods line within an order row; price and num are text.
         */
        public static class GoodsBean {

            private String image;
            private String name;
            private String aname;
            private String price;
            private String num;
            private List<GroupAnameBean> group_aname;

            public String getImage() {
                return image;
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

            public List<GroupAnameBean> getGroup_aname() {
                return group_aname;
            }

            /**
             * Same shape as OrderDetailBean.ListBean.GroupAnameBean but a distinct type, so
             * instances of one cannot be passed where the other is expected.
             */
            public static class GroupAnameBean {

                private String aname;
                private String num;

                public String getAname() {
                    return aname;
                }

                public String getNum() {
                    return num;
                }
            }
        }
    }
}
