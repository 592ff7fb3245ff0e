package com.dralero.shuimu.bean;

/**
 * One gift card on sale: a row of shop/card_list and the data of shop/card_details.
 */
public class GiftCardBean {

    private String id;
    private String title;
    private String imgid;
    private String price;
    private String details;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgid() {
        return imgid;
    }

    public String getPrice() {
        return price;
    }

    public String getDetails() {
        return details;
    }
}
