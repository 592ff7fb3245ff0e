/*
 * Holds a list of shared entries nested as data.data. Each row has avatar, nickname, physique,
 * mobile, mood, health and create_time. All are read-only and are null or 0 when absent.
 */
package com.dralero.shuimu.bean;

import java.util.List;

public class ShareListBean {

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

            private String avatar;
            private String nickname;
            /**
             * An int here but a String in PosterUserInfoBean, so values from the two classes
             * cannot be compared without conversion.
             */
            private int physique;
            private String mobile;
            private String mood;
            private String health;
            private String create_time;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getPhysique() {
                return physique;
            }

            public String getMobile() {
                return mobile;
            }

            public String getMood() {
                return mood;
            }

            public String getHealth() {
                return health;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
