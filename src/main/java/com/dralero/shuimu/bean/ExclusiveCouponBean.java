/*
 * One coupon with id, money, end_date and type, all kept as Strings, so money must be parsed
 * before amounts are compared.
 */
package com.dralero.shuimu.bean;

public class ExclusiveCouponBean {

    private String id;
    private String money;
    private String end_date;
    private String type;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getType() {
        return type;
    }
}
