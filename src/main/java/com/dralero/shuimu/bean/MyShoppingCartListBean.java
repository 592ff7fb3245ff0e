/*
 * Holds a cart list response: a status code and a list of DataBean rows, each with ids, display
 * text, a price as text and an integer quantity. Only num, selectBuy and selectDel have setters,
 * so a row's quantity and its two selection flags can be changed in place after loading. The rest
 * stay fixed.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class MyShoppingCartListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int good_id;
        private String name;
        private String aname;
        private String price;
        private int num;
        private String image;
        private int selectBuy;
        private int selectDel;

        public int getId() {
            return id;
        }

        public int getGood_id() {
            return good_id;
        }

        public String getName() {
            return name;
        }

        public String getAname() {
            return aname;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        /**
         * No range check: zero or negative quantities are stored as given.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public String getImage() {
            return image;
        }

        public int getSelectBuy() {
            return selectBuy;
        }

        /**
         * Overwrites the flag with no validation, so any int is accepted.
         */
        public void setSelectBuy(int selectBuy) {
            this.selectBuy = selectBuy;
        }

        public int getSelectDel() {
            return selectDel;
        }

        public void setSelectDel(int selectDel) {
            this.selectDel = selectDel;
        }
    }
}
