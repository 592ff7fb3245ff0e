/*
 * Holds a code and a list of entries, each with an id, a mood and a type.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class SignSelectBean {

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
        private String mood;
        private int type;

        public int getId() {
            return id;
        }

        public String getMood() {
            return mood;
        }

        public int getType() {
            return type;
        }

        /**
         * type is the only field with a setter, so a caller can change an entry's type after the
         * entry is filled.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
