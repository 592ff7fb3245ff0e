/*
 * A reply code and a list of titled entries keyed by an int album_id. A missing album_id reads as
 * 0, which a caller cannot tell apart from a real 0.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class GameCourseListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int album_id;
        private String title;

        public int getAlbum_id() {
            return album_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
