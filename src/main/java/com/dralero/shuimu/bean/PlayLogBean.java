/*
 * Holds a play-history list nested as data.data. Each row names an album by album_id and gives a
 * title, image, a see_num count and addtime text. All fields are read-only, and nulls appear
 * wherever a level was never set.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class PlayLogBean {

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

            private int album_id;
            private String title;
            private String image;
            /**
             * An int count that is 0 when absent; addtime is kept as text.
             */
            private int see_num;
            private String addtime;

            public int getAlbum_id() {
                return album_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public int getSee_num() {
                return see_num;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
