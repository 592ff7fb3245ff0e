/*
 * Holds a notification list nested as data.data: an outer DataBeanX wraps the row list. Each row
 * has an id, an int type, and title, intro and addtime as text. Reaching the rows needs
 * getData().getData(), and either level is null if that part was never set.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class NotifyBean {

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
            private String title;
            private String intro;
            private String addtime;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getIntro() {
                return intro;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
