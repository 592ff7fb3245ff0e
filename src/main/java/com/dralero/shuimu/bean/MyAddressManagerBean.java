/*
 * Holds a reply code and a list of address records. Each record is Serializable while the outer
 * class is not, so single records, not the whole reply, can pass through Java serialization. Every
 * field is read through a getter only.
 */
package com.dralero.shuimu.bean;

import java.io.Serializable;
import java.util.List;

public class MyAddressManagerBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String tel;
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * A String, not a boolean, so compare its text rather than testing it as a flag.
         */
        private String is_default;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
