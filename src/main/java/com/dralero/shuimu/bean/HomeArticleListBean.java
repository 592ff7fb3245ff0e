/*
 * Wraps a list of article rows two levels deep, reached through getData().getData(); each level is
 * null when never set.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class HomeArticleListBean {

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

            /**
             * An int, so a missing id reads as 0; image, title and addtime are plain Strings that
             * are not parsed here.
             */
            private int id;
            private String image;
            private String title;
            private String addtime;

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
