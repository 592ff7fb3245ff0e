/*
 * Holds a reply code and one address record. The record can also be built directly through its
 * seven-argument constructor. It is Serializable while the outer class is not, so only the record
 * can travel through Java serialization.
 */
package com.dralero.shuimu.bean;

import java.io.Serializable;

public class DefaultAddressBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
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
         * Argument order is id, name, tel, province, city, area, address. Swapping two String
         * arguments still compiles but stores them in the wrong fields.
         */
        public DataBean(String id, String name, String tel, String province, String city, String area, String address) {
            this.id = id;
            this.name = name;
            this.tel = tel;
            this.province = province;
            this.city = city;
            this.area = area;
            this.address = address;
        }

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
    }
}
