/*
 * Wraps a list of posts two levels deep, reached through getData().getData(); each level is null
 * when never set. Each post carries its text, images in two forms, counts, a status and a
 * failure_reason.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class MyPostListBean {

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
            private int type;
            private String content_text;
            /**
             * content_images is a single String, while content_images_url below is a list; neither
             * is built from the other here.
             */
            private String content_images;
            private List<String> content_images_url;
            private String create_time;
            private int star_num;
            private int comment_num;
            /**
             * An int, so a missing status reads as 0. failure_reason is a separate String, and
             * nothing here ties it to any status value.
             */
            private int status;
            private String failure_reason;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getContent_text() {
                return content_text;
            }

            public String getContent_images() {
                return content_images;
            }

            public List<String> getContent_images_url() {
                return content_images_url;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getStar_num() {
                return star_num;
            }

            public int getComment_num() {
                return comment_num;
            }

            public int getStatus() {
                return status;
            }

            public String getFailure_reason() {
                return failure_reason;
            }
        }
    }
}
