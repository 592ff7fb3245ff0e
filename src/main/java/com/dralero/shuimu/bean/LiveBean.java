/*
 * Holds a single url String, which is null when never set.
 */
package com.dralero.shuimu.bean;

public class LiveBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
