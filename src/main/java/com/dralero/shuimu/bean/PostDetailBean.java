/*
 * Holds one post's detail under data: author uid, avatar, nickname, create time, body text, share,
 * star and comment counts, an image list and two follow flags. Everything is read-only, so a
 * follow or star change made later is not written back into this object.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class PostDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int uid;
        private String avatar;
        private String nickname;
        private String create_time;
        private String content_text;
        private int share_times;
        private int star_num;
        private int comment_num;
        /**
         * May be null or empty; check both before indexing.
         */
        private List<String> content_images;
        /**
         * Both follow flags are ints that are 0 when unset. The code reading them decides what
         * nonzero values mean.
         */
        private int user_follow;
        private int article_follow;

        public int getUid() {
            return uid;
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

        public String getContent_text() {
            return content_text;
        }

        public int getShare_times() {
            return share_times;
        }

        public int getStar_num() {
            return star_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public List<String> getContent_images() {
            return content_images;
        }

        public int getUser_follow() {
            return user_follow;
        }

        public int getArticle_follow() {
            return article_follow;
        }
    }
}
