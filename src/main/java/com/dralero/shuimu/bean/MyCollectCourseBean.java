/*
 * Wraps a list of course rows two levels deep, reached through getData().getData(); each level is
 * null when never set.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class MyCollectCourseBean {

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
             * An int, so a missing album_id reads as 0; the other three fields are plain Strings.
             */
            private int album_id;
            private String title;
            private String image;
            private String file;

            public int getAlbum_id() {
                return album_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getFile() {
                return file;
            }
        }
    }
}
