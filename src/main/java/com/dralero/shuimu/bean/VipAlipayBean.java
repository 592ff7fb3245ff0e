/*
 * Holds a single String data field and no code field.
 */
package com.dralero.shuimu.bean;

public class VipAlipayBean {

    private String data;

    public String getData() {
        return data;
    }
}
