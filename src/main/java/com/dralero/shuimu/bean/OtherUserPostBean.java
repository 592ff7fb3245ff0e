/*
 * Holds a post list nested as data.data. Each row has an id, author avatar and nickname, create
 * time, distance, title, star and comment counts, and an image list. Every field is read-only, and
 * the counts are 0 when unset.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class OtherUserPostBean {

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
            private String avatar;
            private String nickname;
            private String create_time;
            /**
             * Distance arrives as preformatted text, not a number, so sorting by it needs parsing.
             */
            private String distance;
            private String title;
            private int star_num;
            private int comment_num;
            /**
             * May be null or empty, so code showing a thumbnail must check both before reading
             * index 0.
             */
            private List<String> images;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDistance() {
                return distance;
            }

            public String getTitle() {
                return title;
            }

            public int getStar_num() {
                return star_num;
            }

            public int getComment_num() {
                return comment_num;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}
