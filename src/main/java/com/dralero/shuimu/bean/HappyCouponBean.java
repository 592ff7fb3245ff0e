/*
 * Holds ylq as a String beside a list of coupons, each with id, money and end_date, all as
 * Strings.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class HappyCouponBean {

    private String ylq;
    /**
     * Null when never set, so check it before iterating.
     */
    private List<CouponBean> coupon;

    public String getYlq() {
        return ylq;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public static class CouponBean {

        private String id;
        private String money;
        private String end_date;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getEnd_date() {
            return end_date;
        }
    }
}
