/*
 * Holds one product whose SKUs are grouped under habitus entries keyed by phy_id. The mutable
 * fields are the product's num and each SKU's num and name, and add and lessen let a caller step a
 * SKU's count. All three levels are Serializable.
 */
package com.dralero.shuimu.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailBean2 implements Serializable {

    private int id;
    private String name;
    private String price;
    private int num;
    /**
     * A single String here, not a list of images.
     */
    private String image;
    private List<String> major_image;
    private String details;
    private List<HabitusBean> habitus;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getImage() {
        return image;
    }

    public List<String> getMajor_image() {
        return major_image;
    }

    public String getDetails() {
        return details;
    }

    public List<HabitusBean> getHabitus() {
        return habitus;
    }

    public static class HabitusBean implements Serializable {

        private int phy_id;
        private List<SkuBean> sku;

        public int getPhy_id() {
            return phy_id;
        }

        public List<SkuBean> getSku() {
            return sku;
        }

        public static class SkuBean implements Serializable {

            private int id;
            private String aname;
            private int stock;
            private int num;
            private String name;

            /**
             * Adds one with no upper bound, so callers must check stock first: with stock 3 and
             * num 3, this gives 4.
             */
            public void add() {
                num++;
            }

            /**
             * Subtracts one with no lower bound, so from 0 it gives -1; callers must check num
             * before calling.
             */
            public void lessen() {
                num--;
            }

            public int getId() {
                return id;
            }

            public String getAname() {
                return aname;
            }

            public int getStock() {
                return stock;
            }

            public int getNum() {
                return num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
