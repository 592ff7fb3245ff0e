/*
 * Holds one String value behind a plain getter and setter.
 */
package com.dralero.shuimu.bean;

public class AgencysBean {
    String agencys;

    public String getAgencys() {
        return agencys;
    }

    public void setAgencys(String agencys) {
        this.agencys = agencys;
    }
}
