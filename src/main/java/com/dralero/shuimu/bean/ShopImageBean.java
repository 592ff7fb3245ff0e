/*
 * Holds twelve String values (six index images, five numbered store images and one linked good
 * ID), each with a plain getter and setter. Nothing groups, orders or validates them, so a caller
 * that wants the store images in sequence must read the five numbered fields itself.
 */
package com.dralero.shuimu.bean;

public class ShopImageBean {

    /**
     * Every field here is null until set, and its getter then returns null, not an empty string.
     */
    private String index_center_img;
    private String index_good_img;
    private String index_group_img;
    private String index_luck_img;
    private String index_invite_img;
    private String index_week_img;
    private String store_img_one;
    private String store_img_two;
    private String store_img_three;
    private String store_img_four;
    /**
     * Declared between store_img_four and store_img_five but kept as text rather than a number, so
     * an ID such as "007" keeps its leading zeros.
     */
    private String link_good_id;
    private String store_img_five;

    public String getIndex_center_img() {
        return index_center_img;
    }

    public void setIndex_center_img(String index_center_img) {
        this.index_center_img = index_center_img;
    }

    public String getIndex_good_img() {
        return index_good_img;
    }

    public void setIndex_good_img(String index_good_img) {
        this.index_good_img = index_good_img;
    }

    public String getIndex_group_img() {
        return index_group_img;
    }

    public void setIndex_group_img(String index_group_img) {
        this.index_group_img = index_group_img;
    }

    public String getIndex_luck_img() {
        return index_luck_img;
    }

    public void setIndex_luck_img(String index_luck_img) {
        this.index_luck_img = index_luck_img;
    }

    public String getIndex_invite_img() {
        return index_invite_img;
    }

    public void setIndex_invite_img(String index_invite_img) {
        this.index_invite_img = index_invite_img;
    }

    public String getIndex_week_img() {
        return index_week_img;
    }

    public void setIndex_week_img(String index_week_img) {
        this.index_week_img = index_week_img;
    }

    public String getStore_img_one() {
        return store_img_one;
    }

    public void setStore_img_one(String store_img_one) {
        this.store_img_one = store_img_one;
    }

    public String getStore_img_two() {
        return store_img_two;
    }

    public void setStore_img_two(String store_img_two) {
        this.store_img_two = store_img_two;
    }

    public String getStore_img_three() {
        return store_img_three;
    }

    public void setStore_img_three(String store_img_three) {
        this.store_img_three = store_img_three;
    }

    public String getStore_img_four() {
        return store_img_four;
    }

    public void setStore_img_four(String store_img_four) {
        this.store_img_four = store_img_four;
    }

    public String getLink_good_id() {
        return link_good_id;
    }

    /**
     * Stores the value without checking it against any of the image fields.
     */
    public void setLink_good_id(String link_good_id) {
        this.link_good_id = link_good_id;
    }

    public String getStore_img_five() {
        return store_img_five;
    }

    /**
     * Like every setter here, it accepts null, which clears the stored value.
     */
    public void setStore_img_five(String store_img_five) {
        this.store_img_five = store_img_five;
    }
}
