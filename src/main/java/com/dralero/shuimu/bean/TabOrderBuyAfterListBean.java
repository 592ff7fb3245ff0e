/*
 * Read-only holder of a list of after-sale records: a code, then data, whose own data field holds
 * the records, so the rows are reached as getData().getData(). Each record carries its own goods
 * list.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class TabOrderBuyAfterListBean {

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

        public List<DataBean> getData() {
            return data;
        }

        /**
         * This DataBean is the row type and is nested in DataBeanX, so it is a separate class from
         * the DataBean of TabOrderBuyAfterDetailBean, despite the same name.
         */
        public static class DataBean {

            private int id;
            private String type;
            private String status;
            /**
             * refund_money and addtime are Strings here, as in the detail holder; id is the only
             * int field of a record.
             */
            private String refund_money;
            private String addtime;
            private String order_type;
            private List<GoodsBean> goods;

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getRefund_money() {
                return refund_money;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getOrder_type() {
                return order_type;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {

                private String image;
                private String name;
                private String aname;
                private String price;
                private String num;
                /**
                 * This class has the same fields as the GoodsBean of TabOrderBuyAfterDetailBean,
                 * including the OrderListBean group_aname type, but it is a separate class; a
                 * change to one is not seen by the other.
                 */
                private List<OrderListBean.DataBean.GoodsBean.GroupAnameBean> group_aname;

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

                public List<OrderListBean.DataBean.GoodsBean.GroupAnameBean> getGroup_aname() {
                    return group_aname;
                }
            }
        }
    }
}
