/*
 * Describes one order in full. The header holds the order number, contact, address, status,
 * payment and money values. A list of ListBean lines follows, and each line may hold a group_aname
 * list of GroupAnameBean parts. Every class in this tree implements Serializable, so a loaded
 * order can be written as one graph, provided the list instances are serializable too. Almost
 * every value is a String, including status and money, so comparisons and sums need parsing.
 */
package com.dralero.shuimu.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {

    private String order_num;
    private String name;
    private String tel;
    private String address;
    private String remark;
    private String addtime;
    private String status;
    private String pay_type;
    private String paytime;
    private String order_type;
    private String coupon_money;
    private String last_pay_money;
    private String refund_status;
    /**
     * The only int in the header. It is 0 when unset, and the code reading it decides what other
     * values mean.
     */
    private int is_discount;
    /**
     * The same name appears on the order and on each ListBean line; the two are separate values
     * and are read separately.
     */
    private String after_postnum;
    private List<ListBean> list;

    public String getOrder_num() {
        return order_num;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getStatus() {
        return status;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getLast_pay_money() {
        return last_pay_money;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public int getIs_discount() {
        return is_discount;
    }

    public String getAfter_postnum() {
        return after_postnum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One line of the order. order_detail_id and after_id are text, and they are null when absent.
     */
    public static class ListBean implements Serializable {

        private String order_detail_id;
        private String image;
        private String name;
        private String aname;
        private String price;
        private String num;
        private String detail_status;
        private String after_id;
        private String after_postnum;
        /**
         * Nested parts of a line, each with its own aname and num. The list is null when the line
         * has none, so check before iterating.
         */
        private List<GroupAnameBean> group_aname;

        public String getOrder_detail_id() {
            return order_detail_id;
        }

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

        public String getDetail_status() {
            return detail_status;
        }

        public String getAfter_id() {
            return after_id;
        }

        public String getAfter_postnum() {
            return after_postnum;
        }

        public List<GroupAnameBean> getGroup_aname() {
            return group_aname;
        }

        /**
         * Serializable like its parents, so the whole order tree can be serialized together.
         */
        public static class GroupAnameBean implements Serializable {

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
