/*
 * Read-only holder of one after-sale record: a code plus a data object with order and refund
 * fields, image strings and a goods list. It has only getters, so fields keep Java defaults (null
 * references, 0 for ints) unless filled from outside the class.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class TabOrderBuyAfterDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_num;
        private String order_detail_id;
        private String status;
        private String type;
        private String refund_status;
        private String after_postnum;
        private String addtime;
        /**
         * refund_money is a String, not a number, so the caller must parse any sum; price and num
         * in GoodsBean are Strings too.
         */
        private String refund_money;
        /**
         * refund_reason is the only int among the detail's scalar fields; when it is not filled it
         * reads as 0, which cannot be told apart from a sent 0.
         */
        private int refund_reason;
        private String refund_remark;
        private String after_num;
        /**
         * images and goods are null, not empty, when they are not filled, so a caller must check
         * them before iterating.
         */
        private List<String> images;
        private List<GoodsBean> goods;

        public String getOrder_num() {
            return order_num;
        }

        public String getOrder_detail_id() {
            return order_detail_id;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getRefund_status() {
            return refund_status;
        }

        public String getAfter_postnum() {
            return after_postnum;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getRefund_money() {
            return refund_money;
        }

        public int getRefund_reason() {
            return refund_reason;
        }

        public String getRefund_remark() {
            return refund_remark;
        }

        public String getAfter_num() {
            return after_num;
        }

        public List<String> getImages() {
            return images;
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
             * group_aname reuses the GroupAnameBean nested in OrderListBean, so a change to that
             * class changes what this list holds; TabOrderBuyAfterListBean uses the same type.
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
