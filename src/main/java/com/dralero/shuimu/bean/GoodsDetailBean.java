/*
 * Holds one product with its pictures and a list of SKU options. The product and each SKU are
 * Serializable. All product fields are read-only here; only a SKU's num can be changed.
 */
package com.dralero.shuimu.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBean implements Serializable {

    private String name;
    private String price;
    private int num;
    /**
     * image and major_image are separate lists, and neither is derived from the other here.
     */
    private List<String> image;
    private List<String> major_image;
    private String details;
    private int goods_collect;
    private List<SkuBean> sku;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public List<String> getImage() {
        return image;
    }

    public List<String> getMajor_image() {
        return major_image;
    }

    public String getDetails() {
        return details;
    }

    public int getGoods_collect() {
        return goods_collect;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    /**
     * stock is an int but num is a String with a setter, so a chosen quantity is stored as text.
     * It must be parsed before it is compared with stock, e.g. "2" against 5.
     */
    public static class SkuBean implements Serializable {

        private int id;
        private String aname;
        private String imgid;
        private int stock;
        private String num;

        public int getId() {
            return id;
        }

        public String getAname() {
            return aname;
        }

        public String getImgid() {
            return imgid;
        }

        public int getStock() {
            return stock;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
