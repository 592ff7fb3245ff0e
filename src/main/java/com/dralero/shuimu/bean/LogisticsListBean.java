/*
 * Holds a reply code and a list of entries two levels deep, reached through getData().getData().
 * Each entry has a read-only id and postname and a selected flag that a caller can set.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class LogisticsListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataListBean> data;

        public List<DataListBean> getData() {
            return data;
        }

        public static class DataListBean {

            private int id;
            private String postname;
            /**
             * Starts false. setSelected is the only way to change it, and nothing here clears the
             * other entries when one is set.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getPostname() {
                return postname;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
