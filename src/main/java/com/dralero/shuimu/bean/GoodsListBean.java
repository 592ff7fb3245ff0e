/*
 * A list of product rows with an int id and String imgid, name, aname and price. A missing id
 * reads as 0.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class GoodsListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String imgid;
        private String name;
        private String aname;
        /**
         * Text, so parse it before sums or sorting; as strings, "10" sorts before "9".
         */
        private String price;

        public int getId() {
            return id;
        }

        public String getImgid() {
            return imgid;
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
    }
}
