package com.dralero.shuimu.bean;

/**
 * Only a container for the nested DataBean, which has the same image, int type and link fields as
 * the banner entry.
 */
public class HomeHotList {

    public static class DataBean {

        private String image;
        private int type;
        private String link;

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public String getLink() {
            return link;
        }
    }
}
