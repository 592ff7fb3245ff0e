/*
 * One selectable card row. id, title and last_money are read-only, and selected is the only field
 * with a setter.
 */
package com.dralero.shuimu.bean;

public class CardListBean {

    private String id;
    private String title;
    /**
     * A String, so a value such as "12.50" must be parsed before any arithmetic.
     */
    private String last_money;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLast_money() {
        return last_money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
