/*
 * Wraps a list of posts two levels deep, reached through getData().getData(); each level is null
 * when never set. Each post carries author fields, its text, an image list, and star and comment
 * counts.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class MyCollectPostBean {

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

            private int article_id;
            private String avatar;
            private String nickname;
            /**
             * An int here, so a missing value reads as 0, the same as a real 0.
             */
            private int gender;
            private String content_text;
            /**
             * May be null or empty, so check both before reading the first image.
             */
            private List<String> content_images;
            private int star_num;
            private int comment_num;

            public int getArticle_id() {
                return article_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getGender() {
                return gender;
            }

            public String getContent_text() {
                return content_text;
            }

            public List<String> getContent_images() {
                return content_images;
            }

            public int getStar_num() {
                return star_num;
            }

            public int getComment_num() {
                return comment_num;
            }
        }
    }
}
