/*
 * Plain mutable holder for a rule's title, desc, url and an int coerce. Unlike the other beans,
 * every field has a setter, so an instance can be built and changed in code.
 */
package com.dralero.shuimu.bean;

public class SignInRule {

    private String title;
    private String desc;
    private String url;
    /**
     * 0 by default; what each value means is decided where it is read.
     */
    private int coerce;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCoerce() {
        return coerce;
    }

    public void setCoerce(int coerce) {
        this.coerce = coerce;
    }
}
