/*
 * Holds a page of comments nested as data.data. Each comment row may carry a reply list of
 * ReplyBean entries, giving two levels: comments, then replies. A reply holds only nickname,
 * reply_nickname and content, with no id or time, so replies cannot be addressed on their own
 * through these classes.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class PostCommentListBean {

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
             * A stored count, not derived from the reply list. It can differ from reply's size, so
             * use it for totals.
             */
            private int comment_num;
            private String content;
            /**
             * Null or empty when a comment has no replies, so check before iterating.
             */
            private List<ReplyBean> reply;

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

            public int getComment_num() {
                return comment_num;
            }

            public String getContent() {
                return content;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            public static class ReplyBean {

                private String nickname;
                /**
                 * A second nickname besides the reply author's own; both are null when absent.
                 */
                private String reply_nickname;
                private String content;

                public String getNickname() {
                    return nickname;
                }

                public String getReply_nickname() {
                    return reply_nickname;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
