/*
 * Wraps a list of feed items two levels deep, reached through getData().getData(). Each level is
 * null when never set, so both must be checked.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class GameFeedBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String name;
            /**
             * imgid is just a String; nothing in this class turns it into an image.
             */
            private String imgid;
            /**
             * An int, so it reads 0 when absent.
             */
            private int bubbles_num;
            private String descri;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImgid() {
                return imgid;
            }

            public int getBubbles_num() {
                return bubbles_num;
            }

            public String getDescri() {
                return descri;
            }
        }
    }
}
